// Replacement for the unavailable device-casting SDK: finds devices through the registered providers and merges their services by IP.
package com.telrivik.castscreenv2.ui.sdk.discovery;

import android.content.Context;

import com.telrivik.castscreenv2.ui.sdk.core.Util;
import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice;
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.SSDPDiscoveryProvider;
import com.telrivik.castscreenv2.ui.sdk.service.DLNAService;
import com.telrivik.castscreenv2.ui.sdk.service.DeviceService;
import com.telrivik.castscreenv2.ui.sdk.service.WebOSTVService;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;

    private final Map<Class<? extends DiscoveryProvider>, DiscoveryProvider> providers = new LinkedHashMap<>();
    /** Every device found, by IP. */
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    /** The devices the listeners were told of: those passing the capability filters. */
    private final Set<ConnectableDevice> reported = new LinkedHashSet<>();
    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private List<CapabilityFilter> filters = new ArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;

    /** Search replies come by unicast, which needs no multicast lock, so the context is not kept. */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DiscoveryManager.init(Context) was not called");
        }
        return instance;
    }

    /** The services that can be found here: DLNA renderers and webOS TVs, by SSDP. */
    public void registerDefaultDeviceTypes() {
        registerDeviceService(DLNAService.class, SSDPDiscoveryProvider.class);
        registerDeviceService(WebOSTVService.class, SSDPDiscoveryProvider.class);
    }

    /** Registering a pair again changes nothing. */
    public synchronized void registerDeviceService(Class<? extends DeviceService> deviceClass, Class<? extends DiscoveryProvider> discoveryClass) {
        DiscoveryProvider provider = providers.get(discoveryClass);
        if (provider == null) {
            try {
                provider = discoveryClass.getConstructor(DiscoveryManager.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(discoveryClass.getName(), e);
            }
            providers.put(discoveryClass, provider);
        }
        provider.addDeviceService(deviceClass);
    }

    /** A device is reported if it passes any of the filters (all when none is set). */
    public synchronized void setCapabilityFilters(CapabilityFilter... capabilityFilters) {
        filters = Arrays.asList(capabilityFilters);
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    /** OFF leaves out the services that need pairing (webOS TV). */
    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    /** Starts every provider; called again, it searches again. */
    public synchronized void start() {
        for (DiscoveryProvider provider : providers.values()) {
            provider.start();
        }
    }

    /** The new listener is told at once of the devices already found. */
    public synchronized void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
        for (ConnectableDevice device : reported) {
            Util.runOnUI(() -> listener.onDeviceAdded(this, device));
        }
    }

    public synchronized void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** A provider found a service; it joins the device of the same IP. */
    public synchronized void serviceFound(SSDPDiscoveryProvider.Description description, DeviceService service) {
        if (pairingLevel == PairingLevel.OFF && service.needsPairing()) {
            return;
        }
        ConnectableDevice device = devices.get(description.ip);
        if (device == null) {
            device = new ConnectableDevice(description.ip, description.friendlyName, description.modelName, description.modelNumber);
            devices.put(description.ip, device);
        }
        device.addService(service);
        report(device);
    }

    /** A provider lost a service (byebye, or no longer answering); a device with none left is removed. */
    public synchronized void serviceLost(String ip, String serviceId) {
        ConnectableDevice device = devices.get(ip);
        if (device == null || device.getServiceById(serviceId) == null) {
            return;
        }
        device.removeService(device.getServiceById(serviceId));
        if (device.hasServices()) {
            report(device);
            return;
        }
        devices.remove(ip);
        if (reported.remove(device)) {
            ConnectableDevice lost = device;
            post(listener -> listener.onDeviceRemoved(this, lost));
        }
    }

    public synchronized void discoveryFailed(ServiceCommandError error) {
        post(listener -> listener.onDiscoveryFailed(this, error));
    }

    private void report(ConnectableDevice device) {
        boolean passes = filters.isEmpty();
        for (CapabilityFilter filter : filters) {
            passes |= filter.matches(device);
        }
        if (!passes) {
            return;
        }
        if (reported.add(device)) {
            post(listener -> listener.onDeviceAdded(this, device));
        } else {
            post(listener -> listener.onDeviceUpdated(this, device));
        }
    }

    /** Posts the event to the listeners registered now, so a listener added later hears it only once, from addListener. */
    private void post(Consumer<DiscoveryManagerListener> event) {
        List<DiscoveryManagerListener> targets = new ArrayList<>(listeners);
        Util.runOnUI(() -> {
            for (DiscoveryManagerListener listener : targets) {
                event.accept(listener);
            }
        });
    }
}
