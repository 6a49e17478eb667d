/*
 * Popup that, as soon as it is built, requests the live-session statistics for one
 * ContractContentID and LiveId and shows them in four text views; tvClose dismisses it. The values
 * are written only if the response body is present and its code is 0. Until then, or on any other
 * result, the layout's own text stays. Watch and playback times go through
 * DataHelp.timeConversion, and roll-call and enter/leave counts get a "次" (times) suffix. Network
 * failures are logged and shown as a toast.
 */
package net.velridex.learningtools.popup.study;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.LiveDataResult;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveDataPopup extends BasePopupWindow {
    @BindView(R.id.tvLiveTime)
    TextView tvLiveTime;
    @BindView(R.id.tvSingleCount)
    TextView tvSingleCount;
    @BindView(R.id.tvCallBackCount)
    TextView tvCallBackCount;
    @BindView(R.id.tvLiveTimeCount)
    TextView tvLiveTimeCount;
    private Context context;
    private String ContractContentID;
    private String LiveId;

    public LiveDataPopup(Context context,String ContractContentID,String LiveId) {
        super(context);
        setContentView(R.layout.popup_live_data);
        // Binding must come before getLiveData, because the response callback writes into the
        // bound text views.
        ButterKnife.bind(this,getContentView());
        this.context = context;
        this.ContractContentID = ContractContentID;
        this.LiveId = LiveId;
        // The request starts in the constructor, so the data loads whether or not the popup has
        // been shown yet.
        getLiveData(ContractContentID,LiveId);
    }

    @OnClick(R.id.tvClose)
    void close(){
        dismiss();
    }
    private void getLiveData(String ContractContentID,String LiveId){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol protocol = retrofit.create(StudyProtocol.class);
        HashMap<String,String> params = new HashMap<>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<LiveDataResult> call =protocol.getLiveDataDetails(params,ContractContentID,LiveId);
        // Logs both ids at error level before the call is enqueued.
        Log.e("fdsyereww",ContractContentID+"////"+LiveId);
        call.enqueue(new Callback<LiveDataResult>() {
            @Override
            public void onResponse(Call<LiveDataResult> call, Response<LiveDataResult> response) {
                if (response.body()!=null){
                    LiveDataResult liveDataResult = response.body();
                    // A non-zero code leaves all four views unchanged and shows no message.
                    if (liveDataResult.getCode()==0){
                        LiveDataResult.DataBean dataBean = liveDataResult.getData();
                        tvLiveTime.setText(DataHelp.timeConversion(dataBean.getWatchTime()));
                        // The counts are printed as plain numbers followed by "次", with no
                        // formatting.
                        tvSingleCount.setText(dataBean.getRollcallCount()+"次");
                        tvCallBackCount.setText(dataBean.getEnterLeaveCount()+"次");
                        tvLiveTimeCount.setText(DataHelp.timeConversion(dataBean.getPlaybackTime()));
                    }
                }
            }

            @Override
            public void onFailure(Call<LiveDataResult> call, Throwable t) {
                // Logs the exception with its stack trace before the toast is shown.
                Log.e("LiveDataPopup", "getLiveDataDetails failed", t);
                Toast.makeText(context, "获取直播数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
