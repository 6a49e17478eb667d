/*
 * Shows one homework question as a page of an exam screen and keeps the user's picks in the
 * SaveUserAnswer object passed in the arguments. initView reads the arguments and fills the fixed
 * text, initViewData builds the option list and the analysis card, and refreshLoad only redraws
 * the "my answer" line. The inner TestAnswerAdapter both reads that shared answer object to
 * restore earlier picks and writes new picks into it, grading each as 0, 1 or 2 through
 * setIsRight. Three tabs below the question start their own Retrofit requests and swap the adapter
 * of the one rvAnswer list. EventBus events toggle the analysis card and pass in note text to
 * save.
 */
package net.velridex.learningtools.exam.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import net.velridex.learningtools.exam.ErrorExamActivity;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.adapter.ExamNoteAdapter;
import net.velridex.learningtools.exam.adapter.MineAnswerAdapter;
import net.velridex.learningtools.exam.adapter.imgAdapter;
import net.velridex.learningtools.exam.adapter.otherAnswerAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.ExamEvent;
import net.velridex.learningtools.exam.vo.HomeworkQuestion;
import net.velridex.learningtools.exam.vo.MineAnswerResult2;
import net.velridex.learningtools.exam.vo.PutNoteVO;
import net.velridex.learningtools.exam.vo.QuestionNoteResult;
import net.velridex.learningtools.exam.vo.TestExamotherAnswerResult;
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
 * Almost every method reads questionBean, saveUserAnswers or contractContentID, so initView must
 * have run before initViewData, the tab clicks or any request.
 */
