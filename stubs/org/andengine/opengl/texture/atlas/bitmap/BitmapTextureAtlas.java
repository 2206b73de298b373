// Stand-in for AndEngine's BitmapTextureAtlas (no registry serves AndEngine): a texture of the
// given size that regions are cut from; without a renderer it holds no pixels.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas implements ITexture {
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
	}

	/** There is no renderer here, so nothing is uploaded. */
	@Override
	public void load() {
	}
}
