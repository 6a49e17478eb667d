/*
 * Lists the exam papers that contain wrong answers for one contract content and lets the user open
 * a combined wrong-question screen. onCreate reads the IDs and title from the Intent and resets a
 * stored delete flag to false. It then wires the switch so each toggle rewrites that flag, and
 * calls getData. getData fetches the paper list and installs an adapter over it. The flag is kept
 * in shared preferences rather than in a field, so it outlives this screen.
 */
package net.velridex.learningtools.exam.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;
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
import net.velridex.learningtools.exam.ErrorExamActivity;
import net.velridex.learningtools.exam.adapter.WrongExamListAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.WrongExamListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WrongExamListActivity extends BaseActivity {

    /**
     * These values are read from the Intent in onCreate. They are passed to the request, to the
     * adapter and to the wrong-question screen.
     */
    private String contractContentID;
    private WrongExamListAdapter wrongExamListAdapter;
    private String ExamListName;
    private String BasicProductContentItemID;
    @BindView(R.id.rvErrorExamList)
    RecyclerView rvErrorExamList;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.switchBtn)
    Switch switchBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_exam_list);
        contractContentID = getIntent().getStringExtra("contractContentID");
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        ExamListName = getIntent().getStringExtra("ExamListName");
        rvErrorExamList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tvTitle.setText(ExamListName);
        //用户进入界面时，switch不开启
        SharedPreferencesUtils.setUserIsDel(false);

        //当switch状态发生改变时，记录用户的选择
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle writes the new state straight away. If the user never touches the
                // switch, the flag keeps the false value written in onCreate.
                SharedPreferencesUtils.setUserIsDel(isChecked);

            }
        });
        getData();

    }

    private void getData() {
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        ExamProtocol examProtocol = new Retrofit.Builder()
                .baseUrl("https://app-server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ExamProtocol.class);
        // The server request is keyed by both the contract ID and the content item ID.
        Call<WrongExamListResult> errorExamList = examProtocol.getErrorExamList(header, contractContentID, BasicProductContentItemID);
        Log.e("ddertrt", contractContentID);
        // Retrofit runs the request in the background and invokes these callbacks on the main
        // thread.
        errorExamList.enqueue(new Callback<WrongExamListResult>() {
            @Override
            public void onResponse(Call<WrongExamListResult> call, Response<WrongExamListResult> response) {
                // A null body or a non-zero code leaves the list empty and shows no message.
                if (response.body() != null) {
                    WrongExamListResult body = response.body();
                    if (body.getCode() == 0) {
                        List<WrongExamListResult.DataBean.TestPaperBean> testPaper = body.getData().getTestPaper();
                        // This Activity is passed as the adapter's context, along with the test
                        // papers and both IDs.
                        wrongExamListAdapter = new WrongExamListAdapter(testPaper, BasicProductContentItemID, contractContentID, WrongExamListActivity.this);
                        rvErrorExamList.setAdapter(wrongExamListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<WrongExamListResult> call, Throwable t) {
                // The throwable is logged with its stack trace before the toast is shown.
                Log.e("WrongExamListActivity", "getErrorExamList failed", t);
                Toast.makeText(WrongExamListActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.ibBack)
    void back() {
        finish();
    }

    @OnClick(R.id.btnWrong)
    void wrong() {
        //跳转到试卷错题界面
        Intent intent = new Intent(WrongExamListActivity.this, ErrorExamActivity.class);
        // The combined screen is opened without finishing this one, so Back returns here. The item
        // ID this screen received is sent under the BasicProductContentCategoryItemID key, and the
        // contract ID is sent under ContractContentID.
        intent.putExtra("ExamType", "试卷错题汇总");
        intent.putExtra("ContractContentID", contractContentID);
        intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentItemID);
        startActivity(intent);
    }
}
