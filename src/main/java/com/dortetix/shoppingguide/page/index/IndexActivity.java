/*
 * Hosts five top-level fragments in one container and switches them with a bar of five text tabs,
 * hiding and showing fragments instead of replacing them, so each keeps its view state. The index
 * into TAB_IDS links a bar view, the fragment at that index in tabs, and the fragment tag "tab"
 * plus that index. currentTab is the shared state: it is saved across recreation, picks which
 * fragment answers key presses, and which one receives a new intent.
 */
package com.dortetix.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.dortetix.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.dortetix.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.dortetix.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.dortetix.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.dortetix.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * 首页：五个 Tab（首页、分类、咚咚抢、9 块九、收藏），底部栏切换显示
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Order must match the order fragments are placed into tabs in onCreate.
     */
    private static final int[] TAB_IDS = {R.id.tv_index_tab_home, R.id.tv_index_tab_category,
            R.id.tv_index_tab_ddq, R.id.tv_index_tab_nine, R.id.tv_index_tab_collect};
    /**
     * Same length as TAB_IDS; filled either by creating new fragments or, after recreation, by tag
     * lookup.
     */
    private final BaseFragment[] tabs = new BaseFragment[TAB_IDS.length];
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // On a fresh start the fragments are created once; after recreation the fragment manager
        // has already restored them, and adding new ones would stack duplicates.
        if (savedInstanceState == null) {
            tabs[0] = IndexHomeNewFragment.newInstance("home");
            tabs[1] = IndexCategoryPro2Fg.newInstance();
            tabs[2] = IndexDdqNewFragment.newInstance("ddq");
            tabs[3] = IndexNineNewFragment.newInstance("nine");
            tabs[4] = IndexCollectFragment.newInstance("collect");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                // The tag is what makes the lookup after recreation possible.
                transaction.add(R.id.frame_index_content, tabs[i], "tab" + i);
                // With currentTab still 0 here, only the home fragment stays visible.
                if (i != currentTab) {
                    transaction.hide(tabs[i]);
                }
            }
            transaction.commit();
        } else {
            // Restoring the index before the tag lookup and selection loop lets both use it.
            currentTab = savedInstanceState.getInt("current_tab");
            for (int i = 0; i < tabs.length; i++) {
                tabs[i] = (BaseFragment) getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
        }
        // Each bar view gets this activity as listener, and only the current tab is marked
        // selected.
        for (int i = 0; i < TAB_IDS.length; i++) {
            View tab = findViewById(TAB_IDS[i]);
            tab.setOnClickListener(this);
            tab.setSelected(i == currentTab);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_tab", currentTab);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(TAB_IDS[i] == v.getId());
            // A click on the tab already shown only refreshes the selected flags; no transaction
            // runs.
            if (TAB_IDS[i] == v.getId() && i != currentTab) {
                getSupportFragmentManager().beginTransaction().hide(tabs[currentTab]).show(tabs[i]).commit();
                currentTab = i;
            }
        }
    }

    /**
     * 先交给当前 Tab 处理；返回 false 表示未处理返回键，交给 Activity 自己
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Each tab answers through a static method of its fragment class, so the decision does not
        // depend on the fragment instance.
        switch (currentTab) {
            case 0:
                handled = IndexHomeNewFragment.handleKeyDown(keyCode, event);
                break;
            case 1:
                handled = IndexCategoryPro2Fg.isNotBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            // The favorites tab at index 4 has no handler and falls through to the activity.
            default:
                handled = false;
        }
        // Short-circuit: when the tab handled the key, super.onKeyDown is not called.
        return handled || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        tabs[currentTab].onNewIntent(intent);
    }
}
