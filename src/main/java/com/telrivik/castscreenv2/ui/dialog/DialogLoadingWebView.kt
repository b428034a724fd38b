/*
 * A non-cancelable AlertDialog that shows the dialog_loading_wb layout over a transparent window
 * background. The view is inflated and set in onCreate, which the framework runs when the dialog
 * is first shown. Because the user cannot dismiss it, the caller must dismiss it explicitly.
 */
package com.telrivik.castscreenv2.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import com.telrivik.castscreenv2.databinding.DialogLoadingWbBinding

class DialogLoadingWebView(context: Context) : AlertDialog(context) {
    private lateinit var binding: DialogLoadingWbBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        initData()
        initView()
        initListener()
    }

    private fun initView() {
        // binding is lateinit and only assigned here, so any access before the dialog's onCreate
        // has run throws.
        binding = DialogLoadingWbBinding.inflate(LayoutInflater.from(context))
        // A transparent window background lets only the layout's own background appear, not the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(binding.root)
    }

    private fun initData() {

    }

    private fun initListener() {

    }
}
