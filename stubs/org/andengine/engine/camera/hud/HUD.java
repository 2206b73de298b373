// Stand-in for AndEngine's HUD (no registry serves AndEngine): a scene that the camera keeps over
// the engine's scene; it is updated and touched first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
