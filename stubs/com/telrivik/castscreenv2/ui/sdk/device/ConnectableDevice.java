// Replacement for the unavailable device-casting SDK: one device on the network (one IP) with the services it answers.
package com.telrivik.castscreenv2.ui.sdk.device;

import com.telrivik.castscreenv2.ui.sdk.core.Util;
import com.telrivik.castscreenv2.ui.sdk.service.DeviceService;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class ConnectableDevice {
    /** Service ids in the order they speak for the device: its serviceId and each capability come from the first that has it. */
    private static final List<String> PRIORITY = Arrays.asList("webOS TV", "DLNA");

    private final String id = UUID.randomUUID().toString();
    private final String ipAddress;
    private final String friendlyName;
    private final List<DeviceService> services = new CopyOnWriteArrayList<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType;

    /** The model name and number are not kept: nothing reads them. */
    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String modelNumber) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
    }

    public String getId() {
        return id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** The id of the service that speaks for the device (webOS TV before DLNA); null for a device with none. */
    public String getServiceId() {
        return services.isEmpty() ? null : services.get(0).getServiceId();
    }

    public DeviceService getServiceById(String serviceId) {
        for (DeviceService service : services) {
            if (service.getServiceId().equals(serviceId)) {
                return service;
            }
        }
        return null;
    }

    public synchronized void addService(DeviceService service) {
        service.setDevice(this);
        services.add(service);
        services.sort((a, b) -> rank(a) - rank(b));
    }

    public synchronized void removeService(DeviceService service) {
        services.remove(service);
    }

    public boolean hasServices() {
        return !services.isEmpty();
    }

    private static int rank(DeviceService service) {
        int rank = PRIORITY.indexOf(service.getServiceId());
        return rank < 0 ? PRIORITY.size() : rank;
    }

    public List<String> getCapabilities() {
        List<String> capabilities = new ArrayList<>();
        for (DeviceService service : services) {
            capabilities.addAll(service.getCapabilities());
        }
        return capabilities;
    }

    /** "X.Any" matches any capability under X, e.g. "MediaControl.Any" matches "MediaControl.Play". */
    public boolean hasCapability(String capability) {
        List<String> capabilities = getCapabilities();
        if (capability.endsWith(".Any")) {
            String prefix = capability.substring(0, capability.length() - 3);
            for (String c : capabilities) {
                if (c.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }
        return capabilities.contains(capability);
    }

    public boolean hasAnyCapability(String... capabilities) {
        for (String capability : capabilities) {
            if (hasCapability(capability)) {
                return true;
            }
        }
        return false;
    }

    /** The first service (webOS TV before DLNA) offering that capability, or null. */
    public <T> T getCapability(Class<T> controllerClass) {
        for (DeviceService service : services) {
            if (controllerClass.isInstance(service)) {
                return controllerClass.cast(service);
            }
        }
        return null;
    }

    public boolean isConnected() {
        if (services.isEmpty()) {
            return false;
        }
        for (DeviceService service : services) {
            if (!service.isConnected()) {
                return false;
            }
        }
        return true;
    }

    /** Connects every service; listeners hear onDeviceReady once all are, or onPairingRequired / onConnectionFailed. */
    public void connect() {
        for (DeviceService service : services) {
            service.connect();
        }
    }

    public void disconnect() {
        if (services.isEmpty()) {
            return;
        }
        for (DeviceService service : services) {
            service.disconnect();
        }
        notifyListeners(listener -> listener.onDeviceDisconnected(this));
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** The pairing the device is asked for on connect; null lets the TV choose. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public DeviceService.PairingType getPairingType() {
        return pairingType;
    }

    /** Sends the PIN the TV shows to the services that asked for one. */
    public void sendPairingKey(String pairingKey) {
        for (DeviceService service : services) {
            service.sendPairingKey(pairingKey);
        }
    }

    public synchronized void serviceReady(DeviceService service) {
        if (isConnected()) {
            notifyListeners(listener -> listener.onDeviceReady(this));
        }
    }

    public void pairingRequired(DeviceService service, DeviceService.PairingType type) {
        notifyListeners(listener -> listener.onPairingRequired(this, service, type));
    }

    public void serviceFailed(DeviceService service, ServiceCommandError error) {
        for (DeviceService s : services) {
            s.disconnect();
        }
        notifyListeners(listener -> listener.onConnectionFailed(this, error));
    }

    /** A connected service lost its device (the TV went away). */
    public void serviceDisconnected(DeviceService service) {
        notifyListeners(listener -> listener.onDeviceDisconnected(this));
    }

    private void notifyListeners(Consumer<ConnectableDeviceListener> event) {
        Util.runOnUI(() -> {
            for (ConnectableDeviceListener listener : listeners) {
                event.accept(listener);
            }
        });
    }
}
