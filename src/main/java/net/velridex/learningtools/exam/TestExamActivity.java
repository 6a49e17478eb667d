/*
 * Runs a timed exam paper. onCreate reads the exam and process ids from the intent and loads the
 * paper through getrelect2 and getData2; initDataList then turns each question into a
 * TestPaperExamFragment in the ViewPager and builds a matching SaveUserAnswer. The saveUserAnswers
 * list is the shared answer state: ExamEvent messages replace its entries, the answer card and the
 * hand-in popup read it, and calculationSore writes scores into it. The current question is
 * reported through setQuestionProgress when the user leaves a page, hits the five-minute question
 * limit or hands in, and when the countdown reaches zero. Two chronometers run side by side: Timer
 * counts the time spent on the current question, and tvTimess counts down the exam's remaining
 * time.
 */
package net.velridex.learningtools.exam;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterViewFlipper;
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
import net.velridex.learningtools.exam.fragment.TestPaperExamFragment;
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.popup.TestAnswerCardPopup2;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.ExamListRelearnResult;
import net.velridex.learningtools.exam.vo.PutTestQuestionRecord;
import net.velridex.learningtools.exam.vo.PutTestQuestionTag;
import net.velridex.learningtools.exam.vo.RelearnResult;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult.DataBean.PaperProcessItemBean;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult.DataBean.ProcessBean;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult.DataBean.QuestionBean;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult.DataBean.QuestionTheme;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult.DataBean.SettingBean;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult.DataBean.TagBean;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.DynamicFragmentAdapter;
import net.velridex.learningtools.util.Loading_View;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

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

/**
 * 考试页面
 */
