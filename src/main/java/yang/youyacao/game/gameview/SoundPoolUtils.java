/*
 * Holds one shared SoundPool and a map from the SOUND_* keys to the sample ids returned by load,
 * so callers play sounds by key. initSoundPool must run first, because play, onResume, onPause and
 * onDestroy use soundPool without a null check. playLoopBG saves the looping stream id that
 * onPause and onResume act on, and onDestroy releases the pool and empties the map.
 */
package yang.youyacao.game.gameview;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import androidx.lifecycle.LifecycleObserver;

import java.util.HashMap;

import yang.youyacao.game.R;

public class SoundPoolUtils implements LifecycleObserver {

    public static SoundPool soundPool = null;
    public static HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    public static int SOUND_BG = 1;
    public static int SOUND_CLICK = 2;
    public static int SOUND_DISMISS = 3;
    public static int SOUND_FAILED = 4;
    public static int SOUND_SUCCESS = 5;
    private static int bgStreamId;

    //加载声音
    public static void initSoundPool(Context context) {
        // API 21 and later build the pool with media audio attributes, while older versions use
        // the legacy constructor; both allow ten streams at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(attributes).build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        // Loading finishes in the background, so a sound played straight after this call may be
        // silent.
        soundMap.put(SOUND_BG, soundPool.load(context, R.raw.bg, 1));
        soundMap.put(SOUND_CLICK, soundPool.load(context, R.raw.click, 2));
        soundMap.put(SOUND_DISMISS, soundPool.load(context, R.raw.dismiss, 2));
        soundMap.put(SOUND_FAILED, soundPool.load(context, R.raw.failed, 2));
        soundMap.put(SOUND_SUCCESS, soundPool.load(context, R.raw.success, 2));
    }

    public static void play(int sound) {
        // Plays at full volume on both sides with priority 0, no loop and normal rate; the map
        // value is unboxed, so a key with no entry, as after onDestroy, throws.
        soundPool.play(soundMap.get(sound), 1, 1, 0, 0, 1);
    }

    public static void playLoopBG(int sound) {
        // Skips when the pool or map is missing or the map is empty, as after onDestroy; otherwise
        // it loops with count -1 and stores the stream id.
        if (soundPool != null && soundMap != null)
            if (soundMap.size() != 0)
                bgStreamId = soundPool.play(soundMap.get(sound), 1, 1, 0, -1, 1);
    }

    public static void onDestroy() {
        soundPool.autoPause();
        soundPool.release();
        soundMap.clear();
    }

    public static void onResume() {
        soundPool.resume(bgStreamId);
    }

    public static void onPause() {
        soundPool.pause(bgStreamId);
    }
}
