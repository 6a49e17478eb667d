/*
 * Receives the result of a WeChat authorization and trades the returned code with the server,
 * either to log in or to bind WeChat to the current account. onCreate hands the launching intent
 * to the WeChat API, which calls back onResp. onResp uses the returned state string to choose
 * loginWithWeChat for "0" or requestBindWeChat for "1". Each path builds its own Retrofit client,
 * sends the stored session key with the code, and finishes the activity from the async callback.
 * Login ends by opening another screen; binding ends by posting a sticky StringEvent.
 */
package net.velridex.learningtools.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import net.velridex.learningtools.MainActivity;
import net.velridex.learningtools.login.WechatUserActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.util.ToastUtil;
import net.velridex.learningtools.util.WeChatUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 微信终端回调的Activity
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Static, so the state of the last successful authorization outlives this activity. It holds
     * "-1" until onResp overwrites it, and only "0" or "1" start a server request.
     */
    public static String ReqState = "-1";

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Parses the WeChat response carried by the intent and dispatches it to onReq or onResp on
        // this handler.
        iwxapi.handleIntent(getIntent(),this);

        //注册当前类
        EventBus.getDefault().register(this);
    }


    //微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {

    }

    //发送到微信请求的响应结果将回调到onResp方法
    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";

        // Only ERR_OK reads a code. Cancel and denial show a toast before closing, and every other
        // error code closes without a message.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //授权成功,用code请求服务端
                String code = ((SendAuth.Resp)baseResp).code;
                // The cast assumes the response came from a SendAuth request, since that is the
                // only type carrying code and state.
                ReqState = ((SendAuth.Resp)baseResp).state;
                if (ReqState.equals("0")) {
                    //登录使用
                    loginWithWeChat(code);
                } else if (ReqState.equals("1")) {
                    //绑定微信接口使用
                    requestBindWeChat(code);
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //取消登录
                result="用户取消";
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //拒绝登录
                result="用户拒绝授权";
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private void loginWithWeChat(final String code){

        HashMap<String,String> params = new HashMap<>(); //请求参数
        // The session key from preferences is sent as a parameter map beside the code, so the
        // server can tie the WeChat code to the current session.
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        final PersonalProtocol protocol = new Retrofit.Builder()
                .baseUrl("https://server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PersonalProtocol.class);

        Call<WeChatUserInfo> call = protocol.getWechatLogin(params,code,1); //进行登录
        // Enqueued asynchronously. On Android, Retrofit runs these callbacks on the main thread,
        // so starting activities and toasts from them is allowed.
        call.enqueue(new Callback<WeChatUserInfo>() {
            @Override
            public void onResponse(Call<WeChatUserInfo> call, Response<WeChatUserInfo> response) {
                if(response.body()!=null){
                    WeChatUserInfo userInfo = response.body();
                    // Code 1 sends the user to WechatUserActivity, passing the WeChat code and
                    // nickname. Code 0 means login is complete, and any other code shows the
                    // server message.
                    if(userInfo.getCode() == 1){
                        Intent intent=new Intent(WXEntryActivity.this, WechatUserActivity.class);
                        intent.putExtra("Code",code);
                        intent.putExtra("WeChatNickname",userInfo.getData().getNickname());
                        startActivity(intent);
                        finish();
                    }else if(userInfo.getCode() == 0){ //登录成功
                        // The login and agreement flags are set before MainActivity opens, so it
                        // starts in the logged-in state.
                        SharedPreferencesUtils.setIsLogin(true);
                        SharedPreferencesUtils.setIsAgreement(true);
                        Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }else{ //其他情况, 提示其错误
                        ToastUtil.showShort(getApplicationContext(), userInfo.getMsg());
                        finish();
                    }
                }else{
                    // A null body, for example from a non-2xx HTTP status, gets the same generic
                    // error as a network failure.
                    ToastUtil.showShort(getApplicationContext(), "错误");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<WeChatUserInfo> call, Throwable t) {
                ToastUtil.showShort(getApplicationContext(), "错误");
                finish();
            }
        });
    }

    //绑定微信
    private void requestBindWeChat(final String code){

        HashMap<String,String> params = new HashMap<>(); //请求参数
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        final PersonalProtocol protocol = new Retrofit.Builder()
                .baseUrl("https://server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PersonalProtocol.class);

        Call<SuccessResponseResult> call = protocol.getBindWeChat(params, code); //进行绑定
        call.enqueue(new Callback<SuccessResponseResult>(){

            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if(response.body() != null){
                    SuccessResponseResult responseResult = response.body();
                    if(responseResult.getCode() == 0){
                        // Posted sticky, so a subscriber that registers after this activity
                        // finishes still gets it. Event 34 reports success and 35 reports failure.
                        EventBus.getDefault().postSticky(new StringEvent(34,"绑定成功"));
                        finish();
                    }else{
                        // The server message is shown first, then the same failure event that a
                        // null body or network error produces.
                        ToastUtil.showShort(getApplicationContext(), responseResult.getMsg());
                        EventBus.getDefault().postSticky(new StringEvent(35,"绑定失败"));
                        finish();
                    }
                }else{
                    EventBus.getDefault().postSticky(new StringEvent(35,"绑定失败"));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtil.showShort(getApplicationContext(), "错误");
                EventBus.getDefault().postSticky(new StringEvent(35,"绑定失败"));
                finish();
            }
        });

    }

    @Override
    protected void onPause() {
        // Passing 0 for both animations switches off the transition, so this invisible callback
        // screen does not flash in or out.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the bus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWechat(StringEvent event){

    }
}
