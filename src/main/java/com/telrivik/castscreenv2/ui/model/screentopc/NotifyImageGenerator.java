package com.telrivik.castscreenv2.ui.model.screentopc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.ui.application.App;

/**
 * Draws the frame the browser shows while nothing is mirrored.
 */
public class NotifyImageGenerator {
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;
    private final Context mContext;

    public NotifyImageGenerator(Context context) {
        mContext = context;
    }

    public void addDefaultScreen() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mContext.getString(R.string.image_generator_press), WIDTH / 2f, HEIGHT / 2f - 30, paint);
        canvas.drawText(mContext.getString(R.string.image_generator_on_device), WIDTH / 2f, HEIGHT / 2f + 40, paint);
        App.sAppInstance.getImageGenerator().addBitmap(bitmap);
        bitmap.recycle();
    }
}
