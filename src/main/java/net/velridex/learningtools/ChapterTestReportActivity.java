/*
 * Extends the test-paper report screen and, after the parent's onCreate has built the layout,
 * replaces what its two analysis entries do when tapped.
 */
package net.velridex.learningtools;

import android.os.Bundle;
import android.view.View;

import net.velridex.learningtools.exam.TestPaperReport2Activity;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;

//章节测试报告：查看解析时通知 ChapterTestExamActivity / FreeTestExamActivity 切换到解析
public class ChapterTestReportActivity extends TestPaperReport2Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One listener serves both entries, so each posts the id 19987 event and closes this
        // screen. It is set after super.onCreate because the views exist only then.
        View.OnClickListener analysis = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StringEvent(19987, "解析"));
                finish();
            }
        };
        findViewById(R.id.layoutAllAnalysis).setOnClickListener(analysis);
        findViewById(R.id.layoutErrorAnalysis).setOnClickListener(analysis);
    }
}
