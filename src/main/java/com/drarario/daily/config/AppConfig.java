/*
 * Holds process-wide settings as static members: fixed encoding names and date-time format
 * patterns as constants, plus mutable boolean feature switches that any code can read or overwrite
 * at run time. Only the debug and test switches have setters, and the other switches are assigned
 * directly because they are public. By default ads, crash reporting, debug, test, offline and
 * release are off, while update checks, image caching, sharing and statistics are on.
 */
package com.drarario.daily.config;

/*
 * 系统配置
 */
public class AppConfig {

    /**
     * 系统编码
     */
    public static final String ENCODING = "UTF-8";

    /**
     * 内部系统编码
     */
    public static final String CHARSET = "UTF-8";

    /**
     * 开发调试模式
     */
    public static boolean debugEnabled = false;

    /**
     * 测试模式
     */
    public static boolean testMode = false;

    /**
     * 本地模式
     */
    public static boolean offlineMode = false;

    /**
     * 是否开启广告
     */
    public static boolean adsEnabled = false;

    /**
     * 是否开启崩溃日志发送机制
     */
    public static boolean crashReportEnabled = false;

    /**
     * 是否开启检测新版本机制
     */
    public static boolean updateCheckEnabled = true;

    /**
     * 是否正式打包发布
     */
    public static boolean releaseBuild = false;

    /**
     * 是否打开图片缓存服务
     */
    public static boolean imageCacheEnabled = true;

    /**
     * 是否开启分享
     */
    public static boolean shareEnabled = true;

    /**
     * 是否开启统计
     */
    public static boolean statsEnabled = true;

    /**
     * 打开debug模式
     */
    public static final void setDebugEnabled(boolean debugEnabled) {
        // Overwrites the shared static flag for every reader; it does nothing beyond the field
        // write, which callers could also make directly.
        AppConfig.debugEnabled = debugEnabled;
    }

    /**
     * 打开测试模式
     */
    public static final void setTestMode(boolean testMode) {
        // Works like the debug setter: it overwrites the public static test flag for all readers.
        AppConfig.testMode = testMode;
    }

    /**
     * Compact Date + Time format.
     */
    public static final String DATE_FORMAT_COMPACT = "yyyyMMddHHmmss";

    /**
     * Full Date + Time format.
     */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Date + Time format without seconds.
     */
    public static final String DATE_TIME_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Full Date format.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Month + Day format.
     */
    public static final String MONTH_DAY_PATTERN = "MM-dd";

    /**
     * Hour + Minute format.
     */
    public static final String TIME_PATTERN = "HH:mm";

}
