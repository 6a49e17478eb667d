/*
 * Lets the user apply to relearn a course. On start it asks the server whether an application is
 * possible, then collects province, login name, password and one score picture and posts them as a
 * multipart form. The contract content id from the starting intent keys both requests, and both
 * send the SessionKey header from saved preferences. The picture path set by selectPicture is read
 * by commit, which refuses to submit without it.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.ApplyRelearnResult;
import net.velridex.learningtools.util.GlideEngine;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 申请重学：已关闭的课程填写报考省份、报考网站账号密码并上传成绩截图后提交，结果见"申请记录"
 */
public class ApplyRelearnActivity extends BaseActivity {

    private EditText etProvince, etLoginName, etLoginPassword;
    private ImageView ivScorePicture;
    /**
     * Read from the intent in onCreate. If the extra is absent it stays null and is passed to both
     * requests unchanged.
     */
    private String ContractContentID;
    /**
     * An empty string means no picture has been chosen yet.
     */
    private String scorePicturePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_relearn);
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        ((TextView) findViewById(R.id.tvTitle)).setText("申请重学");
        ((TextView) findViewById(R.id.tvCourseName)).setText(getIntent().getStringExtra("CourseName"));
        etProvince = findViewById(R.id.etProvince);
        etLoginName = findViewById(R.id.etLoginName);
        etLoginPassword = findViewById(R.id.etLoginPassword);
        ivScorePicture = findViewById(R.id.ivScorePicture);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivScorePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
            }
        });
        findViewById(R.id.tvCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Starts the eligibility check without waiting for it. The form stays usable while the
        // check runs and after it reports a problem.
        getRelearnApplyDetails();
    }

    //进入时查询能否申请，不能时提示服务端的原因
    private void getRelearnApplyDetails() {
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A new Retrofit client is built per call; both methods use the same base address and Gson
        // converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        studyProtocol.getRelearnApplyDetails(header, ContractContentID).enqueue(new Callback<ApplyRelearnResult>() {
            @Override
            public void onResponse(Call<ApplyRelearnResult> call, Response<ApplyRelearnResult> response) {
                // A failed HTTP status gives a null body, which is ignored here, as is a network
                // failure below. Only a non-zero code shows the server's message. Nothing is
                // disabled, so the user can still submit.
                if (response.body() != null) {
                    ApplyRelearnResult result = response.body();
                    if (result.getCode() != 0) {
                        ToastUtil.showShort(getApplicationContext(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApplyRelearnResult> call, Throwable t) {
            }
        });
    }

    //从相册选一张成绩截图
    private void selectPicture() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Single selection means at most one entry. Its real path is preferred and
                        // its path used otherwise; if both are null, the earlier choice is kept.
                        for (LocalMedia media : result) {
                            if (media.getRealPath() != null) {
                                scorePicturePath = media.getRealPath();
                            } else if (media.getPath() != null) {
                                scorePicturePath = media.getPath();
                            }
                        }
                        // The preview is refreshed from the stored path, so it always matches what
                        // commit will upload.
                        Glide.with(ApplyRelearnActivity.this).load(scorePicturePath).into(ivScorePicture);
                    }

                    public void onCancel() {
                    }
                });
    }

    private void commit() {
        String province = etProvince.getText().toString().trim();
        String loginName = etLoginName.getText().toString().trim();
        String loginPassword = etLoginPassword.getText().toString().trim();
        // Values are trimmed first, so input of only spaces counts as empty and stops the
        // submission with a hint.
        if (province.equals("") || loginName.equals("") || loginPassword.equals("")) {
            ToastUtil.showShort(this, "请填写完整的申请信息");
            return;
        }
        if (scorePicturePath.equals("")) {
            ToastUtil.showShort(this, "请上传成绩截图");
            return;
        }
        // These part names go into the request as the form keys; the picture goes under files with
        // its own file name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("Province", province);
        builder.addFormDataPart("InstituteLoginName", loginName);
        builder.addFormDataPart("InstituteLoginPassword", loginPassword);
        File file = new File(scorePicturePath);
        // The file is read when the body is written, so a path that no longer exists fails the
        // request and lands in onFailure.
        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The built form is split back into its parts, which go to saveRelearnApply as a list.
        List<MultipartBody.Part> parts = builder.build().parts();
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        studyProtocol.saveRelearnApply(header, ContractContentID, parts).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    // Only code 0 closes the screen. Any other code shows the server message and
                    // keeps the filled form for another try.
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
                // On network failure the screen stays open with its input intact, so the user can
                // submit again.
                ToastUtil.showShort(getApplicationContext(), "提交失败，请检查网络后重试");
            }
        });
    }
}
