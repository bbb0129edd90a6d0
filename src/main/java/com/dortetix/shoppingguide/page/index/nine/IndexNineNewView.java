/*
 * Interface the IndexNineNewPresenter uses to reach its screen: the swipe refresh layout, app bar,
 * indicator container, horizontal navigation list, pager with tab strip, and the loading and error
 * panels with a reload button. It also provides the host activity and the fragment manager that
 * owns the pager's page fragments.
 */
package com.dortetix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dortetix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 9 块九 View
 */
public interface IndexNineNewView {

    ViewPager getViewPager();

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerNineNewNavigation();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
