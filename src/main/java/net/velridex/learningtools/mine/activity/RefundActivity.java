/*
 * Shows a refund application for one work order and submits it. onCreate reads the work order id
 * from the launching intent and loads the order's refund data. That data fills the course list
 * and, when the server reports the form as not editable, fills the express and bank fields with
 * stored values and locks them. Pressing the commit button sends the field values as JSON; any
 * reply with a body shows the server's message and closes the screen. Each request builds its own
 * Retrofit client, sends the stored session in a SessionKey header, and handles the reply in an
 * enqueued callback that updates views directly.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.NewRefundCourseAdapter;
import net.velridex.learningtools.mine.adapter.RefundCourseAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.NewReFundInfoResult;
import net.velridex.learningtools.mine.vo.ReFundInfoResult;
import net.velridex.learningtools.mine.vo.RefundPost;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RefundActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R.id.edtExpress)
    EditText edtExpress;
    @BindView(R.id.edtExpressNum)
    EditText edtExpressNum;
    @BindView(R.id.edtReason)
    EditText edtReason;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.rvPhotoxieyi)
    RecyclerView rvPhotoxieyi;
    @BindView(R.id.rvVoucher)
    RecyclerView rvVoucher;
    @BindView(R.id.edtBankName)
    EditText edtBankName;
    @BindView(R.id.edtBankNames)
    EditText edtBankNames;
    @BindView(R.id.edtBankNum)
    EditText edtBankNum;
    @BindView(R.id.edtBankUserName)
    EditText edtBankUserName;
    /**
     * Read once in onCreate from the workOrderID intent extra. It is null when the extra is absent
     * and is sent as is with every request.
     */
    private String workOrderID;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    private RefundCourseAdapter refundCourseAdapter;

    /**
     * Lists from the most recent successful refund load; all four are replaced together on each
     * load. contractsBeans is the one passed to the course adapter.
     */
    private List<NewReFundInfoResult.DataBean.IdentityCardsBean> identityCardsBeans;
    private List<NewReFundInfoResult.DataBean.PaysBean> paysBeans;
    private List<NewReFundInfoResult.DataBean.AgreementsBean> agreementsBeans;
    private List<NewReFundInfoResult.DataBean.ContractsBean> contractsBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_count);
        tvTitle.setText("申请退款");
        // The id must be read before NewInitCourseData runs, because that request is built with it
        // immediately.
        workOrderID = getIntent().getStringExtra("workOrderID");
        NewInitCourseData();
        initView();
    }

    /**
     * 退款数据
     */
    private void initCourseData() {
        // Builds its adapter from getData().getContract(). On code 0 the adapter replaces whatever
        // rvCourse showed; non-zero codes, null bodies and failures leave the list unchanged.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<ReFundInfoResult> call = personalProtocol.getReFundInfo(headerMap, workOrderID);
        call.enqueue(new retrofit2.Callback<ReFundInfoResult>() {
            @Override
            public void onResponse(Call<ReFundInfoResult> call, Response<ReFundInfoResult> response) {
                if (response.body() != null) {
                    ReFundInfoResult reFundInfoResult = response.body();

                    // Only code 0 installs the adapter; other codes are ignored without a message.
                    if (reFundInfoResult.getCode() == 0) {
                        refundCourseAdapter = new RefundCourseAdapter(reFundInfoResult.getData().getContract());
                        rvCourse.setAdapter(refundCourseAdapter);
                    }

                }
            }

            @Override
            public void onFailure(Call<ReFundInfoResult> call, Throwable t) {

            }
        });
    }

    /**
     * 新退款数据
     */
    private void NewInitCourseData() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A new client is built on each call, so these requests share no Retrofit instance.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<NewReFundInfoResult> call = personalProtocol.getReFundInfoNew(headerMap, workOrderID);
        call.enqueue(new retrofit2.Callback<NewReFundInfoResult>() {
            @Override
            public void onResponse(Call<NewReFundInfoResult> call, Response<NewReFundInfoResult> response) {
                // A null body, a non-zero code or a network failure leaves the form as laid out
                // and fully editable, with no message.
                if (response.body() != null) {
                    NewReFundInfoResult reFundInfoResult = response.body();

                    if (reFundInfoResult.getCode() == 0) {
                        boolean isShowSubmit = reFundInfoResult.getData().isIsShowSubmit();
                        identityCardsBeans = reFundInfoResult.getData().getIdentityCards();
                        paysBeans = reFundInfoResult.getData().getPays();
                        agreementsBeans = reFundInfoResult.getData().getAgreements();
                        contractsBeans = reFundInfoResult.getData().getContracts();
                        NewRefundCourseAdapter newRefundCourseAdapter = new NewRefundCourseAdapter(contractsBeans);
                        // The layout manager is set together with the adapter on each successful
                        // load; a RecyclerView shows no rows without one.
                        rvCourse.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        rvCourse.setAdapter(newRefundCourseAdapter);

                        // When isShowSubmit is false, every field is filled from
                        // getData().getAccount(), which must then be non-null, and each field is
                        // locked.
                        if (!isShowSubmit) {//false不能编辑 true能编辑
                            //初始化历史数据
                            edtExpress.setText(reFundInfoResult.getData().getAccount().getPostCompanyName());
                            // setFocusableInTouchMode(false) stops taps from focusing the field,
                            // so the shown values cannot be typed over by touch.
                            edtExpress.setFocusableInTouchMode(false);

                            edtExpressNum.setText(reFundInfoResult.getData().getAccount().getPostCode());
                            edtExpressNum.setFocusableInTouchMode(false);

                            edtBankUserName.setText(reFundInfoResult.getData().getAccount().getAccountName());
                            edtBankUserName.setFocusableInTouchMode(false);

                            edtBankName.setText(reFundInfoResult.getData().getAccount().getBankName());
                            edtBankName.setFocusableInTouchMode(false);

                            edtBankNames.setText(reFundInfoResult.getData().getAccount().getBankDetailName());
                            edtBankNames.setFocusableInTouchMode(false);

                            edtBankNum.setText(reFundInfoResult.getData().getAccount().getBankNumber());
                            edtBankNum.setFocusableInTouchMode(false);
                            // Gives the commit button the gray stroke drawable when the form is
                            // read-only.
                            btnCommit.setBackground(getApplication().getDrawable(R.drawable.btn_gray60_stroke));
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<NewReFundInfoResult> call, Throwable t) {

            }
        });
    }

    /**
     * Posts the six typed fields plus workOrderID as one JSON object. Values are sent as typed,
     * empty ones included, since nothing is checked before sending.
     */
    private void commitRefundInfo() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        RefundPost postInfo = new RefundPost();
        postInfo.setWorkOrderID(workOrderID);
        postInfo.setPostCompanyName(edtExpress.getText().toString());
        postInfo.setPostCode(edtExpressNum.getText().toString());
        postInfo.setBankName(edtBankName.getText().toString());
        postInfo.setBankNumber(edtBankNum.getText().toString());
        postInfo.setAccountName(edtBankUserName.getText().toString());
        postInfo.setBankDetailName(edtBankNames.getText().toString());
        // Gson serialises the RefundPost into the JSON text that becomes the request body, tagged
        // with a UTF-8 JSON media type.
        String postStr = new Gson().toJson(postInfo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postStr);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        // This is the JSON path; commitRefund and commitRefund2 below send multipart forms through
        // different protocol methods.
        Call<SuccessResponseResult> call = personalProtocol.commitRefundInfo(headerMap, body);
        call.enqueue(new retrofit2.Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // Any non-null body shows the server's msg and closes the screen, whatever its
                // code. A null body leaves the form open with no message.
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    ToastUtil.showShort(getApplicationContext(), result.getMsg());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // On a network failure the exception's message is toasted and the form stays open
                // for another try.
                ToastUtil.showShort(getApplicationContext(), t.getMessage());
            }
        });
    }

    /**
     * 提交退款申请信息
     */
    private void commitRefund(String applyRemark, String postCompanyName, String postCode, String bankName, String bankNumber, String accountName, String workOrderId) {
        // Each argument becomes one multipart text field under the fixed name beside it. The
        // screen closes only when the reply code is 0; every other outcome is silent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("ApplyRemark", applyRemark);
        builder.addFormDataPart("PostCompanyName", postCompanyName);
        builder.addFormDataPart("PostCode", postCode);
        builder.addFormDataPart("BankName", bankName);
        builder.addFormDataPart("BankNumber", bankNumber);
        builder.addFormDataPart("AccountName", accountName);
        builder.addFormDataPart("workOrderID", workOrderId);
        // builder.build().parts() pulls out the individual parts so the protocol method receives
        // them as a list.
        List<MultipartBody.Part> parts = builder.build().parts();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<SuccessResponseResult> call = personalProtocol.commitRefundApply(headerMap, parts);
        call.enqueue(new retrofit2.Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    if (result.getCode() == 0) {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * Sends a form with Type and workOrderID, adding KeyID only when keyId is non-null. For
     * example, commitRefund2(t, id, null) sends two parts, and a non-null key makes three. The
     * server's msg or the failure message is toasted, and the screen stays open.
     */
    private void commitRefund2(String type, String workOrderId, String keyId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("Type", type);
        builder.addFormDataPart("workOrderID", workOrderId);
        if (keyId != null) {
            builder.addFormDataPart("KeyID", keyId);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<SuccessResponseResult> call = personalProtocol.commitRefundPicture(headerMap, parts);
        call.enqueue(new retrofit2.Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // This reply is only reported; unlike the other submit calls, it never finishes
                // the activity.
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    ToastUtil.showShort(getApplicationContext(), result.getMsg());
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtil.showShort(getApplicationContext(), t.getMessage());
            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        // Leaving through the back layout discards any typed values; nothing is saved locally.
        finish();
    }

    /**
     * The commit button always submits through commitRefundInfo, the JSON path.
     */
    @OnClick(R.id.btnCommit)
    void Commit() {
        commitRefundInfo();
    }

    private void initView() {
    }

}
