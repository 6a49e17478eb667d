/*
 * Popup asking whether to clear the record of one chapter, identified by ContractContentID.
 * tvContinue only closes it. tvBegin sends a clearChapterRecord request with the session key and
 * closes the popup once a response with a body arrives. On network failure it stays open and shows
 * a toast.
 */
package net.velridex.learningtools.popup.study;

import android.content.Context;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClearChapterRecordPopup extends BasePopupWindow {
    private Context context;
    private String ContractContentID;

    public ClearChapterRecordPopup(String ContractContentID,Context context) {
        super(context);
        setContentView(R.layout.popup_clear_chapter);
        this.context = context;
        this.ContractContentID = ContractContentID;
        // Here binding runs after the fields are set; it only needs the content view installed by
        // setContentView above.
        ButterKnife.bind(this,getContentView());
    }

    @OnClick(R.id.tvContinue)
    void chapterContinue(){
        dismiss();
    }

    @OnClick(R.id.tvBegin)
    void ChapterSure(){
        // Unlike the other button, this does not dismiss right away; closing waits for the
        // server's reply.
        clearChapter();
    }
    private void clearChapter(){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HashMap<String,String> params =new HashMap<>();
        params.put("SessionKey",SharedPreferencesUtils.getSessionKey());

        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        examProtocol.clearChapterRecord(params,ContractContentID).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // Any code, 0 or not, closes the popup; only a null body leaves it open.
                if (response.body()!=null){
                    if (response.body().getCode()==0){
                        dismiss();
                    }else {
                        dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // The toast says clearing failed and asks the user to check the network; the popup
                // remains shown so the button can be tapped again.
                Toast.makeText(context, "清空记录失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
