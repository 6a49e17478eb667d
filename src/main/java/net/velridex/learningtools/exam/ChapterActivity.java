/*
 * Runs a chapter quiz. On creation it fetches the chapter's questions, marks and past answer
 * records, then builds one SaveUserAnswer and one ChapterExamFragment per question and pages
 * through the fragments in a ViewPager. Each page change reads the time shown by the Chronometer,
 * restarts it, and posts the answer record for the page being left. The mark icons call a mark
 * endpoint and swap only on a success code. The questionBeans, saveUserAnswers and fragment lists
 * share one index per question, and the pager position, the answer card popup and the mark
 * handlers all rely on it.
 */
package net.velridex.learningtools.exam;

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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.fragment.ChapterExamFragment;
import net.velridex.learningtools.exam.popup.ChapterAnswerCardPopup;
import net.velridex.learningtools.exam.vo.PutChapterExam;
import net.velridex.learningtools.exam.vo.PutChapterMark;
import net.velridex.learningtools.exam.vo.PutChapterQuestionRecord;
import net.velridex.learningtools.mine.vo.StringEvent;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.vo.ChapterQuestionResult;
import net.velridex.learningtools.util.DynamicFragmentAdapter;
import net.velridex.learningtools.util.Loading_View;
import net.velridex.learningtools.util.SharedPreferencesUtils;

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
 * 章节测试页面
 */
public class ChapterActivity extends BaseActivity {
    /**
     * Counts time on the current question. It is reset at creation and again on every page change.
     */
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    @BindView(R.id.layoutExam)
    public ConstraintLayout layoutExam;
    @BindView(R.id.layoutExamCommit)
    public LinearLayout layoutExamCommit;
    @BindView(R.id.layoutExamCard)
    public LinearLayout layoutExamCard;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    @BindView(R.id.ivExamCollection)
    public ImageView ivExamCollection;
    @BindView(R.id.ivExamCollectioned)
    public ImageView ivExamCollectioned;
    private Loading_View loading_view;
    /**
     * The question and parent IDs here are filled from the current page just before each mark
     * request.
     */
    private String catalogItemsID , contractContentID , CurrQuestionId , ParentID ,ParentID1 , ParentID2 , ParentID3; //章节目录ID
    private List<Fragment> list = new ArrayList<>();
    private List<ChapterQuestionResult.DataBean.QuestionBean> questionBeans = new ArrayList<>();
    private List<ChapterQuestionResult.DataBean.QuestionThemeBean> questionThemeBeans = new ArrayList<>();
    private List<ChapterQuestionResult.DataBean.ProcessItem> processItems = new ArrayList<>();//练习或考试过程对象
    /**
     * Lists the questions already marked. It stays null until a question fetch succeeds.
     */
    private List<ChapterQuestionResult.DataBean.tag> tags;
    /**
     * Holds one entry per question, at the same index as questionBeans and the pager page.
     */
    private List<SaveUserAnswer> saveUserAnswers = new ArrayList<>();
    /**
     * Holds the distinct question type names in first-seen order. It is filled by getTypeName and
     * handed to the answer card popup.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * After a selection this still holds the page that was shown before it, so onPageSelected can
     * post the record of the question being left before it is updated.
     */
    private int viewPagerPosition = 0;//当前viewpage 位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        loading_view = new Loading_View(this);
        catalogItemsID = getIntent().getStringExtra("catalogItemsID");
        contractContentID = getIntent().getStringExtra("contractContentID");
        loading_view.show();
        // initData only enqueues the request. The pager listener is attached right after, and the
        // pager adapter is set later, inside the response callback.
        initData();
        viewPage();

