package com.norrerel.fondue.maker.kids.game.scene;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norrerel.fondue.maker.kids.game.Game;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts Game as its users do and drives it with touches in camera coordinates and game time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	static final float[] FLAVOUR_X = { 150, 345, 235 };
	static final float[] FLAVOUR_Y = { 280, 280, 520 };

	protected Game game;

	protected Game startGame() {
		game = Robolectric.buildActivity(Game.class).setup().get();
		advance(0.1f);
		return game;
	}

	protected void setSoundInfo(int value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("FondueMaker", 0).edit().putInt("soundInfo", value).commit();
	}

	protected void advance(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected MenuScene toMenu() {
		startGame();
		advance(4.1f);
		return scenes().getMenuSceneInstance();
	}

	/** From the menu's start button to the flavour screen, with its holder slid in. */
	protected SelectFlavour toFlavours() {
		toMenu();
		tap(245, 595);
		advance(3.7f);
		return scenes().getSelectFlavorSceneInstance();
	}

	/** Picks flavour 1, 2 or 3 and follows the arrow to the pan. */
	protected BakingOnFryPanScene toPan(int flavour) {
		toFlavours();
		tap(FLAVOUR_X[flavour - 1], FLAVOUR_Y[flavour - 1]);
		tap(350, 742);
		return scenes().getBakingOnFryPanSceneInstance();
	}

	/** Stove, milk, cream, then the arrow to the dipping screen once it shows. */
	protected DippingFruitInFlavorScene toDipping(int flavour) {
		toPan(flavour);
		tap(235, 670);
		advance(2);
		tap(173, 205);
		advance(6.2f);
		tap(296, 215);
		advance(6.2f);
		tap(350, 742);
		return scenes().getDippingFruitInFlavorSceneInstance();
	}

	/** Puts one fruit (grid index 0 to 8) on the next spoon and parks that spoon. */
	protected void dip(int fruit) {
		tap(222, 99);
		advance(0.6f);
		tap(109 + (fruit % 3) * 127.5f, 237 + (fruit / 3) * 170);
		advance(0.6f);
		tap(408, 251);
	}

	/** Cooks the flavour, dips the three fruits and follows the arrow to the decorating screen. */
	protected DecoratingScene toDecorating(int flavour, int... fruits) {
		toDipping(flavour);
		return dipToDecorating(fruits);
	}

	protected DecoratingScene dipToDecorating(int... fruits) {
		advance(3.1f);
		for (int fruit : fruits) {
			dip(fruit);
		}
		tap(350, 742);
		advance(3);
		return scenes().getDecoratingInsatnce();
	}

	protected SceneManager scenes() {
		return SceneManager.getInstance();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Sends a touch at camera coordinates (480x800) to the window, as a finger on the screen. */
	protected void touch(int action, float x, float y) {
		View gameView = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		int[] origin = new int[2];
		gameView.getLocationInWindow(origin);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, origin[0] + x * gameView.getWidth() / 480f,
				origin[1] + y * gameView.getHeight() / 800f, 0);
		game.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}
}
