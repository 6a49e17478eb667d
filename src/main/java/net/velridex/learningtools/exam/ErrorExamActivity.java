/*
 * Runs a paged wrong-question practice screen. onCreate reads the launch extras and uses the
 * ExamType string to pick one of five loaders. On success, each loader turns the fetched questions
 * into one SaveUserAnswer record and one question fragment per question, stored in lists that back
 * the ViewPager and share the same indexes. When the learner swipes, the page listener reads the
 * per-question Chronometer and sends the record of the page being left to the endpoint for the
 * current mode. It then refreshes the favorite icons and restarts timing. Favorite taps, a
 * five-minute reminder popup and the answer-card popup all act on the shared index
 * viewPagerPosition, while EventBus events from the fragments replace stored answers, jump to
 * pages or close the screen.
 */
package net.velridex.learningtools.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.velridex.learningtools.Main3Activity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.fragment.ErrorTestExamFragment;
import net.velridex.learningtools.exam.fragment.HomeworkExamFragment;
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.popup.ExamHandPopup;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.HomeworkQuestion;
import net.velridex.learningtools.exam.vo.PutChapterMark;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult;
import net.velridex.learningtools.exam.vo.putErrorRecord;
import net.velridex.learningtools.exam.vo.putErrorTag;
import net.velridex.learningtools.login.adapter.TestAnswerCardAdapter;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.DynamicFragmentAdapter;
import net.velridex.learningtools.util.Loading_View;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//错题练习
public class ErrorExamActivity extends BaseActivity {

