/*
 * Lists the notes of one contract content item and lets the user write and submit a note.
 * onCreateView binds the views, subscribes to the default EventBus and loads the note list.
 * Tapping the comment field opens a bottom edit popup, and StringEvent posts handled by
 * updateNote2 carry note text: an id-1301 event saves it at once, while an id-1302 event only
 * keeps it in NoteContent and shows it so the finish button can submit it later. Both network
 * methods send the session key header, ContractContentID and a Gson-serialized VideoId as JSON.
 * onDestroy unregisters from EventBus and releases the bindings.
 */
package net.velridex.learningtools.study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.popup.mine.CustomEditTextBottomPopup;
import net.velridex.learningtools.study.adapter.VideoNoteAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.VideoId;
import net.velridex.learningtools.study.vo.VideoNoteResult;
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

public class VideoNoteFragment extends Fragment {
    @BindView(R.id.rvVideoNote)
    public RecyclerView rvVideoNote;
    @BindView(R.id.et_comment)
    public TextView et_comment;
    /**
     * Read from the activity intent extra "contractContentID"; passed to both requests and to the
     * note adapter.
     */
    private String ContractContentID;
    private Unbinder unbinder;
    private VideoNoteAdapter videoNoteAdapter;
    /**
     * Last note text received through updateNote2; null until a 1301 or 1302 event arrives, and
     * commit submits it.
     */
    private String NoteContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_note, container, false);

        unbinder = ButterKnife.bind(this, view);
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rvVideoNote.setLayoutManager(new LinearLayoutManager(getActivity()));
        ContractContentID = getActivity().getIntent().getStringExtra("contractContentID");
        geVideoNote();
        return view;
    }

    /**
     * Builds a new Retrofit client on each call and loads the note list; the adapter is set only
     * for a non-empty list, so zero notes leave the RecyclerView without an adapter.
     */
    private void geVideoNote() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidapp.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        VideoId videoId = new VideoId();
        videoId.setVideoID("");
        Gson gson = new Gson();
        String videoInfo = gson.toJson(videoId);
        // The VideoId object is sent as a UTF-8 JSON request body rather than form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), videoInfo);
        Call<VideoNoteResult> call = studyProtocol.getVideoNoteList(headerMap, ContractContentID, body);

        call.enqueue(new Callback<VideoNoteResult>() {
            @Override
            public void onResponse(Call<VideoNoteResult> call, Response<VideoNoteResult> response) {
                if (response.body() != null) {
                    VideoNoteResult videoNoteResult = response.body();
                    if (videoNoteResult.getCode() == 0) {
                        if (videoNoteResult.getData().getNotes().size() > 0) {
                            videoNoteAdapter = new VideoNoteAdapter(videoNoteResult.getData().getNotes(), ContractContentID, getActivity());
                            rvVideoNote.setAdapter(videoNoteAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoNoteResult> call, Throwable throwable) {
                // getActivity can be null if the fragment is detached by the time the callback
                // runs, so the toast is skipped then.
                if (getActivity() != null) {
                    ToastUtils.s(getActivity(), "加载失败");
                }
            }
        });
    }

    /**
     * Sends content as the notes field of the body; success only shows a toast and does not reload
     * the list, so the new note appears after geVideoNote runs again on the next onCreateView.
     */
    private void saveVideoNote(String content) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidapp.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        VideoId videoId = new VideoId();
        videoId.setVideoID("");
        videoId.setNotes(content);
        Gson gson = new Gson();
        String videoInfo = gson.toJson(videoId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), videoInfo);
        Call<SuccessResponseResult> call = studyProtocol.saveVideoNote(headerMap, ContractContentID, body);

        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    if (successResponseResult.getCode() == 0) {
                        ToastUtils.s(getActivity(), "提交成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable throwable) {
                if (getActivity() != null) {
                    ToastUtils.s(getActivity(), "提交失败");
                }
            }
        });
    }

    /**
     * Opens the bottom popup with the soft keyboard already shown; wired to clicks on et_comment.
     */
    @OnClick(R.id.et_comment)
    void edit() {
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(new CustomEditTextBottomPopup(this.getActivity()))
                .show();
    }

    // 1301: save the entered note, 1302: show the note text in the input field
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNote2(StringEvent stringEvent) {
        if (stringEvent.getId() == 1301) {
            NoteContent = stringEvent.getStr();
            // An empty 1301 text sends no request.
            if (!NoteContent.equals("")) {
                saveVideoNote(NoteContent);
            }
        } else if (stringEvent.getId() == 1302) {
            NoteContent = stringEvent.getStr();
            et_comment.setText(NoteContent);
        }
    }

    @OnClick(R.id.btn_finish)
    void commit() {
        if (NoteContent != null && !NoteContent.equals("")) {
            saveVideoNote(NoteContent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so the subscriber is removed once when
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
