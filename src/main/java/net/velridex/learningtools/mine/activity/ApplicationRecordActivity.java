/*
 * Shows the signed-in user's application records in a vertical list and offers a link to the
 * refund records screen. onCreate sets the layout and title, attaches a LinearLayoutManager and
 * starts one asynchronous fetch through PersonalProtocol. The list adapter is created only when
 * that reply arrives with code 0. tvFinish is restyled as the refund-record link, and the back
 * layout finishes the screen.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.ApplicationRecordAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.RecordResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApplicationRecordActivity extends BaseActivity {

    @BindView(R.id.tvTitle) public TextView tvTitle;
    @BindView(R.id.rvRecord) public RecyclerView rvRecord;

    private ApplicationRecordAdapter applicationRecordAdapter;
    @BindView(R.id.tvFinish) TextView tvFinish;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_record);
        tvTitle.setText("申请记录");
        // The layout manager is set before the reply can arrive, because a RecyclerView with an
        // adapter but no layout manager lays out no rows.
        rvRecord.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getApplicationRecordList();
        // tvFinish is made visible and restyled here, so this screen's action slot becomes the
        // refund-record link that goRefundRecord handles.
        tvFinish.setText("退款记录");
        tvFinish.setTextSize(15f);
        tvFinish.setVisibility(View.VISIBLE);
        tvFinish.setTextColor(getResources().getColor(R.color.gray1934));
    }

    private void getApplicationRecordList(){

        HashMap<String,String> headers=new HashMap<>();
        headers.put("SessionKey",SharedPreferencesUtils.getSessionKey());

        // A new Retrofit client is built for each request, and the SessionKey header carries the
        // stored session to the server.
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol=retrofit.create(PersonalProtocol.class);
        Call<RecordResult> call=personalProtocol.getRelearnRecordList(headers);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // touched directly inside them.
        call.enqueue(new Callback<RecordResult>() {
            @Override
            public void onResponse(Call<RecordResult> call, Response<RecordResult> response) {
                if (response.body()!=null){
                    RecordResult recordResult=response.body();
                    // A nonzero code or an empty body leaves the list without an adapter and shows
                    // no message; only transport failures reach the toast in onFailure.
                    if (recordResult.getCode()==0){
                        applicationRecordAdapter=new ApplicationRecordAdapter(R.layout.mine_application_record_item,
                                recordResult.getData().getContract(),ApplicationRecordActivity.this);
                        rvRecord.setAdapter(applicationRecordAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<RecordResult> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.tvFinish)
    void goRefundRecord(){
        startActivity(new Intent(ApplicationRecordActivity.this,RefundRecordActivity.class));
    }

    @OnClick({R.id.layoutBack})
    void back(){
        finish();
    }
}
