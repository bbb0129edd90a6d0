package com.dortetix.shoppingguide.page.index.nine.presenter;

import com.dortetix.shoppingguide.page.index.nine.IndexNineNewView;

public class IndexNineNewPresenter {
    private IndexNineNewView view;
    public IndexNineNewPresenter(IndexNineNewView view) { this.view = view; }
    public void getData(int loadType) {}
    public void refresh() {}
    public void jumpPage(String url) {}
}
