/*
 * Checks game start-up through the inherited startGame, scenes and advance helpers. The splash
 * scene opens with the theme music playing and looping, and it gives way to the menu between 3.5
 * and 4.1 seconds. Each public SoundClass field and six sprite-sheet packs load with all their
 * tiles, and an unknown pack raises IllegalStateException. With sound info 1 the theme stays off.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager.SceneType;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class StartTest extends GameTestBase {

	@Test
	public void splashThenMenuAfterFourSecondsWithThemePlaying() {
		startGame();
		assertTrue(scenes().getCurrentScene() instanceof SplashScene);
		// The scene manager's current scene must also be the one set on the engine.
		assertSame(scenes().getCurrentScene(), game.getEngine().getScene());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(SoundClass.getInstance().theme_music.isLooping());
		// Advancing 3.5 seconds and then 0.6 more, 4.1 in all, brackets the switch to the menu.
		advance(3.5f);
		assertTrue(scenes().getCurrentScene() instanceof SplashScene);
		advance(0.6f);
		assertSame(scenes().getMenuSceneInstance(), scenes().getCurrentScene());
		assertSame(scenes().getCurrentScene(), game.getEngine().getScene());
		assertEquals(SceneType.SCENE_MENU, scenes().getCurSceneType());
	}

	@Test
	public void everyNamedAssetLoads() throws Exception {
		startGame();
		for (java.lang.reflect.Field sound : SoundClass.class.getFields()) {
			// A null field fails with its own name as the message.
			assertNotNull(sound.getName(), sound.get(SoundClass.getInstance()));
		}
		// Each row is a folder, a sheet file and a tile count, which is parsed and passed to
		// getAnimatedRegion; the dipping sheet, for example, must give 54 tiles.
		String[][] packs = { { "dialogue/", "dialog.xml", "5" }, { "scene_MenuScene/", "menuScene_tp.xml", "6" },
				{ "scene_SelectFlavor/", "selectFlavour_tp.xml", "8" }, { "scene_BakingOnFryPan/", "BakingOnFryPan_tp.xml", "21" },
				{ "scene_DippingFruitInFlavor/", "DippingFruitInFlavor_tp.xml", "54" }, { "scene_Decoration/", "Decorating_tp.xml", "31" } };
		ResourceManager resources = ResourceManager.getInstance();
		for (String[] pack : packs) {
			TiledTextureRegion region = resources.getAnimatedRegion("gfx/" + pack[0], pack[1], new int[1], Integer.parseInt(pack[2]));
			for (int tile = 0; tile < region.getTileCount(); tile++) {
				assertNotNull(pack[1] + " " + tile, region.getTextureRegion(tile));
			}
		}
		resources.loadDecorationResources();
		for (TextureRegion[] fruits : new TextureRegion[][] { resources.charamalFruitRegion, resources.chocolateFruitRegion,
				resources.WhiteChocolateRegion }) {
			// Only non-null entries are counted, so each array needs exactly 9 regions set,
			// whatever its length.
			assertEquals(9, Arrays.asList(fruits).stream().filter(fruit -> fruit != null).count());
		}
	}

	@Test(expected = IllegalStateException.class)
	public void missingPackIsAnError() {
		startGame();
		ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "missing.xml", new int[1], 5);
	}

	@Test
	public void mutedThemeStaysSilent() {
		// This is set before startGame, so the value is in place when the game starts.
		setSoundInfo(1);
		startGame();
		advance(4.1f);
		assertSame(scenes().getMenuSceneInstance(), scenes().getCurrentScene());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
	}
}
