/*
 * Runs the registration screen: it loads a captcha image, sends the phone number and the typed
 * captcha to request an SMS code, and opens SetPassWordActivity with the typed code once the
 * agreement box is ticked. Each server call builds its own Retrofit client with a Gson converter
 * and a SessionKey header read from SharedPreferencesUtils, and results arrive through enqueue
 * callbacks. After a successful SMS request, a shared Handler and the timer runnable keep the SMS
 * button disabled while a countdown held in sec runs, and onDestroy removes any pending run. The
 * customer and back views are wired through the generated binding class, not in onCreate.
 */
package net.velridex.learningtools.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.WebActivity;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.PictureMessageResult;
import net.velridex.learningtools.login.vo.PutLoginCode;
import net.velridex.learningtools.login.vo.PutVCLogin;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.activity.LoadPdfActivity;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterActivity extends BaseActivity {

    private EditText layoutPhone, layoutImage, layoutCode;
    private Button btn_login_live;
    private CheckBox ckSelectAll;
    private TextView tvNewData, tvCode, tvYH, tvYS;
    private ImageView webImage;
    /**
     * Created while the activity's fields are set up on the UI thread, so the timer runs it posts
     * execute on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the SMS-code countdown; it is put back to 60 when a countdown ends, so the
     * next request again starts from a full minute.
     */
    private int sec = 60;
    /**
     * Holds the last captcha image address returned by the server; it is only handed to
     * showCaptcha.
     */
    private String captchaImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        tvNewData = findViewById(R.id.tvNewData);
        // Must run before the listeners below are attached, since tvCode and btn_login_live stay
        // null until initView finds them.
        initView();
        // A captcha is requested as soon as the screen opens; tapping tvNewData fetches a fresh
        // one.
        getDataImage();
        tvNewData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataImage();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both phone and captcha text must be non-empty after trimming, otherwise the tap
                // is ignored and no message is shown.
                if (layoutPhone.getText().toString().trim().equals("") || layoutImage.getText().toString().trim().toString().equals("")) {
                    return;
                }
                // Sends the trimmed phone and captcha text; the countdown only starts if the
                // server answers with code 0.
                getLoginCode(layoutPhone.getText().toString().trim().toString(), layoutImage.getText().toString().trim());


            }
        });
        btn_login_live.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // All three fields must be filled; the SMS code is not checked against the server
                // at this step.
                if (layoutPhone.getText().toString().trim().equals("") || layoutImage.getText().toString().trim().toString().equals("") || layoutCode.getText().toString().trim().equals(""))
                {
                    ToastUtil.showShort(getApplicationContext(), "请先完善注册信息");
                    return;
                }
                if (ckSelectAll.isChecked()) {
                    Intent setpwd =new Intent(RegisterActivity.this,SetPassWordActivity.class);
                    // SetPassWordActivity reads this extra under the same key "Code" and submits
                    // it with the new password, so the key must match on both sides.
                    setpwd.putExtra("Code",layoutCode.getText().toString().trim().toString());
                    startActivity(setpwd);


                } else {
                    ToastUtil.showShort(getApplicationContext(), "请先同意用户注册协议和隐私政策");
                }

            }
        });
    }

    /**
     * Looks up the form views and wires the two agreement links; it depends on setContentView
     * having already run.
     */
    private void initView() {
        layoutPhone = findViewById(R.id.layoutPhone);
        layoutImage = findViewById(R.id.layoutImage);
        layoutCode = findViewById(R.id.layoutCode);
        btn_login_live = findViewById(R.id.btn_login_live);
        webImage = findViewById(R.id.webImage);
        tvCode = findViewById(R.id.tvCode);
        tvYH = findViewById(R.id.tvYH);
        tvYS = findViewById(R.id.tvYS);
        ckSelectAll = findViewById(R.id.ckSelectAll);
        tvYH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service agreement opens as a PDF through LoadPdfActivity, while the privacy
                // policy below opens as a web page through WebActivity.
                Intent intent = new Intent(RegisterActivity.this, LoadPdfActivity.class);
                intent.putExtra("PdfUrl", "http://files.edu-portal.example/app/agreement/SMSlogin.pdf");
                intent.putExtra("PdfName", "服务协议");
                startActivity(intent);
            }
        });
        tvYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("webUrl", "http://www.edu-portal.example/html/PrivacyPolicy.html");
                intent.putExtra("PdfName", "隐私政策");
                startActivity(intent);
            }
        });


    }

    /**
     * Opens the dialler with the fixed support number through callPhone; the click is wired by
     * RegisterActivity_ViewBinding.
     */
    @OnClick(R.id.layoutCustomer)
        //客服电话
    void getCustomer() {
        callPhone("4001234567");
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    //打开拨号界面
    private void callPhone(String phoneNum) {
        // ACTION_DIAL only fills the number into the dialler and leaves placing the call to the
        // user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending countdown tick so that it cannot touch tvCode after the screen is gone.
        handler.removeCallbacks(timer);
    }

    /**
     * Each run lowers sec by one and reposts itself one second later. Example: the first run, one
     * second after a successful request, shows 59 seconds left. The run that finds sec at 0, about
     * 61 seconds after the request, restores the label, re-enables tvCode and sets sec back to 60
     * without reposting, which ends the loop.
     */
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (sec > 0) {
                sec--;
                // The handler already runs on the UI thread, so runOnUiThread performs the update
                // at once rather than queueing it.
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

    /**
     * Fetches captcha data and passes its code field, which is used as an image address, to
     * showCaptcha.
     */
    private void getDataImage() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.edu-portal.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);
        Call<PictureMessageResult> getPictureMessage = loginProtocol.getPictureMessageInfo(headers);
        getPictureMessage.enqueue(new Callback<PictureMessageResult>() {
            @Override
            public void onResponse(Call<PictureMessageResult> call, Response<PictureMessageResult> response) {
                // Retrofit gives a null body on an HTTP error status; in that case no image is
                // shown and no message appears.
                if (response != null) {
                    PictureMessageResult pictureMessageResult = response.body();
                    if (pictureMessageResult != null) {
                        captchaImage = pictureMessageResult.getData().getCode();
                        showCaptcha(captchaImage);
                    }

                }
            }

            @Override
            public void onFailure(Call<PictureMessageResult> call, Throwable t) {
                // Only transport failures land here; a server error status arrives in onResponse
                // instead.
                ToastUtil.showShort(getApplicationContext(), "验证码图片加载失败，请检查网络");
            }
        });
    }

    private void showCaptcha(String weburl) {
        // the answer may come after the screen is closed
        if (!isDestroyed()) {
            // Glide is given the application context, so the load is not tied to this activity's
            // lifecycle; the isDestroyed check above covers that.
            Glide.with(getApplicationContext()).load(weburl).into(webImage);
        }
    }

    /**
     * Asks the server to send an SMS code. It builds the JSON body from PutLoginCode, whose
     * arguments are the captcha answer first and the phone second, the reverse of this method's
     * parameter order.
     */
    private void getLoginCode(String loginMobile, String imageCode) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.edu-portal.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PutLoginCode putLoginCode = new PutLoginCode(imageCode, loginMobile);
        Gson gSon = new Gson();
        String strEntity = gSon.toJson(putLoginCode);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);

        // The body is sent as UTF-8 JSON text produced by Gson, so the field names are those Gson
        // derives from PutLoginCode.
        Call<SuccessResponseResult> smsCodeCall = loginProtocol.getLoginCode(headers, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
        smsCodeCall.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    // Only code 0 counts as sent: tvCode is disabled and the first countdown tick
                    // runs a second later. Any other code, or a null body, leaves the button
                    // usable and shows no message.
                    if (successResponseResult != null && successResponseResult.getCode() == 0) {
                        tvCode.setEnabled(false);
                        handler.postDelayed(timer, 1000);
                    }

                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtil.showShort(getApplicationContext(), "获取验证码失败，请检查网络");
            }
        });
    }

    /**
     * Posts a PutVCLogin body, built from the phone number and the constant 1, to the same
     * getLoginCode endpoint. On code 0 it opens SetPassWordActivity with the typed SMS code, as
     * the register button does.
     */
    private void getVCLogin(String loginMobile, int veCode) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.edu-portal.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PutVCLogin putLoginCode = new PutVCLogin(loginMobile, 1);
        Gson gSon = new Gson();
        String strEntity = gSon.toJson(putLoginCode);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);

        Call<SuccessResponseResult> smsCodeCall = loginProtocol.getLoginCode(headers, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
        smsCodeCall.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    if (successResponseResult.getCode() == 0) {

                        Intent setpwd =new Intent(RegisterActivity.this,SetPassWordActivity.class);
                        setpwd.putExtra("Code",layoutCode.getText().toString().trim().toString());
                        startActivity(setpwd);
                    }

                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }


}
