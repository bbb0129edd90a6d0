package com.dortetix.shoppingguide.util.track.event.data;

import android.content.Context;

import com.dortetix.shoppingguide.util.common.LogUtil;

/**
 * 事件统计：记录到应用日志
 */
public class TrackHelper {

    public static void onEvent(Context context, String eventType, String buttonName, String pageName,
                               String clickType, String extraInfo) {
        LogUtil.info("TrackHelper-event->" + eventType + " " + pageName + "/" + buttonName + " " + clickType + " " + extraInfo);
    }

    /** 跳出页面的路径：页面名/按钮名，来自推送时加 push 前缀 */
    public static String buildOutPages(boolean fromPush, String pageName, String buttonName) {
        return (fromPush ? "push/" : "") + pageName + "/" + buttonName;
    }
}
