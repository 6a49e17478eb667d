/*
 * Shows a pager of marked questions and keeps each question's mark and answer record in sync with
 * the server. The ExamType extra picks one of four modes, and each mode has its own loader, mark
 * request and record upload. A loader fetches the questions through Retrofit. initDataList then
 * builds three lists that share one index per page: questionBeans, saveUserAnswers and the
 * MarkExamFragment pages. When the page changes, the previous page's answer and its chronometer
 * seconds are uploaded and the timer restarts. The mark icons, EventBus events, the answer card
 * popup and the calculator all read or change the entry at the current index.
 */
package net.velridex.learningtools.exam;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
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
import net.velridex.learningtools.exam.fragment.MarkExamFragment;
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.popup.ChapterAnswerCardPopup;
import net.velridex.learningtools.exam.vo.PutChapterMark;
import net.velridex.learningtools.exam.vo.PutChapterQuestionRecord;
import net.velridex.learningtools.exam.vo.PutTestQuestionRecord;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 考试界面
 */
public class MarkExamActivity extends BaseActivity {
    /**
     * One page per question; the page index is also the index into questionBeans and
     * saveUserAnswers.
     */
    @BindView(R.id.vp)
    public ViewPager viewPager;
    /**
     * Shown when the current question is not tagged (isTag 0); tapping it calls setMarked. Exactly
     * one of this icon and ivExamCollectioned is visible at a time.
     */
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;
    /**
     * Shown when the current question is tagged (isTag 1); tapping it calls setMark to clear the
     * tag.
     */
    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;
    @BindView(R.id.layoutExamCard)
    public LinearLayout layoutExamCard;
    /**
     * Shown or hidden only through setIsVisibility.
     */
    @BindView(R.id.layoutExamCommit)
    public LinearLayout layoutExamCommit;
    @BindView(R.id.layoutExam)
    public ConstraintLayout layoutExam;
    /**
     * Filled by initDataList in question order, so fragment i shows questionBeans.get(i) with
     * saveUserAnswers.get(i).
     */
    private List<Fragment> list = new ArrayList<>();//题库展示fragment的集合
    /**
     * 题目集合
     */
    private List<TrueTopicQuestionResult.DataBean.QuestionBean> questionBeans = new ArrayList<>();
    /**
     * 看题目主题
     */
    private List<TrueTopicQuestionResult.DataBean.QuestionTheme> questionThemes = new ArrayList<>();
    /**
     * 模拟考试的题目是否有标记
     */
    private List<TrueTopicQuestionResult.DataBean.TagBean> tagBeans = new ArrayList<>();
    /**
     * 刷题记录
     */
    private List<TrueTopicQuestionResult.DataBean.ProcessItemBean> processItemBeans = new ArrayList<>();
    /**
     * 存储用户每个题的答案
     */
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();

