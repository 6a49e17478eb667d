/*
 * Shows one exam's questions with their analysis, one page per question in a ViewPager. For the
 * "模考大赛" exam type, getDryRunQuestion fetches the paper from the exam API and stores its parts in
 * fields. initDryDataList then builds the pages and one SaveUserAnswer per question, and
 * getTypeName collects the question types for the answer card. questionBeans, saveUserAnswers and
 * list are matched by index and shared by the page listener, the tag buttons, the answer-card
 * popup and the EventBus handlers. Those handlers post per-question records and tag changes, move
 * the pager, replace answer state or close the screen.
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
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.PutTestQuestionRecord;
import net.velridex.learningtools.exam.vo.PutTestQuestionTag;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExaminationAnalysisActivity2 extends BaseActivity {
    /**
     * Exam identifier taken from the launching intent and sent with the fetch, progress and tag
     * requests.
     */
    private String ExamId;
    /**
     * Answer-card popup currently shown, kept so that goFragment can dismiss it after jumping to a
     * page.
     */
    private ExaminationAnalysisActivity2.TestAnswerCardPopup2 testAnswerCardPopup2;
    /**
     * Page fragments in question order, so index i here matches index i of questionBeans and
     * saveUserAnswers.
     */
    private List<Fragment> list = new ArrayList<>();
    @BindView(R.id.vp)
    public ViewPager vp;
    private String examName;
    @BindView(R.id.tvExamName)
    public TextView tvExamName;
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;
    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;
    @BindView(R.id.ivExamMore)
    ImageView ivExamMore;
    /**
     * Questions from the server response, in the order that defines page indexes.
     */
    private List<TrueTopicQuestionResult2.DataBean.QuestionBean> questionBeans;
    private List<TrueTopicQuestionResult2.DataBean.QuestionTheme> questionThemes;
    /**
     * Questions the user has tagged; initDryDataList sets isTag to 1 for every question whose id
     * appears here.
     */
    private List<TrueTopicQuestionResult2.DataBean.TagBean> tagBeans=new ArrayList<>();
    private List<TrueTopicQuestionResult2.DataBean.ProcessItemBean> processItemBeanList;
    private List<TrueTopicQuestionResult2.DataBean.PaperProcessItemBean> processItemBeans;
    private TrueTopicQuestionResult2.DataBean.SettingBean settingBean;
    private TrueTopicQuestionResult2.DataBean.ProcessBean processBeans;
    private String TestPaperID;
    /**
     * Distinct question item types in first-seen order, filled by getTypeName and shown as
     * sections by the answer card.
     */
    private List<String> stringList=new ArrayList<>();
    private String ContractContentID;
    private String ParentID;
    private String ProcessID;
    private Boolean isClearProcess;
    private String ExamType;
    private String BasicProductContentItemID;
    private String BasicProductContentCategoryItemID;
    /**
     * Per-question answer state in page order: the user's options, right/wrong/unanswered and tag
     * flag. The popup and the fragments' ExamEvent updates work on this same list.
     */
    private List<SaveUserAnswer> saveUserAnswers =new ArrayList<>();
    private int pos=0;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    @BindView(R.id.tvExamTime)
    TextView tvExamTime;
    @BindView(R.id.tvTimess)
    Chronometer tvTimess;
    /**
     * Public flag initialised to 0 and not read or changed in this class.
     */
    public int isLook=0;
    private Loading_View loading_view;
    /**
     * Calculator kind sent by the server; examMore uses it to choose which calculator to open.
     */
    private String calculator;
    private String NewSimulationTestExamId;
    /**
     * Page that was selected before the current change. onPageSelected reads it to report the page
     * being left and only then moves it to the new position.
     */
    private int viewPagerPosition=0;
    /**
     * Process id from the intent, used by setQuestionProgress; setChapterTagRecord uses the
     * separate ProcessID field instead.
     */
    private String processID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        // Hides the timer row, so the chronometers read by onPageSelected are never shown on this
        // screen.
        layoutTime.setVisibility(View.GONE);
        SharedPreferencesUtils.setChapterVisibility("0");
        loading_view=new Loading_View(this);
        // Registers before any request runs, so EventBus events arriving while loading are
        // delivered; onStart checks registration again so this object is not registered twice.
        EventBus.getDefault().register(this);
        ExamId=getIntent().getStringExtra("ExamId");
        examName=getIntent().getStringExtra("ExamName");
        isClearProcess=getIntent().getBooleanExtra("isClearProcess",false);
        BasicProductContentItemID=getIntent().getStringExtra("BasicProductContentItemID");
        BasicProductContentCategoryItemID=getIntent().getStringExtra("BasicProductContentCategoryItemID");
        ContractContentID=getIntent().getStringExtra("ContractContentID");
        processID=getIntent().getStringExtra("processID");
        ExamType=getIntent().getStringExtra("ExamType");
        TestPaperID=getIntent().getStringExtra("TestPaperID");
        NewSimulationTestExamId=getIntent().getStringExtra("NewSimulationTestExamId");
        tvExamName.setText(examName);
        SharedPreferencesUtils.setChapterVisibility("1");
        // Only "模考大赛" starts a fetch; for other exam types no questions are loaded and the pager
        // stays empty.
        switch (ExamType){
            case "模考大赛":
                loading_view.show();
                SharedPreferencesUtils.setDryName(true);
                getDryRunQuestion();
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.GONE);
                break;
        }

        // Attaches the page listener right away; it takes effect once initDryDataList has set the
        // adapter.
        viewPage();

    }
    /**
     * Fetches the paper asynchronously with the session key as a header map and the contract,
     * category, simulation and exam ids as arguments. The response is handled on the main thread
     * by Retrofit's Android callback executor.
     */
    private void getDryRunQuestion() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        ExamProtocol examProtocol = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ExamProtocol.class);
        Call<TrueTopicQuestionResult2> testPaperQuestion = examProtocol.getDryRunQuestion(hashMap,ContractContentID,BasicProductContentCategoryItemID,NewSimulationTestExamId,ExamId);
        Log.e("fdsfdsmokaoss",ContractContentID+"/"+BasicProductContentCategoryItemID+"/"+NewSimulationTestExamId+"/"+ExamId);
        testPaperQuestion.enqueue(new Callback<TrueTopicQuestionResult2>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult2> call, Response<TrueTopicQuestionResult2> response) {
                if (response.body() != null) {
                    TrueTopicQuestionResult2 trueTopicQuestionResult = response.body();
                    // A code of 0 means success; any other code closes the screen.
                    if(trueTopicQuestionResult.getCode()==0){

                        // Keeps the calculator kind only when it is present and non-empty, so
                        // examMore does nothing when the server sends none.
                        if(trueTopicQuestionResult.getData()!=null&&trueTopicQuestionResult.getData().getCalculator()!=null&&!trueTopicQuestionResult.getData().getCalculator().equals("")){
                            calculator=trueTopicQuestionResult.getData().getCalculator();
                        }
                        // Each part of the data is copied only when present, so fields left unset
                        // keep their previous value, which is null on first load.
                        if (trueTopicQuestionResult.getData() != null) {
                            if (trueTopicQuestionResult.getData().getQuestion() != null) {
                                questionBeans = trueTopicQuestionResult.getData().getQuestion();
                            }

                            if (trueTopicQuestionResult.getData().getQuestionTheme() != null) {
                                questionThemes = trueTopicQuestionResult.getData().getQuestionTheme();
                            }
                            if (trueTopicQuestionResult.getData().getSetting() != null) {
                                settingBean = trueTopicQuestionResult.getData().getSetting();
                            }
                            if (trueTopicQuestionResult.getData().getProcess() != null) {
                                processBeans = trueTopicQuestionResult.getData().getProcess();
                            }
                            if (trueTopicQuestionResult.getData().getProcessItem() != null) {

                                processItemBeanList = trueTopicQuestionResult.getData().getProcessItem();

                            }
                            // Order matters: initDryDataList builds pages and answer state from
                            // the fields just stored, and getTypeName needs questionBeans filled.
                            initDryDataList();
                            getTypeName();
                            loading_view.dismiss();

                        }
                    }else {
                        finish();
                    }

                }
            }

            // A network or parsing failure hides the loading view and closes the screen rather
            // than showing an empty pager.
            @Override
            public void onFailure(Call<TrueTopicQuestionResult2> call, Throwable t) {
                loading_view.dismiss();
                finish();
            }
        });
    }
    /**
     * 模考大赛数据
     */
    private void initDryDataList() {
        //处理模考大赛内容
        if (questionBeans != null) {
            // For each question it links the theme text, gathers the user's saved answer, works
            // out correctness and tag state, and creates the page fragment, all at the same index
            // i.
            if (questionBeans.size() > 0) {
                for (int i = 0; i < questionBeans.size(); i++) {
                    String answersIds = questionBeans.get(i).getAnswersIds();
                    // answersIds is a comma-separated list of correct option ids, for example
                    // "11,13" becomes ["11","13"].
                    String[] split = answersIds.split(",");
                    List<String> StringAnswerIds = new ArrayList<>(Arrays.asList(split));
                    //题干
                    if (questionThemes != null) {
                        if (questionThemes.size() > 0) {
                            for (int y = 0; y < questionThemes.size(); y++) {
                                // Questions that belong to a shared stem get that stem's topic as
                                // their big question; if several themes match, the last one wins.
                                if (questionBeans.get(i).getParentID() != null) {
                                    if (questionBeans.get(i).getParentID().equals(questionThemes.get(y).getQuestionid())) {
                                        questionBeans.get(i).setBigQuestion(questionThemes.get(y).getTopic());
                                    }
                                }

                            }
                        }
                    }
                    SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                    // The id is the page index, which the answer card and the ExamEvent index
                    // refer to.
                    saveUserAnswer.setId(i);
                    List<String> UserAnswer = new ArrayList<>();
                    String str = "";
                    //用户答案
                    if (processItemBeanList != null) {
                        if (processItemBeanList.size() > 0) {
                            // Every saved process item for this question is added to UserAnswer,
                            // but str keeps only the options of the last match.
                            for (int y = 0; y < processItemBeanList.size(); y++) {
                                if (questionBeans.get(i).getQuestionid().equals(processItemBeanList.get(y).getQuestionid())) {
                                    UserAnswer.add(processItemBeanList.get(y).getOptions());
                                    str = processItemBeanList.get(y).getOptions();
                                }
                            }
                        }
                    }
                    if (tagBeans != null) {
                        if (tagBeans.size() > 0) {
                            for (int y = 0; y < tagBeans.size(); y++) {
                                if (questionBeans.get(i).getQuestionid().equals(tagBeans.get(y).getQuestionid())) {
                                    saveUserAnswer.setIsTag(1);
                                }
                            }
                        }
                    }

                    // The stored user answer is str split on commas, for example "A,C" becomes
                    // ["A","C"]. When nothing was saved, setUserAnswer is not called.
                    if (str != null) {
                        if (!str.equals("")) {
                            List<String> strings = new ArrayList<>(Arrays.asList(str.split(",")));

                            saveUserAnswer.setUserAnswer(strings);
                        }
                    }

                    List<String> strings = new ArrayList<>();
                    //正确答案
                    if(questionBeans.get(i).getOption()!=null) {

                        // Collects the signs of the correct options in option order, so answer ids
                        // "11,13" on options A(11), B(12), C(13) give ["A","C"].
                        for (int y = 0; y < questionBeans.get(i).getOption().size(); y++) {
                            for (int z = 0; z < StringAnswerIds.size(); z++) {
                                if (questionBeans.get(i).getOption().get(y).getQuestionAnswerID().equals(StringAnswerIds.get(z))) {
                                    strings.add(questionBeans.get(i).getOption().get(y).getSign());
                                }
                            }
                        }
                    }
                    if(UserAnswer!=null) {
                        // Correctness is a text comparison. With one saved entry "A,C", UserAnswer
                        // prints as "[A,C]" and becomes "A,C". The correct list prints as "[A, C]"
                        // and becomes "A,C" once brackets and spaces are removed, so they match
                        // and isRight is 1. A saved "C,A" would give 0, and no saved entry gives
                        // 2.
                        if (UserAnswer.size() > 0) {
                            String UserStr = "";
                            UserStr = UserAnswer.toString();
                            UserStr = UserStr.replace("[", "").replace("]", "");
                            UserStr = UserStr.trim();
                            String uStr = "";
                            uStr = strings.toString();
                            uStr = uStr.replace("[", "").replace("]", "").replace(" ", "");
                            if (uStr.equals(UserStr)) {
                                saveUserAnswer.setIsRight(1);
                            } else {
                                saveUserAnswer.setIsRight(0);
                            }
                        } else {
                            saveUserAnswer.setIsRight(2);
                        }
                    }
                    saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());
                    saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                    saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                    saveUserAnswer.setParentID(questionBeans.get(i).getParentID() + "");

                    saveUserAnswers.add(saveUserAnswer);

                    questionBeans.get(i).setQuestionPosition(i);
                    // Sets the right answer to the value already held, leaving the question
                    // unchanged.
                    questionBeans.get(i).setRightAnswer(questionBeans.get(i).getRightAnswer());
                    DryAnalysisiFragment fragment = new DryAnalysisiFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", questionBeans.get(i));
                    // Each fragment gets its own question, its answer state and the total count
                    // through arguments; the same SaveUserAnswer object is the one stored in
                    // saveUserAnswers.
                    bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                    bundle.putInt("QuestionCount", questionBeans.size());
                    bundle.putString("ExamType", ExamType);
                    fragment.setArguments(bundle);

                    list.add(fragment);
                }
                // The adapter is set only when there is at least one question, so an empty paper
                // leaves the pager without an adapter.
                DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
                vp.setAdapter(adapter);
            }
        }

        // Jumps to the page after the last answered item when saved paper progress exists.
        if (processItemBeans != null) {
            if (processItemBeans.size() > 0) {
                vp.setCurrentItem(processItemBeans.size());
            }
        }
        // For exam types other than "模考大赛", the collection icons show the current page's tag
        // state: the outline icon when untagged, the filled one when tagged.
        if(!ExamType.equals("模考大赛")) {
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
     * 获取所有题型
     */
    private void getTypeName() {
        // Builds the list of distinct item types in first-seen order, for example types single,
        // single, multi, single give [single, multi]. It appends to stringList, so a second call
        // would add nothing new.
        for (int i = 0; i < questionBeans.size(); i++) {

            if (stringList.size() == 0) {

                stringList.add(questionBeans.get(i).getQuestionItemType());
            } else {
                boolean FLAG = false;
                for (int y = 0; y < stringList.size(); y++) {

                    if (questionBeans.get(i).getQuestionItemType().equals(stringList.get(y))) {
                        FLAG = true;
                    }
                }
                if (!FLAG) {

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

            //position表示被切换到当前的fragment的index
            @Override
            public void onPageSelected(int position) {
                String str="";
                // Reads the page being left (viewPagerPosition, not the new position) and joins
                // its user answer with commas, for example ["A","C"] gives "A,C".
                for(int i=0;i<saveUserAnswers.get(viewPagerPosition).getUserAnswer().size();i++) {
                    if(str.equals("")){
                        str=saveUserAnswers.get(viewPagerPosition).getUserAnswer().get(i);
                    }else {
                        str=str+","+saveUserAnswers.get(viewPagerPosition).getUserAnswer().get(i);
                    }
                }
                boolean b = false;
                // The record's right flag is true only for isRight 1; wrong (0) and unanswered (2)
                // both send false.
                if(saveUserAnswers.get(viewPagerPosition).getIsRight()==1){
                    b=true;
                }

                // The per-question chronometer shows "MM:SS", turned into seconds: "02:15" gives
                // 2*60+15 = 135.
                int i = Integer.parseInt(Timer.getText().toString().split(":")[0]);
                int i1 = Integer.parseInt(Timer.getText().toString().split(":")[1]);
                int scoreTime=i*60+i1;
                int actualTime = 0;
                // The second chronometer text is parsed by length: "1:02:03" (7 chars) gives 3723
                // seconds, "02:03" (5 chars) gives 123, and any other length leaves 0.
                if (tvTimess.getText().toString().length()==7) {

                    int z = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                    int x = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                    int c = Integer.parseInt(tvTimess.getText().toString().split(":")[2]);
                    actualTime=z*60*60+x*60+c;
                }else if(tvTimess.getText().toString().length()==5){
                    int x = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                    int c = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                    actualTime=x*60+c;
                }

                // Only "章节标记题" and "考卷类型" send a record. For "考卷类型" the per-question seconds go
                // into the actualTime parameter, the second chronometer's total into surplusTime,
                // and IsHand is 2.
                switch (ExamType) {
                    case "章节标记题":
                        setChapterTagRecord(questionBeans.get(viewPagerPosition).getQuestionid(), b,str,questionBeans.get(viewPagerPosition).getScore(), scoreTime);
                        break;
                    case "考卷类型":
                        setQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(),b,str,questionBeans.get(viewPagerPosition).getScore(), scoreTime,actualTime,2);
                        break;
                }
                // Restarts the per-question chronometer from zero so the next record measures time
                // spent on the newly selected page.
                Timer.setBase(SystemClock.elapsedRealtime());
                Timer.start();
                switch (ExamType){
                    case "模考大赛":
                    case "免费测试":
                        ivExamCollectioned.setVisibility(View.GONE);
                        ivExamCollection.setVisibility(View.GONE);
                        break;
                    default:
                        // vp.getCurrentItem() is already the new page here, so the icons reflect
                        // the tag state of the question now shown.
                        if(saveUserAnswers.get(vp.getCurrentItem()).getIsTag()==0){
                            ivExamCollection.setVisibility(View.VISIBLE);
                            ivExamCollectioned.setVisibility(View.GONE);
                        }else {
                            ivExamCollection.setVisibility(View.GONE);
                            ivExamCollectioned.setVisibility(View.VISIBLE);

                        }
                        break;
                }
                // Updated last so every step above works on the page that was left.
                viewPagerPosition=position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }
    /**
     * 返回试卷内容答题进程
     */
    private void setQuestionProgress(String QuestionID, boolean IsRight,String Option, double score,int actualTime,int surplusTime,int IsHand) {

        // Builds the answer record for one question and posts it as JSON to the test-record
        // endpoint with the session key header.
        PutTestQuestionRecord questionRecord = new PutTestQuestionRecord();

        questionRecord.setProcessID(processID);

        questionRecord.setQuestionID(QuestionID);
        questionRecord.setOptions(Option);
        questionRecord.setRight(IsRight);
        questionRecord.setExamID(ExamId);
        questionRecord.setBasicProductContentCategoryItemID(BasicProductContentItemID);
        questionRecord.setActualTime(actualTime);
        questionRecord.setSurplusTime(surplusTime);
        questionRecord.setScore(score);
        questionRecord.setIsHand(IsHand);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson=new Gson();
        String json = gson.toJson(questionRecord);
        Log.e("postjSessionKey",json);
        ExamProtocol examProtocol = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Call<SuccessResponseResult> call = examProtocol.addTestQuestionRecord(hashMap, ContractContentID,
                body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // The result code is read but not acted on, and failures are ignored, so nothing
                // is retried or shown to the user.
                if (response.body() != null) {
                    response.body().getCode();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }
    /**
     * 章节内容提交
     */
    private void setChapterTagRecord(String QuestionID, boolean IsRight, String Option,double Score,int actualTime) {

        // Same record shape as setQuestionProgress but sent to the chapter-tag endpoint, with
        // ProcessID, surplus time 0 and IsHand 0.
        PutTestQuestionRecord questionRecord = new PutTestQuestionRecord();
        questionRecord.setProcessID(ProcessID);
        questionRecord.setQuestionID(QuestionID);
        questionRecord.setOptions(Option);
        questionRecord.setRight(IsRight);
        questionRecord.setExamID(ExamId);
        questionRecord.setBasicProductContentCategoryItemID(BasicProductContentItemID);
        questionRecord.setActualTime(actualTime);
        questionRecord.setSurplusTime(0);
        questionRecord.setScore(Score);
        questionRecord.setIsHand(0);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson=new Gson();
        String json = gson.toJson(questionRecord);

        ExamProtocol examProtocol = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Call<SuccessResponseResult> call = examProtocol.addChapterTagRecord(hashMap, ContractContentID,
                body);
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
     * Sends a tag or untag request for one question. The tag value sent comes from the isTag flag
     * of the page at viewPagerPosition: 0 sends true (tag), anything else sends false (untag).
     */
    private void addSaveTag(String BasicProductID, String ExamId, String QuestionId,String ParentID,boolean b) {

        PutTestQuestionTag questionTag = new PutTestQuestionTag();
        if (saveUserAnswers.get(viewPagerPosition).getIsTag() == 0) {
            questionTag.setTag(true);
        } else {
            questionTag.setTag(false);
        }
        questionTag.setBasicProductContentCategoryItemID(BasicProductID);
        questionTag.setExamID(ExamId);
        questionTag.setQuestionID(QuestionId);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Gson gson=new Gson();
        String json = gson.toJson(questionTag);
        ExamProtocol examProtocol = new Retrofit.Builder()
                .baseUrl("https://exam-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Call<SuccessResponseResult> call = examProtocol.addTestTag(hashMap, ContractContentID, body);
        Log.e("fdsfdtttt",json+"///"+ ContractContentID);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    // Only on code 0 does the UI and local state change. b chooses the result:
                    // true shows the filled icon and sets isTag to 1, false restores the outline
                    // icon and sets isTag to 0 on the current page's entry.
                    if(successResponseResult.getCode()==0){
                        if(b){
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            saveUserAnswers.get(vp.getCurrentItem()).setIsTag(1);

                        }else {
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
    @OnClick(R.id.ivExamAnswerCard)
    void card() {
        // Passes the live stringList and saveUserAnswers lists, so the card shows answer and tag
        // state as it is at open time; isDestroyOnDismiss drops the popup view after closing.
        testAnswerCardPopup2 = new TestAnswerCardPopup2(this,stringList, saveUserAnswers, 0);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(testAnswerCardPopup2)
                .show();
    }
    @OnClick(R.id.ivExamCollection)
    void save() {
        // Tagging is only sent for the "考卷类型" exam type; other types ignore the tap.
        switch (ExamType){
            case "考卷类型":

                ParentID=""+saveUserAnswers.get(vp.getCurrentItem()).getParentID();
                // Passes true so a successful reply shows the question as tagged.
                addSaveTag(BasicProductContentCategoryItemID,ExamId,questionBeans.get(viewPagerPosition).getQuestionid(),ParentID,true);
                break;
        }
    }

    @OnClick(R.id.ivExamCollectioned)
    void delCollectioned() {

        switch (ExamType){
            case "考卷类型":
                ParentID=""+saveUserAnswers.get(vp.getCurrentItem()).getParentID();
                // Passes false so a successful reply shows the question as untagged; the question
                // id here comes from saveUserAnswers rather than questionBeans.
                addSaveTag(BasicProductContentCategoryItemID,ExamId,saveUserAnswers.get(viewPagerPosition).getQuestionId(),ParentID,false);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExamContinue(StringEvent event) {
        // An event with id 1224 and text "0" closes the screen.
        if (event.getId() == 1224) {
            if(event.getStr().equals("0")){
                finish();
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent event) {
        // Fragments post id 12 with a page index to replace that page's answer state; the index
        // must lie within saveUserAnswers.
        if (event.getEventId() == 12) {
            saveUserAnswers.set(event.getIndex(),event.getSaveUserAnswer());
        }
    }
    /**
     * Bottom sheet listing every question grouped by type so the user can jump to one. It
     * registers on EventBus when constructed and unregisters in onDismiss.
     */
    class TestAnswerCardPopup2 extends BottomPopupView {
        public RecyclerView rvCard;
        RelativeLayout layoutClose;
        private TestAnswerCardAdapter testAnswerCardAdapter;
        private List<String> stringList;
        private List<SaveUserAnswer> saveUserAnswers;

        private Context context;
        private int isHand;
        private LinearLayout layoutNotHand;

        public TestAnswerCardPopup2(Context context, List<String> stringList, List<SaveUserAnswer> saveUserAnswers, int isHand) {
            super(context);
            // Registering in the constructor lets goFragment close this popup when a question on
            // the card is chosen.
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
            // The hand-in section is always hidden on this screen.
            layoutNotHand.setVisibility(View.GONE);
            layoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            rvCard.setLayoutManager(new LinearLayoutManager(context));

            // Uses the same list objects held by the activity, so changes made through ExamEvent
            // are visible the next time the adapter binds.
            testAnswerCardAdapter = new TestAnswerCardAdapter(stringList, saveUserAnswers, 1, 4, context);

            rvCard.setAdapter(testAnswerCardAdapter);

        }
        @Override
        protected int getImplLayoutId() {
            return R.layout.exam_test_answer_card;
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            // Checks registration first because the popup may be dismissed more than once, for
            // example by both goFragment handlers.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void goFragment(StringEvent event) {
            // Id 10 is the "go to question" event, also handled by the activity's own goFragment.
            if (event.getId() == 10) {
                dismiss();

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent event) {
        // The event text is the target page index, for example "4" shows the fifth question; a
        // non-numeric text makes parseInt throw.
        if (event.getId() == 10) {

            vp.setCurrentItem(Integer.parseInt(event.getStr()));
            if (testAnswerCardPopup2 != null) {
                testAnswerCardPopup2.dismiss();
            }
        }
    }
    @OnClick(R.id.ivAnalysis)
    void examAnalysis() {
        // Posted sticky so a subscriber that registers after this tap still receives the event
        // with id 22.
        EventBus.getDefault().postSticky(new StringEvent(22, ""));

    }
    @Override
    public void onStart() {
        super.onStart();
        // onCreate has already registered, so the check stops EventBus from rejecting a second
        // registration when the activity starts again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so no further events reach this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @OnClick(R.id.ivExamBack)
    void back() {
        finish();
    }
    @OnClick(R.id.ivExamMore)
    void examMore() {
        if (calculator != null) {
            // Opens nothing when the server sent no calculator kind or the text "null".
            if (!calculator.equals("")&&!calculator.equals("null")) {
                // "理财计算器" opens the calculator popup; any other value opens Main3Activity.
                if (calculator.equals("理财计算器")) {
                    new CalculatorPopup(this).show();
                }else {
                    startActivity(new Intent(ExaminationAnalysisActivity2.this, Main3Activity.class));
                }

            }
        }

    }
}
