/*
 * Holds one subject grid cell as three strings, set in the constructor and changeable through
 * setters. The grid adapters read the name for the label and the highlight check, the picture
 * address for Glide, and the subject id for the page they open.
 */
package net.velridex.learningtools.util;

/**
 * 首页/分类弹窗里科目网格的一格：科目名、图片地址、科目 id
 */
public class ProductListBean {

    private String name;
    private String pictureUrl;
    private String subjectId;

    public ProductListBean(String name, String pictureUrl, String subjectId) {
        this.name = name;
        this.pictureUrl = pictureUrl;
        this.subjectId = subjectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
