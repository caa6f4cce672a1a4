/*
 * Builds and configures a ProgressDialog but does not show it, so the caller shows and dismisses
 * it. For the dialog window to display, the context should be an Activity rather than the
 * application.
 */
package com.drarario.daily.common;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtil {

    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable, boolean indeterminate) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setIndeterminate(indeterminate);
        return dialog;
    }
}
