/*
 * Supplies the song-specific parts of the shared TV player: the audio MIME type, the path and name
 * of each ModleMusic, and a QueueMusicAdapter that both lists the queue and passes row removals
 * and drag starts back to removeFromQueue and startMove. loadFolder watches the view model's song
 * list and refreshes the queue from it while the folder query runs on the IO dispatcher.
 */
package com.telrivik.castscreenv2.ui.activity.local.music

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.telrivik.castscreenv2.ui.activity.local.CastLocalTvActivity
import com.telrivik.castscreenv2.ui.activity.local.music.adapter.QueueMusicAdapter
import com.nekosoft.castscreen.data.entity.ModleMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Plays a local song on the TV, the twin of CastMusicWebActivity.
 */
class CastMusicActivity : CastLocalTvActivity<ModleMusic>(), QueueMusicAdapter.OnRemoveVideo,
    QueueMusicAdapter.OnLongClickItemSort {
    override val mime = "audio/mp3"
    /**
     * The adapter is created lazily, on first access.
     */
    override val queueAdapter by lazy { QueueMusicAdapter(this, this, this, this) }
    override fun pathOf(item: ModleMusic) = item.path
    override fun nameOf(item: ModleMusic) = item.name
    override fun setQueueData(list: ArrayList<ModleMusic>) = queueAdapter.setData(list)
    override fun setPositionCurrent(path: String?) = queueAdapter.setPositionCurrent(path)
    override fun onRemove(i: Int) = removeFromQueue(i)
    override fun onStartMove(position: Int) = startMove()

    override fun loadFolder() {
        val musicViewModel = ViewModelProvider(this)[MusicViewModel::class.java]
        // Each list the view model delivers replaces the whole queue through showQueue.
        musicViewModel.musicInFolder.observe(this) { showQueue(it) }
        lifecycleScope.launch(Dispatchers.IO) {
            // The folder key is read as an Int here, defaulting to 0 when absent, while the video
            // player reads the same key as a Long.
            musicViewModel.getMusicInFolder(this@CastMusicActivity, intent.getIntExtra("folder_video", 0))
        }
    }
}
