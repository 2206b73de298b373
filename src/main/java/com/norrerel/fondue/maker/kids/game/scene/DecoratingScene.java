/*
 * Builds the decorating step of the game as an AndEngine scene. createDecorating lays out, in
 * order, the background, plate, category buttons, four pop-up item panels, basket, dipped fruits,
 * next arrow and a hidden dialog. Tapping a category button slides its panel in and locks the
 * category row; tapping an item applies it (background frame, plate frame, or a new draggable side
 * order or topping) and unlocks the row. Choosing a side order or topping reveals the next arrow,
 * which swaps the decorating controls for save, share, eat and more buttons. Screen captures write
 * PNGs to external storage and report back through the activity.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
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
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;

/**
 * Every sprite here draws from one shared atlas, decorationRegion. Sprites differ only in the
 * frame index passed to animate, so a one-frame animate call just sets which picture a sprite
 * shows.
 */
public class DecoratingScene extends Scene {
	TiledTextureRegion decorationRegion;
	AnimatedSprite Bg;
	/**
	 * The four pop-up panels. Callers loop over this list to park every panel below the screen at
	 * (30, 810).
	 */
	ArrayList<Sprite> item_Holder_ArrayList = new ArrayList<Sprite>();
	/**
	 * The four category buttons. The next arrow parks them all below the screen.
	 */
	ArrayList<Sprite> Main_btn_ArrayList = new ArrayList<Sprite>();
	/**
	 * Every sprite that ends up on the plate: the three fruits plus each side order or topping
	 * placed. The next arrow removes their touch areas, and the eating capture hides them.
	 */
	ArrayList<Sprite> Eating_Element_ArrayList = new ArrayList<Sprite>();
	AnimatedSprite bg_itemHolder;
	AnimatedSprite bg_1_icon, bg_2_icon, bg_3_icon, bg_4_icon;
	/**
	 * Plate drawn beneath the fruits. Animation("plateAnim") creates it, and the plate icons
	 * change its frame.
	 */
	private AnimatedSprite plate_AnimatedSprite;
	AnimatedSprite plate_itemHolder;
	AnimatedSprite plate_1_icon, plate_2_icon, plate_3_icon, plate_4_icon;
	AnimatedSprite sideOrder_itemHolder;
	AnimatedSprite sideOrder_1_icon, sideOrder_2_icon, sideOrder_3_icon, sideOrder_4_icon;
	AnimatedSprite topping_itemHolder;
	AnimatedSprite topping_1_icon, topping_2_icon, topping_3_icon, topping_4_icon;
	AnimatedSprite bg_btn, plate_btn, sideOrder_btn, topping_btn;
	AnimatedSprite basket;
	/**
	 * Code of the last item chosen: "s1" to "s4" for side orders, "t1" to "t4" for toppings.
	 * sideOrder_on_Screen and topping_on_screen compare against it, so it must be set before
	 * either runs.
	 */
	public String selected;

	/**
	 * x and y of the three fruit slots, indexed together: fruit 0 goes to (109, 570), fruit 1 to
	 * (240, 570), fruit 2 to (170, 600).
	 */
	int[] PoX = { 109, 240, 170 };
	int[] PoY = { 570, 570, 600 };

	Sprite CharamalFruits;
	Sprite ChocolateFruits;
	Sprite WhiteChocolateFruits;
	AnimatedSprite eating_btn,more_btn,save_btn,mail_btn;
	AnimatedSprite next_arrow;
	
	/**
	 * Short accessor for the ResourceManager singleton. It looks the instance up on each call
	 * rather than caching it.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
	SelectFlavour selectFlavor;
	DippingFruitInFlavorScene dippingFruit;
	int click;
	/**
	 * Set to 1 when the eat button's delayed action runs.
	 */
	int eatCount;
	
	TiledTextureRegion dialogueRegion;
	/**
	 * Dialog sprites, built by dialog() and shown by appearDialog(). All of them start at scale 0.
	 */
	AnimatedSprite transImg, dialog, yesButton, noButton;
	
