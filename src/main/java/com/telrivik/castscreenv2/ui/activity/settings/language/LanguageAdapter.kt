/*
 * Shows Language rows in a RecyclerView, each with its flag and name. The row whose position
 * equals selectedPosition gets the selected state and bg_btn, and every other row gets
 * bg_item_home. A tap sends only the row's position to OnclickLanguage. The highlight moves only
 * when the caller then calls setPoss, which redraws every row.
 */
package com.telrivik.castscreenv2.ui.activity.settings.language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.databinding.ItemLanguageBinding

/**
 * Language rows; the row set with setPoss is drawn highlighted. A tap only reports the position.
 */
class LanguageAdapter(
    private val context: Context,
    private val list: ArrayList<Language>,
    private val listener: OnclickLanguage
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    /**
     * -1 matches no position, so no row is highlighted until setPoss is called.
     */
    private var selectedPosition = -1

    fun setPoss(pos: Int) {
        selectedPosition = pos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = list[position]
        holder.binding.iconLanguage.setImageResource(language.flag)
        holder.binding.tvTitleLanguage.text = language.name
        // Both the state and the background are set on every bind, because a recycled row keeps
        // the previous row's values.
        holder.binding.ctLayout.isSelected = position == selectedPosition
        holder.binding.ctLayout.setBackgroundResource(
            if (position == selectedPosition) R.drawable.bg_btn else R.drawable.bg_item_home
        )
        // The position is read at tap time; if the row was removed first it is
        // RecyclerView.NO_POSITION (-1), and the listener gets that as is.
        holder.binding.ctLayout.setOnClickListener { listener.onClickItem(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnclickLanguage {
        fun onClickItem(pos: Int)
    }
}
