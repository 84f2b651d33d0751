/*
 * Shows a message as a long toast, using the application as the context.
 */
package yang.youyacao.base.utils;

import android.widget.Toast;

import yang.youyacao.base.base.App;

public class ToastUtil {

    public static void ShowLongMsg(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
