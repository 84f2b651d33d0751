package yang.youyacao.game;

import org.robolectric.shadows.ShadowMediaPlayer;

import yang.youyacao.game.utils.MediaPlayerUtils;

/**
 * The app's Application as Robolectric creates it for each test, which is a new process for the
 * app: the static state of the one before is cleared, and Robolectric's MediaPlayer, which knows no
 * media until told, gets a length for the music that AppStatus.onCreate starts. An hour: each time
 * its looping playback comes round, Robolectric doubles its events.
 */
public class TestAppStatus extends AppStatus {
    @Override
    public void onCreate() {
        MediaPlayerUtils.releaseMediaPlayer();
        USER_POPS1 = USER_POPS2 = USER_POPS3 = 0;
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        super.onCreate();
    }
}