	/**
	 * Runs once before the scene is shown. It relies on SelectFlavour and
	 * DippingFruitInFlavorScene already holding the player's flavour and fruit choices.
	 */
	public void createDecorating() {
		
		ResourceManager.getInstance().activity.admobInterstial();
		
		// Both atlases load before any sprite is built, because every builder below reads
		// decorationRegion or dialogueRegion.
		decorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decoration/",	"Decorating_tp.xml", new int[1], 31);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);

		selectFlavor = SelectFlavour.getInstance();
		dippingFruit = DippingFruitInFlavorScene.getInstance();

		// Down and move events bind to the area they started on, so a drag keeps reaching the
		// dragged sprite even when the finger runs ahead of it. Areas are tested front to back.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
        this.setOnAreaTouchTraversalFrontToBack();

		// Build order matters. Animation creates plate_AnimatedSprite before any plate icon can be
		// tapped. Scene attach order also sets draw order, so the plate added here sits beneath
		// the fruits added later by Fruits. dialog runs last, so its backdrop is the topmost HUD
		// child.
		Bg();
		Animation("bgAnim");
		Animation("plateAnim");
		Main_btns();
		bg_icons();
		plate_icons();
		sideOrder_icon();
		topping_icons();
		Basket();
		Fruits();
		NextArrow();
		dialog();
		

	}

	/**
	 * Full-screen 480 x 800 background. The background icons later switch its frame among 1 to 4.
	 */
	private void Bg() {
			Bg = new AnimatedSprite(0, 0, 480, 800, decorationRegion, ResMgr().vbom);
			attachChild(Bg);
			Bg.animate(new long[] { 100 }, new int[] { 1 });
	}

	/**
	 * Drop target at the bottom-left corner, 92 x 92 at (0, 700). Dragged side orders and toppings
	 * vanish when they overlap it.
	 */
	private void Basket() {
		basket = new AnimatedSprite(0, 700, 92, 92, decorationRegion, ResMgr().vbom);
		attachChild(basket);
		basket.animate(new long[] { 100 }, new int[] { 0 });
	}

