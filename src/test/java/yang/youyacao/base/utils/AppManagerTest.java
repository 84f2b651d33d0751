/*
 * Checks under Robolectric that AppManager.activityStack holds StartActivity once it is set up,
 * and no longer holds it after pause, stop and destroy.
 */
package yang.youyacao.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import yang.youyacao.game.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void theStackHoldsEachOpenActivity() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(AppManager.activityStack.contains(controller.get()));
        // The same instance is checked both times, fetched again from the controller.
        controller.pause().stop().destroy();
        assertFalse(AppManager.activityStack.contains(controller.get()));
    }
}
