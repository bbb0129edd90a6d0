/*
 * Writes a page mark to the debug log with a fixed prefix; the class keeps no state.
 */
package com.dortetix.shoppingguide.common.page;

import com.dortetix.shoppingguide.util.common.LogUtil;

/**
 * 页面标志，"-1" 表示已清理；记录到应用日志
 */
public class PageMarker {

    public static void mark(String pageMark) {
        LogUtil.debug("PageMarker-mark->" + pageMark);
    }
}
