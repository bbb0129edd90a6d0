/*
 * Pager adapter for the category screen: page i is a new CategoryLevel2Fragment built from the
 * child names of the i-th first-level category. setCategories replaces the list and notifies the
 * pager, and getCount follows the current list's size.
 */
package com.dortetix.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dortetix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.dortetix.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.dortetix.shoppingguide.page.index.category.CategoryLevel2Fragment;

import java.util.List;

public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private List<CategoryLevel1> categories;
    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel1> categories, DummyViewPager pager, String page) { super(fm); this.categories = categories; }
    public void setCategories(List<CategoryLevel1> categories) { this.categories = categories; notifyDataSetChanged(); }
    /**
     * FragmentStatePagerAdapter calls getItem only when it has no fragment or saved state for that
     * position.
     */
    @Override public Fragment getItem(int position) { return CategoryLevel2Fragment.newInstance(categories.get(position)); }
    @Override public int getCount() { return categories.size(); }
}
