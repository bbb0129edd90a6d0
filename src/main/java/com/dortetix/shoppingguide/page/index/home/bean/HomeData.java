/*
 * Payload of the home/index reply, read only through getters. tabs become pager pages and grid
 * labels, hot fills the search words and the default keyword, and signed and unread drive the
 * badges.
 */
package com.dortetix.shoppingguide.page.index.home.bean;

import com.dortetix.shoppingguide.model.TabBean;
import com.dortetix.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.List;

/**
 * 首页数据：栏目、热门搜索词、签到与未读消息
 */
public class HomeData {

    private List<TabBean> tabs;
    private List<Goods_Search_Hot_New> hot;
    private boolean signed;
    private int unread;

    public List<TabBean> getTabs() {
        return tabs;
    }

    public List<Goods_Search_Hot_New> getHot() {
        return hot;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getUnread() {
        return unread;
    }
}
