/*
 * A two-level tile-matching board drawn on a single View. The first onDraw loads the bitmaps and
 * lays out the buttons and the slot bar from the measured size; every frame then draws the
 * background, the floors, the bar, the set-aside pieces and the explosions. A tap goes to one of
 * the three buttons (forwarded to OnBtuListener), to a set-aside piece, or to the topmost
 * selectable board piece. A selected board piece is queued in queueToAdd and animated into groove
 * one at a time, gated by isAddAninEnd. Each arrival ends in aninAddEndListner, which clears a run
 * of three, checks for a loss or a cleared board, and starts the next queued piece. floors,
 * groove, removedObjects and levelNumber are shared by touch handling, drawing and the animation
 * callbacks, and refreshData resets them to level 1.
 */
package yang.youyacao.game.gameview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import yang.youyacao.base.base.App;
import yang.youyacao.base.utils.ToastUtil;
import yang.youyacao.game.R;

public class GameView extends View {

    /**
     * One Paint is reused by every draw call.
     */
    public Paint paint = new Paint();

    /**
     * Layout needs getWidth and getHeight, so setup waits for the first onDraw; this flag makes it
     * run once.
     */
    public boolean isInit = false;
    /**
     * A higher index lies on top: drawSpit treats later floors as covering earlier ones, and
     * onTouchEvent searches from the last floor down.
     */
    public ArrayList<Floor> floors = new ArrayList<>();

    /**
     * The slot bar's contents; moveToGroove keeps pieces of one category next to each other, and
     * the game is lost when seven remain after a clear.
     */
    public ArrayList<GameObject> groove = new ArrayList<>();

    /**
     * Pieces set aside by remove(); they are drawn above the bar and a tap moves one back into
     * groove.
     */
    public ArrayList<GameObject> removedObjects = new ArrayList<>();

    /**
     * False while a piece is flying into groove, so that new picks wait in queueToAdd instead of
     * starting overlapping moves.
     */
    public boolean isAddAninEnd = true;

    /**
     * Picked pieces that wait for the running arrival to end, served first in, first out; the
     * seven-slot check counts them together with groove.
     */
    public Queue<GameObject> queueToAdd = new LinkedList<>();

    private OnGameListener listener;
    private OnBtuListener btuListener;

    public boolean isGameOver = false;
    public boolean isGameSuccess = false;

    public Bitmap bmpRemove;
    public Bitmap bmpCancel;
    public Bitmap bmpRefresh;
    public Bitmap bmpKuang;
    public Bitmap bg;

    public Rect btuSrcRects;
    public Rect btuRemoveDstRects;
    public Rect btuCancelDstRects;
    public Rect btuRefreshDstRects;
    public Rect[] srcRects = new Rect[7];
    public Rect[] dstRects = new Rect[7];
    public Rect bgSrcRect = new Rect();
    public Rect bgDstRect = new Rect();

    /**
     * 1 or 2; it chooses the covering test in drawSpit, whether shuffling is allowed, and what
     * happens when the board is cleared.
     */
    private int levelNumber = 1;

    private int removeIndex = -1;

    /**
     * Running explosion animators, drawn on top each frame; each one removes itself when it ends.
     */
    private List<ExplosionAnimator> mExplosions = new ArrayList<>();

