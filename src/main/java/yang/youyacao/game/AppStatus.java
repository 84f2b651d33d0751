/*
 * Application subclass that sets up background music, sound effects, level data, vibration and the
 * OkGo HTTP client at startup. It keeps the signed-in user's token, id and three prop counters in
 * static fields that the whole app reads and writes. Token and id are restored from MMKV storage
 * in onCreate. attachBaseContext, which runs before onCreate, registers a foreground/background
 * listener that resumes or pauses the music.
 */
package yang.youyacao.game;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import yang.youyacao.base.base.App;
import yang.youyacao.base.utils.MMKVUtils;
import yang.youyacao.game.gameview.LevelUtil;
import yang.youyacao.game.gameview.SoundPoolUtils;
import yang.youyacao.game.gameview.VibratorUtil;
import yang.youyacao.game.utils.AppFrontBackHelper;
import yang.youyacao.game.utils.Contents;
import yang.youyacao.game.utils.MediaPlayerUtils;

public class AppStatus extends App {

    /**
     * Process-wide login state: empty token and zero id mean signed out, as isLogin checks.
     */
    public static String USER_TOKEN = "";
    public static int UID = 0;
    public static int USER_PROPS1 = 0;
    public static int USER_PROPS2 = 0;
    public static int USER_PROPS3 = 0;

    public static final boolean isTest = false;

    @Override
    public void onCreate() {
        super.onCreate();
        SoundPoolUtils.initSoundPool(this);
        MediaPlayerUtils.startMediaPlayer(this, R.raw.bg);
        LevelUtil.init(this);
        VibratorUtil.init(this);
        initNet();
        // Defaults of "" and 0 when nothing is stored leave isLogin false on first launch.
        USER_TOKEN = (String) MMKVUtils.get(Contents.STR_TOKEN, "");
        UID = (int) MMKVUtils.get(Contents.STR_UID, 0);

    }

    private void appHelp() {
        final AppFrontBackHelper helper = new AppFrontBackHelper();
        helper.register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                MediaPlayerUtils.resumeMediaPlayer();
            }

            @Override
            public void onBack() {
                MediaPlayerUtils.pauseMediaPlayer();
            }
        });
    }

    private void initNet() {
        
        // Every request skips the cache, the cache time is -1, and a request is retried up to 3
        // times.
        OkGo.getInstance().init(this)
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式
                .setCacheTime(-1L)                              //全局统一缓存时间
                .setRetryCount(3);                              //全局统一超时重连次数
        
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appHelp();
    }

    public static boolean isLogin(){
        // Both a non-empty token and a non-zero id are needed.
        return !TextUtils.isEmpty(USER_TOKEN) && UID!=0;
    }

}
