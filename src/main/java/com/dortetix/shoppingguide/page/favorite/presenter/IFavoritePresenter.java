/*
 * Presenter contract for favorites: init to wire views, then load by type.
 */
package com.dortetix.shoppingguide.page.favorite.presenter;

public interface IFavoritePresenter {

    void init();

    void load(int loadType);
}
