// Stand-in for the CC live SDK's DWLive (a vendor AAR, not served). The live host is out of reach, so a login
// is answered from what it was given: a room and viewer built from the LoginInfo, or a DWLiveException when the
// room or user id is empty. The listener is called on the main thread, as after a network round trip.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class DWLive {
    private static final DWLive INSTANCE = new DWLive();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RoomInfo roomInfo;
    private Viewer viewer;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void startLogin(final LoginInfo loginInfo, final DWLiveLoginListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(loginInfo.getRoomId())) {
                    listener.onException(new DWLiveException("直播间ID为空"));
                } else if (TextUtils.isEmpty(loginInfo.getUserId())) {
                    listener.onException(new DWLiveException("用户ID为空"));
                } else {
                    roomInfo = new RoomInfo(loginInfo.getRoomId());
                    viewer = new Viewer(loginInfo.getUserId(), loginInfo.getViewerName());
                    listener.onLogin(new TemplateInfo(), viewer, roomInfo, new PublishInfo());
                }
            }
        });
    }

    /** The room of the last successful login, or null. */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /** The viewer of the last successful login, or null. */
    public Viewer getViewer() {
        return viewer;
    }
}
