/*
 * Shows the relearn records for one contract content item. onCreate reads ContractContentID and
 * CourseName from the launching intent and shows the course name. It then starts an asynchronous
 * request whose result becomes the RecyclerView's adapter. Clicks on the back layout close the
 * screen, and clicks on tvFinish open RefundRecordActivity; ReLearnRecordActivity_ViewBinding
 * wires both clicks and fills the view fields.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.ReLearnRecordAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.RelearnItemResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReLearnRecordActivity extends BaseActivity {

    @BindView(R.id.rvRelearnRecordList)
    public RecyclerView rvRelearnRecordList;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvCourseName)
    public TextView tvCourseName;
    /**
     * Replaced by a new adapter on every successful response, never updated in place.
     */
    private ReLearnRecordAdapter reLearnRecordAdapter;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    /**
     * Read once in onCreate; if the intent lacks the extra it stays null and is passed unchanged
     * to the request.
     */
    private String ContractContentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_learn_record);
        // tvTitle is used right after setContentView, so the views must already be bound at this
        // point.
        tvTitle.setText("重学记录");
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        String tempCourseName = getIntent().getStringExtra("CourseName");
        tvCourseName.setText(tempCourseName);

        // The layout manager is set before any adapter exists, so the list can lay out as soon as
        // the response sets one.
        rvRelearnRecordList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getRelearn();

    }

    /**
     * Builds a Retrofit client with a Gson converter on each call, then requests the relearn list
     * with the stored session key and ContractContentID; on Android, Retrofit delivers the
     * callback on the main thread, so the views can be touched directly.
     */
    private void getRelearn() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<RelearnItemResult> relearnItemResultCall = personalProtocol.getRelearnList(hashMap, ContractContentID);
        relearnItemResultCall.enqueue(new Callback<RelearnItemResult>() {
            @Override
            public void onResponse(Call<RelearnItemResult> call, Response<RelearnItemResult> response) {
                // A response with no body, such as an error status, leaves the list empty and
                // shows no message; only transport failures reach onFailure.
                if (response.body() != null) {
                    RelearnItemResult relearnItemResult = response.body();
                    // The adapter gets the record list from the response data together with the
                    // application context.
                    reLearnRecordAdapter = new ReLearnRecordAdapter(relearnItemResult.getData().getRLearn(), getApplication());
                    rvRelearnRecordList.setAdapter(reLearnRecordAdapter);
                }
            }

            @Override
            public void onFailure(Call<RelearnItemResult> call, Throwable t) {
                // Shown for network or conversion failures; no retry is made.
                Toast.makeText(getApplicationContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @OnClick(R.id.tvFinish)
    void RefundRecord() {
        //退款记录
        Intent intentRefund = new Intent(getApplicationContext(), RefundRecordActivity.class);
        startActivity(intentRefund);
    }
}
