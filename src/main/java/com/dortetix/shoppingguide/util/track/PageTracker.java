package com.dortetix.shoppingguide.util.track;

import android.content.Context;

import com.dortetix.shoppingguide.util.common.LogUtil;

/**
 * 页面统计：记录到应用日志
 */
public class PageTracker {

    public static void trackPage(Context context, String page) {
        LogUtil.info("PageTracker-page->" + page);
    }

    public static void trackPageDetail(Context context, String index, String id, String title, String page) {
        LogUtil.info("PageTracker-page->" + page + " index:" + index + " id:" + id + " title:" + title);
    }
}
