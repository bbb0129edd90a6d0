/*
 * Feeds VerticalTabLayout.setTabAdapter, which asks for the count, a title and an image per
 * position when it builds the tab column. It reads the list it was given on every call, so later
 * changes to that list show up only when tabs are rebuilt.
 */
package com.dortetix.shoppingguide.page.index.category.adapter;

import android.support.v4.app.FragmentActivity;

import com.dortetix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.dortetix.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

public class CategoryTabAdapter implements VerticalTabLayout.TabAdapter {
    private List<CategoryLevel1> categories;
    public CategoryTabAdapter(FragmentActivity activity, List<CategoryLevel1> categories) { this.categories = categories; }
    @Override public int getCount() { return categories.size(); }
    @Override public String getTitle(int position) { return categories.get(position).getName(); }
    @Override public String getImage(int position) { return categories.get(position).getImage(); }
}
