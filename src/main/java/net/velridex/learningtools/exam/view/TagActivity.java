/*
 * Shows the marked-question (power item) list for one contract content. onCreate reads the name
 * and ID from the Intent, sets the title and layout manager, then initData requests the list. On
 * code 0 it builds a TagListAdapter from the returned power items. The list loads only in
 * onCreate, with no reload on resume, and a network failure is logged and reported with a toast.
 */
package net.velridex.learningtools.exam.view;

import android.os.Bundle;
import android.util.Log;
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
import net.velridex.learningtools.exam.adapter.TagListAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.TagListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 标记题界面
 */
public class TagActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvTagList)
    public RecyclerView rvTagList;

    private String ExamListName;
    private String contractContentID;
    private TagListAdapter tagListAdapter;
    /**
     * Null until the first successful response fills it.
     */
    private List<TagListResult.DataBean.PowerItemsBean> powerItemsBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lable);

        ExamListName = getIntent().getStringExtra("ExamListName");
        contractContentID = getIntent().getStringExtra("contractContentID");

        tvTitle.setText(ExamListName);

        // The layout manager is set before the request so that the adapter can be attached as soon
        // as the data arrives.
        rvTagList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam-service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<TagListResult> call = examProtocol.getTagList(params, contractContentID);
        Log.e("TagListResultddd", contractContentID);
        call.enqueue(new Callback<TagListResult>() {
            @Override
            public void onResponse(Call<TagListResult> call, Response<TagListResult> response) {
                if (response.body() != null) {
                    TagListResult result = response.body();
                    // A null body or a non-zero code leaves the list without an adapter and shows
                    // no message; only onFailure tells the user.
                    if (result.getCode() == 0) {
                        powerItemsBeans = result.getData().getPowerItems();

                        tagListAdapter = new TagListAdapter(powerItemsBeans, contractContentID, getApplicationContext());
                        rvTagList.setAdapter(tagListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<TagListResult> call, Throwable t) {
                // Retrofit calls onFailure for connection or conversion errors, while server error
                // codes arrive in onResponse.
                Log.e("TagListResultddd", "getTagList failed", t);
                Toast.makeText(getApplicationContext(), "标记题加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
