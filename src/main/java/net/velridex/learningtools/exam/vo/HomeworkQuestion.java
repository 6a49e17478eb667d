/*
 * Models an exam or homework question response as plain mutable beans. A status code and message
 * wrap a DataBean, which carries the test paper's name and exam time, a calculator string, an
 * untyped theme list, saved progress items and the question list, and each question holds its
 * options. Every method only reads or writes one field, so nothing validates, derives or
 * cross-checks values; callers fill the tree and then read it back. ProcessItemBean can travel
 * through an Android Parcel. QuestionBean and OptionBean use Java serialization, while the
 * envelope, DataBean and TestPaperBean do not implement Serializable, so a single question can be
 * serialized on its own but the whole response cannot.
 */
package net.velridex.learningtools.exam.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 作业考试题目
 */

public class HomeworkQuestion {


    /**
     * data
     */
    private DataBean data;
    /**
     * code
     */
    private int code;
    /**
     * msg
     */
    private String msg;

    /**
     * Returns null until setData has run, so a caller reaching into getData().getQuestion() has to
     * check both levels before use.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The field is a primitive int, so a code that was never set reads as 0 and cannot be told
     * apart from a real code of 0.
     */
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
     * Every field starts null. The setters keep the given list references and the getters hand the
     * same objects back, so adding to or clearing a returned list changes what this bean holds.
     */
    public static class DataBean {
        /**
         * testPaper
         */
        private TestPaperBean testPaper;
        /**
         * calculator
         */
        private String calculator;
        /**
         * questionTheme
         */
        private List<?> questionTheme;
        /**
         * processItem
         */
        private List<ProcessItemBean> processItem;
        /**
         * question
         */
        private List<QuestionBean> question;

        public TestPaperBean getTestPaper() {
            return testPaper;
        }

        public void setTestPaper(TestPaperBean testPaper) {
            this.testPaper = testPaper;
        }

        /**
         * Here the calculator is a single String; NewChapterQuestionResult keeps a list of
         * Calculator objects instead, so values cannot be copied between the two models without
         * converting.
         */
        public String getCalculator() {
            return calculator;
        }

        public void setCalculator(String calculator) {
            this.calculator = calculator;
        }

        /**
         * The element type is a wildcard, so callers can read items only as Object and must cast
         * them, and the setter accepts a list of any element type.
         */
        public List<?> getQuestionTheme() {
            return questionTheme;
        }

        public void setQuestionTheme(List<?> questionTheme) {
            this.questionTheme = questionTheme;
        }

        public List<ProcessItemBean> getProcessItem() {
            return processItem;
        }

