// Stand-in for the CC live SDK's DWLiveReplay (a vendor AAR, not served). The live host is out of reach, so a
// replay login is answered from what it was given: it succeeds (no marquee set) when the room, user and record ids
// are all there, else fails with a DWLiveException. The listener is called on the main thread.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ReplayLoginInfo loginInfo;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void startLogin(final ReplayLoginInfo info, final DWLiveReplayLoginListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(info.getRoomId())) {
                    listener.onException(new DWLiveException("直播间ID为空"));
                } else if (TextUtils.isEmpty(info.getUserId())) {
                    listener.onException(new DWLiveException("用户ID为空"));
                } else if (TextUtils.isEmpty(info.getRecordId())) {
                    listener.onException(new DWLiveException("回放ID为空"));
                } else {
                    loginInfo = info;
                    listener.onLogin(new TemplateInfo(), null);
                }
            }
        });
    }

    /** The login info of the last successful replay login, or null. */
    public ReplayLoginInfo getLoginInfo() {
        return loginInfo;
    }
}
