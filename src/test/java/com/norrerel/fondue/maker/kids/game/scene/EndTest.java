/*
 * Checks the four end buttons of the decorating scene: save, share, eat and more games. NATIVE
 * graphics mode gives real bitmap pixels, so the saved screenshot and the bitten picture can be
 * measured. Each test first reaches the buttons through toEndButtons, then taps at y 108 and reads
 * the toasts, started intents and files on external storage.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.norrerel.fondue.maker.kids.game.manager.SceneManager.SceneType;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EndTest extends GameTestBase {

	/**
	 * The store page that more games opens when no app handles the market search.
	 */
	private static final String WEB = "https://play.google.com/store/apps/developer?id=Sample+Studio";

	/**
	 * Adds one side order so that the arrow can be shown, then taps it. Waiting 2 s lets the end
	 * buttons slide in.
	 */
	private DecoratingScene toEndButtons() {
		DecoratingScene decorating = toDecorating(1, 3, 4, 5);
		tap(302, 113);
		advance(0.6f);
		tap(165, 311);
		advance(0.6f);
		tap(350, 716);
		advance(2);
		return decorating;
	}

	@Test
	public void saveCapturesTheScreenAndSaysWhere() {
		toEndButtons();
		tap(63, 108);
		assertTrue(SoundClass.getInstance().camera_sound.isPlaying());
		File picture = new File(Environment.getExternalStorageDirectory(), "Fondue Maker - Kids Game/Fondue.png");
		advance(0.4f);
		// The file does not exist yet 0.4 s after the tap, but does by 0.6 s. It has the display's
		// pixel size and is followed by the saved toast.
		assertFalse(picture.exists());
		advance(0.2f);
		DisplayMetrics metrics = game.getResources().getDisplayMetrics();
		Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
		assertEquals(metrics.widthPixels, saved.getWidth());
		assertEquals(metrics.heightPixels, saved.getHeight());
		assertEquals("Image Save in SD Card in Fondue Maker - Kids Game Directory", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveThatCannotWriteSaysImageNotCapture() throws Exception {
		toEndButtons();
		// A plain file with the folder's name makes the save fail, and the failure toast appears
		// instead.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Fondue Maker - Kids Game").createNewFile());
		tap(63, 108);
		advance(0.6f);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareStartsAChooserForThePicture() {
		toEndButtons();
		tap(182, 108);
		advance(0.6f);
		// Sharing sends the saved PNG through a chooser titled Picture Share, as an ACTION_SEND
		// stream with a file Uri.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Picture Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Fondue Maker - Kids Game/Fondue.png")),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void eatShowsThePictureAndEachTouchBitesIt() {
		DecoratingScene decorating = toEndButtons();
		// Before the eat button is used, img is null, so this call must do nothing.
		game.setVisibleInvisibleToImageView(View.INVISIBLE);
		assertNull(game.img);
		tap(302, 108);
		advance(0.6f);
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		// Eating moves the eat button off to x -1000, hides the side order and shows the picture.
		assertEquals(-1000, decorating.eating_btn.getX(), 0);
		assertFalse(decorating.Eating_Element_ArrayList.get(3).isVisible());
		assertEquals(View.VISIBLE, game.img.getVisibility());
		Bitmap picture = ((BitmapDrawable) game.img.getDrawable()).getBitmap();
		DisplayMetrics metrics = game.getResources().getDisplayMetrics();
		// The picture's height is the display height divided by 1.3, truncated: 800 px would give
		// 615.
		assertEquals((int) (metrics.heightPixels / 1.3f), picture.getHeight());
		assertNotNull(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/EatingFolder/image_to_eat.png"));

		int[] origin = new int[2];
		game.img.getLocationInWindow(origin);
		int x = picture.getWidth() / 2, y = picture.getHeight() / 2;
		assertEquals(Color.WHITE, picture.getPixel(x, y));
		// The +0.5 aims at the middle of pixel (x, y), and touch maps camera units back to pixels.
		tap((x + 0.5f) * 480f / game.img.getWidth(), (y + 0.5f) * 800f / game.img.getHeight());
		assertEquals(Color.TRANSPARENT, picture.getPixel(x, y));
		// A bite clears a radius of 40 px. A pixel 20 px from the centre becomes transparent, and
		// one 60 px away stays white.
		assertEquals(Color.TRANSPARENT, picture.getPixel(x + 20, y));
		assertEquals(Color.WHITE, picture.getPixel(x + 60, y));
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());

		game.setVisibleInvisibleToImageView(View.INVISIBLE);
		assertEquals(View.INVISIBLE, game.img.getVisibility());
	}

	@Test
	public void moreGamesOpensTheMarketOrElseTheWeb() {
		toEndButtons();
		// The first tap opens a market search for the publisher and leaves the decorating scene
		// current.
		tap(422, 108);
		advance(0.6f);
		Uri market = shadowOf(game).getNextStartedActivity().getData();
		assertEquals("market", market.getScheme());
		assertEquals("search", market.getHost());
		assertEquals("pub:Sample Studio", market.getQueryParameter("q"));
		assertEquals(SceneType.SCENE_DECORATING, scenes().getCurSceneType());

		// With activity checks on, a start fails unless an app resolves the intent. Only a browser
		// for the web page is registered, so the second tap falls back to the web address.
		shadowOf(game.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
		tap(422, 108);
		advance(0.6f);
		assertEquals(Uri.parse(WEB), shadowOf(game).getNextStartedActivity().getData());
	}
}
