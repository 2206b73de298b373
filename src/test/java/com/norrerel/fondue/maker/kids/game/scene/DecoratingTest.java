/*
 * Checks the decorating scene. The category buttons along y 113 slide item holders in from y 810
 * and back, and a choice changes the background, plate or other tiles. Side orders and toppings
 * join Eating_Element_ArrayList after the three fruits and can be dragged until the next arrow
 * fixes them and brings the end buttons.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class DecoratingTest extends GameTestBase {

	/**
	 * The two moves, first to the midpoint and then to the end, let move handling follow the
	 * finger before the release.
	 */
	private void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	@Test
	public void categoriesChangeTheTilesAndPlaceDraggableItems() {
		DecoratingScene decorating = toDecorating(1, 2, 5, 7);
		// The first category opens the background holder to y 210. The plate category then stays
		// shut at y 810 while that holder is open.
		tap(63, 113);
		advance(0.6f);
		assertEquals(210, decorating.bg_itemHolder.getY(), 0);
		tap(182, 113);
		advance(0.6f);
		assertEquals(810, decorating.plate_itemHolder.getY(), 0);
		// Picking background 2 sets the tile at once, and the holder closes within 0.6 s.
		tap(325, 301);
		assertEquals(2, decorating.Bg.getCurrentTileIndex());
		advance(0.6f);
		assertEquals(810, decorating.bg_itemHolder.getY(), 0);

		tap(182, 113);
		advance(0.6f);
		tap(340, 323);
		assertEquals(20, ((AnimatedSprite) decorating.getChildByIndex(1)).getCurrentTileIndex());
		advance(0.6f);

		// The arrow stays hidden until a side order is added.
		assertEquals(0, decorating.next_arrow.getScaleX(), 0);
		tap(302, 113);
		advance(0.6f);
		tap(165, 311);
		assertEquals(1, decorating.next_arrow.getScaleX(), 0);
		// The side order comes after the three fruits, at index 3.
		Sprite sideOrder = decorating.Eating_Element_ArrayList.get(3);
		assertEquals(23, ((AnimatedSprite) sideOrder).getCurrentTileIndex());
		advance(0.6f);
		// The dragged item ends 55 left of and 45 above the finger: (245, 455) for a release at
		// (300, 500).
		drag(231, 655, 300, 500);
		assertEquals(245, sideOrder.getX(), 0);
		assertEquals(455, sideOrder.getY(), 0);
		assertTrue(sideOrder.isVisible());
		// Dropping it at (46, 746) hides it.
		drag(300, 500, 46, 746);
		assertFalse(sideOrder.isVisible());

		tap(422, 113);
		advance(0.6f);
		tap(160, 311);
		Sprite topping = decorating.Eating_Element_ArrayList.get(4);
		assertEquals(27, ((AnimatedSprite) topping).getCurrentTileIndex());
		assertTrue(topping.isVisible());
	}

	@Test
	public void nextArrowFixesTheItemsAndBringsTheEndButtons() {
		// With no side order, the topping is at index 3.
		DecoratingScene decorating = toDecorating(2, 0, 1, 2);
		tap(422, 113);
		advance(0.6f);
		tap(160, 311);
		advance(0.6f);
		Sprite topping = decorating.Eating_Element_ArrayList.get(3);
		// The arrow closes the open holder, lowers the category buttons to 810 and hides the
		// basket.
		tap(350, 716);
		assertEquals(810, decorating.topping_itemHolder.getY(), 0);
		assertEquals(810, decorating.bg_btn.getY(), 0);
		assertFalse(decorating.basket.isVisible());
		drag(196, 620, 300, 300);
		// After the arrow, a drag no longer moves the topping.
		assertEquals(176, topping.getX(), 0);
		advance(2);
		float[] buttonX = { decorating.save_btn.getX(), decorating.mail_btn.getX(), decorating.eating_btn.getX(),
				decorating.more_btn.getX() };
		assertEquals("[1.0, 120.0, 240.0, 360.0]", java.util.Arrays.toString(buttonX));
	}
}
