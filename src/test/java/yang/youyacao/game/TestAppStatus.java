package yang.youyacao.game;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's Application as Robolectric creates it: Robolectric's MediaPlayer knows no media until
 * told, so the music that AppStatus.onCreate starts gets a length first.
 */
public class TestAppStatus extends AppStatus {
    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        super.onCreate();
    }
}
