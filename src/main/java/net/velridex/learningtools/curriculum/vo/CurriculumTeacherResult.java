/*
 * Holder for the lecturer reply, where data wraps a list of lecturers, each described by four
 * strings: name, main course, teaching characteristics and a head picture URL.
 */
package net.velridex.learningtools.curriculum.vo;

import java.util.List;

/**
 * Reply of the course lecturers (POST /Product/ProductDetails/OnSelectLecturer/{ProductId}).
 */
public class CurriculumTeacherResult {
    /**
     * Null unless set; check it before reading the lecturer list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null or empty; no ordering is imposed here.
         */
        private List<LecturerBean> lecturer;

        public List<LecturerBean> getLecturer() {
            return lecturer;
        }

        public void setLecturer(List<LecturerBean> lecturer) {
            this.lecturer = lecturer;
        }

        /**
         * Each field is set independently and any of them may be null.
         */
        public static class LecturerBean {
            private String lecturerName;
            private String mainCourse;
            private String teachingCharacteristics;
            /**
             * Holds a picture address as text; nothing here checks that it is a valid URL.
             */
            private String headPictureUrlPhone;

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getMainCourse() {
                return mainCourse;
            }

            public void setMainCourse(String mainCourse) {
                this.mainCourse = mainCourse;
            }

            public String getTeachingCharacteristics() {
                return teachingCharacteristics;
            }

            public void setTeachingCharacteristics(String teachingCharacteristics) {
                this.teachingCharacteristics = teachingCharacteristics;
            }

            public String getHeadPictureUrlPhone() {
                return headPictureUrlPhone;
            }

            public void setHeadPictureUrlPhone(String headPictureUrlPhone) {
                this.headPictureUrlPhone = headPictureUrlPhone;
            }
        }
    }
}
