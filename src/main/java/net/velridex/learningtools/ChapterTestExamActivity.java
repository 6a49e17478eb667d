/*
 * Runs a timed chapter test. It loads the questions, either fresh or resumed, over Retrofit, puts
 * one TestExamFragment per question into the ViewPager and keeps a parallel SaveUserAnswer list
 * indexed like questionBeans. Each page change goes through setQuestionCurr, which scores and
 * uploads the answer of the page being left using the per-question Timer, then resets that Timer.
 * A second Chronometer counts down the paper's remaining time, and a five-minute per-question
 * limit raises QuestionTimePopup. EventBus events replace answers, jump pages or switch to the
 * review layout; handing in builds per-type statistics, uploads a final record and opens
 * ChapterTestReportActivity.
 */
package net.velridex.learningtools;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.fragment.TestExamFragment;
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.popup.TestAnswerCardPopup2;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.NewChapterQuestionResult;
import net.velridex.learningtools.exam.vo.PutChapterMark;
import net.velridex.learningtools.exam.vo.PutChapterTestRecord;
import net.velridex.learningtools.exam.vo.TestReportResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.vo.AccuracyStatistics;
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

public class ChapterTestExamActivity extends BaseActivity {
    private NewChapterQuestionResult.DataBean.SettingBean settingBean;
    private List<Fragment> list = new ArrayList<>();
    private String ExamId, processID, CurProcessID;
    private String ContractContentID;
    private String ParentID2;
    private String ParentID3;
    private String ParentID1;
    private String ParentID;
    /**
     * A value of 2 marks an already handed-in paper; initDataList copies it into every
     * SaveUserAnswer and showPopup uses it to pick the answer-card mode.
     */
    private int isSubmit;//章节测试是否交卷
    @BindView(R.id.tvExamName)
    public TextView tvExamName;
    private CalculatorPopup calculatorPopup;
    /**
     * Saved progress from the resume request: one entry per recorded answer, matched to questions
     * by question id; its size is also the page the pager resumes at.
     */
    private List<NewChapterQuestionResult.DataBean.ProcessItemBean> processItemBeans = new ArrayList<>();
    /**
     * Questions in page order; index i lines up with saveUserAnswers and with the i-th fragment in
     * list.
     */
    private List<NewChapterQuestionResult.DataBean.QuestionBean> questionBeans;
    private String CurrQuestionId;//当前题id
    int statistics;
    /**
     * Distinct question types in first-seen order, filled by getTypeName and shared with the
     * answer card, the hand-in popup and the report.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * One entry per question, same index as questionBeans; isRight uses 0 for wrong, 1 for right
     * and 2 for unanswered.
     */
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();
    private List<NewChapterQuestionResult.DataBean.QuestionTheme> questionThemes;
    private int pos = 0;
    private QuestionTimePopup questionTimePopup;
    private String NewExamId;
    String chapterTestCatalogItemsID = "";
    private Loading_View loading_view;
    /**
     * Page whose answer has not been uploaded yet; it lags behind vp.getCurrentItem() until
     * setQuestionCurr finishes, so code that needs the page being left must read it before it is
     * updated.
     */
    private int viewPagerPosition = 0;
    /**
     * Result of the last setQuestionCurr, reused by the time-limit popup and by the hand-in
     * record.
     */
    boolean isRight;
    public boolean isClick = true;
    /**
     * Overall percent right, set by InitViewData just before the hand-in record sends it.
     */
    double accuracy;
    private String examName;//试卷名称
    private Boolean isClearProcess;
    private int examTime;
    private String BasicProductContentItemID;
    private String BasicProductContentCategoryItemID;

    private String TestPaperID;
    private String calculator;//计算器
    private String ExamType;//考试类型

    private ExamHandPopup examHandPopup;
    private List<TestReportResult> testReportResults = new ArrayList<>();//章节测试种类

