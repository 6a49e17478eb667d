/*
 * Turns server time strings into display text and second counts into HH:mm:ss. Both date methods
 * go through parse, which normalizes the string and tries three strict patterns in turn; when none
 * fits, getMyDate returns the input with T swapped for a space and toTimestamp returns the input
 * unchanged.
 */
package net.velridex.learningtools.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：把服务器的时间串（如 2023-05-01T12:34:56.123）转成界面显示的文字
 */
public class DataHelp {

    /**
     * 服务器时间串 → "yyyy-MM-dd HH:mm"；空串原样返回，null 返回 ""
     */
    public static String getMyDate(String serverTime) {
        if (serverTime == null) {
            return "";
        }
        Date date = parse(serverTime);
        if (date == null) {
            return serverTime.replace("T", " ");
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * 时间串（"yyyy-MM-dd HH:mm:ss"，可带 T）按 pattern 重新格式化；
     * 调用方把年写成 YYYY，这里按日历年处理（SimpleDateFormat 的 Y 是周年）
     */
    public static String toTimestamp(String time, String pattern) {
        // time must not be null, since parse trims it. Example: "2023-05-01T08:00:00" with
        // "YYYY/MM/dd" gives "2023/05/01".
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat(pattern.replace('Y', 'y'), Locale.CHINA).format(date);
    }

    /**
     * 秒数 → "HH:mm:ss"
     */
    public static String timeConversion(int seconds) {
        // Example: 3725 gives 1, 2 and 5, so "01:02:05"; hours past 99 simply widen the first
        // field.
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 秒数（服务器给的数字串，可带小数）→ "HH:mm:ss"；null 或空串按 0 秒
     */
    public static String timeConversion(String seconds) {
        if (seconds == null || seconds.trim().isEmpty()) {
            return timeConversion(0);
        }
        // Fractions are cut toward zero: "90.7" becomes 90, so "00:01:30"; text that is not a
        // number throws NumberFormatException.
        return timeConversion((int) Double.parseDouble(seconds.trim()));
    }

    // 依次去掉毫秒、秒再解析
    private static Date parse(String time) {
        String s = time.trim().replace("T", " ");
        int dot = s.indexOf('.');
        // Cuts at the first dot to drop milliseconds; dot > 0 leaves a string that starts with a
        // dot untouched.
        if (dot > 0) {
            s = s.substring(0, dot);
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
