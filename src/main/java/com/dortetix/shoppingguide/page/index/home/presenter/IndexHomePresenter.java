package com.dortetix.shoppingguide.page.index.home.presenter;

import com.dortetix.shoppingguide.page.index.home.HomeView;
import com.dortetix.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexHomePresenter {
    private HomeView view;
    public IndexHomePresenter(HomeView view) { this.view = view; }
    public void loadHomeData() {}
    public void initPageState() {}
    public void initPageContent() {}
    public void initPageExtras() {}
    public void initCategoryGrid() {}
    public void openSearch() {}
    public void openUrl(String url) {}
    public BaseFragment getPageFragment(int position) { return null; }
    public void refreshOnVisible() {}
    public void resumeOnVisible() {}
    public void pauseOnInvisible() {}
}
