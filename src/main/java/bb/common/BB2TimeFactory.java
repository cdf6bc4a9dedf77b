package bb.common;

import java.util.Date;

/**
 * The client's view of the server clock. initServerTime records how far the server's clock is
 * from the local one; getBB2Time then gives the local time shifted by that offset, so dates
 * follow the server even between pings. Before the first initServerTime the offset is zero.
 */
public class BB2TimeFactory {

    private static volatile long offset = 0L;

    private BB2TimeFactory() {
    }

    /**
     * @param serverTime the server's current time in milliseconds
     */
    public static void initServerTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }

    public static Date getBB2Time() {
        return new Date(System.currentTimeMillis() + offset);
    }
}
