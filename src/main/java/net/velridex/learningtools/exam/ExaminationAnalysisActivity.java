/*
 * Shows a question-by-question answer-analysis screen whose data source depends on the ExamType
 * intent extra: a paper ("考卷类型"), a free test ("免费测试") or a mock contest ("模考大赛"). Each loader
 * fetches questions through Retrofit. initDataList or initDryDataList then turns every question
 * into one analysis fragment plus one SaveUserAnswer, whose index matches the ViewPager page, and
 * getTypeName collects the distinct question types for the answer card. A Chronometer times each
 * question, and turning the page posts a record for the page being left and restarts it. Tag
 * requests, popups and EventBus messages read and update the shared saveUserAnswers list by page
 * index.
 */
package net.velridex.learningtools.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.Main3Activity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.fragment.DryAnalysisiFragment;
import net.velridex.learningtools.exam.fragment.ExamAnalysisiFragment;
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.PutTestQuestionRecord;
import net.velridex.learningtools.exam.vo.PutTestQuestionTag;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult2;
import net.velridex.learningtools.login.adapter.TestAnswerCardAdapter;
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

public class ExaminationAnalysisActivity extends BaseActivity {

    @BindView(R.id.vp)
    public ViewPager vp;
    /**
     * Times the current question. It restarts after each paper load and on each page change, and
     * its MM:SS text is parsed into the actualTime seconds of a record.
     */
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;
    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;
    /**
     * Read only as text here: a 5-character MM:SS or 7-character H:MM:SS reading becomes the
     * surplusTime seconds sent with paper records.
     */
    @BindView(R.id.tvTimess)
    Chronometer tvTimess;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    @BindView(R.id.tvExamTime)
    TextView tvExamTime;
    @BindView(R.id.ivExamMore)
    ImageView ivExamMore;
    @BindView(R.id.tvExamName)
    public TextView tvExamName;
    private Loading_View loading_view;

    /**
     * Set from the current SaveUserAnswer before each tag request; concatenating with "" turns a
     * null parent into the text null.
     */
    private String ParentID;

    /**
     * Recorded answers from the paper response. initDataList matches them by question id, and
     * initDryDataList uses only their count to pick its starting page.
     */
    private List<TrueTopicQuestionResult.DataBean.PaperProcessItemBean> processItemBeans;
    private List<TrueTopicQuestionResult.DataBean.QuestionBean> questionBeans;
    private List<TrueTopicQuestionResult.DataBean.QuestionTheme> questionThemes;
    /**
     * Answer records that initDryDataList matches by question id in place of processItemBeans.
     */
    private List<TrueTopicQuestionResult.DataBean.ProcessItemBean> processItemBeanList;
    private TrueTopicQuestionResult.DataBean.ProcessBean processBeans;
    private TrueTopicQuestionResult.DataBean.SettingBean settingBean;

    /**
     * One fragment per question. Index i refers to the same question as in questionBeans and
     * saveUserAnswers, and the list is handed to DynamicFragmentAdapter.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Starts as an empty list, so the tag loop in initDataList does nothing when the response
     * carries no tags.
     */
    private List<TrueTopicQuestionResult.DataBean.TagBean> tagBeans = new ArrayList<>();
    /**
     * Distinct question types in first-seen order, built by getTypeName and passed by reference to
     * the answer card popup.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Per-question state. The id and index equal the page position, isRight is 1 for right, 0 for
     * wrong and 2 for unanswered, and isTag 1 means tagged. The answer card holds this same list,
     * and testRecord replaces its entries in place.
     */
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();
    private int pos = 0;
    public int isLook = 0;
    /**
     * Process id from the intent. It is used for the paper request and by setQuestionProgress,
     * unlike ProcessID, which is read from the response.
     */
    private String processID;
    private String ExamId, examName;
    private String BasicProductContentItemID, BasicProductContentCategoryItemID, ContractContentID;
    /**
     * ProcessID comes from the paper response and is sent by setChapterTagRecord; calculator holds
     * the calculator choice that examMore tests.
     */
    private String ExamType, ProcessID, calculator;
    private String TestPaperID, NewSimulationTestExamId;
    private QuestionTimePopup questionTimePopup;
    private String ExamID;
    /**
     * The page selected before the current selection. onPageSelected reads it to record the page
     * being left and advances it only at the end.
     */
    private int viewPagerPosition = 0;
    private TestAnswerCardPopup2 testAnswerCardPopup2;
    private Boolean isClearProcess;

