/*
 * Collects a free-text answer in a bottom sheet and submits it to the server. When the finish
 * button is pressed, non-empty text is sent as a JSON body to saveVideoAnswer for the given
 * contract content id, together with the question id and the choice id, with the session key as a
 * header. The call runs asynchronously after the sheet has already been dismissed, and a toast
 * reports a failed or empty response.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.questionId;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TestAnswerBottomPopup extends BottomPopupView {
    private Context context;
    private String questionId;
    private String contractContentID;
    private String ChoiceID;

    public TestAnswerBottomPopup(Context context, String contractContentID, String questionId, String ChoiceID) {
        super(context);
        this.context = context;
        this.contractContentID = contractContentID;
        this.questionId = questionId;
        this.ChoiceID = ChoiceID;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.customer_edittext_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Set on each show, replacing any earlier listener on the same button.
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input skips the request but still closes the sheet; whitespace alone is
                // not blank and is sent.
                if(!getComment().equals("")){
                    addAnswer(getComment(),questionId,contractContentID);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
    /**
     * 提交作答内容
     */
    private void addAnswer(String Answer,String question,String contractContentID) {
        // A new Retrofit client is built for every submission.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> httpHead = new HashMap<String, String>();
        httpHead.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        questionId answerVo = new questionId();
        answerVo.setChoiceID(ChoiceID);
        answerVo.setQuestionId(question);
        answerVo.setTopic(Answer);
        Gson gson = new Gson();
        // The three fields set above become the JSON body; the choice id comes from the
        // constructor, while the question id and answer come from the arguments.
        String json = gson.toJson(answerVo);
        Log.e("2ffdsfdsgfsd",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = studyProtocol.saveVideoAnswer(httpHead, contractContentID,body);
        // enqueue returns at once; on Android, Retrofit delivers the callback on the main thread,
        // which the toasts rely on.
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // A null body, as from a non-success HTTP status, counts as failure; any parsed
                // body is taken as success and shows no message.
                if (response.body()!=null){
                    response.body().getCode();
                } else {
                    Toast.makeText(context.getApplicationContext(), "作答提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // Covers network errors and failures to convert the response body.
                Toast.makeText(context.getApplicationContext(), "作答提交失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 得到输入框中的String
     */
    public String getComment() {
        // Reads the current text on each call, so an empty box gives an empty string.
        return ((EditText) findViewById(R.id.et_comment)).getText().toString();
    }

}
