/*
 * Builds the settings screen in onCreate. It sets the title, shows the app version from AppUtils,
 * closes the screen from the back icon and opens AgreementActivity from the agreement row.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.util.AppUtils;

/**
 * 设置：协议（服务协议、隐私政策、注销账号）入口与当前版本
 */
public class SettingActivity extends BaseActivity {

    private TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, since those lookups search the layout inflated
        // here.
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tvTitle)).setText("设置");
        tvVersion = findViewById(R.id.tvVersion);
        // The version is read once per creation and is not refreshed afterwards.
        tvVersion.setText(AppUtils.getAppVersionName(this));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layoutAgreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is passed in the Intent, so AgreementActivity opens with default state.
                startActivity(new Intent(SettingActivity.this, AgreementActivity.class));
            }
        });
    }
}
