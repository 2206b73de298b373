// Stand-in for AndEngine's TextureManager (no registry serves AndEngine): there is no GPU to load
// textures to; textures only take it.
package org.andengine.opengl.texture;

public class TextureManager {
}
