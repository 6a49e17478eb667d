/*
 * Shows the detail of one question for either a saved note or a Q&A thread, depending on the Type
 * intent extra. onCreate reads the extras and calls initNoteData or initAnswer. Each of these
 * fetches the detail with Retrofit, stores the question, theme, note and chosen option sign in
 * fields, then calls initQuestionView to fill the shared views and build ExamAnswerAdapter. Note
 * edits reach the page as EventBus StringEvents with id 1301; updateNote2 sends them to the server
 * through updateNote and shows them at once. The EventBus registration in onCreate is paired with
 * the unregister in onDestroy.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.NoteAnswerTalkAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.NoteAnswerQuestionResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.UpdateNote;
import net.velridex.learningtools.popup.mine.CustomEditTextBottomPopup;
import net.velridex.learningtools.util.GetImgSrc;
import net.velridex.learningtools.util.HtmlUtil;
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
 * 笔记详情页面
 * 答疑详情页面
 */
public class NoteAnswerActivity extends BaseActivity {
    /**
     * Replies from the Q&A detail, given to NoteAnswerTalkAdapter for rvAnswer; they stay null in
     * note mode.
     */
    private List<NoteAnswerQuestionResult.DataBean.talk> talks;
    /**
     * NoteId and DiscussID come from the intent and identify what to load; NoteId is also the note
     * that updateNote saves.
     */
    private String NoteId;
    private String DiscussID;
    /**
     * Type picks the mode in onCreate: "笔记" for a note, "答疑" for a Q&A thread.
     */
    private String Type;
    private String NotesType;
    private NoteAnswerTalkAdapter noteAnswerTalkAdapter;
    private ExamAnswerAdapter examAnswerAdapter;
    /**
     * Question, theme and note parts of the latest detail response, overwritten by whichever
     * loader callback runs; initQuestionView reads questionBeans without a null check.
     */
    private NoteAnswerQuestionResult.DataBean.QuestionBean questionBeans;
    private NoteAnswerQuestionResult.DataBean.QuestionThemeBean questionThemeBeans;
    private NoteAnswerQuestionResult.DataBean.NotesBean notesBean;
    private List<String> rightAnswer = new ArrayList<>();
    @BindView(R.id.tvQuestionType)
    public TextView tvQuestionType;
    @BindView(R.id.tvNoteContent)
    public TextView tvNoteContent;

    /**
     * Opens a bottom edit popup with the keyboard already raised. This method does not read the
     * result; saved text reaches the page only through updateNote2.
     */
    @OnClick(R.id.ivNoteEdit)
    void editNote() {
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(new CustomEditTextBottomPopup(NoteAnswerActivity.this))
                .show();

    }

    /**
     * Runs on the main thread because it writes to tvNoteContent. Only events with id 1301 are
     * handled, and any other id posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNote2(StringEvent event) {
        if (event.getId() == 1301) {
            updateNote(event.getStr());
            // The text is set right after the save is queued, before the server replies, so a
            // failed save shows only a toast from updateNote while the new text stays on screen.
            tvNoteContent.setText(event.getStr());
        }
    }

    @BindView(R.id.tvQuestionContent)
    TextView tvQuestionContent;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.rvQuestionAnswer)
    public RecyclerView rvQuestionAnswer;
    @BindView(R.id.tvTestSiteContent)
    public TextView tvTestSiteContent;
    @BindView(R.id.tvImportantContent)
    public TextView tvImportantContent;
    @BindView(R.id.tvNote)
    public TextView tvNote;
    @BindView(R.id.tvOtherAnswer)
    public TextView tvOtherAnswer;
    @BindView(R.id.layoutNote)
    public LinearLayout layoutNote;
    @BindView(R.id.layoutAnswer)
    public LinearLayout layoutAnswer;
    @BindView(R.id.tvUserAnswer)
    public TextView tvUserAnswer;
    @BindView(R.id.rvAnswer)
    public RecyclerView rvAnswer;
    @BindView(R.id.tvAnAlysis)
    TextView tvAnAlysis;
    @BindView(R.id.ivAnAlysis)
    ImageView ivAnAlysis;
    @BindView(R.id.tvRightAnswer)
    TextView tvRightAnswer;

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_anser);
        rvQuestionAnswer.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //初始化EventBus
        EventBus.getDefault().register(this);
        rvAnswer.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        NoteId = getIntent().getStringExtra("NoteId");
        DiscussID = getIntent().getStringExtra("DiscussID");
        Type = getIntent().getStringExtra("Type");
        NotesType = getIntent().getStringExtra("NotesType");
        // Each mode loads its own data and shows its own layout. Any other Type value loads
        // nothing and leaves both layouts as inflated.
        switch (Type) {
            case "笔记":

                initNoteData(NoteId);
                layoutNote.setVisibility(View.VISIBLE);
                layoutAnswer.setVisibility(View.GONE);
                break;
            case "答疑":
                initAnswer(DiscussID);
                layoutNote.setVisibility(View.GONE);
                layoutAnswer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops updateNote2 from being called on an activity that has been
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sign of the option to highlight in ExamAnswerAdapter, taken from the note's options value in
     * note mode or from the response's choice ID in Q&A mode.
     */
    private String choseId;

