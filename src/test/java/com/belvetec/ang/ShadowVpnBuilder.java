package com.belvetec.ang;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test shadow of VpnService.Builder: the host has no TUN device and its String forms of addAddress / addRoute /
 * addDnsServer need Android's InetAddress. establish() gives a real pipe end as the device, or null (as Android does
 * when the VPN may not be set up) while noDevice is set. Records the DNS servers handed to the device.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    static final List<String> dnsServers = new ArrayList<>();
    static boolean noDevice;

    @RealObject
    private VpnService.Builder realBuilder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        dnsServers.add(address);
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        if (noDevice) {
            return null;
        }
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        pipe[1].close(); // nothing is written to the device: the stand-in core moves no traffic
        return pipe[0];
    }
}
