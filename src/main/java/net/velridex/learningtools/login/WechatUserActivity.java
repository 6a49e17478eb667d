/*
 * Links a phone number to the received "Code" extra and then signs the user in. On open it loads
 * an image captcha. The code button sends the phone number and the captcha text to ask for a login
 * code. The login button sends the typed code with "Code" to bindWechat. Every request builds its
 * own Retrofit client and sends the stored SessionKey header. A successful code request disables
 * tvCode and starts the timer Runnable, which counts the shared sec field down and then enables
 * the button again. A successful bind stores the login flags, opens MainActivity and closes this
 * screen.
 */
package net.velridex.learningtools.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

import net.velridex.learningtools.MainActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.PictureMessageResult;
import net.velridex.learningtools.login.vo.PutLoginCode;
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

public class WechatUserActivity extends BaseActivity {

    /**
     * The only view filled by annotation binding; all the other views are looked up with
     * findViewById in onCreate.
     */
    @BindView(R.id.tvWechatName)
    TextView tvWechatName;
    //刷新图片验证码
    private TextView tvNewData;

    private EditText layoutPhone;
    private EditText layoutImage;
    private EditText layoutCode;
    private Button btnLogin;

    private ImageView webImage;

    //验证码获取
    private TextView tvCode;
    //图片验证码地址
    private String captchaImage;

    //页面跳转过来时接收的
    private String Code;
    private String WeChatNickname;

