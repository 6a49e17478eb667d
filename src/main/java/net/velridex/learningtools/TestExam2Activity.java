/*
 * Runs a paged quiz screen. onCreate reads the exam parameters from the launching Intent and, for
 * the free-test type, fetches the questions over Retrofit. initDataList then turns each question
 * into a TestExamFragment2 page plus a SaveUserAnswer record. That saveUserAnswers list is the
 * shared state: ExamEvent id 12 replaces entries in it, page changes score the page being left and
 * post it, and the answer card and submit popup read it. Submitting through ExamHandPopup posts a
 * final record and passes the answers on to TestPaperReport2Activity.
 */
package net.velridex.learningtools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import net.velridex.learningtools.exam.TestPaperReport2Activity;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.fragment.TestExamFragment2;
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.popup.GeneralPopup;
import net.velridex.learningtools.exam.popup.TestAnswerCardPopup2;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.PutTestQuestionRecord;
import net.velridex.learningtools.exam.vo.PutTestQuestionTag;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult;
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

public class TestExam2Activity extends BaseActivity {
    @BindView(R.id.vp)
    public ViewPager vp ;
    @BindView(R.id.tvExamName)
    public TextView tvExamName;
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;
    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;
    /**
     * Its text is parsed in onPageSelected as the remaining time, so only an H:MM:SS or MM:SS
     * display yields a non-zero value there.
     */
    @BindView(R.id.tvTimess)
    Chronometer tvTimess;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    /**
     * Restarted from zero on every page change, so its MM:SS text measures the time spent on the
     * page being left.
     */
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    @BindView(R.id.ivExamMore)
    ImageView ivExamMore;
    @BindView(R.id.vf)
    public AdapterViewFlipper vf;
    /**
     * Shares its index order with saveUserAnswers, list and the ViewPager pages; every index
     * lookup in this class relies on that one-to-one order.
     */
    private List<TrueTopicQuestionResult.DataBean.QuestionBean> questionBeans;
    private List<Fragment> list = new ArrayList<>();
    private List<TrueTopicQuestionResult.DataBean.TagBean> tagBeans = new ArrayList<>();
    /**
     * Distinct question types in first-seen order, filled by getTypeName and passed to the answer
     * card, the submit popup and the report screen.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * One record per question, built in initDataList and replaced through testRecord; it holds the
     * answer, isRight, isTag and score values that the answer card, the submit popup and the
     * report screen receive.
     */
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();
    private List<TrueTopicQuestionResult.DataBean.QuestionTheme> questionThemes;
    private List<TrueTopicQuestionResult.DataBean.PaperProcessItemBean> processItemBeans;
    private String ExamId;
    private String processID;
    private String examName;
    private String ExamType;
    private String BasicProductContentItemID;
    private String BasicProductContentCategoryItemID;
    private String ParentID;
    private String ContractContentID;
    private ExamHandPopup examHandPopup;
    private TrueTopicQuestionResult.DataBean.ProcessBean processBeans;
    /**
     * Fallback process id, used in place of processID when the Intent supplied none.
     */
    private String CurProcessID;
    private Loading_View loading_view;

    private Boolean isClearProcess;

    private String calculator;
    /**
     * Selects the scoring scheme in calculationSore; null means plain right-or-wrong scoring.
     */
    private String courseCalcTypeName;

    private int examTime;

    private TrueTopicQuestionResult.DataBean.SettingBean settingBean;

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points at that instance.
     */
    public static TestExam2Activity testExam2Activity;
    private String TestPaperID;
    private String NewSimulationTestExamId;


