/*
 * Shows a fixed notice in a dialog 90% of the screen wide on a transparent window background. A
 * flag set at construction picks one of two layouts, and onCreate hands that layout's root, text
 * view and OK button to one shared setup step.
 */
package com.telrivik.castscreenv2.ui.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrivik.castscreenv2.R;
import com.telrivik.castscreenv2.databinding.DialogNote2Binding;
import com.telrivik.castscreenv2.databinding.DialogNoteBinding;

/**
 * Tells the user that the remote control does not work with the chosen target; OK closes it.
 * This one (dialog_note) is shown for the browser receiver, DialogNote1 (dialog_note2) for DLNA
 * and Chromecast devices.
 */
public class DialogNote extends Dialog {
    /**
     * Fixed at construction and read once in onCreate: false inflates dialog_note, true
     * dialog_note2.
     */
    private final boolean note2;

    public DialogNote(@NonNull Context context) {
        this(context, false);
    }

    /**
     * Protected, so only a subclass such as DialogNote1 can choose the second layout.
     */
    protected DialogNote(@NonNull Context context, boolean note2) {
        super(context);
        this.note2 = note2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (note2) {
            DialogNote2Binding binding = DialogNote2Binding.inflate(getLayoutInflater());
            setUp(binding.getRoot(), binding.textView47, binding.tvOk);
        } else {
            DialogNoteBinding binding = DialogNoteBinding.inflate(getLayoutInflater());
            setUp(binding.getRoot(), binding.textView47, binding.tvOk);
        }
    }

    /**
     * Both bindings expose textView47 and tvOk, so one method wires either layout; the width is
     * 90% of screen pixels, e.g. 1080 gives 972.
     */
    private void setUp(View root, TextView text, TextView ok) {
        setContentView(root);
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        getWindow().setLayout(width, ActionBar.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set in code, so both layouts show the same string whatever text their views started
        // with.
        text.setText(R.string.remote_2);
        ok.setOnClickListener(v -> dismiss());
    }
}