	/**
	 * Placed on the HUD at scale 0, so it stays unseen until a side order or topping is chosen and
	 * sets its scale to 1.
	 */
	private void NextArrow() {
		next_arrow = new AnimatedSprite(380, 660, 101, 112, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Leaves decorating mode. The arrow removes its own touch area first, so a second
				// tap cannot build the end buttons again.
				if (pSceneTouchEvent.isActionDown()) {
					unregisterTouchArea(next_arrow);
					// y 900 is below the 800-pixel-tall screen.
					next_arrow.setPosition(100, 900);
					for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}
					for (int i = 0; i < Main_btn_ArrayList.size(); i++) {
						Main_btn_ArrayList.get(i).setPosition(30, 810);
					}
					// Fruits and placed items lose their touch areas here, so nothing can be
					// dragged once the end buttons appear.
					for(int i =0;i<Eating_Element_ArrayList.size();i++){
						unregisterTouchArea(Eating_Element_ArrayList.get(i));
					}
				
					
					eating_sprites();
					basket.setVisible(false);
					// Sound plays unless the stored soundInfo is 1. A missing key reads as 0, so
					// sound is on by default.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.play();
					}
					return true;
				}
				return true;
			}
		};
		ResourceManager.getInstance().activity.hud.attachChild(next_arrow);
		next_arrow.setScale(0);
		next_arrow.animate(new long[] { 100 }, new int[] { 18 });
		registerTouchArea(next_arrow);
		// Loops the arrow between x 290 and 320, taking 0.2 s out and 0.3 s back. Once the loop
		// runs, it overrides the x of 380 given at construction.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320), new MoveXModifier(0.3f, 320, 290))));
	}

	/**
	 * Called when a panel opens, so no other category can open until an item is picked. It also
	 * flips touch traversal to back to front.
	 */
	private void unregister_all_btn() {
		unregisterTouchArea(bg_btn);
		unregisterTouchArea(plate_btn);
		unregisterTouchArea(sideOrder_btn);
		unregisterTouchArea(topping_btn);
		setOnAreaTouchTraversalBackToFront();
	}

	/**
	 * Called by every item icon after a choice. It restores the front-to-back traversal that
	 * createDecorating set.
	 */
	private void register_all_btn() {
		registerTouchArea(bg_btn);
		registerTouchArea(plate_btn);
		registerTouchArea(sideOrder_btn);
		registerTouchArea(topping_btn);
		setOnAreaTouchTraversalFrontToBack();
	}

	/**
	 * The four category buttons start off-screen at x -200. After a 1 s delay they bounce in to x
	 * 1, 120, 240 and 360 over 1.0, 1.3, 1.6 and 1.9 s, so the 125-pixel-wide buttons land one
	 * after another in a row. Each also pulses in scale between 1.0 and 0.9 once a second.
	 */
	private void Main_btns() {

		// Bg_btn
		bg_btn = new AnimatedSprite(-200, 70, 125, 86, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Pulls this panel from y 810 up to 210 over 0.5 s. The loop below also parks
					// this panel at (30, 810), but the modifier rewrites its y from 810 on the
					// next update, so the slide still plays.
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
							810, 210));
					unregister_all_btn();
					// Parks every panel at (30, 810), below the screen, including any other panel
					// that is still showing.
					for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}

					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						// seekTo(0) rewinds the clip, so a quick second tap restarts it from the
						// beginning.
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
					return true;

				}
				return true;
			}
		};
		attachChild(bg_btn);
		registerTouchArea(bg_btn);
		Main_btn_ArrayList.add(bg_btn);
		bg_btn.animate(new long[] { 100 }, new int[] { 5 });
		bg_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(
				1.0f), new MoveXModifier(1, -200, 1, EaseBounceInOut
				.getInstance())));
		bg_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));

		// plate_btn
		plate_btn = new AnimatedSprite(-200, 70, 125, 86, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Same flow as the background button, applied to the plate panel.
					unregister_all_btn();
					plate_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
							810, 210));

					for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}

					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
					return true;

				}
				return true;
			}
		};
		attachChild(plate_btn);
		registerTouchArea(plate_btn);
		Main_btn_ArrayList.add(plate_btn);
		plate_btn.animate(new long[] { 100 }, new int[] { 6 });
		plate_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(
				1.0f), new MoveXModifier(1.3f, -200, 120, EaseBounceInOut
				.getInstance())));
		plate_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));

		// sideOrder_btn
		sideOrder_btn = new AnimatedSprite(-200, 70, 125, 86, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					unregister_all_btn();
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(
							0.5f, 810, 210));
					for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}

					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
					return true;

				}
				return true;
			}
		};
		attachChild(sideOrder_btn);
		registerTouchArea(sideOrder_btn);
		Main_btn_ArrayList.add(sideOrder_btn);
		sideOrder_btn.animate(new long[] { 100 }, new int[] { 7 });
		sideOrder_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));
		sideOrder_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(
				1.0f), new MoveXModifier(1.6f, -200, 240, EaseBounceInOut
				.getInstance())));
		// topping_btn
		topping_btn = new AnimatedSprite(-200, 70, 125, 86, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					unregister_all_btn();
					topping_itemHolder.registerEntityModifier(new MoveYModifier(
							0.5f, 810, 210));
					for (int i = 0; i < item_Holder_ArrayList.size(); i++) {
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}

					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
					return true;

				}
				return true;
			}
		};
		attachChild(topping_btn);
		registerTouchArea(topping_btn);
		Main_btn_ArrayList.add(topping_btn);
		topping_btn.animate(new long[] { 100 }, new int[] { 8 });
		topping_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1.0f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1.0f))));
		topping_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(
				1.0f), new MoveXModifier(1.9f, -200, 360, EaseBounceInOut
				.getInstance())));

	}

	// Fruits...
	private void Fruits() {
		// Each loop builds three sprites from one flavour's region array. The region index comes
		// from the fruit list as a decimal string; for example, fruit.get(0) = "2" puts region 2
		// at (109, 570). All three loops parse every entry, so the list needs at least three
		// numeric entries, or get or parseInt throws.
		for (int i = 0; i < 3; i++) {
			CharamalFruits = new Sprite(PoX[i], PoY[i], ResourceManager
					.getInstance().charamalFruitRegion[Integer
					.parseInt(dippingFruit.fruit.get(i))], ResourceManager
					.getInstance().vbom);
		
			// Only the loop whose number matches count_flavor attaches its sprites: 1 uses
			// charamalFruitRegion, 2 chocolateFruitRegion and 3 WhiteChocolateRegion. Any other
			// value attaches no fruit.
			if (selectFlavor.count_flavor == 1) {
				attachChild(CharamalFruits);
				// Fruits are never made touch areas. They join the list so that the eating capture
				// can hide them.
				Eating_Element_ArrayList.add(CharamalFruits);
			}
		}
		for (int i = 0; i < 3; i++) {
			ChocolateFruits = new Sprite(PoX[i], PoY[i], ResourceManager
					.getInstance().chocolateFruitRegion[Integer
					.parseInt(dippingFruit.fruit.get(i))], ResourceManager
					.getInstance().vbom);
			if (selectFlavor.count_flavor == 2) {
				attachChild(ChocolateFruits);
				Eating_Element_ArrayList.add(ChocolateFruits);
				
			}
		}
		for (int i = 0; i < 3; i++) {
			WhiteChocolateFruits = new Sprite(PoX[i], PoY[i], ResourceManager
					.getInstance().WhiteChocolateRegion[Integer
					.parseInt(dippingFruit.fruit.get(i))], ResourceManager
					.getInstance().vbom);
			if (selectFlavor.count_flavor == 3) {
				attachChild(WhiteChocolateFruits);
				Eating_Element_ArrayList.add(WhiteChocolateFruits);
			}
		}
		
	}

	/**
	 * The panel is a 430 x 344 HUD sprite parked at y -500, above the screen, until its category
	 * button slides it in. Its four icons are its children, laid out as a 2 x 2 grid in panel
	 * coordinates, but they are registered as touch areas of this scene.
	 */
	private void bg_icons() {

		bg_itemHolder = new AnimatedSprite(30, -500, 430, 344, decorationRegion,
				ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(bg_itemHolder);
		item_Holder_ArrayList.add(bg_itemHolder);
		bg_itemHolder.animate(new long[] { 100 }, new int[] { 17 });
		// bg_1_icon
		bg_1_icon = new AnimatedSprite(80, 26, 90, 130, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					// Picking a background unlocks the category row and gives Bg the same frame
					// this icon shows. It then slides the panel down to y 810, off-screen.
					register_all_btn();
					Bg.animate(new long[] { 200 }, new int[] { 1 });
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
							210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(bg_1_icon);
		registerTouchArea(bg_1_icon);
		bg_1_icon.animate(new long[] { 100 }, new int[] { 1 });

		// bg_2_icon
		bg_2_icon = new AnimatedSprite(250, 26, 90, 130, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					Bg.animate(new long[] { 200 }, new int[] { 2 });
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
							210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(bg_2_icon);
		registerTouchArea(bg_2_icon);
		bg_2_icon.animate(new long[] { 100 }, new int[] { 2 });

		// bg_3_icon
		bg_3_icon = new AnimatedSprite(80, 176, 90, 130, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					Bg.animate(new long[] { 200 }, new int[] { 3 });
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
							210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(bg_3_icon);
		registerTouchArea(bg_3_icon);
		bg_3_icon.animate(new long[] { 100 }, new int[] { 3 });

		// bg_4_icon
		bg_4_icon = new AnimatedSprite(250, 176, 90, 130, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					Bg.animate(new long[] { 200 }, new int[] { 4 });
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
							210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(bg_4_icon);
		registerTouchArea(bg_4_icon);
		bg_4_icon.animate(new long[] { 100 }, new int[] { 4 });

	}

	/**
	 * Same panel layout as bg_icons, with 120 x 75 icons. Each icon sets plate_AnimatedSprite to
	 * the frame it shows itself, 19 to 22.
	 */
	private void plate_icons() {

		plate_itemHolder = new AnimatedSprite(30, -500, 430, 344,
				decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(plate_itemHolder);
		item_Holder_ArrayList.add(plate_itemHolder);
		plate_itemHolder.animate(new long[] { 100 }, new int[] { 17 });
		// plate_1_icon
		plate_1_icon = new AnimatedSprite(80, 76, 120, 75, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					plate_AnimatedSprite.animate(new long[] { 200 }, new int[] {19});
					plate_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
									210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		plate_itemHolder.attachChild(plate_1_icon);
		registerTouchArea(plate_1_icon);
		plate_1_icon.animate(new long[] { 100 }, new int[] { 19 });

		// plate_2_icon
		plate_2_icon = new AnimatedSprite(250, 76, 120, 75, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					plate_AnimatedSprite.animate(new long[] { 200 }, new int[] { 20});
					plate_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
							210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		plate_itemHolder.attachChild(plate_2_icon);
		registerTouchArea(plate_2_icon);
		plate_2_icon.animate(new long[] { 100 }, new int[] {20});

		// plate_3_icon
		plate_3_icon = new AnimatedSprite(80, 220, 120, 75, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					plate_AnimatedSprite.animate(new long[] { 200 }, new int[] { 21});
					plate_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
							210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		plate_itemHolder.attachChild(plate_3_icon);
		registerTouchArea(plate_3_icon);
		plate_3_icon.animate(new long[] { 100 }, new int[] { 21 });

		// plate_4_icon
		plate_4_icon = new AnimatedSprite(250, 220, 120, 75, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					plate_AnimatedSprite.animate(new long[] { 200 }, new int[] {22});
					plate_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
							210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		plate_itemHolder.attachChild(plate_4_icon);
		registerTouchArea(plate_4_icon);
		plate_4_icon.animate(new long[] { 100 }, new int[] { 22 });

	}

	/**
	 * Each icon stores its code in selected before calling sideOrder_on_Screen, then reveals the
	 * next arrow. Picking again adds another item rather than replacing the first.
	 */
	private void sideOrder_icon() {

		sideOrder_itemHolder = new AnimatedSprite(30, -500, 430, 344,
				decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(sideOrder_itemHolder);
		item_Holder_ArrayList.add(sideOrder_itemHolder);
		sideOrder_itemHolder.animate(new long[] { 100 }, new int[] { 17 });

		// sideOrder_1_icon
		sideOrder_1_icon = new AnimatedSprite(90, 56, 90, 90, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					selected = "s1";
					sideOrder_on_Screen();
					next_arrow.setScale(1);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
									210, 810));
                    
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_1_icon);
		registerTouchArea(sideOrder_1_icon);
		sideOrder_1_icon.animate(new long[] { 100 }, new int[] { 23 });

		// sideOrder_2_icon
		sideOrder_2_icon = new AnimatedSprite(260, 56, 90, 90, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					selected = "s2";
					sideOrder_on_Screen();
					next_arrow.setScale(1);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(
							0.5f, 210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_2_icon);
		registerTouchArea(sideOrder_2_icon);
		sideOrder_2_icon.animate(new long[] { 100 }, new int[] { 24 });

		// sideOrder_3_icon
		sideOrder_3_icon = new AnimatedSprite(90, 200, 90, 90, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					register_all_btn();
					selected = "s3";
					sideOrder_on_Screen();
					next_arrow.setScale(1);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(
							0.5f, 210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_3_icon);
		registerTouchArea(sideOrder_3_icon);
		sideOrder_3_icon.animate(new long[] { 100 }, new int[] { 25 });

		// sideOrder_4_icon
		sideOrder_4_icon = new AnimatedSprite(260, 200, 90, 90, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					selected = "s4";
					sideOrder_on_Screen();
					next_arrow.setScale(1);
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(
							0.5f, 210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_4_icon);
		registerTouchArea(sideOrder_4_icon);
		sideOrder_4_icon.animate(new long[] { 100 }, new int[] { 26 });

	}

	/**
	 * Builds all four draggable candidates at (176, 610), but only the one whose code matches
	 * selected is attached, registered and listed, with the frame of the icon that chose it. Each
	 * call adds a new sprite, so repeated picks pile up at the same spot until dragged.
	 */
	private void sideOrder_on_Screen() {

		AnimatedSprite sideOrder_1 = new AnimatedSprite(176, 610, 110, 90,
				decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Only move events drag, and the sprite centres on the finger. With width 110 and
				// height 90, a touch at (300, 400) puts the corner at (245, 355).
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					// Overlapping the basket only hides the sprite. It stays attached, listed and
					// registered.
					if (this.collidesWith(basket)) {
						setVisible(false);
					}

				}
				return true;
			}

		};
		if (selected.equals("s1")) {
			attachChild(sideOrder_1);
			registerTouchArea(sideOrder_1);
			Eating_Element_ArrayList.add(sideOrder_1);
			sideOrder_1.animate(new long[] { 100 }, new int[] { 23 });
		}

		AnimatedSprite sideOrder_2 = new AnimatedSprite(176, 610, 110, 90,
				decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					if (this.collidesWith(basket)) {
						setVisible(false);
					}

				}
				return true;
			}

		};
		if (selected.equals("s2")) {
			attachChild(sideOrder_2);
			registerTouchArea(sideOrder_2);
			Eating_Element_ArrayList.add(sideOrder_2);
			sideOrder_2.animate(new long[] { 100 }, new int[] { 24 });
		}

		AnimatedSprite sideOrder_3 = new AnimatedSprite(176, 610, 110, 90,
				decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					if (this.collidesWith(basket)) {
						setVisible(false);
					}

				}
				return true;
			}

		};
		if (selected.equals("s3")) {
			attachChild(sideOrder_3);
			registerTouchArea(sideOrder_3);
			Eating_Element_ArrayList.add(sideOrder_3);
			sideOrder_3.animate(new long[] { 100 }, new int[] { 25 });
		}

		AnimatedSprite sideOrder_4 = new AnimatedSprite(176, 610, 110, 90,
				decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					if (this.collidesWith(basket)) {
						setVisible(false);
					}

				}
				return true;
			}

		};
		if (selected.equals("s4")) {
			attachChild(sideOrder_4);
			registerTouchArea(sideOrder_4);
			Eating_Element_ArrayList.add(sideOrder_4);
			sideOrder_4.animate(new long[] { 100 }, new int[] { 26 });
		}
	}

	/**
	 * Mirrors sideOrder_icon, using codes "t1" to "t4" and frames 27 to 30.
	 */
	private void topping_icons() {

		topping_itemHolder = new AnimatedSprite(30, -500, 430, 344,
				decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(topping_itemHolder);
		item_Holder_ArrayList.add(topping_itemHolder);
		topping_itemHolder.animate(new long[] { 100 }, new int[] { 17 });
		// topping_1_icon
		topping_1_icon = new AnimatedSprite(85, 56, 90, 90, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					selected = "t1";
					topping_on_screen();
					next_arrow.setScale(1);
					topping_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
									210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		topping_itemHolder.attachChild(topping_1_icon);
		registerTouchArea(topping_1_icon);
		topping_1_icon.animate(new long[] { 100 }, new int[] { 27 });

		// topping_2_icon
		topping_2_icon = new AnimatedSprite(255, 56, 90, 90, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					selected = "t2";
					topping_on_screen();
					next_arrow.setScale(1);
					topping_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
									210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		topping_itemHolder.attachChild(topping_2_icon);
		registerTouchArea(topping_2_icon);
		topping_2_icon.animate(new long[] { 100 }, new int[] { 28 });

		// topping_3_icon
		topping_3_icon = new AnimatedSprite(85, 200, 90, 90, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					selected = "t3";
					topping_on_screen();
					next_arrow.setScale(1);
					topping_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
									210, 810));
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		topping_itemHolder.attachChild(topping_3_icon);
		registerTouchArea(topping_3_icon);
		topping_3_icon.animate(new long[] { 100 }, new int[] { 29 });

		// topping_4_icon
		topping_4_icon = new AnimatedSprite(255, 200, 90, 90, decorationRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

					register_all_btn();
					selected = "t4";
					topping_on_screen();
					next_arrow.setScale(1);
					topping_itemHolder.registerEntityModifier(new MoveYModifier(0.5f,
									210, 810));
					
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		topping_itemHolder.attachChild(topping_4_icon);
		registerTouchArea(topping_4_icon);
		topping_4_icon.animate(new long[] { 100 }, new int[] { 30 });

	}

	/**
	 * Same as sideOrder_on_Screen, but the sprites are 40 x 40 and start at (176, 600). With width
	 * 40, a touch at x 100 puts the left edge at 80.
	 */
	private void topping_on_screen() {

		AnimatedSprite topping_1 = new AnimatedSprite(176, 600, 40, 40,
				decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					if (this.collidesWith(basket)) {
						setVisible(false);
					}

				}
				return true;
			}

		};
		if (selected.equals("t1")) {
			attachChild(topping_1);
			registerTouchArea(topping_1);
			Eating_Element_ArrayList.add(topping_1);
			
			topping_1.animate(new long[] { 100 }, new int[] { 27 });
		}

		AnimatedSprite topping_2 = new AnimatedSprite(176, 600, 40, 40,
				decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					if (this.collidesWith(basket)) {
						setVisible(false);
					}

				}
				return true;
			}

		};
		if (selected.equals("t2")) {
			attachChild(topping_2);
			registerTouchArea(topping_2);
			Eating_Element_ArrayList.add(topping_2);
			topping_2.animate(new long[] { 100 }, new int[] { 28 });
		}

		AnimatedSprite topping_3 = new AnimatedSprite(176, 600, 40, 40,
				decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					if (this.collidesWith(basket)) {
						setVisible(false);
					}

				}
				return true;
			}

		};
		if (selected.equals("t3")) {
			attachChild(topping_3);
			registerTouchArea(topping_3);
			Eating_Element_ArrayList.add(topping_3);
			topping_3.animate(new long[] { 100 }, new int[] { 29 });
		}

		AnimatedSprite topping_4 = new AnimatedSprite(176, 600, 40, 40,
				decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					if (this.collidesWith(basket)) {
						setVisible(false);
					}
				}
				return true;
			}

		};
		if (selected.equals("t4")) {
			attachChild(topping_4);
			registerTouchArea(topping_4);
			Eating_Element_ArrayList.add(topping_4);
			topping_4.animate(new long[] { 100 }, new int[] { 30 });
		}
	}

	/**
	 * End buttons replace the category row at y 65. Save, share, eat and more bounce in from x
	 * -200 to 1, 120, 240 and 360 with no delay. Each shows a pressed frame on down and its normal
	 * frame on up. Its real action runs in a 0.5 s TimerHandler that unregisters itself, so it
	 * fires once per press.
	 */
	private void eating_sprites() {
		save_btn=new  AnimatedSprite(-200, 65, 125, 86, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					save_btn.animate(new long[] {1}, new int[] {16});
					// capture_image runs from the scene's update handler 0.5 s after the press,
					// not inside the touch callback.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {				
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							capture_image();
						}
					}));
					
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					}
					
				}
				// Up restores the normal frame. The timer queued on down still runs.
				if(pSceneTouchEvent.isActionUp()){
					save_btn.animate(new long[] {1}, new int[] {15});
					
				}
		
				return true;
			}
		};
		attachChild(save_btn);
		registerTouchArea(save_btn);
		save_btn.registerEntityModifier(new MoveXModifier(1.0f, -200, 1, EaseBounceInOut.getInstance()));
		save_btn.animate(new long[] {1}, new int[] {15});
		save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
		
		
		mail_btn=new  AnimatedSprite(-200, 65, 125, 86, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					mail_btn.animate(new long[] {1}, new int[] {12});
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {				
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
					
							   // Uses the same path that capture_image writes to, so the chooser
							   // offers the last picture the save button stored.
							   File file = new File(Environment.getExternalStorageDirectory()
						                + "/"+"Fondue Maker - Kids Game"+"/"
						                + "Fondue.png");
						   // ACTION_SEND carries a file Uri in EXTRA_STREAM with type image/png.
						   // createChooser lets the user pick the receiving app.
						   Intent sendIntent = new Intent();
						   sendIntent.setAction("android.intent.action.SEND");

						   sendIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
						   sendIntent.setType("image/png");
						 
						   ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
						 
						}
					}));
				
				}
				if(pSceneTouchEvent.isActionUp()){
					mail_btn.animate(new long[] {1}, new int[] {11});
				}
				return true;
			}
		};
		attachChild(mail_btn);
		registerTouchArea(mail_btn);
		mail_btn.animate(new long[] {1}, new int[] {11});
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 120, EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
		
		eating_btn=new  AnimatedSprite(-200, 65, 125, 86, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					eating_btn.animate(new long[] {1}, new int[] {10});
					// Runs once: the button's touch area is removed at the press.
					unregisterTouchArea(eating_btn);
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {				
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							// All four end buttons are moved to (-1000, -1000), off-screen.
							eatCount=1;
							 unregisterTouchArea(eating_btn);
							// The eating capture is taken while the placed items are still
							// visible; its success callback hides them afterwards.
							capture_image_Eating();
							ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
							save_btn.setPosition(-1000, -1000);
							mail_btn.setPosition(-1000, -1000);
							eating_btn.setPosition(-1000, -1000);
							more_btn.setPosition(-1000, -1000);
							
						}
					}));
				}
				if(pSceneTouchEvent.isActionUp()){
					eating_btn.animate(new long[] {1}, new int[] {9});
				}
			
				return true;
			}
		};
		attachChild(eating_btn);
		registerTouchArea(eating_btn);
		eating_btn.animate(new long[] {1}, new int[] {9});
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 240, EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
		
		
		more_btn=new  AnimatedSprite(-200, 65, 125, 86, decorationRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					more_btn.animate(new long[] {1}, new int[] {14});
					// The store link is also deferred 0.5 s after the press and runs once per
					// press.
					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {				
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							try {
								// Tries the store app's list of the developer's apps first. When
								// no activity handles it, the developer page opens on the web.
								ResMgr().activity.startActivity(new Intent("android.intent.action.VIEW",
										Uri.parse("market://search?q=pub:Sample+Studio")));
							} catch (ActivityNotFoundException e) {
								ResMgr().activity.startActivity(new Intent("android.intent.action.VIEW",
										Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
							}
						}
					}));
				
				}
				if(pSceneTouchEvent.isActionUp()){
					more_btn.animate(new long[] {1}, new int[] {13});
				}
				return true;
			}
		};
		attachChild(more_btn);
		more_btn.animate(new long[] {1}, new int[] {13});
		registerTouchArea(more_btn);
		more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 360, EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f), new ScaleModifier(0.5f, 0.9f, 1f))));
	}
	
	
	/*****************************************
	 * capture_image_Eating
	 ******************************************/
	public void capture_image_Eating() {
			// The capture starts at (0, 0) and spans the full display width but only 1/1.3 of its
			// height. For example, an 800-pixel-tall display gives (int)(800 / 1.3) = 615 rows.
			DisplayMetrics dm = new DisplayMetrics();
			ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenHeight = (int) (dm.heightPixels / 1.300f);
			int screenWidth = dm.widthPixels;
	
			Debug.e("screenHeight" + screenHeight);
			Debug.e("screenWidth" + screenWidth);
			ScreenCapture snapShot = new ScreenCapture();
			// mkdir creates only this last folder under the external storage root. The capture
			// writes image_to_eat.png into it.
			File eatingFolder = new File(Environment.getExternalStorageDirectory() + "/EatingFolder");
			if (!eatingFolder.exists()) {
				eatingFolder.mkdir();
	
			}
			// ScreenCapture is an entity that grabs pixels while it is drawn, so it must be
			// attached to take its shot. Each call attaches a new one.
			attachChild(snapShot);
			snapShot.capture(0, 0, screenWidth, screenHeight,eatingFolder.getAbsolutePath() + "/image_to_eat.png", new ScreenCapture.IScreenCaptureCallback() {
	
				@Override
				public void onScreenCaptured(String pFilePath) {
					
					// On success, every listed plate item is hidden and control passes to the
					// activity's show_eating_xml.
					for(int i =0;i<Eating_Element_ArrayList.size();i++){
						Eating_Element_ArrayList.get(i).setVisible(false);
					}
					
				
					
					ResourceManager.getInstance().activity.show_eating_xml();
				}
	
				@Override
				public void onScreenCaptureFailed(String pFilePath, Exception pException) {
					// On failure, only a toast appears; the plate items stay visible.
					ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
				}
			});
		}
	/*****************************************
	 * capture_image
	 ******************************************/
	public void capture_image() {
		// Unlike the eating capture, this one takes the full display height.
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		// Saves into a folder at the external storage root. The share button reads the same
		// Fondue.png path.
		File saveFolder = new File(Environment.getExternalStorageDirectory() + "/Fondue Maker - Kids Game");
		if (!saveFolder.exists()) {
			saveFolder.mkdir();

		}
		attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight,saveFolder.getAbsolutePath() + "/Fondue.png", new ScreenCapture.IScreenCaptureCallback() {

			@Override
			public void onScreenCaptured(String pFilePath) {
				
				
			
				ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in Fondue Maker - Kids Game Directory");
			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
			}
		});
	}
	

	/**
	 * Only "plateAnim" builds anything: a 348 x 158 plate at (70, 570) showing frame 22. Any other
	 * name leaves the scene unchanged.
	 */
	private void Animation(String animName) {
		if (animName.equals("plateAnim")) {
			plate_AnimatedSprite = new AnimatedSprite(70, 570, 348, 158,
					decorationRegion, ResourceManager.getInstance().vbom);
			attachChild(plate_AnimatedSprite);
			plate_AnimatedSprite
					.animate(new long[] { 200 }, new int[] { 22 });
		}
	}
	
	// dialog
		
		public void appearDialog() {
			
			// Opens the dialog by registering its three areas and showing the full-screen
			// backdrop. The panel then pops from scale 0 to 1 while spinning 720 degrees in 0.4 s.
			// clearEntityModifiers runs first, so a repeated call restarts the pop.
			registerTouchArea(transImg);
			registerTouchArea(noButton);
			registerTouchArea(yesButton);
			transImg.setScale(1.0f);
			dialog.clearEntityModifiers();
			dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1.0f), new RotationModifier(0.4f, 0, 720)));
			// Front to back tests later-registered areas first, so the yes and no buttons get
			// touches before the backdrop. The backdrop then swallows touches meant for the game
			// items beneath it.
			setOnAreaTouchTraversalFrontToBack();

			// Hides the activity's image view while the dialog is open.
			ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);

		}

		/**
		 * Builds the dialog once on the HUD at scale 0. transImg is a full-screen backdrop that
		 * consumes every touch once registered. The panel and its two buttons are its children, so
		 * scaling transImg also hides or shows them.
		 */
		private void dialog() {
			transImg = new AnimatedSprite(0.0f, 0.0f, 480.f, 800.0f, dialogueRegion,
					ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						return true;
					}
					return true;
				}
			};
			ResourceManager.getInstance().activity.hud.attachChild(transImg);
			transImg.animate(new long[] { 1 }, new int[] { 4 });
			transImg.setScale(0.0f);

			dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
			transImg.attachChild(dialog);
			dialog.animate(new long[] { 1 }, new int[] { 1 });
			dialog.setScale(0.0f);

			yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {

						// Detaching is deferred to the next engine update, so the HUD is not
						// changed while this touch is still being handled.
						ResMgr().engine.runOnUpdateThread(new Runnable() {

							@Override
							public void run() {

								ResMgr().activity.hud.detachChildren();
							}
						});

						// The image view is hidden only if the activity has one.
						if (ResMgr().activity.img != null) {
							ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
						}
						SceneManager.getInstance().createMenuScene();
					}
					return true;

				}

			};
			dialog.attachChild(yesButton);
			yesButton.animate(new long[] { 1 }, new int[] { 3 });

			noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						// Ends the whole process at once; no scene or activity cleanup runs first.
						System.exit(0);
					}
					return true;
				}
			};
			dialog.attachChild(noButton);
			noButton.animate(new long[] { 1 }, new int[] { 0 });

		}


	
}
