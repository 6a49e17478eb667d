/*
 * A screen whose onCreate only inflates activity_ordinary_invoice; it binds no views, loads no
 * data and handles no clicks.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;

public class OrdinaryInvoiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordinary_invoice);
    }
}
