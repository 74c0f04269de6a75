/*
 * Formats a millisecond duration as a zero-padded minutes:seconds string.
 */
package com.garrenex.ttschool.media.utils;

public class MediaTimeUtil {

    public static String audioMilliTime(long time) {
        StringBuilder builder = new StringBuilder();
        long s = time / 1000;
        int sec = (int) (s % 60);
        // Minutes wrap at 60 and hours are dropped, so 3725000 ms is 62 minutes 5 seconds and
        // comes out as 02:05.
        int min = (int) (s / 60 % 60);

        if (min < 10) {
            builder.append("0");
        }

        builder.append(min).append(":");
        if (sec < 10 ) {
            builder.append("0");
        }
        builder.append(sec);
        return builder.toString();
    }
}
