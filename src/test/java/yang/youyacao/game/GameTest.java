/*
 * Plays rounds on MainActivity's GameView and checks the board through its public fields: the
 * floors of tiles, the groove of picked tiles, the removed tiles and the end flags. Each test
 * starts from a freshly set-up activity whose board has been drawn once. The Choreographer is then
 * paused, so animations advance only when the test moves the clock. The private helpers only read
 * the board: remaining tile count, a groove slot's left edge, the groove's categories in order,
 * and whether a sound was played. Every test destroys the activity afterwards.
 */
package yang.youyacao.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import yang.youyacao.game.dialog.DialogFail;
import yang.youyacao.game.dialog.DialogFinish;
import yang.youyacao.game.dialog.DialogSuccess;
import yang.youyacao.game.gameview.Floor;
import yang.youyacao.game.gameview.GameObject;
import yang.youyacao.game.gameview.GameView;
import yang.youyacao.game.gameview.LevelUtil;
import yang.youyacao.game.gameview.SoundPoolUtils;
import yang.youyacao.game.net.API;

/** A round on MainActivity's board: taps, triples, both levels, winning, losing and leaving. */
public class GameTest extends AppHost {
    /**
     * Set anew in startGame before each test and read by every helper below.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GameView board;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        board = activity.findViewById(R.id.gameView);
        draw(board);
        // From here on, animation frames come only as the clock moves on, 16 ms apart, as on a device.
        ShadowChoreographer.setPaused(true);
    }

    /** Ends the screen's balance poll, which runs on real time and would go on into later tests. */
    @After
    public void leaveGame() {
        controller.pause().stop().destroy();
    }

    private int tiles() {
        int count = 0;
        // Sums every floor. A tapped tile leaves its floor, so tiles already in the groove are not
        // counted.
        for (Floor floor : board.floors) {
            count += floor.spirits.size();
        }
        return count;
    }

    /** The left edge of groove slot i. */
    private int slot(int i) {
        // Divides before multiplying: the board is cut into eighths, and slot i is centred on the
        // (i+1)th eighth line. For example, on a 1080 px board each eighth is 135 px; with a tile
        // 100 px wide, slot 0 starts at 135 - 50 = 85 and slot 1 at 270 - 50 = 220.
        return board.getWidth() / 8 * (i + 1) - LevelUtil.getSpiritWidth() / 2;
    }

    private List<Integer> grooveKinds() {
        List<Integer> kinds = new ArrayList<>();
        for (GameObject tile : board.groove) {
            kinds.add(tile.category);
        }
        return kinds;
    }

    private boolean played(int sound) {
        // Asks the shadow of the static SoundPool whether the raw resource was played at any
        // point, not only on the last tap.
        return shadowOf(SoundPoolUtils.soundPool).wasResourcePlayed(sound);
    }

