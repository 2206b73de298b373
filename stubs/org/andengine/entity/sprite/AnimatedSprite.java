// Stand-in for AndEngine's AnimatedSprite (no registry serves AndEngine): a sprite over the tiles
// of a tiled region; animate(...) shows the first given tile at once and then steps through the
// tiles, each for its duration in milliseconds, looping.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrameIndex;
	private float mFrameMillis;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite animate(final long[] pFrameDurations, final int[] pFrames) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mFrameIndex = 0;
		mFrameMillis = 0;
		mCurrentTileIndex = pFrames[0];
		return this;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mFrames != null && mFrames.length > 1) {
			mFrameMillis += pSecondsElapsed * 1000;
			while (mFrameMillis >= mFrameDurations[mFrameIndex]) {
				mFrameMillis -= mFrameDurations[mFrameIndex];
				mFrameIndex = (mFrameIndex + 1) % mFrames.length;
			}
			mCurrentTileIndex = mFrames[mFrameIndex];
		}
	}
}
