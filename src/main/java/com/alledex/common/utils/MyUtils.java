/*
 * Collects static helpers for an Android app: relative and "smart" time text built from string
 * resources, count and duration formatting, device, SIM and network probes, APK installation, and
 * analytics calls to Tenjin, Adjust and Facebook App Events. The only shared state is three static
 * fields: appContext, which initTenjin sets and every Tenjin helper reads; lastCallMillis, used by
 * the shouldProceed tap guard; and flagEnabled. Most methods catch exceptions and return a
 * fallback such as "", "0", "unknown" or null instead of throwing. The relative-time formatters
 * split the gap from now into whole days, hours and minutes and pick one text bucket. getDeviceId
 * and getCarrierName chain several identifier sources, moving to the next one whenever a source
 * yields an empty string.
 */
package com.alledex.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.alledex.common.R;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CToastUtils;
import com.tenjin.android.TenjinSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 工具类
 */
public class MyUtils {

    /**
     * Assigned only by initTenjin; getTenjinInstance reads it, so any Tenjin helper called before
     * initTenjin passes a null context to TenjinSDK.getInstance.
     */
    public static Context appContext;

    //用于防前端重复提交按钮
    //上次请求时间戳
    public static long lastCallMillis;
    /**
     * Static, so one value is shared by every caller in the process until setFlagEnabled changes
     * it.
     */
    public static boolean flagEnabled;//全局flag默认为false

