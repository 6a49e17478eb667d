/*
 * Lists the user's notes and deletes the ones the user has checked. onResume loads the list, so it
 * refreshes on first show and whenever the screen comes back into view. Each load replaces the
 * adapter, or sets noteAdapter to null when there are no notes. delNote reads the checked notes
 * from that adapter, sends their IDs in one batch request, and reloads the list on success. Both
 * requests send the stored session key as a SessionKey header.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.NoteAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.NoteResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的笔记：笔记列表（点开看详情），勾选后批量删除
 */
public class NoteActivity extends BaseActivity {

    private RecyclerView rvNote;
    private TextView tvNoData;
    /**
     * Null before the first successful load and whenever the list comes back empty; delNote treats
     * null as no selection.
     */
    private NoteAdapter noteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        ((TextView) findViewById(R.id.tvTitle)).setText("我的笔记");
        rvNote = findViewById(R.id.rvNote);
        tvNoData = findViewById(R.id.tvNoData);
        // A vertical linear layout manager must be set before any adapter is attached.
        rvNote.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Deletion works on whatever is checked in the current adapter; the button does nothing
        // else until notes are selected.
        findViewById(R.id.tvDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delNote();
            }
        });
    }

    //从笔记详情返回时重新加载
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this one call performs the initial load as
        // well as the refresh on return.
        getNoteList();
    }

    /**
     * Fetches the note list and switches between showing the list and showing the no-data text.
     */
    private void getNoteList() {
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        personalProtocol.getNoteList(header).enqueue(new Callback<NoteResult>() {
            @Override
            public void onResponse(Call<NoteResult> call, Response<NoteResult> response) {
                if (response.body() != null) {
                    NoteResult noteResult = response.body();
                    // Only code 0 with data changes the screen; other replies keep whatever list
                    // is already shown.
                    if (noteResult.getCode() == 0 && noteResult.getData() != null) {
                        List<NoteResult.DataBean.NotesBean> notes = noteResult.getData().getNotes();
                        // An empty or null note list is handled the same way: the empty-state text
                        // is shown.
                        if (notes != null && notes.size() > 0) {
                            // A fresh NoteAdapter is built on every load instead of updating the
                            // old one.
                            noteAdapter = new NoteAdapter(notes, NoteActivity.this);
                            rvNote.setAdapter(noteAdapter);
                            rvNote.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            // Clearing the adapter reference keeps delNote from reading rows that
                            // are no longer shown.
                            noteAdapter = null;
                            rvNote.setAdapter(null);
                            rvNote.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // A failed load leaves the current list on screen unchanged.
            @Override
            public void onFailure(Call<NoteResult> call, Throwable t) {
            }
        });
    }

    //勾选状态记在 adapter 里，删除时按列表读取（滑出屏幕的行也算）
    private void delNote() {
        // Collects the IDs of checked notes in list order. If nothing is checked, or noteAdapter
        // is null, the array stays empty.
        JSONArray ids = new JSONArray();
        if (noteAdapter != null) {
            List<NoteResult.DataBean.NotesBean> data = noteAdapter.getData();
            // Walks the adapter's full data list rather than the visible rows, so checked notes
            // scrolled off screen are included.
            for (int i = 0; i < data.size(); i++) {
                if (noteAdapter.isChecked(data.get(i))) {
                    ids.put(data.get(i).getNotesID());
                }
            }
        }
        // This one check covers both a null adapter and no checked notes, so no request is sent
        // without IDs.
        if (ids.length() == 0) {
            ToastUtil.showShort(this, "请选择要删除的笔记");
            return;
        }
        JSONObject jsonObj = new JSONObject();
        try {
            // Produces a body such as {"NotesIDs":[a,b]} when two notes with IDs a and b are
            // checked.
            jsonObj.put("NotesIDs", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        personalProtocol.DelNoteList(header, body).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    // On code 0 the list is fetched again, which replaces the adapter and shows
                    // the no-data text if nothing is left.
                    if (result.getCode() == 0) {
                        ToastUtil.showShort(getApplicationContext(), "删除成功");
                        getNoteList();
                    } else {
                        // A non-zero code shows the server's message and leaves the list and the
                        // checks as they are.
                        ToastUtil.showShort(getApplicationContext(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // A transport failure shows a generic delete-failed message and keeps the current
                // list.
                ToastUtil.showShort(getApplicationContext(), "删除失败");
            }
        });
    }
}