    public boolean isExplosionAninEnd = true;
    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInit) {
            isInit = true;
            floors = LevelUtil.getLevel1();

            bmpRemove = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.remove);
            bmpCancel = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.cancel);
            bmpRefresh = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.refresh);
            bmpKuang = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.buttom);
            bg = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg);

            // The width is split into eight columns and the bar uses columns 1 to 7; for a width
            // of 800, w is 100 and slot 0 spans x 100 to 200.
            int w = getWidth() / 8;

            int btuWidth = bmpRemove.getWidth();
            int btuHeight = bmpRemove.getHeight();

            btuSrcRects = new Rect(0, 0, btuWidth, btuHeight);

            // Cancel is centred 35px above the bottom, remove sits 50px to its left and refresh
            // 50px to its right; for a width of 800 and 100px buttons, they span 350-450, 200-300
            // and 500-600.
            btuCancelDstRects = new Rect(getWidth() / 2 - btuWidth / 2, getHeight() - btuHeight - 35, getWidth() / 2 + btuWidth / 2, getHeight() - 35);
            btuRemoveDstRects = new Rect(getWidth() / 2 - btuWidth / 2 - 50 - btuWidth, getHeight() - btuHeight - 35, getWidth() / 2 - btuWidth / 2 - 50, getHeight() - 35);
            btuRefreshDstRects = new Rect(getWidth() / 2 + btuWidth / 2 + 50, getHeight() - btuHeight - 35, getWidth() / 2 + btuWidth / 2 + 50 + btuWidth, getHeight() - 35);

            for (int i = 0; i < 7; i++) {
                srcRects[i] = new Rect(0, 0, bmpKuang.getWidth(), bmpKuang.getHeight());
                // Each slot is a w-by-w square whose bottom edge is 35px above the button row.
                dstRects[i] = new Rect((i + 1) * w, btuCancelDstRects.top - 35 - w, (i + 2) * w, btuCancelDstRects.top - 35);
            }

            bgSrcRect = new Rect(0, 0, bg.getWidth(), bg.getHeight());

            bgDstRect = new Rect(0, 0, getWidth(), getHeight());
        }

        // Paint order sets what overlaps: background, board, bar and groove, set-aside pieces,
        // then explosions over everything.
        drawBg(canvas, paint);

        drawSpit(canvas, paint);

        drawBottom(canvas, paint);

        drawRemove(canvas, paint);

        for (ExplosionAnimator explosion : mExplosions) {
            explosion.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled; other actions still return true and trigger a redraw.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isGameOver) {
                return true;
            }
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Buttons are tested before pieces, so a tap on a button never selects a piece under
            // it.
            if (btuRefreshDstRects.contains(x, y)) {
                if (btuListener != null) {
                    btuListener.useRefresh();
                }
                return true;
            } else if (btuCancelDstRects.contains(x, y)) {
                if (btuListener != null) {
                    btuListener.useCancel();
                }
                return true;
            } else if (btuRemoveDstRects.contains(x, y)) {
                if (btuListener != null) {
                    btuListener.useRemove();
                }
                return true;
            }

            // A set-aside piece goes straight to groove, skipping both the queue and the
            // seven-slot check below.
            for (int i = 0; i < removedObjects.size(); i++) {
                GameObject gameObject = removedObjects.get(i);
                if (gameObject.isCovered(x, y)) {
                    removedObjects.remove(i);
                    Log.e("remove", "移除道具使用第:" + i + "个");
                    moveToGroove(gameObject);
                    return true;
                }
            }

            // Refuses new picks once groove plus the waiting pieces would fill all seven slots.
            if (groove.size() + queueToAdd.size() >= 7) {
                return true;
            }

            boolean isCovered = false;

            GameObject top = null;

            // Walks floors from the top down and takes the first piece with state 1 that contains
            // the point, so covered pieces can't be picked.
            for (int i = floors.size() - 1; i >= 0; i--) {
                Floor floor = floors.get(i);
                for (GameObject gameObject : floor.spirits) {
                    if (gameObject.state == 1 && gameObject.isCovered(x, y)) {
                        top = gameObject;
                        isCovered = true;
                        break;
                    }
                }
                if (isCovered) {
                    break;
                }
            }

            if (top != null && top.floor != null && top.isCovered(x, y)) {
                //移动
                top.floor.remove(top);
                queueToAdd.add(top);
                SoundPoolUtils.play(SoundPoolUtils.SOUND_CLICK);
                VibratorUtil.vibrate();
                if(isAddAninEnd){
                    GameObject temp = queueToAdd.poll();
                    if (temp != null) {
                        moveToGroove(temp);
                    }
                }
            }
        }
        postInvalidate();
        return true;
    }

    /**
     * Adds one 200ms animator per piece; isExplosionAninEnd turns true again only when the last
     * running animator ends.
     */
    public void explosion(GameObject d) {
        ExplosionAnimator explosion = new ExplosionAnimator(this, d.bmp, d.dst);
        explosion.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mExplosions.remove(animation);
                if (mExplosions.size() == 0) {//表示动画全部结束
                    isExplosionAninEnd = true;
                }
            }
        });
        explosion.setStartDelay(0);
        explosion.setDuration(200);
        mExplosions.add(explosion);
        explosion.start();
        isExplosionAninEnd = false;
    }

    /**
     * Every piece's state is recomputed on each frame before drawing: 1 is what onTouchEvent
     * accepts, 0 marks a piece covered from above, and -1 marks a stack piece below the top.
     */
    public void drawSpit(Canvas canvas, Paint paint) {
        for (int i = 0; i < floors.size(); i++) {
            Floor floor = floors.get(i);
            // In a stack floor only the last piece is selectable.
            if (floor.isStack) {
                //仅栈顶元素可点击，其余隐藏
                for (int j = 0; j < floor.spirits.size(); j++) {
                    if (j == floor.spirits.size() - 1) {
                        floor.spirits.get(j).setState(1);
                    } else {
                        floor.spirits.get(j).setState(-1);
                    }
                }
            } else {
                // Nothing lies above the topmost floor, so all of its pieces are selectable.
                if (i == floors.size() - 1) {
                    for (GameObject gameObject : floors.get(floors.size() - 1).spirits) {
                        gameObject.setState(1);
                    }
                    continue;
                }
                // A piece is covered if any piece on any higher floor overlaps it; level 1 uses
                // isCoveredLevel1 and level 2 uses isCovered, and both searches stop at the first
                // hit.
                for (GameObject gameObject : floor.spirits) {
                    boolean isCovered = false;
                    for (int j = i + 1; j < floors.size(); j++) {
                        for (GameObject temp : floors.get(j).spirits) {
                            if(levelNumber == 1){
                                if (gameObject.isCoveredLevel1(temp)) {
                                    isCovered = true;
                                    break;
                                }
                            }else{
                                if (gameObject.isCovered(temp)) {
                                    isCovered = true;
                                    break;
                                }
                            }

                        }
                        if (isCovered) {
                            break;
                        }
                    }
                    if (isCovered) {
                        gameObject.setState(0);
                    } else {
                        gameObject.setState(1);
                    }
                }
            }
        }
        for (Floor floor : floors) {
            floor.draw(canvas, paint);
        }
    }

    /**
     * The bar frame is sized from the piece width, not from the slot rectangles, and the groove
     * pieces are drawn over it.
     */
    public void drawBottom(Canvas canvas, Paint paint) {
        Rect srcKuang = new Rect(0, 0, bmpKuang.getWidth(), bmpKuang.getHeight());
        Rect dscKuang = new Rect(LevelUtil.getSpiritWidth() / 2 - dpToPx(15), btuCancelDstRects.top - 35 - bmpKuang.getHeight(),
                LevelUtil.getSpiritWidth() * 7 + LevelUtil.getSpiritWidth() / 2+dpToPx(12), btuCancelDstRects.top - 35);
        canvas.drawBitmap(bmpKuang, srcKuang, dscKuang, paint);
        for (GameObject g : groove) {
            g.draw(canvas, paint);
        }
    }

    private boolean isRemoveIng = false;

    /**
     * Attached only to the first of the three pieces that remove() moves, so the trimming below
     * runs once per removal.
     */
    private AninEndListner removeAninEndListener = new AninEndListner() {
        @Override
        public void end() {
            ArrayList<GameObject> newGroove = new ArrayList<>();
            // Drops the last three entries, the ones moved into removedObjects.
            for (int i = 0; i < groove.size() - 3; i++) {
                newGroove.add(groove.get(i));
            }
            groove = newGroove;
            isRemoveIng = false;
        }
    };

    private void drawRemove(Canvas canvas, Paint paint) {
        for (GameObject g : removedObjects) {
            g.draw(canvas, paint);
        }
    }

    public void drawProps(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bmpCancel, btuSrcRects, btuCancelDstRects, paint);
        canvas.drawBitmap(bmpRemove, btuSrcRects, btuRemoveDstRects, paint);
        canvas.drawBitmap(bmpRefresh, btuSrcRects, btuRefreshDstRects, paint);

        for (GameObject g : groove) {
            g.draw(canvas, paint);
        }
    }

    public void drawPropsNumber() {

    }

    public void drawBg(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bg, bgSrcRect, bgDstRect, paint);
    }

    /**
     * isRemoveIng blocks a second removal until the trim runs, and fewer than three pieces shows a
     * toast instead.
     */
    private void remove() {
        if (isRemoveIng) {
            return;
        }
        if (groove.size() < 3) {
            ToastUtil.ShowLongMsg("需要数据大于3个");
            return;
        }
        isRemoveIng = true;
        // Takes the last three groove pieces. They stay in groove until removeAninEndListener
        // trims it.
        removedObjects.addAll(groove.subList(groove.size() - 3, groove.size()));
        for (int i = 0; i < removedObjects.size(); i++) {
            GameObject g = removedObjects.get(i);
            //移动
            if (i == 0) {
                // Set-aside piece i goes to x = (i+3)*sw - sw/2; with a piece width of 100 the
                // three land at 250, 350 and 450, in a row above the bar frame.
                g.moveToDst(this, (i + 3) * LevelUtil.getSpiritWidth() - LevelUtil.getSpiritWidth() / 2, btuCancelDstRects.top - 70 - bmpKuang.getHeight() - LevelUtil.spiritHeight, removeAninEndListener, 0, 300);
            } else if (i == 1) {
                g.moveToDst(this, (i + 3) * LevelUtil.getSpiritWidth() - LevelUtil.getSpiritWidth() / 2, btuCancelDstRects.top - 70 - bmpKuang.getHeight() - LevelUtil.spiritHeight, null, 0, 300);
            } else {
                g.moveToDst(this, (i + 3) * LevelUtil.getSpiritWidth() - LevelUtil.getSpiritWidth() / 2, btuCancelDstRects.top - 70 - bmpKuang.getHeight() - LevelUtil.spiritHeight, null, 0, 300);
            }
        }
    }

    /**
     * Undo of the last groove piece; nothing happens when groove is empty.
     */
    private void add() {
        if (groove.size() == 0) {
            return;
        }
        // The last groove piece goes back to its floor and animates to its stored board position.
        // addAninEndListener removes it from groove only when that animation ends.
        GameObject lastGameObject = groove.get(groove.size() - 1);

        // The piece goes back into its floor before it moves, so drawSpit handles it with the
        // board while it flies back.
        lastGameObject.floor.addSpirit(lastGameObject);

        lastGameObject.refreshLayout();

        lastGameObject.moveToDst(this, lastGameObject.xx, lastGameObject.yy, addAninEndListener, 0, 300);

    }

    private AninEndListner addAninEndListener = new AninEndListner() {
        @Override
        public void end() {
            if (groove.size() == 0) {
                return;
            }
            // Drops the last groove entry, relying on it still being the piece that add() moved
            // back.
            groove.remove(groove.size() - 1);
        }
    };

    /**
     * The target slot is the end of groove, or the slot right after the last piece of the same
     * category: with a width of 800, a piece width of 100 and a match at index 1, it goes to index
     * 2 at x = 100*3 - 50 = 250.
     */
    public void moveToGroove(GameObject top) {
        int w = getWidth() / 8 * (groove.size() + 1) - LevelUtil.getSpiritWidth() / 2;
        int index = groove.size();
        boolean isHaveSame = false;
        for (int i = groove.size() - 1; i >= 0; i--) {
            if (groove.get(i).category == top.category) {
                w = getWidth() / 8 * (i + 2) - LevelUtil.getSpiritWidth() / 2;
                index = i;
                isHaveSame = true;
                break;
            }
        }
        if (!isHaveSame) {
            groove.add(top);
            top.moveToDst(this, w, btuCancelDstRects.top - bmpKuang.getHeight() + dpToPx(7), aninAddEndListner, 0, 250);
        } else {
            // Later pieces slide right by one width in 100ms, and the new piece starts 100ms late
            // so that the gap is open when it arrives.
            groove.add(index + 1, top);
            top.moveToDst(this, w, btuCancelDstRects.top - bmpKuang.getHeight() + dpToPx(7), aninAddEndListner, 100, 250);
            for (int i = index + 2; i < groove.size(); i++) {
                GameObject g = groove.get(i);
                g.moveToDst(this, g.x + g.w, g.y, null, 0, 100);
            }
        }
        // Reset to true only in aninAddEndListner, which also serves the queue.
        isAddAninEnd = false;
    }

    AninEndListner aninAddEndListner = new AninEndListner() {
        @Override
        public void end() {
            isAddAninEnd = true;
            //消除同类
            int sameCount = 0;
            int startIndex = 0;
            int lastCat = 0;
            // Finds the first run of three adjacent pieces of one category; this works because
            // moveToGroove keeps each category together, so [A,A,B,B,B] gives startIndex 2.
            for (int i = 0; i < groove.size(); i++) {
                GameObject g = groove.get(i);
                if (lastCat == g.category) {
                    sameCount++;
                } else {
                    lastCat = g.category;
                    sameCount = 0;
                    startIndex = i;
                    sameCount++;
                }
                if (sameCount == 3) {
                    break;
                }
            }
            if (sameCount == 3) {
                //消除
                GameObject g0 = groove.get(startIndex);
                GameObject g1 = groove.get(startIndex + 1);
                GameObject g2 = groove.get(startIndex + 2);
                explosion(g0);
                explosion(g1);
                explosion(g2);
                // Removes by object, because removing by index would shift the positions of the
                // later ones.
                groove.remove(g0);
                groove.remove(g1);
                groove.remove(g2);
                // Pieces after the cleared run slide left three widths, into the gap.
                for (int i = startIndex; i < groove.size(); i++) {
                    GameObject g = groove.get(i);
                    g.moveToDst(GameView.this, g.x - g.w * 3, g.y, null, 0, 250);
                }
                SoundPoolUtils.play(SoundPoolUtils.SOUND_DISMISS);
            }

            // The check comes after clearing, so a seventh piece that completes a triple does not
            // lose the game.
            if (groove.size() >= 7) {
                isGameOver = true;
                postInvalidate();
                if (listener != null) {
                    listener.Fail();
                }
                SoundPoolUtils.play(SoundPoolUtils.SOUND_FAILED);
            }
            //检查各层是否已全部清空
            int count = 0;
            for (Floor f : floors) {
                for (GameObject object : f.spirits) {
                    count++;
                    break;
                }
                if (count > 0) {
                    break;
                }
            }
            if (count == 0) {
                // Clearing level 1 loads level 2; clearing level 2 sets isGameSuccess and reports
                // success.
                if (levelNumber == 1) {
                    floors = LevelUtil.getLevel2();
                    levelNumber = 2;
                } else {
                    isGameSuccess = true;
                    if (listener != null) {
                        listener.Success();
                    }
                }
                postInvalidate();
                SoundPoolUtils.play(SoundPoolUtils.SOUND_SUCCESS);
            }
            // Chains to the next waiting pick, so each move starts only after the previous arrival
            // is handled.
            GameObject temp = queueToAdd.poll();
            if (temp != null) {
                moveToGroove(temp);
            }
        }
    };

    /**
     * Converts with the application's display metrics and truncates; 15dp at density 2 gives 30px.
     */
    public static int dpToPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, App.getInstance().getResources().getDisplayMetrics());
    }

    public void setListener(OnGameListener listener) {
        this.listener = listener;
    }

    public void setBtuListener(OnBtuListener btuListener) {
        this.btuListener = btuListener;
    }

    /**
     * Restarts at level 1 with an empty bar, no set-aside pieces and no waiting picks.
     */
    public void refreshData() {
        isGameOver = false;
        floors = LevelUtil.getLevel1();
        levelNumber = 1;
        groove = new ArrayList<GameObject>();
        removedObjects = new ArrayList<>();
        queueToAdd.clear();
        postInvalidate();
    }

    /**
     * Asks every floor to lay its pieces out again, then redraws.
     */
    public void useRefresh() {
        SoundPoolUtils.play(SoundPoolUtils.SOUND_CLICK);
        for (Floor f : floors) {
            f.layout();
        }
        postInvalidate();
    }

    public void useCancel() {
        SoundPoolUtils.play(SoundPoolUtils.SOUND_CLICK);
        add();
    }

    public void useRemove() {
        SoundPoolUtils.play(SoundPoolUtils.SOUND_CLICK);
        remove();
    }

    /**
     * Returns true only when no removal is running, nothing is already set aside, and groove has
     * at least three pieces; otherwise it shows a toast.
     */
    public boolean isRemove3() {
        if (isRemoveIng) {
            return false;
        }
        if (removedObjects.size() != 0) {
            ToastUtil.ShowLongMsg("当前已移出道具");
            return false;
        }
        if (groove.size() < 3) {
            ToastUtil.ShowLongMsg("需要数据大于3个");
            return false;
        }
        return true;
    }

    /**
     * False, with a toast, when there is nothing in groove to undo.
     */
    public boolean isAdd() {
        if (groove == null || groove.size() == 0) {
            ToastUtil.ShowLongMsg("没有可移出图片");
            return false;
        }
        return true;
    }

    /**
     * Shuffling is refused on level 1.
     */
    public boolean isRefresh() {
        if (levelNumber == 1) {
            ToastUtil.ShowLongMsg("第一关无需打乱");
            return false;
        }
        return true;
    }


    /**
     * Fail comes from aninAddEndListner when groove reaches seven; Success comes when level 2 is
     * cleared.
     */
    public interface OnGameListener {
        void Success();

        void Fail();
    }

    /**
     * Button taps only call these; the view does not run useCancel, useRemove or useRefresh on its
     * own.
     */
    public interface OnBtuListener {
        void useCancel();

        void useRemove();

        void useRefresh();
    }

}
