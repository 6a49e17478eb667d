/*
 * Shows the mock-exam schedule for one contract content and category. onCreate reads the ids from
 * the launching intent and requests the list, and onResume requests it again. The response handler
 * copies the catalog items that cannot be taken now into a RecyclerView adapter, then passes the
 * full catalog and the submission records to initView. initView picks the item that can be taken,
 * fills the header card with its name, times, and exam and live states, and makes the exam button
 * open DryExamActivity. The ids read in onCreate are shared by the request, the adapter and the
 * launch intent.
 */
package net.velridex.learningtools.exam;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.adapter.CurrentDryRunItemAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.DryRunListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DryRunListActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvCurrentExamName)
    public TextView tvCurrentExamName;
    @BindView(R.id.tvExamTime)
    TextView tvExamTime;
    @BindView(R.id.tvExamName)
    TextView tvExamName;
    @BindView(R.id.rvDryRunList)
    public RecyclerView rvDryRunList;
    @BindView(R.id.tvDryState)
    TextView tvDryState;
    @BindView(R.id.tvDryState2)
    TextView tvDryState2;
    @BindView(R.id.tvLiveName)
    TextView tvLiveName;
    @BindView(R.id.tvLiveTime)
    TextView tvLiveTime;
    @BindView(R.id.layoutNoDry)
    LinearLayout layoutNoDry;
    @BindView(R.id.layoutDayView)
    LinearLayout layoutDayView;

    /**
     * Title shown in tvTitle; the three ids below start empty but are replaced by whatever the
     * intent carries, which is null for any extra that was not supplied.
     */
    private String ExamListName;
    /**
     * Rebuilt on every successful response, so a refresh replaces the previous list rather than
     * appending to it.
     */
    private CurrentDryRunItemAdapter currentDryRunAdapter;
    private String contractContentID = "";
    private String BasicProductContentCategoryItemID = "";
    private String BasicProductContentItemID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dry_run);
        // The extras are read only here and are not reread on resume, so the caller must supply
        // them when it starts this activity.
        ExamListName = getIntent().getStringExtra("ExamListName");
        contractContentID = getIntent().getStringExtra("contractContentID");
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");
        tvTitle.setText(ExamListName);
        // The layout manager is set once here; the adapter only arrives later, in the asynchronous
        // response callback.
        rvDryRunList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getDryRunList();
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    /**
     * Builds a fresh Retrofit client on each call and sends the session key, a fixed edition of 1,
     * and the two ids. On Android, Retrofit delivers the callback on the main thread, so views can
     * be updated directly.
     */
    private void getDryRunList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        params.put("edition", "1");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<DryRunListResult> call = examProtocol.getDryRunList(params, contractContentID, BasicProductContentCategoryItemID);
        Log.e("getdryrunlist", contractContentID + "/" + BasicProductContentCategoryItemID);
        call.enqueue(new Callback<DryRunListResult>() {
            @Override
            public void onResponse(Call<DryRunListResult> call, Response<DryRunListResult> response) {
                // A response with no body, such as an HTTP error status, is ignored without any
                // message.
                if (response.body() != null) {
                    DryRunListResult dryRunListResult = response.body();
                    // A code of 0 means success; any other code shows the server's message as a
                    // toast and leaves the screen unchanged.
                    if (dryRunListResult.getCode() == 0) {
                        List<DryRunListResult.DataBean.CatalogBean> lists;
                        List<DryRunListResult.DataBean.ProcessBean> isHandlist = new ArrayList<>();
                        lists = dryRunListResult.getData().getCatalog();
                        // Without process records, isHandlist stays an empty list rather than
                        // null, which initView relies on when it calls size.
                        if (dryRunListResult.getData().getProcess() != null) {
                            isHandlist = dryRunListResult.getData().getProcess();
                        }
                        // Items that cannot be taken now go into the list; the current one is shown by initView
                        List<DryRunListResult.DataBean.CatalogBean> finalList = new ArrayList<>();
                        for (int i = 0; i < lists.size(); i++) {
                            DryRunListResult.DataBean.CatalogBean catalogBean = new DryRunListResult.DataBean.CatalogBean();
                            if (!lists.get(i).isIsCanTest()) {
                                catalogBean.setName(lists.get(i).getName());
                                catalogBean.setExamId(lists.get(i).getExamId());
                                catalogBean.setDoEndDate(lists.get(i).getDoEndDate());
                                catalogBean.setIsRanking(lists.get(i).isIsRanking());
                                catalogBean.setIsCanLive(lists.get(i).isIsCanLive());
                                catalogBean.setLiveStartDate(lists.get(i).getLiveStartDate());
                                catalogBean.setLiveEndDate(lists.get(i).getLiveEndDate());
                                catalogBean.setLiveTime(lists.get(i).getLiveTime());
                                catalogBean.setLiveURL(lists.get(i).getLiveURL());
                                catalogBean.setPlayBackUrl(lists.get(i).getPlayBackUrl());
                                catalogBean.setIsCanTest(lists.get(i).isIsCanTest());
                                catalogBean.setTestTime(lists.get(i).getTestTime());
                                catalogBean.setIntroduction(lists.get(i).getIntroduction());
                                catalogBean.setNewSimulationTestExamId(lists.get(i).getNewSimulationTestExamId());
                                catalogBean.setTestPaperState(lists.get(i).getTestPaperState());
                                catalogBean.setLiveState(lists.get(i).getLiveState());

                                // Records are matched by NewSimulationTestExamId. A match sets
                                // isHand to that record's submit value and stops the loop, while
                                // each mismatch before it writes 9, so an item with no record ends
                                // at 9. Example: records [B, A] for item A give 9 after B, then
                                // A's value. With no records, isHand keeps the bean's initial
                                // value.
                                if (isHandlist != null && isHandlist.size() > 0) {
                                    for (int j = 0; j < isHandlist.size(); j++) {
                                        if (isHandlist.get(j).getNewSimulationTestExamId().equals(catalogBean.getNewSimulationTestExamId())) {
                                            catalogBean.setIsHand(isHandlist.get(j).getIsSubmit());
                                            break;
                                        } else {
                                            catalogBean.setIsHand(9);
                                        }
                                    }
                                }

                                finalList.add(catalogBean);
                            }
                        }
                        currentDryRunAdapter = new CurrentDryRunItemAdapter(finalList, contractContentID, BasicProductContentCategoryItemID, DryRunListActivity.this);
                        rvDryRunList.setAdapter(currentDryRunAdapter);
                        // Runs after the adapter is attached and receives the unfiltered catalog,
                        // so the header card and the list refresh together on each response.
                        initView(lists, isHandlist);
                    } else {
                        ToastUtil.showShort(getApplicationContext(), dryRunListResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<DryRunListResult> call, Throwable t) {
                // Only transport failures reach this method; the previous list and header stay as
                // they were.
                ToastUtil.showShort(getApplicationContext(), "网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * One bean is reused across the loop, so when several items are marked can-test, the later
     * item's fields overwrite the earlier ones. When none is marked, the name stays null and the
     * empty-state layout is shown.
     */
    private void initView(List<DryRunListResult.DataBean.CatalogBean> lists, List<DryRunListResult.DataBean.ProcessBean> isHandlist) {
        DryRunListResult.DataBean.CatalogBean catalogBean = new DryRunListResult.DataBean.CatalogBean();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).isIsCanTest()) {
                catalogBean.setName(lists.get(i).getName());
                catalogBean.setExamId(lists.get(i).getExamId());
                catalogBean.setDoStartDate(lists.get(i).getDoStartDate());
                catalogBean.setIsRanking(lists.get(i).isIsRanking());
                catalogBean.setDoEndDate(lists.get(i).getDoEndDate());
                catalogBean.setIsCanLive(lists.get(i).isIsCanLive());
                catalogBean.setLiveStartDate(lists.get(i).getLiveStartDate());
                catalogBean.setLiveEndDate(lists.get(i).getLiveEndDate());
                catalogBean.setLiveTime(lists.get(i).getLiveTime());
                catalogBean.setLiveURL(lists.get(i).getLiveURL());
                catalogBean.setPlayBackUrl(lists.get(i).getPlayBackUrl());
                catalogBean.setIsCanTest(lists.get(i).isIsCanTest());
                catalogBean.setTestTime(lists.get(i).getTestTime());
                catalogBean.setIntroduction(lists.get(i).getIntroduction());
                catalogBean.setNewSimulationTestExamId(lists.get(i).getNewSimulationTestExamId());
                catalogBean.setTestPaperState(lists.get(i).getTestPaperState());
                catalogBean.setLiveState(lists.get(i).getLiveState());

                // Unlike the list loop, there is no break and no 9 default here: the last matching
                // record sets isHand, and with no match isHand keeps the bean's initial value.
                if (isHandlist.size() > 0) {
                    for (int j = 0; j < isHandlist.size(); j++) {
                        if (isHandlist.get(j).getNewSimulationTestExamId().equals(lists.get(i).getNewSimulationTestExamId())) {
                            catalogBean.setIsHand(isHandlist.get(j).getIsSubmit());
                        }
                    }
                }
            }
        }
        // A name that is null or empty counts as no current exam, which swaps the header card for
        // the no-exam layout.
        if (catalogBean.getName() != null && !catalogBean.getName().equals("")) {
            layoutDayView.setVisibility(View.VISIBLE);
            layoutNoDry.setVisibility(View.GONE);
            tvCurrentExamName.setText(catalogBean.getName());
            tvExamTime.setText(catalogBean.getTestTime());
            tvLiveTime.setText(catalogBean.getLiveTime());

            // For an in-progress paper, an isHand of 2 shows the grading label on a gray button,
            // and any other value shows the start label on a blue one. Any other paper state is
            // shown as its own text on gray.
            if (catalogBean.getTestPaperState().equals("进行中")) {
                if (catalogBean.getIsHand() == 2) {
                    tvDryState.setText("阅卷中");
                    tvDryState.setBackground(getApplication().getResources().getDrawable(R.drawable.btn_gray60_stroke));
                } else {
                    tvDryState.setText("开始考试");
                    tvDryState.setBackground(getApplication().getResources().getDrawable(R.drawable.btn_blue60_stroke));
                }
            } else {
                tvDryState.setText(catalogBean.getTestPaperState());
                tvDryState.setBackground(getApplication().getResources().getDrawable(R.drawable.btn_gray60_stroke));
            }

            // The live button is blue with the enter-live label only while the live state equals
            // the live-now string; otherwise it shows the state text on gray.
            if (catalogBean.getLiveState().equals("直播中")) {
                tvDryState2.setText("进入直播");
                tvDryState2.setBackground(getApplication().getResources().getDrawable(R.drawable.btn_blue60_stroke));
            } else {
                tvDryState2.setText(catalogBean.getLiveState());
                tvDryState2.setBackground(getApplication().getResources().getDrawable(R.drawable.btn_gray60_stroke));
            }
        } else {
            layoutDayView.setVisibility(View.GONE);
            layoutNoDry.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when there is no current exam, and it captures this call's
        // bean, so each refresh replaces it with one bound to the newest data.
        tvDryState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order. An isHand of 2 toasts the grading label, a state other
                // than in progress toasts the button's current text, and only otherwise does the
                // handler launch DryExamActivity with the exam ids, the shared ids and the
                // mock-contest exam type.
                if (catalogBean.getIsHand() == 2) {
                    ToastUtil.showShort(getApplicationContext(), "阅卷中");
                } else if (!"进行中".equals(catalogBean.getTestPaperState())) {
                    ToastUtil.showShort(getApplicationContext(), tvDryState.getText().toString());
                } else {
                    Intent intent = new Intent(getApplicationContext(), DryExamActivity.class);
                    intent.putExtra("ExamId", catalogBean.getExamId());
                    intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
                    intent.putExtra("ExamType", "模考大赛");
                    intent.putExtra("ContractContentID", contractContentID);
                    intent.putExtra("NewSimulationTestExamId", catalogBean.getNewSimulationTestExamId());
                    intent.putExtra("ExamName", catalogBean.getName());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the activity comes to the foreground, so returning from DryExamActivity
        // shows updated states; on first launch this runs right after the request made in
        // onCreate.
        getDryRunList();
    }
}
