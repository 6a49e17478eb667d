/*
 * Holds a notes reply: a status code, plus a DataBean with a list of NotesBean entries. Each entry
 * carries an ID, the note text and an edit time. Values are kept as received through plain getters
 * and setters.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

/**
 * Reply of the user's notes on a question (POST .../OtherModeFunction/OnOpenNote/{ContractContentID}).
 */
public class QuestionNoteResult {
    /**
     * Zero until set, as for any int field.
     */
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
        /**
         * Returned without copying; null until set.
         */
        private List<NotesBean> notes;

        public List<NotesBean> getNotes() {
            return notes;
        }

        public void setNotes(List<NotesBean> notes) {
            this.notes = notes;
        }

        public static class NotesBean {
            /**
             * Text as received; the only identifier a note carries here.
             */
            private String notesID;
            private String notes;
            /**
             * Text as received; not parsed into a date here.
             */
            private String editTime;

            public String getNotesID() {
                return notesID;
            }

            public void setNotesID(String notesID) {
                this.notesID = notesID;
            }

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