    /**
     * 查询笔记详情接口
     */
    private void initNoteData(String NoteId) {
        // Each request sends the stored session key as the SessionKey header.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A new Retrofit client is built for every request, with Gson turning the JSON reply into
        // NoteAnswerQuestionResult.
        PersonalProtocol personalProtocol = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PersonalProtocol.class);
        Call<NoteAnswerQuestionResult> call = personalProtocol.getNoteDetails(headers, NoteId);

        // Retrofit runs the call in the background and on Android delivers the callback on the
        // main thread, so views can be set inside it.
        call.enqueue(new Callback<NoteAnswerQuestionResult>() {
            @Override
            public void onResponse(Call<NoteAnswerQuestionResult> call, Response<NoteAnswerQuestionResult> response) {
                if (response.body() != null) {
                    NoteAnswerQuestionResult noteAnswerQuestionResult = response.body();
                    // Only code 0 is applied; any other code, an empty body or a network failure
                    // leaves the page as inflated.
                    if (noteAnswerQuestionResult.getCode() == 0) {
                        questionBeans = noteAnswerQuestionResult.getData().getQuestion();
                        // The question block is optional for a note; without it only the note text
                        // is filled in.
                        if (questionBeans != null) {
                            questionThemeBeans = noteAnswerQuestionResult.getData().getQuestionTheme();
                            initQuestionView();
                        }
                        notesBean = noteAnswerQuestionResult.getData().getNotes();
                        tvNoteContent.setText(notesBean.getNotes());
                        // This value becomes the sign that ExamAnswerAdapter compares against each
                        // option.
                        choseId = notesBean.getOptions();
                    }

                }

            }

            @Override
            public void onFailure(Call<NoteAnswerQuestionResult> call, Throwable t) {

            }
        });

    }


    /**
     * 查询答疑详情接口
     */
    private void initAnswer(String DiscussID) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol personalProtocol = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PersonalProtocol.class);
        // The same client setup as initNoteData, but the detail is looked up by the discussion ID,
        // and the reply's code is not checked.
        Call<NoteAnswerQuestionResult> call = personalProtocol.getAnswerDetails(headers, DiscussID);
        Log.e("fdandswsess", DiscussID);

        call.enqueue(new Callback<NoteAnswerQuestionResult>() {
            @Override
            public void onResponse(Call<NoteAnswerQuestionResult> call, Response<NoteAnswerQuestionResult> response) {
                if (response.body() != null) {
                    NoteAnswerQuestionResult noteAnswerQuestionResult = response.body();
                    // choseId is set before initQuestionView runs, because the adapter built there
                    // copies the value when it is constructed.
                    choseId = noteAnswerQuestionResult.getData().getChoiceID();
                    questionBeans = noteAnswerQuestionResult.getData().getQuestion();
                    questionThemeBeans = noteAnswerQuestionResult.getData().getQuestionTheme();
                    notesBean = noteAnswerQuestionResult.getData().getNotes();
                    talks = noteAnswerQuestionResult.getData().getTalks();
                    Log.e("fdandswsess", questionBeans.toString());
                    noteAnswerTalkAdapter = new NoteAnswerTalkAdapter(R.layout.note_answer_talk_item, talks, NoteAnswerActivity.this);
                    rvAnswer.setAdapter(noteAnswerTalkAdapter);
                    // The talk list is attached first, then the question views are filled from the
                    // fields assigned above.
                    initQuestionView();
                }

            }

            @Override
            public void onFailure(Call<NoteAnswerQuestionResult> call, Throwable t) {

            }
        });

    }

    /**
     * 笔记答题收藏界面设置处理逻辑
     */
    private void initQuestionView() {
        // Concatenating with "" turns a null item type into the string "null", so a missing type
        // leaves tvQuestionType's text unchanged instead of setting null.
        if (!("" + questionBeans.getQuestionItemType()).equals("null")) {
            tvQuestionType.setText(questionBeans.getQuestionItemType());

        }
        String temp = questionBeans.getTopic();
        // Line breaks and non-breaking-space entities are removed before tag stripping; other
        // tags, such as images, remain in temp2 so the image lookup below can still find them.
        String temp2 = temp.replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        tvQuestionContent.setText(HtmlUtil.delHTMLTag(temp2), null);
        // Only the first image found in the topic is loaded into ivQuestion; with no image the
        // view is left untouched.
        if (GetImgSrc.getImgSrc(temp2).size() != 0) {
            Glide.with(this).load(GetImgSrc.getImgSrc(temp2).get(0)).into(ivQuestion);
        }
        String temp3 = questionBeans.getAnalyticDesc();
        // The analysis goes through the same cleanup and first-image handling as the topic.
        String temp4 = temp3.replace("<br />", "").replace("&nbsp;", "").replace("<br/>", "");
        tvRightAnswer.setText("参考答案：" + questionBeans.getRightAnswer());
        // The user's own answer is always hidden on this page.
        tvUserAnswer.setVisibility(View.GONE);
        tvAnAlysis.setText(HtmlUtil.delHTMLTag(temp4), null);
        if (GetImgSrc.getImgSrc(temp4).size() != 0) {
            Glide.with(this).load(GetImgSrc.getImgSrc(temp4).get(0)).into(ivAnAlysis);
        }
        tvImportantContent.setText(questionBeans.getQuestionLevel());
        // isRight is passed as true, so the option whose sign equals choseId is drawn in the green
        // correct style.
        examAnswerAdapter = new ExamAnswerAdapter(R.layout.exam_answer_item, questionBeans.getOption(), choseId, true, getApplication());
        rvQuestionAnswer.setAdapter(examAnswerAdapter);
    }

    /**
     * Lists a question's options as single-choice cards and highlights the one whose sign equals
     * choseId, green when isRight is true and red otherwise.
     */
    static class ExamAnswerAdapter extends BaseQuickAdapter<NoteAnswerQuestionResult.DataBean.QuestionBean.OptionBean, BaseViewHolder> {

        private Boolean isRight;
        private String choseId;
        private Context context;

        public ExamAnswerAdapter(int layoutResId, List<NoteAnswerQuestionResult.DataBean.QuestionBean.OptionBean> data, String choseId, boolean isRight, Context context) {
            super(layoutResId, data);
            this.context = context;
            this.choseId = choseId;
            this.isRight = isRight;
        }

        @Override
        protected void convert(BaseViewHolder helper, NoteAnswerQuestionResult.DataBean.QuestionBean.OptionBean item) {

            CardView Card_Single_choice = helper.getView(R.id.Card_Single_choice);
            CardView Card_More_choice = helper.getView(R.id.Card_More_choice);
            ImageView iv_Single_Option = helper.getView(R.id.ivSingle_Option);
            ImageView iv_More_Option = helper.getView(R.id.ivMore_Option);

            // Each bound row is reset to the single-choice card with both option icons hidden,
            // whatever state a reused holder had.
            iv_More_Option.setVisibility(View.GONE);
            iv_Single_Option.setVisibility(View.GONE);
            Card_More_choice.setVisibility(View.GONE);
            Card_Single_choice.setVisibility(View.VISIBLE);
            TextView tv_Single_OptionName = helper.getView(R.id.tvSingle_OptionName);
            RadioButton tv_Single_OptionContent = helper.getView(R.id.tvSingle_OptionContent);
            // The sign is shown without colons, so "A:" appears as "A", while the match below
            // compares choseId with the raw sign.
            tv_Single_OptionName.setText(item.getSign().replace(":", ""));
            // Option text is trimmed and its full-width characters are turned into their
            // half-width forms before display.
            String temp = ToDBC(item.getAnswerContent().trim());
            tv_Single_OptionContent.setText(temp);

            if (choseId != null && choseId.equals(item.getSign())) {
                // Rows that do not match never reset their colors, so the highlighted holder is
                // kept out of recycling to stop its colors from showing on another option.
                helper.setIsRecyclable(false);
                if (isRight) {
                    Card_Single_choice.setCardBackgroundColor(context.getResources().getColor(R.color.greenF5D7));
                    tv_Single_OptionContent.setTextColor(context.getResources().getColor(R.color.green440));
                    tv_Single_OptionName.setBackground(context.getResources().getDrawable(R.drawable.study_answer_right));
                    tv_Single_OptionName.setTextColor(context.getResources().getColor(R.color.green440));
                } else {
                    Card_Single_choice.setCardBackgroundColor(context.getResources().getColor(R.color.rea_c7));
                    tv_Single_OptionContent.setTextColor(context.getResources().getColor(R.color.rad838));
                    tv_Single_OptionName.setBackground(context.getResources().getDrawable(R.drawable.study_answer_error));
                    tv_Single_OptionName.setTextColor(context.getResources().getColor(R.color.rad838));

                }
            }
        }
    }

    /**
     * Converts full-width characters to half-width: U+3000 becomes a plain space, and U+FF01 to
     * U+FF5E move down by 0xFEE0 into the ASCII range 0x21 to 0x7E. Other characters pass through
     * unchanged.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 0x3000) {
                c[i] = (char) 0x0020;
            } else if (c[i] > 0xFF00 && c[i] < 0xFF5F) {
                c[i] -= 0xFEE0;
            }
        }
        return new String(c);
    }

    /**
     * 编辑笔记接口
     */

    private void updateNote(String notes) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol personalProtocol = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PersonalProtocol.class);
        // The note ID and the new text are sent as a JSON body with a UTF-8 content type.
        UpdateNote updateNote = new UpdateNote(NoteId, notes);
        Gson gson = new Gson();
        String json = gson.toJson(updateNote);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = personalProtocol.updateNote(headers, requestBody);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    // A reply counts as success only with code 0; a non-zero code, an empty body
                    // or a network failure each shows the same failure toast, and success shows
                    // nothing.
                    if (successResponseResult.getCode() != 0) {
                        Toast.makeText(NoteAnswerActivity.this, "笔记保存失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NoteAnswerActivity.this, "笔记保存失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                Toast.makeText(NoteAnswerActivity.this, "笔记保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
