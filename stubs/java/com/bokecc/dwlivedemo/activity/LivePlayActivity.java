// Stand-in for the CC demo module's LivePlayActivity (demo source, not in the repo; the live stream's host is out
// of reach): shows the room and viewer of the last login, lets the viewer rate the class when the caller sent the
// class ids, and leaves. Its few views are built in code.
package com.bokecc.dwlivedemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bokecc.dwlivedemo.popup.DownloadInfoDeletePopup;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class LivePlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String contractContentID = getIntent().getStringExtra("ContractContentID");
        final String liveMainId = getIntent().getStringExtra("LiveMainId");
        final String liveId = getIntent().getStringExtra("Liveid");
        final String sessionKey = getIntent().getStringExtra("SessionKey");
        RoomInfo room = DWLive.getInstance().getRoomInfo();
        Viewer viewer = DWLive.getInstance().getViewer();

        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView tvRoom = new TextView(this);
        tvRoom.setTextSize(18);
        tvRoom.setText("直播间：" + (room == null ? "" : room.getId()));
        layout.addView(tvRoom);
        TextView tvViewer = new TextView(this);
        tvViewer.setText("观众：" + (viewer == null ? "" : viewer.getName()));
        layout.addView(tvViewer);
        if (contractContentID != null) {
            Button btnEvaluate = new Button(this);
            btnEvaluate.setText("评价本节课");
            btnEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DownloadInfoDeletePopup(LivePlayActivity.this, contractContentID, liveMainId, liveId, sessionKey)
                            .show(layout);
                }
            });
            layout.addView(btnEvaluate);
        }
        Button btnExit = new Button(this);
        btnExit.setText("退出直播间");
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(btnExit);
        setContentView(layout);
    }
}
