/*
 * Declares a view interface that extends BaseView and adds one loadData method for implementers.
 */
package com.dortetix.shoppingguide.page.personal.login.contract;

import com.dortetix.shoppingguide.base.BaseView;

public interface LoginView extends BaseView {
    public void loadData();
}
