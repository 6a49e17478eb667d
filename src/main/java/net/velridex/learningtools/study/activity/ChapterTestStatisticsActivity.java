/*
 * Loads a chapter test report for one content id and shows the per-item results in a list,
 * together with totals for questions, correct answers, wrong answers and time spent. onCreate sets
 * the layout manager, reads the id from the intent under the key ContractContentID and starts the
 * asynchronous request. The callback installs ChapterTestStatisticAdapter over the returned items
 * and then sums those items to fill the summary labels. A failed request is logged and reported
 * with a short toast.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.adapter.ChapterTestStatisticAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.ChapterStatisticsResult;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChapterTestStatisticsActivity extends BaseActivity {

    @BindView(R.id.layoutBack)
    RelativeLayout layoutBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvQuestionReport)
    RecyclerView rvQuestionReport;
    @BindView(R.id.tvQuestionCount)
    TextView tvQuestionCount;
    @BindView(R.id.tvQuestionRightCount)
    TextView tvQuestionRightCount;
    @BindView(R.id.tvQuestionWrongCount)
    TextView tvQuestionWrongCount;
    @BindView(R.id.tvQuestionTime)
    TextView tvQuestionTime;
    /**
     * Id taken from the intent; the fetch receives it as a parameter instead of reading this
     * field.
     */
    public String contractContentID;
    private ChapterTestStatisticAdapter chapterTestStatisticAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_test_statistics);
        // Set before the request starts so the list can lay out as soon as the callback installs
        // its adapter.
        rvQuestionReport.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        contractContentID = getIntent().getStringExtra("ContractContentID");
        getChapterStatistics(contractContentID);
        tvTitle.setText("考试报告");
    }

    /**
     * Sends the session key in a map together with the content id. Only a body that carries data
     * and statistics reaches the display code; anything else returns early and leaves the screen
     * empty.
     */
    private void getChapterStatistics(final String ContractContentID) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol request = retrofit.create(StudyProtocol.class);

        final Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<ChapterStatisticsResult> call = request.getChapterStatistics(map, ContractContentID);
        Log.e("fdsfdseeee", ContractContentID);
        call.enqueue(new Callback<ChapterStatisticsResult>() {

            @Override
            public void onResponse(Call<ChapterStatisticsResult> call, Response<ChapterStatisticsResult> response) {
                ChapterStatisticsResult chapterStatistics = response.body();
                if (chapterStatistics == null || chapterStatistics.getData() == null || chapterStatistics.getData().getStatistics() == null) {
                    return;
                }
                List<ChapterStatisticsResult.DataBean.StatisticsBean.StatisticItmesBean> beanList = chapterStatistics.getData().getStatistics().getStatisticItmes();
                // Passed unchanged to DataHelp.timeConversion to produce the time label.
                int doTimeSpan = chapterStatistics.getData().getStatistics().getDoTime();
                // A new adapter is created for each reply over the returned item list, and the
                // same list is then summed below.
                chapterTestStatisticAdapter = new ChapterTestStatisticAdapter(beanList);
                rvQuestionReport.setAdapter(chapterTestStatisticAdapter);
                int countQuestions = 0;
                int rightQuestions = 0;
                int answeredQuestions = 0;
                // Each item's accuracy value is added as its number of correct answers, alongside
                // its total and answered counts.
                for (int i = 0; i < beanList.size(); i++) {
                    rightQuestions += beanList.get(i).getAccuracy();
                    countQuestions += beanList.get(i).getTotalQuantity();
                    answeredQuestions += beanList.get(i).getDoQuantity();
                }
                tvQuestionCount.setText(countQuestions + "");
                tvQuestionRightCount.setText(rightQuestions + "");
                // Wrong answers are answered minus correct, with a floor of zero: 12 answered and
                // 9 correct shows 3, while 8 answered and 10 correct shows 0.
                int wrongQuestions = answeredQuestions - rightQuestions;
                if (wrongQuestions < 0) {
                    tvQuestionWrongCount.setText("0");
                } else {
                    tvQuestionWrongCount.setText(wrongQuestions + "");
                }
                tvQuestionTime.setText(DataHelp.timeConversion(doTimeSpan));
            }

            @Override
            public void onFailure(Call<ChapterStatisticsResult> call, Throwable t) {
                Log.e("ChapterTestStatistics", "load failed", t);
                Toast.makeText(getApplicationContext(), "考试报告加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
