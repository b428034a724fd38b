/*
 * Shows the TV remote inside a pager whose adapter holds a single RemoteControl fragment, together
 * with a back button, a cast icon and the native ad slot. initEvent wires the views and the pager,
 * and onCreate loads the ad chosen by the REMOTE ad config. onResume redraws the cast icon on each
 * return, so it matches the connection state after a connect or disconnect made elsewhere. Leaving
 * by back sets AppStatusHelper.needToLoadFunction before the activity closes.
 */
package com.telrivik.castscreenv2.ui.activity.online.remote

import android.os.Bundle
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityRemoteMainBinding
import com.telrivik.castscreenv2.ui.adapter.MyPagerAdapter
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.base.loadNativeSlot
import com.telrivik.castscreenv2.ui.base.onCastIconClick
import com.telrivik.castscreenv2.ui.base.showCastIcon
import com.telrivik.castscreenv2.ui.fragment.remote.RemoteControl
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.melrovik.libads.utils.AdsConfigUtils

/**
 * Hosts the TV remote (RemoteControl) above the bottom navigation and a small native ad slot.
 */
class RemoteMainActivity : BaseActivity<ActivityRemoteMainBinding>() {
    override fun viewBinding() = ActivityRemoteMainBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.imvBack.setOnClickListener { onBackPressed() }
        // With false, a disconnect only resets the icon and this screen stays open.
        binding.imCast.setOnClickListener { onCastIconClick(binding.imCast, false) }
        val pagerAdapter = MyPagerAdapter(supportFragmentManager, lifecycle)
        pagerAdapter.addFragment(RemoteControl())
        binding.frameLayout.adapter = pagerAdapter
        // The remote is the only page, so only its item can be selected.
        binding.bottomNavigationView.setOnItemSelectedListener { it.itemId == R.id.remote_main }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // loadNativeSlot reads this value and picks AdMob, MAX, or neither.
        loadNativeSlot(AdsConfigUtils(this).getDefConfigREMOTE(), binding.nativeAdSmallView, binding.nativeAdSmallViewMax)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a device connected on the scan screen shows here
        // at once.
        showCastIcon(binding.imCast)
    }

    override fun onBackPressed() {
        // Set before super, so the flag is already true when the activity finishes.
        AppStatusHelper.needToLoadFunction = true
        super.onBackPressed()
    }
}
