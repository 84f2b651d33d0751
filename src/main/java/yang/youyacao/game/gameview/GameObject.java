/*
 * Holds one tile: its bitmap, its logical rectangle, the inset dst rectangle where it is drawn, a
 * category and a state that selects how it is painted. layout() or the full constructor fills src
 * with the whole bitmap and sets dst 1 px inside (x, y, w, h). The isCovered checks compare this
 * tile's corners with another tile's dst. moveToDst/moveAnim then slide dst with a ValueAnimator,
 * redrawing the host View each frame, and at the end set state to 2 and notify the listener.
 */
package yang.youyacao.game.gameview;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class GameObject {
    private static final String TAG = "GameObject";
    /**
     * xx, yy, ww, hh and zz hold copies of the values passed to the constructor or layout();
     * moveToDst later changes x and y but not these copies.
     */
    public int x, y, w, h, xx, yy, ww, zz, hh, z;
    public Rect src = new Rect();
    public Rect dst = new Rect();
    public Bitmap bmp;
    // 状态：-1、0（遮挡）、1（正常）、2（移动完成）
    public int state = 1;
    public Floor floor;
    public int category = 1;
    /**
     * Offset already applied by the running animation, so each frame moves only by the difference.
     */
    int anDX, anDY = 0;
    private int index ;

    /**
     * bmp must be non-null, because getWidth() is called on it below.
     */
    public GameObject(int x, int y, int w, int h, int z, Bitmap bmp, int state, int category) {
        this.xx = x;
        this.yy = y;
        this.ww = w;
        this.zz = z;
        this.hh = h;

        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        this.h = h;
        this.bmp = bmp;
        this.state = state;
        this.category = category;

        //设置绘制区域：整张图片
        src.left = 0;
        src.top = 0;
        src.right = bmp.getWidth();
        src.bottom = bmp.getHeight();

        //设置大图在画布上绘制的位置与大小
        dst.left = x + 1;
        dst.top = y + 1;
        dst.right = x + w - 1;
        dst.bottom = y + h -1;
    }

    /**
     * Leaves src and dst empty, so nothing is drawn in place until layout() is called.
     */
    public GameObject(int category, Bitmap bmp) {
        this.category = category;
        this.bmp = bmp;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void layout(int x, int y, int w, int h, int z, int state) {

        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        this.h = h;

        this.xx = x;
        this.yy = y;
        this.ww = w;
        this.zz = z;
        this.hh = h;
        this.state = state;

        //设置绘制区域：整张图片
        src.left = 0;
        src.top = 0;
        src.right = bmp.getWidth();
        src.bottom = bmp.getHeight();

        //设置大图在画布上绘制的位置与大小
        dst.left = x + 1;
        dst.top = y + 1;
        dst.right = x + w - 1;
        dst.bottom = y + h -1;

    }

    /**
     * Resets only src to the current bitmap's bounds; dst keeps its position.
     */
    public void refreshLayout() {
        //设置绘制区域：整张图片
        src.left = 0;
        src.top = 0;
        src.right = bmp.getWidth();
        src.bottom = bmp.getHeight();
    }

    // 如果区域有交叉
    public boolean isCovered(GameObject temp) {
        // Tests the corners (x, y) through (x + w, y + w) against the other tile's dst;
        // Rect.contains includes the left and top edges and excludes the right and bottom.
        if (temp.dst.contains(x, y)) {
            return true;
        }
        if (temp.dst.contains(x + w, y)) {
            return true;
        }
        if (temp.dst.contains(x, y + w)) {
            return true;
        }
        if (temp.dst.contains(x + w, y + w)) {
            return true;
        }
        return false;
    }

    // 如果区域有交叉，四个角各向内缩1像素判断
    public boolean isCoveredLevel1(GameObject temp) {
        if (temp.dst.contains(x + 1, y + 1)) {
            return true;
        }
        if (temp.dst.contains(x + w - 1, y + 1)) {
            return true;
        }
        if (temp.dst.contains(x + 1, y + w - 1)) {
            return true;
        }
        if (temp.dst.contains(x + w - 1, y + w - 1)) {
            return true;
        }
        return false;
    }

    /**
     * Hit test for a point against dst, which follows the animated position rather than x and y.
     */
    public boolean isCovered(int x, int y) {
        if (dst.contains(x, y)) {
            return true;
        }
        return false;
    }

    public void draw(Canvas canvas, Paint paint) {
        // Paint is shared between objects, and a covered draw leaves it at 0x33 alpha, so alpha is
        // restored before any bitmap.
        paint.setAlpha(255);
        if (state == -1) {
            canvas.drawBitmap(bmp, src, dst, paint);
        } else if (state == 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffdddddd);
            canvas.drawBitmap(bmp, src, dst, paint);
        } else if (state == 0) {
            canvas.drawBitmap(bmp, src, dst, paint);
            paint.setColor(0x33000000);
            paint.setStyle(Paint.Style.FILL);
            RectF rectF = new RectF(dst);
            canvas.drawRoundRect(rectF, GameView.dpToPx(5.0F), GameView.dpToPx(5.0F),
                    paint);
        } else if (state == 2) {
            canvas.drawBitmap(bmp, src, dst, paint);
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public void move(int moveX, int moveY) {
        this.dst.left += moveX;
        this.dst.top += moveY;
        dst.right += moveX;
        dst.bottom += moveY;
    }

    public void moveToDst(View view, int dstX, int dstY, AninEndListner aninEndListner,  int delay, int duration) {
        // The logical position jumps to the target at once, while dst catches up through the
        // animation.
        x = dstX;
        y = dstY;
        // Measured from dst.left, which is x + 1, so dst.left ends exactly at dstX: 101 to 300
        // gives a distance of -199, and the animation moves dst by +199.
        int distanceX = dst.left - dstX;
        int distanceY = dst.top - dstY;
        moveAnim(view, distanceX, distanceY, aninEndListner, delay, duration);
    }

    public void moveAnim(View view, int disX, int disY, AninEndListner aninEndListner,  int delay, int duration) {
        // Reset so the per-frame difference is measured from the start of this run.
        anDX = 0;
        anDY = 0;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.addUpdateListener(animation -> {
            Float mFloat = (Float) animation
                    .getAnimatedValue();
            // Total offset for this frame; with disX = -199, the frame at 0.5 gives 99 and the
            // final frame gives 199, which moves by 100, so truncation never adds up to drift.
            int moveX = (int) (-disX * mFloat);
            int moveY = (int) (-disY * mFloat);
            move(moveX - anDX, moveY - anDY);
            anDX = moveX;
            anDY = moveY;
            view.invalidate();
            if (mFloat >= 1.0f) {
                state = 2;
                if (aninEndListner != null) {
                    aninEndListner.end();
                }
            }
        });
        // Both values are in milliseconds, as ValueAnimator expects.
        valueAnimator.setDuration(duration).setStartDelay(delay);
        valueAnimator.start();
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Stored for callers; nothing in this class reads it.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
