// Stand-in for AndEngine's FillResolutionPolicy (no registry serves AndEngine): the game's view
// fills the window, and the camera is stretched over it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
