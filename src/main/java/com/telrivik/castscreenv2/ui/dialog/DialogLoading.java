/*
 * Loading dialog that inflates layout_dialog_loading and sizes it to 70% of the screen width,
 * centred on a transparent background. On a 1080 px wide display it is 756 px wide, and its height
 * follows the content. It registers no click listeners on its views, so the empty onClick is not
 * reached from them. Callers close it with dismiss or cancel.
 */
package com.telrivik.castscreenv2.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.telrivik.castscreenv2.R;

public class DialogLoading extends Dialog implements View.OnClickListener {


    public DialogLoading(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_loading);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int screenWidth = (int) (displayMetrics.widthPixels * 0.7);
        getWindow().setLayout(screenWidth, ActionBar.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {

    }


}
