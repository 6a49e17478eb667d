package net.velridex.learningtools.exam;

//考试报告：交卷后由 TestExamActivity、ExamHandPopup 打开，与 TestPaperReport2Activity 相同
public class TestPaperReportActivity extends TestPaperReport2Activity {
}
