/*
 * Holds the decoded reply for the user's notes on a video: a status code and a data object whose
 * notes list holds one NotesBean per note, each with its text and edit time as strings. The
 * getters return exactly what the setters stored, with no checks or conversion.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * Reply of the user's notes on a video (POST .../OtherModeFunction/OnOpenNote/{ContractContentID}).
 */
public class VideoNoteResult {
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
        private List<NotesBean> notes;

        public List<NotesBean> getNotes() {
            return notes;
        }

        public void setNotes(List<NotesBean> notes) {
            this.notes = notes;
        }

        public static class NotesBean {
            /**
             * The note text itself; the outer list field shares the name notes but holds the
             * beans.
             */
            private String notes;
            private String editTime;

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getEditTime() {
                return editTime;
            }

            public void setEditTime(String editTime) {
                this.editTime = editTime;
            }
        }
    }
}
