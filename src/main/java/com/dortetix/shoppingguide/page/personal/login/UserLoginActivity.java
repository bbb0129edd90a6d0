/*
 * Login screen that prefills the saved account. The login button sends the trimmed account to
 * user/login. A successful reply is stored through LoginUtil and the screen closes. An empty
 * account, a nonzero status or a network error each end in a toast and leave the screen open.
 */
package com.dortetix.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app7456.R;
import com.dortetix.shoppingguide.model.LoginBean;
import com.dortetix.shoppingguide.network.ApiClient;
import com.dortetix.shoppingguide.network.ApiResponse;
import com.dortetix.shoppingguide.network.ApiSigner;
import com.dortetix.shoppingguide.page.personal.login.contract.LoginView;
import com.dortetix.shoppingguide.ui.activity.base.BaseActivity;
import com.dortetix.shoppingguide.util.common.LoginUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录：登录服务的简单替身，输入账号后由商城接口 user/login 登录，保存结果并关闭
 */
public class UserLoginActivity extends BaseActivity implements LoginView {

    private EditText edtAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        edtAccount = (EditText) findViewById(R.id.edt_login_account);
        // The activity itself is the click listener, inherited from BaseActivity; only this button
        // is registered, so onClick does not check which view was tapped.
        findViewById(R.id.btn_login).setOnClickListener(this);
        loadData();
    }

    /** 填入已保存的账号 */
    @Override
    public void loadData() {
        edtAccount.setText(LoginUtil.getAccount(this));
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so input of only spaces becomes empty and is rejected below.
        String account = edtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("r", ApiSigner.encode("user/login"));
        maps.put("account", account);
        ApiClient.getService(ApiClient.BASE_URL)
                .requestLogin(ApiSigner.sign(maps, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<LoginBean>>() {
                    @Override
                    public void accept(ApiResponse<LoginBean> response) throws Exception {
                        if (response.getStatus() != 0) {
                            // Throwing sends the reply to the error consumer, so a refused login
                            // shows the same toast as a network failure.
                            throw new Exception(response.getMsg());// 按失败处理
                        }
                        // Only a successful reply reaches save and finish; on failure the screen
                        // stays open for another try.
                        LoginUtil.save(UserLoginActivity.this, response.getData());
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Toast.makeText(UserLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