    /**
     * One fragment per question, in load order. Index i here, in saveUserAnswers and in
     * questionBeans or questionBeans2 all describe the same question, which is what lets
     * vp.getCurrentItem() and viewPagerPosition index every one of these lists.
     */
    private List<Fragment> list = new ArrayList<>();           //存fragment的集合
    @BindView(R.id.vp)
    public ViewPager vp;                 //viewpager控件
    @BindView(R.id.tvExamName)
    public TextView tvExamName;                //试题名称
    /**
     * ivExamCollection and ivExamCollectioned are always shown or hidden as a pair so that only
     * one is visible: the first adds a favorite when tapped, the second removes it.
     */
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;    //收藏
    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;    //已收藏
    private Loading_View loading_view;  //加载状态框
    /**
     * Questions for every mode except homework. They are filled by whichever loader ran and read
     * at viewPagerPosition by the save, reminder and favorite paths, so those paths need a
     * non-empty list.
     */
    private List<TrueTopicQuestionResult.DataBean.QuestionBean> questionBeans;  //题目列表
    /**
     * Homework questions, filled only by getLiveHomeWorkQuestion. The homework branch of the page
     * listener reads this list instead of questionBeans.
     */
    private List<HomeworkQuestion.DataBean.QuestionBean> questionBeans2;  //题目列表
    /**
     * Distinct QuestionItemType values in the order they first appear. getTypeName or getTypeName2
     * builds the list, and card() hands it to the answer card as its section list.
     */
    private List<String> stringList = new ArrayList<>();          //存放分类
    /**
     * One record per page, created in initDataList or initDataList2 with an id equal to its index.
     * testRecord replaces entries from fragment events, and the favorite callbacks set isTag on
     * the record of the page showing when the reply arrives.
     */
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();   //用户答案
    /**
     * Earlier answer records. When this list is non-null and non-empty, initDataList takes the
     * branch that fills each record's user answer and correctness from it.
     */
    private List<TrueTopicQuestionResult.DataBean.ProcessItemBean> processItemBeans;  //考试结果列表
    private TrueTopicQuestionResult.DataBean.ProcessBean processBeans; //考试结果成绩
    private HomeworkQuestion.DataBean.ProcessItemBean processBeans2;
    private HomeworkQuestion.DataBean.TestPaperBean settingBean2;
    /**
     * Set by the homework loader only when the server list is non-empty, so null means there are
     * no earlier homework answers and initDataList2 takes its shorter branch.
     */
    private List<HomeworkQuestion.DataBean.ProcessItemBean> processItemBeans2;  //考试结果列表
    private TrueTopicQuestionResult.DataBean.SettingBean settingBean;
    /**
     * Exam identifier from the intent. The exam loader and the exam and homework record saves send
     * it, and the homework loader passes it as the process ID.
     */
    private String ExamId = "";
    private String ExamID;
    private String examName = "";
    /**
     * Read from the intent with false as the default when the extra is missing.
     */
    private Boolean isClearProcess=false;     //是否需要重做
    private String BasicProductContentItemID = "";  //知识本ID
    private String BasicProductContentCategoryItemID = "";//知识本类别ID
    private String ContractContentID;     //合同ID
    private String CatalogItemsID;//章节ID
    private String processID;
    private String ProcessID;
    private String ExamType;
    /**
     * Favorite entries reported by the load response. initDataList sets isTag to 1 on each
     * question whose ID equals the question ID of any entry.
     */
    private List<TrueTopicQuestionResult.DataBean.TagBean> tags = new ArrayList<>();     //收藏列表
    private int pos;    //第几位
    private ExamHandPopup examHandPopup;//交卷提示
    /**
     * In the two exam modes this is set to the first question's ParentID concatenated with "", so
     * a null ID becomes the text "null", and every sender skips the field when it is "null" or
     * empty. The chapter favorite handlers overwrite it with the current record's value, and later
     * record saves then send that value.
     */
    private String ParentID = "";//父ID
    private String ParentID1 = "";//父ID
    private String ParentID2 = "";//父ID
    private String ParentID3 = "";//父ID
    private String TestPaperID;
    public int isLook = 0;
    /**
     * Big-question headers. initDataList copies a theme's topic onto each question whose ParentID
     * equals the theme's question ID, and the list is also passed to every fragment when present.
     */
    private List<TrueTopicQuestionResult.DataBean.QuestionTheme> questionThemes; //大题列表
    /**
     * Index of the page whose record has not yet been sent. It keeps the previous page's index
     * until onPageSelected has saved that page, then takes the new position, and it starts at 0
     * for the first page.
     */
    private int viewPagerPosition = 0;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    /**
     * Per-question stopwatch. It restarts when questions load and on every page change, so its
     * text at a page change is the time spent on the page being left.
     */
    @BindView(R.id.tvTimer)
    Chronometer Timer; //计时
    @BindView(R.id.ivExamMore)
    ImageView ivExamMore;    //更多
    /**
     * Calculator type text from the load response. It is built with "" +, so a null value becomes
     * "null"; examMore ignores null, empty and "null".
     */
    private String calculator;
    private String NewSimulationTestExamId;//调用模拟考试的id
    /**
     * Second chronometer, whose tick listener shows the five-minute reminder popup.
     */
    @BindView(R.id.tvTimess)
    Chronometer tvTimess; //计时
    /**
     * Reads all launch extras, wires the reminder timer and starts the loader matching ExamType.
     * The ExamType extra must be present, because a switch on a null String throws
     * NullPointerException. Every loader answers asynchronously, so the pager is still empty when
     * viewPage() attaches its listener at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        // The loading view is created before any loader runs so that the callbacks can dismiss it.
        // Only the exam and exam-summary cases show it here.
        loading_view = new Loading_View(this);//初始化加载页面
        // The registration in onStart is guarded by isRegistered, so this first registration is
        // not repeated there; onDestroy undoes it.
        EventBus.getDefault().register(this);    //绑定订阅者
        tvExamName.setVisibility(View.GONE);
        tvTimess.setVisibility(View.VISIBLE);
        // Stores "0" as the chapter visibility preference before any question fragment is created.
        SharedPreferencesUtils.setChapterVisibility("0");
        ExamId = getIntent().getStringExtra("ExamId");
        examName = getIntent().getStringExtra("ExamName");//名字
        isClearProcess = getIntent().getBooleanExtra("isClearProcess",false);
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");//知识本id
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        CatalogItemsID = getIntent().getStringExtra("CatalogItemsID");
        processID = getIntent().getStringExtra("processID");
        ExamType = getIntent().getStringExtra("ExamType");
        TestPaperID = getIntent().getStringExtra("TestPaperID");
        NewSimulationTestExamId = getIntent().getStringExtra("NewSimulationTestExamId");
        //计时弹窗
        QuestionTimePopup questionTimePopup = new QuestionTimePopup(ErrorExamActivity.this);
        tvExamName.setText(ExamType);//设置名字
        tvTimess.setOnChronometerTickListener(chronometer -> {
            // Shows the chronometer text with its first character dropped.
            tvTimess.setText(chronometer.getText().toString().substring(1));
            //已计时时间大于等于0时停止计时
            if ((SystemClock.elapsedRealtime() - chronometer.getBase()) >= 0) {
                tvTimess.stop();
            }
            //计时满5分钟时弹出提示并重新计时
            if ((SystemClock.elapsedRealtime() - chronometer.getBase()) >= 300000) {
                questionTimePopup.showPopupWindow();
                tvTimess.setBase(SystemClock.elapsedRealtime());
                tvTimess.start();
            }
        });
        //0代表试卷错题  1代表章节练习错题  2代表章节练习错题汇总  3代表课后作业  4代表试卷错题汇总
        int type;
        // The codes from this switch are local to it; the other switches give the same ExamType
        // strings different numbers, so change a mapping only together with its own cases. An
        // unknown ExamType gives -1 and loads nothing, which leaves the pager empty.
        switch (ExamType) {
            case "章节练习错题汇总":
                type = 2;
                break;
            case "章节练习错题":
                type = 1;
                break;
            case "试卷错题":
                type = 0;
                break;
            case "课后作业":
                type = 3;
                break;
            case "试卷错题汇总":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            //章节错题汇总
            case 2:
                getallErrorChapterQuestion(ContractContentID);
                break;
            //试卷错题
            case 0:
                loading_view.show();
                // Four-argument overload for exam wrong questions of one category and exam. The 20
                // is only written to the log.
                getErrorChapterQuestion(ContractContentID, BasicProductContentCategoryItemID, ExamId, 20);
                break;
            //试卷错题汇总
            case 4:
                loading_view.show();
                getErrorAllQuestion(ContractContentID);
                break;
            //章节练习错题
            case 1:
                // Three-argument overload, which calls the chapter endpoint for a single catalog
                // item.
                getErrorChapterQuestion(ContractContentID,CatalogItemsID, 200);
                break;
            //课后作业
            case 3:
                // Homework passes ExamId as the process ID and hides both favorite icons, since no
                // favorite handler has a homework case.
                getLiveHomeWorkQuestion(ContractContentID, ExamId);
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.GONE);
                break;

        }
        // Attached now. Pages appear later, when a loader's callback calls vp.setAdapter.
        viewPage();
    }

    //试卷错题汇总
    private void getErrorAllQuestion(String ContractContentID) {
        // Loads every exam wrong question of the category. A null body does nothing, a non-zero
        // code closes the activity, a null question list leaves the loading view up, and an empty
        // list closes the activity; only a non-empty list fills the pager. Retrofit on Android
        // delivers these callbacks on the main thread, so views are touched directly.
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A new Retrofit client and protocol proxy are built for each request, and the Gson
        // converter maps the JSON reply onto TrueTopicQuestionResult.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<TrueTopicQuestionResult> call = examProtocol.getErrorAllQuestion(headers, ContractContentID, BasicProductContentCategoryItemID);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult questionResult = response.body();

                    if (questionResult.getCode() == 0) {
                        if (questionResult.getData() != null) {
                            // Only the first calculator entry's type is kept. That value decides
                            // what examMore opens.
                            if (questionResult.getData().getCalculator() != null){
                                if (questionResult.getData().getCalculator().size()>0)
                                    calculator = "" + questionResult.getData().getCalculator().get(0).getCalculatorType();
                            }
                            if (questionResult.getData().getQuestion() != null) {
                                loading_view.dismiss();
                                // Timing for the first question starts as soon as the list
                                // arrives, before the fragments exist.
                                Timer.setBase(SystemClock.elapsedRealtime());
                                Timer.start();
                                if (questionResult.getData().getTag() != null) {
                                    tags = questionResult.getData().getTag();
                                }
                                if (questionResult.getData().getQuestionTheme() != null){
                                    questionThemes = questionResult.getData().getQuestionTheme();
                                }
                                // tags and questionThemes are assigned above, before initDataList
                                // runs, because it reads both while building each record.
                                questionBeans = questionResult.getData().getQuestion();//获取题目列表
                                if (questionBeans.size() > 0) {
                                    // Only question 0 supplies ParentID, and this value is sent
                                    // with every later exam record.
                                    ParentID = questionBeans.get(0).getParentID() + "";
                                    initDataList();
                                    getTypeName();                  //获取答题卡分类
                                } else {
                                    // An empty list closes the screen, because there is nothing to
                                    // page through.
                                    finish();
                                }
                            }
                        }
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                // On a network failure the loading view is removed and a toast is shown, but the
                // activity stays open with an empty pager.
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(), "网络请求失败");
            }
        });
    }

    //获取章节练习错题
    private void getErrorChapterQuestion(String ContractContentID, String CatalogItemsID, int count) {
        // Handled like the summary loader, except that it sets neither questionThemes nor
        // ParentID. ParentID therefore stays "" and chapter saves leave it out until a favorite
        // tap copies one in.
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<TrueTopicQuestionResult> call = examProtocol.getErrorChapterQuestion(headers, ContractContentID, CatalogItemsID);
        Log.e("fdsfsdeew",ContractContentID+"/"+CatalogItemsID);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult questionResult = response.body();

                    if (questionResult.getCode() == 0) {
                        if (questionResult.getData() != null && questionResult.getData().getQuestion() != null) {
                            loading_view.dismiss();
                            Timer.setBase(SystemClock.elapsedRealtime());
                            Timer.start();
                            if (questionResult.getData().getTag() != null) {
                                tags = questionResult.getData().getTag();
                            }
                            if (questionResult.getData().getCalculator() != null){
                                if (questionResult.getData().getCalculator().size()>0)
                                    calculator = "" + questionResult.getData().getCalculator().get(0).getCalculatorType();
                            }
                            questionBeans = questionResult.getData().getQuestion();//获取题目列表
                            if (questionBeans.size() > 0) {
                                initDataList();
                                getTypeName();                  //获取答题卡分类
                            } else {
                                finish();
                            }
                        }
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
            }
        });
    }

    //获取章节全部错题
    private void getallErrorChapterQuestion(String ContractContentID) {
        // Loads all chapter wrong questions of the contract. Each question carries its own
        // CatalogItemsID, which the chapter-summary save and reminder paths use instead of the
        // CatalogItemsID extra.
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<TrueTopicQuestionResult> call = examProtocol.getAllChapterWrongQuestion(headers, ContractContentID);
        Log.e("Contfdsfds", ContractContentID);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult questionResult = response.body();

                    if (questionResult.getCode() == 0) {
                        if (questionResult.getData() != null && questionResult.getData().getQuestion() != null) {
                            loading_view.dismiss();
                            Timer.setBase(SystemClock.elapsedRealtime());
                            Timer.start();
                            if (questionResult.getData().getTag() != null) {
                                tags = questionResult.getData().getTag();
                            }
                            if (questionResult.getData().getCalculator() != null){
                                if (questionResult.getData().getCalculator().size()>0)
                                    calculator = "" + questionResult.getData().getCalculator().get(0).getCalculatorType();
                            }
                            questionBeans = questionResult.getData().getQuestion();//获取题目列表
                            if (questionBeans.size() > 0) {
                                initDataList();
                                getTypeName();                  //获取答题卡分类
                            } else {
                                finish();
                            }
                        }
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
            }
        });
    }

    //获取试卷错题
    private void getErrorChapterQuestion(String ContractContentID, String BasicProductContentCategoryItemID, String ExamId, int count) {
        // Unlike the other loaders, this one starts Timer as soon as the data object is non-null,
        // before checking the question list. The tags, themes and ParentID are then set as in
        // getErrorAllQuestion.
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<TrueTopicQuestionResult> call = examProtocol.getErrorTestQuestion(headers, ContractContentID, BasicProductContentCategoryItemID, ExamId);
        Log.e("srereteyyyuu", ContractContentID + "/" + BasicProductContentCategoryItemID + "/" + ExamId + "/" + count);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult questionResult = response.body();

                    if (questionResult.getCode() == 0) {
                        if (questionResult.getData() != null) {
                            Timer.setBase(SystemClock.elapsedRealtime());
                            Timer.start();
                            if (questionResult.getData().getCalculator() != null){
                                if (questionResult.getData().getCalculator().size()>0)
                                    calculator = "" + questionResult.getData().getCalculator().get(0).getCalculatorType();
                            }
                            if (questionResult.getData().getQuestion() != null) {
                                loading_view.dismiss();
                                if (questionResult.getData().getTag() != null) {
                                    tags = questionResult.getData().getTag();
                                }
                                if (questionResult.getData().getQuestionTheme() != null){
                                    questionThemes = questionResult.getData().getQuestionTheme();
                                }
                                questionBeans = questionResult.getData().getQuestion();//获取题目列表
                                if (questionBeans.size() > 0) {
                                    ParentID = questionBeans.get(0).getParentID() + "";
                                    initDataList();
                                    getTypeName();                  //获取答题卡分类
                                } else {
                                    finish();
                                }
                            }
                        }
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                // Same failure handling as the exam summary: the loading view is dismissed, a
                // toast is shown and the screen stays open.
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(), "网络请求失败");
            }
        });
    }

    //获取课后作业
    private void getLiveHomeWorkQuestion(String ContractContentID, String ContractProcessID) {
        // Homework loader. Earlier answers go into processItemBeans2 only when the server list is
        // non-empty, and the whole calculator value is turned into text rather than a single
        // entry's type. getData() is used without a null check, so a code 0 reply must carry data.
        // An empty question list does nothing here, whereas the other loaders finish.
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<HomeworkQuestion> call = examProtocol.getLiveHomeWorkQuestion(headers, ContractContentID, ContractProcessID);
        Log.e("getLiveHomeWorkQuestion", ContractContentID + "/" + ContractProcessID);
        call.enqueue(new Callback<HomeworkQuestion>() {
            @Override
            public void onResponse(Call<HomeworkQuestion> call, Response<HomeworkQuestion> response) {
                if (response.body() != null) {
                    HomeworkQuestion questionResult = response.body();
                    if (questionResult.getCode() == 0) {
                        loading_view.dismiss();
                        if (questionResult.getData().getProcessItem() != null) {
                            if (questionResult.getData().getProcessItem().size() > 0)
                                processItemBeans2 = questionResult.getData().getProcessItem();   //答案数据
                        }

                        calculator = "" + questionResult.getData().getCalculator();
                        questionBeans2 = questionResult.getData().getQuestion();//获取题目列表
                        // initDataList2 builds the records and pages, and getTypeName2 then
                        // gathers the answer-card sections from the same list.
                        if (questionBeans2.size() > 0) {
                            initDataList2();
                            getTypeName2();                  //获取答题卡分类
                        }

                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeworkQuestion> call, Throwable t) {
            }
        });
    }
    //计时弹窗
    class QuestionTimePopup extends BasePopupWindow {

        /**
         * Inflates the reminder layout and binds it with ButterKnife, so a tap on the ok view
         * reaches ok().
         */
        public QuestionTimePopup(Context context) {
            super(context);
            setContentView(R.layout.question_time_popup);
            ButterKnife.bind(this, getContentView());
        }

