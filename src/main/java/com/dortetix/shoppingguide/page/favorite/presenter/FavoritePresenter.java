package com.dortetix.shoppingguide.page.favorite.presenter;

import com.dortetix.shoppingguide.page.favorite.IFavoriteActyUI;

public class FavoritePresenter implements IFavoritePresenter {
    private IFavoriteActyUI view;
    public FavoritePresenter(IFavoriteActyUI view) { this.view = view; }
    @Override public void init() {}
    @Override public void load(int loadType) {}
}
