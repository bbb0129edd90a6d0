/*
 * Getters through which the presenter built in IndexDdqNewFragment reaches its tab background,
 * indicator, pager, loading and error views, and host activity, plus the child fragment manager
 * the fragment returns from getSupportFragmentManager.
 */
package com.dortetix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dortetix.shoppingguide.ui.widget.HackyViewPager;
import com.dortetix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * @desc : IndexDdqNewView
 */
public interface IndexDdqNewView {

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    Activity getHostActivity();

    android.support.v4.app.FragmentManager getSupportFragmentManager();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewpager();

    LinearLayout getLinearLoading();
}