    String chapterTestCatalogItemsID = "";
    /**
     * Index of the page being left when onPageSelected runs. It is updated at the end of that
     * callback, and the scoring, tagging and submit code all read it.
     */
    private int viewPagerPosition = 0;
    private String testProcessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_exam2);
        testExam2Activity = this;
        loading_view = new Loading_View(this);
        // onStart checks isRegistered before registering again, because EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this);
        ExamId = getIntent().getStringExtra("ExamId");
        examName = getIntent().getStringExtra("ExamName");
        isClearProcess = getIntent().getBooleanExtra("isClearProcess", false);


        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        processID = getIntent().getStringExtra("processID");
        ExamType = getIntent().getStringExtra("ExamType");
        TestPaperID = getIntent().getStringExtra("TestPaperID");
        NewSimulationTestExamId = getIntent().getStringExtra("NewSimulationTestExamId");

        tvExamName.setText(examName);
            // The timer row replaces the exam name in the header; the free-test branch below hides
            // the timer row again.
            layoutTime.setVisibility(View.VISIBLE);
            tvExamName.setVisibility(View.GONE);

            tvTimess.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    // Drops the first character of the chronometer text, and stops the chronometer
                    // once elapsed real time has reached its base.
                    tvTimess.setText(chronometer.getText().toString().substring(1));
                    if (SystemClock.elapsedRealtime() - chronometer.getBase() >= 0) {
                        tvTimess.stop();
                    }
                }
            });

        // Only the free-test type loads questions here; for any other ExamType this method fetches
        // nothing.
        switch (ExamType) {
            case "免费测试":
                loading_view.show();
                String CatalogItemsID = getIntent().getStringExtra("CatalogItemsID");
                String ProductItemId = getIntent().getStringExtra("ProductItemId");
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.GONE);
                layoutTime.setVisibility(View.GONE);
                ivExamMore.setVisibility(View.GONE);

                getFreeQuestion(CatalogItemsID,ProductItemId);
                break;
        }

        // The page listener is attached at once while the questions arrive asynchronously; it
        // fires only after the adapter is set and the page changes.
        viewPage();

    }
    /**
     * Requests the free question set for one catalog item and product item, with the stored
     * session key as the SessionKey query parameter. A body with questions builds the pages and
     * the type list and hides the per-question Timer. An empty question list closes the screen. A
     * missing data or question block shows the server message. A null body or a network failure
     * shows a fixed error toast. The loading view is dismissed in every path.
     */
    private void getFreeQuestion(String CatalogItemsID,String ProductItemId) {
        HashMap<String, String> queryParam = new HashMap<>();

        queryParam.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        // A new Retrofit client is built for each request.
        final Call<TrueTopicQuestionResult> freeQuestion = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ExamProtocol.class)
                .getFreeQuestion(queryParam,CatalogItemsID,ProductItemId);
        Log.e("fsdfsdee",CatalogItemsID+"/"+ProductItemId);
        freeQuestion.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                // Retrofit gives a null body for a non-2xx response, so HTTP errors fall to the
                // generic failure toast.
                if (response.body() != null) {
                    TrueTopicQuestionResult questionResult = response.body();
                    loading_view.dismiss();
                    if (questionResult.getData() != null) {
                        if (questionResult.getData().getQuestion() != null) {
                            questionBeans = questionResult.getData().getQuestion();
                            if (questionBeans.size() > 0) {
                                initDataList();
                                getTypeName();
                                Timer.setVisibility(View.GONE);
                            } else {
                                finish();
                            }
                        } else {
                            ToastUtil.showShort(getApplicationContext(), questionResult.getMsg());
                        }

                    } else {

                        ToastUtil.showShort(getApplicationContext(), questionResult.getMsg());
                    }

                } else {
                    loading_view.dismiss();
                    ToastUtil.showShort(getApplicationContext(), "加载失败");
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(), "网络连接失败，请稍后重试");
            }
        });
    }
    /**
     * For each question index i, builds a SaveUserAnswer with id i, the question type, question id
     * and parent id. It marks the record tagged if the question appears in tagBeans and rebuilds
     * the user's answer from saved process items. It then grades that answer and creates a
     * TestExamFragment2 carrying the question, its record and the total question count. Afterwards
     * it installs the adapter, jumps past the saved answers and sets the collect icon for the
     * current page.
     */
    private void initDataList() {
     //答题卡数据初始化
        if (questionBeans != null && questionBeans.size() > 0) {
            for (int i = 0; i < questionBeans.size(); i++) {
                String savedOptions = "";
                //获取正确答案的List
                List<String> rightAnswerList = new ArrayList<>(Arrays.asList(questionBeans.get(i).getAnswersIds().split(",")));
                //判断是否为材料题
                if (questionThemes != null && questionThemes.size() > 0) {
                    for (int j = 0; j < questionThemes.size(); j++) {
                        // A question whose ParentID matches a theme's question id receives that
                        // theme's topic as its shared stem.
                        if (questionBeans.get(i).getParentID() != null && questionBeans.get(i).getParentID().equals(questionThemes.get(j).getQuestionid())) {
                            questionBeans.get(i).setBigQuestion(questionThemes.get(j).getTopic());
                        }
                    }
                }
                //赋值声明 SaveUserAnswer类，new一个list
                SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                saveUserAnswer.setId(i);
                List<String> userAnswer = new ArrayList<>();
                //userAnswer    继续作答赋值 已经答了题（存入）
                if (processItemBeans != null && processItemBeans.size() > 0) {
                    for (int j = 0; j < processItemBeans.size(); j++) {
                        // If several saved records match the same question, each options string is
                        // added to userAnswer, and savedOptions keeps the last one.
                        if (questionBeans.get(i).getQuestionid().equals(processItemBeans.get(j).getQuestionid())) {
                            userAnswer.add(processItemBeans.get(j).getOptions());
                            savedOptions = processItemBeans.get(j).getOptions();
                        }
                    }
                }
                //存储收藏的id
                if (tagBeans != null && tagBeans.size() > 0) {
                    for (int j = 0; j < tagBeans.size(); j++) {
                        if (questionBeans.get(i).getQuestionid().equals(tagBeans.get(j).getQuestionid())) {
                            saveUserAnswer.setIsTag(1);
                        }
                    }
                }
                //当前答案
                if (savedOptions != null && !savedOptions.equals("")) {
                    List<String> userList = new ArrayList<>(Arrays.asList(savedOptions.split(",")));
                    saveUserAnswer.setUserAnswer(userList);
                }
                //正确答案
                List<String> trueAnswer = new ArrayList<>();
                // Maps the correct answer ids to option signs in option order, so trueAnswer uses
                // the same signs the user picks.
                if (questionBeans.get(i).getOption() != null) {
                    for (int j = 0; j < questionBeans.get(i).getOption().size(); j++) {
                        for (int a = 0; a < rightAnswerList.size(); a++) {
                            if (questionBeans.get(i).getOption().get(j).getQuestionAnswerID().equals(rightAnswerList.get(a))) {

                                trueAnswer.add(questionBeans.get(i).getOption().get(j).getSign());
                            }
                        }
                    }
                }

                // Compares answers as text. userAnswer ["A,C"] prints as "[A,C]" and becomes
                // "A,C". trueAnswer [A, C] prints as "[A, C]" and, with brackets and spaces
                // removed, is also "A,C". The question is therefore right (1) and gets its full
                // score. Any other string gives 0, and no saved answer gives 2, the unanswered
                // state.
                if (userAnswer.size() > 0) {
                    String sp = userAnswer.toString().replace("[", "").replace("]", "").trim();
                    String splits = trueAnswer.toString().replace("[", "").replace("]", "").replace(" ", "");
                    if (splits.equals(sp)) {
                        saveUserAnswer.setIsRight(1);
                        saveUserAnswer.setScore(questionBeans.get(i).getScore());
                    } else {
                        saveUserAnswer.setIsRight(0);
                    }
                } else {
                    saveUserAnswer.setIsRight(2);
                }
                saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                saveUserAnswer.setParentID(questionBeans.get(i).getParentID() + "");
                saveUserAnswers.add(saveUserAnswer);

                questionBeans.get(i).setQuestionPosition(i);
                questionBeans.get(i).setRightAnswer(questionBeans.get(i).getRightAnswer());
                TestExamFragment2 testExamFragment = new TestExamFragment2();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", questionBeans.get(i));
                // testRecord is where replacement records for this index arrive, keyed by the same
                // position.
                bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                bundle.putInt("QuestionCount", questionBeans.size());
                testExamFragment.setArguments(bundle);
                list.add(testExamFragment);
            }

            // The adapter is set only when questions exist. The tag check below indexes
            // saveUserAnswers at the current page, so at least one record is needed;
            // getFreeQuestion calls this method only with a non-empty list.
            DynamicFragmentAdapter dynamicFragment = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            vp.setAdapter(dynamicFragment);
        }
        //考玖继续作答
        if (processItemBeans!=null&&processItemBeans.size()>0) {
            // Resumes after the saved answers: with three saved records the pager opens at index
            // 3, the first question after them.
            vp.setCurrentItem(processItemBeans.size());
        }

        //收藏按钮处理
        if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0) {
            ivExamCollection.setVisibility(View.VISIBLE);
            ivExamCollectioned.setVisibility(View.GONE);
        } else {
            ivExamCollection.setVisibility(View.GONE);
            ivExamCollectioned.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Collects distinct question types in first-seen order; types [单选题, 多选题, 单选题] give [单选题, 多选题].
     * Each question costs a linear scan of stringList.
     */
    private void getTypeName() {
        for (int i = 0; i < questionBeans.size(); i++) {
            boolean b = false;
            if (stringList.size() == 0) {
                stringList.add(questionBeans.get(i).getQuestionItemType());
            } else{
                for (int j = 0; j < stringList.size(); j++) {
                    if (questionBeans.get(i).getQuestionItemType().equals(stringList.get(j))) {
                        b = true;
                    }
                }
                if (!b){
                    stringList.add(questionBeans.get(i).getQuestionItemType());
                }
            }
        }
    }
    /**
     * Attaches the listener that, on each page change, scores the page being left, posts its
     * progress for the exam-paper type, refreshes the collect icon for the new page and restarts
     * the per-page Timer.
     */
    private void viewPage() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // Reads the record of the page being left, because viewPagerPosition has not yet
                // been moved to position.
                List<String> userAnswer = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
                // Removes duplicate choices with a HashSet and joins the rest with commas; the
                // joined order follows the set's iteration, not the order the choices were made.
                Set set = new HashSet<>();
                set.addAll(userAnswer);
                List<String> distinctUserAnswers = new ArrayList<>(set);
                String s = "";
                for (int i = 0; i < distinctUserAnswers.size(); i++) {
                    if (s.equals("")) {
                        s = distinctUserAnswers.get(i);
                    } else {
                        s = s + "," + distinctUserAnswers.get(i);
                    }
                }
                boolean isRight = false;
                // Only isRight 1 reports true; 0 and the unanswered 2 both report false. The score
                // set here is then rewritten by calculationSore according to the scheme.
                if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {
                } else {
                    if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                        isRight = true;
                        saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                    }
                }

                calculationSore(saveUserAnswers.get(viewPagerPosition), s, questionBeans.get(viewPagerPosition).getRightAnswer(), saveUserAnswers.get(viewPagerPosition).getQuestionType());

                // Converts the per-page Timer's MM:SS text to seconds, so "02:15" becomes 135.
                int examsTime = (Integer.parseInt(Timer.getText().toString().split(":")[0])) * 60 + (Integer.parseInt(Timer.getText().toString().split(":")[1]));
                int remaintime ;
                // Uses text length to tell the formats apart: "1:02:03" (7 characters) becomes
                // 3723 seconds and "12:30" (5 characters) becomes 750. Any other length counts as
                // 0.
                if (tvTimess.getText().toString().length()==7){
                    remaintime = (Integer.parseInt(tvTimess.getText().toString().split(":")[0]))*60*60 + (Integer.parseInt(tvTimess.getText().toString().split(":")[1]))*60+(Integer.parseInt(tvTimess.getText().toString().split(":")[2]));
                }else if(tvTimess.getText().toString().length()==5){
                    remaintime = (Integer.parseInt(tvTimess.getText().toString().split(":")[0]))*60 + (Integer.parseInt(tvTimess.getText().toString().split(":")[1]));
                }else {
                    remaintime =0;
                }
                // Only the exam-paper type posts progress on a page change; isHand 0 marks the
                // record as not final.
                switch (ExamType) {
                    case "考卷类型":
                        setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), isRight, s, saveUserAnswers.get(viewPagerPosition).getScore(), examsTime, remaintime,0);
                        break;
                }
                if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0) {
                    ivExamCollection.setVisibility(View.VISIBLE);
                    ivExamCollectioned.setVisibility(View.GONE);
                } else {
                    ivExamCollection.setVisibility(View.GONE);
                    ivExamCollectioned.setVisibility(View.VISIBLE);
                }

                // Restarts the Timer for the new page, and moves viewPagerPosition last so that
                // every step above applied to the page being left.
                Timer.setBase(SystemClock.elapsedRealtime());
                Timer.start();
                viewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Reads isRight from the passed record but always writes the score to saveUserAnswers at
     * viewPagerPosition; both callers pass that same entry. courseCalcTypeName picks the scheme.
     * Null or an unlisted name uses plain scoring: isRight 1 earns the question's full score, and
     * any other value earns 0.
     */
    private void calculationSore(SaveUserAnswer saveUserAnswer,String s,String rightAnswer,String questionType ){
        if (courseCalcTypeName!=null){
            switch (courseCalcTypeName){
                case "正常":
                    if (saveUserAnswer.getIsRight() == 0) {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    } else {
                        if (saveUserAnswer.getIsRight() == 1) {
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                        }
                    }
                    break;
                // These three schemes share one rule. Multiple-choice, case-analysis and
                // indefinite-choice questions earn full score for an exact match, 0.5 per chosen
                // option when every choice is correct, and 0 when unanswered. Single-choice and
                // judgement questions use plain scoring, and any other type keeps its current
                // score. Example: right "A,B,C" with choice "A,C" scores 2 × 0.5 = 1.0.
                case "经济师/建筑/消防多选题算法":
                    if (!questionType.equals("多选题")&&!questionType.equals("案例分析题")&&!questionType.equals("不定项选择题")){
                        if (questionType.equals("单选题")||questionType.equals("判断题")){
                            if (saveUserAnswer.getIsRight() == 0) {
                                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                            } else {
                                if (saveUserAnswer.getIsRight() == 1) {
                                    saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                                } else {
                                    saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                                }
                            }
                        }
                    }else {
                        if (s.equals(rightAnswer)) {
                            //正确
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else {
                            if (!s.equals("")) {
                                //错误
                                int size = strIsCollect(rightAnswer,s);
                                //对象赋值
                                saveUserAnswers.get(viewPagerPosition).setScore(size * 0.5);
                            }else {
                                //未作答
                                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                            }
                        }
                    }
                    break;
                case "会计初级判断题算法":
                    if (!questionType.equals("多选题")&&!questionType.equals("案例分析题")&&!questionType.equals("不定项选择题")){
                        if (questionType.equals("单选题")||questionType.equals("判断题")){
                            if (saveUserAnswer.getIsRight() == 0) {
                                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                            } else {
                                if (saveUserAnswer.getIsRight() == 1) {
                                    saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                                } else {
                                    saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                                }
                            }
                        }
                    }else {
                        if (s.equals(rightAnswer)) {
                            //正确
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else {
                            if (!s.equals("")) {
                                //错误
                                int size = strIsCollect(rightAnswer,s);
                                //对象赋值
                                saveUserAnswers.get(viewPagerPosition).setScore(size * 0.5);
                            }else {
                                //未作答
                                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                            }
                        }
                    }
                    break;
                case "会计中级算法":
                    if (!questionType.equals("多选题")&&!questionType.equals("案例分析题")&&!questionType.equals("不定项选择题")){
                        if (questionType.equals("单选题")||questionType.equals("判断题")){
                            if (saveUserAnswer.getIsRight() == 0) {
                                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                            } else {
                                if (saveUserAnswer.getIsRight() == 1) {
                                    saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                                } else {
                                    saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                                }
                            }
                        }
                    }else {
                        if (s.equals(rightAnswer)) {
                            //正确
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else {
                            if (!s.equals("")) {
                                //错误
                                int size = strIsCollect(rightAnswer,s);
                                //对象赋值
                                saveUserAnswers.get(viewPagerPosition).setScore(size * 0.5);
                            }else {
                                //未作答
                                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                            }
                        }
                    }
                    break;
                // Only multiple-choice questions earn partial credit here. Single-choice and
                // judgement questions use plain scoring, and every other type, case analysis
                // included, keeps its current score.
                case "注册会计师算法":
                    if (questionType.equals("多选题")){
                        if (s.equals(rightAnswer)) {
                            //正确
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else {
                            if (!s.equals("")) {
                                //错误
                                int size = strIsCollect(rightAnswer,s);
                                //对象赋值
                                saveUserAnswers.get(viewPagerPosition).setScore(size * 0.5);
                            }else {
                                //未作答
                                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                            }
                        }
                    }else if(questionType.equals("单选题")||questionType.equals("判断题")){
                        if (saveUserAnswer.getIsRight() == 0) {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                        } else {
                            if (saveUserAnswer.getIsRight() == 1) {
                                saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                            } else {
                                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                            }
                        }
                    }

                    break;
                default:
                    if (saveUserAnswer.getIsRight() == 0) {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    } else {
                        if (saveUserAnswer.getIsRight() == 1) {
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                        }
                    }
                    break;
            }
        }else {
            if (saveUserAnswer.getIsRight() == 0) {
                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
            } else {
                if (saveUserAnswer.getIsRight() == 1) {
                    saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                } else {
                    saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                }
            }
        }
    }
    /**
     * Tests each chosen option with String.contains against the whole answer string. With "A,B,C"
     * the choice "A,C" returns 2 and "A,D" returns 0. Callers pass only a non-empty choice string.
     */
    private int strIsCollect(String rightAnswer,String strChar){
        //所选项全部在正确答案中时返回所选项数量，否则返回0
        List<String> strings = new ArrayList<>(Arrays.asList(strChar.split(",")));
        boolean isRight = true;
            for (int j = 0; j < strings.size(); j++) {
                if (!rightAnswer.contains(strings.get(j))){
                    isRight =false;
                }
            }
            if (isRight){
                return strings.size();
            }else {
                return 0;
            }

    }
    /**
     * Builds a PutTestQuestionRecord and posts it as JSON with the session key and
     * ContractContentID. The response code is read but not acted on, and failures are ignored, so
     * posting never holds up or changes the screen.
     */
    private void setQuestionProgress(String QuestionID, boolean isRight, String answerArray, double score, int examsTime,int remaintime ,int isHand) {
        PutTestQuestionRecord putTestRecord = new PutTestQuestionRecord();

        // Prefers the processID from the Intent and falls back to CurProcessID.
        if (processID != null) {
            putTestRecord.setProcessID(processID);
        } else {
            putTestRecord.setProcessID(CurProcessID);
        }
        putTestRecord.setQuestionID(QuestionID);
        putTestRecord.setOptions(answerArray);
        putTestRecord.setRight(isRight);
        putTestRecord.setExamID(ExamId);
        putTestRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        // Caps the reported time on the question at 300 seconds, so 410 is sent as 300.
        if (examsTime >= 5 * 60) {
            putTestRecord.setActualTime(300);
        } else {
            putTestRecord.setActualTime(examsTime);
        }
        putTestRecord.setSurplusTime(remaintime);
        putTestRecord.setScore(score);
        putTestRecord.setIsHand(isHand);
        HashMap<String, String> queryParam = new HashMap<>();

        queryParam.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        String json = new Gson().toJson(putTestRecord);
        Log.e("postjSessionKey", json);
        final Call<SuccessResponseResult> call = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ExamProtocol.class)
                .addTestQuestionRecord(queryParam, ContractContentID, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult responseResult = response.body();
                    responseResult.getCode();
                }

            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }
    /**
     * The request's tag flag comes from the current isTag at viewPagerPosition, where 0 means add.
     * The isTag argument only decides which icon and flag to apply once the server answers.
     */
    private void addSaveTag(String BasicProductContentCategoryItemID, String ExamID, String QuestionID, String ParentID,boolean isTag) {
        PutTestQuestionTag putTestQuestionTag = new PutTestQuestionTag();
        if (saveUserAnswers.get(viewPagerPosition).getIsTag() == 0) {
            putTestQuestionTag.setTag(true);
        } else {
            putTestQuestionTag.setTag(false);
        }
        putTestQuestionTag.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        putTestQuestionTag.setExamID(ExamID);
        putTestQuestionTag.setQuestionID(QuestionID);
        HashMap<String, String> queryParam = new HashMap<>();

        queryParam.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        String str = new Gson().toJson(putTestQuestionTag);
        final Call<SuccessResponseResult> call = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ExamProtocol.class)
                .addTestTag(queryParam, ContractContentID, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str));
        Log.e("fdsfdtttt",str+"///"+ContractContentID);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult str = response.body();
                    // Code 0 counts as success. Other codes and failures leave the icon and the
                    // flag unchanged.
                    if (str.getCode() == 0) {
                        if (isTag) {
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(1);

                        } else {
                            ivExamCollectioned.setVisibility(View.GONE);
                            ivExamCollection.setVisibility(View.VISIBLE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(0);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });

    }
    /**
     * Opens the answer card over the shared type list and answer records; the popup is destroyed
     * when it is dismissed.
     */
    @OnClick(R.id.ivExamCard)
    void card() {
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TestAnswerCardPopup2(this,stringList,saveUserAnswers,0))
                .show();


    }


    @OnClick(R.id.ivExamBack)
    void back() {
        // This label text decides whether the exam counts as submitted: if so, back simply closes
        // the screen.
        if (tvText.getText().toString().trim().equals("已交卷")) {
                finish();
                tvTimess.stop();
        } else {
            switch (ExamType) {
                case "考卷类型":
                     // State 0 is the exit confirmation. The free-test type exits without asking.
                     examHandPopup = new ExamHandPopup(getApplicationContext(), 0, examName, saveUserAnswers, stringList);
                    examHandPopup.showPopupWindow();

                    break;
                case "免费测试":
                    finish();

                    break;
            }

        }
    }
    @OnClick(R.id.ivExamCollection)
    void save() {

        // Only the exam-paper type sends tag requests. The question id is taken from questionBeans
        // here and from saveUserAnswers in delCollectioned; both lists share index order, so both
        // name the same question.
        switch (ExamType) {
            case "考卷类型":
                ParentID = saveUserAnswers.get(vp.getCurrentItem()).getParentID() + "";
                addSaveTag(BasicProductContentCategoryItemID, ExamId, questionBeans.get(viewPagerPosition).getQuestionid(), ParentID,true);

                break;
        }


    }
    @OnClick(R.id.ivExamCollectioned)
    void delCollectioned() {

        switch (ExamType) {
            case "考卷类型":
                ParentID = saveUserAnswers.get(vp.getCurrentItem()).getParentID() + "";
                addSaveTag(BasicProductContentCategoryItemID, ExamId, saveUserAnswers.get(viewPagerPosition).getQuestionId(), ParentID,false);
                break;
        }


    }
    @OnClick(R.id.ivExamHand)
    void showHandPopup() {
        if (!tvText.getText().toString().equals("已交卷")) {
            // State 2 is the plain submit confirmation, which is offered only until the exam is
            // marked submitted.
            examHandPopup = new ExamHandPopup(getApplicationContext(), 2, examName, saveUserAnswers, stringList);
            examHandPopup.showPopupWindow();

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent event) {
        // Event id 12 replaces the whole record at the event's index; every other event id is
        // ignored.
        if (event.getEventId() == 12) {
            saveUserAnswers.set(event.getIndex(), event.getSaveUserAnswer());
        }
    }
    /**
     * Confirmation popup for exit (state 0) or submission (states 1 and 2). As an inner class it
     * reads the activity's viewPagerPosition, questionBeans and process ids directly.
     */
    class ExamHandPopup extends BasePopupWindow {
        private Context context;
        @BindView(R.id.tvContinue)
        public TextView tvContinue;
        @BindView(R.id.tvBegin)
        public TextView tvBegin;
        @BindView(R.id.tvExamContent)
        public TextView tvExamContent;

        /**
         * Shadows the activity's field, but callers pass that same list, so replacements made by
         * testRecord are visible here.
         */
        private List<SaveUserAnswer> saveUserAnswers;
        private int examState;
        private String ExamName;
        private List<String> stringList;
        public ExamHandPopup(Context context, int examState, String ExamName, List<SaveUserAnswer> saveUserAnswers, List<String> stringList) {
            super(context);
            setContentView(R.layout.exam_continue_popup);
            this.context = context;
            this.ExamName = ExamName;
            this.saveUserAnswers = saveUserAnswers;
            this.examState = examState;
            this.stringList = stringList;
            // Binding must come before initView and the setText calls, because both use the bound
            // views.
            ButterKnife.bind(this, getContentView());
            initView(examState);
            tvContinue.setText("取消");
            tvBegin.setText("确定");

        }
        private void initView(int examState) {
            // A state outside 0 to 2 keeps the content text from the layout.
            switch (examState){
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
            // State 0 closes the popup and the activity. States 1 and 2 score the current page,
            // post a final record when it has an answer list, then open the report screen and
            // close this one.
            switch (examState) {
                case 0:
                    dismiss();
                    finish();


                    break;
                case 1:
                case 2:
                    if (saveUserAnswers.get(viewPagerPosition).getUserAnswer()!=null) {

                        List<String> userAnswer = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
                        Set set = new HashSet<>();
                        set.addAll(userAnswer);
                        List<String> distinctUserAnswers = new ArrayList<>(set);
                        String s = "";
                        for (int i = 0; i < distinctUserAnswers.size(); i++) {
                            if (s.equals("")) {
                                s = distinctUserAnswers.get(i);
                            } else {
                                s = s + "," + distinctUserAnswers.get(i);
                            }
                        }
                        boolean isRight = false;
                        if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {
                        } else {
                            if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                                isRight = true;
                            }
                        }

                        calculationSore(saveUserAnswers.get(viewPagerPosition),s,questionBeans.get(viewPagerPosition).getRightAnswer(),saveUserAnswers.get(viewPagerPosition).getQuestionType());
                        // Sums every non-null score, so 2.0, 1.0 and null give 3.0.
                        double totalScore = 0.0;
                        for (int i = 0; i < saveUserAnswers.size(); i++) {
                            if (saveUserAnswers.get(i).getScore()!=null) {
                                totalScore += saveUserAnswers.get(i).getScore();
                            }
                        }
                        // The final record sends isHand 1, a fixed time of 10, no remaining time
                        // and the total score instead of the question's own score.
                        setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), isRight, s, totalScore, 10, 0,1);

                    }
                        dismiss();
                        Intent intent = new Intent(context, TestPaperReport2Activity.class);
                        intent.putExtra("ExamName", ExamName);
                        intent.putStringArrayListExtra("questionType", (ArrayList<String>) stringList);
                        intent.putExtra("isClearProcess", isClearProcess);
                        intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
                        intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
                        intent.putExtra("ContractContentID", ContractContentID);
                        if (processID != null) {
                            intent.putExtra("processID", processID);
                        } else {
                            intent.putExtra("processID", CurProcessID);
                        }
                        intent.putExtra("ExamId", ExamId);
                        // These casts hold because both lists are created as ArrayList in the
                        // activity, and testRecord only replaces elements in place.
                        intent.putParcelableArrayListExtra("saveUserAnswers", (ArrayList<? extends Parcelable>) saveUserAnswers);

                        // Callers build the popup with the application context, and starting an
                        // activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        finish();
                    break;
            }
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
        }
    }
    @OnClick(R.id.exam)
    void exams() {
        // "理财计算器" opens CalculatorPopup, which is kept in a field; null or any other value opens
        // GeneralPopup.
        if (calculator != null && calculator.equals("理财计算器")) {
            calculatorPopup = new CalculatorPopup(this);
            calculatorPopup.show();
        } else {
            GeneralPopup generalCalculatorPopup = new GeneralPopup(this);
            generalCalculatorPopup.show();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registers again after a restart if onDestroy or some other path unregistered this
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Both handlers subscribe to StringEvent, so each posted StringEvent reaches both of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finished(StringEvent str) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent str) {
        // Id 10 jumps to the page whose index is given as text; a non-numeric string throws
        // NumberFormatException.
        if (str.getId()==10){
            vp.setCurrentItem(Integer.parseInt(str.getStr()));
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still refers to this instance, so a newer instance
        // keeps its reference.
        if (testExam2Activity == this) {
            testExam2Activity = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
    private CalculatorPopup calculatorPopup;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result clears isClick; within this class, nothing sets it back to true.
        isClick = false;

    }

    public boolean isClick = true;

}
