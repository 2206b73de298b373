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

/** Starts Game as its users do and drives it with touches in camera coordinates and game time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected Game game;

	protected Game startGame() {
		game = Robolectric.buildActivity(Game.class).setup().get();
		advance(0.1f);
		return game;
	}

	protected void setSoundInfo(int value) {
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("FondueMaker", 0).edit().putInt("soundInfo", value).commit();
	}

	protected void advance(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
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
