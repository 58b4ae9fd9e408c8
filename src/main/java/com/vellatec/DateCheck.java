/*
 * Reports whether the local date, as a yyyyMMdd number, is later than a fixed cutoff; any failure
 * gives false.
 */
package com.vellatec;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateCheck {
    public static boolean isAfterCutoffDate() {
        try {
            int d = Integer.parseInt(getCurrentDate());
            // Comparing yyyyMMdd as an int keeps date order, e.g. 20170705 > 20170704 is true.
            return d > 20170704;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    private static String getCurrentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date nowDate = new Date();
        return formatter.format(nowDate);
    }

}
