/*
 * Confirmation dialog for ending the current TV cast session. It shows the connected TV's friendly
 * name, so it should only be created while App holds a TV. Confirming disconnects and clears that
 * TV, stops the app's web server and its WebSocket server when one exists, and cancels all of this
 * app's notifications. Either button closes the dialog.
 */
package com.telrivik.castscreenv2.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.application.App;

public class DialogDisConnectedDevice extends Dialog implements View.OnClickListener {


    TextView yes, no, name;

    public DialogDisConnectedDevice(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_disconnect);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The dialog takes 85% of the screen width, truncated to whole pixels: on a 1080 px wide
        // screen that is 918 px. Its height follows the content.
        int screenWidth = (int) (displayMetrics.widthPixels * 0.85);
        getWindow().setLayout(screenWidth, ActionBar.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        lp.gravity = Gravity.CENTER;
        // The attributes are written back after changing gravity so the centred placement takes
        // effect.
        getWindow().setAttributes(lp);

        name = findViewById(R.id.name);
        yes = findViewById(R.id.btn_yes);
        no = findViewById(R.id.btn_no);

        name.setText(App.sAppInstance.getMTv().getFriendlyName());

        yes.setOnClickListener(this::onClick);
        no.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                if (App.sAppInstance.getMTv() != null) {
                    App.sAppInstance.getMTv().disconnect();
                    App.sAppInstance.setTv(null);
                }
                // Web server shutdown does not depend on the TV branch, so it also runs when no TV
                // was connected.
                if (App.sAppInstance.getAndroidWebServer() != null) {
                    App.sAppInstance.getAndroidWebServer().stop();
                    App.sAppInstance.getAndroidWebServer().clientWebSocketServer.stop();
                    App.sAppInstance.setTv(null);
                }
                // cancelAll removes every notification this app has posted.
                NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();

                dismiss();
                break;

            case R.id.btn_no:
                dismiss();
                break;
        }
        // Runs after every branch, so any click closes the dialog.
        dismiss();
    }
}
