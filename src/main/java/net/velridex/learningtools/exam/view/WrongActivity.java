/*
 * Lists the wrong answers recorded for one contract content. onCreate reads the list title and
 * contract ID from the Intent, shows the title, and then calls initData. initData fetches the
 * wrong-item list and installs a new adapter over it. The contract ID is used twice, once to
 * select the list on the server and once as a value handed to the adapter.
 */
package net.velridex.learningtools.exam.view;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.adapter.WrongListAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.WrongListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 试卷中错题界面
 */
public class WrongActivity extends BaseActivity {


    private String ExamListName;
    /**
     * Holds the items from the most recent response whose code was 0. It is replaced, together
     * with the adapter, each time such a response arrives.
     */
    private List<WrongListResult.DataBean.PowerItemsBean> powerItemsBeans;
    private WrongListAdapter wrongListAdapter;
    private String contractContentID;
    @BindView(R.id.rvWrongList)
    public RecyclerView rvWrongList;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    private String BasicProductContentItemID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong);
        ExamListName = getIntent().getStringExtra("ExamListName");
        contractContentID = getIntent().getStringExtra("contractContentID");
        tvTitle.setText(ExamListName);

        rvWrongList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        initData();
    }

    /**
     * 获取错题数据集合
     */
    private void initData() {
        // The stored session key is sent as a SessionKey header with the request.
        final HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        ExamProtocol examProtocol = new Retrofit.Builder()
                .baseUrl("https://app-server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ExamProtocol.class);
        // The contract ID is the only value that selects which wrong list the server returns.
        Call<WrongListResult> wrongList = examProtocol.getWrongList(header, contractContentID);

        wrongList.enqueue(new Callback<WrongListResult>() {
            @Override
            public void onResponse(Call<WrongListResult> call, Response<WrongListResult> response) {
                // A null body or a non-zero code leaves the list empty and shows no message.
                if (response.body() != null) {
                    WrongListResult body = response.body();
                    if (body.getCode() == 0) {
                        powerItemsBeans = body.getData().getPowerItems();
                        // The adapter receives the application context rather than this Activity,
                        // along with the item list and the contract ID.
                        wrongListAdapter = new WrongListAdapter(powerItemsBeans, contractContentID, getApplicationContext());
                        rvWrongList.setAdapter(wrongListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<WrongListResult> call, Throwable t) {
                // This runs only on network or conversion failure. The user sees a short toast and
                // the list stays empty.
                Toast.makeText(WrongActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.ibBack)
    void back() {
        finish();
    }
}
