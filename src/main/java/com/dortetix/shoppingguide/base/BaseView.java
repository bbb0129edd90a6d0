package com.dortetix.shoppingguide.base;

/**
 * 页面 View 契约的基接口
 */
public interface BaseView {
}
