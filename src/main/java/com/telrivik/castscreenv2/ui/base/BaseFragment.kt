package com.telrivik.castscreenv2.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<B : ViewBinding> : Fragment() {
    lateinit var binding: B

    /**
     * The host activity; reading it while the fragment is not attached throws
     * IllegalStateException.
     */
    override fun getContext(): Context = requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getBinding(inflater, container)
        return binding.root
    }

    /**
     * initEvent runs here, so subclasses that override this call super first and their own body
     * runs after initEvent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }

    /**
     * Called once per view, from onCreateView.
     */
    abstract fun getBinding(inflater: LayoutInflater?, container: ViewGroup?): B

    abstract fun initEvent()
}