    /**
     * Distinct question types in first-seen order, built by getTypeName and handed to the answer
     * card popup. It is a different list from the local stringList in initDataList.
     */
    private List<String> stringList = new ArrayList<>();
    @BindView(R.id.tvExamName)
    TextView tvExamName;
    /**
     * Restarted on every page change; setQuestionCurr parses its "MM:SS" text into seconds spent
     * on the page being left.
     */
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    private Loading_View loading_view;//加载动画
    /**
     * Index of the page whose answer is uploaded on the next page change. It trails the ViewPager
     * until setQuestionCurr updates it as its last step.
     */
    private int viewPagerPosition = 0;
    /**
     * The ParentID fields are copied from the SaveUserAnswer at viewPagerPosition before each
     * upload or mark request. ExamType selects the loader, mark endpoint and record endpoint.
     * calculator holds the first calculator type from the loaded data.
     */
    private String ParentID, ParentID1, ParentID2, ParentID3, ContractContentID, BasicProductContentItemID, catalogItemsID, ExamType, BasicProductContentCategoryItemID, ExamName, calculator, ExamID, CurrQuestionId;
    //传进来的id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        SharedPreferencesUtils.setChapterVisibility("0");//将标记题底部隐藏
        loading_view = new Loading_View(this);
        //获取合同id
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        //合同小类id
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        //模块id
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");
        //标记题类型
        ExamType = getIntent().getStringExtra("ExamType");
        //题目名称
        ExamName = getIntent().getStringExtra("ExamName");
        //章节标记题所需id
        catalogItemsID = getIntent().getStringExtra("catalogItemsID");
        // The extra key is "ExamId"; only the "试题标记题" loader sends this value.
        ExamID = getIntent().getStringExtra("ExamId");
        tvExamName.setText(ExamName);
        Timer.setBase(SystemClock.elapsedRealtime());//计时器清零
        Timer.start();
        //判断标记题类型，做不同的展示
        switch (ExamType) {
            case "标记题汇总":
                loading_view.show();
                getTestTagExamQuestion(ContractContentID, BasicProductContentItemID);
                break;
            case "章节标记题":
                loading_view.show();
                initChapterTag();
                break;
            case "章节标记题汇总":
                //获取全部标记题
                loading_view.show();
                initChapterTag2();
                break;
            case "试题标记题":
                loading_view.show();
                getTestTagOneExamQuestion(ContractContentID, BasicProductContentItemID, ExamID);
                break;
        }
        // The listener is attached before the asynchronous load finishes. It is therefore in place
        // when initDataList sets the adapter or jumps to a page.
        viewPage();
    }

    /**
     * 获取模拟考试标记题
     */
    private void getTestTagExamQuestion(String ContractContentID, String BasicProductContentItemID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<TrueTopicQuestionResult> call = examProtocol.getTestTagExamQuestion(map, ContractContentID, BasicProductContentItemID);
        // Retrofit on Android delivers these callbacks on the main thread, so the views and lists
        // can be changed directly.
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                // With a null body or null data, nothing further happens: the loading view stays
                // up and the activity stays open.
                if (response.body() != null) {
                    TrueTopicQuestionResult trueTopicQuestionResult = response.body();
                    if (trueTopicQuestionResult.getData() != null) {
                        loading_view.dismiss();
                        if (trueTopicQuestionResult.getData().getQuestionTheme() != null) {
                            questionThemes = trueTopicQuestionResult.getData().getQuestionTheme();
                        }
                        if (trueTopicQuestionResult.getData().getCalculator() != null) {
                            if (trueTopicQuestionResult.getData().getCalculator().size() > 0) {
                                // Appending "" turns a null type into the text "null", which
                                // examMore treats as having no calculator.
                                calculator = trueTopicQuestionResult.getData().getCalculator().get(0).getCalculatorType() + "";
                            }
                        }
                        if (trueTopicQuestionResult.getData().getQuestion() != null) {
                            questionBeans = trueTopicQuestionResult.getData().getQuestion();
                            // An empty question list closes the screen. A null list leaves the
                            // loading view dismissed but the pager empty.
                            if (questionBeans.size() > 0) {
                                initDataList();
                                getTypeName();
                            } else {
                                finish();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                loading_view.dismiss();
                finish();
            }
        });
    }

    /**
     * 获取试题标记题
     */
    private void getTestTagOneExamQuestion(String ContractContentID, String BasicProductContentItemID, String ExamID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        // Same flow as getTestTagExamQuestion, but the request is narrowed to one exam by ExamID.
        Call<TrueTopicQuestionResult> call = examProtocol.getTestTagOneExamQuestion(map, ContractContentID, BasicProductContentItemID, ExamID);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult trueTopicQuestionResult = response.body();
                    if (trueTopicQuestionResult.getData() != null) {
                        loading_view.dismiss();
                        if (trueTopicQuestionResult.getData().getQuestionTheme() != null) {
                            questionThemes = trueTopicQuestionResult.getData().getQuestionTheme();
                        }
                        // Here only the first calculator entry's type is kept. With no entry the
                        // value stays unset, which examMore treats as having no calculator.
                        if (trueTopicQuestionResult.getData().getCalculator() != null && trueTopicQuestionResult.getData().getCalculator().size() > 0) {
                            calculator = trueTopicQuestionResult.getData().getCalculator().get(0).getCalculatorType() + "";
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
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                // As in the other test loader, failure closes the screen.
                loading_view.dismiss();
                finish();
            }
        });
    }

    /**
     * 获取章节标记题
     */
    private void initChapterTag() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        // The chapter loaders also require code 0; any other code with a body closes the screen.
        Call<TrueTopicQuestionResult> call = examProtocol.getTagChapterQuestion(map, ContractContentID, BasicProductContentItemID);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult trueTopicQuestionResult = response.body();
                    if (trueTopicQuestionResult.getData() != null && trueTopicQuestionResult.getCode() == 0) {
                        loading_view.dismiss();
                        if (trueTopicQuestionResult.getData().getQuestionTheme() != null) {
                            questionThemes = trueTopicQuestionResult.getData().getQuestionTheme();
                        }
                        if (trueTopicQuestionResult.getData().getCalculator() != null) {
                            if (trueTopicQuestionResult.getData().getCalculator().size() > 0) {
                                calculator = trueTopicQuestionResult.getData().getCalculator().get(0).getCalculatorType() + "";
                            }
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
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                loading_view.dismiss();
            }
        });
    }

    /**
     * 获取章节标记题汇总
     */
    private void initChapterTag2() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        // This request is scoped by ContractContentID alone and returns marked questions across
        // all chapters.
        Call<TrueTopicQuestionResult> call = examProtocol.getAllChapterTagQuestion(map, ContractContentID);
        Log.e("fdsfdsd", ContractContentID);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult trueTopicQuestionResult = response.body();
                    if (trueTopicQuestionResult.getData() != null && trueTopicQuestionResult.getCode() == 0) {
                        loading_view.dismiss();
                        if (trueTopicQuestionResult.getData().getQuestionTheme() != null) {
                            questionThemes = trueTopicQuestionResult.getData().getQuestionTheme();
                        }
                        if (trueTopicQuestionResult.getData().getCalculator() != null) {
                            if (trueTopicQuestionResult.getData().getCalculator().size() > 0) {
                                calculator = trueTopicQuestionResult.getData().getCalculator().get(0).getCalculatorType() + "";
                            }
                        }
                        // Both a null and an empty question list close the screen here.
                        if (trueTopicQuestionResult.getData().getQuestion() != null && trueTopicQuestionResult.getData().getQuestion().size() != 0) {
                            questionBeans = trueTopicQuestionResult.getData().getQuestion();
                            if (questionBeans.size() > 0) {
                                initDataList();
                                getTypeName();
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                // Failure hides the loading view without closing the activity.
                loading_view.dismiss();
            }
        });
    }


    /**
     * 初始化viewpager
     */
    private void initDataList() {
        if (questionBeans != null) {
            if (questionBeans.size() > 0) {
                for (int i = 0; i < questionBeans.size(); i++) {
                    if (questionThemes != null) {
                        if (questionThemes.size() > 0) {
                            // A question whose ParentID equals a theme's questionid gets that
                            // theme's topic as its big question. If several themes match, the last
                            // one wins.
                            for (int j = 0; j < questionThemes.size(); j++) {
                                if (questionBeans.get(i).getParentID() != null) {
                                    if (questionBeans.get(i).getParentID().equals(questionThemes.get(j).getQuestionid())) {
                                        questionBeans.get(i).setBigQuestion(questionThemes.get(j).getTopic());
                                    }
                                }
                            }

                        }
                    }
                    // The correct answer ids arrive as one comma-separated string. For example,
                    // "a1,a3" splits into ["a1","a3"].
                    List<String> stringList = new ArrayList<>(Arrays.asList(questionBeans.get(i).getAnswersIds().split(",")));
                    SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                    saveUserAnswer.setId(i);
                    List<String> userAnswerList = new ArrayList<>();
                    String userAnswer = "";
                    if (processItemBeans != null) {
                        if (processItemBeans.size() > 0) {
                            for (int k = 0; k < processItemBeans.size(); k++) {
                                // Saved records are matched by question id. Every match is added
                                // to userAnswerList, but userAnswer keeps only the last match's
                                // options.
                                if (questionBeans.get(i).getQuestionid().equals(processItemBeans.get(k).getQuestionid())) {
                                    userAnswerList.add(processItemBeans.get(k).getOptions());
                                    userAnswer = processItemBeans.get(k).getOptions();
                                }
                            }
                        }
                    }
                    // Every question starts as tagged (1), so the filled icon shows until a mark
                    // request clears it.
                    saveUserAnswer.setIsTag(1);
                    if (userAnswer != null && !userAnswer.equals("")) {
                        List<String> userAnswerSigns = new ArrayList<>(Arrays.asList(userAnswer.split(",")));
                        saveUserAnswer.setUserAnswer(userAnswerSigns);
                    }
                    List<String> IsRightStringList = new ArrayList<>();
                    if (questionBeans.get(i).getOption() != null) {
                        for (int l = 0; l < questionBeans.get(i).getOption().size(); l++) {
                            for (int m = 0; m < stringList.size(); m++) {
                                // Collects the sign of each option whose answer id is correct, in
                                // option order. For options A–D where B and D carry "a1" and "a3",
                                // the result is ["B","D"].
                                if (questionBeans.get(i).getOption().get(l).getQuestionAnswerID().equals(stringList.get(m))) {
                                    IsRightStringList.add(questionBeans.get(i).getOption().get(l).getSign());
                                }
                            }
                        }
                    }
                    if (userAnswerList.size() > 0) {
                        String s = userAnswerList.toString().replace("[", "").replace("]", "").trim();
                        // Grading compares flattened strings. ["B","D"] prints as "[B, D]", and
                        // removing the brackets and spaces gives "B,D". A saved record "B,D"
                        // prints as "[B,D]" and trims to "B,D", so the two match and isRight
                        // becomes 1.
                        String s1 = IsRightStringList.toString().replace("[", "").replace("]", "").replace(" ", "");
                        if (s1.equals(s)) {
                            saveUserAnswer.setIsRight(1);
                        } else {
                            saveUserAnswer.setIsRight(0);
                        }
                    } else {
                        // isRight 2 marks a question with no saved record. setQuestionCurr uploads
                        // it as not right, the same as 0.
                        saveUserAnswer.setIsRight(2);
                    }
                    saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());
                    saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                    saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                    saveUserAnswer.setScore(questionBeans.get(i).getScore());
                    // Appending "" stores a null ParentID as the text "null", which the upload
                    // methods skip.
                    saveUserAnswer.setParentID(questionBeans.get(i).getParentID() + "");
                    saveUserAnswers.add(saveUserAnswer);
                    questionBeans.get(i).setQuestionPosition(i);
                    questionBeans.get(i).setRightAnswer(questionBeans.get(i).getRightAnswer());
                    MarkExamFragment markExamFragment = new MarkExamFragment();
                    Bundle bundle = new Bundle();
                    // Each fragment gets its question, its own SaveUserAnswer and the total
                    // question count through its arguments.
                    bundle.putSerializable("list", questionBeans.get(i));
                    bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                    bundle.putInt("QuestionCount", questionBeans.size());
                    markExamFragment.setArguments(bundle);
                    list.add(markExamFragment);
                }
                // Every fragment is built before the adapter is set, so the adapter sees the full
                // list at once.
                DynamicFragmentAdapter dynamicFragmentAdapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
                viewPager.setAdapter(dynamicFragmentAdapter);

            }
        }
        if (processItemBeans.size() > 0) {
            // With N saved records, the pager opens at index N, the page after the answered ones.
            viewPager.setCurrentItem(processItemBeans.size());
        }
        // The icons follow the tag state of the page the pager is showing now.
        if (saveUserAnswers.get(viewPager.getCurrentItem()).getIsTag() == 0) {
            ivExamCollection.setVisibility(View.VISIBLE);
            ivExamCollectioned.setVisibility(View.GONE);
        } else {
            ivExamCollection.setVisibility(View.GONE);
            ivExamCollectioned.setVisibility(View.VISIBLE);
        }
    }


    /*
     * 设置滑动监听
     * */
    private void viewPage() {
        // Only page selection matters here; scroll progress and state changes are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setQuestionCurr(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 切换题目时上传上一题的作答记录并刷新标记状态
     */
    private void setQuestionCurr(int position) {
        // Assumes the chronometer text is "MM:SS". For example, "01:25" gives 1 * 60 + 25 = 85
        // seconds.
        int seconds = Integer.parseInt(Timer.getText().toString().split(":")[0]) * 60 + Integer.parseInt(Timer.getText().toString().split(":")[1]);
        // viewPagerPosition still points at the page being left, so the record sent belongs to the
        // previous question, not the one at position.
        ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
        ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
        ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
        ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
        Set<String> hashSet = new HashSet<>();
        if (saveUserAnswers != null && saveUserAnswers.size() > 0) {
            // The HashSet drops repeated signs, so ["B","B"] becomes "B". The joined order follows
            // the set's iteration, not the order the user picked.
            hashSet.addAll(saveUserAnswers.get(viewPagerPosition).getUserAnswer());
            List<String> strings = new ArrayList<>(hashSet);
            String userAnswer = "";
            for (int i = 0; i < strings.size(); i++) {
                if (userAnswer.equals("")) {
                    userAnswer = strings.get(i);
                } else {
                    userAnswer += "," + strings.get(i);
                }
            }
            boolean b;
            // Only isRight 1 is sent as right; 0 (wrong) and 2 (no record) are both sent as false.
            if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {
                b = false;
            } else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                b = true;
            } else {
                b = false;
            }
            // Test modes upload to the test record endpoint with the exam id. Chapter modes upload
            // to the chapter record endpoint with the catalog item id and all four parent ids.
            switch (ExamType) {
                case "标记题汇总":
                    setTestProgress(questionBeans.get(viewPagerPosition).getExamID(), questionBeans.get(viewPagerPosition).getQuestionid(), userAnswer, b, seconds, ParentID, BasicProductContentCategoryItemID);
                    break;
                case "章节标记题":
                    setChapterQuestionProgress(catalogItemsID, questionBeans.get(viewPagerPosition).getQuestionid(), userAnswer, b, seconds, ParentID, ParentID1, ParentID2, ParentID3, BasicProductContentItemID);
                    break;
                case "章节标记题汇总":
                    setChapterQuestionProgress(catalogItemsID, questionBeans.get(viewPagerPosition).getQuestionid(), userAnswer, b, seconds, ParentID, ParentID1, ParentID2, ParentID3, BasicProductContentItemID);
                    break;
                case "试题标记题":
                    setTestProgress(questionBeans.get(viewPagerPosition).getExamID(), questionBeans.get(viewPagerPosition).getQuestionid(), userAnswer, b, seconds, ParentID, BasicProductContentCategoryItemID);
                    break;
            }
            // The icons are refreshed for the page now showing, which the pager has already
            // switched to.
            if (saveUserAnswers.get(viewPager.getCurrentItem()).getIsTag() == 0) {
                ivExamCollection.setVisibility(View.VISIBLE);
                ivExamCollectioned.setVisibility(View.GONE);
            } else {
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.VISIBLE);
            }
        }
        // The timer restarts so the next upload counts only the time spent on the new page.
        Timer.setBase(SystemClock.elapsedRealtime());//计时器清零
        Timer.start();
        // This must run after the upload above; updating it first would send the new page's data
        // instead of the old one.
        viewPagerPosition = position;
    }

    /**
     * 添加标记
     */
    private void addChapterMark(String basicProductContentCategoryItemID, String ExamID, boolean b) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        //封装制定api接口对象。
        PutChapterMark putChapterMark = new PutChapterMark();
        // After a page change completes, viewPagerPosition equals the pager's current item, so
        // this is the question the user is looking at.
        putChapterMark.setQuestionID(saveUserAnswers.get(viewPagerPosition).getQuestionId());
        putChapterMark.setBasicProductContentCategoryItemID(basicProductContentCategoryItemID);
        putChapterMark.setExamID(ExamID);
        putChapterMark.setTag(b);
        //不可缺少。gson对象，将传入的javabean转换成json
        String json = new Gson().toJson(putChapterMark);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.saveMarkListTag(map, ContractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult responseResult = response.body();
                    Log.e("fdssucceesre", responseResult.getMsg());
                    if (responseResult.getCode() == 0) {
                        // b true shows the filled icon and stores isTag 1; false restores the
                        // empty icon and stores 0. The answer card popup and later page changes
                        // then see the new state.
                        if (b) {
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            saveUserAnswers.get(viewPager.getCurrentItem()).setIsTag(1);
                        } else {
                            ivExamCollectioned.setVisibility(View.GONE);
                            ivExamCollection.setVisibility(View.VISIBLE);
                            saveUserAnswers.get(viewPager.getCurrentItem()).setIsTag(0);
                        }
                    } else {
                        // A non-zero code leaves the icons and isTag unchanged and shows the
                        // server's message.
                        ToastUtil.showShort(getApplicationContext(), responseResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * 添加标记
     */
    private void addMark(String QuestionId, String catalogItemsId, boolean b) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        //封装制定api接口对象。
        PutChapterMark putChapterMark = new PutChapterMark();
        putChapterMark.setQuestionID(QuestionId);
        putChapterMark.setCatalogItemsID(catalogItemsId);
        putChapterMark.setTag(b);
        //不可缺少。gson对象，将传入的javabean转换成json
        String json = new Gson().toJson(putChapterMark);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.setTagChapterTag(map, ContractContentID, body);
        Log.e("ffpost", json);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult responseResult = response.body();
                    if (responseResult.getCode() == 0) {
                        Log.e("dfsdsytdd", responseResult.getMsg());
                        if (b) {
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            saveUserAnswers.get(viewPager.getCurrentItem()).setIsTag(1);
                        } else {
                            ivExamCollectioned.setVisibility(View.GONE);
                            ivExamCollection.setVisibility(View.VISIBLE);
                            saveUserAnswers.get(viewPager.getCurrentItem()).setIsTag(0);
                        }
                    } else {
                        ToastUtil.showShort(getApplicationContext(), responseResult.getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }


    /**
     * 添加标记
     */
    private void addMark2(String QuestionId, String catalogItemsId, boolean b) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        //封装制定api接口对象。
        PutChapterMark putChapterMark = new PutChapterMark();
        putChapterMark.setQuestionID(QuestionId);
        putChapterMark.setTag(b);
        putChapterMark.setCatalogItemsID(catalogItemsId);
        //不可缺少。gson对象，将传入的javabean转换成json
        String json = new Gson().toJson(putChapterMark);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.setTagChapterTag2(map, ContractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult responseResult = response.body();
                    if (responseResult.getCode() == 0) {
                        if (b) {
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            saveUserAnswers.get(viewPager.getCurrentItem()).setIsTag(1);
                        } else {
                            ivExamCollectioned.setVisibility(View.GONE);
                            ivExamCollection.setVisibility(View.VISIBLE);
                            saveUserAnswers.get(viewPager.getCurrentItem()).setIsTag(0);
                        }
                    } else {
                        ToastUtil.showShort(getApplicationContext(), responseResult.getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * Sends one answer record for a chapter question. The response is not used for any state, so
     * the pages stay as they are whatever the outcome.
     */
    private void setChapterQuestionProgress(String catalogItemsID, String questionID, String options, boolean right, int ActualTime, String ParentID, String ParentID1, String ParentID2, String ParentID3, String basicProductContentItemID) {
        PutChapterQuestionRecord putChapterQuestionRecord = new PutChapterQuestionRecord();
        putChapterQuestionRecord.setCatalogItemsID(catalogItemsID);
        putChapterQuestionRecord.setQuestionID(questionID);
        putChapterQuestionRecord.setOptions(options);
        putChapterQuestionRecord.setRight(right);
        putChapterQuestionRecord.setActualTime(ActualTime);
        // The value passed in here is the BasicProductContentItemID extra, stored under the
        // category-item field of the record.
        putChapterQuestionRecord.setBasicProductContentCategoryItemID(basicProductContentItemID);
        // Parent ids that are the text "null" or empty are left off the record. For example, a
        // question loaded with no ParentID carries "null" and is sent without one.
        if (!ParentID1.equals("null") && !ParentID1.equals("")) {
            putChapterQuestionRecord.setParentID1(ParentID1);
        }
        if (!ParentID2.equals("null") && !ParentID2.equals("")) {
            putChapterQuestionRecord.setParentID2(ParentID2);
        }
        if (!ParentID3.equals("null") && !ParentID3.equals("")) {
            putChapterQuestionRecord.setParentID3(ParentID3);
        }
        if (!ParentID.equals("null") && !ParentID.equals("")) {
            putChapterQuestionRecord.setParentID(ParentID);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        String json = new Gson().toJson(putChapterQuestionRecord);
        Log.e("fdssffds", json);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.setChapterRecord(map, ContractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult s = response.body();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * Sends one answer record for a test question, including its exam id. Only ParentID is
     * optional, and it is dropped when it is "null" or empty.
     */
    private void setTestProgress(String examID, String questionID, String options, boolean right, int ActualTime, String ParentID, String basicProductContentItemID) {
        PutTestQuestionRecord putTestQuestionRecord = new PutTestQuestionRecord();
        putTestQuestionRecord.setQuestionID(questionID);
        putTestQuestionRecord.setOptions(options);
        putTestQuestionRecord.setRight(right);
        putTestQuestionRecord.setActualTime(ActualTime);
        putTestQuestionRecord.setBasicProductContentCategoryItemID(basicProductContentItemID);
        putTestQuestionRecord.setExamID(examID);
        if (!ParentID.equals("null") && !ParentID.equals("")) {
            putTestQuestionRecord.setParentID(ParentID);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        String json = new Gson().toJson(putTestQuestionRecord);
        Log.e("fdssffds", json);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = examProtocol.setTestRecord(map, ContractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult s = response.body();
                    Log.e("fdsfds", s.getMsg());
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }


    /**
     * Tap on the empty icon: asks the mode's endpoint to tag the current question. Both test modes
     * go through addChapterMark with the question's own exam id.
     */
    @OnClick(R.id.ivExamCollection)
    void setMarked() {
        ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
        ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
        ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
        ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
        CurrQuestionId = saveUserAnswers.get(viewPagerPosition).getQuestionId();
        switch (ExamType) {
            case "标记题汇总":
                addChapterMark(BasicProductContentCategoryItemID, questionBeans.get(viewPagerPosition).getExamID(), true);
                break;
            case "章节标记题":
                addMark(CurrQuestionId, catalogItemsID, true);
                break;
            case "章节标记题汇总":
                addMark2(CurrQuestionId, catalogItemsID, true);
                break;
            case "试题标记题":
                addChapterMark(BasicProductContentCategoryItemID, questionBeans.get(viewPagerPosition).getExamID(), true);
                break;
        }

    }


    /**
     * Tap on the filled icon: the same routing as setMarked, but with false, which clears the tag.
     */
    @OnClick(R.id.ivExamCollectioned)
    void setMark() {
        ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
        ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
        ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
        ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
        CurrQuestionId = saveUserAnswers.get(viewPagerPosition).getQuestionId();
        switch (ExamType) {
            case "标记题汇总":
                addChapterMark(BasicProductContentCategoryItemID, questionBeans.get(viewPagerPosition).getExamID(), false);
                break;
            case "章节标记题":
                addMark(CurrQuestionId, catalogItemsID, false);
                break;
            case "章节标记题汇总":
                addMark2(CurrQuestionId, catalogItemsID, false);
                break;
            case "试题标记题":
                addChapterMark(BasicProductContentCategoryItemID, questionBeans.get(viewPagerPosition).getExamID(), false);
                break;
        }

    }


    /**
     * 0 hides the commit layout and 1 shows it. Any other value leaves it unchanged.
     */
    public void setIsVisibility(int i) {
        if (i == 0) {
            layoutExamCommit.setVisibility(View.GONE);
        } else if (i == 1) {
            layoutExamCommit.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent stringEvent) {
    }

    /**
     * Every StringEvent reaches all subscriber methods of this activity, and each one acts only on
     * its own id. Id 90 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearOneRecord(StringEvent stringEvent) {
        if (stringEvent.getId() == 90) {
            finish();
        }
    }

    /**
     * Id 10 carries a page index as text, so getStr must parse as an int. Changing the page fires
     * onPageSelected, which uploads the record of the page being left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent stringEvent) {
        if (stringEvent.getId() == 10) {
            loading_view.show();
            viewPager.setCurrentItem(Integer.parseInt(stringEvent.getStr()));
            loading_view.dismiss();
        }
    }

    /**
     * Collects each question type once, keeping first-seen order; for example, types [single,
     * multi, single] give [single, multi]. It runs after initDataList, and the answer card reads
     * its result.
     */
    private void getTypeName() {
        for (int i = 0; i < questionBeans.size(); i++) {
            if (stringList.size() == 0) {
                stringList.add(questionBeans.get(i).getQuestionItemType());
            } else {
                boolean isS = false;
                for (int j = 0; j < stringList.size(); j++) {
                    if (questionBeans.get(i).getQuestionItemType().equals(stringList.get(j))) {
                        isS = true;
                    }
                }
                if (isS == false) {
                    stringList.add(questionBeans.get(i).getQuestionItemType());
                }
            }

        }
    }

    @OnClick(R.id.layoutExamCard)
    void showPopup() {
        // The popup gets the same saveUserAnswers list object this activity updates, along with
        // the type list and the ids.
        new XPopup.Builder(this).moveUpToKeyboard(false).enableDrag(true).isViewMode(true).isDestroyOnDismiss(true).asCustom(new ChapterAnswerCardPopup(this, stringList, saveUserAnswers,4, catalogItemsID, ContractContentID, 1)).show();
    }

    @Override
    protected void onStart() {
        // The isRegistered check stops a second registration when onStart runs again after the
        // activity returns from the background.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is unregistered only here, so it keeps receiving events while stopped in
        // the background.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ivExamBack)
    void back() {
        finish();
    }

    @OnClick(R.id.ivExamAnalysis)
    void examAnalysis() {
        // Posted as sticky, so the event stays in the bus for subscribers that register later.
        // This activity's own subscribers ignore id 22.
        StringEvent stringEvent = new StringEvent(22, "");
        EventBus.getDefault().postSticky(stringEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event closes the screen. Repeated key events while the key is
        // held fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.ivExamMore)
    void examMore() {
        // No calculator is offered when the value is null, empty or "null". "理财计算器" opens the
        // popup, and any other type opens Main3Activity.
        if (calculator != null && !calculator.equals("") && !calculator.equals("null")) {
            if (calculator.equals("理财计算器")) {
                final CalculatorPopup calculatorPopup = new CalculatorPopup(this);
                calculatorPopup.show();
            } else {
                Intent intent = new Intent(this, Main3Activity.class);
                this.startActivity(intent);
            }
        }
    }
}
