/*
 * Holds playback room parameters in three levels: a code and message at the top, a DataBean
 * holding one ProcessBean, and the process id, room number, CC user and nickname inside that. A
 * reader goes through getData().getProcess() and must check each level for null, because fields
 * that are never filled stay null. All four process values, the room number included, are strings.
 */
package net.velridex.learningtools.study.vo;

/**
 * Reply of a live playback's room parameters (POST /Personal/LearningCenter/Live/LivePlayback/GetPlaybackCC/...).
 */
public class CCbackParamsResult {
    /**
     * Stays 0 when no code is set, because it is a primitive int.
     */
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

    /**
     * Wraps one ProcessBean and nothing else; a reply without a process leaves that field null.
     */
    public static class DataBean {
        private ProcessBean process;

        public ProcessBean getProcess() {
            return process;
        }

        public void setProcess(ProcessBean process) {
            this.process = process;
        }

        public static class ProcessBean {
            private String processID;
            private String roomNumber;
            private String ccUser;
            private String nickname;

            public String getProcessID() {
                return processID;
            }

            public void setProcessID(String processID) {
                this.processID = processID;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public void setRoomNumber(String roomNumber) {
                this.roomNumber = roomNumber;
            }

            public String getCcUser() {
                return ccUser;
            }

            public void setCcUser(String ccUser) {
                this.ccUser = ccUser;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
