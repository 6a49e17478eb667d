/*
 * Runs a chapter practice session. onCreate reads two ids from the Intent, starts a chronometer
 * and fetches the chapter's questions asynchronously. On success, initDataList builds one
 * SaveUserAnswer and one ChapterExamFragment per question for the ViewPager, and questionBeans,
 * saveUserAnswers and the pager pages share the same index. A page change, the back button or the
 * back key sends a record for the question being left, with its deduplicated answer, its
 * correctness and the seconds shown, then restarts the timer. So viewPagerPosition must still hold
 * the old page when setQuestionCurr runs. The mark icons call addChapterMark, and EventBus events
 * close the screen or jump to a page.
 */
package net.velridex.learningtools.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import net.velridex.learningtools.exam.fragment.ChapterExamFragment;
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.popup.ChapterAnswerCardPopup;
import net.velridex.learningtools.exam.vo.PutChapterMark;
import net.velridex.learningtools.exam.vo.PutChapterQuestionRecord;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.vo.ChapterQuestionResult;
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

public class ChapterExamActivity extends BaseActivity {

    @BindView(R.id.vp)
    public ViewPager viewPager;
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    @BindView(R.id.layoutExam)
    public ConstraintLayout layoutExam;
    @BindView(R.id.layoutExamCard)
    public LinearLayout layoutExamCard;
    @BindView(R.id.layoutExamCommit)
    public LinearLayout layoutExamCommit;
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;
    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;

    private String contractContentID;
    private String catalogItemsID;
    /**
     * Pages for the adapter, one ChapterExamFragment per question, in questionBeans order.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<ChapterQuestionResult.DataBean.QuestionBean> questionBeans = new ArrayList<>();
    private List<ChapterQuestionResult.DataBean.QuestionThemeBean> questionThemeBeans = new ArrayList<>();

    private List<ChapterQuestionResult.DataBean.tag> tags = new ArrayList<>();
    private List<ChapterQuestionResult.DataBean.ProcessItem> processItems = new ArrayList<>();

    /**
     * One entry per question at the same index as questionBeans and the pager page; this same list
     * instance is handed to the answer card popup, so flag changes made here are visible there.
     */
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();

    /**
     * Distinct question item types in first-seen order, filled by getTypeName and passed to the
     * answer card popup.
     */
    private List<String> stringList = new ArrayList<>();

    private CalculatorPopup calculatorPopup;

    /**
     * Index of the page whose record is sent next; it lags the pager's current item until
     * setQuestionCurr finishes, which is what lets that method record the page being left.
     */
    private int viewPagerPosition = 0;
    private String CurrQuestionId; // 当前试题Id
    // 父id
    private String ParentID;
    private String ParentID1;
    private String ParentID2;
    private String ParentID3;

    /**
     * Type of the first calculator returned with the questions, turned into a string; it stays
     * null when no calculator list arrives.
     */
    private String calculator;

    private Loading_View loading_view;
    private QuestionTimePopup questionTimePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        loading_view = new Loading_View(this);
        catalogItemsID = getIntent().getStringExtra("catalogItemsID");
        contractContentID = getIntent().getStringExtra("contractContentID");

        SharedPreferencesUtils.setChapterVisibility("0");
        questionTimePopup = new QuestionTimePopup(this);

        loading_view.show();

        // The clock starts before the asynchronous load, so the wait for questions is included in
        // the first time recorded.
        Timer.setBase(SystemClock.elapsedRealtime());
        Timer.start();// 开始计时

