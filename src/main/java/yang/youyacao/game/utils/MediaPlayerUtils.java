/*
 * Keeps one shared looping MediaPlayer. Start creates it on first use, pause and resume act only
 * on its playing state, and release frees it so the next start builds a new one.
 */
package yang.youyacao.game.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerUtils {

    private static MediaPlayer mediaPlayer;

    public static void startMediaPlayer(Context context, int music) {
        // Once a player exists, the music argument is ignored, so switching tracks needs a release
        // first.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, music);
            mediaPlayer.setLooping(true);
        }
        mediaPlayer.start();
    }

    public static void pauseMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static void resumeMediaPlayer() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public static void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
