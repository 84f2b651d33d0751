package yang.youyacao.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.lzy.okgo.OkGo;

import gameserver.GameServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import yang.youyacao.game.gameview.Floor;
import yang.youyacao.game.gameview.GameObject;
import yang.youyacao.game.gameview.GameView;
import yang.youyacao.game.net.HttpCallBack;
import yang.youyacao.game.net.NetUtils;

/**
 * What the tests share: the game-server stand-in on 127.0.0.1 with the app's HTTP pointed at it,
 * the main looper driven until replies arrive, and taps on the game board.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHost {
    static GameServer server;
    private static int accounts;

    @Before
    public void pointHttpAtServer() throws IOException {
        if (server == null) {
            server = new GameServer(0);
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
    }

    /** Runs the main looper until the condition holds: replies come from okhttp's own threads. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request is left in flight, and runs what their replies posted. */
    static void awaitReplies() {
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on frame by frame, running what falls due. */
    static void idleFor(long millis) {
        for (long step = 0; step < millis; step += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sends a request through the app's NetUtils and returns the reply's data, or null on onFail. */
    static String post(String path, JSONObject body) {
        String[] reply = new String[1];
        boolean[] done = new boolean[1];
        NetUtils.netPost(path, body, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                reply[0] = json;
                done[0] = true;
            }

            @Override
            public void onFail() {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        return reply[0];
    }

    /** A new account on the server, password "secret"; not logged in. */
    static String account() throws JSONException {
        String name = "player" + ++accounts;
        post("/api/v1/register", new JSONObject().put("username", name).put("password", "secret"));
        return name;
    }

    /** A new account, logged in as DialogLogin does it, with these server balances. */
    static String loggedIn(int prop1, int prop2, int prop3) throws JSONException {
        String name = account();
        JSONObject login = new JSONObject(post("/api/v1/login",
                new JSONObject().put("username", name).put("password", "secret")));
        AppStatus.UID = login.getInt("uid");
        AppStatus.USER_TOKEN = login.getString("token");
        server.setBalance(name, prop1, prop2, prop3);
        return name;
    }

    /** The board builds itself on its first draw, and works out which tiles are free on each one. */
    static void draw(GameView view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Touches the board there, lets the animations run and draws the board again. */
    static void touch(GameView view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idleFor(1000);
        draw(view);
    }

    static void tap(GameView view, GameObject tile) {
        touch(view, tile.dst.exactCenterX(), tile.dst.exactCenterY());
    }

    /**
     * A free tile of that kind, or of any kind for -1, that a touch at its centre picks; null if
     * there is none.
     */
    static GameObject free(GameView view, int category) {
        for (Floor floor : view.floors) {
            for (GameObject tile : floor.spirits) {
                if (tile.state == 1 && (category < 0 || tile.category == category)
                        && picked(view, tile) == tile) {
                    return tile;
                }
            }
        }
        return null;
    }

    /** What GameView picks for a touch at the tile's centre: the first free tile there, top floor first. */
    private static GameObject picked(GameView view, GameObject tile) {
        int x = (int) tile.dst.exactCenterX();
        int y = (int) tile.dst.exactCenterY();
        for (int i = view.floors.size() - 1; i >= 0; i--) {
            for (GameObject other : view.floors.get(i).spirits) {
                if (other.state == 1 && other.isCovered(x, y)) {
                    return other;
                }
            }
        }
        return null;
    }

    static void tapKinds(GameView view, int... kinds) {
        for (int kind : kinds) {
            tap(view, free(view, kind));
        }
    }

    /** Taps free tiles, each of a kind that has fewer than perKind tiles in the groove. */
    static void tapWithoutTriple(GameView view, int taps, int perKind) {
        for (int i = 0; i < taps; i++) {
            GameObject next = null;
            for (int kind = 0; next == null && kind < 16; kind++) {
                next = inGroove(view, kind) < perKind ? free(view, kind) : null;
            }
            tap(view, next);
        }
    }

    static int inGroove(GameView view, int category) {
        int count = 0;
        for (GameObject tile : view.groove) {
            count += tile.category == category ? 1 : 0;
        }
        return count;
    }

    /** Plays level 1 to its end: each tap takes a free tile of the kind already in the groove. */
    static void clearLevel1(GameView view) {
        draw(view);
        for (int i = 0; i < 18; i++) {
            GameObject next = view.groove.isEmpty() ? free(view, -1) : free(view, view.groove.get(0).category);
            tap(view, next);
            assertFalse(next.floor.spirits.contains(next));
        }
    }
}
