package com.dortetix.shoppingguide.ui.fragment.base;

/**
 * 首页各 Tab 及其分页的基类：生命周期与懒加载见 BaseFragment
 */
public abstract class BaseChildFragment extends BaseFragment {
}
