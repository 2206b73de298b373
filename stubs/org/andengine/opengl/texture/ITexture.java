// Stand-in for AndEngine's ITexture (no registry serves AndEngine).
package org.andengine.opengl.texture;

public interface ITexture {
	/** Would upload the texture; there is no renderer here, so nothing is loaded. */
	void load();
}
