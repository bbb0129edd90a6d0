package com.dortetix.shoppingguide.page.point;

import com.dortetix.shoppingguide.ui.activity.base.PlainActivity;

/**
 * 签到页（标题见清单）
 */
public class SignInActivity extends PlainActivity {
}
