/*
 * Maps the reply for one note: a status code and a data object pairing the note text with the
 * address of its video. Both live one level down, in notes and vedio, so reading either means null
 * checks after data.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply of one note with its video (POST /Personal/Note/NoteDetails/OnInit/{NotesID}).
 */
public class VideoNoteResult {
    /**
     * 0 means success.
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
         * The outer and inner fields share the name notes: data.getNotes().getNotes() gives the
         * note text itself.
         */
        private NotesBean notes;
        private VedioBean vedio;

        public NotesBean getNotes() {
            return notes;
        }

        public void setNotes(NotesBean notes) {
            this.notes = notes;
        }

        public VedioBean getVedio() {
            return vedio;
        }

        public void setVedio(VedioBean vedio) {
            this.vedio = vedio;
        }

        public static class NotesBean {
            private String notes;

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }
        }

        public static class VedioBean {
            /**
             * Only the address is mapped; any other video keys in the reply are dropped by Gson.
             */
            private String vedioUrl;

            public String getVedioUrl() {
                return vedioUrl;
            }

            public void setVedioUrl(String vedioUrl) {
                this.vedioUrl = vedioUrl;
            }
        }
    }
}
