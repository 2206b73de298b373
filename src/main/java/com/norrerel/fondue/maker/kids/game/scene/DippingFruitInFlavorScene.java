/*
 * Runs a fruit-dipping step in which the player picks fruits from a pop-up grid and loads them
 * onto three spoons. Each pick slides the next spoon in, and tapping that spoon parks it in its
 * row before another pick can start. createDippingFruit must run first: it loads both texture
 * regions, stores the scene in the static instance and builds every sprite, and from then on the
 * touch handlers drive everything through shared fields. count holds the number of picks so far
 * and chooses which spoon Fruits() loads, selected names the icon just tapped, and fruit keeps
 * each pick's grid index. The fruit button, icons, spoons and next arrow switch one another on and
 * off by registering and unregistering touch areas, and the hidden exit dialog opens only when
 * appearDialog is called.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;

public class DippingFruitInFlavorScene extends Scene {
	AnimatedSprite spoon_1, transImg, dialog, next_arrow, Bg;
	/**
	 * spoon_2 and spoon_3 take the second and third pick. item_holder is the icon panel; it slides
	 * between y=810, just below the 800-high screen, and y=95.
	 */
	AnimatedSprite spoon_2, spoon_3, item_holder;
	AnimatedSprite fruit_Btn, yesButton, noButton;

	/**
	 * All three pouring sprites are built, but only the one matching SelectFlavour's count_flavor
	 * is attached, so the other two are never shown.
	 */
	private AnimatedSprite charamal_AnimatedSprite;
	private AnimatedSprite chocolate_AnimatedSprite;
	private AnimatedSprite white_chocolate_AnimatedSprite;

	/**
	 * Set inside createDippingFruit, so getInstance returns null until that method has run.
	 */
	static DippingFruitInFlavorScene instance;
	/**
	 * Both fields are set to null when the next arrow is tapped, so they must be loaded again
	 * before any sprite is built from them.
	 */
	TiledTextureRegion DippingFruitInFlavorRegion, dialogueRegion;
	AnimatedSprite fruit_1_icon, fruit_2_icon, fruit_3_icon, fruit_4_icon,
			fruit_5_icon, fruit_6_icon, fruit_7_icon, fruit_8_icon,
			fruit_9_icon;
	/**
	 * Copies of the icons, rebuilt by Fruits() on every pick; only the copy for the tapped icon is
	 * given a frame and attached to a spoon.
	 */
	AnimatedSprite fruit_9, fruit_8, fruit_7, fruit_6, fruit_1, fruit_2, fruit_3, fruit_4, fruit_5;
	SelectFlavour selectFlavor;
	/**
	 * count_Fruit is only read here, inside the debug log lines in the icon handlers.
	 */
	int count_Fruit;
	/**
	 * Picks made so far; it is incremented before Fruits() runs, so the first pick sees 1 and goes
	 * to spoon_1.
	 */
	int count;
	/**
	 * Tag of the last tapped icon, f1 to f9. Fruits() is called only after an icon has set it.
	 */
	String selected;
	/**
	 * Grid index of every pick in order, stored as text; tapping icon 4 appends "3".
	 */
	List<String> fruit = new ArrayList<String>();
	/**
	 * Icon positions inside item_holder, read in pairs by index. Icon n sits at (PoX[n-1],
	 * PoY[n-1]), which gives columns at x 65, 190 and 320 and rows at y 95, 285 and 435; for
	 * example, icon 5 lands at (190, 285).
	 */
	int[] PoX = { 65, 190, 320, 65, 190, 320, 65, 190, 320 };
	int[] PoY = { 95, 95, 95, 285, 285, 285, 435, 435, 435 };

	/**
	 * Must be called once before the scene is used. The region loads come first because every
	 * builder reads those fields. Bg is attached first so it is drawn behind everything, and
	 * dialog last so its full-screen overlay sits above all earlier scene children.
	 */
	public void createDippingFruit() {
		final ResourceManager resourceManager = ResourceManager.getInstance();
		// Asks the activity for an interstitial ad each time the scene is built.
		resourceManager.activity.admobInterstial();
		// Touch areas are tested from the last registered back to the first, and the first one
		// whose handler returns true takes the tap.
		this.setOnAreaTouchTraversalFrontToBack();

		dialogueRegion = resourceManager.getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[] { 0 }, 5);

		DippingFruitInFlavorRegion = resourceManager.getAnimatedRegion(
				"gfx/scene_DippingFruitInFlavor/",
				"DippingFruitInFlavor_tp.xml", new int[] { 0 }, 54);
		
		// Must be read before the Animation calls, which use its count_flavor to choose the
		// pouring sprite.
		this.selectFlavor = SelectFlavour.getInstance();

		DippingFruitInFlavorScene.instance = this;
		
		Bg();
		FruitButton();
		Spoons();
		// Each tag builds one pouring sprite; Animation attaches it only when count_flavor is 1, 2
		// or 3 for the matching tag.
		Animation("charamalAnim");
		Animation("chocolateAnim");
		Animation("whit_chocolateAnim");
		Fruits_Icons();
		nextArrow();
		dialog();
	}

	/**
	 * Returns the scene last built by createDippingFruit, or null before the first call.
	 */
	public static DippingFruitInFlavorScene getInstance() {
		return instance;
	}
	
	private void Bg() {
		// Frame 0 of the scene region, stretched over the 480 by 800 screen; a one-frame animation
		// just holds it still.
		Bg = new AnimatedSprite(  0, 0, 480, 800, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[]{100}, new int[]{0});
	}
	
	/**
	 * Builds the arrow that leaves the scene. It starts at scale 0 and is not registered here;
	 * only spoon_3's handler shows it and makes it touchable.
	 */
	private void nextArrow() {
		next_arrow = new AnimatedSprite(  380, 686, 101, 112, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.isActionDown()) {
					// The decorating scene is created before the region fields are cleared, so
					// nothing built later in this handler uses them.
					SceneMgr().createDecoratingScene();
					DippingFruitInFlavorScene.this.dialogueRegion = null;
					DippingFruitInFlavorScene.this.DippingFruitInFlavorRegion = null;
					// Sound plays unless the saved soundInfo is 1; a missing key reads as 0, so
					// sound is on by default. Every handler in this class uses the same check.
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if (sound != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		// Frame 49 is held still while the arrow stays hidden at scale 0.
		next_arrow.animate(new long[]{100}, new int[]{49});
		next_arrow.setScale(0);
		// The loop moves x from 290 to 320 in 0.2 s and back in 0.3 s, so once it starts, the
		// arrow leaves its created x of 380 and bobs in the 290–320 band.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320), new MoveXModifier(0.3f, 320, 290))));
	}
	
	/**
	 * Builds the button that opens the fruit grid. It is touchable from the start, is switched off
	 * by every pick and switched back on when the loaded spoon is parked, so a new pick can only
	 * follow a parked spoon.
	 */
	private void FruitButton() {
		fruit_Btn = new AnimatedSprite(  -200, 56, 125, 86, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					// Slides the HUD panel from its current y to 95 over 0.5 s, so a tap during a
					// slide carries on from wherever the panel is.
					item_holder.registerEntityModifier(new MoveYModifier(0.5f, item_holder.getY(), 95));
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
				    if(sound != 1) {
					   SoundClass.getInstance().next.seekTo(0);
					   SoundClass.getInstance().next.play();
				    }
				}
				return true;
			}
		};
		attachChild(fruit_Btn);
		fruit_Btn.animate(new long[]{100}, new int[]{46});
		registerTouchArea(fruit_Btn);
		// Starts at x=-200, off the left edge, waits 2 s, then bounces in to x=160 over 1 s.
		fruit_Btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2f), new MoveXModifier(1f, -200f, 160f, EaseBounceInOut.getInstance())));
	}
	
	/**
	 * Puts the grid panel on the HUD instead of the scene, so it is drawn above every scene
	 * sprite, and fills it with nine icons. Each icon handler counts the pick, records its tag and
	 * index, locks the fruit button, loads a spoon through Fruits() and snaps the panel back below
	 * the screen.
	 */
	private void Fruits_Icons() {
		// Starts at y=810, out of view below the screen, until the fruit button slides it up.
		item_holder = new AnimatedSprite(  0, 810, 480, 600, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder);
		item_holder.animate(new long[]{100}, new int[]{48});
		
		fruit_1_icon = new AnimatedSprite(  PoX[0], PoY[0], 89, 95, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					// Incremented before Fruits() so that method sees the new total: the first
					// pick gives 1 and loads spoon_1.
					count++;
					selected = "f1";
					fruit.add("0");
					Debug.e("count_FruitVal" + count_Fruit);
					// Disables the fruit button until the spoon that takes this fruit is tapped
					// and parked.
					DippingFruitInFlavorScene.this.unregisterTouchArea(fruit_Btn);
					Fruits();
					// Stops a slide still running, then drops the grid back below the screen at once.
					DippingFruitInFlavorScene.this.item_holder.clearEntityModifiers();
					DippingFruitInFlavorScene.this.item_holder.setPosition(0, 810);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1){
					    SoundClass.getInstance().click_option_sound.seekTo(0);
					    SoundClass.getInstance().click_option_sound.play();
				    }
				}
				return true;
			}
		};
		item_holder.attachChild(fruit_1_icon);
		registerTouchArea(fruit_1_icon);
		fruit_1_icon.animate(new long[]{100}, new int[]{37});
		
		// Icons 2 to 9 repeat icon 1's handler; only the tag, list entry and frame change. Icon n
		// sets f<n>, appends n-1 and shows frame 36+n, so icon 2 uses frame 38 and icon 9 uses
		// frame 45.
		fruit_2_icon = new AnimatedSprite(  PoX[1], PoY[1], 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					count++;
					selected = "f2";
					fruit.add("1");
					Debug.e("count_FruitVal" + count_Fruit);
					DippingFruitInFlavorScene.this.unregisterTouchArea(fruit_Btn);
					Fruits();
					DippingFruitInFlavorScene.this.item_holder.clearEntityModifiers();
					DippingFruitInFlavorScene.this.item_holder.setPosition(0, 810);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					  SoundClass.getInstance().click_option_sound.seekTo(0);
					  SoundClass.getInstance().click_option_sound.play();
				    }
				}
				return true;
			}
		};
		item_holder.attachChild(fruit_2_icon);
		registerTouchArea(fruit_2_icon);
		fruit_2_icon.animate(new long[]{100}, new int[]{38});
		
		fruit_3_icon = new AnimatedSprite(  PoX[2], PoY[2], 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					count++;
					selected = "f3";
					fruit.add("2");
					Debug.e("count_FruitVal" + count_Fruit);
					DippingFruitInFlavorScene.this.unregisterTouchArea(fruit_Btn);
					Fruits();
					DippingFruitInFlavorScene.this.item_holder.clearEntityModifiers();
					DippingFruitInFlavorScene.this.item_holder.setPosition(0, 810);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().click_option_sound.seekTo(0);
					   SoundClass.getInstance().click_option_sound.play();
				    }
				}
				return true;
			}
		};
		item_holder.attachChild(fruit_3_icon);
		registerTouchArea(fruit_3_icon);
		fruit_3_icon.animate(new long[]{100}, new int[]{39});
		
		fruit_4_icon = new AnimatedSprite(  PoX[3], PoY[3], 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					count++;
					selected = "f4";
					fruit.add("3");
					Debug.e("count_FruitVal" + count_Fruit);
					DippingFruitInFlavorScene.this.unregisterTouchArea(fruit_Btn);
					Fruits();
					DippingFruitInFlavorScene.this.item_holder.clearEntityModifiers();
					DippingFruitInFlavorScene.this.item_holder.setPosition(0, 810);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().click_option_sound.seekTo(0);
					   SoundClass.getInstance().click_option_sound.play();
				    }
				}
				return true;
			}
		};
		item_holder.attachChild(fruit_4_icon);
		registerTouchArea(fruit_4_icon);
		fruit_4_icon.animate(new long[]{100}, new int[]{40});
		
		fruit_5_icon = new AnimatedSprite(  PoX[4], PoY[4], 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					count++;
					selected = "f5";
					fruit.add("4");
					Debug.e("count_FruitVal" + count_Fruit);
					DippingFruitInFlavorScene.this.unregisterTouchArea(fruit_Btn);
					Fruits();
					DippingFruitInFlavorScene.this.item_holder.clearEntityModifiers();
					DippingFruitInFlavorScene.this.item_holder.setPosition(0, 810);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().click_option_sound.seekTo(0);
					   SoundClass.getInstance().click_option_sound.play();
				    }
				}
				return true;
			}
		};
		item_holder.attachChild(fruit_5_icon);
		registerTouchArea(fruit_5_icon);
		fruit_5_icon.animate(new long[]{100}, new int[]{41});
		
		fruit_6_icon = new AnimatedSprite(  PoX[5], PoY[5], 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					count++;
					selected = "f6";
					fruit.add("5");
					Debug.e("count_FruitVal" + count_Fruit);
					DippingFruitInFlavorScene.this.unregisterTouchArea(fruit_Btn);
					Fruits();
					DippingFruitInFlavorScene.this.item_holder.clearEntityModifiers();
					DippingFruitInFlavorScene.this.item_holder.setPosition(0, 810);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().click_option_sound.seekTo(0);
					   SoundClass.getInstance().click_option_sound.play();
				    }
				}
				return true;
			}
		};
		item_holder.attachChild(fruit_6_icon);
		registerTouchArea(fruit_6_icon);
		fruit_6_icon.animate(new long[]{100}, new int[]{42});
		
		fruit_7_icon = new AnimatedSprite(  PoX[6], PoY[6], 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					count++;
					selected = "f7";
					fruit.add("6");
					Debug.e("count_FruitVal" + count_Fruit);
					DippingFruitInFlavorScene.this.unregisterTouchArea(fruit_Btn);
					Fruits();
					DippingFruitInFlavorScene.this.item_holder.clearEntityModifiers();
					DippingFruitInFlavorScene.this.item_holder.setPosition(0, 810);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().click_option_sound.seekTo(0);
					   SoundClass.getInstance().click_option_sound.play();
				    }
				}
				return true;
			}
		};
		item_holder.attachChild(fruit_7_icon);
		registerTouchArea(fruit_7_icon);
		fruit_7_icon.animate(new long[]{100}, new int[]{43});
		
		fruit_8_icon = new AnimatedSprite(  PoX[7], PoY[7], 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					count++;
					selected = "f8";
					fruit.add("7");
					Debug.e("count_FruitVal" + count_Fruit);
					DippingFruitInFlavorScene.this.unregisterTouchArea(fruit_Btn);
					Fruits();
					DippingFruitInFlavorScene.this.item_holder.clearEntityModifiers();
					DippingFruitInFlavorScene.this.item_holder.setPosition(0, 810);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().click_option_sound.seekTo(0);
					   SoundClass.getInstance().click_option_sound.play();
				    }
				}
				return true;
			}
		};
		item_holder.attachChild(fruit_8_icon);
		registerTouchArea(fruit_8_icon);
		fruit_8_icon.animate(new long[]{100}, new int[]{44});
		
		// The last icon fills the bottom-right cell of the grid, (320, 435).
		fruit_9_icon = new AnimatedSprite(  PoX[8], PoY[8], 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					count++;
					selected = "f9";
					fruit.add("8");
					Debug.e("count_FruitVal" + count_Fruit);
					DippingFruitInFlavorScene.this.unregisterTouchArea(fruit_Btn);
					Fruits();
					DippingFruitInFlavorScene.this.item_holder.clearEntityModifiers();
					DippingFruitInFlavorScene.this.item_holder.setPosition(0, 810);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().click_option_sound.seekTo(0);
					   SoundClass.getInstance().click_option_sound.play();
				    }
				}
				return true;
			}
		};
		item_holder.attachChild(fruit_9_icon);
		registerTouchArea(fruit_9_icon);
		fruit_9_icon.animate(new long[]{100}, new int[]{45});
	}
	
	/**
	 * Builds nine copies at (-30,-30), which becomes an offset from the spoon once a copy is
	 * attached; only the copy whose tag equals selected gets a frame and a parent. count chooses
	 * the spoon: a count of 1, 2 or 3 slides spoon_1, spoon_2 or spoon_3 to x=300 over 0.5 s and
	 * attaches the fruit there, while any other count matches no branch and leaves the copy
	 * unattached. For example, tapping icon 4 as the second pick gives fruit_4 frame 40 and sends
	 * it into spoon_2.
	 */
	private void Fruits() {
		fruit_1 = new AnimatedSprite(  -30, -30, 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		if(selected.equals("f1")) {
			fruit_1.animate(new long[]{100}, new int[]{37});
			if(count == 1) {
				// The slide starts from the spoon's current x, which is 500 for a spoon not yet
				// used. At x=300 the 216-wide spoon spans 300 to 516, so it shows partly at the
				// right edge.
				spoon_1.registerEntityModifier(new MoveXModifier(0.5f, spoon_1.getX(), 300));
				spoon_1.attachChild(fruit_1);
			}
			if(count == 2) {
				spoon_2.registerEntityModifier(new MoveXModifier(0.5f, spoon_2.getX(), 300));
				spoon_2.attachChild(fruit_1);
			}
			if(count == 3) {
				spoon_3.registerEntityModifier(new MoveXModifier(0.5f, spoon_3.getX(), 300));
				spoon_3.attachChild(fruit_1);
				// There is no fourth spoon, so after the third fruit the button slides out past
				// the right edge to x=500.
				fruit_Btn.registerEntityModifier(new MoveXModifier(0.5f, fruit_Btn.getX(), 500));
			}
		}
		
		fruit_2 = new AnimatedSprite(  -30, -30, 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		if(selected.equals("f2")) {
			fruit_2.animate(new long[]{100}, new int[]{38});
			if(count == 1) {
				spoon_1.registerEntityModifier(new MoveXModifier(0.5f, spoon_1.getX(), 300));
				spoon_1.attachChild(fruit_2);
			}
			if(count == 2) {
				spoon_2.registerEntityModifier(new MoveXModifier(0.5f, spoon_2.getX(), 300));
				spoon_2.attachChild(fruit_2);
			}
			if(count == 3) {
				spoon_3.registerEntityModifier(new MoveXModifier(0.5f, spoon_3.getX(), 300));
				spoon_3.attachChild(fruit_2);
				fruit_Btn.registerEntityModifier(new MoveXModifier(0.5f, fruit_Btn.getX(), 500));
			}
		}
		
		fruit_3 = new AnimatedSprite(  -30, -30, 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		if(selected.equals("f3")) {
			fruit_3.animate(new long[]{100}, new int[]{39});
			if(count == 1) {
				spoon_1.registerEntityModifier(new MoveXModifier(0.5f, spoon_1.getX(), 300));
				spoon_1.attachChild(fruit_3);
			}
			if(count == 2) {
				spoon_2.registerEntityModifier(new MoveXModifier(0.5f, spoon_2.getX(), 300));
				spoon_2.attachChild(fruit_3);
			}
			if(count == 3) {
				spoon_3.registerEntityModifier(new MoveXModifier(0.5f, spoon_3.getX(), 300));
				spoon_3.attachChild(fruit_3);
				fruit_Btn.registerEntityModifier(new MoveXModifier(0.5f, fruit_Btn.getX(), 500));
			}
		}
		
		fruit_4 = new AnimatedSprite(  -30, -30, 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		if(selected.equals("f4")) {
			fruit_4.animate(new long[]{100}, new int[]{40});
			if(count == 1) {
				spoon_1.registerEntityModifier(new MoveXModifier(0.5f, spoon_1.getX(), 300));
				spoon_1.attachChild(fruit_4);
			}
			if(count == 2) {
				spoon_2.registerEntityModifier(new MoveXModifier(0.5f, spoon_2.getX(), 300));
				spoon_2.attachChild(fruit_4);
			}
			if(count == 3) {
				spoon_3.registerEntityModifier(new MoveXModifier(0.5f, spoon_3.getX(), 300));
				spoon_3.attachChild(fruit_4);
				fruit_Btn.registerEntityModifier(new MoveXModifier(0.5f, fruit_Btn.getX(), 500));
			}
		}
		
		fruit_5 = new AnimatedSprite(  -30, -30, 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		if(selected.equals("f5")) {
			fruit_5.animate(new long[]{100}, new int[]{41});
			if(count == 1) {
				spoon_1.registerEntityModifier(new MoveXModifier(0.5f, spoon_1.getX(), 300));
				spoon_1.attachChild(fruit_5);
			}
			if(count == 2) {
				spoon_2.registerEntityModifier(new MoveXModifier(0.5f, spoon_2.getX(), 300));
				spoon_2.attachChild(fruit_5);
			}
			if(count == 3) {
				spoon_3.registerEntityModifier(new MoveXModifier(0.5f, spoon_3.getX(), 300));
				spoon_3.attachChild(fruit_5);
				fruit_Btn.registerEntityModifier(new MoveXModifier(0.5f, fruit_Btn.getX(), 500));
			}
		}
		
		fruit_6 = new AnimatedSprite(  -30, -30, 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		if(selected.equals("f6")) {
			fruit_6.animate(new long[]{100}, new int[]{42});
			if(count == 1) {
				spoon_1.registerEntityModifier(new MoveXModifier(0.5f, spoon_1.getX(), 300));
				spoon_1.attachChild(fruit_6);
			}
			if(count == 2) {
				spoon_2.registerEntityModifier(new MoveXModifier(0.5f, spoon_2.getX(), 300));
				spoon_2.attachChild(fruit_6);
			}
			if(count == 3) {
				spoon_3.registerEntityModifier(new MoveXModifier(0.5f, spoon_3.getX(), 300));
				spoon_3.attachChild(fruit_6);
				fruit_Btn.registerEntityModifier(new MoveXModifier(0.5f, fruit_Btn.getX(), 500));
			}
		}
		
		fruit_7 = new AnimatedSprite(  -30, -30, 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		if(selected.equals("f7")) {
			fruit_7.animate(new long[]{100}, new int[]{43});
			if(count == 1) {
				spoon_1.registerEntityModifier(new MoveXModifier(0.5f, spoon_1.getX(), 300));
				spoon_1.attachChild(fruit_7);
			}
			if(count == 2) {
				spoon_2.registerEntityModifier(new MoveXModifier(0.5f, spoon_2.getX(), 300));
				spoon_2.attachChild(fruit_7);
			}
			if(count == 3) {
				spoon_3.registerEntityModifier(new MoveXModifier(0.5f, spoon_3.getX(), 300));
				spoon_3.attachChild(fruit_7);
				fruit_Btn.registerEntityModifier(new MoveXModifier(0.5f, fruit_Btn.getX(), 500));
			}
		}
		
		fruit_8 = new AnimatedSprite(  -30, -30, 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		if(selected.equals("f8")) {
			fruit_8.animate(new long[]{100}, new int[]{44});
			if(count == 1) {
				spoon_1.registerEntityModifier(new MoveXModifier(0.5f, spoon_1.getX(), 300));
				spoon_1.attachChild(fruit_8);
			}
			if(count == 2) {
				spoon_2.registerEntityModifier(new MoveXModifier(0.5f, spoon_2.getX(), 300));
				spoon_2.attachChild(fruit_8);
			}
			if(count == 3) {
				spoon_3.registerEntityModifier(new MoveXModifier(0.5f, spoon_3.getX(), 300));
				spoon_3.attachChild(fruit_8);
				fruit_Btn.registerEntityModifier(new MoveXModifier(0.5f, fruit_Btn.getX(), 500));
			}
		}
		
		fruit_9 = new AnimatedSprite(  -30, -30, 89, 94, this.DippingFruitInFlavorRegion, ResMgr().vbom);
		if(selected.equals("f9")) {
			fruit_9.animate(new long[]{100}, new int[]{45});
			if(count == 1) {
				spoon_1.registerEntityModifier(new MoveXModifier(0.5f, spoon_1.getX(), 300));
				spoon_1.attachChild(fruit_9);
			}
			if(count == 2) {
				spoon_2.registerEntityModifier(new MoveXModifier(0.5f, spoon_2.getX(), 300));
				spoon_2.attachChild(fruit_9);
			}
			if(count == 3) {
				spoon_3.registerEntityModifier(new MoveXModifier(0.5f, spoon_3.getX(), 300));
				spoon_3.attachChild(fruit_9);
				fruit_Btn.registerEntityModifier(new MoveXModifier(0.5f, fruit_Btn.getX(), 500));
			}
		}
	}
	
	/**
	 * Builds three spoons stacked at (500,180), just past the right edge of the 480-wide screen. A
	 * spoon comes into view only when Fruits() slides it to x=300. Tapping it stops its motion,
	 * removes its touch area and parks it at x=250 in its own row: y 460, 550 or 630.
	 */
	private void Spoons() {
		spoon_1 = new AnimatedSprite(  500, 180, 216, 142, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					// Clearing the modifiers ends both the rocking loop and any unfinished slide,
					// so the setPosition below is not overwritten by the slide.
					DippingFruitInFlavorScene.this.spoon_1.clearEntityModifiers();
					DippingFruitInFlavorScene.this.unregisterTouchArea(spoon_1);
					// Re-enables the fruit button so the next pick can start; spoon_3's handler
					// leaves this out because no pick follows it.
					registerTouchArea(fruit_Btn);
					DippingFruitInFlavorScene.this.spoon_1.setPosition(250, 460);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().next.seekTo(0);
					   SoundClass.getInstance().next.play();
				    }
				}
				return true;
			}
		};
		attachChild(spoon_1);
		registerTouchArea(spoon_1);
		spoon_1.animate(new long[]{100}, new int[]{51});
		// The rotation sweeps from 20 to -20 degrees in 0.5 s and back, one full rock per second,
		// and loops until the spoon is tapped.
		spoon_1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.5f, 20, -20), new RotationModifier(0.5f, -20, 20))));
		
		spoon_2 = new AnimatedSprite(  500, 180, 216, 142, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pAreaTouchEvent.isActionDown()) {
					DippingFruitInFlavorScene.this.spoon_2.clearEntityModifiers();
					DippingFruitInFlavorScene.this.unregisterTouchArea(spoon_2);
					registerTouchArea(fruit_Btn);
					DippingFruitInFlavorScene.this.spoon_2.setPosition(250, 550);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().next.seekTo(0);
					   SoundClass.getInstance().next.play();
				    }
				}
				return true;
			}
		};
		attachChild(spoon_2);
		registerTouchArea(spoon_2);
		spoon_2.animate(new long[]{100}, new int[]{52});
		spoon_2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.5f, 20, -20), new RotationModifier(0.5f, -20, 20))));
		
		spoon_3 = new AnimatedSprite(  500, 180, 216, 142, this.DippingFruitInFlavorRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.isActionDown()) {
					DippingFruitInFlavorScene.this.spoon_3.clearEntityModifiers();
					DippingFruitInFlavorScene.this.unregisterTouchArea(spoon_3);
					DippingFruitInFlavorScene.this.spoon_3.setPosition(250, 630);
					// After the third spoon is parked, the next arrow becomes visible and
					// touchable.
					next_arrow.setScale(1);
					registerTouchArea(next_arrow);
					final int sound = ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0);
					if(sound != 1) {
					   SoundClass.getInstance().next.seekTo(0);
					   SoundClass.getInstance().next.play();
				    }
				}
				return true;
			}
		};
		attachChild(spoon_3);
		registerTouchArea(spoon_3);
		spoon_3.animate(new long[]{100}, new int[]{53});
		spoon_3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new RotationModifier(0.5f, 20, -20), new RotationModifier(0.5f, -20, 20))));
	}
	
	/**
	 * Builds the pouring sprite for one tag at (130,370) with a 12-frame loop at 100 ms per frame,
	 * 1.2 s per cycle. Caramel uses frames 1 to 12, chocolate 13 to 24 and white chocolate 25 to
	 * 36. The sprite is attached only when count_flavor is 1, 2 or 3 for the matching tag, so any
	 * other count leaves all three detached.
	 */
	private void Animation(String Tag) {
		if (Tag.equals("charamalAnim")) {
			charamal_AnimatedSprite = new AnimatedSprite(  130, 370, 216, 342, this.DippingFruitInFlavorRegion, ResourceManager.getInstance().vbom);
			charamal_AnimatedSprite.animate(new long[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});
			if(selectFlavor.count_flavor == 1) {
				attachChild(charamal_AnimatedSprite);
			}
		}
		if (Tag.equals("chocolateAnim")) {
			chocolate_AnimatedSprite = new AnimatedSprite(  130, 370, 216, 342, this.DippingFruitInFlavorRegion, ResourceManager.getInstance().vbom);
			chocolate_AnimatedSprite.animate(new long[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, new int[]{13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24});
			if(selectFlavor.count_flavor == 2) {
				attachChild(chocolate_AnimatedSprite);
			}
		}
		if (Tag.equals("whit_chocolateAnim")) {
			white_chocolate_AnimatedSprite = new AnimatedSprite(  130, 370, 216, 342, this.DippingFruitInFlavorRegion, ResourceManager.getInstance().vbom);
			white_chocolate_AnimatedSprite.animate(new long[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100}, new int[]{25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36});
			if(selectFlavor.count_flavor == 3) {
				attachChild(white_chocolate_AnimatedSprite);
			}
		}
	}

	/**
	 * Opens the exit dialog. The overlay jumps to full size at once, while the panel grows from 0
	 * to 1 and spins 720 degrees, two full turns, over 0.4 s. Clearing the panel's modifiers first
	 * stops a close animation still in progress from running against the opening one. The overlay
	 * and both buttons become touchable only here.
	 */
	public void appearDialog() {

		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	
	/**
	 * Builds the full-screen overlay with the panel nested inside it and the yes and no buttons
	 * nested in the panel, all hidden at scale 0 and unregistered until appearDialog runs. Because
	 * the panel is a child of the overlay, scaling the overlay shows or hides everything together.
	 */
	private void dialog() {
		transImg = new AnimatedSprite(  0, 0, 480, 800, this.dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// swallows touches behind the dialog
				if (pAreaTouchEvent.isActionDown()) {
				}
				return true;
			};
		};
		attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);

		// (10,300) is relative to the overlay, which sits at the origin, so it equals the screen
		// position.
		dialog = new AnimatedSprite(  10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);
		
		// Button positions are relative to the panel: yes at x=55 and no at x=235, both at y=155.
		yesButton = new AnimatedSprite(  55, 155, 174,81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.isActionDown()) {
					// System.exit(0) ends the whole process at once.
					System.exit(0);
				}
				return true;
			};
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(  235,155,174, 81, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pAreaTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pAreaTouchEvent.isActionDown()) {
					// Plays the opening spin in reverse, turning from 720 back to 0 degrees while
					// shrinking to 0; the next line hides the overlay at once.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0), new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);
				}
				return true;
			};
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}
	
	/**
	 * These helpers fetch the shared manager singletons on each call instead of keeping them in
	 * fields.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	
	private SceneManager SceneMgr() {
		return SceneManager.getInstance();
	}
}
