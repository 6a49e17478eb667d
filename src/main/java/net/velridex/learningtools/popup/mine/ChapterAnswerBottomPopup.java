/*
 * Bottom popup that collects a typed answer and sends it to the server. When the popup is shown,
 * its finish button passes non-empty text from et_comment to addAnswer. addAnswer wraps the
 * question id and the text in a JSON body, attaches the stored session key and sends the request
 * asynchronously for the given content id. The popup dismisses as soon as the request is queued,
 * so the user sees a result only as a toast when the submission fails.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;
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

public class ChapterAnswerBottomPopup extends BottomPopupView {

    private Context context;
    private String contractContentID;
    private String questionId;
    public ChapterAnswerBottomPopup(Context context,String contractContentID,String questionId) {
        super(context);
        this.context = context;
        this.contractContentID = contractContentID;
        this.questionId = questionId;
    }

    //返回自定义弹窗的布局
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
        // The listener is set on each show, and setOnClickListener replaces any earlier listener,
        // so showing the popup again does not stack handlers.
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is an exact empty-string check, so whitespace-only text still counts as an
                // answer and is submitted.
                if(!getComment().equals("")){
                    addAnswer(getComment(),questionId,contractContentID);
                }
                //XPopup必须方法的，来隐藏弹窗
                dismiss();
            }
        });
    }

    //执行隐藏动画之后调用
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Builds a new Retrofit instance with Gson conversion on every call. The session key read from
     * shared preferences goes into the map argument, and the answer goes into the JSON body.
     */
    private void addAnswer(String comment,String questionId,String contractContentID) {
        Retrofit retrofit= new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol protocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> map = new HashMap<>();
        String sessionKey = SharedPreferencesUtils.getSessionKey();
        map.put("SessionKey",sessionKey);
        questionId submitVo=new questionId();
        // The choice id is sent as an empty string, and the typed text goes in the topic field.
        submitVo.setChoiceID("");
        submitVo.setQuestionId(questionId);
        submitVo.setTopic(comment);
        String json= new Gson().toJson(submitVo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        // enqueue runs the call off the calling thread. On Android, Retrofit delivers the callback
        // on the main thread, and the Toast calls depend on that.
        protocol.saveVideoAnswer(map,contractContentID,body).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    response.body().getCode();
                } else {
                    // The application context outlives the popup, which dismiss() closes right
                    // after the request is queued.
                    Toast.makeText(context.getApplicationContext(), "作答提交失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                Toast.makeText(context.getApplicationContext(), "作答提交失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public String getComment() {
        EditText et_comment = (EditText)findViewById(R.id.et_comment);
        return et_comment.getText().toString();
    }

}
