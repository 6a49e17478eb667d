/*
 * Shows one exam question inside a review screen: its stem, images, options, correct answer, the
 * learner's stored answer, the analysis, and a tab area listing other learners' answers, the
 * learner's own questions, or notes. ViewData fills the stem from the fragment arguments when the
 * view is set up, and initViewData fills the answer area on lazy load. The shared SaveUserAnswer
 * object holds the learner's choices: TestAnswerAdapter rewrites it on each option tap, and
 * refreshLoad reads it back. Tab clicks fetch lists over Retrofit into rvAnswer. Notes reach the
 * server through a bottom popup or an EventBus event with id 1401, and an event with id 22 toggles
 * the analysis card.
 */
package net.velridex.learningtools.exam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseFragment;
import net.velridex.learningtools.exam.MarkExamActivity;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.adapter.ExamNoteAdapter;
import net.velridex.learningtools.exam.adapter.MineAnswerAdapter;
import net.velridex.learningtools.exam.adapter.imgAdapter;
import net.velridex.learningtools.exam.adapter.otherAnswerAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.MineAnswerResult2;
import net.velridex.learningtools.exam.vo.PutNoteVO;
import net.velridex.learningtools.exam.vo.QuestionNoteResult;
import net.velridex.learningtools.exam.vo.TestExamotherAnswerResult;
import net.velridex.learningtools.exam.vo.TrueTopicQuestionResult;
import net.velridex.learningtools.exam.vo.questionId;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.popup.mine.TestAnswerBottomPopup;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.VideoId;
import net.velridex.learningtools.util.GetImgSrc;
import net.velridex.learningtools.util.HtmlUtil;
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

/**
 * Fragment for one question of the review pager; it needs MarkExamActivity as its host, because
 * ViewData casts getActivity() to that type. Lifecycle hooks from BaseFragment run in order:
 * createView, then initView, then lazyLoad, with refreshLoad on later returns.
 */
public class MarkExamFragment extends BaseFragment implements View.OnClickListener{
    /*************************************题干数据**********************************************/
    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;
    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;

    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;

    @BindView(R.id.rvQuestionAnswer)

    public RecyclerView rvQuestionAnswer;
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;
    /*************************************答案解析**********************************************/
    @BindView(R.id.webAnalysisContent)
    public LinearLayout webAnalysisContent;
    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    /*************************************考点分析**********************************************/
    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    /*************************************提交按钮**********************************************/
    @BindView(R.id.editQuestion)
    public EditText editQuestion;

    @BindView(R.id.layoutExamTime)
    LinearLayout layoutExamTime;

    /**
     * Correct answer text, set in initViewData and passed to the adapter so that each tap can be
     * graded against it.
     */
    String RightAnswerText = "";
    /**
     * Adapter built in initViewData over the sorted options; it reads and writes saveUserAnswers
     * directly.
     */
    TestAnswerAdapter testAnswerAdapter;

