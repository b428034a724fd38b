/*
 * Fills in the video version of the two-tab local browser by handing its binding's back and cast
 * icons, tab strip and pager to LocalMainActivity and titling the first tab with the all-videos
 * string.
 */
package com.telrivik.castscreenv2.ui.activity.local.video

import androidx.fragment.app.Fragment
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityVideoBinding
import com.telrivik.castscreenv2.ui.activity.local.LocalMainActivity
import com.telrivik.castscreenv2.ui.activity.local.video.videokt.VideoAlbumFragment
import com.telrivik.castscreenv2.ui.activity.local.video.videokt.VideoAllFragment

class VideoMainActivity : LocalMainActivity<ActivityVideoBinding>() {
    override fun viewBinding() = ActivityVideoBinding.inflate(layoutInflater)
    override val imvBack get() = binding.imvBack
    override val imvCast get() = binding.imvCast
    override val tabLayout get() = binding.tabLayoutVideo
    override val viewPager get() = binding.viewPageVideo
    override val titleAll = R.string.all_videos

    /**
     * Each call builds a new fragment, and the pager adapter asks only for positions 0 and 1.
     */
    override fun getPage(position: Int): Fragment =
        if (position == 0) VideoAllFragment() else VideoAlbumFragment()
}
