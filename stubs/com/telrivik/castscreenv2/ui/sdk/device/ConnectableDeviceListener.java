// Replacement for the unavailable device-casting SDK: hears a device connect, ask for pairing, fail or disconnect (on the main thread).
package com.telrivik.castscreenv2.ui.sdk.device;

import com.telrivik.castscreenv2.ui.sdk.service.DeviceService;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError;

import java.util.List;

public interface ConnectableDeviceListener {
    void onDeviceReady(ConnectableDevice device);

    void onDeviceDisconnected(ConnectableDevice device);

    void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType);

    void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed);

    void onConnectionFailed(ConnectableDevice device, ServiceCommandError error);
}
