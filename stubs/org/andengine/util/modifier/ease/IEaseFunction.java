// Stand-in for AndEngine's IEaseFunction (no registry serves AndEngine).
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