        public void setProcessItem(List<ProcessItemBean> processItem) {
            this.processItem = processItem;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        /**
         * Not Serializable, unlike QuestionBean. examTime is a primitive int and reads 0 when it
         * was never set.
         */
        public static class TestPaperBean {
            /**
             * examTime
             */
            private int examTime;
            /**
             * name
             */
            private String name;

            public int getExamTime() {
                return examTime;
            }

            public void setExamTime(int examTime) {
                this.examTime = examTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Carries one saved progress record as three strings. It implements Parcelable, so it can
         * be put in an Android Bundle or Intent, but it does not implement Serializable.
         */
        public static class ProcessItemBean implements Parcelable {
            /**
             * questionid
             */
            private String questionID;
            /**
             * options
             */
            private String options;
            /**
             * lastUseTime
             */
            private String lastUseTime;

            /**
             * Reads questionID, options and lastUseTime in exactly the order writeToParcel writes
             * them. Swapping either side would, for example, load the options text into
             * questionID. Because this is the only declared constructor, the class has no implicit
             * no-arg constructor.
             */
            protected ProcessItemBean(Parcel in) {
                questionID = in.readString();
                options = in.readString();
                lastUseTime = in.readString();
            }

            /**
             * The accessor pair is spelled Questionid while the field is questionID, so a tool
             * that maps by accessor name and one that maps by field name see differently cased
             * property names.
             */
            public String getQuestionid() {
                return questionID;
            }

            public void setQuestionid(String questionID) {
                this.questionID = questionID;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public String getLastUseTime() {
                return lastUseTime;
            }

            public void setLastUseTime(String lastUseTime) {
                this.lastUseTime = lastUseTime;
            }

            /**
             * Android finds this static field by the exact name CREATOR to rebuild instances from
             * a Parcel. newArray returns an array whose slots are all null.
             */
            public static final Creator<ProcessItemBean> CREATOR = new Creator<ProcessItemBean>() {
                @Override
                public ProcessItemBean createFromParcel(Parcel in) {
                    return new ProcessItemBean(in);
                }

                @Override
                public ProcessItemBean[] newArray(int size) {
                    return new ProcessItemBean[size];
                }
            };

            /**
             * Returns 0 because the parcel holds only strings and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(questionID);
                parcel.writeString(options);
                parcel.writeString(lastUseTime);
            }
        }

        /**
         * Serializable with no declared serialVersionUID, so the runtime derives one from the
         * class shape. Adding, removing or retyping a field makes bytes written before the change
         * fail to read back with InvalidClassException. parentID and knowledgeName are typed
         * Object, so serialization succeeds only if the objects stored in them are serializable
         * too.
         */
        public static class QuestionBean implements Serializable {
            /**
             * Starts at 0 until setQuestionPosition runs. The field is capitalized while its
             * accessors name the property questionPosition.
             */
            private int QuestionPosition;
            private int pageNumber;
            /**
             * examId
             */
            private String examId;
            /**
             * productItemId
             */
            private String productItemId;
            /**
             * topic
             */
            private String topic;
            /**
             * analyticDesc
             */
            private String analyticDesc;
            /**
             * audioAnalyticDescURL
             */
            private String audioAnalyticDescURL;
            /**
             * videoAnalyticDescURL
             */
            private String videoAnalyticDescURL;
            /**
             * answersIds
             */
            private String answersIds;
            /**
             * score
             */
            private double score;
            /**
             * orderNo
             */
            private int orderNo;
            /**
             * questionLevel
             */
            private String questionLevel;
            /**
             * questionId
             */
            private String questionid;
            /**
             * optionControlName
             */
            private String optionControlName;
            /**
             * questionItemType
             */
            private String questionItemType;
            /**
             * questionMainTypeId
             */
            private String questionMainTypeId;
            /**
             * parentID
             */
            private Object parentID;
            /**
             * knowledgeName
             */
            private Object knowledgeName;
            /**
             * typeOrderNo
             */
            private int typeOrderNo;
            /**
             * rightAnswer
             */
            private String rightAnswer;
            /**
             * courseId
             */
            private String courseId;
            /**
             * option
             */
            private List<OptionBean> option;

            public int getQuestionPosition() {
                return QuestionPosition;
            }

            public void setQuestionPosition(int questionPosition) {
                QuestionPosition = questionPosition;
            }

            public String getExamId() {
                return examId;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }

            public String getProductItemId() {
                return productItemId;
            }

            public void setProductItemId(String productItemId) {
                this.productItemId = productItemId;
            }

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

            /**
             * score is a primitive double, so a missing value reads as 0.0 rather than null. The
             * matching field in NewChapterQuestionResult is a Double, which is null when absent.
             */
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

            /**
             * Keeps all answer ids in one string; this bean neither splits nor checks them.
             */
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

            /**
             * Returns Object, so callers must check the runtime type before treating the value as
             * a String or number.
             */
            public Object getParentID() {
                return parentID;
            }

            public void setParentID(Object parentID) {
                this.parentID = parentID;
            }

            public Object getKnowledgeName() {
                return knowledgeName;
            }

            public void setKnowledgeName(Object knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public int getTypeOrderNo() {
                return typeOrderNo;
            }

            public void setTypeOrderNo(int typeOrderNo) {
                this.typeOrderNo = typeOrderNo;
            }

            /**
             * Returned exactly as stored; nothing in this class compares it with answersIds or
             * with the options.
             */
            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            /**
             * Returns the stored list itself, or null when no options were set, so a null list and
             * an empty list are different states here.
             */
            public List<OptionBean> getOption() {
                return option;
            }

            public void setOption(List<OptionBean> option) {
                this.option = option;
            }

            /**
             * One answer choice of a question. It repeats examId, productItemId and questionid,
             * and nothing here checks them against the enclosing QuestionBean.
             */
            public static class OptionBean implements Serializable {
                /**
                 * examId
                 */
                private String examId;
                /**
                 * productItemId
                 */
                private String productItemId;
                /**
                 * questionAnswerId
                 */
                private String questionAnswerID;
                /**
                 * questionid
                 */
                private String questionid;
                /**
                 * answerContent
                 */
                private String answerContent;
                /**
                 * subIndex
                 */
                private int subIndex;
                /**
                 * sign
                 */
                private String sign;

                public String getExamId() {
                    return examId;
                }

                public void setExamId(String examId) {
                    this.examId = examId;
                }

                public String getProductItemId() {
                    return productItemId;
                }

                public void setProductItemId(String productItemId) {
                    this.productItemId = productItemId;
                }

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

                /**
                 * Primitive int, so an option whose subIndex was never set reads 0, the same as
                 * one explicitly at index 0.
                 */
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
    }
}
