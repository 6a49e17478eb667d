/*
 * Lists news items for the subject stored in preferences and opens NewsDetailActivity for the
 * tapped item. onCreate sets the subject name as the title, starts the list request and sets the
 * layout manager. The adapter and its click listener are created only when a reply with code 0
 * arrives. dataListBeans holds the list that click positions index into.
 */
package net.velridex.learningtools.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.home.adapter.NewListAdapter;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.HomeNewResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewMoreActivity extends BaseActivity {
    @BindView(R.id.rvNew)
    RecyclerView rvNew;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private NewListAdapter newListAdapter;
    /**
     * Filled from the last successful reply. The click listener reads it by adapter position.
     */
    private List<HomeNewResult.DataBean.DataListBean> dataListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_more);
        tvTitle.setText(SharedPreferencesUtils.getAppSubjectName());
        // enqueue returns at once and Retrofit delivers the reply on the main thread later. So
        // initView() has already set the layout manager before the adapter is attached.
        getMoreList();
        initView();
    }

    private void initView() {
        rvNew.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    private void getMoreList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis apis = retrofit.create(HomePageApis.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // The subject id comes from preferences, the same store that supplied the title, and the
        // other arguments are fixed values.
        Call<HomeNewResult> call = apis.getMoreNewList(map, SharedPreferencesUtils.getAppSubjectId(), 1, 5, false);
        call.enqueue(new Callback<HomeNewResult>() {
            @Override
            public void onResponse(Call<HomeNewResult> call, Response<HomeNewResult> response) {
                if (response.body() != null) {
                    HomeNewResult homeNewResult = response.body();
                    // Only code 0 creates the adapter. A reply with no body or another code leaves
                    // rvNew without an adapter and shows no message.
                    if (homeNewResult.getCode() == 0) {
                        dataListBeans = homeNewResult.getData().getDataList();
                        newListAdapter = new NewListAdapter(dataListBeans, getApplicationContext());
                        rvNew.setAdapter(newListAdapter);
                        newListAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                                Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                                intent.putExtra("NewsId", dataListBeans.get(i).getNewsId());
                                intent.putExtra("newsTitle", dataListBeans.get(i).getNewsTitle());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeNewResult> call, Throwable t) {
                // Failures are logged together with the throwable and shown as a toast, and rvNew
                // stays without an adapter.
                Log.e("NewMoreActivity", "Failed to load news list", t);
                Toast.makeText(getApplicationContext(), "资讯加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
