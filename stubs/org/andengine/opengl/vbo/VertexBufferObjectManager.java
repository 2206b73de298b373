// Stand-in for AndEngine's VertexBufferObjectManager (no registry serves AndEngine): there are no
// vertex buffers without a renderer; sprites only take it.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
