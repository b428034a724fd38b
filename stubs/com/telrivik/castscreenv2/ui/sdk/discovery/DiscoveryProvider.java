// Replacement for the unavailable device-casting SDK: a way of finding devices, searching for the services registered with it.
package com.telrivik.castscreenv2.ui.sdk.discovery;

import com.telrivik.castscreenv2.ui.sdk.service.DeviceService;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class DiscoveryProvider {
    protected final DiscoveryManager manager;
    protected final Set<Class<? extends DeviceService>> services = new CopyOnWriteArraySet<>();

    protected DiscoveryProvider(DiscoveryManager manager) {
        this.manager = manager;
    }

    void addDeviceService(Class<? extends DeviceService> service) {
        services.add(service);
    }

    /** Starts searching, or searches again at once when already started. */
    public abstract void start();
}
