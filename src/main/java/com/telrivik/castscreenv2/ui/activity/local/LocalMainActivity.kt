/*
 * Shows local photos, videos or music in two ViewPager pages tied to a TabLayout: page 0 lists all
 * files under titleAll, page 1 the albums. Subclasses supply the views, the first tab's title and
 * the fragments through getPage. A Wi-Fi receiver is registered in initEvent and unregistered in
 * onDestroy; it calls updateStateWifi, which drops the TV and resets the cast icon when Wi-Fi is
 * off. Both the back icon and the back button set AppStatusHelper.needToLoadFunction before
 * leaving.
 */
package com.telrivik.castscreenv2.ui.activity.local

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.base.onCastIconClick
import com.telrivik.castscreenv2.ui.base.registerBroadCastWifi
import com.telrivik.castscreenv2.ui.base.showCastIcon
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils

/**
 * The two-tab host of the local photos, videos and music: all files, then albums.
 */
abstract class LocalMainActivity<B : ViewBinding> : BaseActivity<B>() {
    /**
     * The same instance must be passed to register in initEvent and to unregister in onDestroy.
     */
    private val broadCastChangeWifi = BroadCastChangeWifi()
    abstract val imvBack: ImageView
    abstract val imvCast: ImageView
    abstract val tabLayout: TabLayout
    abstract val viewPager: ViewPager

    /** The title of the first tab, e.g. R.string.all_photos. */
    abstract val titleAll: Int

    /** Page 0 lists all files, page 1 the albums. */
    abstract fun getPage(position: Int): Fragment

    override fun initEvent() {
        imvBack.setOnClickListener {
            AppStatusHelper.needToLoadFunction = true
            onBackPressed()
        }
        // The matching unregister is in onDestroy.
        registerBroadCastWifi(broadCastChangeWifi) { updateStateWifi() }
        // Runs once at once, so the icon and TV match the Wi-Fi state without waiting for a
        // broadcast.
        updateStateWifi()
        imvCast.setOnClickListener { onCastIconClick(imvCast, false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsConfigUtils(this).getDefConfigBNAppFun()
        val viewPagerAdapter = ViewPagerPhotoAdapter(supportFragmentManager)
        viewPager.adapter = viewPagerAdapter
        // The tabs take their titles from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager)

    }

    /**
     * This has the same two pages as getCount: all files, then albums.
     */
    inner class ViewPagerPhotoAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return 2
        }

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
         * getPage should build a new one.
         */
        override fun getItem(position: Int): Fragment = getPage(position)

        override fun getPageTitle(position: Int): CharSequence? =
            getString(if (position == 0) titleAll else R.string.album)
    }

    /**
     * With Wi-Fi on, this leaves the icon alone; onResume sets it through showCastIcon.
     */
    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this)) {
            WifiUtils.isConnected(this)
        } else {
            imvCast.setImageResource(R.drawable.ic_cast_one)
            App.sAppInstance.mTv = null
        }
    }

    override fun onResume() {
        super.onResume()
        showCastIcon(imvCast)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastChangeWifi)
    }

    override fun onBackPressed() {
        AppStatusHelper.needToLoadFunction = true
        super.onBackPressed()
    }
}
