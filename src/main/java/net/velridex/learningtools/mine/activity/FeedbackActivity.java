/*
 * Shows feedback types from the server as a three-column checkable grid, then posts the chosen
 * types and the typed text as a multipart form. onCreate wires the buttons and starts the type
 * request once. commit() reads the checked types from the adapter that request created, so if the
 * request failed no type can be chosen and submitting stops at the type check. Both requests send
 * the stored SessionKey header, and their callbacks run on the main thread.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.FeedbackAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.FeedBackTypeResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 意见反馈：勾选反馈类型、填写内容后提交
 */
public class FeedbackActivity extends BaseActivity {

    private RecyclerView rvFeedback;
    private EditText etContent;
    /**
     * Null until the type request succeeds; getCheckedTypes() treats null as nothing checked.
     */
    private FeedbackAdapter feedbackAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.tvTitle)).setText("意见反馈");
        rvFeedback = findViewById(R.id.rvFeedback);
        etContent = findViewById(R.id.etContent);
        // Three columns, so for example seven types fill rows of 3, 3 and 1.
        rvFeedback.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        getFeedBackType();
    }

    //获取反馈类型
    private void getFeedBackType() {
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the callback
        // on the main thread, so the grid can be updated directly.
        personalProtocol.getFeedBackType(header).enqueue(new Callback<FeedBackTypeResult>() {
            @Override
            public void onResponse(Call<FeedBackTypeResult> call, Response<FeedBackTypeResult> response) {
                if (response.body() != null) {
                    FeedBackTypeResult result = response.body();
                    // The grid is filled only for code 0 with a non-null type list; any other
                    // code, or a null body from an HTTP error, leaves the grid empty with no
                    // message.
                    if (result.getCode() == 0 && result.getData() != null && result.getData().getSuperviseType() != null) {
                        feedbackAdapter = new FeedbackAdapter(result.getData().getSuperviseType(), FeedbackActivity.this);
                        rvFeedback.setAdapter(feedbackAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<FeedBackTypeResult> call, Throwable t) {
                ToastUtil.showShort(getApplicationContext(), "获取反馈类型失败，请检查网络");
            }
        });
    }

    //勾选的类型记在 adapter 里，提交时按列表顺序读取（滑出屏幕的行也算）
    private String getCheckedTypes() {
        StringBuilder types = new StringBuilder();
        if (feedbackAdapter != null) {
            List<FeedBackTypeResult.DataBean.SuperviseTypeBean> data = feedbackAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (feedbackAdapter.isChecked(data.get(i))) {
                    // A comma goes only between names: checking the 1st and 3rd of A, B, C gives
                    // "A,C".
                    if (types.length() > 0) {
                        types.append(",");
                    }
                    types.append(data.get(i).getTypeName());
                }
            }
        }
        return types.toString();
    }

    //提交反馈
    private void commit() {
        String typeName = getCheckedTypes();
        // trim() makes input of only whitespace count as empty.
        String content = etContent.getText().toString().trim();
        // Type is checked before content, so with both missing only the type message shows.
        if (typeName.equals("")) {
            ToastUtil.showShort(this, "请选择反馈类型");
            return;
        }
        if (content.equals("")) {
            ToastUtil.showShort(this, "请输入反馈内容");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("TypeName", typeName);
        builder.addFormDataPart("Content", content);
        // The built body is used only to get its two parts, TypeName and Content, which are passed
        // on as a list.
        List<MultipartBody.Part> parts = builder.build().parts();
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        personalProtocol.saveFeedBack2(header, parts).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    // Code 0 means accepted and the screen closes; otherwise the server's msg is
                    // shown and the input stays for another try.
                    if (result.getCode() == 0) {
                        ToastUtil.showShort(getApplicationContext(), "提交成功");
                        finish();
                    } else {
                        ToastUtil.showShort(getApplicationContext(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // Reached on a network or parsing failure; nothing is retried.
                ToastUtil.showShort(getApplicationContext(), "提交失败，请检查网络");
            }
        });
    }
}