        /**
         * Sends the current question as unanswered and wrong with a fixed 300 seconds to the
         * endpoint for the mode, then closes the popup. This switch numbers 0 exam, 1 exam
         * summary, 2 chapter, 3 chapter summary, and since it has no homework case, homework only
         * closes.
         */
        @OnClick(R.id.ok)
        void ok() {
            //0代表试卷错题  1代表试卷错题汇总  2代表章节练习错题  3代表章节练习错题汇总
            int type;
            switch (ExamType) {
                case "章节练习错题汇总":
                    type = 3;
                    break;
                case "章节练习错题":
                    type = 2;
                    break;
                case "试卷错题":
                    type = 0;
                    break;
                case "试卷错题汇总":
                    type = 1;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                //试卷错题
                case 0:
                    setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), "", ExamId, 300, BasicProductContentCategoryItemID, false, true);
                    break;
                //试卷错题汇总
                case 1:
                    // The exam-summary case sends the question's own ExamID instead of the launch
                    // ExamId, because one summary mixes questions from several exams.
                    setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), "", questionBeans.get(viewPagerPosition).getExamID(), 300, BasicProductContentCategoryItemID, false, true);
                    break;
                //章节错题
                case 2:
                    // The chapter ID from the intent fills both the catalog slot and the category
                    // slot.
                    setChapterQuestionProgress(CatalogItemsID, questionBeans.get(viewPagerPosition).getQuestionid(), "", false, 300, ParentID, CatalogItemsID);
                    break;
                //章节错题汇总
                case 3:
                    // The chapter-summary case passes the question's own catalog ID in both the
                    // catalog slot and the category slot.
                    addAllChapterErrorRecord(questionBeans.get(viewPagerPosition).getCatalogItemsID(), questionBeans.get(viewPagerPosition).getQuestionid(), "",
                            false, 300, ParentID, questionBeans.get(viewPagerPosition).getCatalogItemsID());
                    break;
            }
            dismiss();
        }
    }
    //课后作业记录保存
    private void setHomeworknProgress(String QuestionID, String Options, int ActualTime, String ParentID, String BasicProductContentCategoryItemID) {
        // Builds a putErrorRecord with the launch ExamId, serializes it with Gson and posts it as
        // a JSON body; the reply's message is only logged. The page listener passes the shared
        // ParentID field and the question's main type ID as the category.
        putErrorRecord putHomeworkRecord = new putErrorRecord();
        putHomeworkRecord.setQuestionID(QuestionID);
        putHomeworkRecord.setOptions(Options);
        putHomeworkRecord.setExamID(ExamId);
        putHomeworkRecord.setActualTime(ActualTime);
        putHomeworkRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        // ParentID is sent only when it holds a real value; "null" is what concatenating a null ID
        // with "" produces.
        if (!ParentID.equals("null") && !ParentID.equals(""))
            putHomeworkRecord.setParentID(ParentID);
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String json = gson.toJson(putHomeworkRecord);
        Log.e("fdsshomework", json + "//////" + ContractContentID);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        // OkHttp encodes the JSON text with the charset named in the media type, here UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.saveHomeWorkRecord(headers, ContractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    Log.e("dfdewere", response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }
    //试卷错题保存
    private void setTestQuestionProgress(String QuestionID, String Options, String ExamID, int ActualTime, String BasicProductContentCategoryItemID, boolean isRight, boolean isFirst) {
        // Sends one attempt at an exam wrong question: options joined by commas, seconds spent,
        // correctness, and the clean flag taken from preferences at send time. ParentID comes from
        // the field rather than a parameter, and the reply is not acted on.
        putErrorRecord putRecord = new putErrorRecord();
        putRecord.setQuestionID(QuestionID);
        putRecord.setOptions(Options);
        putRecord.setExamID(ExamID);
        putRecord.setActualTime(ActualTime);
        putRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        putRecord.setRight(isRight);
        putRecord.setClean(SharedPreferencesUtils.getUserIsDel());
        // The "null" and empty checks keep a missing parent out of the JSON, so Gson omits the
        // field instead of sending a placeholder.
        if (!ParentID.equals("null") && !ParentID.equals(""))
            putRecord.setParentID(ParentID);
        putRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String json = gson.toJson(putRecord);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.addErrorExamRecord(headers, ContractContentID, body);

        Log.e("fdfdsddfs", "--" + ActualTime);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    response.body().getCode();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    //章节错题保存
    private void setChapterQuestionProgress(String CatalogItemsID, String QuestionID, String Options, boolean isRight, int ActualTime, String ParentID, String BasicProductContentCategoryItemID) {
        // Same record shape for chapter practice, plus the catalog ID and the launch ExamId.
        // Callers pass the chapter ID as both the catalog and the category argument.
        putErrorRecord putRecord = new putErrorRecord();
        putRecord.setQuestionID(QuestionID);
        putRecord.setCatalogItemsID(CatalogItemsID);
        putRecord.setOptions(Options);
        putRecord.setExamID(ExamId);
        putRecord.setActualTime(ActualTime);
        putRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        putRecord.setRight(isRight);
        putRecord.setClean(SharedPreferencesUtils.getUserIsDel());
        if (!ParentID.equals("null") && !ParentID.equals(""))
            putRecord.setParentID(ParentID);
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String json = gson.toJson(putRecord);
        Log.e("fdssffds", json);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call;
        call = examProtocol.addChapterErrorRecord(headers, ContractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult questionResult = response.body();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    //章节错题全部保存
    private void addAllChapterErrorRecord(String CatalogItemsID, String QuestionID, String Options, boolean isRight, int ActualTime,
                                          String ParentID, String BasicProductContentCategoryItemID) {
        // Chapter-summary variant. It sets no ExamID, and callers pass each question's own catalog
        // ID, so one session can write records across many chapters.
        putErrorRecord putRecord = new putErrorRecord();
        putRecord.setQuestionID(QuestionID);
        putRecord.setCatalogItemsID(CatalogItemsID);
        putRecord.setOptions(Options);
        putRecord.setActualTime(ActualTime);
        putRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        putRecord.setRight(isRight);
        putRecord.setClean(SharedPreferencesUtils.getUserIsDel());
        if (!ParentID.equals("null") && !ParentID.equals(""))
            putRecord.setParentID(ParentID);
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String json = gson.toJson(putRecord);
        Log.e("fdssffds", json);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call;
        call = examProtocol.addAllChapterErrorRecord(headers, ContractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult questionResult = response.body();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    //试卷收藏
    private void addTestSaveTag(String BasicProductContentCategoryItemID, String ExamID, String QuestionID, boolean Tag, String ParentID) {
        // Sends a favorite add (Tag true) or removal (Tag false) for one exam question. The icons
        // and the record's isTag change only after a code 0 reply; any other code shows the
        // server's message as a toast.
        putErrorTag putRecord = new putErrorTag();
        putRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        putRecord.setExamID(ExamID);
        putRecord.setQuestionID(QuestionID);
        putRecord.setTag(Tag);
        if (!ParentID.equals("null") && !ParentID.equals(""))
            putRecord.setParentID(ParentID);
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String json = gson.toJson(putRecord);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.addErrorTag(headers, ContractContentID, body);
        Log.e("ContractCoccntentID", ContractContentID + "/////" + json);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult questionResult = response.body();
                    if (questionResult.getCode() == 0) {
                        if (Tag) {
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            // The record updated is the one at the page index when the reply
                            // arrives.
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(1);
                        } else {
                            ivExamCollectioned.setVisibility(View.GONE);
                            ivExamCollection.setVisibility(View.VISIBLE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(0);
                        }
                    } else {
                        ToastUtil.showShort(getApplicationContext(), questionResult.getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    //试卷全部收藏
    private void addTestallSaveTag(String BasicProductContentCategoryItemID, String ExamID, String QuestionID, boolean Tag, String ParentID) {
        // Same flow as addTestSaveTag but posted to the summary endpoint. Callers pass the
        // question's own ExamID.
        putErrorTag putRecord = new putErrorTag();
        putRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        putRecord.setExamID(ExamID);
        putRecord.setQuestionID(QuestionID);
        putRecord.setTag(Tag);
        if (!ParentID.equals("null") && !ParentID.equals(""))
            putRecord.setParentID(ParentID);
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String json = gson.toJson(putRecord);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.addErrorAllTag(headers, ContractContentID, body);
        Log.e("ContractCoccntentID", ContractContentID + "/////" + json);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult questionResult = response.body();
                    if (questionResult.getCode() == 0) {
                        if (Tag) {
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(1);
                        } else {
                            ivExamCollectioned.setVisibility(View.GONE);
                            ivExamCollection.setVisibility(View.VISIBLE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(0);
                        }
                    } else {
                        ToastUtil.showShort(getApplicationContext(), questionResult.getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    //章节收藏
    private void addErrorChapterTag(String CatalogItemsID, String ParentID, String ParentID1, String ParentID2, String ParentID3, boolean Tag) {
        // Chapter favorite toggle. The question ID is read from questionBeans at
        // viewPagerPosition, while the four parent IDs arrive as parameters, and each is sent only
        // when it is neither "null" nor empty: ParentID "12" with ParentID1 "null" sends only
        // ParentID. Each parent ID must be non-null, since equals is called on it.
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        PutChapterMark putChapterMark = new PutChapterMark();
        putChapterMark.setQuestionID(questionBeans.get(viewPagerPosition).getQuestionid());
        putChapterMark.setCatalogItemsID(CatalogItemsID);
        if (!ParentID.equals("null") && !ParentID.equals(""))
            putChapterMark.setParentID(ParentID);
        if (!ParentID1.equals("null") && !ParentID1.equals(""))
            putChapterMark.setParentID1(ParentID1);
        if (!ParentID2.equals("null") && !ParentID2.equals(""))
            putChapterMark.setParentID2(ParentID2);
        if (!ParentID3.equals("null") && !ParentID3.equals(""))
            putChapterMark.setParentID3(ParentID3);
        putChapterMark.setTag(Tag);
        Gson gson = new Gson();
        String json = gson.toJson(putChapterMark);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.addErrorChapterTag(headers, ContractContentID, body);
        Log.e("ContractCoccntentID", ContractContentID + "/////" + json);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult questionResult = response.body();
                    // As with the exam toggles, the icons change only after the server accepts.
                    if (questionResult.getCode() == 0) {
                        if (Tag) {
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(1);
                        } else {
                            ivExamCollectioned.setVisibility(View.GONE);
                            ivExamCollection.setVisibility(View.VISIBLE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(0);
                        }
                    } else {
                        ToastUtil.showShort(getApplicationContext(), questionResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    //章节全部收藏
    private void addallErrorChapterTag(String CatalogItemsID, String ParentID, String ParentID1, String ParentID2, String ParentID3, boolean Tag) {
        // Same body as addErrorChapterTag, posted to the all-chapters endpoint used by the
        // chapter-summary mode.
        HashMap headers = new HashMap();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        PutChapterMark putChapterMark = new PutChapterMark();
        putChapterMark.setQuestionID(questionBeans.get(viewPagerPosition).getQuestionid());
        putChapterMark.setCatalogItemsID(CatalogItemsID);
        if (!ParentID.equals("null") && !ParentID.equals(""))
            putChapterMark.setParentID(ParentID);
        if (!ParentID1.equals("null") && !ParentID1.equals(""))
            putChapterMark.setParentID1(ParentID1);
        if (!ParentID2.equals("null") && !ParentID2.equals(""))
            putChapterMark.setParentID2(ParentID2);
        if (!ParentID3.equals("null") && !ParentID3.equals(""))
            putChapterMark.setParentID3(ParentID3);
        putChapterMark.setTag(Tag);
        Gson gson = new Gson();
        String json = gson.toJson(putChapterMark);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.addallErrorChapterTag(headers, ContractContentID, body);
        Log.e("ContractCoccntentID", ContractContentID + "/////" + json);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult questionResult = response.body();
                    if (questionResult.getCode() == 0) {
                        if (Tag) {
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(1);
                        } else {
                            ivExamCollectioned.setVisibility(View.GONE);
                            ivExamCollection.setVisibility(View.VISIBLE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(0);
                        }
                    } else {
                        ToastUtil.showShort(getApplicationContext(), questionResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    //获取答题卡分类
    private void getTypeName2() {
        // Collects distinct homework question types in first-seen order: types single, multi,
        // single, judge give [single, multi, judge]. stringList is only ever added to, so this
        // relies on a single load per activity.
        for (int j = 0; j < questionBeans2.size(); j++) {    //题目数量
            if (stringList.size() == 0 || stringList == null) {
                stringList.add(questionBeans2.get(j).getQuestionItemType());     //获取答题卡分类
            } else {
                boolean isSave = false;
                for (int k = 0; k < stringList.size(); k++) {
                    if (questionBeans2.get(j).getQuestionItemType().equals(stringList.get(k))) {
                        isSave = true;
                    }
                }
                if (!isSave) {
                    stringList.add(questionBeans2.get(j).getQuestionItemType());     //获取答题卡分类
                }
            }
        }
    }

    //判断分类
    private void initDataList2() {
        // For each homework question, builds a record whose id is its index plus a
        // HomeworkExamFragment. With earlier answers it also fills the user's answer and marks
        // correctness as 1 for right, 0 for wrong or 2 for no recorded answer. Without them the
        // record holds only the ID, type, question ID and score. The adapter is set once after the
        // loop.
        if (questionBeans2 != null && questionBeans2.size() > 0) {
            for (int g = 0; g < questionBeans2.size(); g++) {
                //获取正确答案

                //去掉逗号隔开
                List<String> AnswersIds = new ArrayList<>(Arrays.asList(questionBeans2.get(g).getAnswersIds().split(",")));

                //保存作答记录
                if (processItemBeans2 != null && processItemBeans2.size() > 0) {
                    List<String> stringList = new ArrayList<>();
                    Log.e( "processItemBeanszd", "" + processItemBeans2.size());
                    //作答文件
                    SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                    saveUserAnswer.setId(g);            //设置ID
                    saveUserAnswer.setShowQuestionType(questionBeans2.get(g).getQuestionItemType());      //设置类型
                    saveUserAnswer.setQuestionType(questionBeans2.get(g).getQuestionItemType());      //设置类型
                    saveUserAnswer.setQuestionId(questionBeans2.get(g).getQuestionid());      //设置题目ID
                    saveUserAnswer.setScore(questionBeans2.get(g).getScore());                //设置分数
                    questionBeans2.get(g).setQuestionPosition(g);
                    questionBeans2.get(g).setRightAnswer(questionBeans2.get(g).getRightAnswer());

                    // If several records match the question, the last one's options end up in
                    // UserAnswer, while the local stringList collects all of them.
                    String UserAnswer = "";                                         //用户答案（防止全错后获取不到答案）
                    for (int h = 0; h < processItemBeans2.size(); h++) {
                        if(processItemBeans2 != null && processItemBeans2.size() > 0) {
                            //判断答题记录的ID跟题库ID是否相同
                            if(questionBeans2.get(g).getQuestionid().equals(processItemBeans2.get(h).getQuestionid())) {
                                stringList.add(processItemBeans2.get(h).getOptions());      //设置用户答案
                                UserAnswer = processItemBeans2.get(h).getOptions();         //设置用户答案
                            }
                        }
                    }
                    //拆分用户答案
                    if (UserAnswer!=null && !UserAnswer.equals("")){
                        // The stored text is split into single options: "A,C" becomes [A, C].
                        List<String> row = new ArrayList<>(Arrays.asList(UserAnswer.split(",")));
                        saveUserAnswer.setUserAnswer(row);
                    }
                    List<String> rightSigns = new ArrayList<>();
                    if (questionBeans2 != null && questionBeans2.get(g).getOption() != null) {
                        // Each option whose QuestionAnswerID appears in AnswersIds adds its sign,
                        // so rightSigns follows the question's option order, not the order of
                        // AnswersIds.
                        for (int j = 0; j < questionBeans2.get(g).getOption().size(); j++) {       //题库的选项数量
                            for (int i = 0; i < AnswersIds.size(); i++) {           //正确答案数量
                                //判断正确答案跟题库选项是否相同
                                if(questionBeans2.get(g).getOption().get(j).getQuestionAnswerID().equals(AnswersIds.get(i))) {
                                    rightSigns.add(questionBeans2.get(g).getOption().get(j).getSign());     //添加正确答案（abcd）
                                }
                            }
                        }
                    }
                    // The recorded option strings are de-duplicated through a HashSet, joined by
                    // List.toString and stripped of brackets, and rightSigns is joined the same
                    // way with spaces removed. A single record "A,C" gives "A,C", right signs [A,
                    // C] give "A,C", and the two are equal, so isRight is 1.
                    if (stringList.size()>0){
                        Set<String> hashSet = new HashSet<>();
                        hashSet.addAll(stringList);
                        String answer = new ArrayList<>(hashSet).toString().replace("[", "").replace("]", "").trim();
                        String ss = rightSigns.toString().replace("[", "").replace("]", "").replace(" ", "");
                        if (ss.equals(answer)) {
                            saveUserAnswer.setIsRight(1);
                        } else {
                            saveUserAnswer.setIsRight(0);
                        }

                    }else {
                        saveUserAnswer.setIsRight(2);
                    }
                    saveUserAnswers.add(saveUserAnswer);

                    //创建题目页面
                    HomeworkExamFragment fragment = new HomeworkExamFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", questionBeans2.get(g));
                    bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(g));
                    bundle.putInt("QuestionCount", questionBeans2.size());
                    // The cast needs the runtime list to be an ArrayList; Gson builds List fields
                    // as ArrayList.
                    bundle.putParcelableArrayList("processItemBeans", (ArrayList<? extends Parcelable>) processItemBeans2);
                    if (questionThemes != null)
                    bundle.putParcelableArrayList("questionThemes",(ArrayList<? extends Parcelable>) questionThemes);
                    fragment.setArguments(bundle);

                    //将几个fragment添加到集合中
                    list.add(fragment);
                } else {
                    SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                    saveUserAnswer.setId(g);            //设置ID
                    saveUserAnswer.setShowQuestionType(questionBeans2.get(g).getQuestionItemType());      //设置类型
                    saveUserAnswer.setQuestionType(questionBeans2.get(g).getQuestionItemType());      //设置类型
                    saveUserAnswer.setQuestionId(questionBeans2.get(g).getQuestionid());      //设置题目ID
                    saveUserAnswer.setScore(questionBeans2.get(g).getScore());                //设置分数
                    saveUserAnswers.add(saveUserAnswer);

                    questionBeans2.get(g).setQuestionPosition(g);
                    questionBeans2.get(g).setRightAnswer(questionBeans2.get(g).getRightAnswer());

                    //Fragment的展示
                    HomeworkExamFragment fragment = new HomeworkExamFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", questionBeans2.get(g));
                    bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(g));
                    bundle.putInt("QuestionCount", questionBeans2.size());
                    if (processItemBeans2!=null)
                        bundle.putParcelableArrayList("questionThemes",(ArrayList<? extends Parcelable>)processItemBeans2);
                    fragment.setArguments(bundle);

                    //将几个fragment添加到集合中
                    list.add(fragment);
                }
            }
            //viewpager的适配器
            DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            //界面加载时显示第一个页签
            vp.setAdapter(adapter);
        }
        // The icons start from record 0, which needs at least one record. Homework skips this
        // because both of its icons were hidden in onCreate.
        if (!ExamType.equals("课后作业")) {
            if (saveUserAnswers.get(0).getIsTag() == 0) {//未收藏
                ivExamCollection.setVisibility(View.VISIBLE);
                ivExamCollectioned.setVisibility(View.GONE);
            } else {
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.VISIBLE);
            }
        }
    }

    //分类初始化
    private void initDataList() {
        // For each question: attaches the big-question topic, builds a record with id g, copies
        // earlier answers if any, works out correctness, sets isTag from tags and creates an
        // ErrorTestExamFragment holding the question, its record, the total count and the theme
        // and record lists. Both branches add exactly one record and one fragment per question,
        // which keeps the lists aligned.
        if (questionBeans != null && questionBeans.size() > 0) {
            for (int g = 0; g < questionBeans.size(); g++) {
                //获取正确答案

                //去掉逗号隔开
                List<String> AnswersIds = new ArrayList<>(Arrays.asList(questionBeans.get(g).getAnswersIds().split(",")));
                //1.赋予大题目
                if (questionThemes != null && questionThemes.size() > 0) {
                    for (int k = 0; k < questionThemes.size(); k++) {
                        // A question is matched to its theme by ParentID: a question whose
                        // ParentID is q7 gets the topic of the theme whose question ID is q7.
                        if (questionBeans.get(g).getParentID() != null && questionBeans.get(g).getParentID().equals(questionThemes.get(k).getQuestionid())) {
                            questionBeans.get(g).setBigQuestion(questionThemes.get(k).getTopic());
                        }
                    }
                }
                //2.保存作答记录
                if (processItemBeans != null && processItemBeans.size() > 0) {
                    List<String> stringList = new ArrayList<>();
                    Log.e( "processItemBeanszd", "" + processItemBeans.size());
                    //作答文件
                    SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                    saveUserAnswer.setId(g);            //设置ID
                    saveUserAnswer.setShowQuestionType(questionBeans.get(g).getQuestionItemType());      //设置类型
                    saveUserAnswer.setQuestionType(questionBeans.get(g).getQuestionItemType());      //设置类型
                    saveUserAnswer.setQuestionId(questionBeans.get(g).getQuestionid());      //设置题目ID
                    saveUserAnswer.setScore(questionBeans.get(g).getScore());                //设置分数
                    questionBeans.get(g).setQuestionPosition(g);
                    questionBeans.get(g).setRightAnswer(questionBeans.get(g).getRightAnswer());

                    // Every matching record's options are appended, and the same list object is
                    // set on the record, so later matches show up in it too; nothing is
                    // de-duplicated here.
                    for (int h = 0; h < processItemBeans.size(); h++) {
                        if(processItemBeans != null && processItemBeans.size() > 0) {
                            //判断答题记录的ID跟题库ID是否相同
                            if(questionBeans.get(g).getQuestionid().equals(processItemBeans.get(h).getQuestionid())) {
                                stringList.add(processItemBeans.get(h).getOptions());      //设置用户答案
                                saveUserAnswer.setUserAnswer(stringList);
                            }
                        }
                    }
                    List<String> rightSigns = new ArrayList<>();
                    if (questionBeans != null && questionBeans.get(g).getOption() != null) {
                        for (int j = 0; j < questionBeans.get(g).getOption().size(); j++) {       //题库的选项数量
                            for (int i = 0; i < AnswersIds.size(); i++) {           //正确答案数量
                                //判断正确答案跟题库选项是否相同
                                if(questionBeans.get(g).getOption().get(j).getQuestionAnswerID().equals(AnswersIds.get(i))) {
                                    rightSigns.add(questionBeans.get(g).getOption().get(j).getSign());     //添加正确答案（abcd）
                                }
                            }
                        }
                    }
                    // Compared without the HashSet step. The joined answer is trimmed but keeps
                    // inner spaces: one record "B" against right signs [B] gives "B" and "B", so
                    // isRight is 1.
                    if (stringList.size()>0){
                        String answer = stringList.toString().replace("[", "").replace("]", "").trim();
                        String ss = rightSigns.toString().replace("[", "").replace("]", "").replace(" ", "");
                        if (ss.equals(answer)) {
                            saveUserAnswer.setIsRight(1);
                        } else {
                            saveUserAnswer.setIsRight(0);
                        }

                    }else {
                        saveUserAnswer.setIsRight(2);
                    }
                    //判断是否收藏
                    if (tags != null) {
                        if (tags.size() > 0) {
                            for (int t = 0; t < tags.size(); t++) {

                                if (questionBeans.get(g).getQuestionid().equals(tags.get(t).getQuestionid())) {
                                    saveUserAnswer.setIsTag(1);
                                }
                            }
                        }
                    }
                    saveUserAnswers.add(saveUserAnswer);

                    //创建题目页面
                    ErrorTestExamFragment fragment = new ErrorTestExamFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", questionBeans.get(g));
                    bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(g));
                    bundle.putInt("QuestionCount", questionBeans.size());
                    bundle.putParcelableArrayList("processItemBeans", (ArrayList<? extends Parcelable>) processItemBeans);
                    if (questionThemes != null)
                    bundle.putParcelableArrayList("questionThemes",(ArrayList<? extends Parcelable>)questionThemes);
                    fragment.setArguments(bundle);

                    //将几个fragment添加到集合中
                    list.add(fragment);
                } else {
                    SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                    saveUserAnswer.setId(g);            //设置ID
                    saveUserAnswer.setShowQuestionType(questionBeans.get(g).getQuestionItemType());      //设置类型
                    saveUserAnswer.setQuestionType(questionBeans.get(g).getQuestionItemType());      //设置类型
                    saveUserAnswer.setQuestionId(questionBeans.get(g).getQuestionid());      //设置题目ID
                    saveUserAnswer.setScore(questionBeans.get(g).getScore());                //设置分数
                    //判断是否收藏
                    if (tags != null) {
                        if (tags.size() > 0) {
                            for (int t = 0; t < tags.size(); t++) {

                                if (questionBeans.get(g).getQuestionid().equals(tags.get(t).getQuestionid())) {
                                    saveUserAnswer.setIsTag(1);
                                }
                            }
                        }
                    }
                    saveUserAnswers.add(saveUserAnswer);
                    //不存在用户答案则全部都不做题目
                    questionBeans.get(g).setQuestionPosition(g);
                    questionBeans.get(g).setRightAnswer(questionBeans.get(g).getRightAnswer());
                    //Fragment的展示
                    ErrorTestExamFragment fragment = new ErrorTestExamFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", questionBeans.get(g));
                    bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(g));
                    bundle.putInt("QuestionCount", questionBeans.size());
                    bundle.putParcelableArrayList("processItemBeans",(ArrayList<? extends Parcelable>) processItemBeans);
                    if (questionThemes != null)
                    bundle.putParcelableArrayList("questionThemes",(ArrayList<? extends Parcelable>) questionThemes);
                    fragment.setArguments(bundle);

                    //将几个fragment添加到集合中
                    list.add(fragment);
                }
            }
            //viewpager的适配器
            DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            //界面加载时显示第一个页签
            vp.setAdapter(adapter);
        }
        // Shown on first load as soon as the pages exist, so the icon matches question 0 before
        // any swipe.
        if (!ExamType.equals("课后作业")) {
            if (saveUserAnswers.get(0).getIsTag() == 0) {//未收藏
                ivExamCollection.setVisibility(View.VISIBLE);
                ivExamCollectioned.setVisibility(View.GONE);
            } else {
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.VISIBLE);
            }
        }
    }

    //获取答题卡分类
    private void getTypeName() {
        // Same de-duplication over questionBeans. With types single, single, multi the list
        // becomes [single, multi].
        for (int j = 0; j < questionBeans.size(); j++) {    //题目数量
            if (stringList.size() == 0 || stringList == null) {
                stringList.add(questionBeans.get(j).getQuestionItemType());     //获取答题卡分类
            } else {
                boolean isSave = false;
                for (int k = 0; k < stringList.size(); k++) {
                    if (questionBeans.get(j).getQuestionItemType().equals(stringList.get(k))) {
                        isSave = true;
                    }
                }
                if (!isSave) {
                    stringList.add(questionBeans.get(j).getQuestionItemType());     //获取答题卡分类
                }
            }
        }
    }

    //viewpager滑动监听
    private void viewPage() {
        // Only onPageSelected does work. It saves the page being left, refreshes the icons and
        // restarts timing for the new page.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当滚动时
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //当页签被选择时
            @Override
            public void onPageSelected(int position) {
                //保存上一题的作答记录
                String countTime = Timer.getText().toString();//获取时间
                // Timer text is MM:SS while under an hour: "03:25" splits into ["03", "25"] and
                // becomes 3*60+25 = 205 seconds, sent as the time spent on the page being left.
                String[] times = countTime.split(":");

                int time = (Integer.parseInt(times[0])) * 60 + Integer.parseInt(Timer.getText().toString().split(":")[1]);
                if (tvTimess.getText().toString().length() == 7) {
                    int m2 = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                    int s2 = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                    int f2 = Integer.parseInt(tvTimess.getText().toString().split(":")[2]);
                } else if (tvTimess.getText().toString().length() == 5) {
                    int m2 = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                    int s2 = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                }
                // viewPagerPosition still points at the page being left. Its answers are
                // de-duplicated and joined with commas in HashSet order, so [B, A, B] becomes
                // "A,B" or "B,A".
                Set<String> hashSet = new HashSet<>();
                if (saveUserAnswers!=null){
                    if (saveUserAnswers.size()>0){
                        hashSet.addAll(saveUserAnswers.get(viewPagerPosition).getUserAnswer());
                        List<String> answerList = new ArrayList<>(hashSet);
                        String UserAnswerAll = "";                                  //保存的用户答案
                        for (int i = 0; i < answerList.size(); i++) {               //遍历答案
                            if (UserAnswerAll.equals("")) {
                                UserAnswerAll = answerList.get(i);
                            } else {
                                UserAnswerAll = UserAnswerAll + "," + answerList.get(i);
                            }
                        }
                        // Only code 1 counts as right; 0 and the unanswered code 2 both send
                        // false.
                        boolean isRight;
                        if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {
                            isRight = false;
                        } else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                            isRight = true;
                        } else  {
                            isRight = false;
                        }
                        //0代表试卷错题 1代表试卷错题汇总  2代表章节练习错题  3代表章节练习错题汇总  4代表课后作业
                        int type;
                        switch (ExamType) {
                            //章节错题汇总
                            case "章节练习错题汇总":
                                type = 3;
                                break;
                            case "章节练习错题":
                                type = 2;
                                break;
                            //试卷错题
                            case "试卷错题":
                                type = 0;
                                break;
                            case "课后作业":
                                type = 4;
                                break;
                            case "试卷错题汇总":
                                type = 1;
                                break;
                            default:
                                type = -1;
                                break;
                        }
                        // Homework (4) reads questionBeans2 and sends the question's main type ID
                        // in the category slot.
                        switch (type) {
                            //试卷错题
                            case 0:
                                setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), UserAnswerAll, ExamId, time, BasicProductContentCategoryItemID, isRight, true);
                                break;
                            //试卷错题汇总
                            case 1:
                                setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), UserAnswerAll, questionBeans.get(viewPagerPosition).getExamID(), time, BasicProductContentCategoryItemID, isRight, true);
                                break;
                            //章节错题
                            case 2:
                                setChapterQuestionProgress(CatalogItemsID, questionBeans.get(viewPagerPosition).getQuestionid(), UserAnswerAll, isRight, time, ParentID, CatalogItemsID);
                                break;
                            //章节错题汇总
                            case 3:
                                addAllChapterErrorRecord(questionBeans.get(viewPagerPosition).getCatalogItemsID(), questionBeans.get(viewPagerPosition).getQuestionid(), UserAnswerAll, isRight, time, ParentID, questionBeans.get(viewPagerPosition).getCatalogItemsID());
                                break;
                            case 4:
                                setHomeworknProgress(questionBeans2.get(viewPagerPosition).getQuestionid(), UserAnswerAll, time, ParentID, questionBeans2.get(viewPagerPosition).getQuestionMainTypeId());
                                break;
                        }

                    // By now vp.getCurrentItem() is the new page, so the icons show the favorite
                    // state of the page being opened.
                    if (!ExamType.equals("课后作业")) {
                        //刷新收藏状态
                        if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0) {
                            ivExamCollection.setVisibility(View.VISIBLE);
                            ivExamCollectioned.setVisibility(View.GONE);
                        } else {
                            ivExamCollection.setVisibility(View.GONE);
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                        }
                    }
                    //设置开始时间
                        Timer.setBase(SystemClock.elapsedRealtime());
                        Timer.start();
                        viewPagerPosition = position;
                    }

                }else {
                    //0代表试卷错题 1代表试卷错题汇总  2代表章节练习错题  3代表章节练习错题汇总  4代表课后作业
                    int type;
                    // This else belongs to the null check on saveUserAnswers. It sends the page
                    // being left as unanswered and wrong, with the measured time, using the same
                    // numbering as the switch above.
                    switch (ExamType) {
                        //章节错题汇总
                        case "章节练习错题汇总":
                            type = 3;
                            break;
                        case "章节练习错题":
                            type = 2;
                            break;
                        //试卷错题
                        case "试卷错题":
                            type = 0;
                            break;
                        case "课后作业":
                            type = 4;
                            break;
                        case "试卷错题汇总":
                            type = 1;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    //不选择答案
                    switch (type) {
                        //试卷错题
                        case 0:
                            setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), "", ExamId, time, BasicProductContentCategoryItemID, false, true);
                            break;
                        //试卷错题汇总
                        case 1:
                            setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), "", questionBeans.get(viewPagerPosition).getExamID(), time, BasicProductContentCategoryItemID, false, true);
                            break;
                        //章节错题
                        case 2:
                            setChapterQuestionProgress(CatalogItemsID, questionBeans.get(viewPagerPosition).getQuestionid(), "", false, time, ParentID, CatalogItemsID);
                            break;
                        //章节错题汇总
                        case 3:
                            addAllChapterErrorRecord(questionBeans.get(viewPagerPosition).getCatalogItemsID(), questionBeans.get(viewPagerPosition).getQuestionid(), "",
                                    false, time, ParentID, questionBeans.get(viewPagerPosition).getCatalogItemsID());
                            break;
                        case 4:
                            setHomeworknProgress(questionBeans2.get(viewPagerPosition).getQuestionid(), "", time, ParentID, questionBeans2.get(viewPagerPosition).getQuestionMainTypeId());
                            break;
                    }
                    if (!ExamType.equals("课后作业")) {
                        //刷新收藏状态
                        if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0) {
                            ivExamCollection.setVisibility(View.VISIBLE);
                            ivExamCollectioned.setVisibility(View.GONE);
                        } else {
                            ivExamCollection.setVisibility(View.GONE);
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                        }
                    }
                    //设置开始时间
                    Timer.setBase(SystemClock.elapsedRealtime());
                    Timer.start();
                    viewPagerPosition = position;
                }



            }

            //当因为某些情况滚动停止时
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //打开答题卡
    @OnClick(R.id.layoutCard)
    void card() {

        // The popup gets the activity's live section and record lists, CurrPosition 4, and empty
        // catalog and contract IDs. The builder destroys the popup on dismiss, so each tap builds
        // a fresh card.
        ChapterAnswerCardPopup chapterAnswerCardPopup = new ChapterAnswerCardPopup(this, stringList, saveUserAnswers, 4, "","");
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                //如果不加这个，评论弹窗会移动到软键盘上面
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(chapterAnswerCardPopup)
                .show();
    }

    //关闭页面
    @OnClick(R.id.layoutBack)
    void back() {
        // Leaving does not save the current page; records are sent only on page changes and from
        // the reminder.
        finish();
    }

    //收藏
    @OnClick(R.id.ivExamCollection)
    void save() {
        //0代表试卷错题 1代表章节练习错题  2代表章节练习错题汇总  3代表试卷错题汇总   4代表课后作业
        int type;
        // Adds a favorite for the current page in the matching mode; homework (4) and unknown
        // types do nothing. The chapter modes first copy the current record's four parent IDs into
        // the shared fields, which later record saves also send.
        switch (ExamType) {
            //章节错题汇总
            case "章节练习错题汇总":
                type = 2;
                break;
            case "章节练习错题":
                type = 1;
                break;
            //试卷错题
            case "试卷错题":
                type = 0;
                break;
            case "课后作业":
                type = 4;
                break;
            case "试卷错题汇总":
                type = 3;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            //试卷错题
            case 0:
                addTestSaveTag(BasicProductContentCategoryItemID, ExamId, questionBeans.get(viewPagerPosition).getQuestionid(), true, ParentID);
                break;
            //试卷错题汇总
            case 3:
                addTestallSaveTag(BasicProductContentCategoryItemID, questionBeans.get(viewPagerPosition).getExamID(), questionBeans.get(viewPagerPosition).getQuestionid(), true, ParentID);
                break;
            //章节错题
            case 1:
                // The chapter tag senders call equals on each of these, so the record must carry
                // non-null parent IDs.
                ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
                ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
                ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
                ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
                addErrorChapterTag(CatalogItemsID, ParentID, ParentID1, ParentID2, ParentID3, true);
                break;
            //章节错题全部汇总
            case 2:
                ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
                ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
                ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
                ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
                addallErrorChapterTag(CatalogItemsID, ParentID, ParentID1, ParentID2, ParentID3, true);
                break;
        }
    }

    //删除收藏
    @OnClick(R.id.ivExamCollectioned)
    void delCollectioned() {
        //0代表试卷错题 1代表章节练习错题  2代表章节练习错题汇总  3代表试卷错题汇总   4代表课后作业
        int type;
        // Mirror of save() with Tag false; the shared ParentID fields are overwritten in the same
        // way.
        switch (ExamType) {
            //章节错题汇总
            case "章节练习错题汇总":
                type = 2;
                break;
            case "章节练习错题":
                type = 1;
                break;
            //试卷错题
            case "试卷错题":
                type = 0;
                break;
            case "课后作业":
                type = 4;
                break;
            case "试卷错题汇总":
                type = 3;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            //试卷错题
            case 0:
                addTestSaveTag(BasicProductContentCategoryItemID, ExamId, questionBeans.get(viewPagerPosition).getQuestionid(), false, ParentID);
                break;
            //试卷错题汇总
            case 3:
                addTestallSaveTag(BasicProductContentCategoryItemID, questionBeans.get(viewPagerPosition).getExamID(), questionBeans.get(viewPagerPosition).getQuestionid(), false, ParentID);
                break;
            //章节错题
            case 1:
                ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
                ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
                ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
                ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
                addErrorChapterTag(CatalogItemsID, ParentID, ParentID1, ParentID2, ParentID3, false);
                break;
            //章节错题全部汇总
            case 2:
                ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
                ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
                ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
                ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
                addallErrorChapterTag(CatalogItemsID, ParentID, ParentID1, ParentID2, ParentID3, false);
                break;
        }
    }

    //点击答案区域，通知题目页面
    @OnClick(R.id.layoutAnswer)
    void showHandPopup() {
        // A sticky post is kept by EventBus as the latest StringEvent until another sticky
        // StringEvent replaces it, so a subscriber that registers later for sticky delivery still
        // receives it.
        EventBus.getDefault().postSticky(new StringEvent(22, ""));
    }

    /**
     * EventBus hands every StringEvent to each StringEvent subscriber in this class, so each one
     * filters on the id. Id 1224 with text "0" closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExamContinue(StringEvent event) {
        if (event.getId() == 1224 && event.getStr().equals("0")) {
            finish();
        }
    }

    //更新用户答案
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent event) {
        // Replaces the record at the event's index with the fragment's copy. The index must be
        // inside saveUserAnswers, and the replacement is what onPageSelected later sends.
        if (event.getEventId() == 12) {
            saveUserAnswers.set(event.getIndex(), event.getSaveUserAnswer());
        }
    }

    //跳转到指定题目
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent event) {
        // The id-10 text is parsed as a page index, and text that is not a number throws
        // NumberFormatException. setCurrentItem then fires onPageSelected, which saves the page
        // being left.
        if (event.getId() == 10) {
            vp.setCurrentItem(Integer.parseInt(event.getStr()));
        }
    }

    /**
     * Registers again after a stop if the subscription was dropped; the isRegistered check keeps
     * EventBus from rejecting a second registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters so EventBus no longer holds the destroyed activity or posts to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //计算器
    @OnClick(R.id.ivExamMore)
    void examMore() {
        // A null, empty or "null" calculator does nothing. The one literal type opens the in-place
        // CalculatorPopup, and any other value opens Main3Activity.
        if (calculator != null && !calculator.equals("") && !calculator.equals("null")) {
            if (calculator.equals("理财计算器")) {
                new CalculatorPopup(this).show();
            } else {
                startActivity(new Intent(this, Main3Activity.class));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExamHand(StringEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent event) {
    }


    //答题卡弹窗
    class ChapterAnswerCardPopup extends BottomPopupView {
        /**
         * These fields point at the activity's own lists; the constructor assigns them directly,
         * so answers updated through testRecord show when the card is next built.
         */
        private List<SaveUserAnswer> saveUserAnswers;   //用户答案
        private List<String> strings;       //分类
        private int CurrPosition;           //当前题号
        private Context context;            //上下文对象
        public VerticalRecyclerView rvCard; //rv控件
        public TextView cardClear;          //清空答题卡
        private RelativeLayout layoutClose;  //关闭这个界面
        private String CatalogItemsID = "";//章节id
        private String ContractContentID = "";
        private TestAnswerCardAdapter testAnswerCardAdapter;

        /**
         * Stores the arguments and registers with EventBus. onDetachedFromWindow unregisters,
         * which matches the fresh popup card() builds per tap.
         */
        public ChapterAnswerCardPopup(Context context, List<String> strings, List<SaveUserAnswer> saveUserAnswers,
                                      int CurrPosition, String CatalogItemsID, String ContractContentID) {
            super(context);
            this.strings = strings;
            this.saveUserAnswers = saveUserAnswers;
            this.CurrPosition = CurrPosition;
            this.context = context;
            this.CatalogItemsID = CatalogItemsID;
            this.ContractContentID = ContractContentID;
            EventBus.getDefault().register(this);    //绑定订阅者
        }

        @Override
        protected int getImplLayoutId() {
            // Layout that XPopup inflates as the bottom sheet's content.
            return R.layout.alert_dialog;
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

        @Override
        protected void onCreate() {
            // initView runs after super.onCreate, by which point the layout is inflated and
            // findViewById can find the controls.
            super.onCreate();
            initView();// 初始化控件
        }

        @OnClick(R.id.cardClear)
        void clearTest() {
            clearChapter();
        }

        //清除章节错题记录
        private void clearChapter() {
            // Posts a clear for CatalogItemsID under ContractContentID. On code 0 it broadcasts
            // the sticky StringEvent 90, and any other code also dismisses the popup. A null body
            // or a failure leaves it open. With the IDs that card() passes, both IDs are empty.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
            HashMap headers = new HashMap();
            headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
            ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
            Call<SuccessResponseResult> call = examProtocol.clearChapterOneRecord(headers, ContractContentID, CatalogItemsID);
            call.enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    if (response.body() != null) {
                        SuccessResponseResult questionResult = response.body();
                        if (questionResult.getCode() == 0) {
                            EventBus.getDefault().postSticky(new StringEvent(90, "清空答题卡"));
                            dismiss();
                        } else {
                            dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                }
            });
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void clearOneRecord(StringEvent event) {

        }

        /**
         * The clear button is hidden here, so clearChapter stays unreachable unless it is shown.
         * The adapter gets the section list, the records, mode 1 and CurrPosition.
         */
        private void initView() {
            rvCard = (VerticalRecyclerView) findViewById(R.id.rvCard);//获取rv控件
            cardClear = (TextView) findViewById(R.id.cardClear);//清空答案
            cardClear.setVisibility(View.GONE);
            layoutClose = (RelativeLayout) findViewById(R.id.layoutClose);//点击关闭界面
            rvCard.setLayoutManager(new LinearLayoutManager(context));
            testAnswerCardAdapter = new TestAnswerCardAdapter(strings, saveUserAnswers, 1, CurrPosition, context);
            rvCard.setAdapter(testAnswerCardAdapter);
            layoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void goFragment(StringEvent event) {
            // The same id-10 event that makes the activity change pages also closes the card.
            if (event.getId() == 10) {
                dismiss();
            }

        }

        // 最大高度为屏幕的0.7
        @Override
        protected int getMaxHeight() {
            // Caps the sheet at 70% of the screen: a 2400 px screen gives int(2400 * 0.7) = 1680
            // px.
            return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
        }
    }
}
