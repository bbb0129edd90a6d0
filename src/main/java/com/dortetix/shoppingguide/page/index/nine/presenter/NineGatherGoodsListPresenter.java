package com.dortetix.shoppingguide.page.index.nine.presenter;

import com.dortetix.shoppingguide.page.index.nine.NineGatherGoodsListView;

public class NineGatherGoodsListPresenter implements INineGatherGoodsListPresenter {
    private NineGatherGoodsListView view;
    public NineGatherGoodsListPresenter(NineGatherGoodsListView view) { this.view = view; }
    @Override public void initList() {}
    @Override public void getData(int loadType) {}
}