public class HomeworkExamFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Filled with the question level text, and tvImportantContent gets the same value later in
     * initViewData.
     */
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;
    @BindView(R.id.ct_Time)
    Chronometer chronometer;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    /**
     * Holds the right answer and the analysis. Its visibility follows the stored
     * chapter-visibility flag, where "1" shows it and any other value hides it.
     */
    @BindView(R.id.cardAnalysis)
    public CardView cardAnalysis;
    @BindView(R.id.tvRightAnswer)
    public TextView tvRightAnswer;
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;
    /**
     * The one list shared by the three tabs below the question. Each tab response replaces its
     * adapter, so it shows whichever request returned last.
     */
    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;
    /**
     * Typed-answer box, shown only for the question types mapped to QuestionType 3. For those
     * types the option list is hidden instead.
     */
    @BindView(R.id.editQuestion)
    public EditText editQuestion;
    @BindView(R.id.tvMyAnswer)
    public TextView tvMyAnswer;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    /**
     * Shows "我的答案：" followed by the saved picks. It is rewritten by refreshLoad, by initViewData
     * and by both option listeners in the adapter.
     */
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;
    @BindView(R.id.tvQuestionCount)
    public TextView tvQuestionCount;
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    /**
     * Holds the option cards that TestAnswerAdapter builds. Hidden for typed-answer question
     * types.
     */
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    @BindView(R.id.webAnalysisContent)
    public LinearLayout webAnalysisContent;
    @BindView(R.id.tvPosition)
    public TextView tvPosition;
    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    /**
     * Empty-state block shown in place of rvAnswer when a tab's request returns an empty list.
     * ivNoData picks the picture that fits the tab.
     */
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvEditAnswer)//点击编写答案
            TextView tvEditAnswer;
    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.ivAnAlysis2)
    ImageView ivAnAlysis2;
    @BindView(R.id.ivAnAlysis3)
    ImageView ivAnAlysis3;
    @BindView(R.id.tvBigQuestion)
    TextView tvBigQuestion;
    @BindView(R.id.ivBigQuestion)
    ImageView ivBigQuestion;
    @BindView(R.id.layoutExamTime)
    public LinearLayout layoutExamTime;
    @BindView(R.id.layoutExamContent)
    public LinearLayout layoutExamContent;

    private Unbinder unbinder;

    /**
     * The question this page shows, deserialized from the "list" argument. It is read by almost
     * every method and by the adapter's listeners.
     */
    private HomeworkQuestion.DataBean.QuestionBean questionBean;
    /**
     * Selects the option layout: 0 for a single pick with radio cards, 1 for several picks with
     * checkbox cards, 3 for typed answers. An option control name that initViewData does not list
     * leaves it at 0.
     */
    private int QuestionType;
    /**
     * QuestionPosition is zero-based and taken from questionBean. QuestionCount comes from the
     * arguments and is only shown as the "/N" total.
     */
    private int QuestionCount, QuestionPosition;
    /**
     * Set from questionBean only in initViewData. note() sends this field as the question id,
     * while the other requests read questionBean directly.
     */
    private String questionId;

    private int ExamTime;
    /**
     * Shared record of this question's answer: the list of picked signs, the question id,
     * position, type name and a correctness code. The adapter writes it and the popups receive its
     * answers.
     */
    private SaveUserAnswer saveUserAnswers;
    /**
     * Taken from the host activity's intent rather than the fragment arguments. It is passed to
     * every request made here and to the answer popup.
     */
    private String contractContentID;
    private List<HomeworkQuestion.DataBean.ProcessItemBean> processItemBeans;
    private ExamNoteAdapter examNoteAdapter;

    String RightAnswerText = "";
    HashSet RightAnswer = new HashSet();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exam_content, container, false);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    protected void initView(View view) {
        initView();
    }

    @Override
    protected void lazyLoad() {
        initViewData();
    }

    @Override
    protected void refreshLoad() {
        saveUserAnswers.getUserAnswer();
        Set r = new HashSet();
        String temp = "";
        // Passing the picks through a HashSet removes duplicates, so the line follows the set's
        // iteration order, not the order the user picked in. For example, picks [B, A, B] yield
        // two entries, A and B.
        if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0) {
            r.addAll(saveUserAnswers.getUserAnswer());
            List<String> userAnswer = new ArrayList<String>(r);
            for (int k = 0; k < userAnswer.size(); k++) {
                // Joins the entries with commas but no trailing comma, so ["A", "C"] gives "A" and
                // then "A,C". An empty first entry leaves temp empty, so the next entry gets no
                // comma before it.
                if (temp.equals("")) {
                    temp = userAnswer.get(k);
                } else {

                    temp = temp + "," + userAnswer.get(k);
                }
            }
        }
        // With no saved picks this shows the label alone, with nothing after the colon.
        tvUserAnswer.setText("我的答案：" + temp);
    }

    private void initView() {

        Bundle bundle = getArguments();
        // The arguments must carry the question under "list" and the answer record under
        // "saveUserAnswer". Nothing else here sets questionBean.
        questionBean = (HomeworkQuestion.DataBean.QuestionBean) bundle.getSerializable("list");
        saveUserAnswers = bundle.getParcelable("saveUserAnswer");
        QuestionCount = bundle.getInt("QuestionCount", 0);
        ExamTime = bundle.getInt("ExamTime", 0);
        contractContentID = getActivity().getIntent().getStringExtra("ContractContentID");
        processItemBeans = bundle.getParcelableArrayList("processItemBeans");
        ErrorExamActivity mainActivity = (ErrorExamActivity) getActivity();
        // All three tab labels route to this fragment's onClick, which tells them apart by view
        // id.
        tvOtherAnswer.setOnClickListener(this);
        tvMyAnswer.setOnClickListener(this);
        tvNote.setOnClickListener(this);
        rvAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Restores the card state from the flag that isVISIBLE persists, so a page created after a
        // toggle opens in the same state.
        if (SharedPreferencesUtils.getChapterVisibility().equals("1")){
            cardAnalysis.setVisibility(View.VISIBLE);
        }else {
            cardAnalysis.setVisibility(View.GONE);
        }
        String Topic = questionBean.getTopic();
        // Strips "<br />", "&nbsp;" and "<br/>" before image URLs are pulled from the topic. The
        // visible topic text is built again in initViewData with a different set of replacements.
        String ReplaceHtml = Topic.replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        tvTestSiteContent.setText(questionBean.getQuestionLevel());
        String bigQuestion= "";
        tvBigQuestion.setText(Html.fromHtml( HtmlUtil.delHTMLTag(bigQuestion)), null);
        if (GetImgSrc.getImgSrc(bigQuestion).size() !=0){
            Glide.with(getActivity()).load(GetImgSrc.getImgSrc(bigQuestion).get(0)).into(ivBigQuestion);
        }
        // Each image URL found in the topic becomes one row of rv_photo. A topic without images
        // leaves rv_photo with no adapter.
        if (GetImgSrc.getImgSrc(ReplaceHtml).size() != 0) {
            rv_photo.setLayoutManager(new LinearLayoutManager(getActivity()));
            imgAdapter imgAdapter = new imgAdapter(GetImgSrc.getImgSrc(ReplaceHtml), getActivity());
            rv_photo.setAdapter(imgAdapter);
        }
        // The integer addition runs before the string concatenation, so a zero-based position of 4
        // is shown as "5".
        tvPosition.setText(questionBean.getQuestionPosition() + 1 + "");
        QuestionPosition= questionBean.getQuestionPosition();
        tvQuestionCount.setText("/" + QuestionCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isVISIBLE(StringEvent message) {
        if (message.getId() ==22){
            if (cardAnalysis.getVisibility() ==View.VISIBLE){
                cardAnalysis.setVisibility(View.GONE);
                SharedPreferencesUtils.setChapterVisibility("0");
            }else {
                SharedPreferencesUtils.setChapterVisibility("1");
                cardAnalysis.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initViewData() {

        // Maps the option control name to a layout. "判断题" and "单选题" become single pick (0), and
        // "多选题" and "不定项选择题" become multiple pick (1). "填空题", "材料分析题" and "主观题" show the
        // typed-answer box (3). A null or unlisted name changes neither QuestionType nor the
        // visibilities.
        if (questionBean.getOptionControlName() != null) {
            switch (questionBean.getOptionControlName()) {
                case "判断题":
                    QuestionType = 0;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "单选题":
                    QuestionType = 0;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "多选题":
                    QuestionType = 1;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "不定项选择题":
                    QuestionType = 1;
                    editQuestion.setVisibility(View.GONE);
                    rvQuestionAnswer.setVisibility(View.VISIBLE);
                    break;
                case "填空题":
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;
                case "材料分析题":
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;
                case "主观题":
                    QuestionType = 3;
                    editQuestion.setVisibility(View.VISIBLE);
                    rvQuestionAnswer.setVisibility(View.GONE);
                    break;
            }
        }
        questionId = questionBean.getQuestionid();
        tvQuestionType.setText(questionBean.getQuestionItemType());
        // The displayed topic drops "</br>", "<br>" and "&nbsp;", then delHTMLTag removes the
        // remaining tags.
        String ReplaceHtml = questionBean.getTopic().replace("</br>", "").replace("<br>", "").replace("&nbsp;", "");
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(ReplaceHtml));
        // In the analysis "&nbsp;" becomes a space rather than being dropped, so words around it
        // stay apart.
        String ReplaceHtml2 = questionBean.getAnalyticDesc().replace("<br />", "").replace("&nbsp;", " ").replace("<br/>", "");
        tvAnAlysis.setText(HtmlUtil.delHTMLTag(ReplaceHtml2), null);
        // At most three analysis images are shown, in three fixed ImageViews. With five URLs only
        // the first three load, and with one URL the second and third views keep whatever they
        // held.
        if (GetImgSrc.getImgSrc(ReplaceHtml2).size() !=0){
            if (GetImgSrc.getImgSrc(ReplaceHtml2).size() ==1){
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(ReplaceHtml2).get(0)).into(ivAnAlysis);
            }else if(GetImgSrc.getImgSrc(ReplaceHtml2).size() ==2){
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(ReplaceHtml2).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(ReplaceHtml2).get(1)).into(ivAnAlysis2);
            }else {
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(ReplaceHtml2).get(0)).into(ivAnAlysis);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(ReplaceHtml2).get(1)).into(ivAnAlysis2);
                Glide.with(getActivity()).load(GetImgSrc.getImgSrc(ReplaceHtml2).get(2)).into(ivAnAlysis3);
            }
        }
        // The right answer is shown as the raw string from questionBean. The adapter also compares
        // picks against this same string.
        tvRightAnswer.setText("正确答案：" + questionBean.getRightAnswer());
        tvImportantContent.setText(questionBean.getQuestionLevel());

        // With no item animator, the notifyDataSetChanged calls made after each pick redraw rows
        // in place, without change animations.
        rvQuestionAnswer.setItemAnimator(null);
        RecyclerView.ItemAnimator itemAnimator = rvQuestionAnswer.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        rvQuestionAnswer.setScrollBarFadeDuration(0);

        // The adapter receives the layout type, the right answer and the type name. It reads
        // saveUserAnswers and questionBean straight from the fragment.
        TestAnswerAdapter testAnswerAdapter = new TestAnswerAdapter(questionBean.getOption(), QuestionType, questionBean.getRightAnswer(), questionBean.getOptionControlName(), getActivity());
        testAnswerAdapter.setHasStableIds(true);
        rvQuestionAnswer.setAdapter(testAnswerAdapter);
        List<String> adapterList = new ArrayList<>();
        for (int k = 0; k < saveUserAnswers.getUserAnswer().size(); k++) {
            if (adapterList.size() == 0) {
                adapterList.add(saveUserAnswers.getUserAnswer().get(k));
            } else {
                for (int j = 0; j < adapterList.size(); j++) {
                    if (!adapterList.get(j).equals(saveUserAnswers.getUserAnswer().get(k))) {
                        adapterList.add(saveUserAnswers.getUserAnswer().get(k));
                    }
                }
            }
        }
        Set r = new HashSet();
        String temp = "";
        // Builds the same deduplicated, comma-joined line as refreshLoad, so the first show and
        // later refreshes match.
        if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0) {
            r.addAll(saveUserAnswers.getUserAnswer());
            List<String> userAnswer = new ArrayList<String>(r);
            for (int k = 0; k < userAnswer.size(); k++) {
                if (temp.equals("")) {
                    temp = userAnswer.get(k);
                } else {

                    temp = temp + "," + userAnswer.get(k);
                }
            }
        }
        tvUserAnswer.setText("我的答案：" + temp);
    }


    /**
     * Loads this user's notes for the question by posting its id as JSON, with the session key in
     * the header map and the contract content id as a separate parameter. A null body or a nonzero
     * code leaves the tab as it was.
     */
    private void getNote(String contractContentID) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learningtools.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取接口实例
        ExamProtocol apply = retrofit.create(ExamProtocol.class);
        PutNoteVO putNoteVO = new PutNoteVO();
        putNoteVO.setQuestionId( questionBean.getQuestionid());
        Gson gson = new Gson();
        String s = gson.toJson(putNoteVO);
        RequestBody body = RequestBody.create(MediaType.
                parse("application/json; charset=utf-8"), s
        );
        //对 发送请求 进行封装
        Call<QuestionNoteResult> call = apply.getNote(map, contractContentID, body);
        call.enqueue(new Callback<QuestionNoteResult>() {
            @Override
            public void onResponse(Call<QuestionNoteResult> call, Response<QuestionNoteResult> response) {
                // The callback can arrive after the fragment has left its activity, so it returns
                // before touching views or resources.
                if (getActivity() == null) {
                    return;
                }
                if (response != null) {
                    QuestionNoteResult questionNoteResult = response.body();
                    if (questionNoteResult != null && questionNoteResult.getCode() == 0) {
                        List<QuestionNoteResult.DataBean.NotesBean> notes = questionNoteResult.getData().getNotes();
                        // When notes exist, the edit button is hidden. With no notes, the empty
                        // state appears with the note picture.
                        if (notes.size() > 0) {
                            layoutNoData.setVisibility(View.GONE);
                            rvAnswer.setVisibility(View.VISIBLE);
                            examNoteAdapter = new ExamNoteAdapter(notes, getActivity());
                            rvAnswer.setAdapter(examNoteAdapter);
                            tvEditAnswer.setVisibility(View.GONE);
                        } else {
                            layoutNoData.setVisibility(View.VISIBLE);
                            ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_note_data));
                            rvAnswer.setVisibility(View.GONE);
                            tvEditAnswer.setVisibility(View.VISIBLE);
                            // The button text decides the branch in editAnswer: any text other
                            // than "记答疑", this one included, opens the note popup.
                            tvEditAnswer.setText("记笔记");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QuestionNoteResult> call, Throwable t) {
                //请求失败
            }
        });
    }

    /**
     * Loads the user's own answer posts for the question. Both a non-empty and an empty result
     * leave the edit button labelled "记答疑", so editAnswer then opens the answer popup.
     */
    private void getDiscussProblem() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId id = new questionId();
        id.setQuestionId(questionBean.getQuestionid());
        Gson gson = new Gson();
        String s = gson.toJson(id);
        RequestBody body = RequestBody.create(MediaType.
                parse("application/json; charset=utf-8"), s
        );
        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learningtools.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //获取接口实例
        ExamProtocol apply = retrofit.create(ExamProtocol.class);
        // Unlike getNote, this call reads contractContentID from the field rather than taking it
        // as a parameter.
        Call<MineAnswerResult2> call = apply.getMineAnswer(map, contractContentID, body);
        call.enqueue(new Callback<MineAnswerResult2>() {
            @Override
            public void onResponse(Call<MineAnswerResult2> call, Response<MineAnswerResult2> response) {
                if (getActivity() == null) {
                    return;
                }
                // Only a present body with code 0 changes the list. Other responses and failures
                // leave the previous tab content on screen.
                if (response.body() != null) {
                    MineAnswerResult2 mineAnswerResult = response.body();
                    if (mineAnswerResult.getCode() == 0) {
                        List<MineAnswerResult2.DataBean.DiscussBean> discuss = mineAnswerResult.getData().getDiscuss();
                        tvEditAnswer.setText("记答疑");
                        tvEditAnswer.setVisibility(View.VISIBLE);
                        if (discuss.size() > 0) {
                            MineAnswerAdapter mineAnswerAdapter = new MineAnswerAdapter(discuss, getActivity());
                            if (rvAnswer != null){
                                rvAnswer.setAdapter(mineAnswerAdapter);
                                rvAnswer.setVisibility(View.VISIBLE);
                                ivNoData.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.no_answer_data));
                            }
                            if (layoutNoData !=null){
                                layoutNoData.setVisibility(View.GONE);
                            }

                        } else {
                            // In the empty case the button stays visible, so the user can post a
                            // first answer.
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
                //请求失败
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The edit button is hidden here and nothing later shows it, since other users'
            // answers cannot be edited from this tab.
            case R.id.tvOtherAnswer:
                tvEditAnswer.setVisibility(View.GONE);
                getAnswerOther();
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                break;
            // The edit button is shown at once, and getDiscussProblem sets its "记答疑" text when the
            // response arrives.
            case R.id.tvMyAnswer:
                getDiscussProblem();
                tvEditAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                break;
            // The button is hidden first, and getNote shows it again with "记笔记" only if the user
            // has no notes yet.
            case R.id.tvNote:
                tvEditAnswer.setVisibility(View.GONE);
                tvNote.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answered_bg));
                tvNote.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvOtherAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvOtherAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                tvMyAnswer.setBackground(getActivity().getResources().getDrawable(R.drawable.exam_answer_bg));
                tvMyAnswer.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                getNote(contractContentID);
                break;
        }

    }


    /**
     * Event id 1401 carries note text in getStr(), which the page on screen saves for its question
     * through note(); the pages kept beside it leave it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitTestNotes(StringEvent event) {
        if (event.getId() ==1401 && getUserVisibleHint()){
            note(event.getStr());
        }
    }
    @OnClick({R.id.tvEditAnswer})
    void editAnswer() {
        if (tvEditAnswer.getText().toString().trim().equals("记答疑")) {
            // The answer popup receives the contract id, the question id and the user's saved
            // answers.
            new XPopup.Builder(getActivity()).autoOpenSoftInput(true).asCustom(new TestAnswerBottomPopup(getContext(), contractContentID,questionBean.getQuestionid(),saveUserAnswers.getUserAnswers())).show();
        } else {
            // The note popup defined below saves its text through note() when its finish button is
            // pressed.
            new XPopup.Builder(getActivity()).autoOpenSoftInput(true).asCustom(new TestExamBottomPopup(getContext())).show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitTestAnswer(StringEvent message) {
        message.getId();
    }

    /**
     * Saves note text for this question through the study service, sending the questionId field
     * and the note in one JSON body. It is called by commitTestNotes and by TestExamBottomPopup.
     */
    private void note(String str) {
        StudyProtocol test = new Retrofit.Builder()
                .baseUrl("https://api.learningtools.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(StudyProtocol.class);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        VideoId id = new VideoId();
        id.setQuestionId(questionId);
        id.setOptions("");
        id.setNotes(str);

        Gson gson = new Gson();
        String s = gson.toJson(id);
        RequestBody body = RequestBody.create(MediaType.
                parse("application/json; charset=utf-8"), s
        );
        // A response of any kind brings no visible change here. Only the failure path below gives
        // feedback.
        Call<SuccessResponseResult> call = test.saveVideoNote(map, contractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult data = response.body();
                    if (data.getCode() == 0) {
                    }
                }
            }

            // Runs on transport failure. The toast is shown only while the fragment still has an
            // activity, because it needs that activity as its context.
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                //请求失败
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "笔记保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows a loading view, then fetches other users' answers for this question. The view is
     * dismissed as soon as the request ends, whatever its outcome.
     */
    private void getAnswerOther() {
        // A new loading view is made for each call, so the two dismiss calls below always close
        // the one this call showed.
        Loading_View loading_view = new Loading_View(getActivity());
        loading_view.show();
        StudyProtocol test = new Retrofit.Builder()
                .baseUrl("https://api.learningtools.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(StudyProtocol.class);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId id = new questionId();
        id.setQuestionId(questionBean.getQuestionid());
        Gson gson = new Gson();
        String s = gson.toJson(id);
        RequestBody body = RequestBody.create(MediaType.
                parse("application/json; charset=utf-8"), s
        );
        Call<TestExamotherAnswerResult> call = test.getOtherAnswer(map, contractContentID, body);
        call.enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                // Dismissed before the attachment check, so the loading view closes even when the
                // fragment has left its activity.
                loading_view.dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (response.body() != null) {
                    TestExamotherAnswerResult otherAnswerResult = response.body();
                    if (otherAnswerResult.getCode() == 0) {
                        List<TestExamotherAnswerResult.DataBean.DiscussBean> discuss = otherAnswerResult.getData().getDiscuss();
                        // A non-empty result replaces the list adapter. An empty one shows the
                        // empty state with the answer picture.
                        if (discuss.size() > 0) {
                            rvAnswer.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                            otherAnswerAdapter otherAnswerAdapter = new otherAnswerAdapter(discuss, getActivity());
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
                //请求失败
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration from createView normally still holds here, because only onDestroy removes
        // it. The guard stops a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Binds each option into one of two card layouts of one row view, choosing by QuestionType.
     * Every bind sets a row's checked state and colors from saveUserAnswers, and each user pick
     * writes saveUserAnswers and then rebinds all rows.
     */
    class TestAnswerAdapter extends BaseQuickAdapter<HomeworkQuestion.DataBean.QuestionBean.OptionBean, BaseViewHolder> {
        /**
         * Shadows the fragment's field of the same name, so inside the adapter this constructor
         * copy is the one used.
         */
        private int QuestionType;
        private String ShowQuestionType;
        /**
         * The right answer string compared against picks. It shadows the fragment's HashSet of the
         * same name.
         */
        private String RightAnswer;
        private Context context;
        /**
         * Holds the radio button of the row bound most recently. convert reassigns it before each
         * use.
         */
        RadioButton tvSingle_OptionContent;

        TestAnswerAdapter(List<HomeworkQuestion.DataBean.QuestionBean.OptionBean> data, int QuestionType, String RightAnswer, String ShowQuestionType, Context context) {
            super(R.layout.exam_answer_item, data);
            this.QuestionType = QuestionType;
            this.RightAnswer = RightAnswer;
            this.ShowQuestionType = ShowQuestionType;
            this.context = context;

        }

        @Override
        protected void convert(BaseViewHolder helper, HomeworkQuestion.DataBean.QuestionBean.OptionBean item) {
            CardView Card_Single_choice = helper.getView(R.id.Card_Single_choice);
            CardView Card_More_choice = helper.getView(R.id.Card_More_choice);
            tvSingle_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            TextView tvSingle_OptionName = helper.getView(R.id.tvSingle_OptionName);
            TextView tvMore_OptionName = helper.getView(R.id.tvMore_OptionName);
            CheckBox tvMore_OptionContent = helper.getView(R.id.tvMore_OptionContent);
            String ReplaceHtml = item.getAnswerContent().replace("&nbsp;", " ");
            List<String> imgSrc = GetImgSrc.getImgSrc(item.getAnswerContent());
            String answerContent = HtmlUtil.delHTMLTag(String.valueOf(Html.fromHtml(ReplaceHtml)));
            final ImageView ivSingle_Option = helper.getView(R.id.ivSingle_Option);
            final ImageView ivMore_Option = helper.getView(R.id.ivMore_Option);
            switch (QuestionType) {
                case 0:
                    Card_More_choice.setVisibility(View.GONE);
                    Card_Single_choice.setVisibility(View.VISIBLE);
                    // Drops colons from the sign for display, so "A:" shows as "A". The saved
                    // answer keeps the sign as it stands.
                    tvSingle_OptionName.setText(item.getSign().replace(":", ""));
                    tvSingle_OptionContent.setText(answerContent);
                    if (imgSrc != null && imgSrc.size() > 0) {
                        ivSingle_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(imgSrc.get(0)).into(ivSingle_Option);
                    } else {
                        ivSingle_Option.setVisibility(View.GONE);
                    }
                    // A single-pick row counts as chosen when the first saved entry contains the
                    // row's sign as a substring. Exact equality is not required.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().get(0).contains(item.getSign())) {
                        // With the flag at "0" (analysis hidden), a pick gets a neutral blue
                        // style. Otherwise isRight 0 colors it red and any other value colors it
                        // green.
                        if (SharedPreferencesUtils.getChapterVisibility().equals("0")){
                            tvSingle_OptionContent.setChecked(true);
                            Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                            tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                            tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                            tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        }else {
                            if (saveUserAnswers.getIsRight() == 0) {
                                tvSingle_OptionContent.setChecked(true);
                                Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.red_bcc));
                                tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.red_e80));
                                tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_error));
                                tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.red_e80));
                            } else {
                                tvSingle_OptionContent.setChecked(true);
                                Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.green_acf));
                                tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.green_50f));
                                tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_right));
                                tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.green_50f));
                            }
                        }


                    } else {
                        // Rows that are not picked are reset to grey on every bind, which also
                        // clears the colors a recycled row view carried before.
                        tvSingle_OptionContent.setChecked(false);
                        Card_Single_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvSingle_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvSingle_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvSingle_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }
                    break;

                case 1:
                    Card_Single_choice.setVisibility(View.GONE);
                    Card_More_choice.setVisibility(View.VISIBLE);
                    tvMore_OptionName.setText(item.getSign().replace(":", ""));
                    tvMore_OptionContent.setText(answerContent);
                    if (imgSrc != null && imgSrc.size() > 0) {
                        ivMore_Option.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(imgSrc.get(0)).into(ivMore_Option);
                    } else {
                        ivMore_Option.setVisibility(View.GONE);
                    }
                    // Multi-pick rows match by exact membership in the saved list. All picked rows
                    // share one color, so a wrong set turns every picked option red, the right
                    // ones included.
                    if (saveUserAnswers != null && saveUserAnswers.getUserAnswer().size() > 0 && saveUserAnswers.getUserAnswer().contains(item.getSign())) {
                        if (SharedPreferencesUtils.getChapterVisibility().equals("0")){
                            tvMore_OptionContent.setChecked(true);
                            Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.blue_EA));
                            tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                            tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_chose));
                            tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.chapter_exam_color));
                        }else {
                            if (saveUserAnswers.getIsRight() == 0) {
                                tvMore_OptionContent.setChecked(true);
                                Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.red_bcc));
                                tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.red_e80));
                                tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_error));
                                tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.red_e80));
                            } else {
                                tvMore_OptionContent.setChecked(true);
                                Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.green_acf));
                                tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.green_50f));
                                tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_right));
                                tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.green_50f));
                            }
                        }

                    } else {
                        tvMore_OptionContent.setChecked(false);
                        Card_More_choice.setCardBackgroundColor(getActivity().getResources().getColor(R.color.grayF5));
                        tvMore_OptionContent.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                        tvMore_OptionName.setBackground(getActivity().getResources().getDrawable(R.drawable.study_answer_bg));
                        tvMore_OptionName.setTextColor(getActivity().getResources().getColor(R.color.gray1934));
                    }
                    break;
            }
            // Listeners are attached on every bind, whatever the type. The isPressed check lets
            // the setChecked calls made during binding pass without writing to saveUserAnswers.
            tvSingle_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed() && isChecked) {
                        // Clearing first keeps exactly one entry. If the right answer is "C" and
                        // the user taps "A", the list becomes ["A"] and isRight becomes 0. An
                        // empty sign gives 2.
                        saveUserAnswers.getUserAnswer().clear();
                        saveUserAnswers.setId(questionBean.getQuestionPosition());
                        saveUserAnswers.setShowQuestionType(ShowQuestionType);
                        saveUserAnswers.setQuestionId(questionBean.getQuestionid());
                        if (item.getSign().equals("")) {
                            saveUserAnswers.setIsRight(2);
                        } else if (item.getSign().equals(RightAnswer)) {
                            saveUserAnswers.setIsRight(1);
                        } else {
                            saveUserAnswers.setIsRight(0);
                        }
                        tvUserAnswer.setText("我的答案：" + item.getSign());
                        saveUserAnswers.getUserAnswer().add(item.getSign());
                        // The full rebind clears the previously checked radio, because every row's
                        // checked state is set from the new saved entry.
                        notifyDataSetChanged();
                    }
                }
            });
            // Checking adds the sign and unchecking removes its first occurrence. The whole list
            // is then graded again.
            tvMore_OptionContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed()) {
                        if (isChecked) {
                            saveUserAnswers.setId(questionBean.getQuestionPosition());
                            saveUserAnswers.setQuestionId(questionBean.getQuestionid());
                            saveUserAnswers.setShowQuestionType(ShowQuestionType);
                            saveUserAnswers.getUserAnswer().add(item.getSign());
                        } else {
                            saveUserAnswers.getUserAnswer().remove(item.getSign());
                        }
                        // The sort and join produce a fixed form: picking C and then A gives ["A",
                        // "C"] and then "A,C,". That matches only a right answer stored exactly as
                        // "A,C", because the code compares against RightAnswer with "," added.
                        Collections.sort(saveUserAnswers.getUserAnswer(), new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        StringBuffer s = new StringBuffer();
                        for (int k = 0; k < saveUserAnswers.getUserAnswer().size(); k++) {
                            s.append(saveUserAnswers.getUserAnswer().get(k)).append(",");
                        }
                        String P = s.toString();
                        // Unchecking the last box leaves an empty string, which is graded 2. Any
                        // other mismatch is graded 0.
                        if (P.equals("")) {
                            saveUserAnswers.setIsRight(2);
                        } else if (P.equals(RightAnswer + ",")) {
                            saveUserAnswers.setIsRight(1);
                        } else {
                            saveUserAnswers.setIsRight(0);
                        }

                        // Posting defers the rebind to a later main-thread message, after the
                        // checkbox's own click handling has returned.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataSetChanged();
                            }
                        });
                        // The line keeps the trailing comma of the joined form, for example
                        // "我的答案：A,C,".
                        tvUserAnswer.setText("我的答案：" + P);
                    }
                }
            });
        }
    }


    /**
     * Bottom sheet with one text field, built from the customer_edittext_bottom_popup layout. Its
     * finish button sends non-empty text through the fragment's note() and then closes the sheet.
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

            // The click listener is set in onShow, so it is set again each time the popup is
            // shown.
            findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field skips the request, while text of only spaces is still sent.
                    // The popup closes in both cases.
                    if (!getComment().equals("")) {
                        note(getComment());
                    }
                    TestExamBottomPopup.this.dismiss();
                }
            });

        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        public String getComment() {
            // Reads the current text of the et_comment field each time it is called. No copy of
            // the text is kept.
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in createView or onStart, so destroyed pages stop receiving
        // the 22 and 1401 events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initListener() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testRecord(ExamEvent event) {

    }
}
