package com.melrovik.libads.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.melrovik.libads.databinding.DialogLoadingAdsBinding

/**
 * The "loading ad" dialog on dialog_loading_ads, shown over [activity] while an ad is requested.
 * Both calls may come in either order and more than once.
 */
class DialogLoadingAds(private val activity: Activity) {
    private val dialog = Dialog(activity).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(DialogLoadingAdsBinding.inflate(activity.layoutInflater).root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogLoading() {
        if (!activity.isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
