/*
 * Holds a reply as a numeric code plus a DataBean whose one text field, pono, is read and written
 * only through plain getters and setters. Until a setter runs, code stays 0 and data stays null.
 */
package net.velridex.learningtools.home.vo;

/**
 * Reply of buying a book (POST /Product/Bookstore/OnDetailsBuy/{ProductId}).
 */
public class AddorderResult {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pono;

        public String getPono() {
            return pono;
        }

        public void setPono(String pono) {
            this.pono = pono;
        }
    }
}
