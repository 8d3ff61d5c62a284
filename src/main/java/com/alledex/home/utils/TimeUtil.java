/*
 * Formats a number of seconds as hours, minutes and seconds joined by colons, padding each part to
 * two digits.
 */
package com.alledex.home.utils;

public class TimeUtil {
    /**
     * Example: 3725 gives 1 hour with 125 left over, then 2 minutes and 5 seconds, so "01:02:05".
     * Under an hour, 125 gives "00:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    public static String formatSeconds(int timeInSeconds) {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;

        if (timeInSeconds >= 60 * 60) {
            hours = timeInSeconds / 3600; //秒数转小时
            timeInSeconds = timeInSeconds % 3600; //秒数不能被整除的余数

            if (timeInSeconds != 0) {
                if (timeInSeconds >= 60) { //如果秒数不少于一分钟
                    minutes = timeInSeconds / 60; //秒数转分钟,并向下取整
                    timeInSeconds = timeInSeconds % 60; //秒数不能被整除的余数
                    if (timeInSeconds != 0) {
                        seconds = timeInSeconds;
                    }
                } else {
                    seconds = timeInSeconds;
                }
            }
        } else {
            minutes = timeInSeconds / 60; //秒数转分钟
            timeInSeconds = timeInSeconds % 60; //秒数不能被整除的余数
            if (timeInSeconds != 0) {
                seconds = timeInSeconds;
            }
        }
        return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    /**
     * Only values from 0 to 9 get a leading zero; negative values and values of 10 or more are
     * printed as they are.
     */
    public static String twoDigits(int n) {
        return (n >= 0 && n < 10) ? "0" + Integer.toString(n) : n + "";
    }
}
