/*
 * Activity with three buttons that each show a Toasty toast: success, error or information. It
 * also holds sample option and answer strings, plus a helper that counts comma-separated answers
 * only when every one of them appears in the option string.
 */
package net.velridex.learningtools;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.OnClick;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.velridex.learningtools.base.BaseActivity;

public class TestssActivity extends BaseActivity {
    /**
     * Sample data that init() passes to strIsCollect.
     */
    String allOptions="A,B,C,D";
    String correctAnswer="A,B,C";
    String candidateAnswer="A,B,E,C";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testss);
    }

    @OnClick(R.id.tv1)
    void tv1() {
        // The toast uses the application context, so it does not hold a reference to this
        // activity.
        Toasty.success(getApplicationContext(), "提交成功!", Toast.LENGTH_SHORT, true).show();
    }

    @OnClick(R.id.tv2)
    void tv2() {
        Toasty.error(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT, true).show();
    }

    @OnClick(R.id.tv3)
    void tv3() {
        Toasty.info(getApplicationContext(), "请先实名认证", Toast.LENGTH_SHORT, true).show();
    }


    private void init(){
        // With the sample strings this logs "3///0": the correct answer has three items, all
        // present, while the candidate answer includes "E", which is absent.
        Log.e("fdsfs",strIsCollect(allOptions,correctAnswer)+"///"+strIsCollect(allOptions,candidateAnswer));
    }

    // Returns the number of comma-separated items in str when every one of them occurs in all, else 0
    private int strIsCollect(String all, String str) {
        List<String> list = new ArrayList<>(Arrays.asList(str.split(",")));
        boolean strKey = true;//标识，全部存在
        for (int i = 0; i < list.size(); i++) {
            // contains is a substring test on the whole option string, so the options need no
            // splitting; one missing item is enough to make the result 0.
            if (!all.contains(list.get(i))) {
                strKey = false;
            }
        }
        return strKey ? list.size() : 0;
    }
}
