/*
 * Runs one step of a cooking sequence: the player switches on the stove, pours milk, then cream,
 * and the chosen flavour fades in before a next arrow leads on to the fruit-dipping scene. All
 * sprites cut frames from one shared tiled region, and the order in which createbakingOnFryPan
 * attaches them sets the drawing order. Each tap handler unregisters its own touch area and starts
 * a chain of entity modifiers whose finish listeners enable the next step. SelectFlavour's
 * count_flavor decides which flavour sprites get attached. A separate exit dialog, shown through
 * appearDialog, sits on top of everything.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * Must be built with createbakingOnFryPan before use; getInstance returns null until then.
 */
public class BakingOnFryPanScene extends Scene {
	/**
	 * Every sprite here is cut from BakingOnFryPanRegion or dialogueRegion, and the frame index
	 * passed to animate picks the picture.
	 */
	AnimatedSprite Bg,FryPan,on_off_button, milkPacket, creamBottle,next_arrow,
	milk_in_pan,cream_in_pan,caramal_in_pan,caramal_in_pan_final,chocolate_in_pan,chocolate_in_pan_final,
	white_chocolate_in_pan,white_chocolate_in_pan_final,dialog;
	TiledTextureRegion dialogueRegion;
	TiledTextureRegion BakingOnFryPanRegion;
	/**
	 * Set by the most recent createbakingOnFryPan call, so it points to the last scene built.
	 */
	static BakingOnFryPanScene instance;
	private AnimatedSprite milk_AnimatedSprite;
	 private AnimatedSprite flame_AnimatedSprite;
	 AnimatedSprite transImg,yesButton,noButton;
	SelectFlavour selectFlavor;
	int count = 0;
	/**
	 * The call order matters because later children draw on top. The flame goes before the pan so
	 * the pan covers it, the stream goes after the packet, and the dialog goes last so it covers
	 * everything. The final flavour sprites must exist before the cream bottle can be tapped.
	 */
	public void createbakingOnFryPan(){
		ResourceManager.getInstance().activity.admobInterstial();
		// Later-registered areas are checked first, and a true return stops the search, so the
		// dialog overlay registered in appearDialog blocks the areas under it.
		setOnAreaTouchTraversalFrontToBack();
		// Five tiles; this class uses frames 0, 2, 3 and 4.
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[]{0},5);
		// Twenty-one tiles, indexed 0 to 20 by the animate calls below.
		BakingOnFryPanRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_BakingOnFryPan/", "BakingOnFryPan_tp.xml", new int[]{0},21);
		/******Select Flavour Class********/
		selectFlavor = SelectFlavour.getInstance();
		instance = this;
		Bg();
		Animation("flameAnim");
		FryPan();
		miklInPan();
		SelectedFlavor();		
		milkIngrdients();
		Animation("milkAnim");
		creamBottle();
		SelectedFlavorFinal_in_Pan();
		nextArrow();
		dialog();
	}
	public static BakingOnFryPanScene getInstance() {
		return instance;
	}
	/********Background Of The Scene*************/
	private void Bg(){
		// Full-screen 480x800 backdrop on frame 0.
		Bg = new AnimatedSprite(0,0,480,800,BakingOnFryPanRegion,ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[] {100},new int[] {0});
	}
	private void nextArrow(){
		// Kept at scale 0 until the timer in the cream sequence sets it to 1.
		next_arrow = new AnimatedSprite(380, 686, 101, 112, BakingOnFryPanRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()){
					// The next scene is created before this one's regions are dropped and the
					// scene is cleared.
					SceneManager.getInstance().createDippingFruitScene();
					dialogueRegion=null;
					BakingOnFryPanRegion=null;
					if(SceneMgr().getCurrentScene().equals(SceneMgr().getBakingOnFryPanSceneInstance()))
					{
						SceneMgr().clearCurrentScene(SceneMgr().getBakingOnFryPanSceneInstance());
					}
					// Sound plays unless the stored "soundInfo" value is 1; a missing key reads as
					// 0, so sound is on by default.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.seekTo(0);
					    SoundClass.getInstance().next.play();
					}
					// Paused whatever the sound setting is, so the stove sound does not carry into
					// the next scene.
					SoundClass.getInstance().fireSound.pause();
				}
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[] {100},new int[] {17});
		next_arrow.setScale(0);
		// Bobs the arrow between x 290 and 320 in a 0.5 s cycle, which replaces the starting x of
		// 380 once the loop runs.
		next_arrow.registerEntityModifier(
				new LoopEntityModifier(
						new SequenceEntityModifier(
								new MoveXModifier(0.2f, 290, 320),
								new MoveXModifier(0.3f, 320, 290)))
				);
	}
	private void FryPan(){
		// Frame 18 is the empty pan.
		FryPan = new AnimatedSprite(40,436,393,161,BakingOnFryPanRegion,ResMgr().vbom);
		attachChild(FryPan);
		FryPan.animate(new long[] {100},new int[] {18});
		on_off_button = new AnimatedSprite(215, 650, 41, 41, BakingOnFryPanRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The switch's area is unregistered first, so repeated taps cannot restart the
				// slide-ins or the flame.
				if(event.isActionDown()){
					unregisterTouchArea(on_off_button);
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().fireSound.seekTo(0);
						SoundClass.getInstance().fireSound.play();
					}
					
					// Stops the pulsing loop so the rotation runs from a steady scale.
					on_off_button.clearEntityModifiers();
					on_off_button.registerEntityModifier(new RotationModifier(0.5f, 0.0f, -180));
					// Milk slides in after 1 s and cream after 1.4 s, so the two arrivals are
					// staggered.
					milkPacket.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),new MoveXModifier(0.5f, milkPacket.getX(), 120)));
					creamBottle.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.4f),new MoveXModifier(0.5f, creamBottle.getX(), 250)));
					flame_AnimatedSprite.setVisible(true);
					// Loops frames 8 and 9 at 100 ms each for a flicker.
					flame_AnimatedSprite.animate(new long[] {100,100},new int[]{8,9});
					
					 if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
						{
							SoundClass.getInstance().next.seekTo(0);
							SoundClass.getInstance().next.play();
						}
				}
				return true;
			}
		};
		attachChild(on_off_button);
		registerTouchArea(on_off_button);
		on_off_button.animate(new long[] {100},new int[] {1});
		// Pulses between 1.0 and 1.2 every 0.4 s until the tap clears it.
		on_off_button.registerEntityModifier(
				new LoopEntityModifier(
						new SequenceEntityModifier(
								new ScaleModifier(0.2f, 1.0f, 1.2f),
								new ScaleModifier(0.2f, 1.2f, 1.0f))));

		
	}
	private void milkIngrdients(){
		
		// Starts at x -200, off the left edge; the switch handler slides it to x 120.
		milkPacket = new AnimatedSprite(-200, 120, 106, 170, BakingOnFryPanRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()){
					// One tap only: without unregistering, another tap would restart the chain
					// below.
					unregisterTouchArea(milkPacket);
					// Removes the pulse and any slide-in still running, so the move starts from
					// the current position.
					milkPacket.clearEntityModifiers();
					// The chain moves to (250,310) over 1 s, tilts to -120 degrees over 1 s, then
					// pours for 4 s, about 6 s in all.
					milkPacket.registerEntityModifier(new MoveModifier(1.0f,milkPacket.getX(),250,milkPacket.getY(),310,new IEntityModifier.IEntityModifierListener() {
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							milkPacket.registerEntityModifier(new RotationModifier(1.0f, 0, -120,new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
									{
								    SoundClass.getInstance().waterSound.seekTo(0);
								    SoundClass.getInstance().waterSound.play();
									}
									milk_AnimatedSprite.setVisible(true);
									// Frames 11 to 14 at 100 ms each form the pouring stream.
									milk_AnimatedSprite.animate(new long[]{100,100,100,100},new int[]{11,12,13,14});
									// Fades the milk layer from 0 to 1 over 4 s; its finish ends
									// the pour.
									milk_in_pan.registerEntityModifier(new AlphaModifier(4.0f,0.0f, 1.0f,new IEntityModifier.IEntityModifierListener() {
										
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											
										}
										
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											SoundClass.getInstance().waterSound.pause();
											milk_AnimatedSprite.setVisible(false);
											milkPacket.setVisible(false);
											// The cream bottle gets its touch area only here, so
											// it cannot be used before the milk is in.
											creamBottle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1.0f, 0.9f), new ScaleModifier(0.3f, 0.9f, 1.0f))));
											registerTouchArea(creamBottle);
										}
									}));
								}
								}));
							
						}
					}));
				}
				return true;
			}
		};
		attachChild(milkPacket);
		registerTouchArea(milkPacket);
		milkPacket.animate(new long[]{100},new int[]{10});
		milkPacket.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1.0f, 0.9f), new ScaleModifier(0.3f, 0.9f, 1.0f))));
		
	}
	
	private void miklInPan(){
		// Frame 15; the 0.1 s fade to alpha 0 hides it until the pour fades it back in.
		milk_in_pan = new AnimatedSprite(43,435,393,161,BakingOnFryPanRegion,ResMgr().vbom);
		attachChild(milk_in_pan);
		milk_in_pan.animate(new long[] {100},new int[] {15});
		milk_in_pan.registerEntityModifier(new AlphaModifier(0.1f,1.0f, 0.0f));
	}
	private void creamBottle(){
		// Frame 7. Hidden at once here, then used at 252 by a fade that starts from alpha 1, so it
		// shows fully and fades over 6 s.
		cream_in_pan = new AnimatedSprite(170,450,138,102,BakingOnFryPanRegion,ResMgr().vbom);
		attachChild(cream_in_pan);
		cream_in_pan.animate(new long[] {100},new int[] {7});
		cream_in_pan.registerEntityModifier(new AlphaModifier(0.1f,1.0f, 0.0f));
		
		
		// Starts at x 490, just past the 480-wide screen; the switch handler slides it to x 250.
		creamBottle = new AnimatedSprite(490,150,93,130,BakingOnFryPanRegion,ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()){
					unregisterTouchArea(creamBottle);
					creamBottle.clearEntityModifiers();
					// The chain moves to (150,310) over 1 s and tilts +120 degrees over 1 s, the
					// opposite side from the milk, then swaps the pan contents.
					creamBottle.registerEntityModifier(new MoveModifier(1.0f,creamBottle.getX(),150,creamBottle.getY(),310,new IEntityModifier.IEntityModifierListener() {
						
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							creamBottle.registerEntityModifier(new RotationModifier(1.0f, 0, 120,new IEntityModifier.IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									
								}
								
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									milk_in_pan.registerEntityModifier(new AlphaModifier(6.0f,1.0f, 0.0f));
									cream_in_pan.registerEntityModifier(new AlphaModifier(6.0f,1.0f, 0.0f));
									creamBottle.setVisible(false);
									// All three final sprites get the 5 s fade-in, but only the
									// one attached in SelectedFlavorFinal_in_Pan is drawn.
									caramal_in_pan_final.registerEntityModifier(new AlphaModifier(5.0f,0.0f, 1.0f));
									chocolate_in_pan_final.registerEntityModifier(new AlphaModifier(5.0f,0.0f, 1.0f));
									white_chocolate_in_pan_final.registerEntityModifier(new AlphaModifier(5.0f,0.0f, 1.0f));
									// show the next arrow once the flavour has faded in
									registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() 
						            {
						              @Override
						              public void onTimePassed(final TimerHandler pTimerHandler) 
						              {
						            	  // Removes the spent timer from the scene's update
						            	  // handlers.
						            	  unregisterUpdateHandler(pTimerHandler);
						            	  next_arrow.setScale(1.0f);
						            }
						            }));
								}
								}));
							
						}
					}));
				}
				return true;
			}
		};
		attachChild(creamBottle);
		creamBottle.animate(new long[]{100},new int[]{6});
	}
	private void SelectedFlavor(){
		// count_flavor 1 attaches caramel (frame 2), 2 attaches chocolate (frame 4), and 3
		// attaches white chocolate (frame 19). If the value is none of these, no base flavour is
		// drawn.
		caramal_in_pan = new AnimatedSprite(60,455,343,131,BakingOnFryPanRegion,ResMgr().vbom);			
		if(selectFlavor.count_flavor ==1)
		{
			attachChild(caramal_in_pan);
			caramal_in_pan.animate(new long[] {100},new int[] {2});
		}
		chocolate_in_pan = new AnimatedSprite(80,425,393,161,BakingOnFryPanRegion,ResMgr().vbom);
		if(selectFlavor.count_flavor ==2)
		{
			attachChild(chocolate_in_pan);
			chocolate_in_pan.animate(new long[] {100},new int[] {4});
		}
		white_chocolate_in_pan = new AnimatedSprite(65,425,393,161,BakingOnFryPanRegion,ResMgr().vbom);
		if(selectFlavor.count_flavor ==3)
		{
			attachChild(white_chocolate_in_pan);
			white_chocolate_in_pan.animate(new long[] {100},new int[] {19});
		}
	}
	
	private void SelectedFlavorFinal_in_Pan(){
		// Same selection as SelectedFlavor with frames 3, 5 and 20. Each sprite starts transparent
		// and is attached after the cream layer, so the finished flavour covers it.
		caramal_in_pan_final = new AnimatedSprite(71,430,345,170,BakingOnFryPanRegion,ResMgr().vbom);
		if(selectFlavor.count_flavor ==1)	
		{
			attachChild(caramal_in_pan_final);
			caramal_in_pan_final.animate(new long[] {100},new int[] {3});
			caramal_in_pan_final.registerEntityModifier(new AlphaModifier(0.1f,1.0f, 0.0f));
		}
		chocolate_in_pan_final = new AnimatedSprite(71,430,345,170,BakingOnFryPanRegion,ResMgr().vbom);
		
		if(selectFlavor.count_flavor ==2)
		{
			attachChild(chocolate_in_pan_final);
			chocolate_in_pan_final.animate(new long[] {100},new int[] {5});
			chocolate_in_pan_final.registerEntityModifier(new AlphaModifier(0.1f,1.0f, 0.0f));
		}
		white_chocolate_in_pan_final = new AnimatedSprite(71,430,345,170,BakingOnFryPanRegion,ResMgr().vbom);
		if(selectFlavor.count_flavor ==3)
		{
			attachChild(white_chocolate_in_pan_final);
			white_chocolate_in_pan_final.animate(new long[] {100},new int[] {20});
			white_chocolate_in_pan_final.registerEntityModifier(new AlphaModifier(0.1f,1.0f, 0.0f));
		}
	}
	/**
	 * Picks a sprite by name; any name other than the two below creates nothing.
	 */
	private void Animation(String animationName) {
		if (animationName.equals("flameAnim")) {
			// Hidden until the stove switch is tapped; it is attached before the pan, which draws
			// over it.
			flame_AnimatedSprite = new AnimatedSprite(145, 520, 200, 100, BakingOnFryPanRegion, ResourceManager.getInstance().vbom);
			attachChild(flame_AnimatedSprite);
			flame_AnimatedSprite.setVisible(false);
		}
		if(animationName.equals("milkAnim"))
		{
			milk_AnimatedSprite = new AnimatedSprite(230, 450, 34, 76, BakingOnFryPanRegion, ResMgr().vbom);
			attachChild(milk_AnimatedSprite);	
			milk_AnimatedSprite.setVisible(false);
		}
	}
	/**
	 * createbakingOnFryPan must have run first, or transImg and dialog are null. The overlay
	 * appears at once, and the dialog scales from 0 to 1 while spinning two turns in 0.4 s.
	 */
	public void appearDialog() {
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f, 0, 720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {
		// Full-screen frame 4 that consumes every touch, hidden at scale 0 until appearDialog.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// swallows touches behind the dialog
				return true;
			}

		};
		this.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0.0f);
		
		// Child of the overlay, with its own scale so it can spin in. The buttons are its
		// children, so they scale and rotate with it.
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[]{2 });
		dialog.setScale(0.0f);
		
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Ends the whole process at once.
					System.exit(0);

				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[]{3});

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					
					// Runs the opening spin in reverse over 0.4 s and resets the overlay's scale
					// to 0.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1.0f, 0.0f),
							new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0.0f);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[]{0});
		
	}
	/**
	 * Both helpers return the shared singletons, so the scene holds no manager references of its
	 * own.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	private SceneManager SceneMgr() {
		return SceneManager.getInstance();
	}

}
