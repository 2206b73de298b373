/*
 * Holds one shared set of Music clips as an eagerly created singleton, used by the scenes that
 * play them. load_game_sound must run before any field is used, and it needs ResourceManager's
 * activity and that activity's engine. All loads share one try block, so the first IOException is
 * logged and every clip after it stays null.
 */
package com.norrerel.fondue.maker.kids.game.scene;

import com.norrerel.fondue.maker.kids.game.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {

	 public Music theme_music, camera_sound,click_option_sound,eat_sound,next,fireSound,waterSound;
	 private static SoundClass instance = new SoundClass();
	 public static SoundClass getInstance() {
	        return instance;
	 }

	public ResourceManager getResourceManger(){
		return ResourceManager.getInstance();
	}
	
	 public void load_game_sound(){
	        // setAssetBasePath is a static MusicFactory setting, so the file names below resolve
	        // under mfx/, as will any later MusicFactory asset load.
	        MusicFactory.setAssetBasePath("mfx/");
	         try {
                 theme_music = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,"themeSound.mp3");
                 // The theme repeats until paused, which is what the menu's sound toggle does.
                 theme_music.setLooping(true); 
                 theme_music.setVolume(0.7f);
                 
                 next = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,"ting.ogg");
                 click_option_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,"click.mp3");
                 camera_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,"img_cap_sound.mp3");
                 eat_sound = MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,"eat.ogg");
                 waterSound =  MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,"waterDropping.mp3");
                 waterSound.setVolume(3);
                 fireSound= MusicFactory.createMusicFromAsset(getResourceManger().activity.getEngine().getMusicManager(), getResourceManger().activity,"fire.MP3");
                 fireSound.setVolume(2);
                 // The fire clip also loops, so whoever starts it must stop or pause it.
                 fireSound.setLooping(true);
         } catch (final IOException e) {
                 Debug.e(e);
         }
}
}
