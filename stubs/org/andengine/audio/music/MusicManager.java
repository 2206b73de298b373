// Stand-in for AndEngine's MusicManager (no registry serves AndEngine): there is no sound device,
// so it has nothing to manage; music is only created through it.
package org.andengine.audio.music;

public class MusicManager {
}
