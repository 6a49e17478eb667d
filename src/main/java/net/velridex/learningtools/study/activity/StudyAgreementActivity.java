/*
 * Shows the details of one study contract. onCreate stores the "ContractContentID" Intent extra
 * and calls getContract, which fetches the contract over Retrofit and fills the bound text views
 * when the reply has code 0. Tapping the contract row calls getPdf, which asks for a PDF URL and
 * opens LoadPdfActivity with it. Tapping the add-time view calls addTime, which posts a request
 * for the same id. Every request sends the stored session key and the ContractContentID field, so
 * that field must be set in onCreate before any of these run.
 */
package net.velridex.learningtools.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.CoursePdfResult;
import net.velridex.learningtools.study.vo.StudyContractResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 合同详情页
 */
public class StudyAgreementActivity extends BaseActivity {

    /**
     * Contract id read from the launching Intent. It is the path argument for getStudyContract and
     * addCourseTime, and it is also passed to getCoursePdf as the course id. It is null if the
     * extra is absent.
     */
    private String ContractContentID;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement2);
        // tvTitle is used right after setContentView, so the bound fields must already be injected
        // by this point.
        tvTitle.setText("合同");
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        // Runs once per onCreate. The views are filled later, on the Retrofit callback, so until
        // then they show the layout's defaults.
        getContract();
    }

    @BindView(R.id.tvProductName)
    TextView tvProductName; //商品名称

    @BindView(R.id.tvPayTime)
    TextView tvPayTime; //支付时间

    @BindView(R.id.tvExaminationTime)
    TextView tvExaminationTime; //考期

    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.tvIsFreed)
    TextView tvIsFreed;

    @BindView(R.id.tvLearnTimes)
    TextView tvLearnTimes;

    /**
     * 获取合同详情
     */
    private void getContract() {

        // Each request method builds its own Retrofit client with the same base URL and Gson
        // converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(
                        GsonConverterFactory.create())
                .build();

        StudyProtocol protocol = retrofit.create(StudyProtocol.class);
        Map<String, String> params = new HashMap<String, String>();
        // The session key goes in the params map, which is the first argument of every protocol
        // call here.
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<StudyContractResult> call = protocol.getStudyContract(params, ContractContentID);
        call.enqueue(new Callback<StudyContractResult>() {
            @Override
            public void onResponse(Call<StudyContractResult> call, Response<StudyContractResult> response) {
                // A null body, as Retrofit gives for a non-2xx reply, leaves the views unchanged
                // and shows no message.
                if (response.body() == null) {
                } else {
                    StudyContractResult result = response.body();
                    // Only code 0 fills the views. Any other code leaves them as they were.
                    if (result.getCode() == 0) {
                        tvProductName.setText(result.getData().getContract().getItemName());
                        // Replaces the "T" separator of an ISO-style date-time string with a space
                        // for display.
                        tvPayTime.setText(result.getData().getContract().getCreateTime().replace("T", " "));
                        tvExaminationTime.setText(result.getData().getContract().getExaminationTimeName());
                        tvState.setText(result.getData().getContract().getExaminationTimeName());

                        formatTimeS(result.getData().getContract().getRemainderTime());
                        String EffectTime = result.getData().getContract().getCreateTime();
                        // The remaining time is in seconds and is shown as hh:mm:ss, or as mm:ss
                        // when it is under an hour.
                        tvLearnTimes.setText(formatTimeS(result.getData().getContract().getRemainderTime()));

                        // The order of checks sets the priority: closed beats frozen, and frozen
                        // beats terminated. "正常" is shown only when none of the three flags is
                        // set.
                        if (result.getData().getContract().isIsClosed()) {
                            tvIsFreed.setText("已关闭");
                        } else if (result.getData().getContract().isIsFreezed()) {
                            tvIsFreed.setText("已冻结");

                        } else if (result.getData().getContract().isIsRelieve()) {
                            tvIsFreed.setText("已终止");
                        } else {
                            tvIsFreed.setText("正常");
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<StudyContractResult> call, Throwable t) {
                // A transport failure is shown as a short toast of the throwable's message.
                ToastUtil.showShort(getApplicationContext(), t.getMessage());
            }
        });
    }

    /**
     * Pads hours, minutes and seconds to two digits. For 3725, hour = 1 gives "01:", minute = 125
     * / 60 = 2 gives "02:", and seconds = 125 % 60 = 5 gives "05", so the result is "01:02:05".
     * For 59 no hour part is written and the result is "00:59". Hours of 100 or more print
     * unpadded at full width.
     */
    public static String formatTimeS(long second) {
        StringBuffer sb = new StringBuffer();
        if (second >= 3600) {
            long hour = second / 3600;
            sb.append((hour < 10 ? "0" : "") + (int) hour + ":");
            long minute = second % 3600 / 60;
            changeSeconds(second, (int) minute, sb);
        } else {
            long minute = second % 3600 / 60;
            changeSeconds(second, (int) minute, sb);
        }
        return sb.toString();
    }

    /**
     * Appends "mm:ss" to sb. The caller has already computed the minute, and the seconds are
     * recomputed here from the full count as second % 3600 % 60.
     */
    private static void changeSeconds(long second, int minute, StringBuffer sb) {
        sb.append(minute < 10 ? "0" + minute + ":" : "" + minute + ":");
        int seconds = (int) (second % 3600 % 60);
        // Both branches for a zero value produce "00", and 1 to 9 get a leading zero.
        sb.append(seconds < 10 ? (seconds == 0 ? "00" : "0" + seconds) : "" + seconds);
    }

    /**
     * 获取Pdf显示Url
     */
    private void getPdf(String courseId, final String pdfName) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();

        StudyProtocol protocol = retrofit.create(StudyProtocol.class);
        Map<String, String> params = new HashMap<String, String>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<CoursePdfResult> call = protocol.getCoursePdf(params, courseId);

        call.enqueue(new Callback<CoursePdfResult>() {
            @Override
            public void onResponse(Call<CoursePdfResult> call, Response<CoursePdfResult> response) {
                if (response.body() == null) {
                } else {
                    CoursePdfResult result = response.body();
                    if (result.getCode() == 0) {

                        // pdfName is final so that this anonymous callback can capture it. It
                        // becomes the "PdfName" extra next to the returned "PdfUrl".
                        Intent intent = new Intent(StudyAgreementActivity.this, LoadPdfActivity.class);
                        intent.putExtra("PdfUrl", result.getData().getPdFurl());
                        intent.putExtra("PdfName", pdfName);
                        startActivity(intent);

                    } else {

                        // A non-zero code shows the server's message instead of opening the
                        // viewer.
                        ToastUtil.showShort(getApplicationContext(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CoursePdfResult> call, Throwable t) {
                ToastUtil.showShort(getApplicationContext(), t.getMessage());
            }
        });

    }

    // 增加续费
    @OnClick(R.id.tvAddTime)
    void AddTime() {

        // The click handler only forwards to addTime.
        addTime();
    }

    /**
     * 增加学习时长
     */
    private void addTime() {

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        StudyProtocol protocol = retrofit.create(StudyProtocol.class);
        Map<String, String> params = new HashMap<>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // Uses the same session key and contract id as getContract.
        Call<SuccessResponseResult> call = protocol.addCourseTime(params, ContractContentID);

        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {

                if (response.body() == null) {

                } else {
                    SuccessResponseResult result = response.body();

                    if (result.getCode() == 0) {

                    }

                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

                ToastUtil.showShort(getApplicationContext(), t.getMessage());
            }
        });
    }

    @OnClick(R.id.llContract)
    void goContract() {

        // Passes the contract id as the course id and the displayed product name as the PDF title.
        // Before getContract has filled the views, that title is whatever the layout shows.
        getPdf(ContractContentID, tvProductName.getText().toString());

    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

}
