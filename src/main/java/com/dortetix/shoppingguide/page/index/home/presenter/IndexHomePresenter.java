/*
 * Drives the home screen. loadHomeData fetches the home/index payload and stores the tabs, hot
 * words, sign-in state and unread count, then builds the badges, the tab pager and the category
 * grid from them. names and pages are parallel lists: index i of each describes the same tab, and
 * the pager adapter, the grid and the visibility helpers all read them. Paging and visibility
 * calls depend on a finished successful load. Failures show the error panel, whose button calls
 * loadHomeData again.
 */
package com.dortetix.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.model.TabBean;
import com.dortetix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiResponse;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.page.index.home.HomeView;
import com.dortetix.shoppingguide.page.index.home.bean.HomeData;
import com.dortetix.shoppingguide.ui.fragment.GoodsPageFragment;
import com.dortetix.shoppingguide.ui.fragment.base.BaseFragment;
import com.dortetix.shoppingguide.util.intent.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页 P 层
 */
public class IndexHomePresenter {

    private HomeView view;
    private View loading, error;
    /**
     * Tab titles, in the same order as pages; they are also the labels of the category grid.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Page fragments built once per tab during a load and handed out by the pager adapter, so each
     * tab keeps the same fragment instance.
     */
    private List<BaseFragment> pages = new ArrayList<>();
    private boolean signed;
    private int unread;
    /**
     * Stays null until a load finds a hot word marked with assign 1.
     */
    private Goods_Search_Hot_New hotKeyword;   // 默认搜索词

    public IndexHomePresenter(HomeView view) {
        this.view = view;
        error = view.getErrorReloadBase();
        // The loading view is looked up in the error panel's parent, so both must be siblings in
        // one layout or findViewById returns null.
        loading = ((View) error.getParent()).findViewById(R.id.linear_loading);
    }

    public void loadHomeData() {
        loading.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiSigner.encode("home/index"));
        ApiClient.getService(ApiClient.BASE_URL)
                .requestHomeData(ApiSigner.sign(maps, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<HomeData>>() {
                    @Override
                    public void accept(ApiResponse<HomeData> response) {
                        if (response.getStatus() != 0) {
                            showError();
                            return;
                        }
                        loading.setVisibility(View.GONE);
                        HomeData data = response.getData();
                        // Publishes this list by reference for other screens to read.
                        HotSearchPresenter.hotSearchList = data.getHot();
                        for (TabBean tab : data.getTabs()) {
                            names.add(tab.getName());
                            pages.add(GoodsPageFragment.newInstance("tab", tab.getId()));
                        }
                        signed = data.isSigned();
                        unread = data.getUnread();
                        // Every hot word with assign 1 sets the default keyword and the hint, so
                        // if several are marked the last one in the list wins.
                        for (Goods_Search_Hot_New m : data.getHot()) {
                            if (m.getAssign() == 1) {
                                hotKeyword = m;
                                view.getSearchRecommendView().setText(m.getName());
                            }
                        }
                        // State, pager and grid are built only after the fields above are filled,
                        // since all three read them.
                        initPageState();
                        initPageContent();
                        initCategoryGrid();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError();
                    }
                });
    }

    private void showError() {
        loading.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        error.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHomeData();
            }
        });
    }

    public void initPageState() {
        // Exactly one of the signed and not-signed panels is visible. The dot shows only for an
        // unread count above zero; for example, 3 shows it and 0 hides it.
        view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
        view.getMsgPointView().setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void initPageContent() {
        // The pages live inside the home fragment, so its child fragment manager hosts them rather
        // than the activity's.
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getSupportFragment().getChildFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return names.get(position);
            }
        });
        // The tab layout is bound after the adapter, so it attaches to the populated pager.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    public void initPageExtras() {
        view.getFloatCloseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the draggable banner; nothing in this class shows it again.
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
    }

    public void initCategoryGrid() {
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, names));
    }

    public void openSearch() {
        // Passes the default keyword picked during loading, which is null if no hot word was
        // marked.
        IntentUtils.startSearchActivity(view.getHostActivity(), "intent_search_from_normal_start", "首页/搜索", hotKeyword);
    }

    public void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * position must be within the loaded pages, from 0 to pages.size() - 1.
     */
    public BaseFragment getPageFragment(int position) {
        return pages.get(position);
    }

    public void refreshOnVisible() {
        // Only reapplies the stored sign-in and unread flags and makes no request.
        initPageState();
    }

    // 当前页卡随首页显示隐藏
    public void resumeOnVisible() {
        setPageVisible(true);
    }

    public void pauseOnInvisible() {
        setPageVisible(false);
    }

    private void setPageVisible(boolean visible) {
        if (!pages.isEmpty()) {
            // The empty check keeps get from throwing before any load has built pages; after that,
            // the pager's current item indexes pages directly, as the adapter does.
            getPageFragment(view.getViewPager().getCurrentItem()).setUserVisibleHint(visible);
        }
    }
}
