/*
 * Contract whose one call, loadData, starts loading the rush-buy rounds.
 */
package com.dortetix.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqNewPresenter {

    void loadData();
}
