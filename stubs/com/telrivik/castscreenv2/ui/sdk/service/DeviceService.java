// Replacement for the unavailable device-casting SDK: one protocol a device answers; a device holds one service per protocol.
package com.telrivik.castscreenv2.ui.sdk.service;

import com.telrivik.castscreenv2.ui.sdk.core.Util;
import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice;
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.SSDPDiscoveryProvider;
import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    protected final SSDPDiscoveryProvider.Description description;
    protected ConnectableDevice device;
    protected volatile boolean connected;
    /** Commands (and polls) run here one at a time, in order, off the main thread. */
    protected final ScheduledThreadPoolExecutor worker = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "device-service");
        thread.setDaemon(true);
        return thread;
    });
    private final String serviceId;
    private final List<String> capabilities;

    protected DeviceService(String serviceId, SSDPDiscoveryProvider.Description description, String... capabilities) {
        this.serviceId = serviceId;
        this.description = description;
        this.capabilities = Arrays.asList(capabilities);
        worker.setKeepAliveTime(10, TimeUnit.SECONDS);
        worker.allowCoreThreadTimeOut(true);
    }

    public String getServiceId() {
        return serviceId;
    }

    public List<String> getCapabilities() {
        return capabilities;
    }

    public void setDevice(ConnectableDevice device) {
        this.device = device;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Whether connecting asks the user to pair (a prompt or a PIN on the TV). */
    public boolean needsPairing() {
        return false;
    }

    /** Answers through device.serviceReady / serviceFailed / pairingRequired. */
    public abstract void connect();

    public abstract void disconnect();

    public void sendPairingKey(String pairingKey) {
    }

    /** Runs a command on the worker and posts its result, or its failure, to the listener. */
    protected <T> void run(ResponseListener<T> listener, Callable<T> command) {
        worker.execute(() -> {
            try {
                Util.postSuccess(listener, command.call());
            } catch (Exception e) {
                Util.postError(listener, error(e));
            }
        });
    }

    protected static ServiceCommandError error(Exception e) {
        Throwable cause = e instanceof ExecutionException ? e.getCause() : e;
        return new ServiceCommandError(String.valueOf(cause.getMessage() != null ? cause.getMessage() : cause));
    }
}