public class TestExamActivity extends BaseActivity {

    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.vf)
    public AdapterViewFlipper vf;
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;
    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;
    @BindView(R.id.tvExamName)
    public TextView tvExamName;
    @BindView(R.id.ivExamMore)
    ImageView ivExamMore;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    /**
     * Counts up the time spent on the current question. Its base is reset to now on every page
     * change and after five minutes, so its text stays in MM:SS form and is parsed into seconds
     * for actualTime.
     */
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    @BindView(R.id.tvText)
    TextView tvText;
    /**
     * Counts down the remaining exam time. Its base is set in the future, so its elapsed value
     * stays negative until the limit. onPageSelected and QuestionTimePopup.ok read its text back
     * into seconds.
     */
    @BindView(R.id.tvTimess)
    Chronometer tvTimess;
    private String ExamId;
    /**
     * Chooses the exam flow in every switch. "考卷类型" loads the paper and reports progress, "套卷类型"
     * is a no-op in each switch, and back() also handles "免费测试". A switch on a null String throws
     * NullPointerException, so the intent must carry this extra.
     */
    private String ExamType;
    //题目list
    private List<Fragment> list = new ArrayList<>();
    //标记题目list
    private List<TagBean> tagBeans = new ArrayList<>();
    //答题卡展示的题型list
    private List<String> stringList = new ArrayList<>();
    //存储用户答案
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();
    private String ParentID;
    private AlertDialog.Builder builder;
    private ExamHandPopup examHandPopup;
    private CalculatorPopup calculatorPopup;
    /**
     * String form of the first calculator entry's type. exams() opens CalculatorPopup only when it
     * equals "理财计算器"; null or any other value opens Main3Activity.
     */
    private String calculator;
    private int examTime;
    /**
     * Filled from the paper response. initDataList appends one SaveUserAnswer and one fragment per
     * question in the same loop, so index i here, in saveUserAnswers and in list refers to the
     * same question, and viewPagerPosition indexes all three.
     */
    private List<QuestionBean> questionBeans;
    private List<QuestionTheme> questionThemes;
    private SettingBean settingBean;
    private String ContractContentID;
    private String BasicProductContentItemID;
    /**
     * Saved answers of an earlier attempt. initDataList restores each question's options from it
     * and uses its size as the page to resume on.
     */
    private List<PaperProcessItemBean> processItemBeans;
    private ProcessBean processBeans;
    /**
     * Process id from the intent; setQuestionProgress and the report intent use it whenever it is
     * non-null. getData2's parameter of the same name shadows it, so the id that getrelect2
     * fetches is never stored here.
     */
    private String processID;
    private String BasicProductContentCategoryItemID;
    private Loading_View loading_view;
    private String TestPaperID;
    private String NewSimulationTestExamId;
    private String examName;
    private String courseCalcTypeName;
    /**
     * True resumes an attempt, false starts over. getBooleanExtra supplies false when the extra is
     * missing, so unboxing never sees null.
     */
    private Boolean isClearProcess;
    private String testProcessId;
    /**
     * Process id of the last loaded paper, used in place of processID when the intent gave none.
     */
    private String CurProcessID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_exam);

        loading_view = new Loading_View(this);
        // onStart checks isRegistered before registering, so this subscriber is registered only
        // once, and onDestroy removes it.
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
        // The header shows the time row instead of the exam name, which is set above but hidden.
        layoutTime.setVisibility(View.VISIBLE);
        tvExamName.setVisibility(View.GONE);
        // Setting the base to the current elapsed realtime makes the first question's clock start
        // at 00:00.
        Timer.setBase(SystemClock.elapsedRealtime());
        Timer.start();
        // Created before the tick listener so the listener can capture it; it is shown only after
        // five minutes on one question.
        QuestionTimePopup questionTimePopup = new QuestionTimePopup(this);
        Timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed milliseconds on this question; the limit is 5 * 60 * 1000 = 300000 ms.
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                if (time >= 5 * 60 * 1000) {
                    // Stopping tvTimess freezes the exam countdown and its text while the popup is
                    // open, and QuestionTimePopup.ok restarts it from that frozen text.
                    questionTimePopup.showPopupWindow();
                    //停止计时器
                    tvTimess.stop();
                    // Resetting the base restarts the question clock at zero, so the popup is not
                    // shown again on the very next tick.
                    Timer.setBase(SystemClock.elapsedRealtime());
                    Timer.start();
                }
            }
        });
        // Drives automatic hand-in. getData2 sets the base to now plus the remaining seconds, so
        // the elapsed value stays negative until that time has passed.
        tvTimess.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // With a base in the future, Chronometer formats a negative time with a leading
                // minus sign. Dropping the first character leaves plain H:MM:SS or MM:SS text, and
                // the length checks in onPageSelected and QuestionTimePopup.ok rely on that form.
                tvTimess.setText(chronometer.getText().toString().substring(1));
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                // Example: with 1800 seconds remaining the base is start + 1800000 ms, and this
                // branch first runs on the tick where the elapsed value reaches 0.
                if (time >= 0) {
                    // Stopping first keeps later ticks from showing the dialog and sending the
                    // hand-in record again.
                    tvTimess.stop();
                    showTwo();
                    String[] s = Timer.getText().toString().split(":");
                    int s1 = Integer.parseInt(s[0]);
                    int s2 = Integer.parseInt(Timer.getText().toString().split(":")[1]);
                    // getUserAnswer can be null, because initDataList sets it only when a saved
                    // option exists. Null or empty goes to the else branch, which reports an empty
                    // answer.
                    if (saveUserAnswers.get(viewPagerPosition).getUserAnswer() != null && saveUserAnswers.get(viewPagerPosition).getUserAnswer().size() > 0) {
                        if (saveUserAnswers.get(viewPagerPosition).getUserAnswer().size() > 0) {
                            List<String> userAnswer = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
                            //对集合去重方式：转set去重再转list
                            Set set = new HashSet();
                            set.addAll(userAnswer);
                            userAnswer = new ArrayList(set);
                            //取出用户答案存储集合
                            String strings = "";
                            for (int i = 0; i < userAnswer.size(); i++) {
                                if (strings.equals("")) {
                                    strings = userAnswer.get(i);
                                } else {
                                    strings = strings + "," + userAnswer.get(i);
                                }
                            }
                            // IsRight 1 means correct; 0 (wrong) and 2 (not answered) both report
                            // false.
                            boolean isRight = false;
                            if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {

                            } else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                                isRight = true;
                            }

                            //计算分数
                            calculationSore(saveUserAnswers.get(viewPagerPosition), strings, questionBeans.get(viewPagerPosition).getRightAnswer(), saveUserAnswers.get(viewPagerPosition).getQuestionType());

                            // Adds every non-null score in the paper; the hand-in record sends
                            // this total, not the single question's score.
                            double score = 0.0;
                            for (int i = 0; i < saveUserAnswers.size(); i++) {
                                if (saveUserAnswers.get(i).getScore() != null) {
                                    score = score + saveUserAnswers.get(i).getScore();
                                }
                            }

                            calculationSore(saveUserAnswers.get(viewPagerPosition), strings, questionBeans.get(viewPagerPosition).getRightAnswer(), saveUserAnswers.get(viewPagerPosition).getQuestionType());

                            // Hand-in record: isHand 1, a fixed actualTime of 10 seconds and 0
                            // remaining seconds.
                            setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), isRight, strings, score, 10, 0, 1);
                        }
                    } else {
                        double score = 0.0;
                        for (int i = 0; i < saveUserAnswers.size(); i++) {
                            if (saveUserAnswers.get(i).getScore() != null) {
                                score = score + saveUserAnswers.get(i).getScore();
                            }
                        }
                        //计算得分
                        setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), false, "", score, 10, 0, 1);
                    }

                }
            }
        });
        // Only "考卷类型" loads a paper. Resuming uses the intent's process id directly, while
        // starting over first asks getrelect2 for a new process id, which then feeds getData2.
        switch (ExamType) {
            case "套卷类型":

                break;
            case "考卷类型":
                loading_view.show();
                if (isClearProcess) {
                    //如果进入继续考试，就会调用这个接口
                    getData2(processID);
                } else {
                    //如果点击重新考试，就会调用这个接口
                    loading_view.show();
                    getrelect2();
                }
                break;
        }
        // The page listener is attached before the asynchronous load finishes; initDataList sets
        // the adapter later.
        viewPage();
    }

    /**
     * Time-up dialog. setCancelable(false) keeps back presses and outside taps from closing it,
     * and its OK button closes the activity. The key listener returns false, so it consumes no
     * keys.
     */
    private void showTwo() {
        builder = new AlertDialog.Builder(this)
                .setMessage("时间已到，考卷已自动交卷！")
                //确定按钮
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return false;
                    }
                });

        //.create()必须有，否则不显示对话框
        builder.create().show();
    }

    /**
     * Starts a fresh attempt: it calls getRelearnExamList with the session key header and the
     * content and exam ids, reads the new process id from the response data, and passes it to
     * getData2 to load the questions.
     */
    private void getrelect2() {
        //头信息参数是Map类型
        HashMap<String,String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //构建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取实例
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        //调用方法,获取Call对象
        Call<ExamListRelearnResult> call = examProtocol.getRelearnExamList(map, ContractContentID, BasicProductContentItemID, ExamId);
        //使用call.enqueue异步访问网络
        call.enqueue(new Callback<ExamListRelearnResult>() {
            @Override
            public void onResponse(Call<ExamListRelearnResult> call, Response<ExamListRelearnResult> response) {
                // A null body ends the chain here, and no questions are loaded.
                if (response.body() != null) {
                    String processID = response.body().getData().getProcessID();
                    getData2(processID);
                }

            }

            @Override
            public void onFailure(Call<ExamListRelearnResult> call, Throwable t) {
                // On network failure the loading view closes and a toast is shown, while the
                // activity stays open without questions.
                loading_view.dismiss();
                toastOnUiThread("网络异常，请稍后重试！");
            }
        });
    }

    private void getrelect() {
        //头信息参数是Map类型
        HashMap<String,String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //构建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取实例
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        //调用方法,获取Call对象
        Call<RelearnResult> call = examProtocol.getRelearn(map, ContractContentID, BasicProductContentItemID, ExamId);
        //使用call.enqueue异步访问网络
        call.enqueue(new Callback<RelearnResult>() {
            @Override
            public void onResponse(Call<RelearnResult> call, Response<RelearnResult> response) {

            }

            @Override
            public void onFailure(Call<RelearnResult> call, Throwable t) {

            }
        });
    }

    private void getData() {
        //头信息参数是Map类型
        HashMap<String,String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //构建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取实例
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        //调用方法,获取Call对象
        Call<TrueTopicQuestionResult> call = examProtocol.getTestQuestion(map, ContractContentID, BasicProductContentItemID, ExamId, processID);

        Log.e("examProtocolss", ContractContentID + "/" + BasicProductContentItemID + "/" + ExamId + "/" + processID);
        //使用call.enqueue异步访问网络
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult trueTopicQuestionResult = response.body();
                    if (trueTopicQuestionResult.getCode() == 0) {
                        if (trueTopicQuestionResult.getData() != null) {
                            calculator = "" + trueTopicQuestionResult.getData().getCalculator().get(0).getCalculatorType();
                            ProcessBean process = trueTopicQuestionResult.getData().getProcess();
                            examTime = process.getSurplusTime();
                            if (trueTopicQuestionResult.getData().getSetting() != null) {
                                courseCalcTypeName = trueTopicQuestionResult.getData().getSetting().getCourseCalcTypeName();
                            }
                            tvTimess.setBase(SystemClock.elapsedRealtime() + process.getSurplusTime() * 1000);
                            tvTimess.setFormat("%s");
                            tvTimess.start();
                            if (trueTopicQuestionResult.getData().getQuestionTheme() != null) {
                                questionThemes = trueTopicQuestionResult.getData().getQuestionTheme();
                            }
                            if (trueTopicQuestionResult.getData().getQuestion() != null) {
                                questionBeans = trueTopicQuestionResult.getData().getQuestion();
                                if (questionBeans.size() > 0) {
                                    initDataList();
                                    getTypeName();
                                } else {
                                    finish();
                                }
                            }
                            settingBean = trueTopicQuestionResult.getData().getSetting();
                            processBeans = trueTopicQuestionResult.getData().getProcess();
                            processItemBeans = trueTopicQuestionResult.getData().getPaperProcessItem();
                            tagBeans = trueTopicQuestionResult.getData().getTag();
                            //取出当前考试流程ID
                            CurProcessID = trueTopicQuestionResult.getData().getProcess().getProcessID();
                        }
                    }
                    loading_view.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the paper for the given process id and fills the activity's state from it. A part that
     * is absent keeps its previous value, and so does an empty tag or saved-answer list, so
     * tagBeans keeps its empty default and processItemBeans stays null.
     */
    private void getData2(String processID) {
        //头信息参数是Map类型
        HashMap<String,String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //构建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取实例
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        //调用方法,获取Call对象
        Call<TrueTopicQuestionResult> call = examProtocol.getTestQuestion2(map, ContractContentID, BasicProductContentItemID, ExamId, processID);
        Log.e("fdfdsee", ContractContentID + "/" + BasicProductContentItemID + "/" + ExamId + "/" + processID);
        //使用call.enqueue异步访问网络
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult trueTopicQuestionResult = response.body();
                    // A non-zero code skips all parsing, though the loading view still closes
                    // below.
                    if (trueTopicQuestionResult.getCode() == 0) {
                        if (trueTopicQuestionResult.getData() != null) {
                            // Only the first calculator entry is used.
                            if (trueTopicQuestionResult.getData().getCalculator() != null && trueTopicQuestionResult.getData().getCalculator().size() > 0) {
                                calculator = "" + trueTopicQuestionResult.getData().getCalculator().get(0).getCalculatorType();
                            }
                            if (trueTopicQuestionResult.getData().getSetting() != null) {
                                settingBean = trueTopicQuestionResult.getData().getSetting();
                            }
                            if (trueTopicQuestionResult.getData().getProcess() != null) {
                                processBeans = trueTopicQuestionResult.getData().getProcess();
                            }

                            if (trueTopicQuestionResult.getData().getPaperProcessItem() != null && trueTopicQuestionResult.getData().getPaperProcessItem().size() > 0) {
                                processItemBeans = trueTopicQuestionResult.getData().getPaperProcessItem();
                            }

                            if (trueTopicQuestionResult.getData().getTag() != null && trueTopicQuestionResult.getData().getTag().size() > 0) {
                                tagBeans = trueTopicQuestionResult.getData().getTag();
                            }
                            if (trueTopicQuestionResult.getData().getProcess() != null) {
                                //取出当前考试流程ID
                                CurProcessID = trueTopicQuestionResult.getData().getProcess().getProcessID();
                            }

                            if (trueTopicQuestionResult.getData().getSetting() != null && trueTopicQuestionResult.getData().getSetting().getCourseCalcTypeName() != null) {
                                courseCalcTypeName = trueTopicQuestionResult.getData().getSetting().getCourseCalcTypeName();
                            }
                            // The countdown needs a positive remaining time. For example, 2700
                            // seconds gives a base 2700000 ms ahead and a display starting at
                            // 45:00. Zero, a negative value or a missing process shows a toast and
                            // closes the activity.
                            if (trueTopicQuestionResult.getData().getProcess() != null) {
                                ProcessBean process = trueTopicQuestionResult.getData().getProcess();
                                if (process.getSurplusTime() > 0) {
                                    examTime = process.getSurplusTime();
                                    tvTimess.setBase(SystemClock.elapsedRealtime() + process.getSurplusTime() * 1000);
                                    // A plain "%s" format shows the chronometer's own time text
                                    // with no prefix.
                                    tvTimess.setFormat("%s");
                                    tvTimess.start();
                                } else {
                                    toastOnUiThread("未设置考试时间！");
                                    finish();
                                }
                            } else {
                                toastOnUiThread("未设置考试时间！");
                                finish();
                            }

                            if (trueTopicQuestionResult.getData().getQuestionTheme() != null) {
                                questionThemes = trueTopicQuestionResult.getData().getQuestionTheme();
                            }
                            // initDataList reads processItemBeans and tagBeans, so they are
                            // assigned above before it runs, and getTypeName then builds the type
                            // list from the same questions. An empty question list closes the
                            // activity.
                            if (trueTopicQuestionResult.getData().getQuestion() != null) {
                                questionBeans = trueTopicQuestionResult.getData().getQuestion();
                                if (questionBeans.size() > 0) {
                                    initDataList();
                                    getTypeName();
                                } else {
                                    finish();
                                }
                            }
                        }
                    }
                    // Closes the loading view for every response that has a body, whatever its
                    // code.
                    loading_view.dismiss();
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                loading_view.dismiss();
                toastOnUiThread("网络异常，请稍后重试！");
            }
        });
    }

    /**
     * initialization datalist
     */
    private void initDataList() {
        // Builds all per-question state in one pass: the correct option signs, the restored answer
        // and its correctness, the tag flag, and a fragment holding the question and its
        // SaveUserAnswer.
        if (questionBeans != null && questionBeans.size() > 0) {
            for (int i = 0; i < questionBeans.size(); i++) {
                // Correct answers arrive as comma-separated option ids, e.g. "11,13", and are
                // matched below against each option's QuestionAnswerID.
                List<String> split = new ArrayList<String>(Arrays.asList(questionBeans.get(i).getAnswersIds().split(",")));
                if (questionThemes != null && questionThemes.size() > 0) {
                    for (int j = 0; j < questionThemes.size(); j++) {
                        // A question whose ParentID equals a theme's question id takes that
                        // theme's topic as its shared stem.
                        if (questionBeans.get(i).getParentID() != null && questionBeans.get(i).getParentID().equals(questionThemes.get(j).getQuestionid())) {
                            questionBeans.get(i).setBigQuestion(questionThemes.get(j).getTopic());
                        }
                    }
                }
                SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                saveUserAnswer.setId(i);
                List<String> strings = new ArrayList<>();
                String s = "";
                // Every saved item for this question is added to strings, while s keeps the last
                // one found; s becomes the restored answer.
                if (processItemBeans != null && processItemBeans.size() > 0) {
                    for (int j = 0; j < processItemBeans.size(); j++) {
                        if (questionBeans.get(i).getQuestionid().equals(processItemBeans.get(j).getQuestionid())) {
                            strings.add(processItemBeans.get(j).getOptions());
                            s = processItemBeans.get(j).getOptions();
                        }
                    }
                }

                // A question found in tagBeans starts flagged with IsTag 1; other questions are
                // not set here.
                if (tagBeans != null && tagBeans.size() > 0) {
                    for (int j = 0; j < tagBeans.size(); j++) {
                        if (questionBeans.get(i).getQuestionid().equals(tagBeans.get(j).getQuestionid())) {
                            saveUserAnswer.setIsTag(1);
                        }
                    }
                }

                // Splits the saved option text on commas, e.g. "A,C" gives ["A","C"]. Without a
                // saved item, getUserAnswer stays unset.
                if (s != null && !s.equals("")) {
                    saveUserAnswer.setUserAnswer(new ArrayList<>(Arrays.asList(s.split(","))));
                }
                //正确答案对应的选项标识
                List<String> strings1 = new ArrayList<>();
                // Collects the signs of the correct options in option order, e.g. options A to D
                // with correct ids for A and C give ["A","C"].
                if (questionBeans.get(i).getOption() != null) {
                    for (int j = 0; j < questionBeans.get(i).getOption().size(); j++) {
                        for (int k = 0; k < split.size(); k++) {
                            if (questionBeans.get(i).getOption().get(j).getQuestionAnswerID().equals(split.get(k))) {
                                strings1.add(questionBeans.get(i).getOption().get(j).getSign());
                            }
                        }
                    }
                }

                // Worked check: strings ["A,C"] prints as "[A,C]", which becomes "A,C". strings1
                // ["A","C"] prints as "[A, C]" and loses brackets and spaces to become "A,C". They
                // match, so IsRight is 1 with the full score. A different saved selection gives
                // IsRight 0, and no saved item gives IsRight 2.
                if (strings.size() > 0) {
                    //得到用户选项
                    String substring = strings.toString().replace("[", "").replace("]", "").trim();
                    if (strings1.toString().replace("[", "").replace("]", "").replace(" ", "").equals(substring)) {
                        saveUserAnswer.setIsRight(1);
                        saveUserAnswer.setScore(questionBeans.get(i).getScore());
                    } else {
                        saveUserAnswer.setIsRight(0);
                    }
                } else {
                    saveUserAnswer.setIsRight(2);
                }

                // calculationSore reads QuestionType to choose the scoring branch.
                saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                saveUserAnswer.setParentID(questionBeans.get(i).getParentID() + "");
                saveUserAnswers.add(saveUserAnswer);
                questionBeans.get(i).setQuestionPosition(i);
                questionBeans.get(i).setRightAnswer(questionBeans.get(i).getRightAnswer());
                // The fragment receives, through its arguments Bundle, the question, the
                // SaveUserAnswer stored at index i and the total question count.
                TestPaperExamFragment fragmentGeneralExamination = new TestPaperExamFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", questionBeans.get(i));
                bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                bundle.putInt("QuestionCount", questionBeans.size());
                fragmentGeneralExamination.setArguments(bundle);
                list.add(fragmentGeneralExamination);
            }
            // The adapter is created once, after the loop, with every fragment.
            DynamicFragmentAdapter dynamicFragmentAdapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            vp.setAdapter(dynamicFragmentAdapter);
        }
        // Resumes on the page after the saved items, e.g. three saved answers open page index 3,
        // the fourth question.
        if (processItemBeans != null && processItemBeans.size() > 0) {
            vp.setCurrentItem(processItemBeans.size());
        }
        // Shows the empty or filled flag icon for the page that is now current.
        if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0) {
            ivExamCollection.setVisibility(View.VISIBLE);
            ivExamCollectioned.setVisibility(View.GONE);
        } else {
            ivExamCollection.setVisibility(View.GONE);
            ivExamCollectioned.setVisibility(View.VISIBLE);
        }
    }

    /**
     * to get type name
     */
    private void getTypeName() {
        // Collects the distinct question item types in first-seen order, e.g. [单选题, 单选题, 多选题]
        // gives [单选题, 多选题]. The answer card, the hand-in popup and the report screen receive this
        // list.
        for (int i = 0; i < questionBeans.size(); i++) {
            if (stringList.size() == 0) {
                stringList.add(questionBeans.get(i).getQuestionItemType());
            } else {
                //判断类型是否相同，不相同加入集合
                boolean b = false;
                for (int j = 0; j < stringList.size(); j++) {
                    if (questionBeans.get(i).getQuestionItemType().equals(stringList.get(j))) {
                        b = true;
                    }
                }
                if (!b) {
                    stringList.add(questionBeans.get(i).getQuestionItemType());
                }
            }
        }

    }

    /**
     * Index of the page that was current before the latest selection. onPageSelected updates it
     * last, so during that handler it still points at the page being left. calculationSore, both
     * popups and the tag calls all read it.
     */
    private int viewPagerPosition = 0;

    private void viewPage() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Reports the page being left, not the newly selected one. It joins that page's
            // answers, scores them and sends a progress record, then moves the flag icon and the
            // question clock to the new page.
            @Override
            public void onPageSelected(int position) {
                // getUserAnswer must be non-null here, because HashSet.addAll throws
                // NullPointerException for a null collection.
                List<String> userAnswer = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
                //对集合去重方式：转set去重再转list
                Set set = new HashSet();
                set.addAll(userAnswer);
                userAnswer = new ArrayList(set);
                String strings = "";
                for (int i = 0; i < userAnswer.size(); i++) {
                    if (strings.equals("")) {
                        strings = userAnswer.get(i);
                    } else {
                        strings = strings + "," + userAnswer.get(i);
                    }
                }
                boolean isRight = false;
                //计算得分
                if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {

                } else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                    isRight = true;
                    // A correct answer first gets the full score, and calculationSore below may
                    // replace it under the course's rule.
                    saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                }

                calculationSore(saveUserAnswers.get(viewPagerPosition), strings, questionBeans.get(viewPagerPosition).getRightAnswer(), saveUserAnswers.get(viewPagerPosition).getQuestionType());

                // Question time in seconds from Timer's MM:SS text, e.g. "02:15" gives 2 * 60 + 15
                // = 135.
                int s2 = Integer.parseInt(Timer.getText().toString().split(":")[0]) * 60 + Integer.parseInt(Timer.getText().toString().split(":")[1]);

                int s3 = 0;
                //考试剩余时间
                if (tvTimess.getText().toString().length() == 7) {
                    s3 = 60 * 60 * Integer.parseInt(tvTimess.getText().toString().split(":")[0]) +
                            60 * Integer.parseInt(tvTimess.getText().toString().split(":")[1]) +
                            Integer.parseInt(tvTimess.getText().toString().split(":")[2]);
                } else if (tvTimess.getText().toString().length() == 5) {
                    s3 = 60 * Integer.parseInt(tvTimess.getText().toString().split(":")[0]) +
                            Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                }
                switch (ExamType) {
                    case "考卷类型":
                        // Page-change records carry isHand 0 and the left page's own score, not
                        // the paper total.
                        setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), isRight, strings, saveUserAnswers.get(viewPagerPosition).getScore(), s2, s3, 0);
                        break;
                    case "套卷类型":

                        break;
                }
                // vp.getCurrentItem() is already the new page, unlike viewPagerPosition.
                if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0) {
                    ivExamCollection.setVisibility(View.VISIBLE);
                    ivExamCollectioned.setVisibility(View.GONE);
                } else {
                    ivExamCollection.setVisibility(View.GONE);
                    ivExamCollectioned.setVisibility(View.VISIBLE);
                }
                // Restarts the question clock for the new page.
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
     * Sets the score of the entry at viewPagerPosition under the course's rule; every caller
     * passes that same entry as saveUserAnswer. The full mark in every branch comes from
     * questionBeans at viewPagerPosition.
     */
    private void calculationSore(SaveUserAnswer saveUserAnswer, String strings, String rightAnswer, String questionType) {
        // A null rule name goes to the all-or-nothing branch at the end. An unknown name keeps
        // index -1 and reaches the default case, which gives the same result.
        if (courseCalcTypeName != null) {
            int index = -1;
            switch (courseCalcTypeName) {
                case "正常":
                    index = 0;
                    break;
                case "经济师/建筑/消防多选题算法":
                    index = 1;
                    break;
                case "会计初级判断题算法":
                    index = 2;
                    break;
                case "会计中级算法":
                    index = 3;
                    break;
                case "注册会计师算法":
                    index = 4;
                    break;
            }
            switch (index) {
                //正常：答对得满分，答错或不做得0分。
                case 0:
                    // All-or-nothing by IsRight: 1 earns the full mark, while 0 and 2 earn 0.
                    if (saveUserAnswer.getIsRight() == 0) {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    } else if (saveUserAnswer.getIsRight() == 1) {
                        saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                    } else {
                        saveUserAnswers.get(viewPagerPosition).setScore(0.0);
                    }
                    break;
                //经济师/建筑/消防多选题算法
                case 1:
                    // Multi-answer types: an exact text match earns the full mark; otherwise each
                    // pick earns 0.5 if every pick is in the right answer. Example: right "A,B,C"
                    // with picks "A,C" gives strIsCollect 2, so 1.0 point, and picks "A,D" give 0.
                    // "C,A" is not an exact match, so it falls to the partial rule. Types named in
                    // neither branch keep their existing score.
                    if (questionType.equals("多选题") || questionType.equals("案例分析题") || questionType.equals("不定项选择题")) {
                        if (strings.equals(rightAnswer)) {
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else if (!strings.equals("")) {
                            int s = strIsCollect(rightAnswer, strings);
                            saveUserAnswers.get(viewPagerPosition).setScore(s * 0.5);
                        } else {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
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
                //会计初级判断题算法
                case 2:
                    // Same rule as case 1.
                    if (questionType.equals("多选题") || questionType.equals("案例分析题") || questionType.equals("不定项选择题")) {
                        if (strings.equals(rightAnswer)) {
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else if (!strings.equals("")) {
                            int s = strIsCollect(rightAnswer, strings);
                            saveUserAnswers.get(viewPagerPosition).setScore(s * 0.5);
                        } else {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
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
                //会计中级算法
                case 3:
                    // Same rule as case 1.
                    if (questionType.equals("多选题") || questionType.equals("案例分析题") || questionType.equals("不定项选择题")) {
                        if (strings.equals(rightAnswer)) {
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else if (!strings.equals("")) {
                            int s = strIsCollect(rightAnswer, strings);
                            saveUserAnswers.get(viewPagerPosition).setScore(s * 0.5);
                        } else {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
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
                //注册会计师算法：
                case 4:
                    // Under this rule only "多选题" gets partial credit; "案例分析题" and "不定项选择题" match
                    // neither branch and keep their existing score.
                    if (questionType.equals("多选题")) {
                        if (strings.equals(rightAnswer)) {
                            saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                        } else if (!strings.equals("")) {
                            int s = strIsCollect(rightAnswer, strings);
                            saveUserAnswers.get(viewPagerPosition).setScore(s * 0.5);
                        } else {
                            saveUserAnswers.get(viewPagerPosition).setScore(0.0);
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
        } else {
            if (saveUserAnswer.getIsRight() == 0) {
                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
            } else if (saveUserAnswer.getIsRight() == 1) {
                saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
            } else {
                saveUserAnswers.get(viewPagerPosition).setScore(0.0);
            }
        }
    }

    /**
     * 解析用户答案的状态，
     */
    private int strIsCollect(String rightAnswer, String strings) {
        //有一个不在，返回0
        int i = 1;
        // Returns 0 if any pick is missing from rightAnswer, otherwise the number of picks. The
        // test is String.contains on the whole answer text, e.g. right "A,B,C" with picks "A,B"
        // gives 2 and with picks "B,E" gives 0.
        List<String> stringList = new ArrayList<>(Arrays.asList(strings.split(",")));
        for (int j = 0; j < stringList.size(); j++) {
            if (!rightAnswer.contains(stringList.get(j))) {
                i = 0;
            }
        }
        //如果都在，返回用户选项长度
        if (i != 0) {
            i = stringList.size();
        }
        return i;
    }

    /**
     * 提交考试过程
     */
    private void setQuestionProgress(String questionId, boolean isRight, String options, double score, int actualTime, int surplusTime, int isHand) {
        // Builds one PutTestQuestionRecord, serialises it with Gson and posts it as JSON with the
        // session key header; neither success nor failure changes the screen.
        PutTestQuestionRecord putTestQuestionRecord = new PutTestQuestionRecord();
        // Uses the intent's process id when present, otherwise the id from the last load.
        if (processID != null) {
            putTestQuestionRecord.setProcessID(processID);
        } else {
            putTestQuestionRecord.setProcessID(CurProcessID);
        }
        putTestQuestionRecord.setQuestionID(questionId);
        putTestQuestionRecord.setOptions(options);
        putTestQuestionRecord.setRight(isRight);
        putTestQuestionRecord.setExamID(ExamId);
        putTestQuestionRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        // Question time is capped at 300 seconds, the per-question limit, so 412 is sent as 300
        // and 135 as 135.
        if (actualTime >= 5 * 60) {
            putTestQuestionRecord.setActualTime(5 * 60);
        } else {
            putTestQuestionRecord.setActualTime(actualTime);
        }

        putTestQuestionRecord.setSurplusTime(surplusTime);
        putTestQuestionRecord.setScore(score);
        // isHand is 1 for hand-in records from the countdown and the hand-in popup, and 0 for page
        // changes and the per-question limit.
        putTestQuestionRecord.setIsHand(isHand);
        HashMap<String,String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //构建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取实例
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        //调用方法,获取Call对象
        String json = new Gson().toJson(putTestQuestionRecord);
        Log.e("postjSessionKey", json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Call<SuccessResponseResult> call = examProtocol.addTestQuestionRecord(map, ContractContentID, requestBody);
        //使用call.enqueue异步访问网络
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {

                    }
                }

            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * 标记/取消标记
     */
    private void addSaveTag(String basicProductContentCategoryItemID, String examID, String questionID, String parentID, boolean isTag) {
        //存储标签
        PutTestQuestionTag putTestQuestionTag = new PutTestQuestionTag();
        // The tag sent to the server depends on the entry at viewPagerPosition: IsTag 0 sends true
        // to add a mark, and any other value sends false. The isTag argument decides only how the
        // icons and IsTag change after success.
        if (saveUserAnswers.get(viewPagerPosition).getIsTag() == 0) {
            putTestQuestionTag.setTag(true);
        } else {
            putTestQuestionTag.setTag(false);
        }
        putTestQuestionTag.setBasicProductContentCategoryItemID(basicProductContentCategoryItemID);
        putTestQuestionTag.setExamID(examID);
        putTestQuestionTag.setQuestionID(questionID);
        HashMap<String,String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //构建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取实例
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        //调用方法,获取Call对象
        String json = new Gson().toJson(putTestQuestionTag);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Call<SuccessResponseResult> call = examProtocol.addTestTag(map, ContractContentID, requestBody);
        Log.e("fdsfdtttt", json + "///" + ContractContentID);
        //使用call.enqueue异步访问网络
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    // Only a reply with code 0 flips the icons and the IsTag of the entry at
                    // vp.getCurrentItem().
                    if (response.body().getCode() == 0) {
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
     * card
     */
    @OnClick(R.id.ivExamCard)
    void card() {
        // Opens the answer card with the activity's own type list and saveUserAnswers objects; the
        // popup is destroyed when dismissed.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TestAnswerCardPopup2(this, stringList, saveUserAnswers, 0))
                .show();
    }

    /**
     * turn back
     */
    @OnClick(R.id.ivExamBack)
    void back() {
        // The text "已交卷" in tvText marks a finished paper, so back just leaves. Otherwise "考卷类型"
        // asks for confirmation through ExamHandPopup state 0, "免费测试" leaves at once and "套卷类型"
        // does nothing.
        if (tvText.getText().toString().trim().equals("已交卷")) {
            finish();
            tvTimess.stop();
        } else {
            switch (ExamType) {
                case "考卷类型":
                    examHandPopup = new ExamHandPopup(getApplicationContext(), 0, examName, saveUserAnswers, stringList);
                    examHandPopup.showPopupWindow();
                    break;
                case "套卷类型":

                    break;
                case "免费测试":
                    finish();
                    break;
            }
        }
    }

    /**
     * collection
     */
    @OnClick(R.id.ivExamCollection)
    void save() {
        switch (ExamType) {
            case "考卷类型":
                // Adds a mark for the question at viewPagerPosition; the icons change only after
                // the server replies with code 0.
                ParentID = saveUserAnswers.get(vp.getCurrentItem()).getParentID() + "";
                addSaveTag(BasicProductContentCategoryItemID, ExamId, questionBeans.get(viewPagerPosition).getQuestionid(), ParentID, true);
                break;
            case "套卷类型":

                break;
        }
    }

    /**
     * cancel collection
     */
    @OnClick(R.id.ivExamCollectioned)
    void delCollectioned() {
        switch (ExamType) {
            case "考卷类型":
                ParentID = saveUserAnswers.get(vp.getCurrentItem()).getParentID() + "";
                // Removes the mark. The question id comes from saveUserAnswers here and from
                // questionBeans in save(); initDataList sets both from the same question.
                addSaveTag(BasicProductContentCategoryItemID, ExamId, saveUserAnswers.get(viewPagerPosition).getQuestionId(), ParentID, false);
                break;
            case "套卷类型":

                break;
        }
    }

    @OnClick(R.id.tvExamSubmit)
    void showHandPopup() {
        // State 2 asks "确认交卷？", and nothing opens once tvText reads "已交卷".
        if (!tvText.getText().toString().equals("已交卷")) {
            examHandPopup = new ExamHandPopup(getApplicationContext(), 2, examName, saveUserAnswers, stringList);
            examHandPopup.showPopupWindow();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent examEvent) {
        // Event id 12 replaces the answer entry at the event's index, which must lie between 0 and
        // size - 1; this is how answers chosen inside the fragments reach scoring and the answer
        // card.
        if (examEvent.getEventId() == 12) {
            saveUserAnswers.set(examEvent.getIndex(), examEvent.getSaveUserAnswer());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent stringEvent) {
        if (stringEvent.getId() == 10) {
            // Event id 10 carries a page index as text, e.g. "4" opens the fifth question. The
            // page change runs onPageSelected, which reports the page left behind.
            vp.setCurrentItem(Integer.parseInt(stringEvent.getStr()));
        }
    }


    /**
     * calculator
     */
    @OnClick(R.id.ivExamMore)
    void exams() {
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
        // The guard avoids a second registration after the one in onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 退出/交卷确认弹窗
     */
    class ExamHandPopup extends BasePopupWindow {
        /**
         * Holds the activity's own list objects; ok() forwards them to the report screen.
         */
        private List<String> stringList;
        private List<SaveUserAnswer> saveUserAnswers;
        private Context context;
        private String ExamName;
        /**
         * 0 asks to quit, 1 warns of unfinished questions, and 2 confirms hand-in; ok() treats 1
         * and 2 alike.
         */
        private int examState;
        @BindView(R.id.tvExamContent)
        public TextView tvExamContent;
        @BindView(R.id.tvContinue)
        public TextView tvContinue;
        @BindView(R.id.tvBegin)
        public TextView tvBegin;

        /**
         * @param examState 考试状态，0：退出做题，1：未完成，2：交卷
         */
        public ExamHandPopup(Context context, int examState, String ExamName, List<SaveUserAnswer> saveUserAnswers, List<String> stringList) {
            super(context);
            setContentView(R.layout.exam_continue_popup);
            this.context = context;
            this.ExamName = ExamName;
            this.saveUserAnswers = saveUserAnswers;
            this.examState = examState;
            this.stringList = stringList;
            // setContentView must run before binding, because the views are looked up in
            // getContentView(), and initView needs tvExamContent already bound.
            ButterKnife.bind(this, getContentView());
            initView(examState);
            // Both buttons get fixed labels whatever the state.
            tvContinue.setText("取消");
            tvBegin.setText("确定");
        }

        private void initView(int examState) {
            // Any state other than 0, 1 or 2 leaves the layout's own text.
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
            }
        }

        /**
         * dismiss
         */
        @OnClick(R.id.tvContinue)
        void close() {
            dismiss();
        }

        /**
         * sure
         */
        @OnClick(R.id.tvBegin)
        void ok() {
            // State 0 only closes the activity; states 1 and 2 both hand in the paper.
            switch (examState) {
                case 0:
                    dismiss();
                    TestExamActivity.this.finish();
                    break;
                case 1:
                case 2:
                    // With no answer list for the current question no final record is sent, though
                    // the report screen still opens.
                    if (saveUserAnswers.get(viewPagerPosition).getUserAnswer() != null) {
                        // Same join, score and total steps as the countdown's hand-in path in
                        // onCreate.
                        List<String> userAnswer = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
                        //对集合去重方式：转set去重再转list
                        Set set = new HashSet();
                        set.addAll(userAnswer);
                        userAnswer = new ArrayList(set);
                        //取出用户答案存储集合
                        String strings = "";
                        for (int i = 0; i < userAnswer.size(); i++) {
                            if (strings.equals("")) {
                                strings = userAnswer.get(i);
                            } else {
                                strings = strings + "," + userAnswer.get(i);
                            }
                        }
                        boolean isRight = false;
                        if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {

                        } else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                            isRight = true;
                        }
                        //计算当前题得分
                        calculationSore(saveUserAnswers.get(viewPagerPosition), strings, questionBeans.get(viewPagerPosition).getRightAnswer(), saveUserAnswers.get(viewPagerPosition).getQuestionType());

                        double score = 0.0;
                        for (int i = 0; i < saveUserAnswers.size(); i++) {
                            if (saveUserAnswers.get(i).getScore() != null) {
                                score = score + saveUserAnswers.get(i).getScore();
                            }
                        }

                        // Sends the paper total with isHand 1. The post is asynchronous, so the
                        // report screen opens without waiting for the reply.
                        setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), isRight, strings, score, 10, 0, 1);
                    }
                    dismiss();
                    Intent intent = new Intent(context, TestPaperReportActivity.class);
                    intent.putExtra("ExamName", ExamName);
                    // The casts hold because the activity creates both lists as ArrayList and
                    // testRecord only replaces elements.
                    intent.putStringArrayListExtra("questionType", (ArrayList<String>) stringList);
                    intent.putExtra("isClearProcess", isClearProcess);
                    intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
                    intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
                    intent.putExtra("ContractContentID", ContractContentID);
                    // Uses the same process id choice as setQuestionProgress.
                    if (processID != null) {
                        intent.putExtra("processID", processID);
                    } else {
                        intent.putExtra("processID", CurProcessID);
                    }
                    intent.putExtra("ExamId", ExamId);
                    intent.putParcelableArrayListExtra("saveUserAnswers", (ArrayList<? extends Parcelable>) saveUserAnswers);
                    // The popup was built with the application context, and starting an activity
                    // from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // As an inner class, the popup reaches the outer activity and also reads its
                    // viewPagerPosition, questionBeans and ids.
                    TestExamActivity.this.finish();
                    break;
            }
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
        }
    }

    /**
     * when it is time
     */
    class QuestionTimePopup extends BasePopupWindow {
        public QuestionTimePopup(Context context) {
            super(context);
            setContentView(R.layout.question_time_popup);
            // Binding connects tvOk to ok() once the layout is set.
            ButterKnife.bind(this, getContentView());
        }

        @OnClick(R.id.tvOk)
        void ok() {
            String[] s = Timer.getText().toString().split(":");
            int s1 = Integer.parseInt(s[0]);
            int s2 = Integer.parseInt(Timer.getText().toString().split(":")[1]);
            int s3 = 0;
            // Remaining seconds from the countdown text frozen when the popup appeared, e.g.
            // "12:30" gives 750.
            if (tvTimess.getText().toString().length() == 7) {
                int i = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                int i1 = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                int i2 = Integer.parseInt(tvTimess.getText().toString().split(":")[2]);
                s3 = 60 * 60 * i + 60 * i1 + i2;
            } else if (tvTimess.getText().toString().length() == 5) {
                int i = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                int i1 = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                s3 = 60 * i + i1;
            }
            // Records the current question as non-final (isHand 0): no options, false, its current
            // score, 300 seconds spent and the remaining time.
            setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), false, "", saveUserAnswers.get(viewPagerPosition).getScore(), 300, s3, 0);
            dismiss();
            Log.e("superTimeee", s3 + "");
            // Restarts the countdown from the frozen value, so the time the popup stayed open is
            // not counted; 750 seconds gives a base 750000 ms ahead.
            tvTimess.setBase(SystemClock.elapsedRealtime() + s3 * 1000);
            tvTimess.setFormat("%s");
            tvTimess.start();
        }
    }
}
