/*
 * Checks the menu's start and sound buttons, and the back-key dialogs that Game.onKeyDown opens on
 * the update thread for each scene. The sound state lives in soundInfo in the game's preferences
 * (1 muted, 2 on). A second toMenu starts a new activity over the same preferences, so the saved
 * state shows in the fresh menu.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;

import org.junit.Test;

public class MenuTest extends GameTestBase {

	private void back() {
		// onKeyDown posts the dialog to the update thread, so the 0.5 s wait lets it run before
		// the checks.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		advance(0.5f);
	}

	@Test
	public void startButtonOpensTheFlavoursOneSecondLater() {
		MenuScene menu = toMenu();
		tap(245, 595);
		// Start shows tile 3 and the next sound at once. The scene switches between 0.9 and 1.1 s.
		assertEquals(3, menu.start_btn.getCurrentTileIndex());
		assertTrue(SoundClass.getInstance().next.isPlaying());
		advance(0.9f);
		assertSame(menu, scenes().getCurrentScene());
		advance(0.2f);
		assertSame(scenes().getSelectFlavorSceneInstance(), scenes().getCurrentScene());
	}

	@Test
	public void soundToggleIsSavedAndShownByTheNextMenu() {
		MenuScene menu = toMenu();
		// The first tap mutes and stores 1, and the second stores 2 and plays the music again. The
		// third tap leaves 1 saved for the restart.
		tap(55, 745);
		assertEquals(1, game.getSharedPreferences().getInt("soundInfo", 0));
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());
		tap(55, 745);
		assertEquals(2, game.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_on.isVisible());
		assertFalse(menu.sound_off.isVisible());
		tap(55, 745);

		MenuScene restarted = toMenu();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(restarted.sound_off.isVisible());
		assertFalse(restarted.sound_on.isVisible());
		// From muted, a tap turns sound on and stores 2.
		tap(55, 745);
		assertEquals(2, game.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(restarted.sound_on.isVisible());
	}

	@Test
	public void mutedGamePlaysNoEffectSound() {
		// Stored before the start, so the theme never starts and the flavour tap plays no effect
		// sound.
		setSoundInfo(1);
		toFlavours();
		tap(FLAVOUR_X[0], FLAVOUR_Y[0]);
		SoundClass sounds = SoundClass.getInstance();
		assertFalse(sounds.next.isPlaying() || sounds.click_option_sound.isPlaying() || sounds.theme_music.isPlaying());
	}

	@Test
	public void backKeyOpensEachScenesDialogAndNoClosesIt() {
		MenuScene menu = toMenu();
		back();
		assertEquals(1, menu.dialog.getScaleX(), 0);
		// (332, 495) is the dialog's no button. It folds the dim layer to scale 0, and the start
		// button works again afterwards.
		tap(332, 495);
		assertEquals(0, menu.transImg.getScaleX(), 0);
		tap(245, 595);
		assertEquals(3, menu.start_btn.getCurrentTileIndex());

		advance(3.7f);
		SelectFlavour flavours = scenes().getSelectFlavorSceneInstance();
		back();
		assertEquals(1, flavours.transImg.getScaleX(), 0);
		// While the flavour dialog is open, flavour taps are ignored and count_flavor stays 0.
		tap(FLAVOUR_X[0], FLAVOUR_Y[0]);
		assertEquals(0, flavours.count_flavor);
		tap(332, 495);
		assertEquals(0, flavours.transImg.getScaleX(), 0);
		tap(FLAVOUR_X[0], FLAVOUR_Y[0]);
		assertEquals(1, flavours.count_flavor);
		tap(350, 742);

		BakingOnFryPanScene pan = scenes().getBakingOnFryPanSceneInstance();
		back();
		assertEquals(1, pan.dialog.getScaleX(), 0);
		tap(332, 495);
		assertEquals(0, pan.transImg.getScaleX(), 0);
	}

	@Test
	public void backKeyOnDecoratingAsksToPlayAgainAndYesBuildsTheMenu() {
		DippingFruitInFlavorScene dipping = toDipping(2);
		back();
		assertEquals(1, dipping.dialog.getScaleX(), 0);
		tap(332, 495);
		assertEquals(0, dipping.transImg.getScaleX(), 0);
		DecoratingScene decorating = dipToDecorating(4, 0, 8);
		back();
		assertEquals(1, decorating.dialog.getScaleX(), 0);
		// On decorating, the dialog shows tile 1, the play-again choice, and no eating picture has
		// been made.
		assertEquals(1, decorating.dialog.getCurrentTileIndex());
		assertNull(game.img);
		// (152, 495) is yes. Within 0.1 s the menu is current and the HUD is emptied.
		tap(152, 495);
		advance(0.1f);
		assertSame(scenes().getMenuSceneInstance(), scenes().getCurrentScene());
		assertEquals(0, ResourceManager.getInstance().activity.hud.getChildCount());
	}
}
