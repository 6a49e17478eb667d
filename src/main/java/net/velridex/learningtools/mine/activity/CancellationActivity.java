/*
 * Drives account cancellation. It shows the current phone number, loads an image from the server
 * into webImage, and requests an SMS code using the text typed into layoutImage. A successful code
 * request disables tvCode and starts a 60-second countdown on a main-thread Handler, which
 * onDestroy cancels. tvGo passes the typed code to UserKnowActivity in the "code" extra. No
 * cancellation request is made from this screen.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.login.UserKnowActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.CancellationImageResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * *************************************************
 * @general: 账号注销
 * *************************************************
 */
public class CancellationActivity extends BaseActivity {
    @BindView(R.id.tvCurrPhone) TextView tvCurrPhone;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.webImage) ImageView webImage;
    @BindView(R.id.tvCode) TextView tvCode;
    @BindView(R.id.layoutCode) EditText layoutCode;
    @BindView(R.id.layoutImage) EditText layoutImage;
    /**
     * Created on the main thread, so countdown ticks run on the main looper. The same handler must
     * be used both for posting and for removeCallbacks in onDestroy.
     */
    private Handler handler=new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        tvTitle.setText("账号注销");
        getDataImage();
        tvCurrPhone.setText("当前账号："+ SharedPreferencesUtils.getUserTel());
        // Each tap sends a new code request with the trimmed layoutImage text. While the countdown
        // runs, tvCode is disabled, which blocks repeat taps.
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLoginCode(layoutImage.getText().toString().trim());
            }
        });
    }

    private void getDataImage(){
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();

        HashMap<String,String> headers=new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol getCancellationImageProtocol=retrofit.create(PersonalProtocol.class);
        Call<CancellationImageResult> call=getCancellationImageProtocol.getAppCancellationImage(headers);
        call.enqueue(new Callback<CancellationImageResult>() {
            @Override
            public void onResponse(Call<CancellationImageResult> call, Response<CancellationImageResult> response) {
                // A null body, data or image URL means nothing is loaded and webImage keeps what
                // it showed; failures are ignored silently.
                if (response!=null){
                    CancellationImageResult cancellationImageResult=response.body();
                    if (cancellationImageResult!=null&&cancellationImageResult.getData()!=null&&cancellationImageResult.getData().getImage()!=null){
                        String url=cancellationImageResult.getData().getImage();
                        initWeb(url);
                    }
                }
            }

            @Override
            public void onFailure(Call<CancellationImageResult> call, Throwable t) {

            }
        });
    }

    private void initWeb(String url){
        // the answer may come after the screen is closed
        if (!isDestroyed()) {
            Glide.with(this).load(url).into(webImage);
        }
    }

    /***********************************************
     * @general:  获取验证码
     **********************************************/
    private void getLoginCode(String ImageCode){
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();

        HashMap<String,String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        // The image code is passed as its own argument, alongside the session header.
        Call<SuccessResponseResult> call=personalProtocol.sendPhoneCode(headers,ImageCode);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response!=null&&response.body()!=null){
                    SuccessResponseResult successResponseResult=response.body();
                    // Only code 0 starts the countdown. Any other code shows the server's msg and
                    // leaves tvCode enabled for another try.
                    if (successResponseResult.getCode()==0){
                        tvCode.setEnabled(false);
                        // The first tick comes one second later, so the label first changes after
                        // that delay.
                        handler.postDelayed(timer,1000);
                    }else {
                        ToastUtil.showShort(getApplicationContext(),successResponseResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }
    /**
     * Counts the seconds left. It is reset to 60 on reaching 0, so the next request again starts a
     * full minute.
     */
    private int sec=60;
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Starting at 60, each tick decrements and then shows the new value, so the label runs
            // from 59 down to 0 over 60 seconds. The next tick, one second after 0 is shown,
            // restores the button text and re-enables tvCode.
            if (sec > 0){
                sec--;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCode.setText("剩余"+sec+"秒");
                    }
                });
                // Reposting itself keeps the countdown going. It stops only when the else branch
                // skips the repost or onDestroy removes it.
                handler.postDelayed(this,1000);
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the runnable from touching tvCode after the activity is
        // destroyed.
        handler.removeCallbacks(timer);
    }
    @OnClick({R.id.layoutBack})
    void back(){
        finish();
    }
    @OnClick({R.id.tvGo})
    void go(){
        Intent intent=new Intent(getApplicationContext(), UserKnowActivity.class);
        // The code is passed untrimmed and unchecked, so UserKnowActivity receives whatever was
        // typed.
        intent.putExtra("code",layoutCode.getText().toString());
        startActivity(intent);
    }
}