    /**
     * Reads the ids from the intent, starts the question timer and dispatches on ExamType to one
     * loader. viewPage() adds the page listener synchronously, before any asynchronous response
     * can set the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        layoutTime.setVisibility(View.GONE);
        SharedPreferencesUtils.setChapterVisibility("0");
        loading_view = new Loading_View(this);
        // Registered here without a check. onStart checks isRegistered first, because EventBus
        // throws when the same subscriber registers twice.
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
        // Base set to now, so the tick listener measures elapsed time from screen start until a
        // load or page change resets it.
        Timer.setBase(SystemClock.elapsedRealtime());
        Timer.start();
        // Built once and shown again each time the five-minute limit is hit.
        questionTimePopup = new QuestionTimePopup(this);

        SharedPreferencesUtils.setChapterVisibility("1");
        // ExamType must be present, because switching on a null String throws
        // NullPointerException. A type not listed here starts no loader and leaves the pager
        // empty.
        switch (ExamType) {
            case "考卷类型":
                loading_view.show();
                SharedPreferencesUtils.setDryName(false);
                getData2(false, processID);
                break;
            case "免费测试":
                loading_view.show();
                String CatalogItemsID = getIntent().getStringExtra("CatalogItemsID");
                String ProductItemId = getIntent().getStringExtra("ProductItemId");
                // Free tests hide both tag icons, the time row and the more button.
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.GONE);
                layoutTime.setVisibility(View.GONE);
                ivExamMore.setVisibility(View.GONE);
                getFreeQuestion(CatalogItemsID, ProductItemId);
                break;
            case "模考大赛":
                loading_view.show();
                // Mock contest mode stores true for setDryName, and paper mode stores false.
                SharedPreferencesUtils.setDryName(true);
                getDryRunQuestion();
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.GONE);
                break;
        }
        // Chronometer ticks about once a second. Once 5*60*1000 = 300000 ms have passed since the
        // base, the listener shows the time popup and restarts from zero, so the popup comes back
        // every five minutes spent on one question.
        Timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // 定时到了 
                if (SystemClock.elapsedRealtime() - chronometer.getBase() >= 5 * 60 * 1000) {
                    questionTimePopup.showPopupWindow();
                    Timer.setBase(SystemClock.elapsedRealtime());//计时器清零
                    Timer.start();
                }
            }
        });
        viewPage();
    }

    /**
     * 模考大赛获取数据
     */
    private void getDryRunQuestion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol protocol = retrofit.create(ExamProtocol.class);
        // The contest is identified by the contract, category item, simulation exam and exam ids
        // taken from the intent.
        Call<TrueTopicQuestionResult2> call = protocol.getDryRunQuestion(map, ContractContentID, BasicProductContentCategoryItemID, NewSimulationTestExamId, ExamId);
        Log.e("fdsfdsmokaoss", ContractContentID + "/" + BasicProductContentCategoryItemID + "/" + NewSimulationTestExamId + "/" + ExamId);
        call.enqueue(new Callback<TrueTopicQuestionResult2>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult2> call, Response<TrueTopicQuestionResult2> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult2 trueTopicQuestionResult2 = response.body();
                    // A code other than 0 closes the screen. With code 0, pages are built only
                    // when data is present.
                    if (trueTopicQuestionResult2.getCode() == 0) {
                        // Only a non-empty calculator string replaces the stored choice. Here it
                        // is stored as received, not by concatenation as in getData2.
                        if (trueTopicQuestionResult2.getData() != null && trueTopicQuestionResult2.getData().getCalculator() != null && !trueTopicQuestionResult2.getData().getCalculator().equals("")) {
                            calculator = trueTopicQuestionResult2.getData().getCalculator();
                        }
                        if (trueTopicQuestionResult2.getData() != null) {
                            trueTopicQuestionResult2.getData().getQuestion();
                            trueTopicQuestionResult2.getData().getQuestionTheme();
                            trueTopicQuestionResult2.getData().getSetting();
                            trueTopicQuestionResult2.getData().getProcess();
                            trueTopicQuestionResult2.getData().getProcessItem();
                            // Builds pages from the questionBeans, questionThemes and tag fields
                            // as they stand when the response arrives, then collects the types for
                            // the answer card.
                            initDryDataList();
                            getTypeName();
                            loading_view.dismiss();
                        }
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult2> call, Throwable t) {
                loading_view.dismiss();
            }
        });
    }

    /**
     * 获取考卷数据
     */
    private void getData2(boolean pause, String processID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol protocol = retrofit.create(ExamProtocol.class);
        // The request carries the contract, content item and exam ids from the intent, plus the
        // processID argument.
        Call<TrueTopicQuestionResult> call = protocol.getTestQuestion2(map, ContractContentID, BasicProductContentItemID, ExamId, processID);
        Log.e("savessswww", ContractContentID + "/" + BasicProductContentItemID + "/" + ExamId + "/" + pause + "/" + processID);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult trueTopicQuestionResult2 = response.body();
                    if (trueTopicQuestionResult2.getCode() == 0) {
                        if (trueTopicQuestionResult2.getData() != null) {
                            if (trueTopicQuestionResult2.getData().getQuestion() != null) {
                                questionBeans = trueTopicQuestionResult2.getData().getQuestion();
                                // An empty question list closes the screen and returns before the
                                // timer reset or page building. A null list skips this check and
                                // continues with whatever questionBeans already held.
                                if (questionBeans.size() == 0) {
                                    finish();
                                    loading_view.dismiss();
                                    return;
                                }
                            }
                            // Only the first calculator entry counts. Concatenating with "" gives
                            // its text form, and a null type becomes the text null, which examMore
                            // ignores.
                            if (trueTopicQuestionResult2.getData().getCalculator() != null && trueTopicQuestionResult2.getData().getCalculator().size() > 0) {
                                calculator = trueTopicQuestionResult2.getData().getCalculator().get(0).getCalculatorType() + "";
                            }
                            // Each part replaces its field only when present, and lists only when
                            // non-empty, so a missing part keeps the earlier value; for example,
                            // tagBeans stays the empty initial list.
                            if (trueTopicQuestionResult2.getData().getSetting() != null) {
                                settingBean = trueTopicQuestionResult2.getData().getSetting();
                            }
                            if (trueTopicQuestionResult2.getData().getProcess() != null) {
                                processBeans = trueTopicQuestionResult2.getData().getProcess();
                            }
                            if (trueTopicQuestionResult2.getData().getPaperProcessItem() != null && trueTopicQuestionResult2.getData().getPaperProcessItem().size() > 0) {
                                processItemBeans = trueTopicQuestionResult2.getData().getPaperProcessItem();
                            }
                            if (trueTopicQuestionResult2.getData().getTag() != null && trueTopicQuestionResult2.getData().getTag().size() > 0) {
                                tagBeans = trueTopicQuestionResult2.getData().getTag();
                            }
                            if (trueTopicQuestionResult2.getData().getProcess() != null && trueTopicQuestionResult2.getData().getProcess().getProcessID() != null) {
                                ProcessID = trueTopicQuestionResult2.getData().getProcess().getProcessID();
                            }
                            if (trueTopicQuestionResult2.getData().getQuestionTheme() != null && trueTopicQuestionResult2.getData().getQuestionTheme().size() > 0) {
                                questionThemes = trueTopicQuestionResult2.getData().getQuestionTheme();
                            }
                        }

                        // The timer restarts once loading is done, so the first question's
                        // actualTime excludes the network wait.
                        Timer.setBase(SystemClock.elapsedRealtime());//计时器清零
                        Timer.start();
                        initDataList();
                        getTypeName();
                    }
                    // Dismissed for any non-null body, including a non-zero code where no pages
                    // are built.
                    loading_view.dismiss();
                }
            }


            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                loading_view.dismiss();
            }
        });
    }

    /**
     * 获取免费测试
     */
    private void getFreeQuestion(String CatalogItemsID, String ProductItemId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol protocol = retrofit.create(ExamProtocol.class);
        Call<TrueTopicQuestionResult> call = protocol.getFreeQuestion(map, CatalogItemsID, ProductItemId);
        Log.e("fdssdeee", CatalogItemsID + "/" + ProductItemId);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult trueTopicQuestionResult2 = response.body();
                    // Dismissed before the checks. An empty question list closes the screen, while
                    // null data or a null question list leaves the screen with no pages.
                    loading_view.dismiss();
                    if (trueTopicQuestionResult2.getData() != null) {
                        if (trueTopicQuestionResult2.getData().getQuestion() != null) {
                            questionBeans = trueTopicQuestionResult2.getData().getQuestion();
                            if (questionBeans.size() > 0) {
                                initDataList();
                                getTypeName();
                                // Only the timer view is hidden. onPageSelected posts no record
                                // for this type.
                                Timer.setVisibility(View.GONE);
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
            }
        });
    }

    /**
     * Builds one SaveUserAnswer and one ExamAnalysisiFragment per question, in list order. For
     * each question it attaches the big-question topic whose theme id equals its ParentID, gathers
     * the recorded options and the tag flag, grades the answer, then adds the fragment. The
     * adapter is set once after the loop.
     */
    private void initDataList() {
        if (questionBeans != null && questionBeans.size() > 0) {
            for (int i = 0; i < questionBeans.size(); i++) {
                String coption = "";
                // AnswersIds is a comma-separated list of correct QuestionAnswerIDs, so "a1,a3"
                // gives ["a1","a3"]. It must be non-null for split.
                String[] s = questionBeans.get(i).getAnswersIds().split(",");
                List<String> strings = new ArrayList<>(Arrays.asList(s));

                //大题题库
                if (questionThemes != null && questionThemes.size() > 0) {
                    for (int t = 0; t < questionThemes.size(); t++) {
                        // ParentID is null-checked before equals. If several themes match, the
                        // last one's topic wins.
                        if (questionBeans.get(i).getParentID() != null && questionBeans.get(i).getParentID().equals(questionThemes.get(t).getQuestionid())) {
                            questionBeans.get(i).setBigQuestion(questionThemes.get(t).getTopic());
                        }
                    }
                }

                SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                saveUserAnswer.setId(i);
                List<String> pp = new ArrayList<>();
                List<String> optionBeansList = new ArrayList<>();
                if (processItemBeans != null && processItemBeans.size() > 0) {
                    for (int p = 0; p < processItemBeans.size(); p++) {
                        // Every record with this question id is added to pp, and coption keeps the
                        // options of the last match.
                        if (questionBeans.get(i).getQuestionid().equals(processItemBeans.get(p).getQuestionid())) {
                            pp.add(processItemBeans.get(p).getOptions());
                            coption = processItemBeans.get(p).getOptions();
                        }
                    }

                }

                if (tagBeans != null && tagBeans.size() > 0) {
                    for (int t = 0; t < tagBeans.size(); t++) {
                        if (questionBeans.get(i).getQuestionid().equals(tagBeans.get(t).getQuestionid())) {
                            // Any tag record for this question sets isTag to 1.
                            saveUserAnswer.setIsTag(1);
                        }
                    }
                }

                // The recorded options are split on commas to seed the selection, so "A,C" gives
                // ["A","C"]. A null or empty string leaves userAnswer as it was.
                if (coption != null && !coption.equals("")) {
                    String[] c = coption.split(",");
                    saveUserAnswer.setUserAnswer(new ArrayList<String>(Arrays.asList(c)));
                }
                //遍历选项，收集正确答案的标号
                if (questionBeans.get(i).getOption() != null) {
                    for (int o = 0; o < questionBeans.get(i).getOption().size(); o++) {
                        for (int a = 0; a < strings.size(); a++) {
                            if (questionBeans.get(i).getOption().get(o).getQuestionAnswerID().equals(strings.get(a))) {
                                optionBeansList.add(questionBeans.get(i).getOption().get(o).getSign());
                            }
                        }
                    }
                }

                //判断用户选的答案
                if (pp.size() > 0) {
                    String replace = pp.toString().replace("[", "").replace("]", "").trim();
                    String cc = optionBeansList.toString().replace("[", "").replace("]", "").replace(" ", "");
                    if (cc.equals(replace)) {
                        saveUserAnswer.setIsRight(1);
                    } else {
                        saveUserAnswer.setIsRight(0);
                    }
                } else {
                    //未做题
                    saveUserAnswer.setIsRight(2);
                }

                saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                // Concatenating with "" stores a null parent as the text null, which the tag calls
                // later read back.
                saveUserAnswer.setParentID(questionBeans.get(i).getParentID() + "");
                saveUserAnswers.add(saveUserAnswer);

                // Each bean learns its page index. setRightAnswer stores the bean's own current
                // value again.
                questionBeans.get(i).setQuestionPosition(i);
                questionBeans.get(i).setRightAnswer(questionBeans.get(i).getRightAnswer());

                ExamAnalysisiFragment allFragment = new ExamAnalysisiFragment();
                Bundle bundle = new Bundle();
                // The fragment receives this question bean, the SaveUserAnswer at the same index,
                // the total question count and the mode.
                bundle.putSerializable("list", questionBeans.get(i));
                bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                bundle.putInt("QuestionCount", questionBeans.size());
                bundle.putString("ExamType", ExamType);
                allFragment.setArguments(bundle);
                list.add(allFragment);
            }
            // Without questions the loop and this adapter step are skipped, so the pager stays
            // empty.
            DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            vp.setAdapter(adapter);
        }
        if (processItemBeans != null) {
            int i = processItemBeans.size();
        }


        // Sets the tag icons for page 0, the page shown after setAdapter, which needs at least one
        // question. Mock contest and free test modes skip this step.
        if (!ExamType.equals("模考大赛") && !ExamType.equals("免费测试")) {
            //判断是否收藏
            if (saveUserAnswers.get(0).getIsTag() == 0) {
                ivExamCollection.setVisibility(View.VISIBLE);
                ivExamCollectioned.setVisibility(View.GONE);
            } else {
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 模考大赛
     */
    private void initDryDataList() {
        // Builds pages the same way as initDataList, but answers come from processItemBeanList and
        // each page is a DryAnalysisiFragment.
        if (questionBeans != null && questionBeans.size() > 0) {
            for (int i = 0; i < questionBeans.size(); i++) {
                String coption = "";
                String[] s = questionBeans.get(i).getAnswersIds().split(",");
                List<String> strings = new ArrayList<>(Arrays.asList(s));

                //大题题库
                if (questionThemes != null && questionThemes.size() > 0) {
                    for (int t = 0; t < questionThemes.size(); t++) {
                        if (questionBeans.get(i).getParentID() != null && questionBeans.get(i).getParentID().equals(questionThemes.get(t).getQuestionid())) {
                            questionBeans.get(i).setBigQuestion(questionThemes.get(t).getTopic());
                        }
                    }
                }

                SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                saveUserAnswer.setId(i);
                List<String> pp = new ArrayList<>();
                List<String> optionBeansList = new ArrayList<>();
                if (processItemBeanList != null && processItemBeanList.size() > 0) {
                    for (int p = 0; p < processItemBeanList.size(); p++) {
                        if (questionBeans.get(i).getQuestionid().equals(processItemBeanList.get(p).getQuestionid())) {
                            pp.add(processItemBeanList.get(p).getOptions());
                            coption = processItemBeanList.get(p).getOptions();
                        }
                    }

                }

                if (tagBeans != null && tagBeans.size() > 0) {
                    for (int t = 0; t < tagBeans.size(); t++) {
                        if (questionBeans.get(i).getQuestionid().equals(tagBeans.get(t).getQuestionid())) {
                            saveUserAnswer.setIsTag(1);
                        }
                    }
                }

                if (coption != null && !coption.equals("")) {
                    String[] c = coption.split(",");
                    saveUserAnswer.setUserAnswer(new ArrayList<String>(Arrays.asList(c)));
                }
                //遍历选项，收集正确答案的标号
                if (questionBeans.get(i).getOption() != null) {
                    for (int o = 0; o < questionBeans.get(i).getOption().size(); o++) {
                        for (int a = 0; a < strings.size(); a++) {
                            if (questionBeans.get(i).getOption().get(o).getQuestionAnswerID().equals(strings.get(a))) {
                                optionBeansList.add(questionBeans.get(i).getOption().get(o).getSign());
                            }
                        }
                    }
                }

                //判断用户选的答案
                if (pp.size() > 0) {
                    String replace = pp.toString().replace("[", "").replace("]", "").trim();
                    String cc = optionBeansList.toString().replace("[", "").replace("]", "").replace(" ", "");
                    if (cc.equals(replace)) {
                        saveUserAnswer.setIsRight(1);
                    } else {
                        saveUserAnswer.setIsRight(0);
                    }
                } else {
                    //未做题
                    saveUserAnswer.setIsRight(2);
                }

                saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                saveUserAnswer.setParentID(questionBeans.get(i).getParentID() + "");
                saveUserAnswers.add(saveUserAnswer);

                questionBeans.get(i).setQuestionPosition(i);
                questionBeans.get(i).setRightAnswer(questionBeans.get(i).getRightAnswer());

                DryAnalysisiFragment allFragment = new DryAnalysisiFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", questionBeans.get(i));
                bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                bundle.putInt("QuestionCount", questionBeans.size());
                bundle.putString("ExamType", ExamType);
                allFragment.setArguments(bundle);
                list.add(allFragment);
            }
            DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            vp.setAdapter(adapter);
        }
        if (processItemBeans != null && processItemBeans.size() > 0) {
            // Opens the page just after the recorded ones: 3 paper process items make the pager
            // open index 3, the fourth question. With none, it stays at 0.
            vp.setCurrentItem(processItemBeans.size());
        }
        // Mock contest mode skips this step. Any other mode reads the tag flag of the page
        // actually shown, which may not be 0.
        if (!ExamType.equals("模考大赛")) {
            //判断是否收藏
            if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0) {
                ivExamCollection.setVisibility(View.VISIBLE);
                ivExamCollectioned.setVisibility(View.GONE);
            } else {
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 汇总不重复的题型
     */
    private void getTypeName() {
        // Adds each question type once, in first-seen order; p stays 0 when no earlier entry
        // matches. Types X, Y, X give [X, Y]. stringList is not cleared first, so entries from an
        // earlier call remain, but duplicates are still skipped.
        for (int o = 0; o < questionBeans.size(); o++) {
            if (stringList.size() == 0) {
                stringList.add(questionBeans.get(o).getQuestionItemType());
            } else {
                int p = 0;
                for (int i = 0; i < stringList.size(); i++) {
                    if (questionBeans.get(o).getQuestionItemType().equals(stringList.get(i))) {
                        p = 1;
                    }
                }
                if (p == 0) {
                    stringList.add(questionBeans.get(o).getQuestionItemType());
                }

            }
        }
    }

    private void viewPage() {
        // Only onPageSelected does work; the other two callbacks are empty.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String options = "";
                // Joins the left page's userAnswer with commas, so [A, C] gives "A,C". That list
                // must be non-null.
                for (int i = 0; i < saveUserAnswers.get(viewPagerPosition).getUserAnswer().size(); i++) {
                    if (options.equals("")) {
                        options = saveUserAnswers.get(viewPagerPosition).getUserAnswer().get(i);
                    } else {
                        options = options + "," + saveUserAnswers.get(viewPagerPosition).getUserAnswer().get(i);
                    }
                }
                boolean b;
                // isRight 1 sends true; 0 and 2 (unanswered) both send false.
                if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {
                    b = false;
                } else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                    b = true;
                } else {
                    b = false;
                }

                int actualTime = 0;
                // The timer shows MM:SS, and minutes*60+seconds gives the seconds spent on the
                // left page, so "02:15" gives 135.
                if (Timer.getText().toString() != null) {
                    actualTime = Integer.parseInt(Timer.getText().toString().split(":")[0]) * 60 + Integer.parseInt(Timer.getText().toString().split(":")[1]);
                }
                int testTime = 0;
                // tvTimess is parsed by text length. Seven characters means H:MM:SS, so "1:02:03"
                // gives 3723; five characters means MM:SS, so "12:34" gives 754; any other length
                // sends 0.
                if (tvTimess.getText().toString().length() == 7) {
                    int h = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                    int m = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                    int s = Integer.parseInt(tvTimess.getText().toString().split(":")[2]);
                    testTime = h * 60 * 60 + m * 60 + s;
                } else if (tvTimess.getText().toString().length() == 5) {
                    int m = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                    int s = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                    testTime = m * 60 + s;
                }
                // Only paper mode and "章节标记题" post a record for the page being left, and paper
                // mode also sends IsHand 2.
                switch (ExamType) {
                    case "考卷类型":
                        setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), b, options, questionBeans.get(viewPagerPosition).getScore(), actualTime, testTime, 2);
                        break;
                    case "章节标记题":
                        setChapterTagRecord(questionBeans.get(viewPagerPosition).getQuestionid(), b, options, questionBeans.get(viewPagerPosition).getScore(), actualTime);
                        break;
                }
                // Reset after recording, so the new page's time starts from zero. This also
                // restarts the five-minute popup countdown.
                Timer.setBase(SystemClock.elapsedRealtime());//计时器清零
                Timer.start();
                //判断是否收藏
                switch (ExamType) {
                    case "模考大赛":
                    case "免费测试":
                        //隐藏收藏
                        ivExamCollectioned.setVisibility(View.GONE);
                        ivExamCollection.setVisibility(View.GONE);
                        break;
                    default:
                        // The tag icons follow the newly shown page through vp.getCurrentItem(),
                        // because viewPagerPosition still points at the old page.
                        if (saveUserAnswers.get(vp.getCurrentItem()).getIsTag() == 0) {
                            ivExamCollection.setVisibility(View.VISIBLE);
                            ivExamCollectioned.setVisibility(View.GONE);
                        } else {
                            ivExamCollection.setVisibility(View.GONE);
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                        }
                        break;
                }

                // Updated last, so every read above refers to the page that was left. Moving this
                // line earlier would record the new page instead.
                viewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /***
     * 答案结果
     * @param Options 答案用，分割
     */
    private void setQuestionProgress(String QuestionID, boolean IsRight, String Options, double score, int actualTime, int surplusTime, int IsHand) {
        // Packs the record into JSON with Gson and posts it as an application/json body. A code-0
        // reply is only logged and failures are ignored, so local state does not depend on the
        // result.
        PutTestQuestionRecord putTestQuestionRecord = new PutTestQuestionRecord();
        // Uses the intent's processID, not the response's ProcessID.
        putTestQuestionRecord.setProcessID(processID);
        putTestQuestionRecord.setQuestionID(QuestionID);
        putTestQuestionRecord.setOptions(Options);
        putTestQuestionRecord.setRight(IsRight);
        putTestQuestionRecord.setExamID(ExamId);
        putTestQuestionRecord.setBasicProductContentCategoryItemID(BasicProductContentItemID);
        putTestQuestionRecord.setActualTime(actualTime);
        // surplusTime holds the seconds the caller parsed from tvTimess.
        putTestQuestionRecord.setSurplusTime(surplusTime);
        putTestQuestionRecord.setScore(score);
        putTestQuestionRecord.setIsHand(IsHand);
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String json = gson.toJson(putTestQuestionRecord);
        Log.e("postjSessionKey", json);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol protocol = retrofit.create(ExamProtocol.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = protocol.addTestQuestionRecord(map, ContractContentID, requestBody);
        Log.e("Contracwwwww", ContractContentID);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    if (successResponseResult.getCode() == 0) {
                        Log.e("postjSessionKey", "正确");
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the same record shape as setQuestionProgress, but with the response's ProcessID,
     * surplusTime 0 and IsHand 0, and sends it to addChapterTagRecord. The reply is read but not
     * acted on.
     */
    private void setChapterTagRecord(String QuestionID, boolean IsRight, String Options, double score, int actualTime) {
        PutTestQuestionRecord putTestQuestionRecord = new PutTestQuestionRecord();
        putTestQuestionRecord.setProcessID(ProcessID);
        putTestQuestionRecord.setQuestionID(QuestionID);
        putTestQuestionRecord.setOptions(Options);
        putTestQuestionRecord.setRight(IsRight);
        putTestQuestionRecord.setExamID(ExamId);
        putTestQuestionRecord.setBasicProductContentCategoryItemID(BasicProductContentItemID);
        putTestQuestionRecord.setActualTime(actualTime);
        putTestQuestionRecord.setSurplusTime(0);
        putTestQuestionRecord.setScore(score);
        putTestQuestionRecord.setIsHand(0);
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String json = gson.toJson(putTestQuestionRecord);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol protocol = retrofit.create(ExamProtocol.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = protocol.addChapterTagRecord(map, ContractContentID, requestBody);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();

                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * 标记题目/取消
     */
    private void addSaveTag(String BasicProductContentCategoryItemID, String ExamId, String QuestionID, String ParentID, boolean IsTag) {
        PutTestQuestionTag putTestQuestionTag = new PutTestQuestionTag();

        // The tag value sent is the inverse of the stored flag at viewPagerPosition: 0 (untagged)
        // requests true, and any other value requests false.
        if (saveUserAnswers.get(viewPagerPosition).getIsTag() == 0) {
            putTestQuestionTag.setTag(true);
        } else {
            putTestQuestionTag.setTag(false);
        }

        putTestQuestionTag.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        putTestQuestionTag.setExamID(ExamId);
        putTestQuestionTag.setQuestionID(QuestionID);
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson = new Gson();
        String json = gson.toJson(putTestQuestionTag);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol protocol = retrofit.create(ExamProtocol.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = protocol.addTestTag(map, ContractContentID, requestBody);
        Log.e("fdsfdtttt", json + "///" + ContractContentID);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    if (successResponseResult.getCode() == 0) {
                        // The IsTag argument decides the icons and the stored flag of the shown
                        // page, and only after a code-0 reply. A failure or a non-zero code
                        // changes nothing, so the icons keep their state.
                        if (IsTag == true) {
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
     * Registers only when not already registered. Unregistering happens only in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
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
     * Opens a tool only when a calculator choice exists. The text "null" is excluded because
     * getData2 builds the value by string concatenation. "理财计算器" opens CalculatorPopup, and any
     * other value starts Main3Activity.
     */
    @OnClick(R.id.ivExamMore)
    void examMore() {
        if (calculator != null && !calculator.equals("") && !calculator.equals("null")) {
            if (calculator.equals("理财计算器")) {
                CalculatorPopup calculatorPopup = new CalculatorPopup(this);
                calculatorPopup.show();
            } else {
                Intent intent = new Intent(this, Main3Activity.class);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    /**
     * Builds a new answer card on each tap, passing stringList and saveUserAnswers by reference
     * and isHand 0. isDestroyOnDismiss lets each dismissed card be released, and the card closes
     * itself on event 10 through its own subscriber.
     */
    @OnClick(R.id.tvExamCard)
    void card() {
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)//是否移动到软键盘上面，默认为true
                .enableDrag(true)
                .isViewMode(true)//开启实现功能的View模式
                .isDestroyOnDismiss(true)//如果想自动回收弹窗，使用这个
                .asCustom(new TestAnswerCardPopup2(this, stringList, saveUserAnswers, 0))
                .show();

    }

    /**
     * Only paper mode sends a tag request; other modes ignore the tap. The question id comes from
     * viewPagerPosition, which equals the shown page once a page selection has finished.
     */
    @OnClick({R.id.ivExamCollection})
    void save() {
        switch (ExamType) {
            case "考卷类型":
                ParentID = saveUserAnswers.get(vp.getCurrentItem()).getParentID() + "";
                addSaveTag(BasicProductContentCategoryItemID, ExamId, questionBeans.get(viewPagerPosition).getQuestionid(), ParentID, true);
                break;
        }

    }

    /*取消收藏*/
    @OnClick(R.id.ivExamCollectioned)
    void delCollectioned() {
        switch (ExamType) {
            case "考卷类型":
                ParentID = saveUserAnswers.get(vp.getCurrentItem()).getParentID() + "";
                addSaveTag(BasicProductContentCategoryItemID, ExamId, saveUserAnswers.get(viewPagerPosition).getQuestionId(), ParentID, false);
                break;
        }

    }

    /**
     * 考试继续答题
     *
     * @param stringEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExamContinue(StringEvent stringEvent) {
        // Event id 1224 with the text "0" closes the screen; any other text is ignored. Delivered
        // on the main thread.
        if (stringEvent.getId() == 1224) {
            String str = stringEvent.getStr();
            if (str.equals("0")) {
                finish();
            }
        }
    }


    /**
     * 接收答题卡中点击试题
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent event) {
        // Event id 10 carries a page index as text, and Integer.parseInt throws on non-numeric
        // text. setCurrentItem fires onPageSelected, which records the page being left.
        if (event.getId() == 10) {
            int s = Integer.parseInt(event.getStr());
            vp.setCurrentItem(s);
            if (testAnswerCardPopup2 != null) {
                testAnswerCardPopup2.dismiss();
            }
        }
    }

    /**
     * 接受答题结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent event) {
        // Event id 12 replaces the entry at the event's index with the updated SaveUserAnswer. The
        // answer card, which holds this same list, and the next onPageSelected both see the new
        // entry. The index must lie within the list.
        if (event.getEventId() == 12) {
            saveUserAnswers.set(event.getIndex(), event.getSaveUserAnswer());
        }
    }

    /**
     * Bottom sheet that lists the questions by type from the shared lists. It registers with
     * EventBus in its constructor and unregisters on dismiss.
     */
    class TestAnswerCardPopup2 extends BottomPopupView {
        public RecyclerView rvCard;

        private Context context;

        private TestAnswerCardAdapter testAnswerCardAdapter;
        private List<String> stringList;
        private List<SaveUserAnswer> saveUserAnswers;
        private int isHand;

        RelativeLayout layoutClose;
        private LinearLayout layoutNotHand;


        public TestAnswerCardPopup2(Context context, List<String> stringList, List<SaveUserAnswer> saveUserAnswers, int isHand) {
            super(context);
            EventBus.getDefault().register(this);
            this.stringList = stringList;
            this.saveUserAnswers = saveUserAnswers;
            this.context = context;
            this.isHand = isHand;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            initView();

        }

        private void initView() {
            rvCard = findViewById(R.id.rvCard);
            layoutClose = findViewById(R.id.layoutClose);
            layoutNotHand = findViewById(R.id.layoutNotHand);
            // The not-handed-in row is hidden on this screen.
            layoutNotHand.setVisibility(View.GONE);
            layoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            rvCard.setLayoutManager(new LinearLayoutManager(context));
            // The adapter gets the shared type and answer lists plus the fixed arguments 1 and 4.
            testAnswerCardAdapter = new TestAnswerCardAdapter(stringList, saveUserAnswers, 1, 4, context);
            rvCard.setAdapter(testAnswerCardAdapter);

        }

        /**
         * Closes the card when a question is picked with event 10, while the activity's goFragment
         * handles the page change for the same event.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void goFragment(StringEvent event) {
            if (event.getId() == 10) {
                dismiss();
            }
        }

        /**
         * Unregistering here balances the constructor's register, so a dismissed card stops
         * receiving events.
         */
        @Override
        protected void onDismiss() {
            super.onDismiss();
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

        //布局文件
        @Override
        protected int getImplLayoutId() {
            return R.layout.exam_test_answer_card;
        }
    }

    /**
     * 答案解析
     */
    @OnClick(R.id.tvExamAnalysis)
    void examAnalysis() {
        // Posted as sticky with id 22 and empty text, so EventBus keeps it and also delivers it to
        // subscribers that register after this call.
        EventBus.getDefault().postSticky(new StringEvent(22, ""));
    }

    /**
     * Popup shown by the tick listener after five minutes on one question. The constructor calls
     * setContentView before ButterKnife.bind, because bind looks up tvOk inside the content view.
     */
    class QuestionTimePopup extends BasePopupWindow {
        public QuestionTimePopup(Context context) {
            super(context);
            setContentView(R.layout.question_time_popup);
            ButterKnife.bind(this, getContentView());
        }

        @OnClick(R.id.tvOk)
        void ok() {
            int testTime = 0;
            if (tvTimess.getText().toString().length() == 7) {
                int h = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                int m = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                int s = Integer.parseInt(tvTimess.getText().toString().split(":")[2]);
                testTime = h * 60 * 60 + m * 60 + s;
            } else if (tvTimess.getText().toString().length() == 5) {
                int m = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                int s = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                testTime = m * 60 + s;
            }

            // Records the current page as wrong with no options, a fixed actualTime of 300 and
            // IsHand 2. Remaining time comes from the same tvTimess parse that onPageSelected
            // uses.
            setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(), false, "", questionBeans.get(viewPagerPosition).getScore(), 300, testTime, 2);
            dismiss();
        }
    }
}
