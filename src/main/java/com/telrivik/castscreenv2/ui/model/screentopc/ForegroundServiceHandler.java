package com.telrivik.castscreenv2.ui.model.screentopc;

import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import com.telrivik.castscreenv2.ui.application.App;

/**
 * Runs the screen capture on its own looper: message 0 mirrors App's MediaProjection into an
 * ImageReader whose frames go to ImageGenerator, message 1 releases it and stops the projection.
 */
public class ForegroundServiceHandler extends Handler {
    private VirtualDisplay mVirtualDisplay;
    private ImageReader mImageReader;

    public ForegroundServiceHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            startCapture();
        } else if (msg.what == 1) {
            stopCapture();
        }
    }

    private void startCapture() {
        MediaProjection mediaProjection = App.sAppInstance.getMediaProjection();
        if (mediaProjection == null || mVirtualDisplay != null) {
            return;
        }
        DisplayMetrics metrics = App.sAppInstance.getResources().getDisplayMetrics();
        mImageReader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2);
        mImageReader.setOnImageAvailableListener(reader -> {
            Image image = reader.acquireLatestImage();
            if (image != null) {
                App.sAppInstance.getImageGenerator().addImage(image);
                image.close();
            }
        }, this);
        // Android 14 requires the callback before the display; stopping from the system UI ends here.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                releaseDisplay();
            }
        }, this);
        mVirtualDisplay = mediaProjection.createVirtualDisplay("Cast Screen", metrics.widthPixels,
                metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mImageReader.getSurface(), null, this);
    }

    private void stopCapture() {
        releaseDisplay();
        MediaProjection mediaProjection = App.sAppInstance.getMediaProjection();
        if (mediaProjection != null) {
            mediaProjection.stop();
            App.sAppInstance.setMediaProjection(null);
        }
        // A frame still being encoded when Stop was pressed may have replaced the idle frame.
        new NotifyImageGenerator(App.sAppInstance).addDefaultScreen();
    }

    private void releaseDisplay() {
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mImageReader != null) {
            mImageReader.setOnImageAvailableListener(null, null);
            mImageReader.close();
            mImageReader = null;
        }
    }
}
