/*
 * Groups a set of GameObjects around an anchor point (x, y) with a capacity, positions them and
 * draws them. Objects are added first and the anchor and flags set, then layout() assigns every
 * object its rectangle in one of two modes. In scattered mode each object takes a distinct random
 * point from LevelUtil.getLayout. In stacked mode the list is shuffled and the objects are offset
 * 10 pixels apart from the anchor in one direction. draw() paints in list order, so later objects
 * appear on top of earlier ones.
 */
package yang.youyacao.game.gameview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class Floor {
    public enum StackDirection {
        LEFT, RIGHT, UP
    }

    private static final String TAG = "Floor";
    /**
     * Order matters: layout() shuffles it in stacked mode, and draw() paints it front to back.
     */
    public ArrayList<GameObject> spirits = new ArrayList<>();
    public int x, y;
    public int count = 0;
    public boolean isMoveDownHalf = true;
    public boolean isStack = false;
    public StackDirection stackDirection = StackDirection.LEFT;

    public Floor() {
    }

    public Floor(int count) {
        this.count = count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setMoveDownHalf(boolean moveDownHalf) {
        isMoveDownHalf = moveDownHalf;
    }

    public void setStack(boolean stack) {
        isStack = stack;
    }

    public void setStackDirection(StackDirection stackDirection) {
        this.stackDirection = stackDirection;
    }

    public void addSpirit(GameObject gameObject) {
        this.spirits.add(gameObject);
    }

    public void addSpirits(ArrayList<GameObject> spirits) {
        this.spirits.addAll(spirits);
    }

    public boolean checkCanAdd() {
        // Returns true while the size is at most count, so with count 3 a floor already holding 3
        // objects still reports room.
        if (spirits.size() <= count) {
            return true;
        }
        return false;
    }

    public void layout() {
        if (!isStack) {
            Point[] ps = LevelUtil.getLayout(isMoveDownHalf);
            Random r = new Random();
            HashMap<Integer, Integer> map = new HashMap<>();
            // Needs no more objects than layout points, since each object must find a point no
            // other object has taken.
            for (GameObject go : spirits) {
                int index = 0;
                do {
                    // The remainder of nextInt lies strictly between -length and length, so its
                    // absolute value is a valid index; the key set of map records points already
                    // used and the loop redraws until it finds a free one.
                    index = Math.abs(r.nextInt() % ps.length);
                } while (map.containsKey(index));
                Point p = ps[index];
                map.put(index, index);
                // Passes state 0, so every object starts drawn with the covered overlay until a
                // caller changes its state.
                go.layout(p.x, p.y, LevelUtil.getSpiritWidth(), LevelUtil.getSpiritHeight(), 0, 0);
            }
        } else {
            // 打乱顺序
            int padding = 10;
            Random random = new Random();
            Collections.shuffle(spirits, random);
            if (stackDirection == StackDirection.UP) {
                // Walks the list from the end; the element at index i-1 is offset (size - i + 1) *
                // padding, so with 3 objects index 2 sits 10 px from the anchor, index 1 sits 20
                // px and index 0 sits 30 px, and the nearest one is drawn last and lies on top.
                for (int i = spirits.size(); i > 0; i--) {
                    GameObject go = spirits.get(i - 1);
                    // UP subtracts from y, moving each object higher on screen.
                    go.layout(x, y - (spirits.size() - i + 1) * padding, LevelUtil.getSpiritWidth(), LevelUtil.getSpiritHeight(), 0, 0);
                }
            } else if (stackDirection == StackDirection.LEFT) {
                for (int i = spirits.size(); i > 0; i--) {
                    GameObject go = spirits.get(i - 1);
                    go.layout(x - (spirits.size() - i + 1) * padding, y, LevelUtil.getSpiritWidth(), LevelUtil.getSpiritHeight(), 0, 0);
                }
            } else if (stackDirection == StackDirection.RIGHT) {
                for (int i = spirits.size(); i > 0; i--) {
                    GameObject go = spirits.get(i - 1);
                    go.layout(x + (spirits.size() - i + 1) * padding, y, LevelUtil.getSpiritWidth(), LevelUtil.getSpiritHeight(), 0, 0);
                }
            }
        }
    }

    public void remove(GameObject temp) {
        spirits.remove(temp);
    }

    public void draw(Canvas canvas, Paint paint) {
        // Later entries are painted over earlier ones.
        for (GameObject gameObject : spirits) {
            gameObject.draw(canvas, paint);
        }
    }
}
