/*
 * Dialog with a text field and a send icon that hands the typed feedback to an email app. Tapping
 * send builds a mailto URI with a fixed subject, a fixed recipient and a body holding the device
 * manufacturer, the model and the entered text. It then starts an ACTION_VIEW activity for that
 * URI. The dialog stays open after sending.
 */
package com.telrivik.castscreenv2.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.telrivik.castscreenv2.R;

public class DialogFeedback extends Dialog implements View.OnClickListener {

    EditText editText;
    AppCompatImageView imageView;

    public DialogFeedback(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_feedback);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The dialog takes 85% of the screen width, for example 918 px on a 1080 px wide display.
        int screenWidth = (int) (displayMetrics.widthPixels * 0.85);
        getWindow().setLayout(screenWidth, ActionBar.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        imageView = findViewById(R.id.send_feedback);

        editText = findViewById(R.id.text_feedback);
        imageView.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_feedback:
                // These Build values identify the sending device in the message body.
                String model = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Only the body goes through Uri.encode, which escapes its spaces and newlines so
                // they survive inside the query string.
                intent.setData(Uri.parse("mailto:" + "?subject=" + "Feedback Cast Screen"
                        + "&body=" + Uri.encode("Device: " + manufacturer + " - " + model + "\n"
                        + editText.getText().toString() + "\n")
                        + "&to=" + "support@mail.example"));
                // If no app can handle the mailto URI, the exception is printed and the dialog
                // stays as it is.
                try {
                    this.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
