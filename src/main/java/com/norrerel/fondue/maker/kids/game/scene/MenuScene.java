/*
 * Builds the title screen: a background, a logo that drops in and then pulses, a start button that
 * spins now and then, two sound toggles and a hidden confirm dialog. createMenuScene must run
 * first, because it loads the two tiled regions that Bg() and dialog() read. The "soundInfo"
 * preference is state shared with other scenes: 1 means muted, while 0 (never saved) or 2 means
 * sound on. Each toggle writes this value, and each effect checks it before playing. Tapping start
 * hands control to SceneManager after a one-second delay.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class MenuScene extends Scene{

	TiledTextureRegion menuRegion;
	TiledTextureRegion dialogueRegion;
	AnimatedSprite Bg;
	AnimatedSprite start_btn;
	AnimatedSprite sound_on,sound_off;
	AnimatedSprite logo;
	
	AnimatedSprite dialog;
	AnimatedSprite transImg;
	AnimatedSprite yesButton;
	AnimatedSprite noButton;
	
	public void createMenuScene()
	{
		ResourceManager.getInstance().activity.showStartAp();
		// With front-to-back traversal, the touch area registered last is asked first, and a
		// handler that returns true ends the search.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/","dialog.xml", new int[1], 5);
		menuRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/scene_MenuScene/","menuScene_tp.xml", new int[1], 6);
		// Bg() runs before dialog() so the dialog sprites are attached later and drawn above the
		// menu.
		Bg();
		dialog();
	}
	private void Bg()
	{
		Bg=new AnimatedSprite(0, 0, 480, 800, menuRegion,ResourceManager.getInstance().vbom);
		attachChild(Bg);
		// new int[1] is a one-element array holding 0, so the background stays on tile 0.
		Bg.animate(new long[]{1},new int[1]);
		
		logo=new AnimatedSprite(60, 440, 347, 139, menuRegion, ResMgr().vbom);
		attachChild(logo);
		logo.animate(new long[]{1}, new int[]{1});
		// The logo waits 1 s, then slides from y=440 to y=130 over 1.5 s. The endless 1 → 0.9 → 1
		// pulse (0.5 s each way) is started from the slide's finished listener, so it only begins
		// after the logo has settled.
		logo.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(1), new MoveYModifier(1.5f,  440, 130, new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						logo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
								new ScaleModifier(0.5f, 1,0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
					}
				})));
		
		// On touch down the button switches to tile 3, waits one second, then asks SceneManager
		// for the flavour scene.
		start_btn=new AnimatedSprite(170, 520, 150, 150, menuRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if(e.isActionDown()){
					start_btn.animate(new long[]{1},new int[]{3});
					// Unregistering at once stops repeated taps from queuing more timers and more
					// scene creations.
					unregisterTouchArea(start_btn);
					registerUpdateHandler(new TimerHandler(1,new ITimerCallback() {
						
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							
							SceneManager.getInstance().createSelectFlavorScene();
							// Clearing these fields does not affect sprites already built from the
							// regions.
							menuRegion=null;
							dialogueRegion=null;
						}
					}));
					// Any value but 1 counts as sound on, including the unset default 0.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			};
		};
		attachChild(start_btn);
		registerTouchArea(start_btn);
		start_btn.animate(new long[]{1},new int[]{2});
		// Each loop lasts 4 s: a 3 s pause, then one full 360° turn over 1 s.
		start_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(3), new RotationModifier(1, 0, 360))));
		
		
		// Both toggles share the same 90×90 square at (10,700), so exactly one must be visible and
		// registered at a time. Each handler hides itself, shows its twin and moves touch
		// registration across.
		sound_on=new AnimatedSprite(10, 700, 90, 90, menuRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if(e.isActionDown())
				{
					// Saving 1 marks sound as muted for every scene that checks "soundInfo".
					ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 1);
					ResourceManager.getInstance().activity.getEditor().commit();
					
					SoundClass.getInstance().theme_music.pause();
					
						registerTouchArea(sound_off);
						unregisterTouchArea(sound_on);
						sound_off.setVisible(true);
						sound_on.setVisible(false); 
					
				}  
				return true;
			}
		};
		attachChild(sound_on);
		registerTouchArea(sound_on);
		sound_on.animate(new long[]{1},new int[]{5});
		sound_on.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2, 0, 360)));
		
		
		sound_off=new AnimatedSprite(10, 700, 90, 90, menuRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if(e.isActionDown())
				{
					ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 2);
					ResourceManager.getInstance().activity.getEditor().commit();
					 
					SoundClass.getInstance().theme_music.play();
						registerTouchArea(sound_on);
						unregisterTouchArea(sound_off);
						sound_on.setVisible(true);
						sound_off.setVisible(false);
			}
				
				
				return true;
			}
		};
		attachChild(sound_off);
		sound_off.animate(new long[]{1},new int[]{4});
		// sound_off starts hidden; the saved preference below decides which toggle shows and
		// takes touches.
		sound_off.setVisible(false);
		// The unconditional registration above is undone here, so the branch below registers
		// exactly one toggle.
		unregisterTouchArea(sound_on);
		
		
		
		
		// On a fresh install getInt returns the default 0, so sound_on shows and takes touches. A
		// saved 1 selects the else branch, which shows sound_off.
		if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==0 || ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==2){
		sound_on.setVisible(true);
		registerTouchArea(sound_on);
		}else 
		{		sound_off.setVisible(true);
				sound_on.setVisible(false);
				registerTouchArea(sound_off);}
	}
	
	
	
	
	
	/**
	 * Requires createMenuScene to have run, since the dialog sprites are built there. Registering
	 * the overlay after the other areas makes it the first area asked under front-to-back
	 * traversal.
	 */
	public void appearDialog()
	{
		transImg.setScale(1);
		// Clearing leftover modifiers, such as an unfinished close from noButton, keeps them from
		// fighting the opening scale.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),new RotationModifier(0.4f, 0, 720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	/**
	 * Nesting is overlay → dialog → buttons, so the buttons scale and spin with the dialog, and
	 * their positions are relative to it. Both the overlay and the dialog start at scale 0.
	 */
	private void dialog()
	{
		transImg=new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if(e.isActionDown())
				{
					
				}
				// Returning true for every event lets the overlay absorb touches meant for menu
				// sprites while it is registered.
				return true;
			}
		};
		attachChild(transImg);
		transImg.animate(new long[]{1},new int[]{4});
		transImg.setScale(0);
		
		dialog=new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0);

		yesButton=new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if(e.isActionDown()){
					
					System.exit(0);
				}
						
			return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});

		noButton=new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if(e.isActionDown())
				{
					
					// Plays the opening animation in reverse (scale 1→0, rotation 720→0 over 0.4
					// s) and collapses the overlay at once.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);	
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1},new int[]{0});
	}
	
	
	
	
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}

}
