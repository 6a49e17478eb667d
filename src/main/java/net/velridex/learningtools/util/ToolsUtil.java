/*
 * Lazily created singleton that formats a seconds string as "HH:mm:ss" by passing it to
 * DataHelp.timeConversion.
 */
package net.velridex.learningtools.util;

import android.content.Context;

/**
 * 排行榜用的工具（单例）
 */
public class ToolsUtil {

    private static ToolsUtil instance;

    /**
     * Synchronized so concurrent first calls still create one instance; the context argument is
     * not used.
     */
    public static synchronized ToolsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ToolsUtil();
        }
        return instance;
    }

    /**
     * 用时（秒）→ "HH:mm:ss"
     */
    public String timeConversion(String seconds) {
        return DataHelp.timeConversion(seconds);
    }
}
