/*
 * Receives the WeChat payment result. On creation it hands its launching intent to the WeChat SDK
 * with itself as the event handler, then finishes at once. onResp reacts only to pay responses:
 * success posts a StringEvent on the default EventBus, and any other outcome shows a failure
 * toast.
 */
package net.velridex.learningtools.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调的Activity：微信把支付结果交给它，成功时以 StringEvent(10081) 通知等待中的订单支付页
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself is the IWXAPIEventHandler, so the SDK reports what the intent
        // carries to onReq or onResp below.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        // The activity has no screen of its own, so it closes right after passing the intent on.
        finish();
    }

    /**
     * Requests from WeChat are not handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new StringEvent(10081, "支付成功"));
            } else {
                // Every non-OK code, including a cancel by the user, gets the same message; the
                // application context is used because the activity is already finishing.
                Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
