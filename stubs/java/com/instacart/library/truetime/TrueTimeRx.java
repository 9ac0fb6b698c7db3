// Stand-in for com.instacart.library.truetime.TrueTimeRx (TrueTime for Android, Rx extension): one SNTP query per try.
package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import io.reactivex.Single;

public class TrueTimeRx {

    private static final int NTP_PORT = 123;
    /** Seconds from 1900-01-01 (NTP era) to 1970-01-01. */
    private static final long NTP_TO_UNIX_SECONDS = 2_208_988_800L;

    /** Server time minus the device clock, once a query has answered. */
    private static Long offsetMillis;

    private int connectionTimeoutMillis = 30_000;
    private int retryCount = 50;

    public static boolean isInitialized() {
        return offsetMillis != null;
    }

    public static Date now() {
        if (offsetMillis == null) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        return new Date(System.currentTimeMillis() + offsetMillis);
    }

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public TrueTimeRx withConnectionTimeout(int timeoutInMillis) {
        connectionTimeoutMillis = timeoutInMillis;
        return this;
    }

    public TrueTimeRx withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Emits the server's time, or fails once every try has failed (an unknown host fails at once). */
    public Single<Date> initializeRx(String ntpHost) {
        return Single.fromCallable(() -> requestTime(ntpHost)).retry(retryCount);
    }

    private Date requestTime(String ntpHost) throws IOException {
        InetAddress address = InetAddress.getByName(ntpHost);
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // version 3, client mode
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(connectionTimeoutMillis);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
        }
        if ((buffer[0] & 0x7) != 4) {
            throw new IOException("Not an NTP server reply from " + ntpHost);
        }
        long seconds = 0;
        for (int i = 40; i < 44; i++) {
            seconds = (seconds << 8) | (buffer[i] & 0xFF);
        }
        // Only the whole transmit seconds are used; the fraction and the round-trip delay are
        // ignored, where a real SNTP client corrects for the round trip.
        Date serverTime = new Date((seconds - NTP_TO_UNIX_SECONDS) * 1000);
        offsetMillis = serverTime.getTime() - System.currentTimeMillis();
        return serverTime;
    }
}
