package com.dortetix.shoppingguide.util.bar;

import android.app.Activity;
import android.view.View;

import com.dortetix.shoppingguide.util.common.ScreenUtil;

public class TitleBarUtil {

    /** 标题栏：需要时留出状态栏高度 */
    public static void initTitleBar(Activity activity, View titleBar, boolean padStatusBar) {
        if (padStatusBar) {
            titleBar.setPadding(titleBar.getPaddingLeft(), ScreenUtil.getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
