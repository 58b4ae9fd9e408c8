/*
 * Sends every message to the Android log at debug priority under the caller's tag.
 */
package com.vellatec.carrier;

import android.util.Log;

public class LogUtil {
    // 写到 Android 日志
    public static void log( String tag ,String msg ){
        Log.d( tag, msg );
    }
}
