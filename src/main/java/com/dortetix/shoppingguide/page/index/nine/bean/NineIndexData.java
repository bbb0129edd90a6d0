/*
 * Payload of the nine/index reply: navs fill the horizontal entry list and tabs fill the tab
 * pager.
 */
package com.dortetix.shoppingguide.page.index.nine.bean;

import com.dortetix.shoppingguide.model.TabBean;

import java.util.List;

/**
 * 9 块九首页数据：导航入口与商品栏目
 */
public class NineIndexData {

    private List<NineNavBean> navs;
    private List<TabBean> tabs;

    public List<NineNavBean> getNavs() {
        return navs;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }
}
