/*
 * Holds one row of an exam report: counts of right, wrong and unanswered questions for one
 * question type, plus an int accuracy figure. All fields are plain values set through setters, and
 * the ints default to 0.
 */
package net.velridex.learningtools.exam.vo;

/**
 * 全真机试&模拟机试Model
 */
public class TestReportResult {

    /**
     * RightCount : 1
     * ErrorCount : 1
     * NullCount : 1
     * QuestionType : 单选题
     */

    private int Statistics;//正确率
    private int RightCount;
    private int ErrorCount;
    private int NullCount;
    private String QuestionType;

    /**
     * Statistics is returned as stored; it is not derived here from RightCount, ErrorCount or
     * NullCount.
     */
    public int getStatistics() {
        return Statistics;
    }

    public void setStatistics(int statistics) {
        Statistics = statistics;
    }

    public int getRightCount() {
        return RightCount;
    }

    public void setRightCount(int rightCount) {
        RightCount = rightCount;
    }

    public int getErrorCount() {
        return ErrorCount;
    }

    public void setErrorCount(int errorCount) {
        ErrorCount = errorCount;
    }

    public int getNullCount() {
        return NullCount;
    }

    public void setNullCount(int nullCount) {
        NullCount = nullCount;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

}
