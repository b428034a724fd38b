// Replacement for the unavailable device-casting SDK: registration only. It would look for Chromecast devices (their discovery and their TLS + protobuf cast protocol are Google's own, and no such device can be had here), so it finds no device.
package com.telrivik.castscreenv2.ui.sdk.discovery.provider;

import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryManager;
import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryProvider;

public class CastDiscoveryProvider extends DiscoveryProvider {
    public CastDiscoveryProvider(DiscoveryManager manager) {
        super(manager);
    }

    @Override
    public void start() {
    }
}
