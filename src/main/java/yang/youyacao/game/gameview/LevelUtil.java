/*
 * Loads the sprite bitmaps once, reads the screen size and bar heights into static fields, and
 * builds tile positions and levels from them. init must run before any other method, because
 * spiritWidth, spiritHeight and bmps, which every layout and level method reads, are only filled
 * there. getLevel1 returns two fixed floors of nine objects built by getLevelFloor. getLevel2
 * makes nineteen floors, places 240 objects on random floors in groups of three sharing one image,
 * and then calls layout on each floor. getLayout turns a floor's half-shift flag into grid points
 * on the same spiritWidth grid.
 */
package yang.youyacao.game.gameview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Random;

import yang.youyacao.game.R;

/**
 * 生成关卡
 */
public class LevelUtil {
    private static final String TAG = "LevelUtil";
    /**
     * Sprite bitmaps by image index; the index chosen from this list is the type id passed to
     * GameObject and matches the name at the same index in bmpsName.
     */
    public static ArrayList<Bitmap> bmps = new ArrayList<>();
    /**
     * Display names parallel to bmps, filled in the same branch and order so that index i names
     * bitmap i.
     */
    public static ArrayList<String> bmpsName = new ArrayList<>();
    //消除区域背景
    public static Bitmap gameObjectBg;
    private static Bitmap bitmapBg;
    /**
     * Display density from DisplayMetrics, for example 3.0 on a 480 dpi screen.
     */
    public static float scale;
    /**
     * Stays 0 until init resolves it; a failed lookup on a later init call keeps the earlier
     * value.
     */
    public static int statusBarHeight;
    public static int actionBarHeight;
    /**
     * Screen size in pixels; after init, height excludes the action bar and the status bar.
     */
    public static int width, height;
    /**
     * One eighth of the screen width, and the cell size behind every layout position in this
     * class.
     */
    public static int spiritWidth;
    public static int spiritHeight;

