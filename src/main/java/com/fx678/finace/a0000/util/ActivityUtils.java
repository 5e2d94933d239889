/*
 * Tells whether the top activity of the most recent task, as reported by getRunningTasks(1), has
 * the given simple class name. It returns false when no task or top activity is reported.
 */
package com.fx678.finace.a0000.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityUtils {

    /**
     * 当前任务栈顶的 Activity 是否为 simpleName（类名的最后一段，如 "MainA"）
     */
    @SuppressWarnings("deprecation")
    public static boolean isTopActivity(Context context, String simpleName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        // Prefixing "." keeps "MainA" from matching a class whose name merely ends in those
        // letters, such as "XMainA".
        return tasks.get(0).topActivity.getClassName().endsWith("." + simpleName);
    }
}