    /**
     * Built while the activity is constructed on the main thread, so the timer posted here also
     * runs on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the resend countdown. The timer lowers it and sets it back to 60 once it
     * reaches zero.
     */
    private int sec = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_user);
        //初始化图片验证码
        getDataImage();

        //获取Code
        Code = getIntent().getStringExtra("Code");

        //获取微信昵称
        WeChatNickname = getIntent().getStringExtra("WeChatNickname");

        // If the WeChatNickname extra is missing, string concatenation shows the text "null" after
        // the greeting.
        tvWechatName.setText("嗨，"+WeChatNickname);

        // 设置不随改变字体大小
        Resources res = getResources();
        // setToDefaults sets fontScale to 1. Text drawn after this ignores the system font size
        // setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());


        //初始化控件
        tvNewData = findViewById(R.id.tvNewData);
        // getDataImage already ran above, but its result comes later through an enqueued callback,
        // so webImage is assigned by the time showCaptcha uses it.
        layoutPhone = findViewById(R.id.layoutPhone);
        layoutImage = findViewById(R.id.layoutImage);
        layoutCode = findViewById(R.id.layoutCode);
        btnLogin = findViewById(R.id.btnLogin);
        webImage = findViewById(R.id.webImage);
        tvCode = findViewById(R.id.tvCode);


        //变更验证码
        tvNewData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks for a fresh captcha image address and reloads webImage.
                getDataImage();
            }
        });

        //获取验证码
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out only when both the phone field and the captcha field are
                // non-blank after trimming. Otherwise the tap does nothing.
                if (!layoutPhone.getText().toString().trim().equals("") && !layoutImage.getText().toString().trim().equals("")){
                    getLoginCode(layoutPhone.getText().toString().trim(),layoutImage.getText().toString().trim());
                }
            }
        });

        //登录
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever is in layoutCode, empty or not, together with the Code extra.
                getVCLogin(layoutCode.getText().toString().trim(),Code);
            }
        });



    }

    @OnClick(R.id.ibWechatUserBack)
    void back(){
        finish();
    }

    /**
     * 获取图片验证码
     * */
    private void getDataImage() {
        //创建Retrofit
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Session key read from SharedPreferencesUtils and sent as a header, as in the other
        // requests here.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //创建服务接口
        LoginProtocol loginProtocol = mRetrofit.create(LoginProtocol.class);
        //获取数据
        Call<PictureMessageResult> call = loginProtocol.getPictureMessageInfo(headers);

        call.enqueue(new Callback<PictureMessageResult>() {
            @Override
            public void onResponse(Call<PictureMessageResult> call, Response<PictureMessageResult> response) {
                // A response with no parsed body, such as an HTTP error status, is dropped without
                // any message.
                if (response.body() == null) {
                    return;
                }
                PictureMessageResult pictureMessageResult = response.body();
                // Only a result code of 0 counts as success. The data's code field holds the image
                // address that Glide loads.
                if (pictureMessageResult != null && pictureMessageResult.getCode() == 0) {
                    captchaImage = pictureMessageResult.getData().getCode();
                    showCaptcha(captchaImage);

                }
            }

            @Override
            public void onFailure(Call<PictureMessageResult> call, Throwable t) {
                // Shown only on transport failure. A failed response with a non-zero code gives no
                // message.
                ToastUtil.showShort(getApplicationContext(),"验证码图片加载失败，请检查网络");
            }
        });
    }

    /**
     * 初始化图片
     */
    private void showCaptcha(String captchaImage) {
        // the answer may come after the screen is closed
        if (getApplicationContext() != null && !isDestroyed()) {

            // Glide is tied to the application context, so the isDestroyed check above is what
            // keeps a late answer from loading into a closed screen.
            Glide.with(getApplicationContext()).load(captchaImage).into(webImage);
        }
    }

    /**
     * 获取验证码
     * */
    private void getLoginCode(String tellNumber,String VCCode){


        //创建Retrofit
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        //token
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        //请求体
        PutLoginCode putLoginCode = new PutLoginCode(VCCode,tellNumber);
        // Gson turns PutLoginCode into the JSON body. Its constructor takes the captcha text first
        // and the phone number second.
        Gson gson = new Gson();
        String json = gson.toJson(putLoginCode);
        //创建服务接口
        LoginProtocol loginProtocol = mRetrofit.create(LoginProtocol.class);
        //获取数据
        Call<SuccessResponseResult> call = loginProtocol.getLoginCode(headers,RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));

        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() == null) {
                    return;
                }
                SuccessResponseResult successResponseResult = response.body();
                if (successResponseResult != null && successResponseResult.getCode() == 0) {
                    // Disabling tvCode blocks repeat requests until the countdown ends. The first
                    // tick runs one second later.
                    tvCode.setEnabled(false);
                    handler.postDelayed(timer, 1000);
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtil.showShort(getApplicationContext(),"获取验证码失败，请检查网络");
            }
        });

    }

    //计时器
    Runnable timer = new Runnable(){
        @Override
        public void run() {
            // Example: sec starts at 60. Runs 1 to 60 lower it to 59, 58 … 0 and show each value.
            // Run 61 finds 0, sets it back to 60 and enables the button, about 61 seconds after
            // the request.
            if (sec > 0){
                sec--;

                // The handler already runs on the main thread, so this Runnable runs at once,
                // inline.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("剩余"+sec+"秒");
                    }
                });
                // Reposts itself to keep ticking. Nothing is posted in the else branch, so the
                // countdown stops there.
                handler.postDelayed(this, 1000);
            }else {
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
     * 登录接口
     * */
    private void getVCLogin(String VCCode,String Code){
        //创建Retrofit
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //创建服务接口
        LoginProtocol loginProtocol = mRetrofit.create(LoginProtocol.class);
        //获取数据
        Call<SuccessResponseResult> call = loginProtocol.bindWechat(headers,Code,VCCode,1);

        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null){
                    SuccessResponseResult successResponseResult = response.body();
                    // A code of 0 means the bind worked. Any other code shows the server's msg and
                    // keeps the screen open.
                    if (successResponseResult.getCode() == 0){

                        // Both flags are stored before MainActivity starts.
                        SharedPreferencesUtils.setIsLogin(true);
                        SharedPreferencesUtils.setIsAgreement(true);
                        //没有错误登录成功
                        Intent loginIntent = new Intent(WechatUserActivity.this, MainActivity.class);
                        startActivity(loginIntent);
                        //关闭login页面
                        finish();

                    }else {
                        // Prefixing with "" turns a null msg into the text "null" instead of
                        // passing null on.
                        ToastUtil.showShort(getApplicationContext(),""+successResponseResult.getMsg());
                    }



                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtil.showShort(getApplicationContext(),"网络异常，请稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes any pending timer post so the countdown doesn't touch tvCode after the screen is
        // destroyed.
        handler.removeCallbacks(timer);
        super.onDestroy();
    }

}
