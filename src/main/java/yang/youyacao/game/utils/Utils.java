/*
 * Builds the referral link from the current user id, copies it to the clipboard and shows a toast
 * confirming the copy.
 */
package yang.youyacao.game.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import yang.youyacao.base.utils.ToastUtil;
import yang.youyacao.game.AppStatus;
import yang.youyacao.game.net.API;

public class Utils {

    /**
     * 分享链接
     */
    public static void shareUrl(Context context) {
        // AppStatus.UID is appended after rid=, so UID 42 ends the link with rid=42.
        String urlStr = API.API_SHARE + AppStatus.UID;
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", urlStr);
        cmb.setPrimaryClip(clip);
        // The toast tells the user that the share link was copied.
        ToastUtil.ShowLongMsg("分享链接已复制");
    }
}
