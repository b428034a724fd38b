/*
 * Lists music folders vertically and opens AlbumDetailMusicActivity for a tapped folder. initEvent
 * gets MusicViewModel, starts loading on the IO dispatcher, wires the adapter, then observes
 * allFolderMusic with the view lifecycle, so each emission refreshes the rows. listFolder keeps
 * the last full emission for both the observer and the name filter in progressVideo.
 */
package com.telrivik.castscreenv2.ui.activity.local.music.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrivik.castscreenv2.databinding.FragmentAlbumVideoBinding
import com.telrivik.castscreenv2.ui.activity.local.music.AlbumDetailMusicActivity
import com.telrivik.castscreenv2.ui.activity.local.music.MusicViewModel
import com.telrivik.castscreenv2.ui.activity.local.music.adapter.FolderMusicAdapter
import com.telrivik.castscreenv2.ui.base.BaseFragment
import com.telrivik.castscreenv2.ui.model.data.entity.FolderAudio

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicAlbumFragment : BaseFragment<FragmentAlbumVideoBinding>() {
    private lateinit var videoViewModel: MusicViewModel
    private var adapterFolderVideo: FolderMusicAdapter? = null

    /**
     * The full folder list from the latest emission; filtering reads it but leaves it intact.
     */
    private val listFolder = arrayListOf<FolderAudio>()
    override fun getBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentAlbumVideoBinding {
        return FragmentAlbumVideoBinding.inflate(inflater!!, container, false)
    }

    override fun initEvent() {
        videoViewModel = ViewModelProvider(this).get(MusicViewModel::class.java)

        getData()

        // The tapped folder's name and id go into the "folder_video" and "folder_id" extras, both
        // null if the callback passes null.
        adapterFolderVideo = FolderMusicAdapter(requireContext()) { folderVideo ->
            val intent = Intent(activity, AlbumDetailMusicActivity::class.java)
            intent.putExtra("folder_video", folderVideo?.name)
            intent.putExtra("folder_id" , folderVideo?.id)

            startActivity(intent)

        }

        binding?.rcvAlbumVideo?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rcvAlbumVideo?.adapter = adapterFolderVideo

        videoViewModel.allFolderMusic.observe(viewLifecycleOwner){
            // Clearing before refilling makes listFolder mirror each emission instead of piling up
            // folders from earlier ones.
            listFolder.clear()
            listFolder.addAll(it)
            adapterFolderVideo!!.setData(listFolder)
            if (listFolder.size > 0){
                binding!!.rcvAlbumVideo.visibility = View.VISIBLE
                binding!!.ctnNoImage.visibility = View.INVISIBLE
            }else{
                // An empty list swaps the RecyclerView for the ctnNoImage placeholder; INVISIBLE
                // keeps the hidden view's space.
                binding!!.rcvAlbumVideo.visibility = View.INVISIBLE
                binding!!.ctnNoImage.visibility = View.VISIBLE
            }
        }
    }


    private fun getData(){
        // Both loads run one after the other off the main thread, in a coroutine bound to the
        // fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            videoViewModel.getAllFolderMusic(requireContext())
            videoViewModel.getAllMusicInStorage(requireContext())
        }
    }

    private fun progressVideo(find: String) {
        // Case-insensitive with Locale.ROOT, so searching "rock" keeps a folder named "Classic
        // Rock".
        val find = listFolder.filter {
            it.name.lowercase(Locale.ROOT).contains(
                find.lowercase(
                    Locale.ROOT
                )
            )
        }
        if (find.isEmpty()) {
            // An empty match still calls setData, clearing the rows instead of leaving earlier
            // ones shown.
            adapterFolderVideo?.setData(ArrayList())
        } else {
            adapterFolderVideo?.setData(find as ArrayList<FolderAudio>)
        }

    }

}
