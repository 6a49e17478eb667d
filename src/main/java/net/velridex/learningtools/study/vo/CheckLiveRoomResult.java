/*
 * Holds the reply to entering a live room: a code, a msg, and a DataBean of four Strings. It has
 * only getters and setters and does no checks; unset Strings stay null and code stays 0.
 */
package net.velridex.learningtools.study.vo;

/**
 * Reply of entering a live room (POST .../Live/LiveRoom/OnInit/{ContractContentID}/{LiveMainId}/{LiveID}).
 */
public class CheckLiveRoomResult {
    private int code;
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
        /**
         * roomNumber is a String, not a number, so leading zeros or letters survive as sent.
         */
        private String roomNumber;
        private String nickname;
        /**
         * Held and returned as given; nothing here parses or checks it, so a null or empty ws
         * passes through unchanged.
         */
        private String ws;
        private String exportInfo;

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getWs() {
            return ws;
        }

        public void setWs(String ws) {
            this.ws = ws;
        }

        public String getExportInfo() {
            return exportInfo;
        }

        public void setExportInfo(String exportInfo) {
            this.exportInfo = exportInfo;
        }
    }
}
