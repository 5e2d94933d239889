// Stand-in for the log util of the Umeng push SDK (com.umeng.common.message.Log, not served by
// any Maven repository): forwards to android.util.Log.
package com.umeng.common.message;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }
}
