/*
 * Lists the user's questions, split into answered and unanswered, with a two-segment tab choosing
 * which list the RecyclerView shows. onCreate sets up the tabs and their listener, then
 * getAnswerList fetches all questions once with the session key header and sorts them into two
 * lists by status text. The answered list is shown first when the response arrives. Later tab
 * clicks put a new AnswerItemAdapter over the chosen list, or clear the adapter when that list is
 * empty. The two lists are shared state, written by the network callback and read by the tab
 * listener.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.AnswerItemAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.MineAnswerResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyAnswerActivity extends BaseActivity {
    @BindView(R.id.TabLayout)
    public SegmentTabLayout segmentTabLayout;
    /**
     * Tab labels; index 0 is the answered tab and index 1 the unanswered tab, and onTabSelect
     * compares against these texts.
     */
    private String[] mTitles;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;
    private AnswerItemAdapter answerItemAdapter;
    /**
     * Both lists are created here and only appended to, so they are never null; they stay empty
     * until the response is processed.
     */
    private List<MineAnswerResult.DataBean.DiscussBean> notDiscussBeans = new ArrayList<>();
    private List<MineAnswerResult.DataBean.DiscussBean> discussBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer);
        tvTitle.setText("我的答疑");
        rvAnswer.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Tabs are set up before the request is sent, so a tab tapped before data arrives finds
        // empty lists and clears the adapter.
        initData();
        getAnswerList();


    }

    private void initData() {
        mTitles = new String[]{"已答疑", "未答疑"};
        segmentTabLayout.setTabData(mTitles);
        initEvent();
    }

    private void initEvent() {
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Picks the list by label rather than by position; any label other than the
                // answered one falls through to the unanswered list.
                if (mTitles[position].equals("已答疑")) {
                    if (discussBeans != null) {
                        if (discussBeans.size() > 0) {
                            // A new adapter is built on every tab switch instead of swapping data
                            // inside one adapter.
                            answerItemAdapter = new AnswerItemAdapter(discussBeans,MyAnswerActivity.this);
                            rvAnswer.setAdapter(answerItemAdapter);
                        } else {
                            // A null adapter empties the view, so the previous tab's rows do not
                            // stay visible.
                            rvAnswer.setAdapter(null);
                        }
                    }
                } else {
                    if (notDiscussBeans != null) {
                        if (notDiscussBeans.size() > 0) {
                            answerItemAdapter = new AnswerItemAdapter(notDiscussBeans,MyAnswerActivity.this);
                            rvAnswer.setAdapter(answerItemAdapter);
                        } else {
                            rvAnswer.setAdapter(null);
                        }
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Builds a new Retrofit client for this single request. onCreate calls this once, so each list
     * is filled only once per screen.
     */
    private void getAnswerList() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey",
                SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        personalProtocol.getAnswer(headers).enqueue(new Callback<MineAnswerResult>() {
            @Override
            public void onResponse(Call<MineAnswerResult> call, Response<MineAnswerResult> response) {
                if (response.body() != null) {
                    MineAnswerResult mineAnswerResult = response.body();
                    // Sorting needs code 0 and a non-null discuss list; another code or a null
                    // body leaves both lists empty and shows no message.
                    if (mineAnswerResult.getCode() == 0) {
                        if (mineAnswerResult.getData().getDiscuss() != null) {
                            if (mineAnswerResult.getData().getDiscuss().size() > 0) {
                                // Two passes over the same list: the first copies items whose
                                // status is the unanswered text into notDiscussBeans, and the
                                // second copies items with the answered text into discussBeans.
                                // Items with any other status land in neither list. For example,
                                // statuses of unanswered, answered and something else give one
                                // entry in each list.
                                for (int i = 0; i < mineAnswerResult.getData().getDiscuss().size(); i++) {
                                    if (mineAnswerResult.getData().getDiscuss().get(i).getStatus().equals("未答")) {
                                        // Copies six fields into a fresh bean rather than keeping
                                        // the server's object.
                                        MineAnswerResult.DataBean.DiscussBean discussBean = new MineAnswerResult.DataBean.DiscussBean();
                                        discussBean.setDiscussID(mineAnswerResult.getData().getDiscuss().get(i).getDiscussID());
                                        // Concatenating with an empty string turns a null topic or
                                        // video name into the text "null" instead of leaving it
                                        // null.
                                        discussBean.setTopic("" + mineAnswerResult.getData().getDiscuss().get(i).getTopic());
                                        discussBean.setVideoName("" + mineAnswerResult.getData().getDiscuss().get(i).getVideoName());
                                        discussBean.setStatus(mineAnswerResult.getData().getDiscuss().get(i).getStatus());
                                        discussBean.setDiscussType((mineAnswerResult.getData().getDiscuss().get(i).getDiscussType()));
                                        discussBean.setContractContentID(mineAnswerResult.getData().getDiscuss().get(i).getContractContentID());
                                        notDiscussBeans.add(discussBean);
                                    }
                                }
                                for (int i = 0; i < mineAnswerResult.getData().getDiscuss().size(); i++) {
                                    if (mineAnswerResult.getData().getDiscuss().get(i).getStatus().equals("已解答")) {
                                        MineAnswerResult.DataBean.DiscussBean discussBean = new MineAnswerResult.DataBean.DiscussBean();
                                        discussBean.setDiscussID(mineAnswerResult.getData().getDiscuss().get(i).getDiscussID());
                                        discussBean.setTopic("" + mineAnswerResult.getData().getDiscuss().get(i).getTopic());
                                        discussBean.setVideoName("" + mineAnswerResult.getData().getDiscuss().get(i).getVideoName());
                                        discussBean.setStatus(mineAnswerResult.getData().getDiscuss().get(i).getStatus());
                                        discussBean.setDiscussType((mineAnswerResult.getData().getDiscuss().get(i).getDiscussType()));
                                        discussBean.setContractContentID(mineAnswerResult.getData().getDiscuss().get(i).getContractContentID());
                                        discussBeans.add(discussBean);
                                    }
                                }
                            }
                        }
                        // Shows the answered list first, matching the first tab. If that list is
                        // empty the view stays without an adapter, even when unanswered items
                        // exist.
                        if (discussBeans != null) {
                            if (discussBeans.size() > 0) {
                                answerItemAdapter = new AnswerItemAdapter(discussBeans, getApplicationContext());
                                rvAnswer.setAdapter(answerItemAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MineAnswerResult> call, Throwable t) {
                // Network failure only shows a toast; both lists stay empty, so either tab then
                // shows nothing.
                Toast.makeText(MyAnswerActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

}