    @Test
    public void aFreeTileMovesIntoTheGrooveACoveredOneStays() {
        GameObject covered = board.floors.get(0).spirits.get(0);
        // State 0 marks a covered tile. A touch inside it, 10 px below its top, must leave all 18
        // tiles in place and the groove empty.
        assertEquals(0, covered.state);
        touch(board, covered.dst.exactCenterX(), covered.dst.top + 10);
        assertEquals(18, tiles());
        assertTrue(board.groove.isEmpty());

        GameObject tile = free(board, 0);
        tap(board, tile);
        assertFalse(tile.floor.spirits.contains(tile));
        assertEquals(List.of(tile), board.groove);
        // In the groove a tile is drawn 2 px narrower and shorter than its nominal size, with its
        // left edge on slot 0.
        assertEquals(slot(0), tile.dst.left);
        assertEquals(LevelUtil.getSpiritWidth() - 2, tile.dst.width());
        assertEquals(LevelUtil.getSpiritHeight() - 2, tile.dst.height());
        assertTrue(played(R.raw.click));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The same tap also vibrates for 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void threeOfAKindVanishAndLaterTilesSlideLeft() {
        // After kinds 0, 1, 0 the groove reads 0, 0, 1, because each tile goes in behind the last
        // of its kind. Index 2 is therefore the lone kind-1 tile that must survive.
        tapKinds(board, 0, 1, 0);
        GameObject other = board.groove.get(2);
        GameObject third = free(board, 0);
        // A bare ACTION_DOWN at the tile's centre is enough to take it; the clock is then stepped
        // by hand.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                third.dst.exactCenterX(), third.dst.exactCenterY(), 0));
        // The explosion is not over at 400 ms but is over by 1000 ms in all, which bounds its
        // length.
        idleFor(400);
        assertFalse(board.isExplosionAninEnd);
        idleFor(600);
        assertTrue(board.isExplosionAninEnd);
        assertEquals(List.of(other), board.groove);
        // Once the triple is gone, the survivor slides from slot 2 to slot 0.
        assertEquals(slot(0), other.dst.left);
        assertTrue(played(R.raw.dismiss));
    }

    @Test
    public void clearingLevel1LoadsLevel2WhereOnlyAStackTopCanBeTapped() {
        clearLevel1(board);
        // Level 2 loads with 19 floors and 240 tiles.
        assertEquals(19, board.floors.size());
        assertEquals(240, tiles());
        // Drawn again so the new level's tiles have on-screen rectangles before any touch.
        draw(board);
        // Floor 17 is a stack: its bottom tile has state -1 and its top tile state 1.
        Floor stack = board.floors.get(17);
        GameObject bottom = stack.spirits.get(0);
        GameObject top = stack.spirits.get(stack.spirits.size() - 1);
        assertEquals(-1, bottom.state);
        assertEquals(1, top.state);

        // A touch on the bottom tile, state -1, leaves the groove empty; only the top tile can be
        // taken.
        touch(board, bottom.dst.left + 3, bottom.dst.exactCenterY());
        assertTrue(board.groove.isEmpty());
        tap(board, top);
        assertEquals(List.of(top), board.groove);
    }

    @Test
    public void sevenTilesWithoutATripleLoseAndTheFailDialogStartsANewRound() {
        // Two ad-earned props are granted before the loss, so the new round can be seen to reset
        // them to 0.
        activity.AD_USER_PROPS1 = 2;
        clearLevel1(board);
        tapWithoutTriple(board, 7, 2);
        assertTrue(board.isGameOver);
        assertTrue(played(R.raw.failed));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogFail && dialog.isShowing());
        // The fail dialog spans the board's full width and the full height.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);
        assertEquals(board.getWidth(), dialog.getWindow().getAttributes().width);

        // A complete back press, down then up, doesn't close it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.share).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Share copies API.API_SHARE followed by the user's id.
        assertEquals(API.API_SHARE + AppStatus.UID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Confirm restarts at level 1: 2 floors, 18 tiles, an empty groove, ad props back to 0,
        // and the activity left open.
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(board.isGameOver);
        assertEquals(2, board.floors.size());
        assertEquals(18, tiles());
        assertTrue(board.groove.isEmpty());
        assertEquals(0, activity.AD_USER_PROPS1);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void clearingLevel2WinsAndTheSuccessDialogCanLeave() {
        clearLevel1(board);
        for (Floor floor : board.floors) {
            // Trims every floor to tiles with index up to 2. The success flag below shows that
            // three taps then empty the board.
            floor.spirits.removeIf(tile -> tile.getIndex() > 2);
        }
        draw(board);
        for (int i = 0; i < 3; i++) {
            tap(board, free(board, -1));
        }
        assertTrue(board.isGameSuccess);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogSuccess && dialog.isShowing());
        // Cancel on the success dialog finishes the activity.
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFinishDialogLeavesOnlyFromItsConfirmButton() {
        activity.findViewById(R.id.tvFinish).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogFinish && dialog.isShowing());
        // Cancel only closes DialogFinish; the second pass shows that confirm finishes the
        // activity.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tvFinish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grooveRules() {
        // Each tile goes in after the last one of its kind; the tiles behind it move one slot right.
        tapKinds(board, 0, 1, 2, 1, 0);
        assertEquals(List.of(0, 0, 1, 1, 2), grooveKinds());
        // After each insert shifts the later tiles, every groove tile's left edge matches its
        // index.
        for (int i = 0; i < 5; i++) {
            assertEquals(slot(i), board.groove.get(i).dst.left);
        }
        // A seventh tile that completes a triple clears it before the full groove is checked.
        tapKinds(board, 2);
        // The groove held 0, 0, 1, 1, 2, 2, six tiles. A seventh, kind 0, makes three zeros, which
        // clear to leave 1, 1, 2, 2 instead of a loss.
        tapKinds(board, 0);
        assertEquals(List.of(1, 1, 2, 2), grooveKinds());
        assertFalse(board.isGameOver);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogFail);
    }

