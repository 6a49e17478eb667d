// Stand-in for the CC demo module's ReplayPlayActivity (demo source, not in the repo; the replay's host is out of
// reach): shows the replay and room of the last replay login, and leaves. Its few views are built in code.
package com.bokecc.dwlivedemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public class ReplayPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String recordId = getIntent().getStringExtra("recordId");
        ReplayLoginInfo loginInfo = DWLiveReplay.getInstance().getLoginInfo();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView tvReplay = new TextView(this);
        tvReplay.setTextSize(18);
        tvReplay.setText("直播回放：" + recordId);
        layout.addView(tvReplay);
        TextView tvRoom = new TextView(this);
        tvRoom.setText("直播间：" + (loginInfo == null ? "" : loginInfo.getRoomId()));
        layout.addView(tvRoom);
        Button btnExit = new Button(this);
        btnExit.setText("退出回放");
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