    List<AccuracyStatistics> accuracyStatistics = new ArrayList<>();//章节测试种类和数量
    /**
     * Question ids already favourited, used by initDataList to set isTag on each answer.
     */
    private List<String> tagBeans = new ArrayList<>();

    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.layoutChapter)
    LinearLayout layoutChapter;
    /**
     * Static handle on the live instance; onDestroy clears it only while it still points to this
     * one.
     */
    public static ChapterTestExamActivity chapterTestExamActivity;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    @BindView(R.id.layoutTest)
    LinearLayout layoutTest;
    @BindView(R.id.ivExamCollection)//收藏按钮
    public ImageView ivExamCollection;
    @BindView(R.id.ivExamCollectioned)//已收藏按钮
    public ImageView ivExamCollectioned;
    /**
     * Counts down the paper's remaining time; its base is set in the future.
     */
    @BindView(R.id.tvTimess)
    Chronometer tvTimess;
    /**
     * Per-question stopwatch, reset on every page change and after every five minutes.
     */
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    @BindView(R.id.ivExamMore)
    ImageView ivExamMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaptertest_exam);
        chapterTestExamActivity = this;
        EventBus.getDefault().register(this);
        loading_view = new Loading_View(this);
        ExamId = getIntent().getStringExtra("ExamId");
        examName = getIntent().getStringExtra("ExamName");
        isClearProcess = getIntent().getBooleanExtra("isClearProcess", false);
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        processID = getIntent().getStringExtra("processID");//过程id
        ExamType = getIntent().getStringExtra("ExamType");//考试类型
        TestPaperID = getIntent().getStringExtra("TestPaperID");
        NewExamId = getIntent().getStringExtra("NewExamId");
        isSubmit = getIntent().getIntExtra("isSubmit",0);//是否交卷
        tvExamName.setText(examName);


        layoutTime.setVisibility(View.VISIBLE);
        tvExamName.setVisibility(View.GONE);


        // The stopwatch starts from zero before any question has loaded.
        Timer.setBase(SystemClock.elapsedRealtime());
        Timer.start();
        questionTimePopup = new QuestionTimePopup(this);
        tvTimess.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Chronometer shows a leading sign while its base lies ahead, so the first
                // character is dropped to show the plain remaining time.
                tvTimess.setText(chronometer.getText().toString().substring(1));

                // Elapsed time reaching the base means the countdown has hit zero, so it stops
                // there.
                if (SystemClock.elapsedRealtime() - chronometer.getBase() >= 0) {

                    tvTimess.stop();

                }
            }
        });

        //单题计时满五分钟弹出提示并重新计时
        Timer.setOnChronometerTickListener(chronometer -> {
            long time = SystemClock.elapsedRealtime() - chronometer.getBase();
            // 300 * 1000 ms is five minutes; the paper countdown stays frozen while the popup is
            // up, and QuestionTimePopup.ok restarts it from the frozen value.
            if (time >= 300 * 1000) {
                tvTimess.stop();
                questionTimePopup.showPopupWindow();
                // Resetting the base makes the popup fire again only after another five minutes.
                Timer.setBase(SystemClock.elapsedRealtime());
                Timer.start();
            }
        });

        // Only these two exam types load data; any other value leaves the pager empty.
        switch (ExamType) {
            case "章节测试":
                chapterTestCatalogItemsID = getIntent().getStringExtra("CatalogItemsID");
                loading_view.show();
                getChapterTestData();
                break;
            case "章节测试继续做题":
                String ChapterPaperID = getIntent().getStringExtra("ChapterPaperID");
                // Resuming passes the saved paper id; no loading view is shown on this path.
                getjixuChapterTestData(ChapterPaperID);
        }
        // The listener is attached right away even though data arrives later, so every later page
        // change, including the resume jump in initDataList, goes through setQuestionCurr.
        viewPage();
    }

    /**
     * Loads a fresh paper for ContractContentID and NewExamId; on code 0 with at least one
     * question it starts the countdown and builds the pages, and an empty question list closes the
     * activity.
     */
    private void getChapterTestData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol service = retrofit.create(ExamProtocol.class);
        service.getNewChapterTestQuestion(paramsMap, ContractContentID, NewExamId)
                .enqueue(new Callback<NewChapterQuestionResult>() {
                    @Override
                    public void onResponse(Call<NewChapterQuestionResult> call, Response<NewChapterQuestionResult> response) {
                        if (response.body() != null) {
                            NewChapterQuestionResult newChapterQuestionResult = response.body();
                            if (newChapterQuestionResult.getCode() == 0) {

                                questionBeans = newChapterQuestionResult.getData().getQuestion();
                                tagBeans = newChapterQuestionResult.getData().getTag();
                                // Only the first calculator entry counts; its type becomes the
                                // text that exams() compares.
                                if (newChapterQuestionResult.getData().getCalculator() != null && newChapterQuestionResult.getData().getCalculator().size() > 0) {
                                    calculator = newChapterQuestionResult.getData().getCalculator().get(0).getCalculatorType() + "";
                                }
                                if (questionBeans != null && questionBeans.size() > 0) {
                                    if (newChapterQuestionResult.getData().getSetting() != null) {
                                        settingBean = newChapterQuestionResult.getData().getSetting();
                                    }
                                    if (newChapterQuestionResult.getData().getTestPaper() != null) {
                                        // The base is now plus the remaining seconds, so with 1800
                                        // seconds left the display counts down from 30:00.
                                        tvTimess.setBase(SystemClock.elapsedRealtime() + newChapterQuestionResult.getData().getTestPaper().getPaperRemainingTime() * 1000);
                                        tvTimess.setFormat("%s");
                                        tvTimess.start();
                                    }
                                    // A fresh paper counts as not handed in, so 0 goes into every
                                    // SaveUserAnswer.
                                    initDataList(0);
                                    getTypeName();
                                } else {
                                    finish();
                                }
                            }
                            loading_view.dismiss();

                        }
                    }

                    @Override
                    public void onFailure(Call<NewChapterQuestionResult> call, Throwable t) {
                        loading_view.dismiss();
                        ToastUtil.showShort(getApplicationContext(), "网络连接失败，请稍后重试");
                    }
                });
    }

    /**
     * Resumes a saved paper by ChapterPaperID and also fetches the recorded answers (processItem)
     * that initDataList restores onto each question.
     */
    private void getjixuChapterTestData(String ChapterPaperID) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol service = retrofit.create(ExamProtocol.class);
        service.getNewjixuChapterTestQuestion(paramsMap, ContractContentID, NewExamId, ChapterPaperID)
                .enqueue(new Callback<NewChapterQuestionResult>() {
                    @Override
                    public void onResponse(Call<NewChapterQuestionResult> call, Response<NewChapterQuestionResult> response) {
                        if (response.body() != null) {
                            NewChapterQuestionResult newChapterQuestionResult = response.body();
                            if (newChapterQuestionResult.getCode() == 0) {
                                questionBeans = newChapterQuestionResult.getData().getQuestion();
                                processItemBeans = newChapterQuestionResult.getData().getProcessItem();
                                // Tags are replaced only when the response has them, so the empty
                                // default list is kept otherwise.
                                if (newChapterQuestionResult.getData().getTag() != null){
                                    tagBeans = newChapterQuestionResult.getData().getTag();
                                }
                                if (newChapterQuestionResult.getData().getCalculator() != null && newChapterQuestionResult.getData().getCalculator().size() > 0) {
                                    calculator = newChapterQuestionResult.getData().getCalculator().get(0).getCalculatorType() + "";
                                }

                                if (questionBeans != null && questionBeans.size() > 0) {
                                    if (newChapterQuestionResult.getData().getSetting() != null) {
                                        settingBean = newChapterQuestionResult.getData().getSetting();
                                    }

                                    // A handed-in paper opens for review: the countdown stays
                                    // stopped and the chapter layout replaces the test layout.
                                    if (isSubmit == 2){//已经交卷
                                        tvTimess.stop();
                                        layoutChapter.setVisibility(View.VISIBLE);
                                        layoutTest.setVisibility(View.GONE);

                                    }else {//没有交卷
                                        // Otherwise the countdown resumes from the server's
                                        // remaining time and the test layout is shown.
                                        tvTimess.setBase(SystemClock.elapsedRealtime() + newChapterQuestionResult.getData().getTestPaper().getPaperRemainingTime() * 1000);
                                        tvTimess.setFormat("%s");
                                        tvTimess.start();
                                        layoutChapter.setVisibility(View.GONE);
                                        layoutTest.setVisibility(View.VISIBLE);
                                    }


                                    // The handed-in flag is passed on so each answer carries it.
                                    initDataList(isSubmit);
                                    getTypeName();
                                } else {
                                    finish();
                                }
                            } else {
                                // A non-zero code shows the server's message.
                                ToastUtil.showShort(getApplicationContext(),newChapterQuestionResult.getMsg());
                            }
                            loading_view.dismiss();

                        }
                    }

                    @Override
                    public void onFailure(Call<NewChapterQuestionResult> call, Throwable t) {
                        loading_view.dismiss();
                        ToastUtil.showShort(getApplicationContext(), "网络连接失败，请稍后重试");
                    }
                });
    }

    /**
     * Builds one SaveUserAnswer and one TestExamFragment per question, then attaches the adapter
     * and moves to the resume page. It needs questionBeans to be non-empty, because the favourite
     * check at the end reads saveUserAnswers at the current page.
     */
    private void initDataList(int isSubmit) {
        if (questionBeans != null) {
            if (questionBeans.size() > 0) {
                for (int i = 0; i < questionBeans.size(); i++) {
                    //正确答案的选项id
                    List<String> stringList = new ArrayList<>(Arrays.asList(questionBeans.get(i).getAnswersIds().split(",")));

                    // Questions whose ParentID matches a theme's question id get that theme's
                    // topic as their big question.
                    if (questionThemes != null) {
                        if (questionThemes.size() > 0) {
                            for (int k = 0; k < questionThemes.size(); k++) {
                                if (questionBeans.get(i).getParentID() != null) {
                                    if (questionBeans.get(i).getParentID().equals(questionThemes.get(k).getQuestionid())) {
                                        questionBeans.get(i).setBigQuestion(questionThemes.get(k).getTopic());
                                    }
                                }
                            }
                        }
                    }

                    SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                    saveUserAnswer.setIsSubmit(isSubmit);
                    saveUserAnswer.setId(i);
                    List<String> list2 = new ArrayList<>();

                    //回显
                    String ss = "";
                    // Every recorded answer for this question is collected into list2; when
                    // several match, the last one's options text becomes the restored answer.
                    if (processItemBeans != null && processItemBeans.size() > 0) {


                        for (int m = 0; m < processItemBeans.size(); m++) {

                            if (questionBeans.get(i).getQuestionid().equals(processItemBeans.get(m).getQuestionid())) {
                                list2.add(processItemBeans.get(m).getOptions());
                                ss = processItemBeans.get(m).getOptions();
                            }
                        }

                    }
                    if (ss != null && !ss.equals("")) {
                        // Stored options are comma separated, so "A,C" becomes [A, C].
                        saveUserAnswer.setUserAnswer(new ArrayList<>(Arrays.asList(ss.split(","))));
                    }

                    //回显是否收藏
                    if (tagBeans != null && tagBeans.size() > 0){
                        // A question id found among tagBeans marks this answer as favourited
                        // (isTag 1).
                        for (int j = 0; j < tagBeans.size(); j++) {
                            if (questionBeans.get(i).getQuestionid().equals(tagBeans.get(j))) {
                                saveUserAnswer.setIsTag(1);
                            }
                        }
                    }




                    //判断对错
                    List<String> mylist = new ArrayList<>();
                    // Collects the sign of each option whose id is in the correct-id list, in
                    // option order; this is the expected answer.
                    if (questionBeans.get(i).getOption() != null) {

                        for (int j = 0; j < questionBeans.get(i).getOption().size(); j++) {
                            for (int k = 0; k < stringList.size(); k++) {
                                if (questionBeans.get(i).getOption().get(j).getQuestionAnswerID().equals(stringList.get(k))) {
                                    mylist.add(questionBeans.get(i).getOption().get(j).getSign());
                                }

                            }

                        }
                    }

                    // Compares the restored answer with the expected one as comma text: with
                    // correct signs A and C, mylist gives "A,C", and a stored "A,C" gives s1
                    // "A,C", so the answer is right and earns the question's score. No stored
                    // answer means unanswered (2).
                    if (list2.size() > 0) {
                        String s1 = list2.toString().replace("[", "").replace("]", "").trim();
                        // s2 removes the spaces that toString puts between items, while s1 only
                        // trims its ends.
                        String s2 = mylist.toString().replace("[", "").replace("]", "").replace(" ", "");
                        if (s2.equals(s1)) {
                            saveUserAnswer.setIsRight(1);
                            saveUserAnswer.setScore(questionBeans.get(i).getScore());//每题分值
                        } else {
                            saveUserAnswer.setIsRight(0);
                        }
                    } else {
                        saveUserAnswer.setIsRight(2);
                    }

                    saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());

                    saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                    saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                    // Concatenation turns a null ParentID into the text "null", which
                    // addChapterMark filters out.
                    saveUserAnswer.setParentID(questionBeans.get(i).getParentID() + "");
                    saveUserAnswers.add(saveUserAnswer);
                    questionBeans.get(i).setQuestionPosition(i);
                    questionBeans.get(i).setRightAnswer(questionBeans.get(i).getRightAnswer());
                    TestExamFragment testExamFragment = new TestExamFragment();
                    Bundle bundle = new Bundle();
                    // Each fragment receives its question, its answer state and the total question
                    // count.
                    bundle.putSerializable("list", questionBeans.get(i));
                    bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                    bundle.putInt("QuestionCount", questionBeans.size());
                    testExamFragment.setArguments(bundle);
                    list.add(testExamFragment);
                }
                // The adapter is built once, after all fragments exist.
                DynamicFragmentAdapter dfAdapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
                vp.setAdapter(dfAdapter);
            }
        }
        //回到断点进度
        if (processItemBeans != null && processItemBeans.size() > 0) {
            // Jumps to the page whose index equals the number of recorded answers; the listener
            // from viewPage treats this jump like a swipe.
            vp.setCurrentItem(processItemBeans.size());
        }
        //是否收藏
        if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0) {
            ivExamCollection.setVisibility(View.VISIBLE);
            ivExamCollectioned.setVisibility(View.GONE);
        } else {
            ivExamCollection.setVisibility(View.GONE);
            ivExamCollectioned.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends each question type not yet in stringList and keeps first-seen order: types X, Y, X
     * give [X, Y].
     */
    private void getTypeName() {//章节题目种类
        for (int i = 0; i < questionBeans.size(); i++) {
            if (stringList.size() == 0) {
                stringList.add(questionBeans.get(i).getQuestionItemType());
            } else {
                boolean isHas = false;
                for (int j = 0; j < stringList.size(); j++) {
                    if (questionBeans.get(i).getQuestionItemType().equals(stringList.get(j))) {
                        isHas = true;
                    }
                }
                if (!isHas) {
                    stringList.add(questionBeans.get(i).getQuestionItemType());
                }

            }
        }
    }

    private void viewPage() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page first scores and uploads the page being left.
                setQuestionCurr(position);
                Log.e("fdsfdsf", "调用");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //上传离开的那道题的作答记录，再切换到新位置
    private void setQuestionCurr(int position) {

        // The page being left is still viewPagerPosition here; the new position is stored only at
        // the end.
        String chooseList = "";
        List<String> stringList = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
        // A HashSet drops repeated selections, but its order is not the selection order, so the
        // joined text may list options in any order.
        Set<String> stringSet = new HashSet<>();
        stringSet.addAll(stringList);
        List<String> userAnswerSet = new ArrayList<>(stringSet);
        if (userAnswerSet.size() > 0) {
            for (int i = 0; i < userAnswerSet.size(); i++) {
                // Joins with commas and no spaces, so A and C become "A,C".
                if (chooseList.equals("")) {
                    chooseList = userAnswerSet.get(i);
                } else {
                    chooseList = chooseList + "," + userAnswerSet.get(i);
                }
            }
        } else {
            // No selection at all forces unanswered with a zero score, whatever isRight held
            // before.
            saveUserAnswers.get(viewPagerPosition).setIsRight(2);
            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
        }

        // The score follows isRight: 1 restores the question's full score, and any other value
        // zeroes it.
        if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {
            isRight = false;
            //答错
            saveUserAnswers.get(viewPagerPosition).setIsRight(0);
            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
        } else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
            //答对
            isRight = true;
            saveUserAnswers.get(viewPagerPosition).setIsRight(1);
            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
        } else {
            isRight = false;
            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
        }

        // Timer text is MM:SS, so 02:15 gives 2*60+15 = 135 seconds spent on the page being left.
        int timeInt = (Integer.parseInt(Timer.getText().toString().split(":")[0]))*60 + Integer.parseInt(Timer.getText().toString().split(":")[1]);
        // The two calls differ only in whether the chosen options or empty text is sent.
        if (chooseList != null && !chooseList.equals("")) {
            setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), ""+chooseList, isRight, timeInt,
                    0.0,
                    questionBeans.get(viewPagerPosition).getCatalogItemsID(),
                    0, null);
        }else {
            setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), "", isRight, timeInt,
                    0.0,
                    questionBeans.get(viewPagerPosition).getCatalogItemsID(),
                    0, null);
        }



        //是否收藏

        if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0){
            // vp already reports the new page, so the icons follow the page being entered, not
            // viewPagerPosition.
            ivExamCollection.setVisibility(View.VISIBLE);
            ivExamCollectioned.setVisibility(View.GONE);
        } else {
            ivExamCollection.setVisibility(View.GONE);
            ivExamCollectioned.setVisibility(View.VISIBLE);
        }



        // The stopwatch restarts for the page being entered.
        Timer.setBase(SystemClock.elapsedRealtime());
        Timer.start();

        // Stored last because every step above must still address the page being left.
        viewPagerPosition = position;
    }

    /**
     * Builds a PutChapterTestRecord and posts it as JSON. Nothing is sent when actualTime is 0 or
     * less, e.g. a page left while Timer still reads 00:00. isHand 1 marks the hand-in record,
     * which also carries per-type statistics.
     */
    private void setTestQuestionProgress(String questionid, String options, boolean isRight, int actualTime,
                                         double accuracy, String catalogItemsID, int isHand, List<AccuracyStatistics> accuracyStatistics) {
        PutChapterTestRecord putChapterTestRecord = new PutChapterTestRecord();
        putChapterTestRecord.setQuestionID(questionid);
        putChapterTestRecord.setOptions(options);
        putChapterTestRecord.setRight(isRight);
        putChapterTestRecord.setActualTime(actualTime);
        // Accuracy is truncated to an int, so 66.67 is sent as 66.
        putChapterTestRecord.setAccuracy((int) accuracy);
        putChapterTestRecord.setCatalogItemsID(catalogItemsID);
        putChapterTestRecord.setIsHand(isHand);
        putChapterTestRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);//产品id
        // Statistics are attached only when given, which here is the hand-in record.
        if (accuracyStatistics != null){
            putChapterTestRecord.setAccuracyStatistics(accuracyStatistics);
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        String json = new Gson().toJson(putChapterTestRecord);
        Log.e("chapterjiexi", json);
        if (actualTime > 0){
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ExamProtocol service = retrofit.create(ExamProtocol.class);
            MediaType type = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(type, json);
            service.addNewChapterTestRecord(paramsMap, ContractContentID, requestBody)
                    .enqueue(new Callback<SuccessResponseResult>() {
                        @Override
                        public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {

                            Log.e("chapterjiexi", "上传");
                        }

                        @Override
                        public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                            // A failed upload only shows a toast; the record is not retried.
                            ToastUtil.showShort(getApplicationContext(), "作答记录上传失败，请检查网络");
                        }
                    });
        }
    }


    @OnClick(R.id.ivExam_Answer_Card)
    void card() {
        // Opens the answer card in mode 0 over the shared type list and answers.
        new XPopup.Builder(ChapterTestExamActivity.this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TestAnswerCardPopup2(ChapterTestExamActivity.this, stringList, saveUserAnswers, 0)
                )
                .show();
    }

    @OnClick(R.id.tvBack)
    void back() {
        // A paper labelled '已交卷' closes at once; otherwise the exit confirmation (state 0) is
        // shown.
        if (tvText.getText().toString().trim().equals("已交卷")){
            finish();
            tvTimess.stop();
        }else {
            examHandPopup = new ExamHandPopup(getApplicationContext(),0,examName,saveUserAnswers,stringList);
            examHandPopup.showPopupWindow();
        }
    }

    @OnClick(R.id.layoutHand)
    void showHandPopup() {
        // The hand-in confirmation (state 2) appears only before the paper is handed in.
        if (!tvText.getText().toString().equals("已交卷")) {//没有交卷走这个
            examHandPopup = new ExamHandPopup(getApplicationContext(),2,examName,saveUserAnswers,stringList);
            examHandPopup.showPopupWindow();
        }
    }

    /**
     * Tapping the not-yet-favourited icon sends tag true for the page in viewPagerPosition;
     * setMark below sends false. The parent ids are copied into fields before the request.
     */
    @OnClick(R.id.ivExamCollection)
    void setMarked() {//标记
        CurrQuestionId = saveUserAnswers.get(viewPagerPosition).getQuestionId();
        ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
        ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
        ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
        ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
        addChapterMark(CurrQuestionId, questionBeans.get(viewPagerPosition).getCatalogItemsID(), ParentID, ParentID1, ParentID2, ParentID3,true);
    }

    @OnClick(R.id.ivExamCollectioned)
    void setMark() {
        CurrQuestionId = saveUserAnswers.get(viewPagerPosition).getQuestionId();
        ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
        ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
        ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
        ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
        addChapterMark(saveUserAnswers.get(viewPagerPosition).getQuestionId(), questionBeans.get(viewPagerPosition).getCatalogItemsID(), ParentID, ParentID1, ParentID2, ParentID3,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent examEvent) {//接收修改的题
        // Event 12 replaces the answer at the event's index, keeping saveUserAnswers in step with
        // edits made elsewhere; the index must lie within the list.
        if (examEvent.getEventId() == 12) {
                saveUserAnswers.set(examEvent.getIndex(), examEvent.getSaveUserAnswer());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent stringEvent) {//跳转页面
        // Event 10 carries the page index as text; the jump fires onPageSelected, so the page
        // being left is uploaded first.
        if (stringEvent.getId() == 10) {
            vp.setCurrentItem(Integer.parseInt(stringEvent.getStr()));
            Log.e("fdsfdsf", "接收");
        }
    }

    @OnClick(R.id.tvExamAnalysis)
    void examAnalysis() {
        // Posted sticky so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new StringEvent(22,""));
    }

    @OnClick(R.id.ivExamMore)
    void showPopup() {
        // The answer card opens in mode 1 for a handed-in paper and in mode 0 otherwise.
        if (isSubmit == 2){
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(new TestAnswerCardPopup2(this,stringList,saveUserAnswers,1))
                    .show();
        } else {
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .isViewMode(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(new TestAnswerCardPopup2(this,stringList,saveUserAnswers,0))
                    .show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JIEXI(StringEvent stringEvent) {//停止计时并切换底部布局
        // Event 19987 stops the countdown and switches to the review layout.
        if (stringEvent.getId() == 19987) {
            tvTimess.stop();
            layoutChapter.setVisibility(View.VISIBLE);
            layoutTest.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent stringEvent) {

    }

    @OnClick(R.id.ivCalculator)
    void exams() {
        // A calculator type of "理财计算器" opens CalculatorPopup in place; any other or missing type
        // starts Main3Activity.
        if (calculator != null && calculator.equals("理财计算器")){
            calculatorPopup = new CalculatorPopup(this);
            calculatorPopup.show();

        } else {
            startActivity(new Intent(ChapterTestExamActivity.this, Main3Activity.class));
        }
    }

    //生命周期
    @Override
    public void onStart() {
        super.onStart();
        // onCreate has already registered, and EventBus throws on a second register, so the check
        // is needed here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer instance has replaced the static handle.
        if (chapterTestExamActivity == this) {
            chapterTestExamActivity = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Confirmation popup whose examState picks the message and what confirming does: 0 exits,
     * while 1 and 2 hand in the paper. It holds the activity's own answer and type lists, not
     * copies.
     */
    class ExamHandPopup extends BasePopupWindow {
        @BindView(R.id.tvExamContent)
        public TextView tvExamContent;
        @BindView(R.id.tvContinue)
        public TextView tvContinue;
        @BindView(R.id.tvBegin)
        public TextView tvBegin;

        private int examState;
        private String ExamName;
        private List<SaveUserAnswer> saveUserAnswers;
        private List<String> stringList;
        private Context context;

        public ExamHandPopup(Context context, int examState, String ExamName
                , List<SaveUserAnswer> saveUserAnswers, List<String> stringList) {
            super(context);
            setContentView(R.layout.exam_continue_popup);
            this.context = context;
            this.ExamName = ExamName;
            this.saveUserAnswers = saveUserAnswers;
            this.examState = examState;
            this.stringList = stringList;
            // Binding runs after setContentView so the views exist, and initView comes after
            // binding because it writes tvExamContent.
            ButterKnife.bind(this, getContentView());
            initView(examState);
            tvContinue.setText("取消");
            tvBegin.setText("确定");
        }

        private void initView(int state) {
            switch (state) {
                case 0:
                    tvExamContent.setText("是否退出做题？");
                    break;
                case 1:

                    tvExamContent.setText("您还有试题尚未完成，是否交卷？");
                    break;
                case 2:
                    tvExamContent.setText("确认交卷？");
                    break;
            }
        }

        @OnClick(R.id.tvContinue)
        void close() {
            dismiss();
        }

        @OnClick(R.id.tvBegin)
        void ok() {

            switch (examState) {
                case 0:
                    dismiss();
                    finish();
                    break;
                case 1:
                case 2:
                    dismiss();
                    // Called with the current position, so it uploads the current page's answer
                    // and restarts Timer without moving viewPagerPosition.
                    setQuestionCurr(viewPagerPosition);//交卷前上传当前这道题的作答和得分
                    // Accuracy and per-type statistics are rebuilt only after the last answer has
                    // been scored.
                    InitViewData();

                    // Final record with isHand 1; actualTime 5 passes the upload check in
                    // setTestQuestionProgress.
                    setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), "", isRight, 5,
                            accuracy,
                            questionBeans.get(viewPagerPosition).getCatalogItemsID(),
                            1, accuracyStatistics);

                    Intent intent = new Intent(context, ChapterTestReportActivity.class);
                    intent.putExtra("ExamName", ExamName);
                    // The cast holds because the list passed in is the activity's ArrayList.
                    intent.putStringArrayListExtra("questionType", (ArrayList<String>) stringList);
                    intent.putExtra("isClearProcess",isClearProcess);
                    intent.putExtra("BasicProductContentItemID",BasicProductContentItemID);
                    intent.putExtra("BasicProductContentCategoryItemID",BasicProductContentCategoryItemID);
                    intent.putExtra("ContractContentID",ContractContentID);
                    // The processID from the intent is sent when present, otherwise CurProcessID.
                    if (processID != null){
                        intent.putExtra("processID",processID);
                    } else {
                        intent.putExtra("processID",CurProcessID);
                    }

                    intent.putExtra("ExamId",ExamId);
                    intent.putParcelableArrayListExtra("saveUserAnswers", (ArrayList<? extends Parcelable>) saveUserAnswers);
                    // Request code 1; onActivityResult reacts to any result.
                    startActivityForResult(intent, 1);
                    break;

            }
        }

        @Override
        public void onDismiss() {
            super.onDismiss();

        }
    }

    /**
     * Five-minute notice; confirming records 300 seconds for the current page and resumes the
     * paper countdown from its frozen display.
     */
    class QuestionTimePopup extends BasePopupWindow {
        public QuestionTimePopup(Context context) {
            super(context);
            setContentView(R.layout.question_time_popup);
            ButterKnife.bind(this, getContentView());
        }

        @OnClick(R.id.tvOk)
        void ok() {
            int hheye = Integer.parseInt(Timer.getText().toString().split(":")[0]);
            int mheye = Integer.parseInt(Timer.getText().toString().split(":")[1]);

            int mbb = 0;
            int sbb = 0;
            // After the sign is stripped, tvTimess shows H:MM:SS (7 chars) or MM:SS (5 chars):
            // 1:02:03 gives 3723 seconds and 12:34 gives 754. Any other length leaves 0.
            if (tvTimess.getText().toString().length() == 7){
                 mbb = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                 sbb = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                int msbb = Integer.parseInt(tvTimess.getText().toString().split(":")[2]);

                mbb = mbb *3600 + sbb*60 + msbb;

            } else if (tvTimess.getText().toString().length() == 5){
                 mbb = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                int sb = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                mbb = mbb *60 + sb;
            }

            // 300 seconds is the five-minute limit that raised this popup.
            setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), "", isRight, 300,
                    0.0,
                    questionBeans.get(viewPagerPosition).getCatalogItemsID(),
                    0, null);

            dismiss();
            // Setting the base from the frozen display resumes the countdown where it stopped, so
            // the time the popup was open is not counted.
            tvTimess.setBase(SystemClock.elapsedRealtime() + mbb*1000);
            tvTimess.setFormat("%s");
            tvTimess.start();

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the report sets isClick to false, whatever the request or result code.
        isClick = false;
    }


    /**
     * Groups saveUserAnswers by question type into testReportResults, counting right, wrong and
     * unanswered answers, then builds accuracyStatistics from those groups. Both lists are cleared
     * first, so repeat calls do not add up.
     */
    private void InitViewData() {//整理数据
        Log.e("InitViewData", new Gson().toJson(saveUserAnswers));
        testReportResults.clear();
        accuracyStatistics.clear();
        int xzNums = saveUserAnswers.size();
        int sum = 0;
        for (int i = 0; i < saveUserAnswers.size(); i++) {

            boolean isHas = false;
            for (int k = 0; k < testReportResults.size(); k++) {
                // A type already in testReportResults gets the matching count raised by one.
                if (saveUserAnswers.get(i).getQuestionType().equals(testReportResults.get(k).getQuestionType())) {
                    //有
                    if (saveUserAnswers.get(i).getIsRight() == 0) {
                        //错误记录
                        testReportResults.get(k).setErrorCount(testReportResults.get(k).getErrorCount() + 1);
                    } else if (saveUserAnswers.get(i).getIsRight() == 1) {
                        sum++;
                        //正确记录
                        testReportResults.get(k).setRightCount(testReportResults.get(k).getRightCount() + 1);
                        testReportResults.get(k).setStatistics(testReportResults.get(k).getRightCount() + 1);
                    } else if (saveUserAnswers.get(i).getIsRight() == 2) {
                        //未答记录
                        testReportResults.get(k).setNullCount(testReportResults.get(k).getNullCount() + 1);
                    }
                    isHas = true;
                }
            }

            // A type seen for the first time gets a new entry, with 1 in the bucket of this
            // answer.
            if (!isHas) {
                //没有
                //把自己添加进去，根据各种情况修改其中数据

                TestReportResult testReportResult = new TestReportResult();
                testReportResult.setQuestionType(saveUserAnswers.get(i).getQuestionType());
                if (saveUserAnswers.get(i).getIsRight() == 0) {
                    //错误记录
                    testReportResult.setErrorCount(1);
                } else if (saveUserAnswers.get(i).getIsRight() == 1) {
                    sum++;
                    //正确记录
                    testReportResult.setRightCount(1);
                } else if (saveUserAnswers.get(i).getIsRight() == 2) {
                    //未答记录
                    testReportResult.setNullCount(1);
                }
                testReportResults.add(testReportResult);
            }

        }

        // sum counts right answers over all types: 7 right out of 10 gives 70.0. It needs at least
        // one answer to divide by.
        accuracy = ((double) sum / xzNums) * 100;


        for (int i = 0; i < testReportResults.size(); i++) {
            AccuracyStatistics accuracyStatistics1 = new AccuracyStatistics();
            // For a type with 3 right, 1 wrong and 2 unanswered, doNum is 4, errorNum is 1, total
            // is 6, and the accuracy field holds the right count as text, "3".
            double sum1 = testReportResults.get(i).getRightCount() + testReportResults.get(i).getErrorCount() + testReportResults.get(i).getNullCount();
            accuracyStatistics1.setKey(testReportResults.get(i).getQuestionType());
            accuracyStatistics1.setAccuracy(testReportResults.get(i).getRightCount() + "");
            accuracyStatistics1.setDoNum(testReportResults.get(i).getRightCount() + testReportResults.get(i).getErrorCount());
            accuracyStatistics1.setErrorNum(testReportResults.get(i).getErrorCount());
            accuracyStatistics1.setTotalNumber((int) sum1);
            accuracyStatistics.add(accuracyStatistics1);
        }

    }

    /**
     * Posts a favourite flag (isyes) for one question with its catalog item and any parent ids. On
     * code 0 it updates isTag and, if that page is still shown, the icons.
     */
    private void addChapterMark(String strId,String catalogItemsID,String ParentID,String ParentID1,String ParentID2,String ParentID3,boolean isyes) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol service = retrofit.create(ExamProtocol.class);
        PutChapterMark putChapterMark = new PutChapterMark();
        putChapterMark.setQuestionID(strId);

        // "null" comes from a null concatenated in initDataList; ids equal to it, or empty ones,
        // are left unset.
        if (!ParentID.equals("null") && !ParentID.equals("")){
            putChapterMark.setParentID(ParentID);
        }

        if (!ParentID1.equals("null") && !ParentID1.equals("")){
            putChapterMark.setParentID1(ParentID1);
        }
        if (!ParentID2.equals("null") && !ParentID2.equals("")){
            putChapterMark.setParentID2(ParentID2);
        }
        if (!ParentID3.equals("null") && !ParentID3.equals("")){
            putChapterMark.setParentID3(ParentID3);
        }
        putChapterMark.setCatalogItemsID(catalogItemsID);
        putChapterMark.setTag(isyes);
        String json = new Gson().toJson(putChapterMark);
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(type, json);
        // Captured now so the reply updates the page that was tapped, even if the user swipes away
        // before it arrives.
        final int markPosition = viewPagerPosition;
        service.addChapterTestTag(paramsMap, ContractContentID, requestBody)
                .enqueue(new Callback<SuccessResponseResult>() {
                    @Override
                    public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                        if (response.body() != null) {
                            SuccessResponseResult successResponseResult = response.body();
                            if (successResponseResult.getCode() == 0) {
                                if (isyes){//为true 收藏
                                    // Icons change only while the marked page is still on screen;
                                    // isTag is updated either way.
                                    if (markPosition == vp.getCurrentItem()) {
                                        ivExamCollectioned.setVisibility(View.VISIBLE);
                                        ivExamCollection.setVisibility(View.GONE);
                                    }
                                    saveUserAnswers.get(markPosition).setIsTag(1);
                                }else {
                                    if (markPosition == vp.getCurrentItem()) {
                                        ivExamCollectioned.setVisibility(View.GONE);
                                        ivExamCollection.setVisibility(View.VISIBLE);
                                    }
                                    saveUserAnswers.get(markPosition).setIsTag(0);
                                }

                            } else {
                                // A non-zero code shows the server's message and leaves isTag
                                // unchanged.
                                ToastUtil.showShort(getApplicationContext(),successResponseResult.getMsg());

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

                    }
                });

    }


}
