/*
 * Interface through which the home presenter reaches the home screen's widgets and hosts: the
 * error panel (whose parent must also hold the loading view), the pager and tab strip, the
 * category grid, the sign-in and unread badges, the search hint, and the floating banner with its
 * close button. getSupportFragment supplies the fragment whose child fragment manager hosts the
 * pager pages.
 */
package com.dortetix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortetix.shoppingguide.ui.widget.HackyViewPager;
import com.dortetix.shoppingguide.ui.widget.MyGridView;
import com.dortetix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页 View
 */
public interface HomeView {

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyBtn();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadBase();

    TextView getSearchRecommendView();

    RelativeLayout getSignRelativeBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    LinearLayout getStrategyBaseView();

    Activity getHostActivity();

    Fragment getSupportFragment();

    LinearLayout getDragFloatView();

    LinearLayout getFloatCloseView();

    ImageView getFloatImageView();
}
