package com.telrivik.castscreenv2.ui.activity.local.photo

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityPhotoBinding
import com.telrivik.castscreenv2.ui.activity.ScanDeviceActivity
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.AlbumPTFragment
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.AllPhotoFragment
import com.telrivik.castscreenv2.ui.application.App
import com.telrivik.castscreenv2.ui.base.BaseActivity
import com.telrivik.castscreenv2.ui.utils.AppStatusHelper
import com.telrivik.castscreenv2.ui.utils.BroadCastChangeWifi
import com.telrivik.castscreenv2.ui.utils.WifiUtils
import com.melrovik.libads.utils.AdsConfigUtils
import com.melrovik.max.MaxAdaptiveBannerManager

class PhotoMainActivity : BaseActivity<ActivityPhotoBinding>() {
    private val broadCastChangeWifi = BroadCastChangeWifi()
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null
    override fun viewBinding() = ActivityPhotoBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.imvBack.setOnClickListener {
            AppStatusHelper.setNeedToLoadFunction(true)
            onBackPressed()
        }
        registerBroadCastWifi()
        updateStateWifi()
        binding.imvCast.setOnClickListener {
            if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.isConnected) {
                val isLocalTV: Boolean =
                    (App.sAppInstance.mTv != null) && App.sAppInstance.mTv?.ipAddress.equals(
                        "127.0.0.1",
                        ignoreCase = true
                    )
                if (!isLocalTV) {
                    val intent = Intent(this, ScanDeviceActivity::class.java)
                    startActivity(intent)
                    return@setOnClickListener
                }
            }

            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_disconnect)
            // The dialog takes 80% of the screen width, so 1080 px gives 864 px.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val btnYes = dialog.findViewById<TextView>(R.id.btn_yes)
            val btnNo = dialog.findViewById<TextView>(R.id.btn_no)
            val name = dialog.findViewById<TextView>(R.id.name)

            name.text = App.sAppInstance.mTv?.friendlyName

            btnYes.setOnClickListener {
                // Disconnecting clears the shared App.sAppInstance.mTv, so onResume of any screen
                // then shows the unconnected icon.
                if (App.sAppInstance.mTv != null) {
                    App.sAppInstance.mTv?.disconnect()
                    App.sAppInstance.mTv = null
                }

                // The web server and its socket server are stopped even if no TV was set. mTv is
                // cleared again here.
                if (App.sAppInstance.androidWebServer != null) {
                    App.sAppInstance.androidWebServer?.stop()
                    App.sAppInstance.androidWebServer?.clientWebSocketServer?.stop()
                    App.sAppInstance.mTv = null
                }
                binding.imvCast.setImageResource(R.drawable.ic_cast_one)

                dialog.dismiss()
            }

            btnNo.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdsConfigUtils(this).getDefConfigBNAppFun()
        val viewPagerAdapter = ViewPagerPhotoAdapter(supportFragmentManager)
        binding.viewPagePhoto.adapter = viewPagerAdapter
        binding.tabLayoutPhoto.setupWithViewPager(binding.viewPagePhoto)

    }

    /**
     * This has the same two pages as getCount: all photos, then albums.
     */
    inner class ViewPagerPhotoAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = null
            when (position) {
                0 -> fragment = AllPhotoFragment()
                1 -> fragment = AlbumPTFragment()
            }
            // Only positions 0 and 1 assign a fragment. Any other position throws on the !!
            // dereference, so getCount must stay in step with this when.
            return fragment!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            var title: CharSequence? = null
            when (position) {
                0 -> title = getString(R.string.all_photos)
                1 -> title = getString(R.string.album)
            }
            return title
        }
    }

    /**
     * Every connectivity or Wi-Fi signal change calls updateStateWifi. The matching unregister is
     * in onDestroy.
     */
    private fun registerBroadCastWifi() {
        broadCastChangeWifi.setListenerStateChange {
            updateStateWifi()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION)
        registerReceiver(broadCastChangeWifi, intentFilter)
    }

    fun updateStateWifi() {
        if (WifiUtils.checkEnable(this@PhotoMainActivity)) {
            WifiUtils.isConnected(this@PhotoMainActivity)
        } else {
            binding.imvCast.setImageResource(R.drawable.ic_cast_one)
            App.sAppInstance.mTv = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (App.sAppInstance.mTv == null || !App.sAppInstance.mTv!!.isConnected) {
            val isLocalTV: Boolean =
                (App.sAppInstance.mTv != null) && App.sAppInstance.mTv?.ipAddress.equals(
                    "127.0.0.1",
                    ignoreCase = true
                )
            if (!isLocalTV) {
                binding.imvCast.setImageResource(R.drawable.ic_cast_one)
                return
            }
            binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
        } else binding.imvCast.setImageResource(R.drawable.ic_connect_tv)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadCastChangeWifi)
    }

    override fun onBackPressed() {
        // The flag is set here too, so the system back press also sets it, not only imvBack.
        AppStatusHelper.setNeedToLoadFunction(true)
        super.onBackPressed()
    }
}
