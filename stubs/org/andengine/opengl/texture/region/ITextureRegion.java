// Stand-in for AndEngine's ITextureRegion (no registry serves AndEngine).
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
