/*
 * App-wide static holder of hot search words, replaced by reference on every successful home load.
 */
package com.dortetix.shoppingguide.page.index.home.presenter;

import com.dortetix.shoppingguide.model.db.Goods_Search_Hot_New;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索词：首页加载时从接口填充
 */
public class HotSearchPresenter {

    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
}