    /**
     * Chooses a label by comparing the timestamp against local-midnight boundaries rather than
     * against the elapsed gap. Today, yesterday and the day before get a resource prefix plus
     * HH:mm. Older times in the same week as now get a weekday name, and anything else gets
     * yyyy-MM-dd HH:mm. Any exception, including a missing resource, yields "".
     */
    public static String formatSmartTime(long timestamp) {
        try {
            Date dByJar = new Date(timestamp);
            // 获取当前日期（不带时间）
            Calendar calendar = Calendar.getInstance();
            // Now is captured once, so the midnight boundary and the isSameWeek check both use the
            // same instant.
            Date now = new Date();
            calendar.setTime(now);
            // Zeroing the hour, minute, second and millisecond turns now into local midnight, the
            // lower bound of today; yesterday and the day before are then whole 24-hour steps back
            // from it.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date today = calendar.getTime();
            // 前一天
            Date yesterday = new Date(today.getTime() - 24 * 60 * 60 * 1000);
            // 前两天
            Date dayBeforeYesterday = new Date(yesterday.getTime() - 24 * 60 * 60 * 1000);
            // 格式化：时:分
            SimpleDateFormat sd = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String time = "";

            // Buckets are tested newest first with !before, so each bound is inclusive. A time
            // exactly at yesterday's midnight lands in the yesterday bucket, and future timestamps
            // count as today.
            if (!dByJar.before(today)) {
                time = StringResUtils.getString(R.string.jintian_a75d9a51b309570965bbdc55d74ebf2e) + sd.format(dByJar);
            } else {
                if (!dByJar.before(yesterday)) {
                    time = StringResUtils.getString(R.string.zuotian_5ad932355e77dda64ebb8f19beaaf885) + sd.format(dByJar);
                } else {
                    if (!dByJar.before(dayBeforeYesterday)) {
                        time = StringResUtils.getString(R.string.qiantian_4273806e6821802f7de70ac8909fdc7a) + sd.format(dByJar);
                    } else {
                        // Reached only for times before the day-before-yesterday's midnight, so a
                        // same-week match shows just the weekday name with no clock time.
                        if (isSameWeek(dByJar, now)) {
                            time = getWeekdayName(dByJar);
                        } else {
                            SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                            time = sd2.format(dByJar);
                        }
                    }
                }
            }
            // For today's bucket, this replaces the text chosen above with the part-of-day prefix
            // from getTimeOfDayGreeting, so the jintian resource text never reaches the caller.
            if (!dByJar.before(today)) {
                //今天显示早上、上午、下午、晚上！无需显示周几，时间
                time = getTimeOfDayGreeting(dByJar);
            }
            return time;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    //周一、周二
    public static String getWeekdayName(Date date) {
        // The array follows Calendar's Sunday-first numbering, where DAY_OF_WEEK runs from 1
        // (Sunday) to 7 (Saturday), so the resource at index 0 is returned for Sunday.
        String[] weekdays = {StringResUtils.getString(R.string.xingqiri_67b19578d0752ceb5bfc7abb46587f82), StringResUtils.getString(R.string.xingqiyi_5ce438210f58d2e52ba8fccd3d99cb67), StringResUtils.getString(R.string.xingqier_34e5216bc310f8c4db8fbfe772156237), StringResUtils.getString(R.string.xingqisan_711d996d87638acb6b93552fca140942), StringResUtils.getString(R.string.xingqisi_3df6af796b60302d6184ee1e02e090ab), StringResUtils.getString(R.string.xingqiwu_450ea3af464ff9f8a08600c0c1f7b82c), StringResUtils.getString(R.string.xingqiliu_1ae72f6826c2717962d123e8088116c2)};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Subtracting 1 maps the range 1..7 onto the array indices 0..6.
        return weekdays[dayOfWeek - 1];
    }

    /**
     * 相对时间：超过一天显示 月/日，同一天显示X小时前，跨天显示昨天，
     * 一分钟以上显示X分前，否则显示刚刚
     *
     * @param date
     * @param format 日期格式，需包含 yyyy-MM-dd
     * @return
     */
    public static String formatRelativeDay(Date date, String format) {
        try {
            // Uses the default locale. The pattern must place yyyy-MM-dd at characters 0-9,
            // because characters 5-7 are read as the month and 8-10 as the day.
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            String dateString = formatter.format(date);
            int dimonths = Integer.parseInt(dateString.substring(5, 7));//表示月
            int didays = Integer.parseInt(dateString.substring(8, 10));//表示天
            long dTime = date.getTime();
            long curTime = System.currentTimeMillis();
            dateString = formatter.format(new Date(curTime));
            // Today's day of month comes from the same formatter, so it is comparable with didays.
            int curDay = Integer.parseInt(dateString.substring(8, 10));

            //1.计算具体的差天数
            long minus = curTime - dTime;
            // Integer division truncates. A gap of 90 minutes gives mDias 0, modHour 1, mHours 1,
            // modMinute 90 and mMinutes 90-0-60=30.
            long mDias = minus / (1000 * 60 * 60 * 24);
            //2.计算具体的差小时
            long modHour = minus / (1000 * 60 * 60);
            long mHours = modHour - mDias * 24;
            //3.计算具体的差分钟
            long modMinute = minus / (1000 * 60);
            // Leaves the minutes remaining after whole days and whole hours are removed, so the
            // value stays in 0..59 for positive gaps.
            long mMinutes = modMinute - mDias * 24 * 60 - mHours * 60;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            String time = "";
            // A gap of 24 hours or more returns the month and day joined by a slash, with no
            // leading zeros and no year.
            if (mDias > 0) {
                return dimonths + "/" + didays;
            } else if (mHours > 0) {
                // A gap of hours that crosses midnight has a different day of month, so it shows
                // the zuotian resource text instead of an hour count.
                if (didays != curDay) {
                    time = StringResUtils.getString(R.string.zuotian_2f8d6f1584b73bfc6dada44526abb502);
                    return time;
                }
                time = mHours + StringResUtils.getString(R.string.xiaoshiqian_bb39a0c638dff0847f8b6b54c223ceb3);
            } else if (mMinutes > 1) {
                time = mMinutes + StringResUtils.getString(R.string.fenqian_e79a1551519aae979660e1360f61017e);
            } else {
                time = StringResUtils.getString(R.string.ganggang_4181f7fe2a314654cf9d4b654b04b524);
            }

            return time;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将字符串时间转成 date，然后转成相对时间文本
     *
     * @param isotime 时间字符串，如 yyyy-MM-dd HH:mm:ss
     * @param format  当前时间的日期格式
     * @return string
     */
    public static String formatRelativeTimeString(String isotime, String format) {
        try {
            // Parses with TimeUtils' default pattern. The month and day are read from fixed
            // positions of the raw string, so isotime must start with yyyy-MM-dd. If parsing
            // fails, date is null and the resulting NullPointerException at getTime is not caught
            // here.
            Date date = TimeUtils.string2Date(isotime);
            int month = Integer.parseInt(isotime.substring(5,7));
            int day = Integer.parseInt(isotime.substring(8,10));

            long dTime = date.getTime();
            long curTime = System.currentTimeMillis();

            // Only the current day of month is taken from this formatted string, so format also
            // needs dd at characters 8-10.
            String dateString = formatDate(new Date(curTime), format);
            int curDay = Integer.parseInt(dateString.substring(8, 10));

            //1.计算具体的差天数
            long minus = curTime - dTime;
            // The same truncating split as formatRelativeDay. For example, 30 hours gives mDias 1
            // and mHours 6.
            long mDias = minus / (1000 * 60 * 60 * 24);
            //2.计算具体的差小时
            long modHour = minus / (1000 * 60 * 60);
            long mHours = modHour - mDias * 24;
            //3.计算具体的差分钟
            long modMinute = minus / (1000 * 60);
            long mMinutes = modMinute - mDias * 24 * 60 - mHours * 60;


            String time = "";
            // A gap of exactly one whole day returns the fixed qiantian resource. Two or more days
            // return the month, the yue resource, the day and the ri resource.
            if (mDias > 0) {
                if (mDias == 1) {
                    return StringResUtils.getString(R.string.qiantian_94995c31741ab110b8662ec948c04f42);
                } else {
                    return month + StringResUtils.getString(R.string.yue_3edddd85ac2c5e612fb71dbb89e7d1c5) + day + StringResUtils.getString(R.string.ri_3edddd85ac2c5e612fb71dbb89e7d1c5);
                }
            } else if (mHours > 0) {
                // Same midnight-crossing test as in formatRelativeDay. Different calendar days
                // within one 24-hour gap show the zuotian text.
                if (day != curDay) {
                    time = StringResUtils.getString(R.string.zuotian_2f8d6f1584b73bfc6dada44526abb502);
                    return time;
                }
                time = mHours + StringResUtils.getString(R.string.xiaoshiqian_bb39a0c638dff0847f8b6b54c223ceb3);
            } else if (mMinutes > 0) {
                // Unlike formatRelativeDay, a single whole minute already counts here; only gaps
                // under one minute show the ganggang text.
                time = mMinutes + StringResUtils.getString(R.string.fenqian_e79a1551519aae979660e1360f61017e);
            } else {
                time = StringResUtils.getString(R.string.ganggang_4181f7fe2a314654cf9d4b654b04b524);
            }

            return time;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 相对时间，当前时间取 GMT 时区的时间
     *
     * @param date
     * @param format 日期格式，需包含 yyyy-MM-dd HH:mm
     * @return
     */
    public static String formatRelativeTime(Date date, String format) {
        try {
            // The target's fields come from formatting it in the default zone. hours and minute
            // are the two-character slices 11-13 and 14-16, so the format must begin with
            // yyyy-MM-dd HH:mm.
            String dateString = formatDate(date, format);
            int month = Integer.parseInt(dateString.substring(5,7));
            int day = Integer.parseInt(dateString.substring(8,10));
            String hours = dateString.substring(11,13);
            String minute = dateString.substring(14,16);

            long dTime = date.getTime();
            long curTime = System.currentTimeMillis();

            //获取服务器时间戳
            SimpleDateFormat serDF = new SimpleDateFormat(format);
            // The current time is formatted as GMT wall-clock text, and that text is then parsed
            // below in the default zone.
            serDF.setTimeZone(TimeZone.getTimeZone("GMT"));
            String serveDate = serDF.format(new Date());

            try {
                SimpleDateFormat serverFormat = new SimpleDateFormat(format);
                // Parsing the GMT text as local time moves curTime by the zone offset. In a UTC+8
                // default zone, curTime ends up 8 hours behind the real current instant, and in
                // UTC it is unchanged.
                Date dateServer = serverFormat.parse(serveDate);
                curTime = dateServer.getTime();
            } catch (ParseException e) {
                // If parsing fails, curTime keeps the system time read above.
                e.printStackTrace();
            }

            // The comparison day is the day of month in GMT, not in the local zone.
            int curDay = Integer.parseInt(serveDate.substring(8, 10));

            //1.计算具体的差天数
            long minus = curTime - dTime;
            // All three gaps are measured from the shifted curTime, so the day, hour and minute
            // buckets depend on the device zone offset.
            long mDias = minus / (1000 * 60 * 60 * 24);
            //2.计算具体的差小时
            long modHour = minus / (1000 * 60 * 60);
            long mHours = modHour - mDias * 24;
            //3.计算具体的差分钟
            long modMinute = minus / (1000 * 60);
            long mMinutes = modMinute - mDias * 24 * 60 - mHours * 60;

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Local midnight of today. yesterday is 24 hours before it and is used only to split
            // the one-day case.
            Date today = calendar.getTime();
            // 前一天
            Date yesterday = new Date(today.getTime() - 24 * 60 * 60 * 1000);

            String realTime = "";

            if (mDias > 0) {
                if (mDias == 1) {
                    // With exactly one whole day of gap, a target at or after yesterday's local
                    // midnight gets the zuotian prefix and anything earlier gets the qiantian
                    // prefix. Both add the target's HH:mm.
                    if (!date.before(yesterday)) {
                        // 是昨天
                        realTime = StringResUtils.getString(R.string.zuotian_2f8d6f1584b73bfc6dada44526abb502) + hours + ":" + minute;
                        return realTime;
                    } else {
                        // 前天
                        realTime = StringResUtils.getString(R.string.qiantian_94995c31741ab110b8662ec948c04f42) + hours + ":" + minute;
                        return realTime;
                    }


                } else {
                    // 6月2日
                    return month + StringResUtils.getString(R.string.yue_3edddd85ac2c5e612fb71dbb89e7d1c5) + day + StringResUtils.getString(R.string.ri_3edddd85ac2c5e612fb71dbb89e7d1c5);
                }
            } else if (mHours > 0) {
                // An hour-level gap whose day differs from the GMT day shows the zuotian prefix
                // plus the time, not an hour count.
                if (day != curDay) {
                    //昨天
                    realTime = StringResUtils.getString(R.string.zuotian_2f8d6f1584b73bfc6dada44526abb502) + hours + ":" + minute;
                    return realTime;
                } else {
                    realTime = mHours + StringResUtils.getString(R.string.xiaoshiqian_bb39a0c638dff0847f8b6b54c223ceb3);
                    return realTime;
                }

            } else if (mMinutes > 0) {
                // Any whole minute from 1 to 59 shows a count; under a minute shows the ganggang
                // text.
                realTime = mMinutes + StringResUtils.getString(R.string.fenqian_e79a1551519aae979660e1360f61017e);
            } else {
                realTime = StringResUtils.getString(R.string.ganggang_4181f7fe2a314654cf9d4b654b04b524);
            }

            return realTime;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Formats a given timestamp (in milliseconds) as a relative day text.
     */
    public static String formatDateTimeMillis(long timestamp) {
        // Delegates with a fixed pattern whose yyyy-MM-dd prefix satisfies formatRelativeDay's
        // substring positions. Any exception returns "".
        try {
            Date date = new Date(timestamp);
            return formatRelativeDay(date, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getLanguage2() {
        try {
            // Returns the language code of the default locale, for example "en", not the full
            // locale tag.
            return Locale.getDefault().getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
            return "unknown";
        }
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        try {
            String model = Build.MODEL;
            // Falls back to "unknown" when Build.MODEL is null or empty.
            return !TextUtils.isEmpty(model) ? model : "unknown";
        } catch (Exception e) {
            e.printStackTrace();
            return "unknown";
        }
    }

    /**
     * 获取sdk版本
     */
    public static String getSdkVersion() {
        try {
            // The API level as a decimal string, for example "29".
            return Build.VERSION.SDK_INT + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 格式化数字
     * 大于等于1W：显示万单位，最多两位小数（截断），如 1.7W
     * 小于1W：直接显示实际数字
     *
     * @param num 要格式化的数字
     * @return 格式化后的字符串
     */
    public static String formatCount(String num) {
        // Input must be an integer string: decimals or overflow throw NumberFormatException and
        // return "0", as do empty, zero and negative input.
        try {
            final int WAN_UNIT = 10000;
            final int MAX_NUMBER = 10000;

            if (StringUtils.isEmpty(num)) {
                return "0";
            }
            int intNum = Integer.parseInt(num);

            if (intNum <= 0) {
                return "0";
            }

            // Values from 1 to 9999 are returned unchanged.
            if (intNum < MAX_NUMBER) {
                return intNum + "";
            }

            // 处理大于等于1W的数字
            int wan = intNum / WAN_UNIT;
            // divide is the hundreds part after removing whole units of 10000, a two-digit value
            // from 0 to 99, so the rest is truncated and never rounded. For example, "17350" gives
            // wan 1 and divide 73.
            int divide = intNum % WAN_UNIT / 100;

            // "10050" has divide 0 and returns "1W".
            if (divide == 0) {
                return wan + "W";
            }
            // A trailing zero is dropped, so "17000" gives divide 70 and returns "1.7W", while
            // "17350" falls through to "1.73W". Values with divide 1-9, such as "10500", print as
            // "1.5W".
            if (divide % 10 == 0) {
                return wan + "." + divide / 10 + "W";
            }
            return wan + "." + divide + "W";// 非0结尾的小数显示完整两位小数
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }


    /**
     * 获取PackageInfo对象
     */
    public static PackageInfo getPackageInfo2(Context context) {
        try {
            // Looks up this app's own package. Failure returns null, which getVersionCode and
            // getVersionName turn into -1 and "-1" through their catch blocks.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 时间防抖动
     */
    public static synchronized boolean shouldProceed() {
        // Guards against repeated clicks. It is synchronized on the class, so concurrent callers
        // cannot both read the same lastCallMillis.
        try {
            long currentMillis = System.currentTimeMillis();
            // The stamp is updated even when the call is rejected. Calls at 0, 500 and 1000 ms
            // return true, false and false, because each one is measured from the previous call
            // and not from the last accepted one. The first call compares against 0 and proceeds.
            boolean proceed = currentMillis - lastCallMillis >= 666;
            lastCallMillis = currentMillis;
            return proceed;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    // 空实现
    public static void applyActivityFlag(Activity context, boolean flag) {
    }

    public static void setFlagEnabled(boolean flag) {
        // The new value is read back through getFlagEnabled and stays shared by all callers.
        flagEnabled = flag;
    }

    public static boolean getFlagEnabled() {
        return MyUtils.flagEnabled;
    }

    /**
     * ISO 时间字符串转相对时间
     *
     * @param isoTime
     * @return
     */
    public static String formatIsoTime(String isoTime) {
        // Null input returns "" without parsing.
        if (isoTime != null) {
            try {
                if (isoTime.contains("T")) {
                    // For text containing "T", the first 19 characters (yyyy-MM-ddTHH:mm:ss) are
                    // kept with the T replaced by a space, which drops any fraction or zone
                    // suffix. Input shorter than 19 characters throws, and the catch returns "".
                    isoTime = isoTime.substring(0, 19).replace("T", " ");
                }
                Date targetDate = TimeUtils.string2Date(isoTime);
                // The stripped time is parsed in the device zone and then passed to the GMT-based
                // relative formatter.
                return formatRelativeTime(targetDate, "yyyy-MM-dd HH:mm:ss");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public static String getHourMinute(String dateTime) {
        try {
            // Characters 11-16 are the HH:mm part of a yyyy-MM-dd HH:mm... string. Shorter input
            // throws and returns "".
            return dateTime.substring(11, 16);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String getAppTag(Context context) {
        // Always returns the same constant; the context argument is not read.
        return "pickme";
    }

    /**
     * 是否插入了SIM卡
     *
     * @return
     */
    public static boolean isSimReady(Context context) {
        // The service lookup happens before the try block, so only getSimState failures are
        // converted to false.
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getCpuInfo() {
        String result = "";
        try {
            // Runs cat as a child process and reads its standard output as UTF-8.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                // Lines are appended without separators, and the text is lowercased below, so
                // callers can only do substring checks on it.
                sb.append(readLine);
            }
            responseReader.close();
            // On any failure the result stays "", which makes isX86Cpu return false.
            result = sb.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 是否是x86
     *
     * @return
     */
    public static boolean isX86Cpu(Context context) {
        try {
            String info = getCpuInfo();
            // True when the lowercased cpuinfo text contains "intel" or "amd" anywhere.
            if (info.contains("intel") || info.contains("amd")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openUnknownSourcesSettings(Context context) {
        // Requires API 26, where this settings action exists. The package: URI opens this app's
        // own entry, and NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // 根据PackageName，直接跳转到自己应用
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 安装应用包
     * @param context
     * @param apkFile
     */
    public static void installApk(Context context, File apkFile) {
        // Logs the absolute path before anything else, so a null apkFile throws here, outside the
        // try block.
        LogUtils.d("xxx", "apkFile的绝对路径为：" + apkFile.getAbsolutePath());
        try {
            Intent install = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                FileProvider7.setIntentDataAndType(context, install, "application/vnd.android.package-archive", apkFile, true);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // From API 26, without permission to install packages, this shows a toast
                    // built from three string resources, opens the settings page and returns
                    // without starting the installer. The caller must call again after the user
                    // grants permission.
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        //检测应用安装权限
                        CToastUtils.showShortToast(context, context.getString(R.string.anzhuangweizhiyingyong_ac395158ccd6c1227912ef65fd595050) + context.getString(R.string.app_name) + StringResUtils.getString(R.string.anzhuangyingyong_ac395158ccd6c1227912ef65fd595050));
                        openUnknownSourcesSettings(context);
                        return;
                    }
                }
            } else {
                install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initTenjin(Context context) {

        // Must run before any other Tenjin helper, because it stores the context that
        // getTenjinInstance passes to the SDK. It sets Google Play as the store and then connects.
        appContext = context;
        TenjinSDK instance = getTenjinInstance();
        instance.setAppStore(TenjinSDK.AppStoreType.googleplay);
        instance.connect();
    }

    public static TenjinSDK getTenjinInstance() {
        // Each call asks TenjinSDK.getInstance for an instance with the stored context and a fixed
        // key string.
        return TenjinSDK.getInstance(appContext, "YOUR_TENJIN_API_KEY");
    }

    public static void trackTenjinEvent(String event) {
        try {
            final TenjinSDK tenjinSDK = getTenjinInstance();
            tenjinSDK.eventWithName(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackTenjinEventValue(String event, double value) {
        try {
            final TenjinSDK tenjinSDK = getTenjinInstance();
            // The value is rounded to an int with Math.round, so 2.5 sends 3, 2.4 sends 2 and
            // fractions are lost.
            tenjinSDK.eventWithNameAndValue(event, (int) Math.round(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackTenjinTransaction(String productId, String transactionId, Double unitPrice, String currencyCode, String receipt) {
        try {
            final TenjinSDK tenjinSDK = getTenjinInstance();
            // Quantity is always 1. A null unitPrice throws at doubleValue, is caught, and nothing
            // is sent.
            tenjinSDK.transaction(productId, transactionId, 1, unitPrice.doubleValue(), currencyCode, receipt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackAdjustEvent(String event) {
        try {
            // Each call builds a fresh event from the given token; SDK exceptions are printed and
            // swallowed.
            AdjustEvent adjustEvent = new AdjustEvent(event);
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackAdjustRevenue(String revenue, String currency, String orderId) {
        try {
            // The revenue string goes through BigDecimal before conversion to double, so
            // non-numeric text throws NumberFormatException, is caught, and no event is tracked.
            AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
            adjustEvent.setRevenue(new BigDecimal(revenue).doubleValue(), currency);
            adjustEvent.setOrderId(orderId);
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取wifi的BSSID
     *
     * @return
     */
    public static String getWifiBssid(Context context) {
        try {
            // Returns "" when Wi-Fi is disabled, when there is no connection info, or on any
            // exception. Otherwise getBSSID's result is passed through as given.
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm.isWifiEnabled()) {
                WifiInfo wifiInfo = wm.getConnectionInfo();
                if (wifiInfo != null) {
                    return wifiInfo.getBSSID();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取设备标识
     *
     * @return
     */
    public static String getDeviceId(Context context) {
        try {
            // Tries identifier sources in order: IMEI via getImei, then TelephonyInfo device ids,
            // then a hash of the Wi-Fi BSSID. Each later source runs only while the result is
            // still empty.
            String strIMEI = MyUtils.getImei(true);// 获取IMEI号
            if (TextUtils.isEmpty(strIMEI)) {
                //获取第一张卡id
                TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);
                // On a dual-SIM device, the second device id is taken only when the first one is
                // empty. A single-SIM device takes the first id directly.
                if (telephonyInfo.hasSecondDevice()) {// 双卡
                    if (TextUtils.isEmpty(telephonyInfo.getDeviceId())) {
                        strIMEI = telephonyInfo.getSecondDeviceId();
                    }
                } else {
                    strIMEI = telephonyInfo.getDeviceId();
                }
                if (TextUtils.isEmpty(strIMEI)) { //没有取到，使用wifi的BSSID
                    String wifiBssid = MyUtils.getWifiBssid(context);
                    if (!TextUtils.isEmpty(wifiBssid)) {
                        // encryptMD5ToString returns 32 hex characters, and keeping the first 15
                        // gives an id with the same length as an IMEI.
                        strIMEI = EncryptUtils.encryptMD5ToString(wifiBssid);
                        strIMEI = strIMEI.substring(0, 15);
                    }
                }
            }
            return strIMEI;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean checkDevice() {
        try {
            // Delegates to blankj DeviceUtils.isDeviceRooted; any exception reports false.
            return DeviceUtils.isDeviceRooted();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo pinfo = getPackageInfo2(context);
            // A null PackageInfo makes this throw NullPointerException, which the catch turns into
            // -1.
            return pinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo pinfo = getPackageInfo2(context);
            // Same null handling as getVersionCode, but the fallback is the string "-1".
            return pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-1";
    }

    public static TelephonyManager getTelephonyManager() {
        // Uses blankj Utils.getApp(), so the app must have registered with Utils before this runs.
        return (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取手机网络类型
     *
     * @param context
     * @return
     */
    public static String getNetworkType(Context context) {
        try {
            // Maps blankj's enum to a short label. 5G, ethernet, no-network and unknown types, as
            // well as exceptions, all return "unknow".
            NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
            switch (type) {
                case NETWORK_WIFI:
                    return "WIFI";
                case NETWORK_4G:
                    return "4G";
                case NETWORK_3G:
                    return "3G";
                case NETWORK_2G:
                    return "2G";
                default:
                    return "unknow";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "unknow";
        }
    }

    /**
     * 判断VPN网络是否已连接
     *
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks only at the VPN network type. A null result means no VPN network is known and
        // returns false.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (networkInfo == null) {
            return false;
        } else {
            return networkInfo.isConnected();// 判断网络是否连接
        }
    }

    /**
     * 判断是否在同一周
     *
     * @param dByJar
     * @param curDate
     * @return
     */
    public static boolean isSameWeek(Date dByJar, Date curDate) {
        boolean flag = false;
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(dByJar);
        calendar2.setTime(curDate);
        // The year difference decides which rule applies. Same year compares WEEK_OF_YEAR
        // directly, and a difference of one year is accepted only when the earlier date falls in
        // December (month index 11).
        int i = calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR);
        if (i == 0) {// 属于同年
            if (calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)) {
                flag = true; // 属于同年同周，则是同一周
            }
        } else if (1 == i && 11 == calendar2.get(Calendar.MONTH)) {
            if (calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)) {
                flag = true; // 年相差为1且第二个日期在12月，周号相同也属于同一周
            }
        } else if (-1 == i && 11 == calendar1.get(Calendar.MONTH)) {
            if (calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)) {
                flag = true; // 算年相差为-1，月为12月，有可能为下一年的1号还属于上一年的周号
            }
        }
        return flag;
    }

    /**
     * 获取运营商简称（移动  ## 联通  ## 电信）
     * 检测顺序
     * Imei
     * sim卡
     *
     * @return 运营商简称
     */
    public static String getCarrierName(Context context) {
        // Result is one of "CMCC", "CUCC", "CTCC" or "unknown". Exceptions leave whatever value
        // was already set.
        String providersName = "unknown";

        try {
            //获取运营商
            String imsi = getDeviceId(context);
            if (TextUtils.isEmpty(imsi)) {
                //如果为空，则进行第二种取值方案
                String simCode = MyUtils.getSimCode(context);

                if (TextUtils.isEmpty(simCode)) {
                    return "unknown";
                } else {
                    //移动运营商
                    if (simCode.startsWith("898600") || simCode.startsWith("898602")) {
                        providersName = "CMCC";
                    } else if (simCode.startsWith("898603")) {
                        //联通运营商
                        providersName = "CUCC";
                    } else if (simCode.startsWith("898601")) {
                        //电信运营商
                        providersName = "CTCC";
                    }
                    return providersName;
                }
            }
            // Prefix groups are checked in order, and the first match wins. A value matching none
            // of them keeps "unknown".
            if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46020") || imsi.startsWith("46007")) {
                //中国移动
                providersName = "CMCC";
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                //中国联通
                providersName = "CUCC";
            } else if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
                //中国电信
                providersName = "CTCC";
            }
        } catch (Exception e) {
            // 忽略，返回已取得的结果
        }

        return providersName;
    }

    public static String getDeviceBrand() {
        try {
            String brand = Build.BRAND;
            // Falls back to "unknown" when Build.BRAND is null or empty.
            return !TextUtils.isEmpty(brand) ? brand : "unknown";
        } catch (Exception e) {
            e.printStackTrace();
            return "unknown";
        }
    }

    public static String nullToZero(String str) {
        return str != null ? str : "0";
    }


    public static String nullToEmpty(String str) {
        return str != null ? str : "";
    }

    public static long parseLong(String str) {
        try {
            if (str != null && str.length() > 0) {
                // Null and empty strings return 0 without parsing. Non-numeric or out-of-range
                // text, such as "12a" or a value beyond Long range, also returns 0 after printing
                // the stack trace.
                return Long.parseLong(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int parseInt(String str) {
        try {
            if (str != null && str.length() > 0) {
                // Same rules as parseLong, but with int range, so "3000000000" returns 0.
                return Integer.parseInt(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatDate(Date date, String format) {
        // Uses the default locale and no exception handling. An invalid pattern throws
        // IllegalArgumentException to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String formatCurrentTime(String format) {
        try {
            // 获取当前日期和时间
            Date now = new Date();
            // 格式化日期和时间为字符串
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            // Any exception from the pattern or formatting returns "".
            return sdf.format(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decodeBuffer(ByteBuffer buffer) {
        try {
            // Decoding reads the buffer from its position to its limit. Malformed UTF-8 throws
            // CharacterCodingException, which returns null.
            CharBuffer charBuffer = StandardCharsets.UTF_8.newDecoder().decode(buffer);
            // Reset the buffer position to its original state
            ((Buffer) buffer).flip();
            return charBuffer.toString();
        } catch (Exception  e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void hideSoftKeyboard(FragmentActivity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && activity.getWindow() != null) {
                // Uses the decor view's window token, so the keyboard is hidden whichever view
                // currently has focus.
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFacebookCheckout(Activity activity, CPayInfoModel mData) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            // getPrice must be a numeric string. Otherwise BigDecimal throws, is caught, and no
            // event is logged.
            BigDecimal valueToSum = new BigDecimal(mData.getPrice());
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, mData.getGoogle_product_id());
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, mData.getGoogle_product_id());
            // The currency parameter is fixed to USD whatever the payment data holds, and content
            // id and content type both carry the product id.
            String currency = "USD";
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, valueToSum.doubleValue(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFacebookPurchase(Activity activity, String mPayPrice, String currencyCode, String googleProductId) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            BigDecimal valueToSum = new BigDecimal(mPayPrice);
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, googleProductId);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, googleProductId);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
            // Currency.getInstance throws for a code that is not ISO 4217, and the catch then
            // skips the purchase event.
            logger.logPurchase(valueToSum, Currency.getInstance(currencyCode), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFacebookRegistration(Activity activity, String method) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(activity);
            Bundle params = new Bundle();
            String currencyCode = "USD";
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
            params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method);
            // Logs the completed-registration event with a value of 1.0 and the given method
            // string.
            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, 1.0, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAndroidId(Context context) {
        try {
            // Any exception returns "unknown". A null result from the lookup is passed through
            // unchanged.
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "unknown";
        }
    }



    /**
     * Formats whole seconds as [HH:]MM:SS. For example, 3725 gives hour 1, then 125 leaves minute
     * 2 and second 5, so the result is "01:02:05". 59 gives "00:59" because the hour part is
     * omitted when it is zero.
     */
    public static String formatDuration(int duration) {
        String time = "";
        // Negative durations skip all formatting and return "".
        if (duration > -1) {
            StringBuilder timeBuilder = new StringBuilder();
            try {
                // Hours above 9 print without padding, so 36000 seconds gives "10:00:00". Hours
                // are not capped at 24.
                int hour = duration / 3600;
                //时
                if (hour > 9) {
                    timeBuilder.append(hour).append(":");
                } else if (hour > 0) {
                    timeBuilder.append("0").append(hour).append(":");
                }

                duration %= 3600;
                //分
                int minute = duration / 60;
                if (minute < 10) {
                    timeBuilder.append("0").append(minute).append(":");
                } else {
                    timeBuilder.append(minute).append(":");
                }

                //秒
                int second = duration % 60;
                if (second < 10) {
                    timeBuilder.append("0").append(second);
                } else {
                    timeBuilder.append(second);
                }
                time = time + timeBuilder;
            } catch (Exception e) {
                e.printStackTrace();
                time = "";
            }
        }
        return time;
    }

    public static String getTimeOfDayGreeting(Date date) {
        // 创建 Calendar 对象
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 创建 SimpleDateFormat 对象，设置时间格式为小时和分钟
        SimpleDateFormat sd = new SimpleDateFormat("KK:mm", Locale.getDefault());
        // The first pattern uses a 0-11 hour and serves the 0-4 and 5-11 ranges, where it reads
        // the same as a 24-hour clock. The second pattern prints 24-hour time for the afternoon
        // and evening, so 15:30 stays "15:30".
        SimpleDateFormat sd2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // 获取该时间的小时数
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        String greeting = "";
        // 根据时间段返回不同的前缀
        if (hour >= 0 && hour < 5) {
            // The four ranges cover hours 0 to 23 without gaps, so greeting is always set for a
            // valid Calendar hour.
            greeting = StringResUtils.getString(R.string.lingchen_8ecfe9191ed3be1f4ba120597dffa666) + sd.format(date);
        } else if (hour >= 5 && hour < 12) {
            greeting = StringResUtils.getString(R.string.shangwu_fc47d57b0650838831587e87d090780f) + sd.format(date);
        } else if (hour >= 12 && hour < 18) {
            greeting = StringResUtils.getString(R.string.xiawu_28a614d9cef49e5b8766847f2bb9752b) + sd2.format(date);
        } else if (hour >= 18 && hour < 24) {
            greeting = StringResUtils.getString(R.string.wanshang_45ce41306c01f4da123c26e4164eb38c) + sd2.format(date);
        }

        return greeting;
    }

    /**
     * 获取转换渠道
     *
     * @return
     */
    public static String getCoaid() {
        try {
            // Reads the "coaid" key from MMKV. An empty or missing value, or any exception,
            // returns "unknow".
            String firstOpenInstallBean = CMMKVUtils.getString("coaid");
            if (!StringUtils.isEmpty(firstOpenInstallBean)) {
                return firstOpenInstallBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknow";
    }

    public static String getSimCode(Context context) {
            // Reads the SIM serial (ICCID). An empty serial, an unmatched prefix or any exception,
            // including a permission failure, returns "".
            String providersName = "";
            try {
                //获取运营商
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String iccid = telephonyManager.getSimSerialNumber();
                if (TextUtils.isEmpty(iccid)) {
                    return providersName;
                }
                //移动运营商
                if (iccid.startsWith("898600")) {
                    // For the 898600 prefix, returns characters 8-10 (two characters) when the
                    // serial has more than 10 characters.
                    if (iccid.length() > 10) {
                        providersName = iccid.substring(8, 10);
                    }
                } else if (iccid.startsWith("898603")) {
                    //联通运营商
                    if (iccid.length() > 13) {
                        // For the 898603 prefix, returns characters 10-13 (three characters) when
                        // the serial has more than 13 characters.
                        providersName = iccid.substring(10, 13);
                    }
                }
            } catch (Exception e) {
            }

            return providersName;
    }

    /**
     * 获取IMEI或MEID，双卡时取较小的一个
     *
     * @param isImei true:IMEI false:MEID
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getImei(boolean isImei) {
        // Returns IMEI when isImei is true and MEID otherwise. On dual-SIM devices both slots are
        // read, and minNonEmpty picks one. Every failure, including a SecurityException, returns
        // "".
        try {
            // Above API 28 no lookup is attempted, and the result is always "".
            if (Build.VERSION.SDK_INT > 28) {
                return "";
            }
            TelephonyManager tm = getTelephonyManager();
            // From API 26 the per-slot getters read slots 0 and 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (isImei)
                    return minNonEmpty(tm.getImei(0), tm.getImei(1));
                else {
                    return minNonEmpty(tm.getMeid(0), tm.getMeid(1));
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21-25, a ril system property is tried first. It may hold one value or two
                // values separated by a comma.
                String procCmdLine = isImei ? "ril.gsm.imei" : "ril.cdma.meid";
                String prop = getSystemProperty(procCmdLine);
                if (!TextUtils.isEmpty(prop)) {// 系统属性中有值
                    // Exactly two comma-separated values go through minNonEmpty; any other count
                    // returns the first piece.
                    if (prop.split(",").length == 2) {
                        String imei1 = prop.split(",")[0];
                        String imei2 = prop.split(",")[1];
                        return minNonEmpty(imei1, imei2);
                    } else {
                        return prop.split(",")[0];
                    }
                } else {
                    String imei1 = tm.getDeviceId();// 获取IMEI号
                    String imei2 = "";
                    try {
                        // The per-slot getDeviceId(int) is looked up by reflection. Slot 1 is
                        // requested for IMEI and 2 for MEID, and any failure leaves imei2 as "".
                        Method method = tm.getClass().getMethod("getDeviceId", int.class);
                        imei2 = (String) method.invoke(tm, isImei ? 1 : 2);
                    } catch (Exception e) {
                    }
                    if (isImei) {
                        // For IMEI, values shorter than 15 characters are blanked so minNonEmpty
                        // ignores them. For MEID, values of exactly 14 characters are blanked
                        // instead.
                        if (imei1 != null && imei1.length() < 15) {
                            imei1 = "";
                        }
                        if (imei2 != null && imei2.length() < 15) {
                            imei2 = "";
                        }
                    } else {
                        if (imei1 != null && imei1.length() == 14) {
                            imei1 = "";
                        }
                        if (imei2 != null && imei2.length() == 14) {
                            imei2 = "";
                        }
                    }
                    return minNonEmpty(imei1, imei2);
                }
            } else { //低于android 5.0
                // Below API 21 only the single getDeviceId value is used: returned for IMEI when
                // it has at least 15 characters, and for MEID only when it has exactly 14.
                String imei1 = tm.getDeviceId();// 获取IMEI号
                if (isImei) {
                    if (imei1 != null && imei1.length() >= 15) {
                        return imei1;
                    }
                } else if (imei1 != null && imei1.length() == 14) {
                    return imei1;
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Returns the non-empty one when only one is set, and "" when both are empty or null.
     */
    public static String minNonEmpty(String str1, String str2) {
        boolean isStr1Empty = TextUtils.isEmpty(str1);
        boolean isStr2Empty = TextUtils.isEmpty(str2);
        if (isStr1Empty && isStr2Empty) {
            return "";
        } else if (!isStr1Empty && !isStr2Empty) {
            // With both set, the lexicographically smaller string wins, so "123" beats "45".
            // Equal-length digit strings therefore compare as numbers, and ties return str1.
            return str1.compareTo(str2) <= 0 ? str1 : str2;
        } else if (!isStr1Empty) {
            return str1;
        } else {
            return str2;
        }
    }

    /**
     * 通过反射读取系统属性 android.os.SystemProperties
     *
     * @return
     */
    public static String getSystemProperty(String procCmdLine) {
        try {
            // Looks up the hidden static get(String, String) method by reflection. Any failure,
            // such as a missing class or method, returns "".
            Class SystemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = SystemPropertiesClass.getMethod("get", new Class[]
                    {String.class, String.class});
            // get is static, so the receiver argument is ignored. The empty default means that an
            // unset property returns "".
            return (String) getMethod.invoke(SystemPropertiesClass, procCmdLine, "");

        } catch (Exception e) {
            return "";
        }
    }
}
