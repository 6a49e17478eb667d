/*
 * Lists a user's notes for a course video, showing each note's text and formatted edit time with
 * the edit icon hidden. An inner bottom popup reads text from an edit field. When that text is
 * non-empty, the popup passes it with the note ID to setVideoContent. setVideoContent sends the
 * note as JSON through StudyProtocol.saveVideoNote under the contract content ID given at
 * construction. The adapter's Context is also used for the failure toast.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.VideoId;
import net.velridex.learningtools.study.vo.VideoNoteResult;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoNoteAdapter extends BaseQuickAdapter<VideoNoteResult.DataBean.NotesBean, BaseViewHolder> {
    private Context context;
    /**
     * Path value passed to saveVideoNote; it is the same for every note in this list.
     */
    private String ContractContentID;

    public VideoNoteAdapter(List<VideoNoteResult.DataBean.NotesBean> data, String ContractContentID, Context context) {
        super(R.layout.study_video_note_item, data);
        this.context = context;
        this.ContractContentID = ContractContentID;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoNoteResult.DataBean.NotesBean item) {
        ImageView ivUser = helper.getView(R.id.ivUser);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvNoteContent = helper.getView(R.id.tvNoteContent);
        TextView tvTime = helper.getView(R.id.tvTime);
        tvNoteContent.setText(item.getNotes());
        tvTime.setText(DataHelp.getMyDate(item.getEditTime()));
        ImageView ivNoteEdit = helper.getView(R.id.ivNoteEdit);
        // The edit icon is hidden on every row, so the row layout offers no edit control.
        ivNoteEdit.setVisibility(View.GONE);
    }

    /**
     * XPopup bottom sheet using the customer_edittext_bottom_popup layout. It keeps the note ID to
     * save under and the note's text as it was when the popup was built.
     */
    class VideoEditTextBottomPopup extends BottomPopupView {
        private String NoteId, NoteContent;

        public VideoEditTextBottomPopup(String notesID, String notes, Context context) {
            super(context);
            NoteId = notesID;
            NoteContent = notes;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
        }

        @Override
        protected void onShow() {
            super.onShow();
            // The listener is set in onShow, so it is set again each time the popup appears.
            // setOnClickListener replaces the earlier listener rather than adding another one.
            findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty text skips the save but still closes the popup. Text made only of
                    // spaces is not empty and is sent.
                    if (!getComment().equals("")) {
                        setVideoContent(NoteId, getComment());
                    }
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }

        /**
         * Reads the edit field's current text each time it is called, so the check and the save
         * both see the same live value.
         */
        public String getComment() {
            EditText editText = findViewById(R.id.et_comment);
            return editText.getText().toString();
        }
    }

    /**
     * Builds a new Retrofit client per save and sends the session key in the map passed to
     * saveVideoNote. The VideoId body has both VideoID and NotesID set to the given note ID and
     * Notes set to the new text. The body is serialized with Gson into a JSON request body.
     */
    private void setVideoContent(String noteId, String NoteContent1) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.study.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        VideoId videoId = new VideoId();
        videoId.setVideoID(noteId);
        videoId.setNotesID(noteId);
        videoId.setNotes(NoteContent1);
        Gson gson = new Gson();
        String json = gson.toJson(videoId);
        // The okhttp3 RequestBody.create(MediaType, String) overload encodes the JSON using the
        // charset named in the media type, here utf-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Call<SuccessResponseResult> call = studyProtocol.saveVideoNote(map, ContractContentID, requestBody);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {

                // Only a transport failure gives the user feedback; any response that arrives,
                // whatever its code, produces no message.
                if (response.body() != null) {
                    response.body().getCode();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable throwable) {
                // Shows the fixed failure text "笔记保存失败" through the adapter's Context when the
                // request fails.
                Toast.makeText(context, "笔记保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
