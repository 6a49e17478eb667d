/*
 * Lists a question's notes and lets the user rewrite one. convert binds the note text and edit
 * date, hides the delete icon and hooks the edit icon to a bottom popup that opens the keyboard.
 * The popup carries the note id and that row's content view. Its finish button sends non-empty
 * input through updateNote and closes the popup either way. On success, updateNote writes the new
 * text into the view the popup carried, so the row updates without reloading the list.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.QuestionNoteResult;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.UpdateNote;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExamNoteAdapter extends BaseQuickAdapter<QuestionNoteResult.DataBean.NotesBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds the content view from the most recent convert call; updateNote writes the saved text
     * into the edited row's own view, which its popup carries.
     */
    TextView tvNoteContent;
    public ExamNoteAdapter( List<QuestionNoteResult.DataBean.NotesBean> notesBean,Context context) {
        super(R.layout.exam_note_item, notesBean);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionNoteResult.DataBean.NotesBean item) {
        ImageView ivUser=helper.getView(R.id.ivUser);
        TextView tvUserName=helper.getView(R.id.tvUserName);
        tvNoteContent=helper.getView(R.id.tvNoteContent);
        TextView tvTime=helper.getView(R.id.tvTime);
        tvNoteContent.setText(item.getNotes());
        tvTime.setText(DataHelp.getMyDate(item.getEditTime()));
        ImageView ivNoteEdit=helper.getView(R.id.ivNoteEdit);
        ImageView ivNoteDel=helper.getView(R.id.ivNoteDel);
        // The delete icon is hidden on every row; only editing is offered.
        ivNoteDel.setVisibility(View.GONE);

        ivNoteEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑笔记
                new XPopup.Builder(context)
                                .autoOpenSoftInput(true)
                                .asCustom(new TestExamBottomPopup(context,item.getNotesID(),helper.getView(R.id.tvNoteContent)))
                                .show();
            }
        });
    }
    /**
     * Sends the edited note as JSON with the session key header. The text on screen changes only
     * when a body arrives with code 0. Failures and other codes show a short toast.
     */
    private void updateNote(String noteID,String noteContent,TextView tvNoteContent) {
        // 修改笔记
        HashMap<String, String> headerMaps = new HashMap<>();
        headerMaps.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // Each call builds a fresh Retrofit client and service. The request body is the note id
        // and the new text, serialized to JSON by Gson.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://learning.example").addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        UpdateNote updateNote = new UpdateNote(noteID,noteContent);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(updateNote);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Call<SuccessResponseResult> call = personalProtocol.updateNote(headerMaps, requestBody);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // 请求处理,输出结果
                if (response.body()!=null){
                    if (response.body().getCode()==0){
                        ToastUtil.showShort(getContext(), "修改成功！");
                        // This is the parameter, which shadows the field, so the edited row
                        // changes even if other rows were bound in the meantime.
                        tvNoteContent.setText(noteContent);
                        return;
                    }
                }
                ToastUtil.showShort(getContext(), "修改失败！");
            }
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtil.showShort(getContext(), "修改失败！");
            }
        });
    }
    // 底部浮窗相当于dialog
    class TestExamBottomPopup extends BottomPopupView {
        /**
         * Id of the note being edited, passed as the first argument of updateNote.
         */
        private String noteId="";
        private TextView tvNoteContent;
        public TestExamBottomPopup(Context context,String noteId,TextView tvNoteContent) {
            super(context);
            this.noteId=noteId;
            this.tvNoteContent=tvNoteContent;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
        }

        @Override
        protected void onShow() {
            super.onShow();
            // 评论
            findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty input skips the request but still dismisses the popup. Text made only
                    // of spaces is not empty, so it is sent.
                    if (!getComment().equals("")){
                        updateNote(noteId,getComment(),tvNoteContent);
                    }
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        // 返回输入的内容
        public String getComment(){
            // Reads et_comment again on each call; the finish handler calls this twice, once to
            // check the text and once to send it.
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }

        @Override
        protected int getImplLayoutId() {
            // This layout supplies the btn_finish and et_comment views that onShow and getComment
            // look up.
            return R.layout.customer_edittext_bottom_popup;
        }
    }
}
