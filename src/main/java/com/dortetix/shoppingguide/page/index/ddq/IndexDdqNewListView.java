/*
 * Contract through which the list presenter reaches IndexDdqNewListFragment's views and data
 * without depending on the fragment class. It covers the list, its layout manager and swipe
 * layout, the empty, loading and error views, and the round bean. It also covers the parent page's
 * floating button, coordinator and app bar, which the fragment forwards from IndexDdqNewFragment
 * and which can be null.
 */
package com.dortetix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dortetix.shoppingguide.model.RushBuyRoundBean;
import com.dortetix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * @desc : IndexDdqNewListView
 */
public interface IndexDdqNewListView {

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRushBuyRound();

    String getRoundTitle();

    String getRoundSubtitle();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    Activity getHostActivity();
}
