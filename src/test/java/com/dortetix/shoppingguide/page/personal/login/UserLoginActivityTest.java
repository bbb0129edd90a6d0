/*
 * Drives the favourites tab of IndexActivity under Robolectric, with the ShopApi rule in place.
 * The first visit without a login starts UserLoginActivity, and a later visit shows the
 * not-logged-in panel instead. The login screen then rejects an empty account and stays open, but
 * stores a login and finishes once an account is entered.
 */
package com.dortetix.shoppingguide.page.personal.login;

import android.content.Intent;
import android.widget.EditText;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.ShopApi;
import com.dortetix.shoppingguide.page.index.IndexActivity;
import com.dortetix.shoppingguide.util.common.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Rule
    public ShopApi api = new ShopApi();

    @Test
    public void favouritesTabOpensLoginOnceAndLoginStores() {
        // setup() takes the activity through create, start and resume, so the tab views exist and
        // can be clicked.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.tv_index_tab_collect).performClick();
        // Tab clicks commit fragment transactions that would otherwise run later; executing them
        // here lets the favourites fragment react before the started activity is read.
        index.getSupportFragmentManager().executePendingTransactions();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), intent.getComponent().getClassName());
        index.findViewById(R.id.tv_index_tab_home).performClick();
        index.getSupportFragmentManager().executePendingTransactions();
        index.findViewById(R.id.tv_index_tab_collect).performClick();
        index.getSupportFragmentManager().executePendingTransactions();
        // getNextStartedActivity removes the intent it returns, so null here means the second
        // visit to the tab started no new login screen.
        assertNull(shadowOf(index).getNextStartedActivity());
        assertTrue(index.findViewById(R.id.linear_not_login).isShown());

        // Building the login screen from the recorded intent gives it the same extras the tab
        // sent.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // An empty account is rejected with this toast, no login is stored and the screen stays
        // open, as the next two asserts check.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.isLogin(login));
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.edt_login_account)).setText("shopper");
        login.findViewById(R.id.btn_login).performClick();
        // The wait is tied to isFinishing, so isLogin is checked only after the screen has begun
        // to close.
        ShopApi.waitFor(login::isFinishing);
        assertTrue(LoginUtil.isLogin(login));
    }
}
