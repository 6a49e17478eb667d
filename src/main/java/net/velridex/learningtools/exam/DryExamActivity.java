/*
 * Runs a timed online exam for one exam type. It loads the questions, any earlier answers and the
 * time limit from the server, shows one question fragment per ViewPager page, and posts an answer
 * record each time the user leaves a page or hands in the paper. onCreate reads the intent extras
 * and sets up the countdown, and for "模考大赛" it calls getDryRunQuestion. That method's callback
 * fills the question lists, then calls initDataList and getTypeName before starting the
 * per-question stopwatch. saveUserAnswers is the shared state: fragments replace its entries
 * through EventBus, while the page listener, the countdown tick and ExamHandPopup.ok score the
 * entry at viewPagerPosition with calculationSore and send it with saveTryRunRecord.
 */
package net.velridex.learningtools.exam;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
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

import net.velridex.learningtools.Main3Activity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.fragment.TestPaperExamFragment2;
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.popup.TestAnswerCardPopup2;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.PutRunDryRecordVO;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult2;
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

public class DryExamActivity extends BaseActivity {
    private String ExamId;
    private String ContractContentID;


    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;
    private CalculatorPopup calculatorPopup;

    private String examName;
    @BindView(R.id.tvExamName)
    public TextView tvExamName;
    @BindView(R.id.vp)
    public ViewPager vp;
    private String processID;
    private String ExamType;
    private String CurProcessID;
    private String ParentID;
    private int examTime;
    private String TestPaperID;
    private Boolean isClearProcess;
    private String BasicProductContentItemID;
    private String BasicProductContentCategoryItemID;
    private String NewSimulationTestExamId;
    @BindView(R.id.ivExamMore)
    ImageView ivExamMore;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    /**
     * Per-question stopwatch. It restarts on every page change, and its "mm:ss" text is turned
     * into the seconds spent on the question being left.
     */
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    /**
     * Exam countdown. Its base is set in the future, so it counts toward zero, and the tick
     * listener hands the paper in when zero is reached.
     */
    @BindView(R.id.tvTimess)
    Chronometer tvTimess;
    /**
     * Text equal to "已交卷" marks the paper as handed in; back() and showHandPopup() check it.
     */
    @BindView(R.id.tvText)
    TextView tvText;
    private AlertDialog.Builder builder;
    private Loading_View loading_view;
    /**
     * Questions from the server. Index i here matches saveUserAnswers index i and ViewPager page
     * i.
     */
    private List<TrueTopicQuestionResult2.DataBean.QuestionBean> questionBeans;
    private TrueTopicQuestionResult2.DataBean.SettingBean settingBean;
    private TrueTopicQuestionResult2.DataBean.ProcessBean processBeans;
    private List<TrueTopicQuestionResult2.DataBean.PaperProcessItemBean> processItemBeans;
    private List<TrueTopicQuestionResult2.DataBean.QuestionTheme> questionThemes;
    private List<Fragment> list = new ArrayList<>();
    private String testProcessId;
    private ExamHandPopup examHandPopup;
    private List<TrueTopicQuestionResult2.DataBean.TagBean> tagBeans = new ArrayList<>();
    private String calculator;
    /**
     * Distinct question types in first-seen order, built by getTypeName and shown by the answer
     * card and hand-in popup.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * One SaveUserAnswer per question, created in initDataList and replaced by testRecord when a
     * fragment reports an answer.
     */
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();
    private int pos = 0;
    private String courseCalcTypeName;
    String chapterTestCatalogItemsID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dry_exam);
        loading_view = new Loading_View(this);
        // Registered here and, if needed, again in onStart; the isRegistered checks there keep the
        // two from clashing.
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
        layoutTime.setVisibility(View.VISIBLE);
        tvExamName.setVisibility(View.GONE);
        // Each countdown tick refreshes the display, and once the deadline passes it hands in the
        // current question automatically.
        tvTimess.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // While the base is in the future the elapsed time is negative and Chronometer
                // prefixes a minus sign; substring(1) removes it, so "-59:30" shows as "59:30".
                tvTimess.setText(chronometer.getText().toString().substring(1));
                // A non-negative difference means the deadline has been reached. The countdown is
                // stopped first so this block runs only once.
                if (SystemClock.elapsedRealtime() - chronometer.getBase() >= 0) {
                    tvTimess.stop();
                    showTwo();
                    // Converts the stopwatch's "mm:ss" text to seconds, e.g. "02:05" gives 2 * 60
                    // + 5 = 125.
                    String str = Timer.getText().toString();
                    String s[] = str.split(":");
                    String m = s[0];
                    String ms[] = Timer.getText().toString().split(":");
                    String ss = ms[1];
                    int time = Integer.parseInt(m) * 60 + Integer.parseInt(ss);
                        // Only a non-empty answer list is scored; otherwise the record below is
                        // sent with an empty option and a score of 0.
                        if (saveUserAnswers.get(viewPagerPosition).getUserAnswer() != null && saveUserAnswers.get(viewPagerPosition).getUserAnswer().size() > 0) {
                            List<String> listG = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
                            // The HashSet drops duplicate options before joining, e.g. [A, C, A]
                            // becomes a comma list of A and C. Set order is not guaranteed, so the
                            // joined order may differ from the input.
                            Set<String> set = new HashSet<String>();
                            set.addAll(listG);
                            List<String> listNew = new ArrayList<String>(set);
                            String option = "";
                            for (int i = 0; i < listNew.size(); i++) {
                                if (option.equals("")) {
                                    option = listNew.get(i);
                                } else {
                                    option = option + "," + listNew.get(i);
                                }
                            }
                            // isRight is true only for code 1. Codes 0 (wrong) and 2 (unanswered)
                            // both send false.
                            boolean isRight = false;
                            if (saveUserAnswers.get(viewPagerPosition).getIsRight() != 0) {
                                if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                                    isRight = true;
                                }
                            }
                            // Scoring writes into the entry at viewPagerPosition, so the score
                            // read in the next line is the one just computed; the final argument 1
                            // marks this as the hand-in record.
                            calculationSore(saveUserAnswers.get(viewPagerPosition), option, questionBeans.get(viewPagerPosition).getRightAnswer(), saveUserAnswers.get(viewPagerPosition).getQuestionType());
                            saveTryRunRecord(questionBeans.get(viewPagerPosition).getExamId(), testProcessId, questionBeans.get(viewPagerPosition).getQuestionid(), option, isRight, time, saveUserAnswers.get(viewPagerPosition).getScore(), 1);
                        } else {
                            saveTryRunRecord(questionBeans.get(viewPagerPosition).getExamId(), testProcessId, questionBeans.get(viewPagerPosition).getQuestionid(), "", false, time, 0, 1);
                        }
                    }
            }
        });

        // Only "模考大赛" loads questions. For any other type the pager stays empty and no timer
        // starts.
        switch (ExamType) {
            case "模考大赛":
                loading_view.show();
                getDryRunQuestion();
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The page listener is attached at once, but pages exist only after the asynchronous load
        // calls initDataList.
        viewPage();
    }

    /**
     * Shows the time-up notice. Cancelable is false, so neither back nor an outside touch
     * dismisses it, and only the button closes the activity. onKey returning false leaves key
     * events to default handling.
     */
    private void showTwo() {
        builder = new AlertDialog.Builder(this).setMessage("时间已到，考卷已自动交卷！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        }).setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        builder.create().show();
    }

    /**
     * Fetches the paper asynchronously. The callback runs on the main thread, where it fills the
     * fields and builds the pages.
     */
    private void getDryRunQuestion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        // The session key map and the four IDs read from the intent identify the session and the
        // paper.
        Call<TrueTopicQuestionResult2> call = examProtocol.getDryRunQuestion(map, ContractContentID, BasicProductContentCategoryItemID, NewSimulationTestExamId, ExamId);
        Log.e("sasssss", ContractContentID + "/" + BasicProductContentCategoryItemID + "/" + NewSimulationTestExamId + "/" + ExamId);
        call.enqueue(new Callback<TrueTopicQuestionResult2>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult2> call, Response<TrueTopicQuestionResult2> response) {
                // Only a non-null body is handled. A code other than 0 closes the activity; a null
                // data block does nothing.
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().getQuestion() != null) {
                                questionBeans = response.body().getData().getQuestion();
                            }
                            if (response.body().getData().getSetting() != null) {
                                settingBean = response.body().getData().getSetting();
                            }
                            if (response.body().getData().getProcess() != null) {
                                processBeans = response.body().getData().getProcess();
                                // This process ID goes with every answer record sent by
                                // saveTryRunRecord.
                                testProcessId = processBeans.getProcessID();
                            }
                            if (response.body().getData().getPaperProcessItem() != null) {
                                processItemBeans = response.body().getData().getPaperProcessItem();
                            }
                            if (response.body().getData().getPaper() != null) {
                                // 获取开始时间
                                tvTimess.setBase(SystemClock.elapsedRealtime()+response.body().getData().getPaper().getExamTime()*1000);
                                // 设置时间格式
                                tvTimess.setFormat("%s");
                                // 开始计时
                                tvTimess.start();
                                // A null or empty calc type name leaves courseCalcTypeName as it
                                // was, and calculationSore then uses its default rule.
                                if (response.body().getData().getPaper().getCourseCalcTypeName() != null && !response.body().getData().getPaper().getCourseCalcTypeName().equals("")) {
                                    if (response.body().getData().getPaper().getCourseCalcTypeName() != null) {
                                        courseCalcTypeName = response.body().getData().getPaper().getCourseCalcTypeName();
                                    }
                                }
                            }
                            if (response.body().getData().getQuestionTheme() != null) {
                                questionThemes = response.body().getData().getQuestionTheme();
                            }
                            // initDataList runs after questionThemes and processItemBeans are set
                            // because it reads both; getTypeName then reads the filled
                            // questionBeans.
                            initDataList();
                            getTypeName();
                            loading_view.dismiss();
                            // The stopwatch starts only after the pages exist, so the first
                            // question's time starts counting from here.
                            Timer.setBase(SystemClock.elapsedRealtime());
                            Timer.start();
                        }
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult2> call, Throwable t) {
                // On a network failure the loading view is dismissed, a toast is shown and the
                // activity closes.
                Log.e("fdswemessage", String.valueOf(t.getMessage()));
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(), "加载失败，请检查网络");
                finish();
            }
        });
    }


    /**
     * 问题列表
     */
    private void initDataList() {
        // For each question this builds a SaveUserAnswer and a fragment. Earlier answers come from
        // processItemBeans, and correctness is decided by comparing the stored option letters with
        // the letters of the right answer IDs.
        if (questionBeans != null && questionBeans.size() > 0) {
            for (int i = 0; i < questionBeans.size(); i++) {
                String rightAnswerId = questionBeans.get(i).getAnswersIds();
                // AnswersIds is a comma list of answer IDs; each ID is matched to an option's
                // QuestionAnswerID below to get its sign.
                List<String> list2 = new ArrayList<String>(Arrays.asList(rightAnswerId.split(",")));
                if (questionThemes != null && questionThemes.size() > 0) {
                    for (int j = 0; j < questionThemes.size(); j++) {
                        if (questionBeans.get(i).getParentID() != null) {
                            // A question whose ParentID equals a theme's question ID receives that
                            // theme's topic as its shared stem.
                            if (questionBeans.get(i).getParentID().equals(questionThemes.get(j).getQuestionid())) {
                                questionBeans.get(i).setBigQuestion(questionThemes.get(j).getTopic());
                            }
                        }
                    }
                }
                SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                saveUserAnswer.setId(i);
                List<String> answerList = new ArrayList<>();
                String userAnswer = "";
                // Every matching process item is added to answerList, but userAnswer keeps only
                // the last match.
                if (processItemBeans != null && processItemBeans.size() > 0) {
                    for (int m = 0; m < processItemBeans.size(); m++) {
                        if (questionBeans.get(i).getQuestionid().equals(processItemBeans.get(m).getQuestionid())) {
                            answerList.add(processItemBeans.get(m).getOptions());
                            userAnswer = processItemBeans.get(m).getOptions();
                        }
                    }
                }
                if (tagBeans != null && tagBeans.size() > 0) {
                    for (int n = 0; n < tagBeans.size(); n++) {
                        if (questionBeans.get(i).getQuestionid().equals(tagBeans.get(n).getQuestionid())) {
                            saveUserAnswer.setIsTag(1);
                        }
                    }
                }
                // The earlier answer is split on commas into the list the fragment shows, so "A,C"
                // becomes [A, C].
                if (userAnswer != null && !"".equals(userAnswer)) {
                    List<String> optionList = new ArrayList<String>(Arrays.asList(userAnswer.split(",")));
                    saveUserAnswer.setUserAnswer(optionList);
                }
                List<String> optionList = new ArrayList<>();
                // Right signs are collected in option order, not in AnswersIds order, because the
                // option loop is the outer loop.
                if (questionBeans.get(i).getOption() != null) {
                    for (int k = 0; k < questionBeans.get(i).getOption().size(); k++) {
                        for (int j = 0; j < list2.size(); j++) {
                            if (questionBeans.get(i).getOption().get(k).getQuestionAnswerID().equals(list2.get(j))) {
                                String sign = questionBeans.get(i).getOption().get(k).getSign();
                                optionList.add(sign);
                            }
                        }
                    }
                }

                // Both sides are compared as plain strings. E.g. answerList ["A,C"] gives "A,C",
                // and optionList [A, C] prints as "[A, C]" and also becomes "A,C", so isRight is
                // 1. A stored "C,A" would give 0.
                if (answerList.size() > 0) {
                    String option = answerList.toString().replace("[", "").replace("]", "").trim();
                    String option1 = optionList.toString().replace("[", "").replace("]", "").replace(" ", "");
                        if (option1.equals(option)) {
                            saveUserAnswer.setIsRight(1);
                        } else {
                            saveUserAnswer.setIsRight(0);
                        }
                } else {
                    // Code 2 marks a question with no earlier answer; every scoring rule treats it
                    // as zero.
                    saveUserAnswer.setIsRight(2);
                }
                saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                saveUserAnswer.setScore(questionBeans.get(i).getScore());
                // String concatenation turns a null ParentID into the text "null".
                saveUserAnswer.setParentID("" + questionBeans.get(i).getParentID());
                saveUserAnswers.add(saveUserAnswer);
                questionBeans.get(i).setQuestionPosition(i);
                questionBeans.get(i).setRightAnswer(questionBeans.get(i).getRightAnswer());
                TestPaperExamFragment2 testPaperExamFragment = new TestPaperExamFragment2();
                Bundle bundle = new Bundle();
                // Each fragment receives its question, its SaveUserAnswer and the total count;
                // answers come back to this activity through ExamEvent.
                bundle.putSerializable("list", questionBeans.get(i));
                bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                bundle.putInt("QuestionCount", questionBeans.size());
                testPaperExamFragment.setArguments(bundle);
                list.add(testPaperExamFragment);
            }
            DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            vp.setAdapter(adapter);
        }
        // Resumes after the answered questions, e.g. 3 earlier answers open page index 3, the
        // fourth question.
        if (processItemBeans != null && processItemBeans.size() > 0) {
            vp.setCurrentItem(processItemBeans.size());
        }
    }

    /**
     * Collects the distinct question types in first-seen order, e.g. types [单选题, 多选题, 单选题] give
     * [单选题, 多选题].
     */
    private void getTypeName() {
        for (int i = 0; i < questionBeans.size(); i++) {
            if (stringList.size() == 0) {
                stringList.add(questionBeans.get(i).getQuestionItemType());
            } else {
                boolean isContain = false;
                for (int j = 0; j < stringList.size(); j++) {
                    if (questionBeans.get(i).getQuestionItemType().equals(stringList.get(j))) {
                        isContain = true;
                    }
                }
                if (!isContain) {
                    stringList.add(questionBeans.get(i).getQuestionItemType());
                }
            }
        }
    }

    /**
     * Index of the page being shown. It is updated only after that page's record is sent, so every
     * save path works on the question being left.
     */
    private int viewPagerPosition = 0;

    private void viewPage() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {

                // Before moving to page i, the answer on the page being left is joined, scored and
                // sent.
                List<String> listG = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
                Set<String> set = new HashSet<String>();
                set.addAll(listG);
                List<String> listNew = new ArrayList<String>(set);
                String option = "";
                for (int j = 0; j < listNew.size(); j++) {
                    if (option.equals("")) {
                        option = listNew.get(j);
                    } else {
                        option = option + "," + listNew.get(j);
                    }
                }
                boolean isRight = false;
                if (saveUserAnswers.get(viewPagerPosition).getIsRight() != 0) {
                    if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                        isRight = true;
                    }
                }

                // Seconds spent on the page being left, from the stopwatch's "mm:ss" text.
                String str = Timer.getText().toString();
                String s[] = str.split(":");
                String m = s[0];

                String ms[] = Timer.getText().toString().split(":");
                String ss = ms[1];
                int time = Integer.parseInt(m) * 60 + Integer.parseInt(ss);


                // Seven characters matches the countdown's "H:MM:SS" form and five matches
                // "MM:SS".
                if (tvTimess.getText().toString().length() == 7) {
                    String mss = tvTimess.getText().toString().split(":")[0];
                    String m2s = tvTimess.getText().toString().split(":")[1];
                    String s2s = tvTimess.getText().toString().split(":")[2];

                    int m_sss = Integer.parseInt(mss);
                    int m2_sss = Integer.parseInt(m2s);
                    int s2_sss = Integer.parseInt(s2s);
                } else if (tvTimess.getText().toString().length() == 5) {
                    String mss = tvTimess.getText().toString().split(":")[0];
                    String m2s = tvTimess.getText().toString().split(":")[1];

                    int m_sss = Integer.parseInt(mss);
                    int m2_sss = Integer.parseInt(m2s);
                }

                calculationSore(saveUserAnswers.get(viewPagerPosition), option, questionBeans.get(viewPagerPosition).getRightAnswer(), saveUserAnswers.get(viewPagerPosition).getQuestionType());
                // Only "模考大赛" sends a record here, with submit type 0, meaning a record that is
                // not a hand-in.
                switch (ExamType) {
                    case "模考大赛":
                        saveTryRunRecord(questionBeans.get(viewPagerPosition).getExamId(), testProcessId, questionBeans.get(viewPagerPosition).getQuestionid(), option, isRight, time, saveUserAnswers.get(viewPagerPosition).getScore(), 0);
                        break;
                }
                // The stopwatch restarts so the next page's time is counted from zero, and the
                // index moves to the new page only after that.
                Timer.setBase(SystemClock.elapsedRealtime());
                Timer.start();
                viewPagerPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * @param saveUserAnswer 用户答题记录
     * @param userKey        用户选项
     * @param rightKey       正确答案
     * @param questionType   题型
     */
    private void calculationSore(SaveUserAnswer saveUserAnswer, String userKey, String rightKey, String questionType) {
        // Writes the score into saveUserAnswers at viewPagerPosition; the passed saveUserAnswer is
        // only read for its isRight code. A null rule name falls to the default branch, and a
        // question type that matches no branch keeps its stored score.
        switch (courseCalcTypeName == null ? "" : courseCalcTypeName) {
            // All or nothing: full question score for code 1, and 0 for wrong (0) or unanswered
            // (2).
            case "正常":
                if (saveUserAnswer.getIsRight() == 0) {
                    saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                } else if (saveUserAnswer.getIsRight() == 1) {
                    saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                } else {
                    saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                }
                break;
            case "经济师/建筑/消防多选题算法":
                if (questionType.equals("多选题") || questionType.equals("案例分析题") || questionType.equals("不定项选择题")) {
                    int number = 0;
                    // An exact string match gives the full score. Otherwise each chosen option
                    // earns 0.5 if every choice is in the right key, e.g. right "A,B,C" and user
                    // "A,C" gives 2 * 0.5 = 1.0, while user "A,D" gives 0.
                    if (userKey.equals(rightKey)) {
                        saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                    } else {
                        if (!userKey.equals("")) {
                            number = strIsCollect(rightKey, userKey);
                            saveUserAnswers.get(viewPagerPosition).setScore(0.5 * number);
                        } else {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                        }
                    }
                } else if (questionType.equals("单选题") || questionType.equals("判断题")) {
                    if (saveUserAnswer.getIsRight() == 0) {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    } else if (saveUserAnswer.getIsRight() == 1) {
                        saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                    } else {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    }
                }
                break;
            // Both names share one rule, which works the same way as the rule above.
            case "会计初级判断题算法":
            case "会计中级算法":
                if (questionType.equals("多选题") || questionType.equals("案例分析题") || questionType.equals("不定项选择题")) {
                    int number = 0;
                    if (userKey.equals(rightKey)) {
                        saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                    } else {
                        if (!userKey.equals("")) {
                            number = strIsCollect(rightKey, userKey);
                            saveUserAnswers.get(viewPagerPosition).setScore(0.5 * number);
                        } else {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                        }
                    }
                } else if (questionType.equals("单选题") || questionType.equals("判断题")) {
                    if (saveUserAnswer.getIsRight() == 0) {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    } else if (saveUserAnswer.getIsRight() == 1) {
                        saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                    } else {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    }
                }
                break;
            case "注册会计师算法":
                // Under this rule only 多选题 gets partial credit; 案例分析题 and 不定项选择题 match no branch
                // here and keep their stored score.
                if (questionType.equals("多选题")) {
                    if (userKey.equals(rightKey)) {
                        saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                    } else {
                        if (!userKey.equals("")) {
                            int rightCount = strIsCollect(rightKey, userKey);
                            saveUserAnswers.get(viewPagerPosition).setScore(rightCount * 0.5);
                        } else {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                        }
                    }
                } else if (questionType.equals("单选题") || questionType.equals("判断题")) {
                    if (saveUserAnswer.getIsRight() == 0) {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    } else if (saveUserAnswer.getIsRight() == 1) {
                        saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                    } else {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    }
                }
                break;
            // Unknown rule names, including an empty one, are scored all or nothing like "正常".
            default:
                if (saveUserAnswer.getIsRight() == 0) {
                    saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                } else if (saveUserAnswer.getIsRight() == 1) {
                    saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                } else {
                    saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                }
                break;
        }
    }

    /**
     * Returns how many options strTwo holds if every one of them occurs in strOne, else 0. E.g.
     * strOne "A,B,C" and strTwo "B,C" give 2, while strTwo "B,E" gives 0.
     */
    private int strIsCollect(String strOne, String strTwo) {
        List<String> list = new ArrayList<String>(Arrays.asList(strTwo.split(",")));
        boolean isContent = true;
        for (int i = 0; i < list.size(); i++) {
            // contains is a substring test, so an option counts if its text occurs anywhere in
            // strOne.
            if (!strOne.contains(list.get(i))) {
                isContent = false;
            }
        }
        if (isContent) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * 提交答题记录
     *
     * @param ExamID       考试ID
     * @param ProcessID    会话ID
     * @param QuestionID   问题ID
     * @param Options      选项
     * @param IsRight      对错
     * @param ActualTime   时间
     * @param Score        分数
     * @param SubmitType   是否交卷
     */
    private void saveTryRunRecord(String ExamID, String ProcessID, String QuestionID, String Options, boolean IsRight, int ActualTime, double Score, int SubmitType) {
        // Packs one answer into a record, serializes it with Gson and posts it as a JSON body. The
        // call is enqueued and the caller does not wait for the response.
        PutRunDryRecordVO putSaveTryRunRecordVO = new PutRunDryRecordVO();
        putSaveTryRunRecordVO.setExamID(ExamID);
        putSaveTryRunRecordVO.setProcessID(ProcessID);
        putSaveTryRunRecordVO.setQuestionID(QuestionID);
        putSaveTryRunRecordVO.setOptions(Options);
        putSaveTryRunRecordVO.setRight(IsRight);
        putSaveTryRunRecordVO.setActualTime(ActualTime);
        putSaveTryRunRecordVO.setScore(Score);
        // SubmitType goes into the isHand field: the hand-in paths pass 1 and the page-change path
        // passes 0.
        putSaveTryRunRecordVO.setIsHand(SubmitType);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String postss = gson.toJson(putSaveTryRunRecordVO);
        Log.e("postssfef", postss);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, postss);
        // The session key map and two IDs from the intent go with the body to identify where the
        // record belongs.
        Call<SuccessResponseResult> call = examProtocol.saveDryRunQuestionRecord(maps, ContractContentID, BasicProductContentCategoryItemID, requestBody);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    // Code 0 is accepted without feedback. Any other code shows the server's
                    // message as a toast.
                    if (successResponseResult.getCode() == 0) {

                    } else {
                        ToastUtil.showShort(getApplicationContext(), successResponseResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // A failed request only shows a toast; the record is not retried.
                ToastUtil.showShort(getApplicationContext(), "网络异常，答题记录保存失败");

            }
        });
    }

    @OnClick(R.id.ivExamQuestions)
    void card() {
        // Opens the answer card with the type list and the live saveUserAnswers list.
        // isDestroyOnDismiss rebuilds the popup on every open.
        new XPopup.Builder(this).moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TestAnswerCardPopup2(this, stringList, saveUserAnswers,0))
                .show();
    }

    @OnClick(R.id.ivExamRet)
    void back() {
        // A handed-in paper always closes. Otherwise only "模考大赛" closes, and other types ignore
        // the back button.
        if (tvText.getText().toString().trim().equals("已交卷")) {
            finish();
            tvTimess.stop();
        } else {
            switch (ExamType) {
                case "模考大赛":
                    finish();
                    break;
            }
        }
    }

    @OnClick(R.id.ivExamMore)
    void showHandPopup() {
        // The hand-in prompt is offered only while the paper is not yet handed in. State 2 selects
        // the plain confirm message.
        if (!tvText.getText().toString().equals("已交卷")) {
            examHandPopup = new ExamHandPopup(this, 2,examName, saveUserAnswers, stringList);
            examHandPopup.showPopupWindow();
        }
    }

    /**
     * Confirmation popup with state 0 (exit), 1 (unfinished questions, hand in?) or 2 (hand in?).
     * Its buttons call close() and ok(), and ok() uses the outer activity's stopwatch, page index
     * and questions.
     */
    class ExamHandPopup extends BasePopupWindow {

        @BindView(R.id.tvExamContent)
        public TextView tvExamContent;

        @BindView(R.id.tvContinue)
        public TextView tvContinue;

        @BindView(R.id.tvBegin)
        public TextView tvBegin;

        private int examState;
        private Context context;
        private String ExamName;
        private List<SaveUserAnswer> saveUserAnswers;
        private List<String> stringList;


        public ExamHandPopup(Context context, int examState, String ExamName, List<SaveUserAnswer> saveUserAnswers, List<String> stringList) {
            super(context);
            // The layout must be set before ButterKnife.bind, and binding must come before
            // initView, which writes tvExamContent. The two button labels are set last and replace
            // whatever the layout holds.
            setContentView(R.layout.exam_continue_popup);
            this.context = context;
            this.ExamName = ExamName;
            this.saveUserAnswers = saveUserAnswers;
            this.examState = examState;
            this.stringList = stringList;
            ButterKnife.bind(this, getContentView());
            initView(examState);
            tvContinue.setText("取消");
            tvBegin.setText("确定");
        }

        private void initView(int examState) {
            // States other than 0, 1 and 2 leave the message text unchanged.
            switch (examState) {
                case 0:
                    tvExamContent.setText("是否退出做题？");
                    break;
                case 1:
                    tvExamContent.setText("您还有试题尚未完成，是否交卷？");
                    break;
                case 2:
                    tvExamContent.setText("确认交卷？");
                    break;
                default:
                    break;
            }
        }

        @OnClick(R.id.tvContinue)
        void close() {
            dismiss();
        }


        @OnClick(R.id.tvBegin)
        void ok() {
            // State 0 closes the activity without sending anything. States 1 and 2 hand in the
            // current question and then close. Other states do nothing.
            switch (examState) {
                case 0:
                    dismiss();
                    finish();
                    break;
                case 1:
                case 2:
                    // Seconds on the current question from the stopwatch's "mm:ss" text, e.g.
                    // "01:30" gives 90.
                    String[] handMs = Timer.getText().toString().split(":");
                    int handTime = Integer.parseInt(handMs[0]) * 60 + Integer.parseInt(handMs[1]);
                    // Only null is checked here, so an empty list is still scored, with an empty
                    // option string.
                    if (saveUserAnswers.get(viewPagerPosition).getUserAnswer() != null) {
                        List<String> listG = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
                        Set<String> set = new HashSet<String>();
                        set.addAll(listG);
                        List<String> listNew = new ArrayList<String>(set);
                        String option = "";
                        for (int i = 0; i < listNew.size(); i++) {
                            if (option.equals("")) {
                                option = listNew.get(i);
                            } else {
                                option = option + "," + listNew.get(i);
                            }
                        }
                        boolean isRight = false;
                        if (saveUserAnswers.get(viewPagerPosition).getIsRight() != 0) {
                            if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                                isRight = true;
                            }
                        }
                        calculationSore(saveUserAnswers.get(viewPagerPosition), option, questionBeans.get(viewPagerPosition).getRightAnswer(), saveUserAnswers.get(viewPagerPosition).getQuestionType());
                        saveTryRunRecord(questionBeans.get(viewPagerPosition).getExamId(), testProcessId, questionBeans.get(viewPagerPosition).getQuestionid(), option, isRight, handTime, saveUserAnswers.get(viewPagerPosition).getScore(), 1);
                    } else {
                        saveTryRunRecord(questionBeans.get(viewPagerPosition).getExamId(), testProcessId, questionBeans.get(viewPagerPosition).getQuestionid(), "", false, handTime, 0, 1);
                    }
                    // The activity closes right after the request is enqueued; the success toast
                    // does not depend on the server's reply.
                    dismiss();
                    ToastUtil.showShort(getApplicationContext(), "交卷成功！");
                    finish();
                    break;
            }
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent examEvent) {
        // Event 12 carries a fragment's updated answer and replaces the entry at its index, so
        // later scoring sees the latest choices.
        if (examEvent.getEventId() == 12) {
            saveUserAnswers.set(examEvent.getIndex(), examEvent.getSaveUserAnswer());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent stringEvent) {
        // Event 10 carries a page index as text; parseInt throws if the text is not an integer.
        if (stringEvent.getId() == 10) {
            vp.setCurrentItem(Integer.parseInt(stringEvent.getStr()));
        }
    }

    @OnClick(R.id.ivBackGo)
    void exams() {
        // Opens the calculator popup when calculator equals "理财计算器"; any other value, including
        // null, starts Main3Activity.
        if (calculator != null && calculator.equals("理财计算器")) {
            calculatorPopup = new CalculatorPopup(this);
            calculatorPopup.show();
        } else {
            startActivity(new Intent(this, Main3Activity.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreate has already registered, and EventBus rejects a second register of the same
        // subscriber, so this only re-registers when needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
