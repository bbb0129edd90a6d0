/*
 * ViewPager that ignores all touch input, so users cannot swipe between pages; touches go to its
 * children, and only setCurrentItem, for example from a tab selection, can move it.
 */
package com.dortetix.shoppingguide.page.index.category.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不响应手势滑动的 ViewPager，只能通过 setCurrentItem 切换页面
 */
public class DummyViewPager extends ViewPager {

    public DummyViewPager(Context context) {
        super(context);
    }

    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // false leaves every touch to the children, so a swipe started on a child is never taken
        // over by the pager.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
