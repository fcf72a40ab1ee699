package com.zalrivel.lib.util;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

public final class AppUtils {

    private static String appId;

    private AppUtils() {
    }

    /**
     * Stores the application id, used e.g. for the FileProvider authority.
     */
    public static void init(String appId) {
        AppUtils.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * The first non-loopback IPv4 address of an interface that is up, or null.
     */
    public static String getIPv4Address() {
        return findAddress(Inet4Address.class);
    }

    /**
     * The first non-loopback, non-link-local IPv6 address of an interface that is up, or null.
     */
    public static String getIPv6Address() {
        return findAddress(Inet6Address.class);
    }

    private static String findAddress(Class<? extends InetAddress> type) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                if (!ni.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (type.isInstance(address) && !address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        String host = address.getHostAddress();
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (SocketException e) {
            // no interfaces to read
        }
        return null;
    }
}
