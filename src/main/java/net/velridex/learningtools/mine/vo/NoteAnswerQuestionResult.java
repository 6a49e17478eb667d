/*
 * Holds the response that pairs a question with a note on it and the replies it received: code,
 * msg and a DataBean. DataBean gathers one QuestionBean with its OptionBean list, the
 * QuestionThemeBean the question sits under, one NotesBean and a list of talk entries, alongside
 * the choiceID and discussType strings. Every class only stores values through getters and
 * setters, with no checks or derived values. Reference fields stay null until set, and numeric
 * fields read 0.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

//笔记回答结果
public class NoteAnswerQuestionResult {

    /**
     * data : {"choiceID":"CCD5B441-890B-EB11-8D12-98B78A21ADB4","discussType":"","notes":{"notes":"00000",
     * "notesID":"S42L6AKBJ5","options":"1.(完成不了)<br />D.(才违法(法)) <br />M.(阿斯顿)<br />","notesType":4},
     * "question":{"courseId":"CQ04_HH06_0101_O1","questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4",
     * "topic":"<p>文档<\/p>","analyticDesc":"","audioAnalyticDescURL":"","videoAnalyticDescURL":"","score":5.0,
     * "pageNumber":0,"orderNo":1,"answersIds":"","questionLevel":"0","optionControlName":"RadioButton","questionItemType":"3",
     * "questionMainTypeId":"question","parentID":null,"rightAnswer":"D##M","option":[{"questionAnswerID":"5E79E6E0-8463-EA11-8D25-98B78A21ADB4",
     * "questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"就是一个题啊!","subIndex":0,"sign":"A"},{"questionAnswerID":"6C79E6E0-8463-EA11-8D25-98B78A21ADB4","questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"哈哈哈哈","subIndex":1,"sign":"B"},{"questionAnswerID":"8279E6E0-8463-EA11-8D25-98B78A21ADB4","questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"呵呵呵","subIndex":2,"sign":"D"},{"questionAnswerID":"8579E6E0-8463-EA11-8D25-98B78A21ADB4","questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"测试","subIndex":3,"sign":"M"}]},"questionTheme":{"questionid":"2272E6E0-8463-EA11-8D25-98B78A21ADB4","topic":"<p><p>练习<\/p><\/p>\r\n","questionMainType":{},"questions":{}},"talk":[{"talkid":"D1BFCB12-6B6A-EB11-8D11-98B78A21ADB4","teacher":"..","teacherPicture":"..","topic":"1111111","answerType":"3","createdDate":"2021-01-14 09:21:34"}]}
     * code : 200
     * msg : 操作成功
     */

    private DataBean data;
    /**
     * Reads 0 when never set; because the sample pairs 200 with a success message, a check for 200
     * treats an unset code as a failure.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Static, so it is built without a NoteAnswerQuestionResult instance. Notes, question and
     * questionTheme are single objects while talk is a list, and any of them is null if never set,
     * so check before chaining calls such as getQuestion().getOption().
     */
    public static class DataBean {
        /**
         * choiceID : CCD5B441-890B-EB11-8D12-98B78A21ADB4
         * discussType :
         * notes : {"notes":"00000","notesID":"S42L6AKBJ5","options":"1.(完成不了)<br />D.(才违法(法)) <br />M
         * .(阿斯顿)<br />","notesType":4}
         * question : {"courseId":"CQ04_HH06_0101_O1","questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4",
         * "topic":"<p>文档<\/p>","analyticDesc":"","audioAnalyticDescURL":"","videoAnalyticDescURL":"",
         * "score":5.0,"pageNumber":0,"orderNo":1,"answersIds":"","questionLevel":"0","optionControlName":
         * "RadioButton","questionItemType":"3","questionMainTypeId":"question","parentID":null,"rightAnswer":
         * "D##M","option":[{"questionAnswerID":"5E79E6E0-8463-EA11-8D25-98B78A21ADB4","questionid":
         * "2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"就是一个题啊!","subIndex":0,"sign":"A"},
         * {"questionAnswerID":"6C79E6E0-8463-EA11-8D25-98B78A21ADB4","questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4",
         * "answerContent":"哈哈哈哈","subIndex":1,"sign":"B"},{"questionAnswerID":"8279E6E0-8463-EA11-8D25-98B78A21ADB4",
         * "questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"呵呵呵","subIndex":2,"sign":"D"},
         * {"questionAnswerID":"8579E6E0-8463-EA11-8D25-98B78A21ADB4","questionid":
         * "2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"测试","subIndex":3,"sign":"M"}]}
         * questionTheme : {"questionid":"2272E6E0-8463-EA11-8D25-98B78A21ADB4","topic":"<p><p>练习<\/p><\/p>\r\n",
         * "questionMainType":{},"questions":{}}
         * talk : [{"talkid":"D1BFCB12-6B6A-EB11-8D11-98B78A21ADB4","teacher":"..","teacherPicture":
         * "..","topic":"1111111","answerType":"3","createdDate":"2021-01-14 09:21:34"}]
         */

        private String choiceID;
        private String discussType;

        /**
         * Returns the talk field itself, not a copy, so changes made through the returned list
         * show up in this bean. The accessor pair is named getTalks and setTalks even though the
         * field is talk.
         */
        public List<talk> getTalks() {
            return talk;
        }

        /**
         * Stores the given list reference as it is; passing null clears the replies.
         */
        public void setTalks(List<talk> talks) {
            talk = talks;
        }

        private NotesBean notes;
        private QuestionBean question;
        private QuestionThemeBean questionTheme;
        /**
         * Java keeps type names and field names apart, so List<talk> names the nested class talk,
         * while talk inside getTalks and setTalks names this field.
         */
        private List<talk> talk;

        public String getChoiceID() {
            return choiceID;
        }

        public void setChoiceID(String choiceID) {
            this.choiceID = choiceID;
        }

        public String getDiscussType() {
            return discussType;
        }

        public void setDiscussType(String discussType) {
            this.discussType = discussType;
        }

        public NotesBean getNotes() {
            return notes;
        }

        public void setNotes(NotesBean notes) {
            this.notes = notes;
        }

        public QuestionThemeBean getQuestionTheme() {
            return questionTheme;
        }

        public void setQuestionTheme(QuestionThemeBean questionTheme) {
            this.questionTheme = questionTheme;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        /**
         * One question with its answer options. In the sample, every OptionBean repeats this
         * question's questionid, which ties each option back to its question.
         */
        public static class QuestionBean {
            /**
             * courseId : CQ04_HH06_0101_O1
             * questionid : 2572E6E0-8463-EA11-8D25-98B78A21ADB4
             * topic : <p>文档</p>
             * analyticDesc :
             * audioAnalyticDescURL :
             * videoAnalyticDescURL :
             * score : 5.0
             * pageNumber : 0
             * orderNo : 1
             * answersIds :
             * questionLevel : 0
             * optionControlName : RadioButton
             * questionItemType : 3
             * questionMainTypeId : question
             * parentID : null
             * rightAnswer : D##M
             * option : [{"questionAnswerID":"5E79E6E0-8463-EA11-8D25-98B78A21ADB4","questionid":
             * "2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"就是一个题啊!","subIndex":0,"sign":"A"},
             * {"questionAnswerID":"6C79E6E0-8463-EA11-8D25-98B78A21ADB4","questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4",
             * "answerContent":"哈哈哈哈","subIndex":1,"sign":"B"},{"questionAnswerID":"8279E6E0-8463-EA11-8D25-98B78A21ADB4",
             * "questionid":"2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"呵呵呵","subIndex":2,"sign":"D"},
             * {"questionAnswerID":"8579E6E0-8463-EA11-8D25-98B78A21ADB4","questionid":
             * "2572E6E0-8463-EA11-8D25-98B78A21ADB4","answerContent":"测试","subIndex":3,"sign":"M"}]
             */
            private String questionid;
            private String courseId;
            private String topic;
            private String analyticDesc;
            private String audioAnalyticDescURL;
            private String videoAnalyticDescURL;
            /**
             * A double, so both the sample's 5.0 and fractional scores fit.
             */
            private double score;
            /**
             * pageNumber and orderNo both read 0 when absent, and the sample's pageNumber is
             * itself 0, so a 0 alone does not show whether a value arrived.
             */
            private int pageNumber;
            private int orderNo;
            private String answersIds;
            /**
             * questionLevel, optionControlName, questionItemType and questionMainTypeId are all
             * Strings, even where the sample holds digits such as "0" and "3". Test them with
             * equals("3") rather than as numbers.
             */
            private String questionLevel;
            private String optionControlName;
            private String questionItemType;
            private String questionMainTypeId;
            /**
             * Typed Object because the sample gives null. getParentID returns whatever object was
             * stored, so use instanceof before casting.
             */
            private Object parentID;
            /**
             * In the sample value D##M, the letters D and M match the sign values of the options
             * at subIndex 2 and 3, so these letters line up with sign, not with position.
             */
            private String rightAnswer;
            /**
             * Kept in the order stored; the sample lists its options at subIndex 0, 1, 2 and 3.
             */
            private List<OptionBean> option;

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
                this.questionid = questionid;
            }

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getAnalyticDesc() {
                return analyticDesc;
            }

            public void setAnalyticDesc(String analyticDesc) {
                this.analyticDesc = analyticDesc;
            }

            public String getAudioAnalyticDescURL() {
                return audioAnalyticDescURL;
            }

            public void setAudioAnalyticDescURL(String audioAnalyticDescURL) {
                this.audioAnalyticDescURL = audioAnalyticDescURL;
            }

            public String getVideoAnalyticDescURL() {
                return videoAnalyticDescURL;
            }

            public void setVideoAnalyticDescURL(String videoAnalyticDescURL) {
                this.videoAnalyticDescURL = videoAnalyticDescURL;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getPageNumber() {
                return pageNumber;
            }

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public String getAnswersIds() {
                return answersIds;
            }

            public void setAnswersIds(String answersIds) {
                this.answersIds = answersIds;
            }

            public String getQuestionLevel() {
                return questionLevel;
            }

            public void setQuestionLevel(String questionLevel) {
                this.questionLevel = questionLevel;
            }

            public String getOptionControlName() {
                return optionControlName;
            }

            public void setOptionControlName(String optionControlName) {
                this.optionControlName = optionControlName;
            }

            public String getQuestionItemType() {
                return questionItemType;
            }

            public void setQuestionItemType(String questionItemType) {
                this.questionItemType = questionItemType;
            }

            public String getQuestionMainTypeId() {
                return questionMainTypeId;
            }

            public void setQuestionMainTypeId(String questionMainTypeId) {
                this.questionMainTypeId = questionMainTypeId;
            }

            public Object getParentID() {
                return parentID;
            }

            public void setParentID(Object parentID) {
                this.parentID = parentID;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public void setOption(List<OptionBean> option) {
                this.option = option;
            }

            /**
             * One selectable answer of a question; it is static, so it needs no enclosing
             * QuestionBean.
             */
            public static class OptionBean {
                /**
                 * questionAnswerID : 5E79E6E0-8463-EA11-8D25-98B78A21ADB4
                 * questionid : 2572E6E0-8463-EA11-8D25-98B78A21ADB4
                 * answerContent : 就是一个题啊!
                 * subIndex : 0
                 * sign : A
                 */

                private String questionAnswerID;
                private String questionid;
                private String answerContent;
                /**
                 * A zero-based position in the sample, running from 0 to 3 across four options.
                 */
                private int subIndex;
                /**
                 * The letters need not be consecutive: the sample uses A, B, D and M. Computing
                 * 'A' + subIndex gives 'C' at subIndex 2 instead of D, so read sign rather than
                 * deriving it.
                 */
                private String sign;

                public String getQuestionAnswerID() {
                    return questionAnswerID;
                }

                public void setQuestionAnswerID(String questionAnswerID) {
                    this.questionAnswerID = questionAnswerID;
                }

                public String getQuestionid() {
                    return questionid;
                }

                public void setQuestionid(String questionid) {
                    this.questionid = questionid;
                }

                public String getAnswerContent() {
                    return answerContent;
                }

                public void setAnswerContent(String answerContent) {
                    this.answerContent = answerContent;
                }

                public int getSubIndex() {
                    return subIndex;
                }

                public void setSubIndex(int subIndex) {
                    this.subIndex = subIndex;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }
        }

        /**
         * The group a question sits under. Only questionid is typed as a String; the other three
         * fields are plain Objects.
         */
        public static class QuestionThemeBean {
            /**
             * questionid : 2272E6E0-8463-EA11-8D25-98B78A21ADB4
             * topic : <p><p>练习</p></p>
             * questionMainType : {}
             * questions : {}
             */

            private String questionid;
            /**
             * An Object rather than a String, unlike QuestionBean's topic. The sample holds HTML
             * text, so code that displays it must check its type or call toString.
             */
            private Object topic;
            /**
             * questionMainType and questions are both Objects, and the sample shows each as an
             * empty object, so no inner structure is modeled here.
             */
            private Object questionMainType;
            private Object questions;

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
                this.questionid = questionid;
            }

            public Object getTopic() {
                return topic;
            }

            public void setTopic(Object topic) {
                this.topic = topic;
            }

            public Object getQuestionMainType() {
                return questionMainType;
            }

            public void setQuestionMainType(Object questionMainType) {
                this.questionMainType = questionMainType;
            }

            public Object getQuestions() {
                return questions;
            }

            public void setQuestions(Object questions) {
                this.questions = questions;
            }
        }

        /**
         * One reply in the talk list; the lowercase class name is the same as DataBean's field
         * talk.
         */
        public static class talk {
            /**
             * talkid : D1BFCB12-6B6A-EB11-8D11-98B78A21ADB4
             * teacher : ..
             * teacherPicture : ..
             * topic : 1111111
             * answerType : 3
             * createdDate : 2021-01-14 09:21:34
             */

            private String talkid;
            private String teacher;
            private String teacherPicture;
            private String topic;
            /**
             * A String of digits in the sample, so compare it with equals, not as a number.
             */
            private String answerType;
            /**
             * Kept as text in year-month-day hour:minute:second form. When two values both follow
             * the sample's zero-padded, fixed-width format, they sort in time order as strings,
             * but they must be parsed before any date arithmetic.
             */
            private String createdDate;

            public String getTalkid() {
                return talkid;
            }

            public void setTalkid(String talkid) {
                this.talkid = talkid;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getTeacherPicture() {
                return teacherPicture;
            }

            public void setTeacherPicture(String teacherPicture) {
                this.teacherPicture = teacherPicture;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getAnswerType() {
                return answerType;
            }

            public void setAnswerType(String answerType) {
                this.answerType = answerType;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }
        }

        /**
         * The note attached to the question: its text, an ID, an options string and a numeric
         * type.
         */
        public static class NotesBean {
            /**
             * notes : 00000
             * notesID : S42L6AKBJ5
             * options : 1.(完成不了)<br />D.(才违法(法)) <br />M.(阿斯顿)<br />
             * notesType : 4
             */

            private String notes;
            private String notesID;
            /**
             * A single string whose entries in the sample are separated by <br /> tags. To show
             * them one per line, split on that tag or render the string as HTML.
             */
            private String options;
            /**
             * An int, unlike the String-typed answerType and questionItemType, so compare it with
             * ==; it reads 0 when never set.
             */
            private int notesType;

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getNotesID() {
                return notesID;
            }

            public void setNotesID(String notesID) {
                this.notesID = notesID;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public int getNotesType() {
                return notesType;
            }

            public void setNotesType(int notesType) {
                this.notesType = notesType;
            }
        }
    }
}