    @Test
    public void aTileIsFreeOnceNoTileOfAHigherFloorCoversIt() {
        // On a fresh level 1, every floor-0 tile starts covered (state 0) and every floor-1 tile
        // starts free (state 1).
        for (GameObject tile : board.floors.get(0).spirits) {
            assertEquals(0, tile.state);
        }
        for (GameObject tile : board.floors.get(1).spirits) {
            assertEquals(1, tile.state);
        }
        GameObject below = board.floors.get(0).spirits.get(4);
        // Picks the floor-1 tile at the same x whose y is half a tile width greater than tile 4's.
        // Taking it must free tile 4.
        tap(board, board.floors.get(1).spirits.stream().filter(above -> above.x == below.x
                && above.y == below.y + LevelUtil.getSpiritWidth() / 2).findFirst().get());
        assertEquals(1, below.state);
        // After that one tap exactly eight floor-0 tiles are still covered.
        assertEquals(8, board.floors.get(0).spirits.stream().filter(tile -> tile.state == 0).count());
    }

    @Test
    public void aTileDrawnAfterACoveredOneIsOpaque() {
        Bitmap face = LevelUtil.getBmps().get(0);
        Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        Paint paint = new Paint();
        // The two tiles differ only in the seventh argument and share one Paint. The pixel at
        // (150, 50), the second tile's centre, must equal the face's own centre, so drawing the
        // first tile leaves nothing on the paint that alters the second.
        new GameObject(0, 0, 100, 100, 0, face, 0, 0).draw(canvas, paint);
        new GameObject(100, 0, 100, 100, 0, face, 2, 0).draw(canvas, paint);
        assertEquals(face.getPixel(face.getWidth() / 2, face.getHeight() / 2), screen.getPixel(150, 50));
    }

    @Test
    public void floorLayoutPutsEachTileOnItsOwnSlot() {
        // Lays out 24 tiles cycling through 16 faces. The set of x,y pairs must have 24 entries,
        // so no two tiles share a position.
        Floor floor = new Floor(24);
        for (int i = 0; i < 24; i++) {
            floor.addSpirit(new GameObject(i % 16, LevelUtil.getBmps().get(i % 16)));
        }
        floor.layout();
        Set<String> slots = new HashSet<>();
        for (GameObject tile : floor.spirits) {
            slots.add(tile.x + "," + tile.y);
        }
        assertEquals(24, slots.size());

        // As an upward stack placed at (500, 1000), tile i sits 10 px per tile from i onward above
        // 1000. Tile 0 is at 1000 - 240 = 760 and tile 23 at 990, so later tiles sit lower.
        floor.setStack(true);
        floor.setXY(500, 1000);
        floor.setStackDirection(Floor.StackDirection.UP);
        floor.layout();
        for (int i = 0; i < 24; i++) {
            assertEquals(1000 - (24 - i) * 10, floor.spirits.get(i).y);
        }
    }
}
