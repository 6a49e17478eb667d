/*
 * Lets the user change their nickname. On creation it sets the title and shows the save label. A
 * tap on save trims the input and, if anything is left, sends it as JSON together with the stored
 * session key through an asynchronous Retrofit call. On a response the server's message is
 * toasted. Only code 0 stores the new name in shared preferences and closes the screen.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.UpdateNickName;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpdateUserNameActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.edit_name)
    EditText edit_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_name);
        tvTitle.setText("修改昵称");
        tvFinish.setVisibility(View.VISIBLE);
        tvFinish.setText("保存");
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @OnClick(R.id.tvFinish)
    void saveName() {
        // Whitespace-only input such as "   " trims to an empty string and is ignored with no
        // request and no message.
        if (!edit_name.getText().toString().trim().equals("")) {
            updateNickName(edit_name.getText().toString().trim());
        }
    }

    private void updateNickName(final String nickName) {
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        UpdateNickName nickNameBody = new UpdateNickName(nickName);
        String json = new Gson().toJson(nickNameBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // A new Retrofit client and PersonalProtocol service are built for every save; the address
        // is this base URL plus the path the interface declares.
        PersonalProtocol personalProtocol = new Retrofit.Builder().baseUrl("https://app.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class);
        Call<SuccessResponseResult> call = personalProtocol.updateUserNickName(map , body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // Retrofit leaves the body null for a non-2xx status, so such a reply shows no
                // toast and keeps the screen open.
                if (response.body() != null) {
                    SuccessResponseResult responseResult = response.body();
                    ToastUtil.showShort(getApplicationContext(), responseResult.getMsg());
                    // A nonzero code still toasts the server's message but leaves the stored name
                    // and the screen unchanged.
                    if (responseResult.getCode() == 0) {
                        edit_name.setText(nickName);
                        SharedPreferencesUtils.setUserName(nickName);
                        finish();
                    }
                }
            }
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // Reached on transport errors or when Gson cannot parse the reply; the request is
                // not retried and the typed text stays in the field.
                ToastUtil.showShort(getApplicationContext(), "保存失败，请检查网络");
            }
        });
    }
}
