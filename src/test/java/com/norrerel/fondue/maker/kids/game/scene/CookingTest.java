/*
 * Drives the flavour, pan and dipping scenes through the GameTestBase helpers, tapping at 480x800
 * camera coordinates and advancing main-looper time. The tests check scene changes, sprite
 * positions, tiles and sounds. Each test starts a fresh game from the splash. Waits are counted
 * from the last helper step, so the timings depend on the helpers' fixed tap sequence.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager.SceneType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class CookingTest extends GameTestBase {

	@Test
	public void pickingAFlavourMovesTheTickAndShowsTheArrowToThePan() {
		SelectFlavour flavours = toFlavours();
		// Tapping the arrow spot before any flavour is picked must keep the flavour scene, with
		// the arrow still at scale 0.
		tap(350, 742);
		assertSame(flavours, scenes().getCurrentScene());
		assertEquals(0, flavours.next_arrow.getScaleX(), 0);
		assertEquals(SceneType.SCENE_SELECTFLAVOR, scenes().getCurSceneType());

		// The tick position expected for flavours 1 to 3, in the same order as the FLAVOUR_X and
		// FLAVOUR_Y taps.
		float[][] ticks = { { 80, 170 }, { 275, 170 }, { 165, 410 } };
		for (int flavour = 1; flavour <= 3; flavour++) {
			tap(FLAVOUR_X[flavour - 1], FLAVOUR_Y[flavour - 1]);
			// After each pick, count_flavor holds the flavour just tapped, the tick moves, the
			// arrow grows to scale 1 and the click sound plays.
			assertEquals(flavour, flavours.count_flavor);
			assertEquals(ticks[flavour - 1][0], flavours.tick.getX(), 0);
			assertEquals(ticks[flavour - 1][1], flavours.tick.getY(), 0);
			assertEquals(1, flavours.next_arrow.getScaleX(), 0);
			assertTrue(SoundClass.getInstance().click_option_sound.isPlaying());
		}
		// Flavour 3 was picked last, so only the white chocolate sprites are attached to the pan.
		// The caramel and chocolate ones have no parent.
		tap(350, 742);
		BakingOnFryPanScene pan = scenes().getBakingOnFryPanSceneInstance();
		assertSame(pan, scenes().getCurrentScene());
		assertSame(pan, pan.white_chocolate_in_pan.getParent());
		assertEquals(SceneType.baking_on_fry_pan, scenes().getCurSceneType());
		assertSame(pan, pan.white_chocolate_in_pan_final.getParent());
		assertNull(pan.caramal_in_pan.getParent());
		assertNull(pan.chocolate_in_pan_final.getParent());
	}

	@Test
	public void cookingMilkThenCreamThenTheFlavourLeadsToTheDipping() {
		BakingOnFryPanScene pan = toPan(1);
		// The cream is tapped before the stove is lit. The unchanged bottle and packet positions
		// checked below show this does nothing.
		tap(296, 215);
		// The flame is taken as the pan's second child.
		AnimatedSprite flame = (AnimatedSprite) pan.getChildByIndex(1);
		tap(235, 670);
		assertTrue(flame.isVisible());
		assertTrue(SoundClass.getInstance().fireSound.isPlaying());
		assertTrue(SoundClass.getInstance().fireSound.isLooping());
		// After 2 s, eight samples 0.05 s apart must show only flame tiles 8 and 9.
		advance(2);
		Set<Integer> flameTiles = new HashSet<Integer>();
		for (int i = 0; i < 8; i++) {
			advance(0.05f);
			flameTiles.add(flame.getCurrentTileIndex());
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(8, 9)), flameTiles);
		assertEquals(120, pan.milkPacket.getX(), 0);
		assertEquals(250, pan.creamBottle.getX(), 0);

		// A cream tap before the milk is poured also leaves the bottle at x 250.
		tap(296, 215);
		assertEquals(250, pan.creamBottle.getX(), 0);
		// The milk tilts to -120 degrees within 2.1 s with the water sound. After 4.1 s more, the
		// milk in the pan is fully opaque and the packet is hidden.
		tap(173, 205);
		advance(2.1f);
		assertEquals(-120, pan.milkPacket.getRotation(), 0);
		assertTrue(SoundClass.getInstance().waterSound.isPlaying());
		advance(4.1f);
		assertEquals(1, pan.milk_in_pan.getAlpha(), 0);
		assertFalse(pan.milkPacket.isVisible());

		tap(296, 215);
		advance(2.1f);
		assertFalse(pan.creamBottle.isVisible());
		// 2.1 + 3.8 = 5.9 s after the cream tap, the arrow is still at scale 0, so this tap keeps
		// the pan. At 6.2 s it is shown.
		advance(3.8f);
		tap(350, 742);
		assertSame(pan, scenes().getCurrentScene());
		assertEquals(0, pan.next_arrow.getScaleX(), 0);
		advance(0.3f);
		assertEquals(1, pan.next_arrow.getScaleX(), 0);
		// Flavour 1 was picked, so the caramel final layer is fading in.
		assertTrue(pan.caramal_in_pan_final.getAlpha() > 0.7f);
		// Leaving the pan stops the looping fire sound.
		tap(350, 742);
		assertSame(scenes().getDippingFruitInFlavorSceneInstance(), scenes().getCurrentScene());
		assertFalse(SoundClass.getInstance().fireSound.isPlaying());
		assertEquals(SceneType.dipping_fruit, scenes().getCurSceneType());
	}

	@Test
	public void eachPickedFruitGoesOnTheNextSpoonInPickOrder() {
		DippingFruitInFlavorScene dipping = toDipping(3);
		// The sixth child holds the coating tile, which for flavour 3 lies in 25 to 36.
		int coating = ((AnimatedSprite) dipping.getChildByIndex(5)).getCurrentTileIndex();
		assertTrue(coating >= 25 && coating <= 36);
		// Right after arrival, the holder button does nothing and the holder stays off screen at y
		// 810. After 3.1 s, it slides the holder to y 95 on the HUD.
		tap(222, 99);
		assertEquals(810, dipping.item_holder.getY(), 0);
		advance(3.1f);
		tap(222, 99);
		advance(0.6f);
		assertEquals(95, dipping.item_holder.getY(), 0);
		assertSame(ResourceManager.getInstance().activity.hud, dipping.item_holder.getParent());
		// Grid spot (234, 427) is fruit 4. Picking it sends the holder back down and puts the
		// fruit on spoon 1, shown as tile 41.
		tap(234, 427);
		assertEquals(810, dipping.item_holder.getY(), 0);
		advance(0.6f);
		assertEquals(300, dipping.spoon_1.getX(), 0);
		assertEquals(500, dipping.spoon_2.getX(), 0);
		assertEquals(41, ((AnimatedSprite) dipping.spoon_1.getChildByIndex(0)).getCurrentTileIndex());
		// While spoon 1 is not parked, the holder button cannot reopen the holder.
		tap(222, 99);
		advance(0.6f);
		assertEquals(810, dipping.item_holder.getY(), 0);

		// Tapping the parking spot moves spoon 1 down to y 460, so dip(0) then fills spoon 2 with
		// tile 37.
		tap(408, 251);
		assertEquals(460, dipping.spoon_1.getY(), 0);
		dip(0);
		assertEquals(37, ((AnimatedSprite) dipping.spoon_2.getChildByIndex(0)).getCurrentTileIndex());
		assertEquals(0, dipping.next_arrow.getScaleX(), 0);
		dip(8);
		// The picks are kept as strings in pick order. The arrow appears only once all three
		// spoons are filled.
		assertEquals(Arrays.asList("4", "0", "8"), dipping.fruit);
		assertEquals(1, dipping.next_arrow.getScaleX(), 0);
		tap(350, 742);
		DecoratingScene decorating = scenes().getDecoratingInsatnce();
		assertSame(decorating, scenes().getCurrentScene());
		int[] picked = { 4, 0, 8 };
		for (int i = 0; i < 3; i++) {
			Sprite fruit = decorating.Eating_Element_ArrayList.get(i);
			// The decorating scene takes the first three eating elements from WhiteChocolateRegion
			// in pick order: regions 4, 0 and 8.
			assertSame(ResourceManager.getInstance().WhiteChocolateRegion[picked[i]], fruit.getTextureRegion());
			assertSame(decorating, fruit.getParent());
		}
	}
}