        //启动计时器
        Timer.setBase(SystemClock.elapsedRealtime());//初始化计时器
        Timer.start();
    }

    /**
     * 获取试题
     */
    private void initData() {
        // The session key travels with every request in this class as a one-entry map.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidapp.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        PutChapterExam chapterExam = new PutChapterExam(catalogItemsID, 0);
        Gson gson = new Gson();
        String post = gson.toJson(chapterExam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , post);
        // The questions are requested by the content ID and catalog item ID taken from the intent.
        Call<ChapterQuestionResult> call = examProtocol.getChapterQuestion(hashMap,contractContentID, catalogItemsID);
        Log.e("fsdfdcontensts",contractContentID);
        Log.e("fdsfspostt",post);
        call.enqueue(new Callback<ChapterQuestionResult>() {
            @Override
            public void onResponse(Call<ChapterQuestionResult> call, Response<ChapterQuestionResult> response) {
                loading_view.dismiss();
                // A null body, a nonzero code or a failure leaves the pager empty. The loading
                // view is dismissed in every case.
                if (response.body() == null) {
                    return;
                }
                ChapterQuestionResult chapterQuestionResult = response.body();
                if (chapterQuestionResult.getCode() == 0) {
                    // These assignments replace the empty starting lists. Tags and process items
                    // may come back null, which initDataList checks for before using them.
                    questionBeans = chapterQuestionResult.getData().getQuestion();
                    questionThemeBeans = chapterQuestionResult.getData().getQuestionTheme();
                    tags = chapterQuestionResult.getData().getTag();
                    processItems = chapterQuestionResult.getData().getProcessItem();
                    getTypeName();
                    initDataList();
                }
            }

            @Override
            public void onFailure(Call<ChapterQuestionResult> call, Throwable t) {
                loading_view.dismiss();
            }
        });
    }

    /**
     * 根据试题添加fragment
     * userAnswer :用户选择的答案
     * showQuestionType："全部"项显示的类型
     * questionType:  按类型显示
     * isRight:是否答对  1：正确  0：错误
     */
    private void initDataList() {
        // Takes each question in order. It sets the marked flag from the tags, gathers the user's
        // saved options from the process items, works out correctness, and packs the question into
        // a fragment's arguments.
        if (questionBeans != null && questionBeans.size() > 0) {
            for (int i = 0; i < questionBeans.size(); i++) {
                // When tags is null or empty, the flag keeps its parsed value. Otherwise it ends
                // true on the first tag with the same question ID, and false if no tag matches.
                if (tags != null && tags.size() > 0) {
                    for (int j = 0; j < tags.size(); j++) {
                        if (questionBeans.get(i).getQuestionid().equals(tags.get(j).getQuestionid())) {
                            questionBeans.get(i).setTag(true);
                            break;
                        } else {
                            questionBeans.get(i).setTag(false);
                        }
                    }
                }

                // The correct answer IDs arrive as one comma-separated string; for example "3,5"
                // becomes ["3", "5"].
                List<String> rightAnswer = new ArrayList<>(Arrays.asList(questionBeans.get(i).getAnswersIds().split(",")));
                SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                saveUserAnswer.setId(i);
                String userAnswers = "";
                List<String> userAnswer = new ArrayList<>();
                // Every process item with this question's ID adds its options, so a question
                // answered twice collects both entries.
                if (processItems != null && processItems.size() > 0) {
                    for (int j = 0; j < processItems.size(); j++) {
                        if (questionBeans.get(i).getQuestionid().equals(processItems.get(j).getQuestionid())) {
                            userAnswer.add(processItems.get(j).getOptions());
                        }
                    }
                }

                // The list's text form is flattened back to commas: options ["3", "5"] give "3,5",
                // which is then compared as a string with the answer IDs. Order counts, so "5,3"
                // is scored 0. With no options, userAnswers stays empty and no user answer is set
                // on the entry.
                if (userAnswer.size() > 0) {
                    userAnswers = userAnswer.toString().replace("[", "").replace("]", "").replace(", ", ",");
                    saveUserAnswer.setUserAnswer(userAnswer);
                }

                if (questionBeans.get(i).getAnswersIds().equals("")) {
                    saveUserAnswer.setIsRight(2);
                }
                if (userAnswers.equals(questionBeans.get(i).getAnswersIds())) {
                    saveUserAnswer.setIsRight(1);
                } else {
                    saveUserAnswer.setIsRight(0);
                }
                    saveUserAnswer.setShowQuestionType(questionBeans.get(i).getQuestionItemType());
                    saveUserAnswer.setQuestionType(questionBeans.get(i).getQuestionItemType());
                saveUserAnswer.setQuestionId(questionBeans.get(i).getQuestionid());
                saveUserAnswer.setScore(questionBeans.get(i).getScore());
                // Parent IDs are stored as text by concatenation, so a null parent would become
                // the text "null". addChapterMark checks for exactly that text.
                saveUserAnswer.setParentID("" +questionBeans.get(i).getParentID());
                saveUserAnswer.setParentID1("" +questionBeans.get(i).getParentID1());
                saveUserAnswer.setParentID2("" +questionBeans.get(i).getParentID2());
                saveUserAnswer.setParentID3("" +questionBeans.get(i).getParentID3());
                saveUserAnswers.add(saveUserAnswer);
                // The position and the split answer list are set on the bean before it goes into
                // the bundle, so the fragment receives both.
                questionBeans.get(i).setQuestionPosition(i);
                questionBeans.get(i).setRightAnswerList(rightAnswer);
                ChapterExamFragment chapterExamFragment = new ChapterExamFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", questionBeans.get(i));
                bundle.putParcelable("saveUserAnswer", saveUserAnswers.get(i));
                // Each fragment is also told the total question count.
                bundle.putInt("QuestionCount", questionBeans.size());
                chapterExamFragment.setArguments(bundle);
                list.add(chapterExamFragment);
            }

            // The adapter is set once, after every fragment has been built.
            DynamicFragmentAdapter dynamicFragmentAdapter = new DynamicFragmentAdapter(getSupportFragmentManager(), list);
            viewPager.setAdapter(dynamicFragmentAdapter);
        }
    }

    /**
     * 收集不重复的题型
     */
    private void getTypeName() {
        // Makes a linear scan for each question. For example, types single, multi, single give
        // [single, multi]. The empty-list branch only seeds the first type.
        for (int i = 0; i < questionBeans.size(); i++) {
            if (stringList.size() == 0) {
                stringList.add(questionBeans.get(i).getQuestionItemType());
            } else {
                boolean isTrue = false;
                for (int j = 0; j < stringList.size(); j++) {
                    if (questionBeans.get(i).getQuestionItemType().equals(stringList.get(j))) {
                        isTrue = true;
                    }
                }
                if (!isTrue) {
                    stringList.add(questionBeans.get(i).getQuestionItemType());
                }
            }
        }
    }

    private void viewPage() {
        /**
         * 监听滑动事件，提交上一题的答题记录并更新标记图标
         */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                //获取当前显示时间，并将Chronometer重新开始计时
                int mm = Integer.parseInt(Timer.getText().toString().split(":")[0]);
                int ss = Integer.parseInt(Timer.getText().toString().split(":")[1]);
                int allSecond = 60 * mm + ss;
                Timer.setBase(SystemClock.elapsedRealtime());
                //开始计时
                Timer.start();

                String UserAnswer="";
                // Reads the options stored for the page being left and joins them with commas; for
                // example ["2", "4"] gives "2,4".
                for (int d = 0; d < saveUserAnswers.get(viewPagerPosition).getUserAnswer().size(); d++) {
                    if (UserAnswer.equals("")) {
                        UserAnswer = saveUserAnswers.get(viewPagerPosition).getUserAnswer().get(d);
                    } else {
                        UserAnswer = UserAnswer + "," + saveUserAnswers.get(viewPagerPosition).getUserAnswer().get(d);
                    }
                }

                // An isRight of 1 sends true; 0 or any other value sends false.
                boolean isTrue = false;
                if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 0) {
                    isTrue = false;
                } else if (saveUserAnswers.get(viewPagerPosition).getIsRight() == 1) {
                    isTrue = true;
                }


                // The catalog item ID fills both the catalog field and the content category item
                // field. The parent IDs are passed as empty strings, so none are set on the
                // record.
                setQuestionRecord(catalogItemsID, questionBeans.get(viewPagerPosition).getQuestionid()
                        , UserAnswer, isTrue, catalogItemsID, allSecond, "", "", "", "");

                // The icons follow the newly selected page i, while the record above was for the
                // previous page.
                if (questionBeans.get(i).isTag()) {
                    ivExamCollection.setVisibility(View.GONE);
                    ivExamCollectioned.setVisibility(View.VISIBLE);
                } else {
                    ivExamCollection.setVisibility(View.VISIBLE);
                    ivExamCollectioned.setVisibility(View.GONE);
                }

                Log.e("viewPagerPosition","" + i);
                // This is stored last, so the next selection posts the record for this page.
                viewPagerPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Unmarks the current page's question by sending its question ID and parent IDs with a false
     * tag.
     */
    @OnClick(R.id.ivExamCollectioned)
    void setMarked() {
        CurrQuestionId = saveUserAnswers.get(viewPager.getCurrentItem()).getQuestionId();
        ParentID = saveUserAnswers.get(viewPager.getCurrentItem()).getParentID();
        ParentID1 = saveUserAnswers.get(viewPager.getCurrentItem()).getParentID1();
        ParentID2 = saveUserAnswers.get(viewPager.getCurrentItem()).getParentID2();
        ParentID3 = saveUserAnswers.get(viewPager.getCurrentItem()).getParentID3();
        addChapterMark(CurrQuestionId,catalogItemsID,ParentID,ParentID1,ParentID2,ParentID3,false);
    }
    /**
     * Marks the current page's question with the same request, but with a true tag.
     */
    @OnClick(R.id.ivExamCollection)
    void setMark() {
        CurrQuestionId = saveUserAnswers.get(viewPager.getCurrentItem()).getQuestionId();
        ParentID = saveUserAnswers.get(viewPager.getCurrentItem()).getParentID();
        ParentID1 = saveUserAnswers.get(viewPager.getCurrentItem()).getParentID1();
        ParentID2 = saveUserAnswers.get(viewPager.getCurrentItem()).getParentID2();
        ParentID3 = saveUserAnswers.get(viewPager.getCurrentItem()).getParentID3();
        CurrQuestionId = saveUserAnswers.get(viewPager.getCurrentItem()).getQuestionId();
        addChapterMark(CurrQuestionId,catalogItemsID,ParentID,ParentID1,ParentID2,ParentID3,true);
    }

    /**
     * “标记”和“取消标记”即是考试的“收藏”和“取消收藏”：
     * 点击“标记”后，图标变为“取消标记”，同样，点击“取消标记”后，图标变为“标记”。
     */
    private void addChapterMark(String QuestionID,String CatalogItemsID,String ParentID,String ParentID1,String ParentID2,String ParentID3,boolean IsTag) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidapp.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        PutChapterMark putChapterMark = new PutChapterMark();
        putChapterMark.setQuestionID(QuestionID);
        putChapterMark.setCatalogItemsID(CatalogItemsID);
        // A parent ID equal to the text "null" is left unset on the request.
        if (!ParentID.equals("null")) {
            putChapterMark.setParentID(ParentID);
        }
        if (!ParentID1.equals("null")) {
            putChapterMark.setParentID1(ParentID1);
        }
        if (!ParentID2.equals("null")) {
            putChapterMark.setParentID2(ParentID2);
        }
        if (!ParentID3.equals("null")) {
            putChapterMark.setParentID3(ParentID3);
        }
        putChapterMark.setTag(IsTag);
        Gson gson = new Gson();
        String post = gson.toJson(putChapterMark);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , post);
        // Unlike the question fetch, this call sends the JSON body built above.
        Call<SuccessResponseResult> call = examProtocol.saveChapterMark(hashMap, contractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() == null) {
                    return;
                }
                SuccessResponseResult examResult = response.body();
                // Only a zero code changes the local flag and swaps the icons. The page is read
                // from the pager when the response arrives, so the change applies to whichever
                // page is current at that moment.
                if (examResult.getCode() == 0) {
                    questionBeans.get(viewPager.getCurrentItem()).setTag(IsTag);
                    if(IsTag){
                        ivExamCollection.setVisibility(View.GONE);
                        ivExamCollectioned.setVisibility(View.VISIBLE);
                    }else{
                        ivExamCollection.setVisibility(View.VISIBLE);
                        ivExamCollectioned.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * 发送当前答题过程
     */
    private void setQuestionRecord(String CatalogItemsID,String QuestionID,String Options,boolean isRight,String BasicProductContentCategoryItemID,int ActualTime,String ParentID,String ParentID1,String ParentID2,String ParentID3) {
        Log.e("fdfttemss",""+Timer.getText().toString());
        PutChapterQuestionRecord putChapterQuestionRecord = new PutChapterQuestionRecord();
        putChapterQuestionRecord.setCatalogItemsID(CatalogItemsID);
        putChapterQuestionRecord.setQuestionID(QuestionID);
        putChapterQuestionRecord.setOptions(Options);
        putChapterQuestionRecord.setRight(isRight);
        putChapterQuestionRecord.setActualTime(ActualTime);
        putChapterQuestionRecord.setBasicProductContentCategoryItemID(BasicProductContentCategoryItemID);
        // Both the text "null" and an empty string leave a parent unset, so the empty strings
        // passed by onPageSelected add no parents.
        if (!ParentID.equals("null") && !ParentID.equals("")) {
            putChapterQuestionRecord.setParentID(ParentID);
        }
        if (!ParentID1.equals("null")&& !ParentID1.equals("")) {
            putChapterQuestionRecord.setParentID1(ParentID1);
        }
        if (!ParentID2.equals("null")&& !ParentID2.equals("")) {
            putChapterQuestionRecord.setParentID2(ParentID2);
        }
        if (!ParentID3.equals("null")&& !ParentID3.equals("")) {
            putChapterQuestionRecord.setParentID3(ParentID3);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidapp.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Gson gson = new Gson();
        String  post = gson.toJson(putChapterQuestionRecord);

        Log.e("111rrr", post);
        Log.e("contractContentIDdddd", contractContentID);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , post);

        // The outcome of this call changes no state here, whether it succeeds or fails.
        Call<SuccessResponseResult> call = examProtocol.addChapterQuestionRecord(hashMap, contractContentID, body);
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

    @OnClick(R.id.ivExamMore)
    void examMore() {
    }

    @OnClick(R.id.layoutExamCommit)
    void commit() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent examEvent) {
    }

    /**
     * Every StringEvent reaches this method as well as isVISIBLE. Only id 90 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearOneRecord(StringEvent examEvent) {
        if (examEvent.getId() == 90) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is checked first because onStart runs again whenever the screen returns,
        // and registering twice would make EventBus throw.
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

    @OnClick(R.id.layoutExamCard)
    void showPopup() {
        // The popup receives the shared saveUserAnswers and stringList objects along with both
        // IDs.
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ChapterAnswerCardPopup(this, stringList, saveUserAnswers, 4,catalogItemsID,contractContentID))
                .show();
    }

    @OnClick(R.id.ivExamBack)
    void back() {
        finish();
    }


    @OnClick(R.id.ivExamAnalysis)
    void examAnalysis() {
        // The event is posted sticky, so a subscriber that registers later still receives id 22.
        EventBus.getDefault().postSticky(new StringEvent(22, ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event finishes the screen. Repeats from a held key go to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