    public static void init(Context context) {

        // Bitmaps are decoded only while the list is empty, so repeat init calls reuse them
        // instead of appending duplicates, while the backgrounds and metrics below are reread on
        // every call.
        if (bmps == null || bmps.size() == 0) {
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_0));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_1));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_2));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_3));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_4));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_5));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_6));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_7));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_8));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_9));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_10));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_11));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_12));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_13));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_14));
            bmps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.spite_15));

            bmpsName.add("草垛");
            bmpsName.add("紫球");
            bmpsName.add("火堆");
            bmpsName.add("铃铛");
            bmpsName.add("手套");
            bmpsName.add("水桶");
            bmpsName.add("叉子");
            bmpsName.add("树桩");
            bmpsName.add("白菜");
            bmpsName.add("刷子");
            bmpsName.add("白球");
            bmpsName.add("奶瓶");
            bmpsName.add("剪刀");
            bmpsName.add("玉米");
            bmpsName.add("胡萝卜");
            bmpsName.add("绿草");
        }
        //背景
        bitmapBg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.yingying);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;

        scale = context.getResources().getDisplayMetrics().density;
        TypedValue tv = new TypedValue();
        // Resolves the theme's action bar size and converts it to pixels; if the theme lacks the
        // attribute, actionBarHeight is left unchanged.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        // Looks up the platform status bar dimension by name; an id of 0 means not found, and the
        // height then keeps its previous value.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        // Example: a 2340 pixel tall screen with a 168 pixel action bar and a 63 pixel status bar
        // leaves height 2109.
        height = height - actionBarHeight - statusBarHeight;

        //设置图片的宽高
        spiritWidth = width / 8;
        spiritHeight = spiritWidth + spiritWidth / 6;

        //游戏布局的背景
        gameObjectBg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg);
    }


    public static ArrayList<Bitmap> getBmps() {
        return bmps;
    }

    /**
     * Returns grid points in row-major order: line counts rows and row counts columns, so point
     * (i, j) lands at index i * row + j. The plain grid is 5 rows of 7; the shifted grid is 4 rows
     * of 6, half a cell further right and down so it sits over the gaps of the plain one. With
     * spiritWidth 135, plain point (0, 0) is (68, 405) and shifted point (0, 0) is (135, 472).
     */
    public static Point[] getLayout(boolean isMoveDownHalf) {
        int line = 5;
        int row = 7;
        if (isMoveDownHalf) {
            line = 4;
            row = 6;
        }

        Point[] ps = new Point[line * row];

        for (int i = 0; i < line; i++) {
            for (int j = 0; j < row; j++) {
                Point p = new Point();
                if (isMoveDownHalf) {//层错位置排放
                    p.x = j * spiritWidth + spiritWidth;
                    p.y = spiritWidth * 3 + i * spiritWidth + spiritWidth / 2;

                } else {
                    p.x = j * spiritWidth + spiritWidth - spiritWidth / 2;
                    p.y = spiritWidth * 3 + i * spiritWidth;
                }
                ps[i * row + j] = p;
            }
        }
        return ps;
    }

    public static int getSpiritWidth() {
        return spiritWidth;
    }

    public static int getSpiritHeight() {
        return spiritHeight;
    }

    /**
     * Builds two fixed floors. getLevelFloor(true) gives rows at 3, 5 and 7 cells down and fills
     * the first, unshifted floor; getLevelFloor(false) gives rows half a cell lower and fills the
     * second floor, which is flagged as shifted.
     */
    public static ArrayList<Floor> getLevel1() {
        ArrayList<Floor> floors = new ArrayList<>();

        Floor floor = new Floor(9);
        floor.setMoveDownHalf(false);
        floor.addSpirits(getLevelFloor(true, floor));
        floors.add(floor);

        floor = new Floor(9);
        floor.setMoveDownHalf(true);
        floor.addSpirits(getLevelFloor(false, floor));
        floors.add(floor);

        return floors;
    }

    /**
     * Creates fifteen grid floors that alternate the half-shift flag, starting shifted at i = 0,
     * then adds four stacked floors at fixed points near the bottom.
     */
    public static ArrayList<Floor> getLevel2() {
        ArrayList<Floor> floors = new ArrayList<>();
        Floor floor;
        for (int i = 0; i < 15; i++) {
            floor = new Floor(20);
            floor.setMoveDownHalf(i % 2 == 0);
            floors.add(floor);
        }

        // Two stacks of 5 growing upward, half a cell left of columns 3 and 5 and eight tile
        // heights down; with spiritWidth 135 and spiritHeight 157 the first sits at (338, 1256).
        floor = new Floor(5);
        floor.setStack(true);
        floor.setXY(spiritWidth * 3 - spiritWidth / 2, spiritHeight * 8);
        floor.setStackDirection(Floor.StackDirection.UP);
        floors.add(floor);

        floor = new Floor(5);
        floor.setStack(true);
        floor.setXY(spiritWidth * 5 - spiritWidth / 2, spiritHeight * 8);
        floor.setStackDirection(Floor.StackDirection.UP);
        floors.add(floor);

        // Two stacks of 16 one tile height lower, at 1.5 and 5.5 cells across, growing left and
        // right respectively.
        floor = new Floor(16);
        floor.setStack(true);
        floor.setXY(spiritWidth * 2 - spiritWidth / 2, spiritHeight * 9);
        floor.setStackDirection(Floor.StackDirection.LEFT);
        floors.add(floor);

        floor = new Floor(16);
        floor.setStack(true);
        floor.setXY(spiritWidth * 6 - spiritWidth / 2, spiritHeight * 9);
        floor.setStackDirection(Floor.StackDirection.RIGHT);
        floors.add(floor);

        // Objects come in groups of three sharing one image, so 80 groups give 240 objects with
        // indices 0 to 239, and each image appears a multiple of three times.
        Random random = new Random();
        int i = 0;
        //设置80组,每组3个
        for (int j = 0; j < 80; j++) {
            // nextInt can be negative and so can its remainder; taking abs after the modulo keeps
            // c between 0 and size - 1, which is 0 to 15 for the 16 bitmaps.
            int c = Math.abs(random.nextInt() % (getBmps().size()));
            for (int k = 0; k < 3; k++) {
                GameObject gameObject = new GameObject(c, getBmps().get(c));
                gameObject.setIndex(i);
                i++;
                int r;
                // Keeps drawing random floors until one reports checkCanAdd true; the loop has no
                // other exit, so the floors together must accept all 240 objects.
                do {
                    r = Math.abs(random.nextInt() % (floors.size()));
                } while (!floors.get(r).checkCanAdd());

                // The object gets a reference back to its floor, and the floor takes the object.
                gameObject.setFloor(floors.get(r));
                floors.get(r).addSpirit(gameObject);
            }
        }
        // 排列
        for (Floor f : floors) {
            f.layout();
        }
        return floors;
    }


    /**
     * Builds nine objects in three rows of three at fixed spots. Columns sit at 2, 3.5 and 5 cells
     * across, and each column reuses one image (0, 1, 2), so the floor holds three of each. The
     * true branch puts rows at 3, 5 and 7 cells down; the false branch adds half a cell to each
     * row and passes 1 instead of 0 as the seventh constructor argument. Every object is tied to
     * the given floor before the list is returned.
     */
    public static ArrayList<GameObject> getLevelFloor(boolean isMoveDownHalf, Floor floor) {

        ArrayList<GameObject> spirits = new ArrayList<>();
        GameObject gameObject;
        if (isMoveDownHalf) {
            gameObject = new GameObject(spiritWidth * 3 - spiritWidth, spiritWidth * 3, spiritWidth, spiritHeight, 0
                    , getBmps().get(0), 0, 0);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 4 - spiritWidth / 2, spiritWidth * 3, spiritWidth, spiritHeight, 0
                    , getBmps().get(1), 0, 1);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 5, spiritWidth * 3, spiritWidth, spiritHeight, 0
                    , getBmps().get(2), 0, 2);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 3 - spiritWidth, spiritWidth * 5, spiritWidth, spiritHeight, 0
                    , getBmps().get(0), 0, 0);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 4 - spiritWidth / 2, spiritWidth * 5, spiritWidth, spiritHeight, 0
                    , getBmps().get(1), 0, 1);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 5, spiritWidth * 5, spiritWidth, spiritHeight, 0
                    , getBmps().get(2), 0, 2);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 3 - spiritWidth, spiritWidth * 7, spiritWidth, spiritHeight, 0
                    , getBmps().get(0), 0, 0);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 4 - spiritWidth / 2, spiritWidth * 7, spiritWidth, spiritHeight, 0
                    , getBmps().get(1), 0, 1);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 5, spiritWidth * 7, spiritWidth, spiritHeight, 0
                    , getBmps().get(2), 0, 2);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
        } else {
            gameObject = new GameObject(spiritWidth * 3 - spiritWidth, spiritWidth * 3 + spiritWidth / 2, spiritWidth, spiritHeight, 0
                    , getBmps().get(0), 1, 0);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 4 - spiritWidth / 2, spiritWidth * 3 + spiritWidth / 2, spiritWidth, spiritHeight, 0
                    , getBmps().get(1), 1, 1);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 5, spiritWidth * 3 + spiritWidth / 2, spiritWidth, spiritHeight, 0
                    , getBmps().get(2), 1, 2);
            gameObject.setFloor(floor);
            spirits.add(gameObject);

            gameObject = new GameObject(spiritWidth * 3 - spiritWidth, spiritWidth * 5 + spiritWidth / 2, spiritWidth, spiritHeight, 0
                    , getBmps().get(0), 1, 0);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 4 - spiritWidth / 2, spiritWidth * 5 + spiritWidth / 2, spiritWidth, spiritHeight, 0
                    , getBmps().get(1), 1, 1);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 5, spiritWidth * 5 + spiritWidth / 2, spiritWidth, spiritHeight, 0
                    , getBmps().get(2), 1, 2);
            gameObject.setFloor(floor);
            spirits.add(gameObject);

            gameObject = new GameObject(spiritWidth * 3 - spiritWidth, spiritWidth * 7 + spiritWidth / 2, spiritWidth, spiritHeight, 0
                    , getBmps().get(0), 1, 0);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 4 - spiritWidth / 2, spiritWidth * 7 + spiritWidth / 2, spiritWidth, spiritHeight, 0
                    , getBmps().get(1), 1, 1);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
            gameObject = new GameObject(spiritWidth * 5, spiritWidth * 7 + spiritWidth / 2, spiritWidth, spiritHeight, 0
                    , getBmps().get(2), 1, 2);
            gameObject.setFloor(floor);
            spirits.add(gameObject);
        }

        return spirits;
    }


    /**
     * Background decoded from the yingying resource in init; it is null until init has run.
     */
    public static Bitmap getBitmapBg() {
        return bitmapBg;
    }


}
