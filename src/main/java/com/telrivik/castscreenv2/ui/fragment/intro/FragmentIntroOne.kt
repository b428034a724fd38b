/*
 * Shows the first intro page. It inflates the shared intro layout and then fills its image, step
 * title and description with the page-one resources when BaseFragment calls initEvent.
 */
package com.telrivik.castscreenv2.ui.fragment.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.FragmentIntroOneBinding
import com.telrivik.castscreenv2.ui.base.BaseFragment

class FragmentIntroOne : BaseFragment<FragmentIntroOneBinding>() {

    override fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentIntroOneBinding {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        // A null inflater would throw here.
        return FragmentIntroOneBinding.inflate(inflater!!, container, false)
    }

    override fun initEvent() {

        binding.textView37.setImageResource(R.drawable.ic_cast_intro_1)
        binding.textView69.text = getString(R.string.step_intro_1)
        binding.textView70.text = getString(R.string.content_intro_1)


    }
}
