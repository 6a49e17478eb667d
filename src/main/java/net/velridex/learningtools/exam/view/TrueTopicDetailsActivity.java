/*
 * Shows the intro screen for one past exam paper. onCreate copies the paper's identifiers and name
 * from the launching Intent into fields and then calls getData. getData requests the paper details
 * and fills a card with the exam time and total score. begin forwards those same fields unchanged
 * to the exam screen, so they must be read in onCreate before either the request or the button
 * uses them. A failed request only shows a toast.
 */
package net.velridex.learningtools.exam.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.TestExamActivity;
import net.velridex.learningtools.exam.adapter.TrueTopicDetailAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.TrueTopicDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 真题界面
 */
public class TrueTopicDetailsActivity extends BaseActivity {

    @BindView(R.id.rvTrueTopicDetails)
    public RecyclerView rvTrueTopicDetails;

    @BindView(R.id.tvCount)
    public TextView tvCount;
    private TrueTopicDetailAdapter trueTopicDetailAdapter;
    /**
     * These identifiers are copied from the launching Intent. Any extra that was not supplied
     * stays null and is passed as null both to the request and to the next screen.
     */
    private String ExamId;
    private String BasicProductContentItemID;
    private String BasicProductContentCategoryItemID;
    private String ExamName;
    private String contractContentID;
    @BindView(R.id.tvExamTime)
    public TextView tvExamTime;
    @BindView(R.id.tvExamScore)
    public TextView tvExamScore;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layoutExamDetails)
    CardView layoutExamDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_topic_details);
        rvTrueTopicDetails.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ExamId = getIntent().getStringExtra("ExamId");
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");
        ExamName = getIntent().getStringExtra("ExamName");
        contractContentID = getIntent().getStringExtra("contractContentID");
        tvTitle.setText(ExamName);
        getData();
    }

    /**
     * 获取真题数据的方法
     */
    private void getData() {
        // The session key is read from shared preferences at request time and sent as a SessionKey
        // header. The request therefore carries whatever key is stored when the screen opens.
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        // A new Retrofit client with a Gson converter is built on every call, and the JSON
        // response is mapped onto TrueTopicDetailsResult.
        ExamProtocol examProtocol = new Retrofit.Builder()
                .baseUrl("https://app-server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ExamProtocol.class);
        Call<TrueTopicDetailsResult> trueTopicDetails = examProtocol.getTrueTopicDetails(header, contractContentID, BasicProductContentItemID, ExamId);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the callbacks can touch views directly.
        trueTopicDetails.enqueue(new Callback<TrueTopicDetailsResult>() {
            @Override
            public void onResponse(Call<TrueTopicDetailsResult> call, Response<TrueTopicDetailsResult> response) {
                // A null body, such as from an HTTP error status, or a non-zero code leaves the
                // card as the layout defines it and shows no message.
                if (response.body() != null) {
                    final TrueTopicDetailsResult body = response.body();
                    if (body.getCode() == 0) {
                        // The server's display flag alone decides whether the details card is
                        // shown or removed from the layout with GONE.
                        if (body.getData().getPaperDesc().isDispalyDesc()) {
                            layoutExamDetails.setVisibility(View.VISIBLE);
                            // The raw exam time is divided by 60 before it is shown with a minutes
                            // unit, so a value of 5400 gives 90 minutes.
                            tvExamTime.setText("考试时间" + (body.getData().getPaperDesc().getExamTime() / 60) + "分钟");
                            tvExamScore.setText("总分：" + body.getData().getPaperDesc().getTotalScore());
                        } else {
                            layoutExamDetails.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicDetailsResult> call, Throwable t) {
                // This runs for network errors or a response that cannot be converted. A non-zero
                // server code never reaches here.
                Toast.makeText(TrueTopicDetailsActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 开始考试
     */
    @OnClick(R.id.btnBegin)
    void begin() {
        // Passes the paper identifiers to the exam screen along with isClearProcess false and a
        // fixed exam-type label. The contract ID goes out under the key ContractContentID, which
        // is capitalised differently from the key this screen read it from.
        Intent intent = new Intent(TrueTopicDetailsActivity.this, TestExamActivity.class);
        intent.putExtra("ExamId", ExamId);
        intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
        intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
        intent.putExtra("isClearProcess", false);
        intent.putExtra("ExamType", "考卷类型");
        intent.putExtra("ContractContentID", contractContentID);
        intent.putExtra("ExamName", ExamName);
        startActivity(intent);
        // Because this screen finishes, pressing Back from the exam does not return to this intro
        // screen.
        finish();
    }

    @OnClick(R.id.ibBack)
    void back() {
        finish();
    }
}
