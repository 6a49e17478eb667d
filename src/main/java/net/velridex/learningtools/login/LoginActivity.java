/*
 * Hosts the login screen, where two fragments share the layoutMain2 container. Tapping tvPwd or
 * tvCode swaps between the password form and the code form and enlarges the selected tab's text.
 * On start it requests picture-message info and, when the reply's code is 0, stores the SessionKey
 * response header in SharedPreferencesUtils, where FindPassWordActivity reads it for its requests.
 * A customer-service row opens the dialer, and layoutBack closes the screen.
 */
package net.velridex.learningtools.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.login.fragment.CodeFragment;
import net.velridex.learningtools.login.fragment.PassWordFragment;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.PictureMessageResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    public @BindView(R.id.layoutMain2) FrameLayout frameLayout;
    public @BindView(R.id.tvPwd) TextView tvPwd;
    public @BindView(R.id.tvCode) TextView tvCode;
    @BindView(R.id.layoutBack) RelativeLayout layoutBack;
    /**
     * Both fragments are created once in initView, and onClick reuses the same two instances on
     * every switch.
     */
    private PassWordFragment passWordFragment;
    private CodeFragment codeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Resources resources = getResources();
        // A fresh Configuration after setToDefaults is applied to these resources, so values such
        // as font scale fall back to their defaults regardless of system settings.
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        tvPwd.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        // Runs before the fragments are set up; its answer arrives asynchronously, and only the
        // stored session key depends on it.
        getCode();

        // The fragments are created and the password form shown only when the container view is
        // present.
        if (frameLayout != null) {

            initView();

        }

    }

    private void initView() {
        passWordFragment = new PassWordFragment();
        codeFragment = new CodeFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.layoutMain2, passWordFragment);
        transaction.commit();
    }

    private void setPwdText() {
        // A size of 17 against 15 sp marks the active tab; setTextSize(float) uses sp units.
        tvPwd.setTextSize(17);
        tvCode.setTextSize(15);
    }

    private void setCodeText() {
        tvPwd.setTextSize(15);
        tvCode.setTextSize(17);
    }

    private void getCode() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learningtools.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        LoginProtocol protocol = retrofit.create(LoginProtocol.class);
        Call<PictureMessageResult> pictureMessageInfoMain = protocol.getPictureMessageInfoMain();
        pictureMessageInfoMain.enqueue(new Callback<PictureMessageResult>() {
            @Override
            public void onResponse(Call<PictureMessageResult> call, Response<PictureMessageResult> response) {
                // Only a reply with a body and code 0 updates the stored key; otherwise the
                // previous value stays.
                if (response.body() != null) {
                    PictureMessageResult body = response.body();
                    if (body.getCode() == 0) {
                        // The key comes from the response headers, not the body.
                        SharedPreferencesUtils.setSessionKey(response.headers().get("SessionKey"));
                    }
                }

            }

            @Override
            public void onFailure(Call<PictureMessageResult> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPwd:
                //切换密码登陆
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // replace swaps out whichever fragment is in the container, and the reused
                // instance is attached again.
                transaction.replace(R.id.layoutMain2, passWordFragment);
                transaction.commit();
                setPwdText();
                break;
            case R.id.tvCode:
                //切换验证码登陆
                FragmentManager manager2 = getSupportFragmentManager();
                FragmentTransaction transaction2 = manager2.beginTransaction();
                transaction2.replace(R.id.layoutMain2, codeFragment);
                transaction2.commit();
                setCodeText();
                break;

        }
    }

    @OnClick(R.id.layoutCustomer)
    void customer() {
        //调用客服
        callPhone("4000000000");
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    /**
     * ACTION_DIAL only fills the dialer with the number, so no call permission is needed and the
     * user places the call.
     */
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);

    }
}
