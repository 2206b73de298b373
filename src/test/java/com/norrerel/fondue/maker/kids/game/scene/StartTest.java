package com.norrerel.fondue.maker.kids.game.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void splashThenMenuAfterFourSecondsWithThemePlaying() {
		startGame();
		assertTrue(scenes().getCurrentScene() instanceof SplashScene);
		assertSame(scenes().getCurrentScene(), game.getEngine().getScene());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(SoundClass.getInstance().theme_music.isLooping());
		advance(3.5f);
		assertTrue(scenes().getCurrentScene() instanceof SplashScene);
		advance(0.6f);
		assertSame(scenes().getMenuSceneInstance(), scenes().getCurrentScene());
		assertSame(scenes().getCurrentScene(), game.getEngine().getScene());
	}

	@Test
	public void mutedThemeStaysSilent() {
		setSoundInfo(1);
		startGame();
		advance(4.1f);
		assertSame(scenes().getMenuSceneInstance(), scenes().getCurrentScene());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
	}
}
