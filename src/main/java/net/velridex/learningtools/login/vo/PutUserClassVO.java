/*
 * Holds a category ID and a subject name as private strings; with no constructor declared, both
 * start null and are filled only through the setters.
 */
package net.velridex.learningtools.login.vo;

/**
 * 设置定制班级类别
 */
public class PutUserClassVO {

    private String CategoryId;

    private String SubjectName;

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }
}
