package com.bokecc.dwlivedemo.utils;

/**
 * One answer of the live lesson appraisal; the popup sends a JSON array of these.
 */
public class putEvaluate {
    private String newid;
    /**
     * 1 to 5; 0 = not graded.
     */
    private int grade;

    public String getNewid() {
        return newid;
    }

    public void setNewid(String newid) {
        this.newid = newid;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
