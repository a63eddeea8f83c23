/*
 * Checks DateUtil's date-string helpers. The current time comes out as yyyy-MM-dd HH:mm:ss, and
 * the three-argument dateFormat converts between two given patterns. The two-argument form
 * converts to that default pattern, and an empty or null pattern or input comes back unchanged.
 */
package com.example.shishaolong.warehousemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.shishaolong.warehousemanager.common.DateUtil;

import org.junit.Test;

import java.text.ParseException;

public class DateUtilTest {

    @Test
    public void currentDateUsesDefaultPattern() {
        assertTrue(DateUtil.getCurrentDateStr().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void dateFormatConvertsBetweenPatterns() throws ParseException {
        assertEquals("2026-03-04", DateUtil.dateFormat("yyyyMMdd", "yyyy-MM-dd", "20260304"));
        // Parsing 20260304 with yyyyMMdd gives midnight, so the default pattern shows 00:00:00.
        assertEquals("2026-03-04 00:00:00", DateUtil.dateFormat("yyyyMMdd", "20260304"));
    }

    @Test
    public void dateFormatReturnsEmptyInputAsGiven() throws ParseException {
        // An empty source pattern or input returns the input as given, and a null input returns
        // null.
        assertEquals("20260304", DateUtil.dateFormat("", "yyyy-MM-dd", "20260304"));
        assertEquals("", DateUtil.dateFormat("yyyyMMdd", "yyyy-MM-dd", ""));
        assertEquals("20260304", DateUtil.dateFormat(null, "20260304"));
        assertNull(DateUtil.dateFormat("yyyyMMdd", (String) null));
    }
}
