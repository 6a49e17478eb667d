/*
 * Drives an SMS-code login screen: it fetches a picture captcha on creation and on request, sends
 * the phone number plus the typed captcha to request a text code, and then submits that code to
 * log in. Each request builds its own Retrofit client against the same base URL and sends the
 * stored SessionKey as a header, with JSON bodies produced by Gson. A successful code request
 * disables tvCode and starts the timer Runnable on handler, which counts sec down once a second. A
 * successful login cancels that timer, writes login state to SharedPreferencesUtils and swaps the
 * host activity for MainActivity. Network failures only show a toast, and only while the fragment
 * is attached.
 */
package net.velridex.learningtools.login.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.HashMap;

import net.velridex.learningtools.MainActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.PictureMessageResult;
import net.velridex.learningtools.login.vo.PutLoginCode;
import net.velridex.learningtools.login.vo.PutVCLogin;
import net.velridex.learningtools.login.vo.VerifyLoginResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.activity.LoadPdfActivity;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CodeFragment extends Fragment {


    private CheckBox ckSelectAll;
    private EditText layoutCode,layoutPhone,layoutImage;

    private Button btnLogin;

    private ImageView webImage;

    /**
     * Holds the last value returned by the captcha request, which is handed to Glide as the image
     * to load.
     */
    private String captchaImage;
    TextView tvUserYS,tvUserZUCE;
    private TextView tvCode,tvNewData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code, container, false);

        // The captcha request starts before the views are looked up. This works because enqueue
        // delivers the callback later, on the main thread, after webImage has been assigned below.
        getDataImage();

        // Applies a Configuration whose fields are set to their defaults, such as a fontScale of
        // 1.0, to this fragment's shared Resources.
        Resources resources = getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());



        tvNewData = view.findViewById(R.id.tvNewData);
        ckSelectAll = view.findViewById(R.id.ckSelectAll);
        tvUserZUCE = view.findViewById(R.id.tvUserZUCE);
        tvUserYS = view.findViewById(R.id.tvUserYS);
        layoutPhone = view.findViewById(R.id.layoutPhone);
        layoutImage = view.findViewById(R.id.layoutImage);
        layoutCode = view.findViewById(R.id.layoutCode);
        btnLogin = view.findViewById(R.id.btnLogin);
        webImage = view.findViewById(R.id.webImage);
        tvCode = view.findViewById(R.id.tvCode);

        // Tapping tvNewData requests a fresh captcha image, which replaces the one shown when the
        // reply arrives.
        tvNewData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDataImage();

            }
        });

        // Opens the service-agreement PDF in LoadPdfActivity, passing its URL and title as extras.
        // Nothing happens while the fragment is detached.
        tvUserZUCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //协议点击事件
                if (getActivity()!=null){
                    Intent intent=new Intent (getActivity(),LoadPdfActivity.class);
                    intent.putExtra("PdfUrl", "http://files.study.example/app/agreement/SMSlogin.pdf");
                    intent.putExtra("PdfName","服务协议");
                    startActivity(intent);
                }


            }
        });

        // Same as above for the privacy document, with its own URL and title.
        tvUserYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //协议点击事件
                if (getActivity()!=null){
                    Intent intent=new Intent (getActivity(),LoadPdfActivity.class);
                    intent.putExtra("PdfUrl", "http://files.study.example/app/agreement/PrivacyPolicy.pdf");
                    intent.putExtra("PdfName","隐私协议");
                    startActivity(intent);
                }



            }
        });

        // Both the phone number and the typed picture captcha must be non-empty after trimming, or
        // the tap is ignored without any message. For example, a filled phone field with an empty
        // captcha field returns at the second check.
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (layoutPhone.getText().toString().trim().equals("")) {
                    return;
                }
                if (layoutImage.getText().toString().trim().equals("")) {
                    return;
                }

                getLoginCode(layoutPhone.getText().toString().trim(),layoutImage.getText().toString().trim());

            }
        });

        // The code is submitted only while the agreement checkbox is ticked; an unticked box makes
        // the tap do nothing. Only the code field is read here, and the phone field is read again
        // after success.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ckSelectAll.isChecked()){
                    getVCLogin(layoutCode.getText().toString().trim());
                }

            }
        });


        return view;
    }


    //获取图片验证码
    private void getDataImage() {
        // A new Retrofit client is built for every call, and its Gson converter turns the JSON
        // reply into PictureMessageResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.study.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);
        Call<PictureMessageResult> captchaCall = loginProtocol.getPictureMessageInfo(headers);
        captchaCall.enqueue(new Callback<PictureMessageResult>() {
            @Override
            public void onResponse(Call<PictureMessageResult> call, Response<PictureMessageResult> response) {
                // Only a body with code 0 is used. A null body or any other code leaves the
                // current image in place and shows no message.
                if (response.body() == null) {

                } else {
                    PictureMessageResult body = response.body();
                    if (body == null) {

                    } else if (body.getCode() == 0) {
                        // The data's code string is what Glide loads, so it is kept in
                        // captchaImage and passed to showCaptcha.
                        captchaImage = body.getData().getCode();
                        showCaptcha(captchaImage);
                    }
                }

            }

            @Override
            public void onFailure(Call<PictureMessageResult> call, Throwable t) {
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), "网络请求失败");
                }
            }
        });

    }

    //图片验证码
    private void showCaptcha(String loginUrl) {
        // Glide is bound to the activity and is skipped when the fragment is detached, because
        // getActivity() returns null then.
        if (getActivity() != null) {
            Glide.with(getActivity()).load(loginUrl).into(webImage);
        }


    }


    //发送验证码
    private void getLoginCode(String phone, String code) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.study.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The constructor takes the captcha text first and the phone second, which is the reverse
        // of this method's parameter order.
        PutLoginCode putLoginCode = new PutLoginCode(code, phone);

        String json = new Gson().toJson(putLoginCode);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);
        // The JSON string is wrapped in a RequestBody with a UTF-8 JSON media type, so Retrofit
        // sends it as built rather than converting it again.
        Call<SuccessResponseResult> smsCodeCall =
                loginProtocol.getLoginCode(
                        headers,
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                json));
        Log.e("ssposts", json);
        smsCodeCall.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    // Code 0 starts the resend cooldown: tvCode is disabled and the first tick is
                    // posted one second later, so the label first reads 59 seconds left. Any other
                    // code shows the server's msg.
                    if (result.getCode() == 0) {
                        tvCode.setEnabled(false);
                        handler.postDelayed(timer, 1000);


                    } else {
                        ToastUtils.show(getActivity(), result.getMsg());
                    }

                }

            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), "网络请求失败");
                }
            }
        });


    }


    /**
     * Submits the SMS code. The body carries the entered code and the constant 1 from PutVCLogin,
     * and the SessionKey header is sent as in the other calls.
     */
    private void getVCLogin(String code) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.study.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        PutVCLogin putVCLogin = new PutVCLogin(code, 1);

        String json = new Gson().toJson(putVCLogin);

        Log.e("postcodes", json);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);
        Call<VerifyLoginResult> loginCall =
                loginProtocol.getVerifyLogin(
                        headers,
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                json));
        loginCall.enqueue(new Callback<VerifyLoginResult>() {
            @Override
            public void onResponse(Call<VerifyLoginResult> call, Response<VerifyLoginResult> response) {
                if (response.body() != null) {

                    if (response.body().getCode() == 0) {
                        // Removing the callbacks stops the countdown, so timer does not keep
                        // rescheduling itself after the host activity is finished.
                        handler.removeCallbacks(timer);

                        //是否登录
                        SharedPreferencesUtils.setIsLogin(true);

                        //账号
                        SharedPreferencesUtils.setUserTel(layoutPhone.getText().toString().trim());

                        //是否同意用户协议
                        SharedPreferencesUtils.setIsAgreement(true);

                        // The phone number saved above is read from layoutPhone when the response
                        // arrives, so editing that field during the request changes what is
                        // stored.
                        if (getActivity() != null) {
                            getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                            getActivity().finish();
                        }
                    } else if (getActivity() != null) {
                        ToastUtils.show(getActivity(), "登录失败");
                    }

                }
            }

            @Override
            public void onFailure(Call<VerifyLoginResult> call, Throwable t) {
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), "网络请求失败");
                }
            }
        });

    }


    /**
     * Created at field initialization, this Handler is bound to the looper of the thread that
     * constructs the fragment, and timer reposts itself on it.
     */
    private Handler handler = new Handler();
    /**
     * Countdown state shared by timer. It is reset to 60 only when it reaches zero, so a countdown
     * stopped early by removeCallbacks keeps its current value.
     */
    private int sec = 60;
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Each run decrements sec and reposts itself one second later. At zero it resets sec
            // to 60, restores the label, re-enables tvCode and stops reposting. Starting from 60,
            // sixty ticks reach 0, and the 61st tick, about 61 seconds after the request
            // succeeded, does the reset.
            if (sec > 0) {
                sec--;
                if (getActivity() != null) {
                    // Label updates go through runOnUiThread. While the fragment is detached the
                    // label is skipped, but the repost below still keeps the countdown running.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCode.setText("剩余" + sec + "秒");
                        }
                    });
                }
                handler.postDelayed(this, 1000);
            } else {
                sec = 60;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCode.setText("获取验证码");
                            tvCode.setEnabled(true);
                        }
                    });
                }
            }

        }
    };


}
