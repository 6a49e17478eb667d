/*
 * Shows the signed-in user's refund records in a vertical list. onCreate sets the layout and
 * title, then requests the records with the stored session key passed in a map under SessionKey.
 * When a response has a body, its data is wrapped in a new RefundRecordAdapter and attached to the
 * list. A failed request shows a short toast, and the back layout closes the screen.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.RefundRecordAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.RefundRecordListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 退款记录
 */
public class RefundRecordActivity extends BaseActivity {

    @BindView(R.id.rvReFundRecord)
    RecyclerView rvReFundRecord;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private RefundRecordAdapter refundRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_record);

        // The layout manager is set up front because the adapter only arrives later, from the
        // network callback.
        rvReFundRecord.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tvTitle.setText("退款记录");

        getReFundRecordList();
    }

    private void getReFundRecordList() {
        // A new Retrofit client with Gson conversion is built on each call, and PersonalProtocol
        // describes the request.
        PersonalProtocol personalProtocol = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class);

        Map<String, String> sessionKey = new HashMap<>();
        sessionKey.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        personalProtocol.getRefundRecordList(sessionKey).enqueue(new Callback<RefundRecordListResult>() {
            @Override
            public void onResponse(Call<RefundRecordListResult> call, Response<RefundRecordListResult> response) {
                // Retrofit returns a null body for error status codes, so such responses are
                // skipped and the list stays empty.
                if (response.body() != null) {
                    RefundRecordListResult refundRecordListResult = response.body();
                    RefundRecordActivity.this.refundRecordAdapter = new RefundRecordAdapter(refundRecordListResult.getData(), getApplicationContext());

                    rvReFundRecord.setAdapter(refundRecordAdapter);
                }
            }

            @Override
            public void onFailure(Call<RefundRecordListResult> call, Throwable t) {
                // Network and conversion failures land here; server error statuses go to
                // onResponse instead.
                Toast.makeText(getApplicationContext(), "退款记录加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
