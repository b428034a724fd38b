/*
 * Fills in the photo screen's hooks for LocalMainActivity: the inflated binding, the back and cast
 * buttons, the tab layout and view pager taken from that binding, the title string resource, and a
 * factory for the pager's pages.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo

import androidx.fragment.app.Fragment
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityPhotoBinding
import com.telrivik.castscreenv2.ui.activity.local.LocalMainActivity
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.AlbumPTFragment
import com.telrivik.castscreenv2.ui.activity.local.photo.photokt.AllPhotoFragment
import com.melrovik.max.MaxAdaptiveBannerManager

class PhotoMainActivity : LocalMainActivity<ActivityPhotoBinding>() {
    var maxAdaptiveBannerManager: MaxAdaptiveBannerManager? = null
    override fun viewBinding() = ActivityPhotoBinding.inflate(layoutInflater)
    override val imvBack get() = binding.imvBack
    override val imvCast get() = binding.imvCast
    override val tabLayout get() = binding.tabLayoutPhoto
    override val viewPager get() = binding.viewPagePhoto
    override val titleAll = R.string.all_photos

    /**
     * Only position 0 gives the all-photos list; every other position, such as 1, gives a new
     * album-list fragment.
     */
    override fun getPage(position: Int): Fragment =
        if (position == 0) AllPhotoFragment() else AlbumPTFragment()
}