    /**
     * Total number of questions, shown after the slash in tvQuestionCount; it is 0 when the
     * argument is absent.
     */
    private int QuestionCount;
    /**
     * Question id copied from the question bean in ViewData and written into saveUserAnswers and
     * the note request.
     */
    private String questionId;
    /**
     * Question data taken from the "list" argument, read by nearly every method here, so ViewData
     * must run before any of them.
     */
    private TrueTopicQuestionResult.DataBean.QuestionBean smallQuestionListBean;
    public String questionBeansCount;
    /**
     * 0 selects single-choice rows and 1 selects multi-choice rows in TestAnswerAdapter.
     * Text-entry types never set it, so it keeps its default of 0 for them.
     */
    private int QuestionType;
    /**
     * Answer record from the "saveUserAnswer" argument. Its getUserAnswer list is edited in place
     * by the option listeners and read back by refreshLoad and initViewData.
     */
    private SaveUserAnswer saveUserAnswers;
    private MarkExamActivity markExamActivity;
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;
    @BindView(R.id.tvMyAnswer)
    public TextView tvMyAnswer;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    private ExamNoteAdapter examNoteAdapter;
    @BindView(R.id.tvEditAnswer)
    TextView tvEditAnswer;
    /**
     * Read from the host activity's intent extra "ContractContentID" and passed into every request
     * and popup here.
     */
    private String contractContentID;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exam_content, container, false);
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // here and again in onStart.
        if (!EventBus.getDefault().isRegistered(this)) {  //加上判断
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected void initView(View view) {

        ViewData();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {
        initViewData();
    }

    /**
     * Rebuilds the "我的答案" line from saveUserAnswers so that choices changed while away show on
     * return. Duplicates are removed by passing the list through a HashSet, so the joined order
     * follows the set's iteration order rather than the order of tapping. For example, [B, A, B]
     * gives two entries joined as "A,B" or "B,A".
     */
    @Override
    protected void refreshLoad() {
        List<String> list = saveUserAnswers.getUserAnswer();

        Set set = new HashSet();
        set.addAll(list);

        list = new ArrayList<>(set);
        String userAnswerText = "";
        // The first entry is added bare and each later entry gets a leading comma, so there is no
        // trailing separator; an empty list leaves the text empty.
        for (int i = 0; i < list.size(); i++) {
            if (userAnswerText.equals("")) {
                userAnswerText += list.get(i);
            } else {
                userAnswerText += "," + list.get(i);
            }
        }
        tvUserAnswer.setText("我的答案：" + userAnswerText);
    }

    /**
     * Binds the question stem from the fragment arguments and sets up the click targets. It also
     * hides the answer-entry view that does not fit the question type.
     */
    private void ViewData() {
        markExamActivity = (MarkExamActivity) getActivity();
        // The getActivity() casts and reads assume the fragment is attached when initView runs.
        contractContentID = getActivity().getIntent().getStringExtra("ContractContentID");
        tvOtherAnswer.setOnClickListener(this);
        tvMyAnswer.setOnClickListener(this);
        tvNote.setOnClickListener(this);
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        //获取上个页面传过来的数据
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with a
        // bundle that holds these keys.
        saveUserAnswers = bundle.getParcelable("saveUserAnswer");
        QuestionCount = bundle.getInt("QuestionCount", 0);
        smallQuestionListBean = (TrueTopicQuestionResult.DataBean.QuestionBean) bundle.getSerializable("list");
        questionBeansCount = bundle.getString("questionBeansCount");

        rvQuestionAnswer.setHasFixedSize(true);
        layoutExamTime.setVisibility(View.GONE);

        //禁止嵌套滚动
        rvQuestionAnswer.setNestedScrollingEnabled(false);

        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Position is zero-based in the bean; position 0 shows as "1", and with 20 questions the
        // header reads "1/20".
        tvPosition.setText((smallQuestionListBean.getQuestionPosition() + 1) + "");

        questionId = smallQuestionListBean.getQuestionid();
        tvQuestionType.setText(smallQuestionListBean.getQuestionItemType());
        tvQuestionCount.setText("/" + QuestionCount);

        cardAnalysis.setVisibility(View.GONE);

        // The analysis card follows a stored preference that isVISIBLE writes; only the value "1"
        // shows the card.
        if (SharedPreferencesUtils.getChapterVisibility().equals("1")){
            cardAnalysis.setVisibility(View.VISIBLE);
        }else {
            cardAnalysis.setVisibility(View.GONE);
        }


        // Line breaks and non-breaking spaces are removed before the tags are stripped. Image URLs
        // are then extracted from this same text, so the img tags are still present at that step.
        String text = smallQuestionListBean.getTopic().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        String text2 = "";
        // The big-question text is skipped both when it is null and when it is the literal text
        // "null"; only "<br />" is removed from it.
        if (smallQuestionListBean.getBigQuestion() != null && !smallQuestionListBean.getBigQuestion().equals("null")) {
            text2 += smallQuestionListBean.getBigQuestion().replace("<br />", "");
        }

        tvQuestionContent.setText(HtmlUtil.delHTMLTag(text), null);
        tvBigQuestion.setText(Html.fromHtml(HtmlUtil.delHTMLTag(text2)), null);

        // Only the first image of the big question is loaded into its single ImageView.
        if (GetImgSrc.getImgSrc(text2).size() != 0) {
            Glide.with(getActivity()).load(GetImgSrc.getImgSrc(text2).get(0)).into(ivBigQuestion);
        }
        // The stem images go into a list adapter, so all of them show, unlike the big question's
        // single image.
        if (GetImgSrc.getImgSrc(text).size() != 0) {
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            imgAdapter imgAdapter = new imgAdapter(GetImgSrc.getImgSrc(text), getActivity());
            rv_photo.setAdapter(imgAdapter);
        }

        tvTestSiteContent.setText(smallQuestionListBean.getQuestionLevel());

        // Text-entry types show the edit box and hide the option list. Choice types show the
        // options and set QuestionType for the adapter. An unlisted type name changes nothing, so
        // the layout defaults stay.
        switch (smallQuestionListBean.getOptionControlName()) {
            // Fill-in, subjective and material-analysis questions.
            case "填空题":
            case "主观题":
            case "材料分析题":
                editQuestion.setVisibility(View.VISIBLE);
                rvQuestionAnswer.setVisibility(View.GONE);
                break;
            // True/false and single-choice questions share the one-selection row layout.
            case "判断题":
            case "单选题":
                QuestionType = 0;
                editQuestion.setVisibility(View.GONE);
                rvQuestionAnswer.setVisibility(View.VISIBLE);
                break;
            // Multiple-choice and indefinite-choice questions share the checkbox layout.
            case "多选题":
            case "不定项选择题":
                QuestionType = 1;
                editQuestion.setVisibility(View.GONE);
                rvQuestionAnswer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the answer area on lazy load: the analysis text and images, the correct answer, the
     * stored user answer, and the sorted option list.
     */
    private void initViewData() {
        String Analysis = smallQuestionListBean.getAnalyticDesc().replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        tvAnAlysis.setText(HtmlUtil.delHTMLTag(Analysis), null);
        // Up to three analysis images are shown: one image fills the first view, two fill two
        // views, and three or more fill all three. With five images, only indices 0, 1 and 2 are
        // loaded.
        if (GetImgSrc.getImgSrc(Analysis).size() != 0) {
            if (GetImgSrc.getImgSrc(Analysis).size() == 1) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(Analysis).get(0)).into(ivAnAlysis);
            } else if (GetImgSrc.getImgSrc(Analysis).size() == 2) {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(Analysis).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(Analysis).get(1)).into(ivAnAlysis2);
            } else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(Analysis).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(Analysis).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(Analysis).get(2)).into(ivAnAlysis3);
            }

        }

        // Kept in a field because the adapter compares taps against this exact text.
        RightAnswerText = smallQuestionListBean.getRightAnswer();
        tvRightAnswer.setText("正确答案：" + RightAnswerText);

        // Same de-duplicate-and-join steps as refreshLoad, run here for the first display.
        List<String> list = saveUserAnswers.getUserAnswer();

        Set set = new HashSet();
        set.addAll(list);

        list = new ArrayList<>(set);
        String userAnswerText = "";
        for (int i = 0; i < list.size(); i++) {
            if (userAnswerText.equals("")) {
                userAnswerText += list.get(i);
            } else {
                userAnswerText += "," + list.get(i);
            }
        }
        tvUserAnswer.setText("我的答案：" + userAnswerText);
        tvImportantContent.setText(smallQuestionListBean.getQuestionLevel());
        //小题选项排序
        if (smallQuestionListBean.getOption() != null && !smallQuestionListBean.getOption().equals("") && !smallQuestionListBean.getOption().equals("null")) {
            // Options are sorted in place by subIndex, ascending. For subIndex values 3 and 1,
            // compare returns 3 - 1 = 2, so the option with subIndex 1 goes first. A null option
            // list is left unsorted.
            Collections.sort(smallQuestionListBean.getOption(), new Comparator<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean>() {
                @Override
                public int compare(TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean stu1, TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean stu2) {
                    return stu1.getSubIndex() - stu2.getSubIndex(); //按选项序号排序
                }
            });
        }
        // QuestionType and RightAnswerText must already be set, by ViewData and the line above,
        // because the adapter copies them at construction.
        testAnswerAdapter = new TestAnswerAdapter(smallQuestionListBean.getOption(), QuestionType, RightAnswerText, smallQuestionListBean.getOptionControlName(), getActivity());
        rvQuestionAnswer.setAdapter(testAnswerAdapter);


    }

    /**
     * The three tabs act as a single-choice group: the tapped tab gets the filled background and
     * white text, and the other two return to the outline style. Each tab then loads its own list
     * into the shared rvAnswer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Other learners' answers: the edit button is hidden and the host activity gets flag
            // 0.
            case R.id.tvOtherAnswer://其他人答案
                tvEditAnswer.setVisibility(View.GONE);
                getAnswerOther();
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                // The host activity gets 0 here and 1 for the other two tabs.
                markExamActivity.setIsVisibility(0);
                break;
            // The label "记答疑" is set before the request returns. editAnswer reads this label to
            // choose the question popup.
            case R.id.tvMyAnswer://我的答案
                getDiscussProblem();
                tvEditAnswer.setVisibility(View.VISIBLE);
                tvEditAnswer.setText("记答疑");
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                markExamActivity.setIsVisibility(1);

                break;
            // Notes tab: the edit button stays hidden until getNote finds no notes; then it shows
            // with the label "记笔记".
            case R.id.tvNote://笔记
                tvEditAnswer.setVisibility(View.GONE);
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                getNote(contractContentID);
                markExamActivity.setIsVisibility(1);
                break;

        }

    }

    /**
     * Fetches the learner's own questions on this item. The body is the question id as JSON, and
     * the session key travels in the map argument.
     */
    private void getDiscussProblem() {
        // The map is passed to getMineAnswer alongside the contract id and the body.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId questionId = new questionId();
        questionId.setQuestionId(smallQuestionListBean.getQuestionid());
        Gson gson = new Gson();
        String ques = gson.toJson(questionId);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ques);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol protocol = retrofit.create(ExamProtocol.class);
        // The request runs asynchronously; the callbacks arrive after this method has returned.
        final Call<MineAnswerResult2> call = protocol.getMineAnswer(maps, contractContentID, body);
        call.enqueue(new Callback<MineAnswerResult2>() {
            @Override
            public void onResponse(Call<MineAnswerResult2> call, Response<MineAnswerResult2> response) {
                // A null getActivity() means the fragment is detached by the time the reply
                // arrives, so the reply is dropped.
                if (response.body() != null && getActivity() != null) {
                    MineAnswerResult2 result = response.body();
                    if (result.getCode() == 0) {
                        List<MineAnswerResult2.DataBean.DiscussBean> list = result.getData().getDiscuss();
                        // A non-empty list replaces the rvAnswer adapter and hides the no-data
                        // layout. The edit button stays visible in both branches, so the learner
                        // can always add a question.
                        if (list.size() > 0) {
                            MineAnswerAdapter mineAnswerAdapter = new MineAnswerAdapter(list, getActivity());
                            if (rvAnswer != null) {
                                rvAnswer.setAdapter(mineAnswerAdapter);
                                rvAnswer.setVisibility(View.VISIBLE);
                                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                            }
                            if (layoutNoData != null) {
                                layoutNoData.setVisibility(View.GONE);
                            }
                            tvEditAnswer.setVisibility(View.VISIBLE);
                        } else {
                            // An empty list shows the no-data layout with the no-answer image. A
                            // code other than 0, or a failure, leaves the view as it was.
                            rvAnswer.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                            ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                            tvEditAnswer.setVisibility(View.VISIBLE);

                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<MineAnswerResult2> call, Throwable t) {

            }
        });
    }

    //获取笔记接口
    private void getNote(String contractContentID) {
        // Same request shape as getDiscussProblem, but the body is a PutNoteVO carrying only the
        // question id.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ExamProtocol protocol = retrofit.create(ExamProtocol.class);
        PutNoteVO putNoteVO = new PutNoteVO();
        putNoteVO.setQuestionId(smallQuestionListBean.getQuestionid());
        Gson gson = new Gson();
        String date = gson.toJson(putNoteVO);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), date);
        // The contractContentID parameter shadows the field of the same name; onClick passes the
        // field in.
        final Call<QuestionNoteResult> call = protocol.getNote(maps, contractContentID, body);
        call.enqueue(new Callback<QuestionNoteResult>() {
            @Override
            public void onResponse(Call<QuestionNoteResult> call, Response<QuestionNoteResult> response) {
                // A null body is checked on the next lines, so a reply with no body changes
                // nothing.
                if (response != null && getActivity() != null) {
                    QuestionNoteResult result = response.body();
                    if (result != null) {
                        if (result.getCode() == 0) {
                            List<QuestionNoteResult.DataBean.NotesBean> list = result.getData().getNotes();
                            // Notes that exist are listed, and the edit button is hidden. With no
                            // notes, the no-note image shows and the button offers "记笔记", which
                            // makes editAnswer open the note popup.
                            if (list.size() > 0) {
                                layoutNoData.setVisibility(View.GONE);
                                rvAnswer.setVisibility(View.VISIBLE);
                                examNoteAdapter = new ExamNoteAdapter(list, getActivity());
                                rvAnswer.setAdapter(examNoteAdapter);
                                tvEditAnswer.setVisibility(View.GONE);
                            } else {
                                layoutNoData.setVisibility(View.VISIBLE);
                                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_note_data));
                                rvAnswer.setVisibility(View.GONE);
                                tvEditAnswer.setVisibility(View.VISIBLE);
                                tvEditAnswer.setText("记笔记");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionNoteResult> call, Throwable t) {

            }
        });
    }

    //其他人答案
    private void getAnswerOther() {
        // The loading view is dismissed as soon as the request ends, whatever its outcome.
        final Loading_View loading_view = new Loading_View(getActivity());
        // The loading view is shown before the Retrofit instance is built, so it covers the whole
        // request.
        loading_view.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // This call goes through StudyProtocol rather than ExamProtocol, with the same question-id
        // JSON body.
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId questionId = new questionId();
        questionId.setQuestionId(smallQuestionListBean.getQuestionid());
        Gson gson = new Gson();
        String date = gson.toJson(questionId);
        Log.e("fdsfposssf", date + "/////" + contractContentID);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), date);
        final Call<TestExamotherAnswerResult> call = studyProtocol.getOtherAnswer(maps, contractContentID, body);
        call.enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                loading_view.dismiss();
                if (response.body() != null && getActivity() != null) {
                    TestExamotherAnswerResult result = response.body();
                    if (result.getCode() == 0) {
                        List<TestExamotherAnswerResult.DataBean.DiscussBean> list = result.getData().getDiscuss();
                        // Same list-or-placeholder switch as the other tabs, with no change to the
                        // edit button, which onClick has already hidden.
                        if (list.size() > 0) {
                            rvAnswer.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            otherAnswerAdapter otherAnswerAdapter = new otherAnswerAdapter(list, getActivity());
                            rvAnswer.setAdapter(otherAnswerAdapter);
                        } else {
                            rvAnswer.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);
                            ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TestExamotherAnswerResult> call, Throwable t) {
                loading_view.dismiss();
            }
        });
    }

    /**
     * Handlers marked ThreadMode.MAIN receive events on the main thread, so they can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitTestNotes(StringEvent event) {
        // Event id 1401 carries note text, saved by the page on screen for its question; the pages
        // kept beside it leave it. Id 22 is handled by isVISIBLE.
        if (event.getId() == 1401 && getUserVisibleHint()) {
            note(event.getStr());
        }
    }

    /**
     * Bottom sheet holding a single text field for a free-form note; submitting it calls note on
     * the enclosing fragment.
     */
    class TestExamBottomPopup extends BottomPopupView {
        public TestExamBottomPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
        }

        @Override
        protected void onShow() {
            super.onShow();
            // The finish listener is attached on each show. An empty comment is not sent, and the
            // sheet closes in every case.
            findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the empty string is skipped; text made only of spaces is still sent as
                    // a note.
                    if (!getComment().equals("")) {
                        note(getComment());
                    }
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        public String getComment() {
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }

    }

    /**
     * Chooses the popup by the button's current label. "记答疑" opens the question popup with the
     * contract id, question id and user answers; any other label opens the note sheet.
     */
    @OnClick(R.id.tvEditAnswer)
    void editAnswer() {
        // The label is trimmed before comparing, so surrounding spaces still match.
        if (tvEditAnswer.getText().toString().trim().equals("记答疑")) {
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .asCustom(new TestAnswerBottomPopup(getContext(), contractContentID, smallQuestionListBean.getQuestionid(), saveUserAnswers.getUserAnswers()))
                    .show();
        } else {
            // This is reached with the "记笔记" label set by getNote, or with the layout's initial
            // label.
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .asCustom(new TestExamBottomPopup(getContext()))
                    .show();
        }
    }

    /**
     * Binds one option row and records taps into saveUserAnswers. Each row holds both a
     * single-choice card and a multi-choice card, and QuestionType picks which one is visible.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean, BaseViewHolder> {
        private int QuestionType;
        private String RightAnswer;
        private Context context;
        private String ShowQuestionType;

        /**
         * QuestionType, the correct answer and the type name are copied at construction, so a
         * changed value needs a new adapter.
         */
        TestAnswerAdapter(List<TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean> data, int QuestionType, String RightAnswerText, String ShowQuestionType, Context context) {
            super(R.layout.exam_answer_item, data);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswerText;
            this.ShowQuestionType = ShowQuestionType;
            this.context = context;
        }

        /**
         * A field overwritten on every bind, so the listener set below always goes to the row
         * being bound.
         */
        RadioButton tvSingle_OptionContent;
        /**
         * Runs on every bind and every notifyDataSetChanged. The checked state and colours are
         * therefore recomputed from saveUserAnswers each time rather than kept in the views.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final TrueTopicQuestionResult.DataBean.QuestionBean.OptionBean item) {
            //判断问题类型
            CardView Card_SingleChoice = helper.getView(R.id.Card_Single_choice);//单选题框
            CardView Card_MoreChoice = helper.getView(R.id.Card_More_choice);   //多选题框

            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);
            final CheckBox tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);
            // The option HTML is decoded, then stripped of tags for display. Image URLs come from
            // the raw content, and only the first image is shown.
            String Content = item.getAnswerContent().replace("&nbsp;", "");
            List<String> urllist = GetImgSrc.getImgSrc(item.getAnswerContent());
            String answerContent = HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(Content)));
            final ImageView ivSingle_Option = helper.getView(R.id.ivSingle_Option);
            final ImageView ivMore_Option = helper.getView(R.id.ivMore_Option);
            // A QuestionType other than 0 or 1 leaves both cards as they are in the layout.
            switch (QuestionType) {
                case 0:
                    Card_MoreChoice.setVisibility(View.GONE);
                    Card_SingleChoice.setVisibility(View.VISIBLE);
                    tvSingle_OptionName.setText(item.getSign().replace(":", "")); //answerSign
                    tvSingle_OptionContent.setText(answerContent);
                    if (urllist == null || urllist.size() <= 0) {
                        ivSingle_Option.setVisibility(View.GONE);
                    } else {
                        ivSingle_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(urllist.get(0)).into(ivSingle_Option);
                    }
                    // A single-choice row counts as chosen when the first stored answer contains
                    // its sign. Stored answer "B" marks the row signed "B".
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                        //已记住答案
                        tvSingle_OptionContent.setChecked(true);
                        Card_SingleChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    } else {
                        //未选中该答案
                        tvSingle_OptionContent.setChecked(false);
                        Card_SingleChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }
                    break;

                case 1:
                    Card_SingleChoice.setVisibility(View.GONE);
                    Card_MoreChoice.setVisibility(View.VISIBLE);
                    tvMore_OptionName.setText(item.getSign().replace(":", "")); //answerSign
                    tvMore_OptionContent.setText(answerContent);
                    if (urllist == null || urllist.size() <= 0) {
                        ivMore_Option.setVisibility(View.GONE);
                    } else {
                        ivMore_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(urllist.get(0)).into(ivMore_Option);
                    }
                    // A multi-choice row is chosen when the stored list holds its sign exactly.
                    // With list [A, C], rows A and C are checked and row B is not.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                        tvMore_OptionContent.setChecked(true);
                        Card_MoreChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_bFF));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                    } else {
                        tvMore_OptionContent.setChecked(false);
                        Card_MoreChoice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }
                    break;
            }
            // Both listeners are attached on every bind, whatever the question type; only the
            // visible control can be tapped.
            tvSingle_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // setChecked during binding also fires a listener still attached to a recycled
                    // view. The isPressed check limits the handler to real user taps.
                    if (compoundButton.isPressed()) {
                        if (b) {
                            // A single choice replaces any earlier answer, so the list holds at
                            // most one sign after this tap.
                            saveUserAnswers.getUserAnswer().clear();
                            saveUserAnswers.setId(smallQuestionListBean.getQuestionPosition());
                            saveUserAnswers.setShowQuestionType(ShowQuestionType);
                            saveUserAnswers.setQuestionId(questionId);
                            // Grading compares the tapped sign with the correct answer: an empty
                            // sign gives 2, an exact match gives 1, and anything else gives 0.
                            if (item.getSign().equals("")) {
                                saveUserAnswers.setIsRight(2);  //0为错误  1为正确  2为未填写
                            } else if (item.getSign().equals(RightAnswer)) {
                                saveUserAnswers.setIsRight(1);  //0为错误  1为正确  2为未填写
                            } else {
                                saveUserAnswers.setIsRight(0);  //0为错误  1为正确  2为未填写
                            }
                            saveUserAnswers.getUserAnswer().add(item.getSign());
                            // Rebinding all rows makes the earlier choice show unchecked, since
                            // only the new sign now passes the check in convert.
                            notifyDataSetChanged();
                        }

                    }
                }
            });

            // Checkbox taps add the sign when checked and remove it when unchecked, then regrade
            // the whole selection.
            tvMore_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (compoundButton.isPressed()) {
                        if (b) {
                            //若点击的框为选中状态  则添加答案
                            saveUserAnswers.setId(smallQuestionListBean.getQuestionPosition());
                            // The id, question id and type are written only when a box is checked;
                            // unchecking relies on an earlier check having set them.
                            saveUserAnswers.setQuestionId(questionId);
                            saveUserAnswers.setShowQuestionType(ShowQuestionType);
                            saveUserAnswers.getUserAnswer().add(item.getSign());
                        } else {
                            //若点击的框为未选中状态  则删除答案
                            saveUserAnswers.getUserAnswer().remove(item.getSign());
                        }
                        // Sorting makes the joined text independent of tap order. Tapping C and
                        // then A gives the list [A, C].
                        Collections.sort(saveUserAnswers.getUserAnswer(), new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        // Every sign is followed by a comma, so [A, C] becomes "A,C," and the
                        // empty list becomes "".
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < saveUserAnswers.getUserAnswer().size(); i++) {
                            sb.append(saveUserAnswers.getUserAnswer().get(i));
                            sb.append(",");
                        }
                        // The comparison target gets the same trailing comma: correct answer "A,C"
                        // becomes "A,C,", so [A, C] grades 1, [A] grades 0, and no selection
                        // grades 2.
                        String newUserAnswer = sb.toString();
                        //与正确答案比较
                        if (newUserAnswer.equals("")) {
                            saveUserAnswers.setIsRight(2);  //0为错误  1为正确  2为未填写
                        } else if (newUserAnswer.equals(RightAnswer + ",")) {
                            saveUserAnswers.setIsRight(1);  //0为错误  1为正确  2为未填写
                        } else {
                            saveUserAnswers.setIsRight(0);  //0为错误  1为正确  2为未填写
                        }
                        // The rebind is posted to the main looper, so it runs after this checkbox
                        // callback has returned rather than inside it.
                        final Handler handler=new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();

                            }
                        });

                    }

                }
            });


        }
    }

    /**
     * 记笔记接口
     */
    private void note(String notes) {
        // Sends note text for this question through saveVideoNote. The JSON body holds the
        // question id, an empty options field and the note text.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.exam.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // The field questionId, set in ViewData, is used here, so ViewData must have run before a
        // note can be saved.
        VideoId videoId = new VideoId();
        videoId.setQuestionId(questionId);
        videoId.setOptions("");
        videoId.setNotes(notes);
        Gson gson = new Gson();
        String date = gson.toJson(videoId);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), date);
        final Call<SuccessResponseResult> call = studyProtocol.saveVideoNote(maps, contractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    response.body().getCode();
                }

            }

            // Only a transport failure raises the save-failed toast, and only while the fragment
            // is attached; a reply with any code raises none.
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "笔记保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Event id 22 flips the analysis card and stores "1" for shown or "0" for hidden. ViewData
     * reads that value for later pages, so the choice carries across questions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent event){
        if (event.getId()==22){
            // The card's current visibility decides the new state, so each event inverts it; two
            // events in a row restore the original state.
            if (cardAnalysis.getVisibility()==View.VISIBLE){
                cardAnalysis.setVisibility(View.GONE);
                SharedPreferencesUtils.setChapterVisibility("0");
            }else {
                SharedPreferencesUtils.setChapterVisibility("1");
                cardAnalysis.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Registration is repeated here because onDestroy removes it, and the isRegistered guard
     * prevents the double-register exception.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (! EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering in onDestroy stops events from reaching this fragment after it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
