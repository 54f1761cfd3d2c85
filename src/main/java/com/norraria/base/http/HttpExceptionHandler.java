/*
 * Shows the exception message as a toast; String.valueOf turns a null message into the text null.
 */
package com.norraria.base.http;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class HttpExceptionHandler {

    public static void resolveException(Exception e, boolean longToast) {
        Toast.makeText(Utils.getApp(), String.valueOf(e.getMessage()), longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
