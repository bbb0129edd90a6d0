package com.dortetix.shoppingguide.page.personal.msg;

import com.dortetix.shoppingguide.ui.activity.base.PlainActivity;

/**
 * 消息页（标题见清单）
 */
public class MessageActivity extends PlainActivity {
}
