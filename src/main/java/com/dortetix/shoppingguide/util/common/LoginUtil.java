package com.dortetix.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dortetix.shoppingguide.model.LoginBean;

/**
 * 登录状态：保存登录接口返回的 token 与账号
 */
public class LoginUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    public static String getAccount(Context context) {
        return prefs(context).getString("account", "");
    }

    public static void save(Context context, LoginBean login) {
        prefs(context).edit().putString("token", login.getToken()).putString("account", login.getAccount()).apply();
    }
}
