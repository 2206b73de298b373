/*
 * Runs the flavour-picking screen. A panel slides in from the left with three pulsing cards.
 * Tapping a card stores 1, 2 or 3 in count_flavor, moves the tick over that card, and reveals and
 * enables the next arrow, which hands control to SceneManager's frying-pan scene.
 * create_SelectFlavor must run first: it loads the regions, stores this scene in the static
 * instance that getInstance returns (null until then), and builds the layers in order, with the
 * dialog last so it is drawn on top. Effects play unless "soundInfo" is 1.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SelectFlavour extends Scene {
	
	TiledTextureRegion dialogueRegion;
	TiledTextureRegion selectFlavorRegion;
	static SelectFlavour instance;
	AnimatedSprite Bg,next_arrow;
	AnimatedSprite item_holder,select_flavor,flavor_caramal,flavor_chocolate,flavor_white_chocolate,tick; 
	int count_flavor;
	
	AnimatedSprite dialog;
	AnimatedSprite transImg;
	AnimatedSprite yesButton;
	AnimatedSprite noButton;
	
	public void create_SelectFlavor(){
		ResourceManager.getInstance().activity.admobInterstial();
		this.setOnAreaTouchTraversalFrontToBack();
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/","dialog.xml", new int[1], 5);
		selectFlavorRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/scene_SelectFlavor/","selectFlavour_tp.xml", new int[1], 8);
		// getInstance returns null until this assignment.
		instance=this;
		Bg();
		all_Flavor();
		nextArrow();
		dialog(); 
		
	}
	
	 public static SelectFlavour getInstance(){
		 return instance;
	 }
	
	private void Bg(){
		Bg=new AnimatedSprite(0, 0, 480, 800, selectFlavorRegion,ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
		this.Bg.animate(new long[]{100},new int[1]);
	}
	
	private void nextArrow()
	{
		next_arrow=new AnimatedSprite(380, 686, 101, 112, selectFlavorRegion,ResourceManager.getInstance().vbom){
			 public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
                if(e.isActionDown()){
                	
                	
                	// The next scene is requested first. This scene is then cleared only if
                	// SceneManager still reports it as the current scene.
                	SceneManager.getInstance().createBakingOnFryPanScene();
                	dialogueRegion=null;
                	selectFlavorRegion=null;
                	if(SceneMgr().getCurrentScene().equals(SceneMgr().getSelectFlavorSceneInstance())){
	                	SceneMgr().clearCurrentScene(SceneMgr().getSelectFlavorSceneInstance());
	                	}
                	// (800,1000) lies outside the 480×800 layout, so the holder and the tick leave
                	// the visible area.
                	item_holder.setPosition(800, 1000);
                	tick.setPosition(800, 1000);
                	if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
            		{
                		// Seeking to 0 before play makes a repeated tap restart the clip from the
                		// beginning.
                		SoundClass.getInstance().next.seekTo(0);
    					SoundClass.getInstance().next.play();
            		}
                	}
                return true;
        }
		};          
		this.attachChild(next_arrow);
		next_arrow.animate(new long[]{100},new int[]{5});
		next_arrow.setScale(0);
		// The loop sets x between 290 and 320 (0.2 s out, 0.3 s back), so the x of 380 given to
		// the constructor only holds until the first update. Scale 0 and no touch registration
		// keep the arrow hidden and inert until a card is tapped.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320), new MoveXModifier(0.3f, 320, 290))));
	}
	
	private void all_Flavor()
	{
		item_holder=new AnimatedSprite(-1000, 70, 460, 600, selectFlavorRegion,ResourceManager.getInstance().vbom);
		this.attachChild(item_holder);
		item_holder.animate(new long[]{1},new int[]{4});
		
		// getX() is read at construction time, when it is -1000, so the panel waits 1 s and then
		// slides from x=-1000 to x=10 over 1.5 s.
		item_holder.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1), new MoveXModifier(1.5f, item_holder.getX(), 10)));
		
		select_flavor=new AnimatedSprite(70, 15, 313, 77, selectFlavorRegion,ResourceManager.getInstance().vbom);
		// The title and the cards are children of item_holder, so they slide with it, and their
		// coordinates are relative to it.
		item_holder.attachChild(select_flavor);
		select_flavor.animate(new long[]{100},new int[]{6}); 
		
		
		flavor_caramal=new AnimatedSprite(65, 110, 150, 200, selectFlavorRegion,ResourceManager.getInstance().vbom){
			 public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
                if(e.isActionDown()){
                	count_flavor=1;
                	// The tick is a scene child, so its target is in scene space. The caramel card
                	// at (65,110) inside the holder sits at (75,180) once the holder rests at
                	// (10,70), and the tick lands at (80,170).
                	tick.setPosition(80, 170);
                	next_arrow.setScale(1);
                	// Each card handler enables the arrow; a tap on another card only changes
                	// count_flavor and the tick position.
                	registerTouchArea(next_arrow);
                	if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
            		{
                		SoundClass.getInstance().click_option_sound.seekTo(0);
                		SoundClass.getInstance().click_option_sound.play();
            		}
                }
                return true;
        }
		}; 
		item_holder.attachChild(flavor_caramal);
		registerTouchArea(flavor_caramal);
		flavor_caramal.animate(new long[]{100},new int[]{1}); 
		flavor_caramal.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1,0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		flavor_chocolate=new AnimatedSprite(260, 110, 150, 200, selectFlavorRegion,ResourceManager.getInstance().vbom){
			 public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
                if(e.isActionDown()){
                	count_flavor=2;
                	tick.setPosition(275, 170);
                	next_arrow.setScale(1);
                	registerTouchArea(next_arrow);
                	if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
            		{
                		SoundClass.getInstance().click_option_sound.seekTo(0);
                		SoundClass.getInstance().click_option_sound.play();
            		}
                }
                return true;
        }
		};  
		item_holder.attachChild(flavor_chocolate);
		registerTouchArea(flavor_chocolate);
		flavor_chocolate.animate(new long[]{100},new int[]{2}); 
		flavor_chocolate.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1,0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		flavor_white_chocolate=new AnimatedSprite(150, 350, 150, 200, selectFlavorRegion,ResourceManager.getInstance().vbom){
			 public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
                if(e.isActionDown()){
                	count_flavor=3;
                	tick.setPosition(165, 410);
                	next_arrow.setScale(1);
                	registerTouchArea(next_arrow);
                	
                	if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
            		{
                		SoundClass.getInstance().click_option_sound.seekTo(0);
                		SoundClass.getInstance().click_option_sound.play();
            		}
                }
                return true;
        }
		};  
		item_holder.attachChild(flavor_white_chocolate);
		registerTouchArea(flavor_white_chocolate);
		flavor_white_chocolate.animate(new long[]{100},new int[]{3}); 
		flavor_white_chocolate.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.5f, 1,0.9f),new ScaleModifier(0.5f, 0.9f, 1))));
		
		// The tick is created last and off-screen at (-700,-20). The card handlers reference it
		// only when touched, by which time it exists, and attaching it after the holder draws it
		// above the cards.
		tick=new AnimatedSprite(-700, -20, 92, 92, selectFlavorRegion,ResourceManager.getInstance().vbom);
		this.attachChild(tick);
		tick.animate(new long[]{100},new int[]{7}); 
	}
	
	public void appearDialog()
	{
		// The overlay, dialog and buttons must already exist from dialog(), which
		// create_SelectFlavor calls last.
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),new RotationModifier(0.4f, 0, 720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	private void dialog()
	{
		// This full-screen overlay returns true for every event, so while it is registered it
		// absorbs touches meant for the cards and the arrow beneath it.
		transImg=new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom){
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if(e.isActionDown())
				{
					
				}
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
					
					// Reverses the opening animation over 0.4 s and collapses the overlay.
					// appearDialog clears this modifier before reopening.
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
	 private SceneManager SceneMgr(){
		 return SceneManager.getInstance();
	 }

}
