package com.norrerel.fondue.maker.kids.game;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;
import com.norrerel.fondue.maker.kids.game.manager.SceneManager;
import com.norrerel.fondue.maker.kids.game.scene.SoundClass;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity. It builds the engine for a 480x800 portrait camera with the HUD, hands
 * the engine to ResourceManager, loads the sounds and starts with the splash scene. The scenes
 * call it for the preferences, the ads, the eating picture and its visibility.
 */
public class Game extends BaseGameActivity {

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	private static final String PREFERENCES_NAME = "FondueMaker";
	private static final float BITE_RADIUS = 40;

	private static Game gameInstance;

	public HUD hud;
	/** Shows the eating picture; null until show_eating_xml has run. */
	public ImageView img;
	private Bitmap eatingPicture;
	private SharedPreferences.Editor editor;

	public static Game getGameInstance() {
		return gameInstance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		gameInstance = this;
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		camera.setHUD(hud);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourceManager resourceManager = ResourceManager.getInstance();
		resourceManager.engine = mEngine;
		resourceManager.activity = this;
		resourceManager.vbom = getVertexBufferObjectManager();
		SoundClass.getInstance().load_game_sound();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// soundInfo 1 means muted.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().theme_music.play();
		}
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * The game's one preference file.
	 */
	public SharedPreferences getSharedPreferences() {
		return getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
	}

	/**
	 * Always the same editor, so that a later getEditor().commit() commits what was put before.
	 */
	public SharedPreferences.Editor getEditor() {
		if (editor == null) {
			editor = getSharedPreferences().edit();
		}
		return editor;
	}

	/**
	 * Asks for an interstitial ad and shows it once it has loaded.
	 */
	public void admobInterstial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final InterstitialAd interstitialAd = new InterstitialAd(Game.this);
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						interstitialAd.show();
					}
				});
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void showStartAp() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				StartAppAd.showAd(Game.this);
			}
		});
	}

	/**
	 * Lays the eating picture, EatingFolder/image_to_eat.png, over the game at its own size. Each
	 * touch on it plays the eat sound, unless muted, and bites a round hole where it touched.
	 */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (img == null) {
					addContentView(getLayoutInflater().inflate(R.layout.eating, null),
							new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					img = (ImageView) findViewById(R.id.img);
					img.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View view, MotionEvent event) {
							if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
								bite(event.getX(), event.getY());
							}
							return true;
						}
					});
				}
				eatingPicture = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/EatingFolder/image_to_eat.png")
						.copy(Bitmap.Config.ARGB_8888, true);
				img.setImageBitmap(eatingPicture);
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	private void bite(float x, float y) {
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().eat_sound.seekTo(0);
			SoundClass.getInstance().eat_sound.play();
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		new Canvas(eatingPicture).drawCircle(x, y, BITE_RADIUS, paint);
		img.invalidate();
	}

	/**
	 * Shows or hides the eating picture; does nothing before there is one.
	 */
	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (img != null) {
					img.setVisibility(visibility);
				}
			}
		});
	}

	/**
	 * The back key opens the dialog of the scene that shows: quit on the menu, flavour, pan and
	 * dipping scenes, play again on the decorating scene.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				SceneManager sceneManager = SceneManager.getInstance();
				switch (sceneManager.getCurSceneType()) {
				case SCENE_MENU:
					sceneManager.getMenuSceneInstance().appearDialog();
					break;
				case SCENE_SELECTFLAVOR:
					sceneManager.getSelectFlavorSceneInstance().appearDialog();
					break;
				case baking_on_fry_pan:
					sceneManager.getBakingOnFryPanSceneInstance().appearDialog();
					break;
				case dipping_fruit:
					sceneManager.getDippingFruitInFlavorSceneInstance().appearDialog();
					break;
				case SCENE_DECORATING:
					sceneManager.getDecoratingInsatnce().appearDialog();
					break;
				default:
					break;
				}
			}
		});
		return true;
	}
}
