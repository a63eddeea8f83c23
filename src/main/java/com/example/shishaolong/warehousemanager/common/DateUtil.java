package com.example.shishaolong.warehousemanager.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化处理
 */


public class DateUtil {

//    日期格式常量：
//    Java中日期和时间的格式表达的是用字母表示的，如 y 代表年，M 代表月，d 代表日，h 代表时，s 代表秒

//    字母	日期或时间元素	表示	示例
//    G	    Era 标志符	    Text	AD
//    y	    年	            Year	1996; 96
//    M	    年中的月份	    Month	July; Jul; 07
//    w	    年中的周数	    Number	27
//    W	    月份中的周数	Number	2
//    D	    年中的天数	    Number	189
//    d	    月份中的天数	Number	10
//    F	    月份中的星期	Number	2
//    E	    星期中的天数	Text	Tuesday; Tue
//    a	    Am/pm 标记	    Text	PM
//    H	    一天中的小时数（0-23）	Number	0
//    k	    一天中的小时数（1-24）	Number	24
//    K	    am/pm 中的小时数（0-11）	Number	0
//    h	    am/pm 中的小时数（1-12）	Number	12
//    m	    小时中的分钟数	Number	30
//    s	    分钟中的秒数	Number	55
//    S	    毫秒数	        Number	978
//    z	    时区	        General time zone	Pacific Standard Time; PST; GMT-08:00
//    Z	    时区	        RFC 822 time zone	-0800

    //日期时间输出格式：
    private static String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Holds only static helpers, so it cannot be instantiated.
     */
    private DateUtil() {

    }

    //按指定格式创建日期格式化对象
    public static DateFormat simpleDateFormat(String pattern) {
        // A new formatter on each call, so no formatter state is shared between callers. It uses
        // the device's default locale and time zone.
        return new SimpleDateFormat(pattern);
    }

    //根据格式化日期
    public static String dateFormat(String pattern, Date date) throws ParseException {
        //判断pattern是否有效
        if (pattern == null || "".equals(pattern)) {
            // A null or empty pattern falls back to PATTERN: four-digit year, two-digit month and
            // day, then 24-hour hours, minutes and seconds.
            pattern = PATTERN;
        }
        return simpleDateFormat(pattern).format(date);
    }

    //按默认格式格式化日期
    public static String dateFormat(Date date) throws ParseException {
        return simpleDateFormat(PATTERN).format(date);
    }

    //日期格式化方法，将一种格式化成指定的格式
    //@param iputPattern 字符串日期格式如yyyyMMdd
    //@param outputPattern 希望得出的日期格式如yyyy-MM-dd
    //@param dateStr 需要格式化的日期字符串
    public static String dateFormat(String iputPattern, String outputPattern, String dateStr) throws ParseException {
        //判断日期格式是否正确
        if ((iputPattern == null || "".equals(iputPattern))
                || (outputPattern == null || "".equals(outputPattern))
                || (dateStr == null || "".equals(dateStr))) {
            // If any argument is null or empty, dateStr comes back unchanged (possibly null)
            // without parsing.
            return dateStr;
        }
        // Throws ParseException when the start of dateStr does not fit iputPattern. Trailing text
        // is ignored. Parsing is lenient, so month 13 rolls into January of the next year.
        Date date = simpleDateFormat(iputPattern).parse(dateStr);
        return simpleDateFormat(outputPattern).format(date);
    }

    //日期格式化方法
    //@param iputPattern 字符串日期格式如yyyyMMdd
    //@param dateStr 需要格式化的日期字符串
    //日期格式化方法,返回默认格式化日期字符串(DateUtil.PATTERN)
    public static String dateFormat(String iputPattern, String dateStr) throws ParseException {
        //判断日期格式是否正确
        if ((iputPattern == null || "".equals(iputPattern))
                || (dateStr == null || "".equals(dateStr))) {
            // Same early return as the three-argument version: a null or empty argument gives
            // dateStr back untouched.
            return dateStr;
        }
        Date date = simpleDateFormat(iputPattern).parse(dateStr);
        // The output is always in PATTERN, whatever the input pattern was.
        return simpleDateFormat(PATTERN).format(date);
    }

    //获取当前日期的格式化字符串
    public static String getCurrentDateStr() {
        Date date = new Date();
        return simpleDateFormat(PATTERN).format(date);
    }
}
