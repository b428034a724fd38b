package com.telrivik.castscreenv2.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The remote-control notice for DLNA and Chromecast devices, on the dialog_note2 layout.
 */
public class DialogNote1 extends DialogNote {
    public DialogNote1(@NonNull Context context) {
        super(context, true);
    }
}
