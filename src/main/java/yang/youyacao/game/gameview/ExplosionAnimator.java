/*
 * Splits a rectangle of a view into a 5 by 5 grid of circles, each coloured by sampling the bitmap
 * at the matching cell centre. As the animated value runs from 0 to 1, the circles move out from
 * the rectangle's centre while they shrink and fade. The update listener only invalidates the
 * container; the circles appear only where something calls draw with a canvas.
 */
package yang.youyacao.game.gameview;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.Random;

/**
 * Bursts a tile into pieces of its own colours that fly out from its centre and fade, redrawing
 * the view on each frame.
 */
public class ExplosionAnimator extends ValueAnimator {
    private static final int GRID = 5;
    private final Paint mPaint = new Paint();
    private final float[][] mParticles = new float[GRID * GRID][];
    private final int[] mColors = new int[GRID * GRID];

    public ExplosionAnimator(View container, Bitmap bitmap, Rect bound) {
        setFloatValues(0f, 1f);
        Random random = new Random();
        float cellW = bound.width() / (float) GRID;
        float cellH = bound.height() / (float) GRID;
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                // Each piece starts on its cell of the tile and flies away from the tile's centre.
                float x = bound.left + (i + 0.5f) * cellW;
                float y = bound.top + (j + 0.5f) * cellH;
                // Speed scales each piece's offset from the centre by 1 to 3. A piece starting 20
                // px right of centre travels 20 to 60 px further right, while the middle piece (i
                // = j = 2) has no offset and stays put.
                float speed = 1f + random.nextFloat() * 2f;
                mColors[i * GRID + j] = bitmap.getPixel((int) ((i + 0.5f) * bitmap.getWidth() / GRID),
                        (int) ((j + 0.5f) * bitmap.getHeight() / GRID));
                mParticles[i * GRID + j] = new float[]{x, y, (x - bound.exactCenterX()) * speed,
                        (y - bound.exactCenterY()) * speed, Math.min(cellW, cellH) / 2};
            }
        }
        addUpdateListener(animation -> container.invalidate());
    }

    public void draw(Canvas canvas) {
        float fraction = (float) getAnimatedValue();
        for (int k = 0; k < mParticles.length; k++) {
            float[] p = mParticles[k];
            mPaint.setColor(mColors[k]);
            mPaint.setAlpha((int) (Color.alpha(mColors[k]) * (1 - fraction)));
            canvas.drawCircle(p[0] + p[2] * fraction, p[1] + p[3] * fraction, p[4] * (1 - fraction / 2), mPaint);
        }
    }
}
