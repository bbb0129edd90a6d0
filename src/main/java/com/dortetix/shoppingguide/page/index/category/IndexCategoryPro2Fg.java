/*
 * A fragment page that shows a vertical tab list of top-level categories beside a DummyViewPager
 * of their sub-pages, under a search box, with loading and network-error states. initView inflates
 * the layout, stores the tab layout, pager and activity in static fields, marks the page prepared,
 * and calls lazyLoad. Once the page is visible and prepared, lazyLoad fills the search hint from
 * HotSearchPresenter's list and calls loadCategories only while the pager has no adapter.
 * loadCategories installs an empty adapter, then requests the category list on an io thread and
 * handles the reply on the main thread. On success it passes the list to the static
 * applyCategories and updateAdapterData; on failure it shows the reload view.
 */
package com.dortetix.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.dortetix.shoppingguide.page.index.category.adapter.CategoryTabAdapter;
import com.dortetix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.dortetix.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.dortetix.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.dortetix.shoppingguide.page.index.category.widget.verticaltablayout.CheckableVerticalTab;
import com.dortetix.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.dortetix.shoppingguide.page.index.home.presenter.HotSearchPresenter;
import com.dortetix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.dortetix.shoppingguide.util.common.LogUtil;
import com.dortetix.shoppingguide.util.common.ScreenUtil;
import com.dortetix.shoppingguide.util.track.PageTracker;
import com.dortetix.shoppingguide.util.track.event.data.TrackEvent;
import com.dortetix.shoppingguide.util.track.event.data.TrackHelper;
import com.dortetix.shoppingguide.util.intent.IntentUtils;
import com.dortetix.shoppingguide.util.intent.NetSettingUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro2Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * These four are static so the static applyCategories and updateAdapterData can reach them.
     * Each initView overwrites them with the views of the newest instance; onDestroyView clears them.
     */
    static FragmentActivity activity;
    /**
     * 父布局
     */
    LinearLayout topBaseLayout;
    static VerticalTabLayout tabLayout;
    static DummyViewPager viewPager;
    static CategoryLevel2FgAdapter adapter;
    /**
     * 默认搜索词
     */
    Goods_Search_Hot_New defaultKeyword;
    /**
     * 分类请求，onDestroyView 时取消
     */
    Disposable categoryRequest;

    /**
     * The arguments Bundle is empty. The fragment reads nothing from it in the code here.
     */
    public static IndexCategoryPro2Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * bindTabListeners dereferences the static tabLayout and viewPager, which only initView sets,
     * so this method needs a live view.
     */
    @Override
    protected void initEvents() {

        // 搜索框点击
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackEvent trackEvent = new TrackEvent();
                trackEvent.setEventType("click");
                trackEvent.setButtonName("超级分类搜索");
                trackEvent.setPageName("超级分类");
                trackEvent.setClickType("normal");
                // This uses the static activity that initView stored, not getActivity().
                TrackHelper.onEvent(activity.getApplicationContext(), trackEvent.getEventType(),
                        trackEvent.getButtonName(), trackEvent.getPageName(), trackEvent.getClickType(),
                        trackEvent.getExtraInfo());
                String outPages = TrackHelper.buildOutPages(false, trackEvent.getPageName(),
                        trackEvent.getButtonName());
                // defaultKeyword is the entry that setupSearchKeyword picked, possibly a blank
                // Goods_Search_Hot_New. It stays null if lazyLoad never got past its guard.
                IntentUtils.startSearchActivity(activity, "intent_search_from_normal_start", outPages,
                        defaultKeyword);
            }
        });

        // 顶级分类列表点击事件
        bindTabListeners();
        // 网络异常点击跳转到网络设置
        bindNetSettingClick();
    }

    @Override
    public void initData() {
    }

    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.goNetSetting(getActivity());
            }
        });
    }


    /**
     * Each refresh runs a full reload, which replaces the pager's adapter with a new empty one
     * before the request starts.
     */
    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold, so nothing happens until initView has set isPrepared and the page
        // is visible.
        if (!isVisible || !isPrepared) {
            return;
        }
        // 设置默认搜索词
        setupSearchKeyword();

        // 如果未加载过则开始加载
        try {
            // loadCategories sets the adapter before its request returns, so a repeated lazyLoad
            // while a load is pending starts no second request. If viewPager is null because
            // onDestroyView ran, the resulting exception is caught and logged.
            if (viewPager.getAdapter() == null) {
                loadCategories();
            }
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }

    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {

        // rootView is the base class's field and receives the inflated page.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro2, container, false);
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_category_top_base);
        int statusH = ScreenUtil.getStatusBarHeight();
        // The top padding equals the status bar height, which keeps the search bar and content
        // below the status bar.
        topBaseLayout.setPadding(0, statusH, 0, 0);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (DummyViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        activity = getActivity();
        // isPrepared must be set before calling lazyLoad, or the guard in lazyLoad returns at
        // once.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageTracker.trackPage(getContext(), "超级分类");

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (!isInitialized) {

        } else {

        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every @Bind field (see the binder), so the pending category request is
        // cancelled first: its callbacks would use those fields. The static views are let go too;
        // initView sets them again when a view is made anew, and its lazyLoad then loads again.
        if (categoryRequest != null) {
            categoryRequest.dispose();
        }
        activity = null;
        tabLayout = null;
        viewPager = null;
        adapter = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }


    private void setupSearchKeyword() {
//         设置默认搜索词
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HotSearchPresenter.hotSearchList;
            LogUtil.info("IndexCategoryPro2Fg-hotSearchList-->" + hotSearchList.size());
            // Starting from a blank object means defaultKeyword is never null after this point.
            // The loop keeps the last entry whose assign is 1: with assign values [0, 1, 1] for a,
            // b, c, it picks c.
            defaultKeyword = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New m : hotSearchList) {
                if (m.getAssign() == 1) {
                    defaultKeyword = m;
                }
            }
            String defaultName = defaultKeyword.getName();
            // TextUtils.isEmpty is true for both null and "". A blank fallback object therefore
            // shows the literal "搜索" hint.
            if (!TextUtils.isEmpty(defaultName)) {
                tvSearch.setText(defaultName);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }


    /**
     * The order matters here. The loading view is shown and the content hidden first, then a fresh
     * adapter is attached, then the request starts. The adapter that lazyLoad checks is in place
     * before any reply can arrive.
     */
    private void loadCategories() {
        // 显示加载
        linearLoading.setVisibility(View.VISIBLE);
        // 隐藏内容界面
        linearCategoryBase.setVisibility(View.INVISIBLE);

        // The list starts empty; the pager adapter receives the real categories later through
        // setCategories.
        final List<CategoryLevel1> datas = new ArrayList<>();
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(),
                datas,
                viewPager, "超级分类");
        viewPager.setAdapter(adapter);
        // Pages are separated by an 80dp margin filled with a white drawable.
        viewPager.setPageMargin(ScreenUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        // 隐藏错误view
        linearErrorReload.setVisibility(View.GONE);
        // 配置参数
        Map<String, Object> maps = new HashMap<>();
        // 接口地址
        maps.put("r", ApiSigner.encode("list/cates"));

        // The field holds only the newest subscription, and that is the one onDestroyView
        // disposes.
        categoryRequest = ApiClient
                .getService(ApiClient.BASE_URL)
                .requestCategoryList(ApiSigner.sign(maps, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ResponseCategoryProNew>() {
                            @Override
                            public void accept(ResponseCategoryProNew responseCategoryPro) {
                                LogUtil.info("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                                if (responseCategoryPro != null) {
                                    List<CategoryLevel1> gridList = responseCategoryPro.getData();
                                    linearLoading.setVisibility(View.GONE);
                                    linearCategoryBase.setVisibility(View.VISIBLE);
                                    // The tabs are built from the list first, then the same list
                                    // becomes the pager's pages. Both static methods act on the
                                    // static views of the newest instance.
                                    IndexCategoryPro2Fg.applyCategories(gridList);
                                    IndexCategoryPro2Fg.updateAdapterData(gridList);
                                } else {
                                    showErrorView();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Any network or parsing failure ends here and switches the screen
                                // to the reload view.
                                showErrorView();
                                LogUtil.info("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" +
                                        throwable.toString());
                                throwable.printStackTrace();
                            }
                        }
                );
    }


    /**
     * 显示错误Viwe
     */
    private void showErrorView() {
        // linearErrorReload is null after onDestroyView() unbinds the views, so an error arriving after
        // teardown changes nothing.
        if (linearErrorReload != null) {
            // 关闭加载View
            linearLoading.setVisibility(View.GONE);
            // 显示错误view
            linearErrorReload.setVisibility(View.VISIBLE);
            // The listener is set again on every error. Each press runs loadCategories afresh,
            // which hides this view and shows loading.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }


    /**
     * Returns false only for KEYCODE_BACK and true for every other key. The event argument is not
     * read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {   //表示按返回键
            return false;
        } else {
            return true;
        }
    }


    /**
     * Keeps tabs and pages in step both ways: selecting a tab moves the pager, and onPageSelected moves the tab
     * selection to the page position.
     */
    private void bindTabListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableVerticalTab tab, int position) {

                // Tab positions map one-to-one onto pager pages, since applyCategories and
                // updateAdapterData receive the same list.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableVerticalTab tab, int position) {

            }

        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This mirrors a swipe on the pager back onto the tab list, so the highlighted tab
                // follows the visible page.
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * Any category with a non-empty image gives the tab column 30% of the row and the pager 70%;
     * otherwise the split is 25/75. The scan stops at the first image found. For example, with ten
     * categories where only the third has an image, the split is 0.3/0.7. An empty list has no
     * image, so it gives 25/75 and an empty tab adapter. Widths are 0 so that the weights alone
     * divide the row.
     */
    public static void applyCategories(List<CategoryLevel1> mCategories) {
        boolean isShowPic = false;
        for (CategoryLevel1 m : mCategories) {
            if (!TextUtils.isEmpty(m.getImage())) {
                isShowPic = true;
                break;
            }
        }
        if (isShowPic) {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
        } else {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.25f));
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.75f));
        }
        // Every tab is 45dp tall, whatever the number of categories.
        tabLayout.setTabHeight(ScreenUtil.dp2px(45.0));
        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(activity, mCategories);
        tabLayout.setTabAdapter(tabAdapter);
    }

    public static void updateAdapterData(List<CategoryLevel1> mCategories){
        // adapter is null after onDestroyView, so a late call leaves the pager untouched.
        if(adapter!=null){
            adapter.setCategories(mCategories);
        }
    }

}
