/*
 * Shows a single full-screen 480×800 splash image, then asks SceneManager to create the menu after
 * a four-second timer. createScene stores this scene in the static instance, so
 * getSplashSceneInstance returns null before that call.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene{
	
	Sprite Bg;
	private TextureRegion bgRegion;
	private static SplashScene instance;
	 public static SplashScene getSplashSceneInstance()
     {
             return instance;
     }
	public void createScene()
	{
		instance = this;
		ResourceManager.getInstance().activity.admobInterstial();
		
		splashBg();
		moveToMenuScreen();
	}
	private void moveToMenuScreen()
	{
		registerUpdateHandler(new TimerHandler(4, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Unregistering drops the spent handler from the scene's update list.
				unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
	}
	private void splashBg(){

		bgRegion=ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_splash/splash.png");
		Bg=new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
	}
}
