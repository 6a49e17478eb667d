/*
 * Popup for choosing an exam location and exam period (term) for a contract content and submitting
 * the choice. The constructor binds views, registers on the EventBus and starts loading the
 * province list. Tapping editAddress shows that list in the shared rvChose list, and tapping a
 * province stores its name and id. Tapping editTimeData fetches the terms for the stored province
 * into the same list, and picking one stores its ExaminationTimeID. tvOk sends the pair to the
 * server and, on success, posts a sticky StringEvent and closes.
 */
package net.velridex.learningtools.popup.study;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.adapter.ExaminationDateAdapter;
import net.velridex.learningtools.study.adapter.ExaminationTimeAdapter2;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.ExamAddressResult;
import net.velridex.learningtools.study.vo.ExamTimeResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExaminationDatePopup extends BasePopupWindow{
    @BindView(R.id.editAddress)
    public TextView editAddress;
    @BindView(R.id.editTimeData)
    public TextView editTimeData;
    @BindView(R.id.tvChoseTitle)
    public TextView tvChoseTitle;
    @BindView(R.id.tvChose)
    public TextView tvChose;
    @BindView(R.id.rvChose)
    public RecyclerView rvChose;
    @BindView(R.id.layoutChose)
    public LinearLayout layoutChose;
    /**
     * Filled by initAddress; stays null until that request succeeds with code 0.
     */
    private List<ExamAddressResult.DataBean.ProvinceBean> provinceBeans;

    private String ContractContentID;
    private Context context;
    private String choseAddress;
    /**
     * Set by tapping a province; until then it keeps its default 0, and that value is what
     * initTime sends.
     */
    private int provinceId;
    /**
     * Id of the chosen term, sent by commitDate; null until a term is tapped.
     */
    private String ExaminationTimeID;
    /**
     * Both adapters feed the one rvChose, so whichever was set last is what the picker shows.
     */
    private ExaminationDateAdapter examinationDateAdapter;
    private ExaminationTimeAdapter2 examinationTimeAdapter2;
    @BindView(R.id.layout)
    LinearLayout layout;

    public ExaminationDatePopup(Context context,String ContractContentID) {
        super(context);
        this.context = context;
        setContentView(R.layout.popup_examinationdate);
        this.ContractContentID = ContractContentID;
        ButterKnife.bind(this,getContentView());
        // Registered here and unregistered in onDestroy, so each popup instance is on the bus only
        // while it lives.
        EventBus.getDefault().register(this);
        // rvChose needs its layout manager before any adapter is set, so initView runs before
        // either picker can be opened.
        initView();
        // Province loading starts right away, so the list can be ready by the time the user taps
        // editAddress.
        initAddress(ContractContentID);
    }

    @OnClick(R.id.editAddress)
    void getAddress(){
        // layoutChose holds the picker title, list and tvChose; making it visible opens the
        // picker.
        layoutChose.setVisibility(View.VISIBLE);
        // A new adapter is built on every tap from the current provinceBeans, so a province list
        // that arrives late is picked up on the next tap.
        examinationDateAdapter = new ExaminationDateAdapter(R.layout.examination_date_item,provinceBeans,context);
        rvChose.setAdapter(examinationDateAdapter);
        examinationDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap only records the choice and updates the text; the picker stays open until
                // tvChose is tapped.
                choseAddress = provinceBeans.get(position).getStructureName();
                provinceId = provinceBeans.get(position).getId();
                editAddress.setText(choseAddress);
            }
        });
    }

    private void initView(){
        rvChose.setLayoutManager(new LinearLayoutManager(context));
    }
    private void initTime(int provinceId){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol protocol = retrofit.create(StudyProtocol.class);
        HashMap<String,String> params = new HashMap<>();
        params.put("SessionKey",SharedPreferencesUtils.getSessionKey());
        // provinceId is sent as is, so with no province picked the request asks for province 0.
        protocol.getExamTime(params,ContractContentID,provinceId).enqueue(new Callback<ExamTimeResult>() {
            @Override
            public void onResponse(Call<ExamTimeResult> call, Response<ExamTimeResult> response) {
                // Both the body and its data must be present; the response code is not checked
                // here. Otherwise the list keeps its previous adapter.
                if (response.body()!=null && response.body().getData()!=null){
                    ExamTimeResult timeResult = response.body();
                    List<ExamTimeResult.DataBean.TermBean> termBeans = timeResult.getData().getTerm();

                    // Terms reuse the same item layout as provinces.
                    examinationTimeAdapter2 = new ExaminationTimeAdapter2(R.layout.examination_date_item,termBeans);
                    rvChose.setAdapter(examinationTimeAdapter2);
                    examinationTimeAdapter2.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            editTimeData.setText(termBeans.get(position).getExaminationTimeName());
                            ExaminationTimeID = termBeans.get(position).getExaminationTimeId();
                        }
                    });
                }
            }

            // Failures are ignored, and the picker keeps showing whatever it showed before.
            @Override
            public void onFailure(Call<ExamTimeResult> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.tvChose)
    void chose(){
         // Only hides the picker; the chosen values were already stored by the item taps.
         layoutChose.setVisibility(View.GONE);
    }

    private void initAddress(String contractContentID){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol protocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<ExamAddressResult> call = protocol.getExamAddress(params,contractContentID);
        call.enqueue(new Callback<ExamAddressResult>() {
            @Override
            public void onResponse(Call<ExamAddressResult> call, Response<ExamAddressResult> response) {
                ExamAddressResult examAddressResult = response.body();
                // Only code 0 replaces provinceBeans; other codes leave it as it was.
                if (examAddressResult != null && examAddressResult.getCode() == 0) {
                    provinceBeans = examAddressResult.getData().getProvince();
                }
            }

            @Override
            public void onFailure(Call<ExamAddressResult> call, Throwable t) {
                // A toast reports that the exam locations could not be loaded; provinceBeans is
                // left unchanged.
                Toast.makeText(context, "获取考试地点失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
    @OnClick(R.id.editTimeData)
    void timeData(){
        layoutChose.setVisibility(View.VISIBLE);
        // The picker is shown first; the term list replaces its contents only when the response
        // arrives.
        initTime(provinceId);
    }

    @OnClick(R.id.tvOk)
    void ok(){
        commitDate();
    }
    private void commitDate(){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol protocol = retrofit.create(StudyProtocol.class);
        HashMap<String,String > params =new HashMap<>();
        params.put("SessionKey",SharedPreferencesUtils.getSessionKey());
        // Sends the stored ExaminationTimeID, which is null if no term was picked.
        protocol.addExamTime(params,ContractContentID,ExaminationTimeID).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body()!=null){
                    if (response.body().getCode() ==0){
                        // Posted as sticky, so a subscriber that registers later still receives
                        // it; it carries code 1025 and the success message.
                        EventBus.getDefault().postSticky(new StringEvent(1025,"设置期数成功"));
                        dismiss();
                    }
                }
            }

            // On failure, and on a non-zero code above, the popup stays open with no message.
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }
    @OnClick(R.id.layout)
    void layoutExamination(){
        // A tap on the outer layout closes the popup.
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Undoes the register call from the constructor, so the bus stops holding this popup once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void result(StringEvent e){

    }
}
