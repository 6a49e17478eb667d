/*
 * Maps the reply for reading one address: a status code, a server message and a data object. The
 * data object holds the receiver's name and phone, the address split into province, city, area and
 * detail line, and the default flag. The parts stay separate, so a one-line address has to be
 * joined by whoever shows it.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply of reading one address (GET /Personal/Address/OnGetAddress).
 */
public class oneAddressResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Server text that can be shown to the user when code is not 0.
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String receiveName;
        private String tel;
        private String province;
        private String city;
        private String area;
        private String detailAddress;
        /**
         * Gson fills this from the key isDefaultAddress by field name, so the isIsDefaultAddress
         * accessor names do not affect the mapping. If the key is missing, the field stays false.
         */
        private boolean isDefaultAddress;

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public boolean isIsDefaultAddress() {
            return isDefaultAddress;
        }

        public void setIsDefaultAddress(boolean isDefaultAddress) {
            this.isDefaultAddress = isDefaultAddress;
        }
    }
}
