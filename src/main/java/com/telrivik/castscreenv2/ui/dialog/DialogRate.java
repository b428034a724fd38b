/*
 * Star-rating dialog that stores the user's choice through Utils and may send them to the app's
 * store listing. Tapping a star sets numberStar from 1 to 5, fills that many stars, changes the
 * face image and the two text lines, and hides the "maybe" button. The rate button then stores the
 * rated flags and, for 4 or 5 stars, opens the store listing. "Maybe" stores the current time and
 * a don't-rate flag, then closes. The dialog cannot be cancelled, so these buttons are the only
 * way to close it.
 */
package com.telrivik.castscreenv2.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.utils.Utils;

public class DialogRate extends Dialog implements View.OnClickListener {
    /**
     * 0 means no star has been chosen yet. The star cases set it to 1 through 5, and the rate
     * button ignores taps while it stays 0.
     */
    private int numberStar = 0;

    TextView maybe, rate_us, tvRate_1, tvRate_2;
    /**
     * rate_51 is the fifth star's image; its click target is the surrounding rate_5 layout.
     */
    ImageView ig_rate, rate_1, rate_2, rate_3, rate_4, rate_51;
    ConstraintLayout rate_5;

    public DialogRate(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The dialog takes 90% of the screen width, for example 972 px on a 1080 px wide display.
        int screenWidth = (int) (displayMetrics.widthPixels * 0.9);
        getWindow().setLayout(screenWidth, ActionBar.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // With cancelling off, back presses and outside touches leave the dialog open.
        setCancelable(false);

        tvRate_1 = findViewById(R.id.tv_rate_1);
        tvRate_2 = findViewById(R.id.tv_rate_2);
        ig_rate = findViewById(R.id.ig_rate);
        rate_1 = findViewById(R.id.rate_1);
        rate_2 = findViewById(R.id.rate_2);
        rate_3 = findViewById(R.id.rate_3);
        rate_4 = findViewById(R.id.rate_4);
        // The fifth star is tapped through the sp1 container, not through rate_51, so the switch
        // handles it under R.id.sp1.
        rate_5 = findViewById(R.id.sp1);

        rate_51 = findViewById(R.id.rate_51);
        rate_us = findViewById(R.id.btn_rate_us);
        maybe = findViewById(R.id.btn_maybe);

        rate_1.setOnClickListener(this::onClick);
        rate_2.setOnClickListener(this::onClick);
        rate_3.setOnClickListener(this::onClick);
        rate_4.setOnClickListener(this::onClick);
        rate_5.setOnClickListener(this::onClick);
        rate_us.setOnClickListener(this::onClick);
        maybe.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_maybe:
                // Saves the moment of postponing, in milliseconds, together with the don't-rate
                // flag; both go through Utils.
                long time = System.currentTimeMillis();
                Utils.setLongTime(this.getContext(), time);

                Utils.setDontRate(this.getContext(), true);
                dismiss();
                break;

            case R.id.btn_rate_us:
                // Without a chosen star the tap does nothing and the dialog stays open.
                if (numberStar != 0) {
                    // Any chosen rating marks the app as rated and clears the don't-rate flag that
                    // "maybe" may have set.
                    Utils.setRate(getContext(), true);
                    Utils.setDontRate(getContext(), false);

                    // Only 4 and 5 stars lead to the store; 1 to 3 just close. For example,
                    // numberStar 3 stores the flags and dismisses.
                    if (numberStar >= 4) {
                        dismiss();
                        // The market scheme opens the store app. When no activity handles it, the
                        // same listing is opened as a web page.
                        try {
                            getContext().startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getContext().getPackageName())
                            ));
                        } catch (ActivityNotFoundException ex) {
                            getContext().startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())
                            ));
                        }
                    } else {
                        dismiss();
                    }
                }
                break;

            // Each star case rewrites all five star images, so picking a lower star after a higher
            // one clears the extra stars. For example, rate_2 fills stars 1 and 2 and outlines 3
            // to 5.
            case R.id.rate_1:
                numberStar = 1;
                rate_1.setImageResource(R.drawable.ic_vector_start);
                rate_2.setImageResource(R.drawable.ic_stroke);
                rate_3.setImageResource(R.drawable.ic_stroke);
                rate_4.setImageResource(R.drawable.ic_stroke);
                rate_51.setImageResource(R.drawable.ic_stroke);
                ig_rate.setImageResource(R.drawable.ic_rate_icon_2);
                // Once a star is picked and "maybe" is hidden, the rate button is the only way to
                // close the dialog.
                maybe.setVisibility(View.GONE);

                // Ratings 1 to 3 share the rate_oh_no headline and differ only in the second line
                // and the face image.
                tvRate_1.setText(getContext().getString(R.string.rate_oh_no));
                tvRate_2.setText(getContext().getString(R.string.rate_2));
                break;

            case R.id.rate_2:
                numberStar = 2;
                rate_1.setImageResource(R.drawable.ic_vector_start);
                rate_2.setImageResource(R.drawable.ic_vector_start);
                rate_3.setImageResource(R.drawable.ic_stroke);
                rate_4.setImageResource(R.drawable.ic_stroke);
                rate_51.setImageResource(R.drawable.ic_stroke);

                maybe.setVisibility(View.GONE);
                ig_rate.setImageResource(R.drawable.ic_rate_icon_3);

                tvRate_1.setText(getContext().getString(R.string.rate_oh_no));
                tvRate_2.setText(getContext().getString(R.string.rate_3));
                break;

            case R.id.rate_3:
                numberStar = 3;
                rate_1.setImageResource(R.drawable.ic_vector_start);
                rate_2.setImageResource(R.drawable.ic_vector_start);
                rate_3.setImageResource(R.drawable.ic_vector_start);
                rate_4.setImageResource(R.drawable.ic_stroke);
                rate_51.setImageResource(R.drawable.ic_stroke);

                maybe.setVisibility(View.GONE);

                ig_rate.setImageResource(R.drawable.ic_rate_icon_4);

                tvRate_1.setText(getContext().getString(R.string.rate_oh_no));
                tvRate_2.setText(getContext().getString(R.string.rate_4));
                break;

            case R.id.rate_4:
                numberStar = 4;
                rate_1.setImageResource(R.drawable.ic_vector_start);
                rate_2.setImageResource(R.drawable.ic_vector_start);
                rate_3.setImageResource(R.drawable.ic_vector_start);
                rate_4.setImageResource(R.drawable.ic_vector_start);
                rate_51.setImageResource(R.drawable.ic_stroke);

                maybe.setVisibility(View.GONE);

                ig_rate.setImageResource(R.drawable.ic_rate_icon_5);

                // Four stars switch to the rate_51 and rate_52 texts; four is also the lowest
                // rating that opens the store.
                tvRate_1.setText(getContext().getString(R.string.rate_51));
                tvRate_2.setText(getContext().getString(R.string.rate_52));
                break;

            // sp1 is the fifth star's container; it sets the top rating of 5 and fills every star.
            case R.id.sp1:
                numberStar = 5;
                rate_1.setImageResource(R.drawable.ic_vector_start);
                rate_2.setImageResource(R.drawable.ic_vector_start);
                rate_3.setImageResource(R.drawable.ic_vector_start);
                rate_4.setImageResource(R.drawable.ic_vector_start);
                rate_51.setImageResource(R.drawable.ic_vector_start);

                maybe.setVisibility(View.GONE);

                ig_rate.setImageResource(R.drawable.ic_rate_icon_6);
                tvRate_1.setText(getContext().getString(R.string.rate_61));
                tvRate_2.setText(getContext().getString(R.string.rate_62));
                break;
        }
    }
}
