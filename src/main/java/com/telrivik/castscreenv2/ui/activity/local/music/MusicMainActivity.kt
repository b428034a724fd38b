/*
 * Fills in the music version of the two-tab local browser by handing its binding's back and cast
 * icons, tab strip and pager to LocalMainActivity and titling the first tab with the all-music
 * string.
 */
package com.telrivik.castscreenv2.ui.activity.local.music

import androidx.fragment.app.Fragment
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ActivityMusicBinding
import com.telrivik.castscreenv2.ui.activity.local.LocalMainActivity
import com.telrivik.castscreenv2.ui.activity.local.music.fragment.MusicAlbumFragment
import com.telrivik.castscreenv2.ui.activity.local.music.fragment.MusicAllFragment

class MusicMainActivity : LocalMainActivity<ActivityMusicBinding>() {
    override fun viewBinding() = ActivityMusicBinding.inflate(layoutInflater)
    override val imvBack get() = binding.imvBack
    override val imvCast get() = binding.imvCast
    override val tabLayout get() = binding.tabLayoutVideo
    override val viewPager get() = binding.viewPageVideo
    override val titleAll = R.string.all_music

    /**
     * Each call builds a new fragment, and the pager adapter asks only for positions 0 and 1.
     */
    override fun getPage(position: Int): Fragment =
        if (position == 0) MusicAllFragment() else MusicAlbumFragment()
}
