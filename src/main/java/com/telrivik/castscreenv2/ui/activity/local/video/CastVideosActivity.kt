/*
 * Gives the shared TV player its video parts: the mp4 MIME type, the path and name of each
 * ModelVideo, and a QueueVideoAdapter that lists the queue and passes removals and drag starts
 * back to removeFromQueue and startMove. loadFolder refreshes the queue each time the view model
 * delivers the videos of the requested folder, and the view model loads them on the IO dispatcher.
 */
package com.telrivik.castscreenv2.ui.activity.local.video

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.telrivik.castscreenv2.ui.activity.local.CastLocalTvActivity
import com.telrivik.castscreenv2.ui.activity.local.video.videokt.QueueVideoAdapter
import com.telrivik.castscreenv2.ui.activity.local.video.videokt.VideoViewModel
import com.nekosoft.castscreen.data.entity.ModelVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Plays a local video on the TV, the twin of CastVideoWebActivity.
 */
class CastVideosActivity : CastLocalTvActivity<ModelVideo>(), QueueVideoAdapter.OnRemoveVideo,
    QueueVideoAdapter.OnLongClickItemSort {
    override val mime = "video/mp4"
    /**
     * The adapter is created lazily, on first access.
     */
    override val queueAdapter by lazy { QueueVideoAdapter(this, this, this, this) }
    override fun pathOf(item: ModelVideo) = item.path!!
    override fun nameOf(item: ModelVideo) = item.name
    override fun setQueueData(list: ArrayList<ModelVideo>) = queueAdapter.setData(list)
    override fun setPositionCurrent(path: String?) = queueAdapter.setPositionCurrent(path)
    override fun onRemove(i: Int) = removeFromQueue(i)
    override fun onStartMove(position: Int) = startMove()

    override fun loadFolder() {
        val videoViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        // Each list the view model delivers replaces the whole queue through showQueue.
        videoViewModel.videoInFolder.observe(this) { showQueue(it) }
        lifecycleScope.launch(Dispatchers.IO) {
            // The folder key is read as a Long, defaulting to 0 when the extra is absent.
            videoViewModel.getVideoInFolder(this@CastVideosActivity, intent.getLongExtra("folder_video", 0))
        }
    }
}
