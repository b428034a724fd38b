/*
 * Builds the same non-cancelable, full-screen gray loading dialog as DialogLoadingOpenAds, from
 * the same layout. The only difference is that the tvLoadingAds text is hidden, so only the rest
 * of that layout stays visible. The Dialog is returned unshown, and the caller controls showing
 * and dismissing it.
 */
package com.telrivik.castscreenv2.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.TextView
import com.telrivik.castscreenv2.R

class DialogLoadingOpenAdsMain {
    fun onCreateDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading_open_ads)
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        window.attributes = wlp
        dialog.window!!.setBackgroundDrawableResource(R.color.color_gray)
        dialog.window!!.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // findViewById finds this view only because setContentView has already inflated the layout
        // a few lines above.
        val tvloadidng = dialog.findViewById<TextView>(R.id.tvLoadingAds)
        // INVISIBLE keeps the text's space in the layout, so the other views do not shift as they
        // would with GONE.
        tvloadidng.visibility = View.INVISIBLE
        return dialog
    }
}
