/*
 * View contract for the favorites page: it hands out its widgets directly, and FavoritePresenter
 * sets their visibility, text and click listeners itself. The checkbox rows come in pairs, one for
 * all goods and one for invalid goods, each with a base layout, a checkbox, remind text and a
 * count between two bracket views. FavoritePresenter takes a null from getLinearLoading to mean
 * the widgets are gone and drops late network results.
 */
package com.dortetix.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 收藏 View
 */
public interface IFavoriteActyUI {

    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket2();

    LinearLayout getLinearCollectDelete();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearErrorReload();

    RecyclerView getRecyclerGoodsList();

    Button getBtnErrorReload();

    TextView getTvLoadingMessage();

    LinearLayout getLinearNotLogin();

    LinearLayout getLinearLoading();

    /**
     * Used as the Context for login checks, signing and starting the login activity.
     */
    Activity getHostActivity();

    LinearLayout getLinearCollectManage();

    LinearLayout getLinearInvalidCbx();

    CheckBox getCheckboxCollectInvalid();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllBase();

    TextView getTvCollectManage();

    LinearLayout getLinearAllCbx();

    LinearLayout getLinearInvalidBase();
}
