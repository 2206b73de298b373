// Stand-in for the AndEngine TexturePacker extension's TexturePackTextureRegionLibrary (no
// registry serves it): a pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TextureRegion> mRegions = new HashMap<Integer, TextureRegion>();

	public void put(final int pID, final TextureRegion pTextureRegion) {
		mRegions.put(pID, pTextureRegion);
	}

	public TextureRegion get(final int pID) {
		return mRegions.get(pID);
	}
}
