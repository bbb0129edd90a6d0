/*
 * A page of the category pager: newInstance copies the names of a first-level category's children
 * into the argument Bundle, and initView shows them in a grid, one simple_list_item_1 row per
 * name. Keeping only strings in the arguments lets the fragment be rebuilt from its Bundle alone
 * after the pager or the system recreates it.
 */
package com.dortetix.shoppingguide.page.index.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.dortetix.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;

/**
 * 一级分类的一页：显示其二级分类名称
 */
public class CategoryLevel2Fragment extends BaseChildFragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel1 category) {
        ArrayList<String> names = new ArrayList<>();
        for (CategoryLevel1 child : category.getChildren()) {
            names.add(child.getName());
        }
        Bundle args = new Bundle();
        args.putStringArrayList("names", names);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a GridView, because it is cast directly; the view is stored in
        // the rootView field.
        rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
        ((GridView) rootView).setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, getArguments().getStringArrayList("names")));
    }
}
