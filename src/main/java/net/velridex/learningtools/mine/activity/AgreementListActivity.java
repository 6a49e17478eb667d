/*
 * Fetches the user's course contracts from the server and lists them. Tapping a contract opens
 * StudyAgreementActivity with that contract's ContractContentID. The request is sent once, from
 * onCreate, so the list is not refreshed when the user returns to this screen.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.vo.CourseContractResult;
import net.velridex.learningtools.study.activity.StudyAgreementActivity;
import net.velridex.learningtools.study.adapter.MineAgreementAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AgreementListActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvAgreementList)
  RecyclerView rvAgreementList;
    /**
     * Replaced with a new instance each time a successful response arrives; it stays null if the
     * request fails or returns a non-zero code.
     */
    private MineAgreementAdapter mineAgreementAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_list);
        tvTitle.setText("合同管理");
        rvAgreementList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        initViewData();

    }


    /**
     * Sends the session key. On code 0 it shows data.contract; a null body or a non-zero code
     * leaves the list empty with no message, and only a network failure shows a toast.
     */
    private void initViewData() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.learningapp.example").addConverterFactory(GsonConverterFactory.create()).build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        studyProtocol.getCourseContract(hashMap).enqueue(new Callback<CourseContractResult>() {
            @Override
            public void onResponse(Call<CourseContractResult> call, Response<CourseContractResult> response) {
                if (response.body() != null) {
                    CourseContractResult courseContractResult = response.body();
                    if (courseContractResult.getCode() == 0) {
                        // contractBeans is captured by the click listener below, so position
                        // indexes the same list the adapter displays.
                        List<CourseContractResult.DataBean.ContractBean> contractBeans = courseContractResult.getData().getContract();
                        mineAgreementAdapter = new MineAgreementAdapter( contractBeans, AgreementListActivity.this);
                        rvAgreementList.setAdapter(mineAgreementAdapter);
                        mineAgreementAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(AgreementListActivity.this, StudyAgreementActivity.class);
                                // Only the tapped contract's ContractContentID is passed;
                                // StudyAgreementActivity gets nothing else from this list.
                                intent.putExtra("ContractContentID",contractBeans.get(position).getContractContentID());
                                startActivity(intent);
                            }
                        });

                    }

                }
            }

            @Override
            public void onFailure(Call<CourseContractResult> call, Throwable t) {
                // Reports failures of the request itself; server-side error codes reach onResponse
                // and are not reported.
                Toast.makeText(AgreementListActivity.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }
}
