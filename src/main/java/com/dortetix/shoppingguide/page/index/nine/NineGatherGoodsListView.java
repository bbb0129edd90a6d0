/*
 * Interface the collection list presenter uses to reach its screen: the list and swipe refresh
 * layout, a floating button with a position counter and back-to-top control, a loading panel with
 * a message, and an error panel with a reload button. getActivity also supplies the launching
 * intent.
 */
package com.dortetix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 商品集合列表 View
 */
public interface NineGatherGoodsListView {

    LinearLayout getLinearErrorReload();

    Activity getActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerGoodsList();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    Button getBtnErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();
}
