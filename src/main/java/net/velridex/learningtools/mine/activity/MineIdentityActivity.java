/*
 * Shows an identity-verification form with a name field and an ID-number field, and submits them
 * once to the server. onCreate reads an authentication flag and the stored name and number from
 * the launching Intent. When the flag is 1 it fills both fields, disables them and greys out the
 * submit button, so the form is read-only. Tapping submit while the flag is 0 and both fields are
 * filled sends the values as JSON with the session key header. The outcome is recorded through
 * SharedPreferencesUtils, and the screen closes on success.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.PutIdentityCard;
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

public class MineIdentityActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.edtName)
    public EditText edtName;
    @BindView(R.id.edtNo)
    public EditText edtNo;
    @BindView(R.id.tvCommit)
    public TextView tvCommit;
    /**
     * Read from the Intent, defaulting to 0 when the extra is absent. Only 1 makes the form
     * read-only and only 0 allows a submit, so any other value leaves the fields editable but the
     * button inert.
     */
    private int authentication;
    private  String RealName;
    private  String CardId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_identity);
        ButterKnife.bind(this);
        tvTitle.setText("身份认证");
        authentication = getIntent().getIntExtra("authentication",0);
        // These extras are only written into the fields when the flag is 1; otherwise the stored
        // values are kept but never shown.
        RealName = getIntent().getStringExtra("RealName") ;
        CardId = getIntent().getStringExtra("CardId");
        if (authentication==1) {
            tvCommit.setBackgroundColor(getResources().getColor(R.color.gray666));
            tvCommit.setText("已提交");
            edtNo.setText(CardId);
            edtName.setText(RealName);
            edtNo.setEnabled(false);
            edtName.setEnabled(false);
        }
    }
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    /**
     * Builds a fresh Retrofit client for each submit and enqueues the call, so the result arrives
     * later in the callbacks below rather than in this method.
     */
    private void updateUserCard(String name,String no ) {

        // The constructor takes the number first and then the name, the reverse of this method's
        // parameter order.
        PutIdentityCard putIdentityCard = new PutIdentityCard(no,name);
        String json = new Gson().toJson(putIdentityCard);
        HashMap<String, String> headers = new HashMap<>();
        // The server identifies the user by this session key header, read from shared preferences
        // at call time.
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        personalProtocol.updateUserCardId(headers, body).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // A null body, as Retrofit returns for a non-2xx response, produces no toast and
                // no preference change; only transport errors reach onFailure.
                if (response.body() != null) {
                    // Code 0 is success: the identity flag is stored as true and the activity
                    // finishes. Any other code stores false and keeps the form open for another
                    // attempt.
                    if (response.body().getCode() == 0) {
                        ToastUtil.showShort(MineIdentityActivity.this,"提交成功！");
                        SharedPreferencesUtils.setIdentityCard(true);
                        finish();
                    } else {
                        SharedPreferencesUtils.setIdentityCard(false);
                        ToastUtil.showShort(MineIdentityActivity.this,"提交失败，请重新提交！");
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtil.showShort(MineIdentityActivity.this,"提交失败，请重新提交！");
            }
        });
    }
    @OnClick(R.id.tvCommit)
    void commit() {
        //利用接口保存认证信息
        if (authentication==0 ) {
            // Both fields must be non-empty, but whitespace-only input passes this check and is
            // sent exactly as typed.
            if(!edtName.getText().toString().equals("")&&!edtNo.getText().toString().equals("")) {
                updateUserCard(edtName.getText().toString(),edtNo.getText().toString());
            }
        }
    }

}
