/*
 * A confirmation popup for cancelling the account. tvCancellation calls cancelCleanAccount with
 * the stored SessionKey header. A code of 0 toasts the server's msg and dismisses the popup. Any
 * other code toasts the msg and leaves it open. A transport failure shows a network message.
 * tvUserThink only dismisses the popup.
 */
package net.velridex.learningtools.login;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import net.velridex.learningtools.R;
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

public class isClearPopup extends BasePopupWindow {

    private Context context;

    public isClearPopup(Context context) {
        super(context);
        setContentView(R.layout.is_clear_popup);
        // Binding has to follow setContentView, because the click targets are looked up inside
        // getContentView.
        ButterKnife.bind(this, getContentView());
        this.context = context;

    }

    /**
     * 注销账户
     */
    @OnClick(R.id.tvCancellation)
    void cancellation() {
        // Sends the request straight away, with no further confirmation.
        clear();
    }

    /**
     * 我再想一下
     */
    @OnClick(R.id.tvUserThink)
    void UserThink() {
        dismiss();
    }

    /**
     * 注销接口
     * */
    private void clear(){
        //创建Retrofit
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        //创建服务接口
        PersonalProtocol personalProtocol = mRetrofit.create(PersonalProtocol.class);
        //获取数据
        Call<SuccessResponseResult> call = personalProtocol.cancelCleanAccount(headers);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // A response without a parsed body returns silently and leaves the popup open.
                if (response != null){
                    SuccessResponseResult successResponseResult = response.body();
                    if (successResponseResult == null){
                        return;
                    }
                    // The success and failure branches show the same kind of toast. They differ
                    // only in dismissing the popup.
                    if (successResponseResult.getCode() == 0){
                        ToastUtil.showShort(getContext(),successResponseResult.getMsg());
                        dismiss();
                    }else {
                        ToastUtil.showShort(getContext(),successResponseResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtil.showShort(getContext(), "网络异常，请稍后重试");
            }
        });

    }

}
