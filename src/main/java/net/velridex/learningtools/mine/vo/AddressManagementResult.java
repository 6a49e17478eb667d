/*
 * Holds the parsed address-list reply: a status code and a list of DataBean rows, one for each
 * saved address. A row holds the region parts, receiver, phone, street detail and default flag.
 * Values are stored exactly as set, with no checks. Because code is a primitive int, it reads 0,
 * the success value, whenever it was never set.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply of the address list (POST /Personal/Address/OnInit); data is the list of addresses.
 */
public class AddressManagementResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Stays null until setData is called, so a null list and an empty list are separate cases for
     * readers.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One saved address. Province, city and area are separate strings, and detailAddress holds the
     * rest of the address.
     */
    public static class DataBean {
        /**
         * Identifier kept as a String, not a number, so compare it with equals.
         */
        private String customerAddressID;
        private String province;
        private String city;
        private String area;
        private String receiveName;
        private String tel;
        private String detailAddress;
        /**
         * Defaults to false when never set. Read it through isIsDefaultAddress() and write it
         * through setIsDefaultAddress().
         */
        private boolean isDefaultAddress;

        public String getCustomerAddressID() {
            return customerAddressID;
        }

        public void setCustomerAddressID(String customerAddressID) {
            this.customerAddressID = customerAddressID;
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

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        /**
         * The getter keeps the doubled prefix, so any caller or mapper that expects
         * isDefaultAddress() will not find it.
         */
        public boolean isIsDefaultAddress() {
            return isDefaultAddress;
        }

        public void setIsDefaultAddress(boolean defaultAddress) {
            isDefaultAddress = defaultAddress;
        }
    }
}
