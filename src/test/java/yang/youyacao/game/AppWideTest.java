/*
 * Checks app-wide behaviour under Robolectric. It covers the looping background music, read by
 * reflection, and the default uncaught-exception handler that relaunches StartActivity with a
 * cleared task and kills the process. It also covers the amount field of DialogOrder, the window
 * size of DialogPayHistory, and the data-binding rows of the pay-history adapter and the
 * dictionary list. Each test gets its own StartActivity from screen() to host dialogs, views and
 * inflaters. The music is read from one static field, so its state is not tied to any single
 * activity.
 */
package yang.youyacao.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirotix.base.databinding.RvDictionaryItemBinding;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import yang.youyacao.game.adapter.PayHistoryAdapter;
import yang.youyacao.game.bean.PayHistoryBean;
import yang.youyacao.game.databinding.DialogPayHistoryBinding;
import yang.youyacao.game.databinding.ItemPayHistoryBinding;
import yang.youyacao.game.dialog.DialogOrder;
import yang.youyacao.game.dialog.DialogPayHistory;
import yang.youyacao.game.utils.MediaPlayerUtils;

/** The app-wide pieces: music, crash restart, the order and history dialogs and the list bindings. */
public class AppWideTest extends AppHost {

    /**
     * Runs StartActivity through setup(), that is create, start and resume, so dialogs and
     * inflaters have a live window and theme. Nothing is cached, so each call builds a new
     * instance.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void musicLoopsAndPausesWhileTheAppIsInTheBackground() throws Exception {
        // The player sits in a static field, so get(null) reads it without an instance, and
        // setAccessible lets the test read it whatever its access modifier.
        Field field = MediaPlayerUtils.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer music = (MediaPlayer) field.get(null);
        // These checks run before the controller below is built, so playback is already under way
        // from the app's earlier setup.
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());

        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // Both pause and stop run before the check. A later start alone, with no resume, is enough
        // to bring playback back.
        controller.pause().stop();
        assertFalse(music.isPlaying());
        controller.start();
        assertTrue(music.isPlaying());
    }

    @Test
    public void aCrashRestartsTheLaunchActivityAndEndsTheProcess() {
        Application app = RuntimeEnvironment.getApplication();
        // Calls the installed handler directly rather than throwing, so the test thread keeps
        // running after the handler has done its work.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // The flag is tested by bit mask, so any other flags on the restart intent don't affect
        // the check.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Robolectric records the kill instead of ending the JVM, which is why assertions can
        // follow it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theOrderDialogKeepsTheAmountToTwoDecimals() {
        Dialog dialog = new DialogOrder(screen(), 1, null);
        dialog.show();
        EditText amount = dialog.findViewById(R.id.editAmount);
        for (int id : new int[]{R.id.editAmount, R.id.editNumber, R.id.editOrder}) {
            assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
        }
        // Appending a bare point to the empty field yields "0.", so the input rule supplies the
        // leading zero.
        amount.append(".");
        assertEquals("0.", amount.getText().toString());
        // With "1.2" present, the 3 fills the second decimal and the 4 is dropped, so the text
        // stops at "1.23".
        amount.setText("1.2");
        amount.append("3");
        amount.append("4");
        assertEquals("1.23", amount.getText().toString());

        // The number and order fields are still empty here. Submitting keeps the dialog open and
        // raises no toast.
        dialog.findViewById(R.id.btuLogin).performClick();
        assertTrue(dialog.isShowing());
        assertNull(toast());
        dialog.findViewById(R.id.btuCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thePayHistoryDialogFillsTheScreen() {
        Activity activity = screen();
        Dialog dialog = new DialogPayHistory(activity);
        dialog.show();
        // Height is MATCH_PARENT while width is the display's pixel width, so both sizing rules
        // are checked.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.height);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, params.width);
        // The first child of the dialog's content frame is its inflated layout. getBinding returns
        // a binding only if that view was bound through data binding.
        View root = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(DataBindingUtil.getBinding(root) instanceof DialogPayHistoryBinding);
    }

    @Test
    public void payHistoryRowsAreBoundFromTheirLayout() {
        Activity activity = screen();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PayHistoryAdapter adapter = new PayHistoryAdapter(activity);
        list.setAdapter(adapter);
        adapter.setData(Arrays.asList(new PayHistoryBean(), new PayHistoryBean()));
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at a fixed 1080 by 2000, which holds both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getChildCount());
        // The second child is checked, so the binding is proven for a row past the first.
        assertTrue(DataBindingUtil.getBinding(list.getChildAt(1)) instanceof ItemPayHistoryBinding);
    }

    @Test
    public void theDictionaryRowShowsItsData() {
        RvDictionaryItemBinding row = RvDictionaryItemBinding.inflate(LayoutInflater.from(screen()));
        row.setData("x");
        // executePendingBindings applies the new value at once; without it the text would change
        // only on a later frame.
        row.executePendingBindings();
        assertEquals("x", row.tv.getText().toString());
    }
}
