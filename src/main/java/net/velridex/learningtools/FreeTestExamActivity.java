/*
 * Runs one question-by-question exam screen in a ViewPager, with one FreeTestExamFragment per
 * question. onCreate reads the intent extras and, for the one exam type it handles, fetches the
 * questions with Retrofit. The reply builds three lists that share one index: questionBeans, the
 * per-question SaveUserAnswer entries and the fragments. It also collects the distinct question
 * types that the answer-card popups and the report screen use. Page changes record the answer for
 * the page being left. EventBus events from elsewhere replace answers, jump pages or switch
 * layouts, and the back button goes through an ExamHandPopup confirmation.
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
import java.util.Map;
import java.util.Set;

import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.fragment.FreeTestExamFragment;
import net.velridex.learningtools.exam.popup.CalculatorPopup;
import net.velridex.learningtools.exam.popup.ChapterAnswerCardPopup;
import net.velridex.learningtools.exam.popup.TestAnswerCardPopup2;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.PutChapterTestRecord;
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

public class FreeTestExamActivity extends BaseActivity
{
    /**
     * Static handle to the most recently created instance. onDestroy clears it only while it still
     * points at the instance being destroyed, so an older instance's teardown never unsets a newer
     * one.
     */
    public static FreeTestExamActivity freeTestExamActivity;
    private Loading_View loading_view;
    @BindView(R.id.layoutTest)
    LinearLayout layoutTest;
    @BindView(R.id.layoutChapter)
    LinearLayout layoutChapter;
    @BindView(R.id.layoutTime)
    LinearLayout layoutTime;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    @BindView(R.id.tvExamName)
    public TextView tvExamName;
    private String examName;
    @BindView(R.id.tvTimess)
    Chronometer tvTimess;
    @BindView(R.id.ivExamMore)
    ImageView ivExamMore;
    private String calculator;

    @BindView(R.id.vp)
    public ViewPager vp;

    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;

    /**
     * Holds one fragment per question, in questionBeans order; the pager adapter is built directly
     * from this list.
     */
    private List<Fragment> list = new ArrayList<>();

    private List<TrueTopicQuestionResult.DataBean.QuestionBean> questionBeans;//存放免费练习的题

    private List<TrueTopicQuestionResult.DataBean.TagBean> tagBeans = new ArrayList<>();
    /**
     * Distinct question item types in first-seen order, filled by getTypeName and shared with the
     * answer-card popups and the report intent.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Answer state per question: entry i belongs to question i, is passed to fragment i, and is
     * replaced by index when an ExamEvent with id 12 arrives.
     */
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();

    private List<TrueTopicQuestionResult.DataBean.QuestionTheme> questionThemes;//题干
    private List<TrueTopicQuestionResult.DataBean.PaperProcessItemBean> processItemBeans;//试题进度
    private TrueTopicQuestionResult.DataBean.SettingBean settingBean;

    private String ContractContentID;
    private String ExamType;
    private String ExamId;
    private String NewSimulationTestExamId;
    private TrueTopicQuestionResult.DataBean.ProcessBean processBeans;
    private String processID;
    private Boolean isClearProcess;
    private String CurProcessID;
    private String BasicProductContentCategoryItemID;
    private String ParentID;
    private String TestPaperID;
    private String BasicProductContentItemID;
    private int pos = 0;
    String chapterTestCatalogItemsID = "";
    private CalculatorPopup calculatorPopup;
    /**
     * Index of the page that was on screen before the latest change; onPageSelected records that
     * page's answer before moving this index on.
     */
    private int viewPagerPosition = 0;
    /**
     * Public flag; it is cleared when the report screen returns to this activity.
     */
    public boolean isClick = true;
    private ExamHandPopup examHandPopup;
    private int examTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaptertest_exam);
        freeTestExamActivity = this;
        // Registers with the bus as soon as the activity exists; onStart registers again only if
        // this registration is gone, so it is never registered twice.
        EventBus.getDefault().register(this);
        loading_view = new Loading_View(this);

        // All identifiers come from intent extras. ExamType must not be null, because switching on
        // a null String throws a NullPointerException.
        ExamId = getIntent().getStringExtra("ExamId");
        examName = getIntent().getStringExtra("ExamName");
        isClearProcess = getIntent().getBooleanExtra("isClearProcess", false);
        BasicProductContentItemID =getIntent().getStringExtra("BasicProductContentItemID");
        BasicProductContentCategoryItemID = getIntent().getStringExtra("BasicProductContentCategoryItemID");
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        processID = getIntent().getStringExtra("processID");
        ExamType = getIntent().getStringExtra("ExamType");
        TestPaperID = getIntent().getStringExtra("TestPaperID");
        NewSimulationTestExamId = getIntent().getStringExtra("NewSimulationTestExamId");

        tvExamName.setText(examName);
        layoutTime.setVisibility(View.VISIBLE);
        tvExamName.setVisibility(View.GONE);
        tvExamName.setText(examName);
        layoutTime.setVisibility(View.VISIBLE);
        tvExamName.setVisibility(View.GONE);



        // On each tick the label drops the first character of the chronometer text. The
        // chronometer stops once the current time has reached its base.
        tvTimess.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            public void onChronometerTick(Chronometer chronometer) {
                tvTimess.setText(chronometer.getText().toString().substring(1));
                if (SystemClock.elapsedRealtime() - chronometer.getBase() >= 0) {

                    tvTimess.stop();
                }
            }
        });
        // Only the free-test type loads questions, and it also hides the collection icons, the
        // time row and the more button. Any other type leaves the pager empty.
        switch (ExamType){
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
        // The page listener is attached before the asynchronous reply arrives, so it is already in
        // place when the adapter is set.
        viewPage();
    }

    /**
     * Sends the stored session key plus the catalog and product ids through
     * ExamProtocol.getFreeQuestion. Retrofit delivers the callbacks on the Android main thread, so
     * they can update views directly.
     */
    private void getFreeQuestion(String catalogItemsID,String productItemId) {
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://learning-api.example")//基URL
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<TrueTopicQuestionResult> call = examProtocol.getFreeQuestion(map,catalogItemsID,productItemId);
        Log.e("mianfeizchoutitt",catalogItemsID+"/"+productItemId);
        call.enqueue(new Callback<TrueTopicQuestionResult>() {
            @Override
            public void onResponse(Call<TrueTopicQuestionResult> call, Response<TrueTopicQuestionResult> response) {
                // The loading view is dismissed on every reply, including one with no body.
                loading_view.dismiss();
                if (response.body() != null) {
                    TrueTopicQuestionResult result = response.body();
                    if (result.getData() != null) {

                        // An empty question list closes the activity, while a null list leaves it
                        // open with no pages.
                        if (result.getData().getQuestion() != null) {
                            questionBeans = result.getData().getQuestion();
                            if (questionBeans.size() > 0) {
                                // initDataList must run before getTypeName; both walk
                                // questionBeans, which has just been assigned.
                                initDataList();
                                getTypeName();
                                Timer.setVisibility(View.GONE);
                            } else {
                                finish();
                            }
                        }
                    }else{
                        // A body without data only shows the server message.
                        ToastUtil.showShort(getApplicationContext(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<TrueTopicQuestionResult> call, Throwable t) {
                loading_view.dismiss();
                // A network failure leaves the pager empty and only shows a toast.
                ToastUtil.showShort(getApplicationContext(), "网络连接失败，请重试");
            }
        });
    }

    /**
     * For each question this builds an answer entry with id i and restores any saved options and
     * the tag flag. It then creates the question's fragment with the question, its entry and the
     * total count as arguments, and finally sets the adapter and resume page.
     */
    private void initDataList() {
        if (questionBeans != null && questionBeans.size() > 0) {
            for (int i = 0; i < questionBeans.size(); i++) {
                if (questionThemes != null && questionThemes.size() > 0) {
                    for (int j = 0; j < questionThemes.size(); j++) {
                        // Copies the stem text of the theme whose question id equals this
                        // question's ParentID; a question without a ParentID gets no stem.
                        if (questionBeans.get(i).getParentID() != null && questionBeans.get(i).getParentID()
                                .equals(questionThemes.get(j).getQuestionid())) {
                            questionBeans.get(i).setBigQuestion(questionThemes.get(j).getTopic());
                        }
                    }
                }
                SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                saveUserAnswer.setId(i);
                List<String> options = new ArrayList<>();
                String sss = "";
                // If several progress items match one question, sss ends up holding the options of
                // the last match.
                if (processItemBeans != null && processItemBeans.size() > 0) {
                    for (int k = 0; k < processItemBeans.size(); k++) {
                        if (questionBeans.get(i).getQuestionid()
                                .equals(processItemBeans.get(k).getQuestionid())) {
                            options.add(processItemBeans.get(k).getOptions());
                            sss = processItemBeans.get(k).getOptions();
                        }
                    }

                }
                if (tagBeans != null && tagBeans.size() > 0) {
                    for (int j = 0; j < tagBeans.size(); j++) {
                        if (questionBeans.get(i).getQuestionid()
                                .equals(tagBeans.get(j).getQuestionid())) {
                            // Any tag entry with the same question id marks the answer as tagged
                            // with 1.
                            saveUserAnswer.setIsTag(1);
                        }
                    }
                }
                // Saved options are a comma-separated string; for example "A,C" becomes the answer
                // list [A, C].
                if (sss != null && !sss.equals("")) {
                    saveUserAnswer.setUserAnswer(new ArrayList<>(
                            Arrays.asList(sss.split(","))));
                }
                saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                // Concatenating with "" stores the text "null" when ParentID is absent.
                saveUserAnswer.setParentID(questionBeans.get(i).getParentID() + "");
                saveUserAnswers.add(saveUserAnswer);
                questionBeans.get(i).setQuestionPosition(i);
                questionBeans.get(i).setRightAnswer(questionBeans.get(i).getRightAnswer());
                FreeTestExamFragment fragments = new FreeTestExamFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", questionBeans.get(i));
                // The entry is read back by index i, which is correct because it was appended just
                // above.
                bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                bundle.putInt("QuestionCount",questionBeans.size());
                fragments.setArguments(bundle);
                list.add(fragments);
            }

            DynamicFragmentAdapter adapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            vp.setAdapter(adapter);
        }
        // Resumes after the last answered question: with 3 progress items the pager opens on index
        // 3, the fourth question.
        if (processItemBeans != null && processItemBeans.size() > 0) {
            vp.setCurrentItem(processItemBeans.size());
        }
    }

    /**
     * Appends each question type that is not yet in stringList, keeping first-seen order. For
     * example, the types single, multi, single, judge give [single, multi, judge]. The list is not
     * cleared first, so it relies on being filled once per load.
     */
    private void getTypeName() {
        for (int i = 0; i < questionBeans.size(); i++) {
            if (stringList.size() == 0) {
                stringList.add(questionBeans.get(i).getQuestionItemType());
            } else {
                boolean isTrue = false;
                for (int a = 0; a < stringList.size(); a++) {
                    if (questionBeans.get(i).getQuestionItemType().equals(stringList.get(a))) {
                        isTrue = true;
                    }
                }
                if (isTrue == false) {
                    stringList.add(questionBeans.get(i).getQuestionItemType());
                }
            }
        }
    }

    //左右滑动监听事件传递每个题的时长
    private void viewPage() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Works on the page being left (viewPagerPosition), not on the newly selected page
                // i; i is stored only at the end.
                List<String> userAnswer = saveUserAnswers.get(viewPagerPosition).getUserAnswer();
                // Duplicate options are dropped through a HashSet and joined with commas, so the
                // joined order follows the set's iteration order rather than the order of
                // selection.
                Set<String> set = new HashSet<>();
                set.addAll(userAnswer);
                List<String> newList = new ArrayList<>(set);
                String options = "";
                double sd = 0;
                if (newList.size() > 0) {
                    for (int o = 0; o < newList.size(); o++) {
                        if (options.equals("")) {
                            options = newList.get(o);
                        } else {
                            options = options + "," + newList.get(o);
                        }
                    }
                } else {
                    // An empty answer is marked with isRight 2 and a score of 0.
                    saveUserAnswers.get(viewPagerPosition).setIsRight(2);
                    saveUserAnswers.get(viewPagerPosition).setScore(sd);
                }
                boolean isTrue = false;

                // isRight 0 scores 0. isRight 1 takes the question's own score and sets isTrue for
                // the progress call. Any other value, such as the 2 set just above, scores 0.
                if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {
                    saveUserAnswers.get(viewPagerPosition).setIsRight(0);
                    saveUserAnswers.get(viewPagerPosition).setScore(sd);
                } else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                    isTrue = true;
                    saveUserAnswers.get(viewPagerPosition).setIsRight(1);
                    saveUserAnswers.get(viewPagerPosition).setScore(questionBeans.get(viewPagerPosition).getScore());
                }else {
                    saveUserAnswers.get(viewPagerPosition).setScore(sd);
                }
                int studyMintes = 0;
                // Converts Timer's mm:ss text to seconds; for example "01:25" gives 85.
                int actualTime = (Integer.parseInt(Timer.getText().toString().split(":")[0]) * 60) + (Integer.parseInt(Timer.getText().toString().split(":")[1]));

                // Text of length 7 is read as h:mm:ss, so "1:02:03" gives 3723. Text of length 5
                // is read as hours and minutes, so "01:30" gives 5400. Any other length leaves 0.
                if (tvTimess.getText().toString().length() == 7){
                    Integer hour = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                    Integer minute = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                    Integer secend = Integer.parseInt(tvTimess.getText().toString().split(":")[2]);
                    Integer seconds = 3600 * hour + minute *60 + secend;
                    studyMintes = seconds + studyMintes;
                }else if (tvTimess.getText().toString().length() == 5){
                    Integer hour = Integer.parseInt(tvTimess.getText().toString().split(":")[0]);
                    Integer minute = Integer.parseInt(tvTimess.getText().toString().split(":")[1]);
                    Integer seconds = 3600 * hour + minute *60;
                    studyMintes = seconds + studyMintes;
                }
                //   进度接口
                switch (ExamType) {
                    case "章节测试":
                        setTestQuestionProgress(questionBeans.get(viewPagerPosition).getQuestionid(),
                                options, isTrue, actualTime, 54,
                                questionBeans.get(viewPagerPosition).getCatalogItemsID(),0);
                        break;
                }
                // Timer restarts from zero so that actualTime on the next page change covers only
                // the page shown now.
                Timer.setBase(SystemClock.elapsedRealtime());// 设置Chronometer的基准时间
                Timer.start();// 开始计时
                viewPagerPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Serializes a PutChapterTestRecord to JSON and posts it with the session key and
     * ContractContentID through addChapterTestRecord. Both callbacks take no further action, so
     * the screen does not depend on the outcome.
     */
    private void setTestQuestionProgress(String questionID, String options, boolean isRight, int actualTime, int accuracy, String catalogItemsID,int isHand) {

        PutChapterTestRecord putChapterTestRecord = new PutChapterTestRecord();
        putChapterTestRecord.setQuestionID(questionID);
        putChapterTestRecord.setOptions(options);
        putChapterTestRecord.setRight(isRight);
        putChapterTestRecord.setActualTime(actualTime);
        putChapterTestRecord.setAccuracy(accuracy);
        putChapterTestRecord.setCatalogItemsID(catalogItemsID);
        putChapterTestRecord.setIsHand(isHand);
        putChapterTestRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        Map<String, String> map = new HashMap<>();

        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        String jsonText = new Gson().toJson(putChapterTestRecord);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://learning-api.example")//基URL
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonText);
        Call<SuccessResponseResult> call = examProtocol.addChapterTestRecord(map, ContractContentID, requestBody);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {

                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    result.getCode();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * Shows an answer card built on the live stringList and saveUserAnswers lists.
     * isDestroyOnDismiss makes XPopup drop it when closed, so each tap builds a new card.
     */
    @OnClick(R.id.ivExamCard)
    void card() {
        new XPopup.Builder(this)
                .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TestAnswerCardPopup2(this, stringList,saveUserAnswers,0))
                .show();
    }

    /**
     * When the status label already shows the submitted text, the activity closes and tvTimess
     * stops. Otherwise the free-test type asks for confirmation with state 0, the quit prompt, and
     * other types do nothing.
     */
    @OnClick(R.id.ivExamBack)
    void back() {
        if (tvText.getText().toString().trim().equals("已交卷")) {
            finish();
            tvTimess.stop();//计时器停止
        }else{
            switch (ExamType) {
                case "免费测试":
                    examHandPopup = new ExamHandPopup(this, 0,examName , saveUserAnswers,stringList);
                    examHandPopup.showPopupWindow();
                break;

            }
        }
    }

    /**
     * Confirmation dialog whose examState chooses both the prompt and what the OK button does.
     * State 0 closes the activity, and states 1 and 2 open ChapterTestReportActivity with the
     * answers. Any other value shows no prompt text, and OK then does nothing. As an inner class,
     * it reads the activity's ids when building the report intent.
     */
    class ExamHandPopup extends BasePopupWindow {
        private Context context;
        private String examName;
        private List<SaveUserAnswer> saveUserAnswers;
        private int examState;

        private List<String> stringList;
        @BindView(R.id.tvBegin)
        public TextView tvBegin;
        @BindView(R.id.tvContinue)
        public TextView tvContinue;


        @BindView(R.id.tvExamContent)
        public TextView tvExamContent;

        public ExamHandPopup(Context context, int examState, String examName, List<SaveUserAnswer> saveUserAnswers, List<String> stringList) {
            super(context);
            setContentView(R.layout.exam_continue_popup);
            this.context = context;
            this.examName = examName;
            this.saveUserAnswers = saveUserAnswers;
            this.examState = examState;
            this.stringList = stringList;
            // Binding has to follow setContentView and precede initView, which writes into the
            // bound tvExamContent.
            ButterKnife.bind(this, getContentView());
            initView(examState);
            // The button labels are set after initView, so they are the same for every state.
            tvContinue.setText("取消");
            tvBegin.setText("确定");

        }

        private void initView(int examState) {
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

        @OnClick(R.id.tvContinue)
        void close() {
            dismiss();
        }

        @OnClick(R.id.tvBegin)
        void ok() {
            Intent intent = null;
            switch (examState) {
                case 0:
                    dismiss();
                    FreeTestExamActivity.this.finish();
                    break;
                case 1:
                case 2:
                    dismiss();
                    intent = new Intent(context, ChapterTestReportActivity.class);
                    intent.putExtra("ExamName", examName);
                    // Both casts require the passed lists to be ArrayLists, which holds for the
                    // activity's own fields that back passes in.
                    intent.putStringArrayListExtra("questionType", (ArrayList<String>) stringList);

                    intent.putExtra("isClearProcess", isClearProcess);
                    intent.putExtra("BasicProductContentItemID",BasicProductContentItemID);
                    intent.putExtra("BasicProductContentCategoryItemID",BasicProductContentCategoryItemID);
                    intent.putExtra("ContractContentID", ContractContentID);
                    // The intent's processID falls back to CurProcessID when no processID came
                    // with this activity's intent.
                    if (processID != null){
                        intent.putExtra("processID", processID);
                    }else {
                        intent.putExtra("processID", CurProcessID);
                    }
                    intent.putExtra("ExamId", ExamId);
                    intent.putParcelableArrayListExtra("saveUserAnswers", (ArrayList<? extends Parcelable>) saveUserAnswers);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Request code 1; onActivityResult resets the pager whatever code or result
                    // comes back.
                    FreeTestExamActivity.this.startActivityForResult(intent,1);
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
        if (examEvent.getEventId() == 12) {
            saveUserAnswers.set(examEvent.getIndex(), examEvent.getSaveUserAnswer());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent stringEvent) {
        if (stringEvent.getId() == 10) {
            vp.setCurrentItem(Integer.parseInt(stringEvent.getStr()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent stringEvent) {

    }

    /**
     * The event is posted as sticky, so a subscriber that registers later still receives the
     * latest one with id 22.
     */
    @OnClick(R.id.ivExamAnaysis)
    void examAnalysis() {

       EventBus.getDefault().postSticky(new StringEvent(22, ""));
    }

    /**
     * Opens the chapter-style answer sheet on the same shared lists, and it too is discarded when
     * dismissed.
     */
    @OnClick(R.id.ivExamSheet)
    void showPopup() {
        new XPopup.Builder(this)
                .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ChapterAnswerCardPopup(this, stringList,saveUserAnswers,0,"","",1))
                .show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void JIEXI(StringEvent stringEvent) {
        if (stringEvent.getId() == 19987){
            tvTimess.stop();
            layoutChapter.setVisibility(View.VISIBLE);
            layoutTest.setVisibility(View.GONE);

        }
    }
    /**
     * Opens the calculator popup only when calculator holds the expected label; otherwise,
     * including when it is null, it starts Main3Activity.
     */
    @OnClick(R.id.ivExamMore)
    void exams(){
        if (calculator != null && calculator.equals("理财计算器")){
            calculatorPopup = new CalculatorPopup(this);
            calculatorPopup.show();
        }else {
            startActivity(new Intent(this, Main3Activity.class));
        }

    }


    @Override public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Unregisters from EventBus so that the bus no longer keeps a reference to this destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (freeTestExamActivity == this) {
            freeTestExamActivity = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any return from the started activity sends the pager back to the first question and clears
     * isClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vp.setCurrentItem(0);
        isClick = false;

    }

}
