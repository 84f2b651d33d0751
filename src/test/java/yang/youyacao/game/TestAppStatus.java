package yang.youyacao.game;

import gameserver.GameServer;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.shadows.ShadowMediaPlayer;

import yang.youyacao.game.utils.MediaPlayerUtils;

/**
 * The app's Application as Robolectric creates it for each test, which is a new process for the
 * app: the static state of the one before is cleared, and Robolectric's MediaPlayer, which knows no
 * media until told, gets a length for the music that AppStatus.onCreate starts. An hour: each time
 * its looping playback comes round, Robolectric doubles its events. The app's HTTPS trusts the
 * game-server stand-in's certificate, before AppStatus.onCreate has OkGo make its client.
 */
public class TestAppStatus extends AppStatus {
    @Override
    public void onCreate() {
        MediaPlayerUtils.releaseMediaPlayer();
        USER_PROPS1 = USER_PROPS2 = USER_PROPS3 = 0;
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        try {
            System.setProperty("javax.net.ssl.trustStore", GameServer.keyStore().getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("javax.net.ssl.trustStorePassword", GameServer.PASSWORD);
        super.onCreate();
    }
}
