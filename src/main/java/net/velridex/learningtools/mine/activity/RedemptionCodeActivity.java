/*
 * Lets the user enter a redemption code, sends it to the server, and switches the screen to a
 * success panel when the server accepts it. A click on the redeem button reaches redemption, which
 * checks the input and calls onExchangeCourse. The response callback then either swaps layoutOk
 * and layoutDui or shows the server's message.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RedemptionCodeActivity extends BaseActivity {

    @BindView(R.id.layoutDui)
    LinearLayout layoutDui;
    @BindView(R.id.layoutOk)
    LinearLayout layoutOk;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edit_redemption)
    EditText edit_redemption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redemption_code);
        tvTitle.setText("邀请兑换");
    }


    @OnClick(R.id.btn_Redemption)
    void redemption() {
        // An empty field shows a short toast and sends nothing. Any other text, including text
        // made only of spaces, is sent exactly as typed.
        if(!edit_redemption.getText().toString().equals("")){
            onExchangeCourse(edit_redemption.getText().toString());
        }else {
            ToastUtil.showShort(this,"请输入兑换码");
        }

    }

    /**
     * 邀请码兑换
     */
    private void onExchangeCourse(String code) {
        // A new Retrofit client is built for each request, and the SessionKey header carries the
        // stored session to the server.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<SuccessResponseResult> call = personalProtocol.onExchangeCourse(headerMap,
                code
        );
        call.enqueue(new retrofit2.Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // A null body, as Retrofit gives for an HTTP error status, leaves the screen
                // unchanged and shows nothing; a network failure is also silent.
                if (response != null && response.body() != null) {
                    SuccessResponseResult result = response.body();
                    // Code 0 hides the entry form and shows the success panel. Any other code
                    // shows the server's msg as a toast and keeps the form visible, so the user
                    // can try another code.
                    if (result .getCode() == 0) {
                            layoutOk.setVisibility(View.VISIBLE);
                            layoutDui.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showShort(RedemptionCodeActivity.this, result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

}