        // initData only enqueues the request; viewPage attaches the page listener right away,
        // before any adapter exists, so the listener is already in place when initDataList later
        // sets the starting page.
        initData();
        viewPage();
        Timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // 300000 ms is five minutes on one question: the prompt opens and the clock
                // restarts, so it opens again after another five minutes if the page has not
                // changed.
                if(SystemClock.elapsedRealtime() - chronometer.getBase()>=300000){
                    questionTimePopup.showPopupWindow();
                    Timer.setBase(SystemClock.elapsedRealtime());
                    Timer.start();
                }
            }
        });
    }
    /**
     * Fetches the chapter's questions with the session key in a header map; Retrofit on Android
     * delivers these callbacks on the main thread, which is why they can touch views directly.
     */
    private void initData() {
        HashMap<String,String > chapterCatalog=new HashMap<>();
        chapterCatalog.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol chapter = retrofit.create(ExamProtocol.class);

        Call<ChapterQuestionResult> getChapterquestion = chapter.getChapterQuestion(chapterCatalog,contractContentID,catalogItemsID);
        Log.e("fsoncontest",contractContentID+"/"+catalogItemsID);
        getChapterquestion.enqueue(new Callback<ChapterQuestionResult>() {
            @Override
            public void onResponse(Call<ChapterQuestionResult> call, Response<ChapterQuestionResult> response) {
                if(response.body()!=null){
                    ChapterQuestionResult chapterQuestionResult=response.body();
                    // Only a non-null body with code 0 is used; every other response, and any
                    // network failure, dismisses the loader and shows the same failure toast.
                    if (chapterQuestionResult.getCode()==0){
                        if(chapterQuestionResult.getData().getCalculator()!=null)
                            if (chapterQuestionResult.getData().getCalculator().size()>0) {
                                // Only the first calculator entry is kept; the +"" turns its type
                                // into the string that examMore compares.
                                calculator = chapterQuestionResult.getData().getCalculator().get(0).getCalculatorType()+"";
                            }

                        // The four lists are replaced wholesale from the response, and getTypeName
                        // and initDataList must run after these assignments because both read
                        // them.
                        questionBeans=chapterQuestionResult.getData().getQuestion();
                        questionThemeBeans=chapterQuestionResult.getData().getQuestionTheme();
                        tags=chapterQuestionResult.getData().getTag();
                        processItems=chapterQuestionResult.getData().getProcessItem();

                        getTypeName();
                        initDataList();
                        loading_view.dismiss();
                        return;
                    }
                }
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(),"加载失败");
            }
            @Override
            public void onFailure(Call<ChapterQuestionResult> call, Throwable t) {
                loading_view.dismiss();
                ToastUtil.showShort(getApplicationContext(),"加载失败");
            }
        });
    }

    /**
     * Joins the server lists into per-question state and pages; with no questions nothing is
     * built, and the starting-page and icon steps below then find the answer list empty.
     */
    private void initDataList() {
        if(questionBeans!=null && questionBeans.size()>0) {
            for (int k = 0; k < questionBeans.size(); k++) {
                if (questionThemeBeans!=null && questionThemeBeans.size()>0) {
                    for (int i = 0; i < questionThemeBeans.size(); i++) {
                        // A question whose ParentID equals a theme's questionid gets that theme's
                        // topic as its big question; when several themes match, the last one wins.
                        if (questionBeans.get(k).getParentID() != null && questionBeans.get(k).getParentID().equals(questionThemeBeans.get(i).getQuestionid())) {
                            questionBeans.get(k).setBigQuestion(questionThemeBeans.get(i).getTopic());
                        }
                    }
                }
                // Correct answer ids arrive comma separated, so "id1,id3" becomes [id1, id3].
                List<String> rightAnswerList=new ArrayList<>(Arrays.asList(questionBeans.get(k).getAnswersIds().split(",")));

                SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                saveUserAnswer.setId(k);

                List<String> stringList = new ArrayList<String>();

                String options = "";
                if(processItems!=null && processItems.size()>0){
                    for(int i = 0; i<processItems.size(); i++){
                        // Each progress item for this question adds its options string to the
                        // local stringList, which shadows the field of the same name. When several
                        // items match, options keeps only the last one, and only that one becomes
                        // the restored user answer.
                        if(questionBeans.get(k).getQuestionid().equals(processItems.get(i).getQuestionid())){
                            stringList.add(processItems.get(i).getOptions());
                            options = processItems.get(i).getOptions();
                        }
                    }
                }

                if(tags !=null && tags.size()>0) {
                    for (int i = 0; i < tags.size(); i++) {
                        if (questionBeans.get(k).getQuestionid().equals(tags.get(i).getQuestionid())) {
                            // Any tag entry carrying this question id marks it as collected (isTag
                            // 1); otherwise isTag keeps the default of SaveUserAnswer.
                            saveUserAnswer.setIsTag(1);
                        }
                    }
                }
                // An empty or missing options string leaves the user answer unset.
                if(options!=null &&!options.equals(""))
                    saveUserAnswer.setUserAnswer((new ArrayList<>(Arrays.asList(options.split(",")))));

                List<String> stringList1 = new ArrayList<String>();
                // Maps correct answer ids to option signs in option order; options A, B, C where
                // the ids of A and C are in rightAnswerList give [A, C].
                if(questionBeans!=null && questionBeans.get(k).getOption()!=null) {
                    for (int i = 0; i < questionBeans.get(k).getOption().size(); i++) {
                        for (int j = 0; j < rightAnswerList.size(); j++) {
                            if (questionBeans.get(k).getOption().get(i).getQuestionAnswerID().equals(rightAnswerList.get(j))) {
                                stringList1.add(questionBeans.get(k).getOption().get(i).getSign());
                            }
                        }
                    }
                }

                // isRight is 1 when the recorded options equal the expected signs, 0 when they
                // differ, and 2 when the question has no progress item. For example, expected [A,
                // C] prints as "A,C" once brackets and spaces are stripped. A single record "A,C"
                // sits in the set as one element and prints as "A,C", so isRight is 1.
                if(stringList.size()>0){
                    Set set = new HashSet();
                    set.addAll(stringList);
                    List<String> removeDuplicateList = new ArrayList<String>(set);

                    String answer = removeDuplicateList.toString().replace("[","").replace("]","").trim();
                    if((stringList1.toString().replace("[","").replace("]","").replace(" ","")).equals(answer))
                        saveUserAnswer.setIsRight(1);
                    else saveUserAnswer.setIsRight(0);
                }else saveUserAnswer.setIsRight(2);

                // Both type fields take the item type, and the parent ids go through +"", so a
                // missing id is stored as the text "null", which addChapterMark and
                // setQuestionRecord test for.
                saveUserAnswer.setShowQuestionType(questionBeans.get(k).getQuestionItemType());
                saveUserAnswer.setQuestionType(questionBeans.get(k).getQuestionItemType());
                saveUserAnswer.setQuestionId(questionBeans.get(k).getQuestionid());
                saveUserAnswer.setScore(questionBeans.get(k).getScore());
                saveUserAnswer.setParentID(questionBeans.get(k).getParentID()+"");
                saveUserAnswer.setParentID1(questionBeans.get(k).getParentID1()+"");
                saveUserAnswer.setParentID2(questionBeans.get(k).getParentID2()+"");
                saveUserAnswer.setParentID3(questionBeans.get(k).getParentID3()+"");
                saveUserAnswers.add(saveUserAnswer);

                // Each fragment receives its question, the SaveUserAnswer at index k and the total
                // question count through its arguments Bundle.
                questionBeans.get(k).setQuestionPosition(k);
                questionBeans.get(k).setRightAnswerList(rightAnswerList);
                ChapterExamFragment fragment = new ChapterExamFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", questionBeans.get(k));
                bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(k));
                bundle.putInt("QuestionCount",questionBeans.size());
                fragment.setArguments(bundle);
                list.add(fragment);
            }
            // The adapter is set once, after every fragment has been created.
            DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            viewPager.setAdapter(adapter);
        }

        // Resumes at the page index equal to the number of progress items, so 3 items open page 3,
        // the fourth question; ViewPager clamps an index past the end to the last page. Because
        // the listener is already attached, a target other than page 0 fires setQuestionCurr,
        // which records question 0 with the time elapsed so far.
        if(processItems!=null && processItems.size()>0)
            viewPager.setCurrentItem(processItems.size());

        // The icon pair reflects the isTag flag of whichever page is now current.
        if(saveUserAnswers.size()>0) {
            if(saveUserAnswers.get(viewPager.getCurrentItem()).getIsTag()==0){
                ivExamCollection.setVisibility(View.VISIBLE);
                ivExamCollectioned.setVisibility(View.GONE);
            }else{
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only onPageSelected does anything: it passes the newly selected index to setQuestionCurr.
     */
    private void viewPage(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
               setQuestionCurr(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sends the record for the page being left (viewPagerPosition), refreshes the mark icons for
     * the page now shown, resets the clock, and only then moves viewPagerPosition to position.
     */
    private void setQuestionCurr(int position){
        // Reads elapsed seconds from the chronometer's MM:SS text, so "02:35" gives 2*60+35 = 155.
        int useTime =Integer.parseInt(Timer.getText().toString().split(":")[0])*60+Integer.parseInt(Timer.getText().toString().split(":")[1]);
        Set set = new HashSet();
        if(saveUserAnswers!=null && saveUserAnswers.size()>0) {
            // The user's answer is deduplicated through a HashSet and joined with commas, so [B,
            // A, B] is sent as two letters in the set's iteration order, not in the order they
            // were chosen.
            set.addAll(saveUserAnswers.get(viewPagerPosition).getUserAnswer());
            List<String> answerList = new ArrayList<String>(set);
            String answer = "";
            for (int i = 0; i < answerList.size(); i++) {
                if (answer.equals("")) answer = answerList.get(i);
                else answer = answer + "," + answerList.get(i);
            }
            boolean isCorrect;
            // Only isRight 1 counts as correct; both 0 and the unanswered value 2 are sent as
            // incorrect.
            if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) isCorrect = false;
            else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) isCorrect = true;
            else isCorrect = false;

        // The chapter id fills both catalog arguments and the four parent ids go as empty strings,
        // so the record carries no parent id.
        setQuestionRecord(catalogItemsID, questionBeans.get(viewPagerPosition).getQuestionid(), answer, isCorrect, catalogItemsID, useTime, "", "", "", "");

            // getCurrentItem already points at the new page here, so the icons follow the
            // destination, not the page just recorded.
            if(saveUserAnswers.get(viewPager.getCurrentItem()).getIsTag()==0){
                ivExamCollection.setVisibility(View.VISIBLE);
                ivExamCollectioned.setVisibility(View.GONE);
            }else{
                ivExamCollection.setVisibility(View.GONE);
                ivExamCollectioned.setVisibility(View.VISIBLE);
            }
        }
        // Resetting here makes each record's time cover a single visit to a page, and it also
        // restarts the five-minute prompt countdown.
        Timer.setBase(SystemClock.elapsedRealtime());//清空计时器
        Timer.start();

        viewPagerPosition=position;
    }

    /**
     * Sends a mark or unmark request for one question and leaves off any parent id equal to the
     * text "null". The icons and the isTag flag change only after a response with code 0; a
     * nonzero code shows the server's message, and a network failure changes nothing.
     */
    private void addChapterMark(String questionID,String catalogItemsID,String parentID,String parentID1,String parentID2,String parentID3,boolean isTag){
        HashMap<String, String> headMap = new HashMap<>();

        headMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);

        PutChapterMark putChapterMark =new PutChapterMark();
        putChapterMark.setQuestionID(questionID);
        putChapterMark.setCatalogItemsID(catalogItemsID);
        if(!parentID.equals("null")) putChapterMark.setParentID(parentID);
        if(!parentID1.equals("null")) putChapterMark.setParentID1(parentID1);
        if(!parentID2.equals("null")) putChapterMark.setParentID2(parentID2);
        if(!parentID3.equals("null")) putChapterMark.setParentID3(parentID3);
        putChapterMark.setTag(isTag);

        final Gson gson = new Gson();
        String postGsonString = gson.toJson(putChapterMark);
        // The body is the Gson JSON of the request object, sent as UTF-8 JSON, while
        // contractContentID travels as a separate argument.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postGsonString);
        Call<SuccessResponseResult> call = examProtocol.saveChapterMark(headMap,contractContentID,requestBody);

        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body()!=null){
                    SuccessResponseResult successResponseResult=response.body();
                    if (successResponseResult.getCode()==0){
                        if(isTag){
                            ivExamCollectioned.setVisibility(View.VISIBLE);
                            ivExamCollection.setVisibility(View.GONE);
                            // The flag is written to the entry of whichever page is current when
                            // the response arrives.
                            saveUserAnswers.get(viewPager.getCurrentItem()).setIsTag(1);
                        }else {
                            ivExamCollectioned.setVisibility(View.GONE);
                            ivExamCollection.setVisibility(View.VISIBLE);
                            saveUserAnswers.get(viewPager.getCurrentItem()).setIsTag(0);
                        }
                    }else {
                        ToastUtil.showShort(getApplicationContext(),successResponseResult.getMsg());
                    }

                }
            }
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    // 保存用户的操作记录
    private void setQuestionRecord(String examCatalogItemsID
            ,String questionID
            ,String Options
            ,boolean isRight
            ,String basicProductContentCategoryItemID
            ,int actualTime
            ,String parentID
            ,String parentID1
            ,String parentID2
            ,String parentID3){
        // The first parent id is attached only when it is neither "null" nor empty, and the other
        // three also require the first one to be non-empty. Both callers in this class pass "" for
        // all four, so none are attached.
        PutChapterQuestionRecord putChapterQuestionRecord =new PutChapterQuestionRecord();
        putChapterQuestionRecord.setCatalogItemsID(examCatalogItemsID);
        putChapterQuestionRecord.setQuestionID(questionID);
        putChapterQuestionRecord.setOptions(Options);
        putChapterQuestionRecord.setRight(isRight);
        // actualTime is in seconds: either the parsed timer text from setQuestionCurr or 300 from
        // the five-minute prompt.
        putChapterQuestionRecord.setActualTime(actualTime);
        putChapterQuestionRecord.setBasicProductContentCategoryItemID(basicProductContentCategoryItemID);

        if(!parentID.equals("null")&&!parentID.equals(""))putChapterQuestionRecord.setParentID(parentID);
        if(!parentID1.equals("null")&&!parentID.equals("")) putChapterQuestionRecord.setParentID1(parentID1);
        if(!parentID2.equals("null")&&!parentID.equals("")) putChapterQuestionRecord.setParentID2(parentID2);
        if(!parentID3.equals("null")&&!parentID.equals("")) putChapterQuestionRecord.setParentID3(parentID3);

        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        final Gson gson = new Gson();
        String postGsonString = gson.toJson(putChapterQuestionRecord);
        Log.e("posgsont",postGsonString);

        HashMap<String, String> headMap = new HashMap<>();

        headMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postGsonString);
        Call<SuccessResponseResult> call = examProtocol.addChapterQuestionRecord(headMap,contractContentID,requestBody);

        // The response is not acted on, so local state stays the same whether the call succeeds or
        // fails.
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {

                if (response.body()!=null){
                    response.body().getCode();
                }
            }
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }


    /**
     * Tap on the unmarked icon sends a mark (true) for the page in viewPagerPosition, using the
     * stored ids, where a missing parent reads "null".
     */
    @OnClick(R.id.ivExamCollection)
    void setMarked() {
        CurrQuestionId = saveUserAnswers.get(viewPagerPosition).getQuestionId();

        ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
        ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
        ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
        ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
        addChapterMark(CurrQuestionId,catalogItemsID,ParentID,ParentID1,ParentID2,ParentID3,true);
    }

    /**
     * Tap on the marked icon sends the same ids with false to remove the mark.
     */
    @OnClick(R.id.ivExamCollectioned)
    void setMark() {
        CurrQuestionId = saveUserAnswers.get(viewPagerPosition).getQuestionId();

        ParentID = saveUserAnswers.get(viewPagerPosition).getParentID();
        ParentID1 = saveUserAnswers.get(viewPagerPosition).getParentID1();
        ParentID2 = saveUserAnswers.get(viewPagerPosition).getParentID2();
        ParentID3 = saveUserAnswers.get(viewPagerPosition).getParentID3();
        CurrQuestionId = saveUserAnswers.get(viewPagerPosition).getQuestionId();
        addChapterMark(CurrQuestionId,catalogItemsID,ParentID,ParentID1,ParentID2,ParentID3,false);
    }

    /**
     * A value of 0 hides the commit area and 1 shows it; any other value leaves it as it is.
     */
    public void setIsVisibility(int isVISIBLE){
        if(isVISIBLE==0)
            layoutExamCommit.setVisibility(View.GONE);
        else if(isVISIBLE==1)
            layoutExamCommit.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.layoutExamMore)
    void examMore(){
        // Nothing happens when no calculator type was loaded; one specific type opens the in-app
        // CalculatorPopup, and any other type starts Main3Activity.
        if(calculator!=null && !calculator.equals("")&&!calculator.equals("null")) {
            if (calculator.equals("理财计算器")) {
                calculatorPopup = new CalculatorPopup(this);
                calculatorPopup.show();
            }else startActivity(new Intent(this, Main3Activity.class));
        }
    }

    /**
     * All three subscribers take StringEvent, so every such event reaches each of them and the id
     * decides which one acts; id 90 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearOneRecord(StringEvent stringEvent) {
        if(stringEvent.getId()==90){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent stringEvent) {
        // Id 10 carries a page index as text. The jump fires onPageSelected, which records the
        // question being left, and a non-numeric string throws NumberFormatException.
        if(stringEvent.getId()==10){
            loading_view.show();
            viewPager.setCurrentItem(Integer.parseInt(stringEvent.getStr()));
            loading_view.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent stringEvent) {
    }

    /**
     * Collects distinct question item types in first-seen order, so types [X, X, Y, X] give [X,
     * Y]; because it appends to the field, a later call adds only types not already present.
     */
    private void getTypeName() {
        for(int i = 0; i<questionBeans.size(); i++){
            if(stringList.size()==0) stringList.add(questionBeans.get(i).getQuestionItemType());
            else{
                boolean is = false;
                for(int j = 0; j<stringList.size(); j++){
                    if(questionBeans.get(i).getQuestionItemType().equals(stringList.get(j))) is = true;
                }
                if(!is) stringList.add(questionBeans.get(i).getQuestionItemType());
            }
        }
    }

    @OnClick(R.id.layoutExamCard)
    void showPopup() {
        // The popup gets the live stringList and saveUserAnswers instances, so it shows the
        // current flags, and since it is destroyed on dismiss, each tap builds a new one.
        new XPopup.Builder(ChapterExamActivity.this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ChapterAnswerCardPopup(this,stringList,saveUserAnswers,4,catalogItemsID,contractContentID,1))
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The isRegistered check stops repeated onStart calls from registering twice; because
        // unregistering happens only in onDestroy, events keep arriving while the activity is
        // stopped.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btBack)
    void back(){
        // viewPagerPosition equals the page on screen at this point, so the visible question is
        // recorded before the screen closes.
        setQuestionCurr(viewPagerPosition);
        finish();
    }

    @OnClick(R.id.tvAnalysis)
    void examAnalysis(){
        // Posting as sticky keeps the event in EventBus after delivery, so subscribers that
        // register later still receive id 22.
        EventBus.getDefault().postSticky(new StringEvent(22, ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event acts, so holding the key sends one record; all other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0){
            setQuestionCurr(viewPagerPosition);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Prompt shown after five minutes on one question; as an inner class, its ok() can read the
     * activity's question list and current position.
     */
    class QuestionTimePopup extends BasePopupWindow {

        public QuestionTimePopup(Context context) {
            super(context);
            setContentView(R.layout.question_time_popup);
            ButterKnife.bind(this, getContentView());
        }

        @OnClick(R.id.tvOk)
        void ok(){
            // Records the current question as unanswered and incorrect with 300 seconds (60*5),
            // matching the five-minute threshold, then closes the prompt.
            setQuestionRecord(catalogItemsID,questionBeans.get(viewPagerPosition).getQuestionid(),"",false,catalogItemsID,60*5,"","","","");
            dismiss();
        }
    }
}
