/*
 * Binds a list of ModelVideo entries to RecyclerView rows showing a thumbnail, formatted duration,
 * name and file extension. The adapter is built with no arguments, so DetailAlbumMusicAdapter must
 * run next to supply the context, click listener and inflater that row creation and binding
 * dereference with !!. setData and setListView1 swap the list or the list/grid flag and redraw
 * every row, and each row click hands its ModelVideo and position to the listener.
 */
package com.telrivik.castscreenv2.ui.activity.local.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telrivik.castscreenv2.R
import com.telrivik.castscreenv2.ui.utils.OnClickListener
import com.telrivik.castscreenv2.ui.utils.Utils
import com.nekosoft.castscreen.data.entity.ModelVideo

class MusicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context? = null
    var mData: ArrayList<ModelVideo>? = null
    var onClickItemListener: OnClickListener<ModelVideo>? = null
    var mLayoutInflater: LayoutInflater? = null
    val GRID_ITEM = 1
    var LIST_ITEM = 0
        private set

    /**
     * An ordinary method, not a constructor: it must run before the adapter is attached, or
     * onCreateViewHolder and onBindViewHolder throw on the null inflater or context.
     */
    fun DetailAlbumMusicAdapter(mContext: Context, onClickItemListener: OnClickListener<ModelVideo>) {
        this.mContext = mContext
        this.onClickItemListener = onClickItemListener
        mLayoutInflater = LayoutInflater.from(mContext)

    }

    /**
     * Picks the type getItemViewType reports: true gives LIST_ITEM (0), false gives GRID_ITEM (1).
     */
    var isListView = false

    /**
     * Stores the caller's list itself, so later edits to it appear only after another notify call.
     */
    fun setData(list: ArrayList<ModelVideo>) {
        this.mData = list

        notifyDataSetChanged()
    }

    fun setListView1(isList: Boolean) {
        this.isListView = isList
        notifyDataSetChanged()
    }

    /**
     * viewType is not read here, so list and grid positions both get item_detail_music rows in a
     * GridVideoViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mLayoutInflater!!.inflate(
            R.layout.item_detail_music,
            parent, false
        )
        return GridVideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData!![position]
        val mRow = holder as GridVideoViewHolder
        mRow.tvDuration.text = Utils.formatTime(data.duration)
        // Loads the file path when present, otherwise the bundled music placeholder drawable.
        Glide.with(mContext!!)
            .load(if (data.path!=null) data.path else R.drawable.ic_thump_music_1)
            .into(mRow.imvThumb)
        mRow.tvName.text = data.name
        // the part after the last dot of the file name is shown as its format
        var format = data.name.substringAfterLast('.', "")
        mRow.format.text=format

        // The position is the one from bind time, and notifyDataSetChanged rebinds every row with
        // its current position.
        holder.itemView.setOnClickListener {
            onClickItemListener!!.onClickItem(
                data,
                position
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isListView) {
            LIST_ITEM
        } else {
            GRID_ITEM
        }
    }

    override fun getItemCount(): Int {
        // With no list set, the count is zero, so no row is bound before setData runs.
        return mData?.size ?: 0
    }

    interface OnClickMenuVideo {
        fun onClickVideo(view: View, modelVideo: ModelVideo?)
    }

    class GridVideoViewHolder : RecyclerView.ViewHolder {
        lateinit var imvThumb: AppCompatImageView
        lateinit var tvDuration: TextView
        lateinit var tvName: TextView
        lateinit var format: TextView
        private var imvMore: ImageView? = null

        constructor(itemView: View) : super(itemView) {
            imvThumb = itemView.findViewById(R.id.imv_thumb_video)
            tvDuration = itemView.findViewById(R.id.time_music)
            tvName = itemView.findViewById(R.id.name_music)
            format = itemView.findViewById(R.id.format)
        }
    }
}
