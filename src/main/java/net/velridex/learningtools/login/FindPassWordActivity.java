/*
 * Runs the password-reset screen. It fetches an image captcha, then sends the phone number with
 * the typed captcha to request an SMS code, then sends that SMS code with the new password; on
 * success it returns to LoginActivity. Every request passes a map holding the SessionKey that
 * LoginActivity stores from a response header, so one session covers all three calls. A successful
 * SMS request disables tvCode and starts the timer Runnable. The timer counts sec down on the
 * label and re-enables tvCode at zero, and onDestroy cancels any pending tick.
 */
package net.velridex.learningtools.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.PictureMessageResult;
import net.velridex.learningtools.login.vo.PutLoginCode;
import net.velridex.learningtools.login.vo.PutLoginPwd;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FindPassWordActivity extends BaseActivity {

    @BindView(R.id.layoutBack)
    RelativeLayout layoutBack;

    @BindView(R.id.layoutPhone)
    EditText layoutPhone; //手机号

    @BindView(R.id.layoutImage)
    EditText layoutImage;  //图形验证码
    @BindView(R.id.layoutCode)
    EditText layoutCode;  //短信验证码
    @BindView(R.id.layoutpwd)
    EditText etNewPassword;

    /**
     * Shows the captcha image that getDataImage loads from the URL the server returns.
     */
    @BindView(R.id.webImage)
    ImageView webImage;  //图形验证码

    /**
     * Acts both as the button that requests the SMS code and as the countdown label, and stays
     * disabled while the countdown runs.
     */
    @BindView(R.id.tvCode)
    TextView tvCode; //获取短信验证码
    @BindView(R.id.tvcodes)
    TextView tvcodes; //获取图形验证码

    private Button btn_login_next;
    private String captchaImage;



    /**
     * Created on the thread that builds the activity, which is the main thread, so the timer's
     * ticks run there and removeCallbacks in onDestroy can cancel them.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the SMS countdown; timer sets it back to 60 on reaching zero so the next
     * request starts a full countdown.
     */
    private int sec = 60;

    /**
     * Counts down once per second. With sec at 60 the first tick shows 59. The tick that finds sec
     * at 1 shows 0 and posts once more. The tick after that sees 0, resets sec and restores the
     * label, so the button comes back about 61 seconds after the code was sent.
     */
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (sec > 0) {
                sec--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("剩余" + sec + "秒");
                    }
                });
                handler.postDelayed(this, 1000);
            } else {
                sec = 60;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("获取验证码");
                        tvCode.setEnabled(true);
                    }
                });

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass_word);
        btn_login_next = findViewById(R.id.btn_login_next);
        layoutPhone.setHint("  请输入手机号");
        layoutImage.setHint("  请输入图形验证码");
        layoutCode.setHint("   请输入短信验证码");
        etNewPassword.setHint("   请设置密码");
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_login_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only leading and trailing spaces are trimmed here; resetPassword later strips
                // inner whitespace from the whole JSON text.
                resetPassword(etNewPassword.getText().toString().trim());
            }

        });
        tvcodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataImage();
            }
        });
        // Both inputs are trimmed and then lose every space, tab, newline and carriage return, so
        // a phone typed as "12 34" is sent as "1234".
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取短信验证码
                getLoginCode(layoutPhone.getText().toString().trim()
                        .replace(" ", "")
                        .replace("\t", "")
                        .replace("\n", "")
                        .replace("\r", "")
                        ,
                        layoutImage.getText().toString().trim()
                                .replace(" ", "")
                                .replace("\t", "")
                                .replace("\n", "")
                                .replace("\r", "")
                        );
            }
        });

        // Loads the first captcha as soon as the screen opens, using whatever session key is
        // already stored.
        getDataImage();
    }

    private void getDataImage() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learningtools.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        LoginProtocol protocol = retrofit.create(LoginProtocol.class);
        HashMap<String, String> map = new HashMap<>();
        // The same SessionKey map goes with the captcha, SMS and password requests, so all three
        // are sent under one session.
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<PictureMessageResult> mainResultCall = protocol.fndPictureMessageInfo(map);
        mainResultCall.enqueue(new Callback<PictureMessageResult>() {
            @Override
            public void onResponse(Call<PictureMessageResult> call, Response<PictureMessageResult> response) {
                if (response != null) {
                    PictureMessageResult body = response.body();
                    if (body != null) {
                        // The data's code field is used as an image URL, not as text to display.
                        captchaImage = body.getData().getCode();
                        showCaptcha(captchaImage);
                    }
                }
            }

            @Override
            public void onFailure(Call<PictureMessageResult> call, Throwable t) {
                ToastUtils.show(getApplicationContext(), t.getMessage() + "");
            }
        });
    }

    //初始化web
    private void showCaptcha(String url) {
        // the answer may come after the screen is closed
        if (!isDestroyed()) {
            // Glide.with(activity) ties the load to this activity's lifecycle, so the request is
            // dropped when the activity is destroyed.
            Glide.with(FindPassWordActivity.this).load(url).into(webImage);
        }
    }

    /**
     * Asks the server to send an SMS code to phone, passing the typed captcha text in image; Gson
     * serializes both into a PutLoginCode JSON body.
     */
    private void getLoginCode(String phone, String image) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learningtools.example")
                .addConverterFactory(GsonConverterFactory.create())  //解析方式
                .build();

        LoginProtocol protocol = retrofit.create(LoginProtocol.class);
        //创建实体对象
        PutLoginCode loginCode = new PutLoginCode(image, phone);
        //转为JSON
        String data = new Gson().toJson(loginCode);
        Log.e("rewrettyy", data);
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // The JSON is handed over as a ready-made UTF-8 request body, so the Gson converter is not
        // involved for this argument.
        Call<SuccessResponseResult> getcode = protocol.getfindcode(map, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data));
        //将请求加入请求队列 同时设置回调
        getcode.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response != null) {
                    SuccessResponseResult result = response.body();
                    if (result == null) {
                        return;
                    }
                    // Code 0 counts as success; any other code shows the server's msg.
                    if (result.getCode() == 0) {
                        tvCode.setEnabled(false);
                        ToastUtils.show(getApplicationContext(), "获取验证码成功");
                        handler.postDelayed(timer, 1000);
                    } else {
                        ToastUtils.show(getApplicationContext(), result.getMsg());
                    }


                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // Network failures show the exception message; the + "" turns a null message into
                // the text "null" instead of passing null.
                ToastUtils.show(getApplicationContext(), t.getMessage() + "");
            }
        });

    }

    /**
     * 发送密码填写成功
     *
     * @param pwd
     */
    private void resetPassword(String pwd) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learningtools.example")
                .addConverterFactory(GsonConverterFactory.create())  //解析方式
                .build();

        LoginProtocol protocol = retrofit.create(LoginProtocol.class);
        //创建实体对象
        PutLoginPwd loginCode = new PutLoginPwd(pwd, layoutCode.getText().toString().trim());
        //转为JSON
        String data = new Gson().toJson(loginCode);
        // Removes every space, tab, newline and carriage return from the whole JSON, values
        // included, so a password typed as "ab cd" is sent as "abcd".
        String lastdata = data.replace(" ", "").replace("\t", "").replace("\n", "").replace("\r", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<SuccessResponseResult> setpwd = protocol.setpwd(map, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), lastdata));
        //将请求加入请求队列 同时设置回调
        setpwd.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response != null) {

                    SuccessResponseResult result = response.body();
                    // Success needs both a body and code 0. The login screen is started first and
                    // this one is finished so back does not return here.
                    if (result != null && result.getCode() == 0) {
                        startActivity(new Intent(FindPassWordActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        ToastUtils.show(getApplicationContext(), result != null ? result.getMsg() + "" : "设置密码失败");
                    }


                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtils.show(getApplicationContext(), t.getMessage() + "");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued timer tick so it cannot touch tvCode after the views are gone.
        handler.removeCallbacks(timer);
    }

    /**
     * FindPassWordActivity_ViewBinding wires this to layoutBack. onCreate also sets a listener on
     * the same view, and whichever is set last is the one that runs.
     */
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
