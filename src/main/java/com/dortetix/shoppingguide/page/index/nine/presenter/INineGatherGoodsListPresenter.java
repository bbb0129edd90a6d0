/*
 * initList prepares the list view; getData fetches goods for a given loadType.
 */
package com.dortetix.shoppingguide.page.index.nine.presenter;

public interface INineGatherGoodsListPresenter {

    void initList();

    void getData(int loadType);
}
