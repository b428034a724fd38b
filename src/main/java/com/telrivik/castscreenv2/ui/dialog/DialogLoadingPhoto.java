/*
 * Wraps a plain Dialog that shows dialog_loading at 85% of the screen width, centred on a
 * transparent background. Each showDialog call builds and shows a new dialog and keeps only the
 * latest one in the field. hideDilog cancels that one, so showDialog must run first.
 */
package com.telrivik.castscreenv2.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.telrivik.castscreenv2.R;

public class DialogLoadingPhoto {

    Dialog dialog;
    Context context;

    public DialogLoadingPhoto(Context context) {
        this.context = context;
    }

    public void showDialog() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_loading);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The width is truncated to whole pixels: on a 1080 px wide screen it is 918 px.
        int screenWidth = (int) (displayMetrics.widthPixels * 0.85);
        dialog.getWindow().setLayout(screenWidth, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.create();
        dialog.show();
    }

    /**
     * cancel also fires any cancel listener on the dialog before dismissing it.
     */
    public void hideDilog() {
        dialog.cancel();
    }
}
