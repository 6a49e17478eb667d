/*
 * Collects a new password twice and, when both entries match after trimming, posts it to the
 * setPassword endpoint together with the SMS code from RegisterActivity's "Code" extra. The two
 * fields and the submit button are bound by SetPassWordActivity_ViewBinding, so layoutPwd and
 * layoutPwd2 can only be used after that binding runs. On a server code of 0 the login flag is
 * stored, ClassViewActivity opens and this screen closes; any other code shows the server's
 * message.
 */
package net.velridex.learningtools.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.PutLoginPwd;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SetPassWordActivity extends BaseActivity {
    private String code;

    @BindView(R.id.layoutPwd)
    public EditText layoutPwd;
    @BindView(R.id.layoutPwd2)
    public EditText layoutPwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass_word);
        // getStringExtra returns null when the starting intent lacks the extra, and that null is
        // passed on unchanged.
        code=getIntent().getStringExtra("Code");
        layoutPwd.setHint(" 请设置密码");
        layoutPwd2.setHint(" 请确认密码");
    }

    @OnClick(R.id.btn_login_setPwd)
    void setPwd() {
        // Both sides are compared trimmed, so surrounding spaces are dropped before the check and
        // before sending. Two empty fields count as a match and are submitted.
        if (layoutPwd.getText().toString().trim().equals(layoutPwd2.getText().toString().trim())) {
            setPasswrod(layoutPwd.getText().toString().trim(), code);

        } else {
            ToastUtil.showShort(getApplicationContext(), "两次输入的密码不一致");
        }

    }

    private void setPasswrod(String password, String smsCode) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.edu-portal.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PutLoginPwd putLoginPwd = new PutLoginPwd(password, smsCode, 1);
        Gson gSon = new Gson();
        String strEntity = gSon.toJson(putLoginPwd);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);

        Call<SuccessResponseResult> setPasswordCall = loginProtocol.setPassword(headers, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
        setPasswordCall.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    // A null body, as on an HTTP error status, is dropped without a message.
                    if (successResponseResult == null) {
                        return;
                    }
                    if (successResponseResult.getCode() == 0) {
                        // The flag is stored before leaving, and finish removes this form so that
                        // back does not return to it.
                        SharedPreferencesUtils.setIsLogin(true);
                        startActivity(new Intent(SetPassWordActivity.this, ClassViewActivity.class));
                        SetPassWordActivity.this.finish();
                    } else {
                        // Appending an empty string turns a null message into the text "null"
                        // rather than failing.
                        ToastUtil.showShort(getApplicationContext(), successResponseResult.getMsg() + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // Reached only when the request could not complete at the transport level, not on
                // a server error code.
                ToastUtil.showShort(getApplicationContext(), "网络错误，请重试");
            }
        });


    }
}
