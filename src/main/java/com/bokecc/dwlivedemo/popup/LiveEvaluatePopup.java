/*
 * Shows a popup that fetches evaluation questions over HTTP and lists them in a vertical
 * RecyclerView. The constructor stores the context and three identifiers. When onViewCreated runs,
 * the list gets its layout manager and the request is sent. A response with a body then fills the
 * list through a new adapter that also receives all three identifiers.
 */
package com.bokecc.dwlivedemo.popup;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.R;
import com.bokecc.dwlivedemo.base.BasePopupWindow;
import com.bokecc.dwlivedemo.utils.AppraiseQuestionResult;
import com.bokecc.dwlivedemo.utils.StudyProtocol2;
import com.bokecc.livemodule.utils.PopupAnimUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveEvaluatePopup extends BasePopupWindow {

    private RecyclerView rv_evaluate2;
    private TextView tvClose;
    private TextView btn_commit;
    /**
     * Sent with the question request and passed on to the adapter.
     */
    private String ContractContentID2;
    private String LiveMainId;
    private String Liveid;
    /**
     * Kept for building the layout manager and the adapter after the view exists.
     */
    private Context context;

    public LiveEvaluatePopup(Context context, String contractContentID2, String liveMainId, String liveId) {
        super(context);
        this.context = context;
        this.ContractContentID2 = contractContentID2;
        this.LiveMainId = liveMainId;
        this.Liveid = liveId;
    }

    @Override
    protected void onViewCreated() {
        rv_evaluate2 = findViewById(R.id.rv_evaluate);
        rv_evaluate2.setLayoutManager(new LinearLayoutManager(context));
        // Runs after setLayoutManager, so the adapter assigned later has a layout manager to lay
        // its rows out.
        getLiveEvaluateList();
    }

    @Override
    protected int getContentView() {
        return R.layout.popup_evaluate2;
    }

    @Override
    protected Animation getEnterAnimation() {
        return PopupAnimUtil.getDefScaleEnterAnim();
    }

    @Override
    protected Animation getExitAnimation() {
        return PopupAnimUtil.getDefScaleExitAnim();
    }

    private void getLiveEvaluateList(){
        String baseUrl = "http://androidtemp.example";
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();
        StudyProtocol2 studyProtocol2 = retrofit.create(StudyProtocol2.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("SessionKey","");
        // The request is built from the params map and ContractContentID2, in the way
        // StudyProtocol2 declares.
        Call<AppraiseQuestionResult> appraiseQuestionResultCall = studyProtocol2.getAppraiseQuestionResult(params, ContractContentID2);
        // enqueue sends the call asynchronously, and on Android Retrofit delivers the callback on
        // the main thread, so the RecyclerView can be updated directly in it.
        appraiseQuestionResultCall.enqueue(new Callback<AppraiseQuestionResult>() {
            @Override
            public void onResponse(Call<AppraiseQuestionResult> call, Response<AppraiseQuestionResult> response) {
                // Retrofit gives a null body for non-success statuses, in which case no adapter is
                // set and the list stays empty.
                if (response.body() != null) {
                    AppraiseQuestionResult evaResult = response.body();
                    DownloadInfoDeletePopup.LiveEvaluateAdapter adapter = new DownloadInfoDeletePopup.LiveEvaluateAdapter(evaResult.getData().getAppraiseQuestion(),ContractContentID2,LiveMainId,Liveid,context);
                    rv_evaluate2.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<AppraiseQuestionResult> call, Throwable t) {

            }
        });
    }

}
