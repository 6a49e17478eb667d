/*
 * Confirmation popup that, when the user confirms, sends an account-clearing request for the given
 * code and, on success, tells the user the request is under review and opens LoginActivity. The
 * cancel button only dismisses. The confirm button starts the asynchronous request and dismisses
 * at once, so the response is handled after the popup has closed.
 */
package net.velridex.learningtools.popup.study;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddTimePopup extends BasePopupWindow {
    private Context context;
    private String code;

    public AddTimePopup(Context context,String code) {
        super(context);
        setContentView(R.layout.popup_add_time);
        // Binding must follow setContentView, because the click handlers attach to views inside
        // the content view; binding earlier would find no tvCancellation or tvUserThink.
        ButterKnife.bind(this,getContentView());
        this.context = context;
        this.code = code;
    }


    @OnClick(R.id.tvCancellation)
    void cancellation(){
        dismiss();
    }
    @OnClick(R.id.tvUserThink)
    void UserThink(){
        cleanAccount(code);
        // cleanAccount only enqueues the call, so this dismiss runs before any response arrives;
        // the callbacks still show toasts through the stored context.
        dismiss();
    }
    private void cleanAccount(String code){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HashMap<String,String> params =new HashMap<>();
        // The session key read from shared preferences is the only map entry; the code is passed
        // to the call as its own argument.
        params.put("SessionKey",SharedPreferencesUtils.getSessionKey());
        PersonalProtocol protocol = retrofit.create(PersonalProtocol.class);
       protocol.cleanAccount(params,code).enqueue(new Callback<SuccessResponseResult>() {
           @Override
           public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
               // A null body, as Retrofit gives for a non-2xx HTTP reply, is ignored with no
               // toast.
               if (response.body()!=null){
                   SuccessResponseResult result = response.body();
                   // Code 0 counts as success; any other code shows the server's msg text instead.
                   if (result.getCode()==0){
                       ToastUtil.showShort(context,"您的申请已提交审核，我们将在7天内处理，若您想撤回可在登录页面的弹窗中申请撤回。");
                       Intent intent = new Intent(getContext(), LoginActivity.class);
                       getContext().startActivity(intent);
                   }else {
                       ToastUtil.showShort(getContext(),result.getMsg());
                   }
               }
           }

           @Override
           public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
               // onFailure covers transport errors such as no network, so the user sees a
               // network-failure toast.
               ToastUtil.showShort(context,"网络异常，申请提交失败，请稍后重试");
           }
       });
    }
}
