// Stand-in for AndEngine's IResolutionPolicy (no registry serves AndEngine).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
