/*
 * About screen built on BaseActivity that inflates its own binding, sends the back icon through
 * the normal back handling, writes a fixed version label into one text view, hides another text
 * view and turns open ads off.
 */
package com.telrivik.castscreenv2.ui.activity.settings

import android.os.Bundle
import android.view.View
import com.telrivik.castscreenv2.databinding.ActivityAboutUsBinding
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.Utils

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(){
    override fun viewBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.icBack.setOnClickListener {
            onBackPressed()
        }
        binding.textView56.setText("1.0.6")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.textView33.visibility = View.GONE
        Utils.setOpenAds(this, false)
    }
}
