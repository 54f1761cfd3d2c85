/*
 * Shows short toasts with the application context from Utils.getApp, so Utils.init must run first;
 * showRes resolves a string resource and passes it to showText.
 */
package unnamed;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class ToastHelper {
    public static void showText(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(int resId) {
        showText(Utils.getApp().getString(resId));
    }
}
