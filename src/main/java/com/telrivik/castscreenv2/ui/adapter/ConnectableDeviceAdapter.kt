package com.telrivik.castscreenv2.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrivik.castscreenv2.databinding.ItemConnectableDeviceBinding
import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice
import com.telrivik.castscreenv2.ui.utils.OnClickItemListener

/**
 * The TVs found on the network, each with its name and the service it was found through
 * ("DLNA", "webOS TV", "Chromecast"). A tap hands the device to the listener, which connects it.
 */
class ConnectableDeviceAdapter(
    private val context: Context,
    private val listener: OnClickItemListener<ConnectableDevice>
) : RecyclerView.Adapter<ConnectableDeviceAdapter.ViewHolder>() {
    private var listDevice: List<ConnectableDevice> = ArrayList()

    /**
     * Keeps the caller's list and redraws every row.
     */
    fun setData(list: ArrayList<ConnectableDevice>) {
        listDevice = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemConnectableDeviceBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = listDevice[position]
        holder.binding.tvNameDevice.text = device.friendlyName
        holder.binding.tvProtocolDevice.text = device.serviceId
        holder.binding.root.setOnClickListener { listener.onClickItem(device) }
    }

    override fun getItemCount(): Int = listDevice.size

    class ViewHolder(val binding: ItemConnectableDeviceBinding) : RecyclerView.ViewHolder(binding.root)
}
