package com.dortetix.shoppingguide.page.index.ddq.presenter;

import com.dortetix.shoppingguide.page.index.ddq.IndexDdqNewView;

public class IndexDdqNewPresenterImpl implements IndexDdqNewPresenter {
    private IndexDdqNewView view;
    public IndexDdqNewPresenterImpl(IndexDdqNewView view) { this.view = view; }
    @Override public void loadData() {}
}
