/*
 * Models a question-bank chapter response as Java-serializable beans. A code and message wrap a
 * DataBean holding the exam setting, the answer process, paper and test-paper state, calculator
 * types, string tags, theme entries, two kinds of saved progress item and the question list, and
 * each question holds its options. Every accessor only reads or writes one field, so no value is
 * validated or derived, and setters and getters share list references. Every nested class except
 * TagBean implements Serializable, and no field refers to TagBean. The whole tree can therefore go
 * through an ObjectOutputStream, provided the list objects themselves are serializable.
 * QuestionTheme and both progress-item classes also implement Parcelable.
 */
package net.velridex.learningtools.exam.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 新习题库题目
 */

public class NewChapterQuestionResult implements Serializable {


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
     * Returns null until setData runs; callers should check it before reaching into the question
     * or process data.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Primitive int, so a code that was never set reads 0, the same as an explicit 0.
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
     * Serializable with no serialVersionUID, so the runtime computes one from the class structure.
     * Adding, removing or retyping any field below changes that value, and DataBean bytes written
     * earlier then fail to load with InvalidClassException.
     */
    public static class DataBean implements Serializable{
        /**
         * setting
         */
        private SettingBean setting;
        /**
         * process
         */
        private ProcessBean process;
        /**
         * questionTheme
         */
        private List<QuestionTheme> questionTheme;
        /**
         * processItem
         */
        private List<ProcessItemBean> processItem;
        /**
         * Held alongside processItem. Both lists carry an id, an options string and a lastUseTime
         * string, but their element classes differ, so moving entries from one list to the other
         * means copying field by field.
         */
        private List<PaperProcessItemBean> paperProcessItem;
        /**
         * paper
         */
        private Paper paper;

        /**
         * tag
         */
        private List<String> tag;

        /**
         * Appears before the testPaper field is declared. Java allows a method body to use a field
         * declared later, so the order has no effect.
         */
        public TestPaper getTestPaper() {
            return testPaper;
        }

        public void setTestPaper(TestPaper testPaper) {
            this.testPaper = testPaper;
        }

        /**
         * testPaper
         */
        private TestPaper testPaper;
        /**
         * question
         */
        private List<QuestionBean> question;

        /**
         * calculator
         */
        private List<Calculator> calculator;


        /**
         * Here the calculator is a list of Calculator entries, whereas HomeworkQuestion stores a
         * single String, so the two models cannot be assigned to each other directly.
         */
        public List<Calculator> getCalculator() {
            return calculator;
        }

        public void setCalculator(List<Calculator> calculator) {
            this.calculator = calculator;
        }

        /**
         * Paper and SettingBean both carry courseCalcTypeName and examTime, and nothing here keeps
         * them equal, so each caller decides which one to read.
         */
        public Paper getPaper() {
            return paper;
        }

        public void setPaper(Paper paper) {
            this.paper = paper;
        }


        public List<PaperProcessItemBean> getPaperProcessItem() {
            return paperProcessItem;
        }

        public void setPaperProcessItem(List<PaperProcessItemBean> paperProcessItem) {
            this.paperProcessItem = paperProcessItem;
        }


        public SettingBean getSetting() {
            return setting;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        public ProcessBean getProcess() {
            return process;
        }

        public void setProcess(ProcessBean process) {
            this.process = process;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        public List<QuestionTheme> getQuestionTheme() {
            return questionTheme;
        }

        public void setQuestionTheme(List<QuestionTheme> questionTheme) {
            this.questionTheme = questionTheme;
        }

        public List<ProcessItemBean> getProcessItem() {
            return processItem;
        }

        public void setProcessItem(List<ProcessItemBean> processItem) {
            this.processItem = processItem;
        }

        /**
         * Tags are plain strings. TagBean, declared further down, is not the element type of this
         * list.
         */
        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }


        /**
         * Implements both Parcelable and Serializable. The Parcel path copies only the four
         * strings handled in writeToParcel and the Parcel constructor, so a new field must be
         * added to both. Java serialization picks up new fields without any change.
         */
        public static class QuestionTheme implements Parcelable, Serializable {
            /**
             * examId
             */
            private String examId;
            /**
             * questionid
             */
            private String questionid;
            /**
             * topic
             */
            private String topic;
            /**
             * questionMainType
             */
            private String questionMainType;

            /**
             * Reads examId, questionid, topic and questionMainType in the same order writeToParcel
             * writes them. This constructor removes the implicit no-arg one. Java deserialization
             * still works because it runs Object's no-arg constructor rather than this one.
             */
            protected QuestionTheme(Parcel in) {
                examId = in.readString();
                questionid = in.readString();
                topic = in.readString();
                questionMainType = in.readString();
            }



            public String getExamId() {
                return examId;
            }

            public void setExamId(String examId) {
                this.examId = examId;
            }



            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
                this.questionid = questionid;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getQuestionMainType() {
                return questionMainType;
            }

            public void setQuestionMainType(String questionMainType) {
                this.questionMainType = questionMainType;
            }

            /**
             * Returns 0 because only strings are written and the parcel carries no file
             * descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(examId);
                parcel.writeString(questionid);
                parcel.writeString(topic);
                parcel.writeString(questionMainType);
            }

            /**
             * Android looks up this static field by the name CREATOR to rebuild instances;
             * newArray yields an array of nulls.
             */
            public static final Creator<QuestionTheme> CREATOR = new Creator<QuestionTheme>() {
                @Override
                public QuestionTheme createFromParcel(Parcel in) {
                    return new QuestionTheme(in);
                }

                @Override
                public QuestionTheme[] newArray(int size) {
                    return new QuestionTheme[size];
                }
            };
        }

        /**
         * isSubmit is stored as an int rather than a boolean, so it can hold any value, not just 0
         * or 1. It and surplusTime both read 0 when never set.
         */
        public static class ProcessBean implements Serializable {
            /**
             * processID
             */
            private String processID;
            /**
             * isSubmit
             */
            private int isSubmit;
            /**
             * surplusTime
             */
            private int surplusTime;

            public String getProcessID() {
                return processID;
            }

            public void setProcessID(String processID) {
                this.processID = processID;
            }

            public int getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(int isSubmit) {
                this.isSubmit = isSubmit;
            }

            public int getSurplusTime() {
                return surplusTime;
            }

            public void setSurplusTime(int surplusTime) {
                this.surplusTime = surplusTime;
            }
        }

        /**
         * Has the same three strings and Parcel layout as PaperProcessItemBean, but its id field
         * is spelled questionID while PaperProcessItemBean's is questionid. Mapping by field name
         * therefore fills them under different keys, while both expose getQuestionid.
         */
        public static class ProcessItemBean implements Parcelable, Serializable {
            /**
             * questionID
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
             * Must read questionID, options and lastUseTime in the order writeToParcel writes
             * them. A mismatch shifts each value into the wrong field without any error.
             */
            protected ProcessItemBean(Parcel in) {
                questionID = in.readString();
                options = in.readString();
                lastUseTime = in.readString();
            }

            public String getQuestionid() {
                return questionID;
            }

            public void setQuestionid(String questionid) {
                this.questionID = questionid;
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
             * Required under the name CREATOR for Android to recreate instances from a Parcel.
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This write order defines the Parcel layout that the constructor above reads back;
             * the flags argument is ignored.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(questionID);
                parcel.writeString(options);
                parcel.writeString(lastUseTime);
            }
        }

        /**
         * Same record shape as ProcessItemBean, held in the separate paperProcessItem list, and
         * also both Parcelable and Serializable.
         */
        public static class PaperProcessItemBean implements Parcelable, Serializable {
            /**
             * questionid
             */
            private String questionid;
            /**
             * options
             */
            private String options;
            /**
             * lastUseTime
             */
            private String lastUseTime;

            /**
             * Reads questionid, options and lastUseTime in the order writeToParcel writes them.
             */
            protected PaperProcessItemBean(Parcel in) {
                questionid = in.readString();
                options = in.readString();
                lastUseTime = in.readString();
            }

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
                this.questionid = questionid;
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

            public static final Creator<PaperProcessItemBean> CREATOR = new Creator<PaperProcessItemBean>() {
                @Override
                public PaperProcessItemBean createFromParcel(Parcel in) {
                    return new PaperProcessItemBean(in);
                }

                @Override
                public PaperProcessItemBean[] newArray(int size) {
                    return new PaperProcessItemBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Defines the Parcel layout for this class; a null string is written as null and read
             * back as null.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(questionid);
                parcel.writeString(options);
                parcel.writeString(lastUseTime);
            }
        }

        /**
         * Serializable with no declared serialVersionUID. Compared with HomeworkQuestion's
         * question bean, parentID is a String, score is a nullable Double, productItemId is
         * absent, and user answer, tag, catalog and BigQuestion fields are added.
         */
        public static class QuestionBean implements Serializable{
            /**
             * QuestionPosition and pageNumber default to 0 until setQuestionPosition or
             * setPageNumber runs.
             */
            private int QuestionPosition;
            private int pageNumber;
            /**
             * examId
             */
            private String examId;
            /**
             * courseId
             */
            private String courseId;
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
            private Double score;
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
             * 大题ID
             */
            private String parentID;

            /**
             * A separate field from examId. Java names are case-sensitive, so getExamID and
             * getExamId return independently set values, and setting one leaves the other null.
             */
            private String examID;
            /**
             * Capitalized field reached through getUserAnswer and setUserAnswer. A tool that maps
             * by accessor sees the property userAnswer; one that maps by field sees UserAnswer.
             */
            private String UserAnswer;
            /**
             * Read through isTag() and written through setTag(boolean), so an accessor-based tool
             * names this property tag. It defaults to false.
             */
            private boolean isTag;
            private String catalogItemsID;
            private String rightAnswer;
            /**
             * Capitalized like UserAnswer; its accessors name the property bigQuestion.
             */
            private String BigQuestion;

            /**
             * option
             */
            private List<OptionBean> option;

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public String getExamID() {
                return examID;
            }

            public void setExamID(String examID) {
                this.examID = examID;
            }

            public String getUserAnswer() {
                return UserAnswer;
            }

            public void setUserAnswer(String userAnswer) {
                UserAnswer = userAnswer;
            }

            /**
             * The getter is named after the field itself, while the setter is setTag, so the two
             * do not form an isTag/setIsTag pair.
             */
            public boolean isTag() {
                return isTag;
            }

            public String getCatalogItemsID() {
                return catalogItemsID;
            }

            public void setCatalogItemsID(String catalogItemsID) {
                this.catalogItemsID = catalogItemsID;
            }

            public void setTag(boolean tag) {
                isTag = tag;
            }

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
             * May return null when no score was set. Unboxing it, for example in getScore() + 1,
             * throws NullPointerException, so callers must check for null before arithmetic.
             */
            public Double getScore() {
                return score;
            }

            public void setScore(Double score) {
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

            /**
             * A plain String here, unlike the Object-typed parentID in HomeworkQuestion, so
             * callers can use it without casting.
             */
            public String getParentID() {
                return parentID;
            }

            public void setParentID(String parentID) {
                this.parentID = parentID;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public void setOption(List<OptionBean> option) {
                this.option = option;
            }

            public String getBigQuestion() {
                return BigQuestion;
            }

            public void setBigQuestion(String bigQuestion) {
                BigQuestion = bigQuestion;
            }

            /**
             * Unlike the option bean in HomeworkQuestion, it has no productItemId, and it is not
             * linked to its enclosing question except through the questionid value it stores.
             */
            public static class OptionBean implements Serializable{
                /**
                 * examId
                 */
                private String examId;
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
                 * Primitive int, so an option whose subIndex was never set reads 0, the same as a
                 * real first index.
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

        /**
         * Shares courseCalcTypeName and examTime with SettingBean; the two are set separately and
         * can disagree.
         */
        public static class Paper implements Serializable {
            private String courseCalcTypeName;
            /**
             * Primitive int, so a missing exam time reads 0.
             */
            private int examTime;

            public String getCourseCalcTypeName() {
                return courseCalcTypeName;
            }

            public void setCourseCalcTypeName(String courseCalcTypeName) {
                this.courseCalcTypeName = courseCalcTypeName;
            }

            public int getExamTime() {
                return examTime;
            }

            public void setExamTime(int examTime) {
                this.examTime = examTime;
            }
        }

        /**
         * Adds examName to the two fields it shares with Paper; examTime reads 0 when never set.
         */
        public static class SettingBean implements Serializable {

            /**
             * courseCalcTypeName
             */
            private String courseCalcTypeName;
            /**
             * examName
             */
            private String examName;
            /**
             * examTime
             */
            private int examTime;

            public String getCourseCalcTypeName() {
                return courseCalcTypeName;
            }

            public void setCourseCalcTypeName(String courseCalcTypeName) {
                this.courseCalcTypeName = courseCalcTypeName;
            }

            public String getExamName() {
                return examName;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public int getExamTime() {
                return examTime;
            }

            public void setExamTime(int examTime) {
                this.examTime = examTime;
            }
        }

        /**
         * Fields are public and also have accessors, so other code can change them directly
         * without going through the setters. The three int fields read 0 when never set.
         */
        public static class TestPaper implements Serializable {
            /**
             * Kept as a raw string; nothing here checks that it matches the questionid of any
             * entry in the question list.
             */
            public String locationQuestionID;
            public String processID;
            public int submitPaperState;
            public int paperRemainingTime;
            public int submitPaperTime;
            public String title;

            public String getProcessID() {
                return processID;
            }

            public void setProcessID(String processID) {
                this.processID = processID;
            }

            public int getSubmitPaperState() {
                return submitPaperState;
            }

            public void setSubmitPaperState(int submitPaperState) {
                this.submitPaperState = submitPaperState;
            }

            public int getPaperRemainingTime() {
                return paperRemainingTime;
            }

            public void setPaperRemainingTime(int paperRemainingTime) {
                this.paperRemainingTime = paperRemainingTime;
            }

            public int getSubmitPaperTime() {
                return submitPaperTime;
            }

            public void setSubmitPaperTime(int submitPaperTime) {
                this.submitPaperTime = submitPaperTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLocationQuestionID() {
                return locationQuestionID;
            }

            public void setLocationQuestionID(String locationQuestionID) {
                this.locationQuestionID = locationQuestionID;
            }
        }

        /**
         * Fields are public alongside their accessors, so direct writes bypass the setters. All
         * three are strings that start as null.
         */
        public static class Calculator implements Serializable {
            public String productItemCalculatorTypeId;
            public String productItemId;
            public String calculatorType;

            public String getProductItemCalculatorTypeId() {
                return productItemCalculatorTypeId;
            }

            public void setProductItemCalculatorTypeId(String productItemCalculatorTypeId) {
                this.productItemCalculatorTypeId = productItemCalculatorTypeId;
            }

            public String getCalculatorType() {
                return calculatorType;
            }

            public void setCalculatorType(String calculatorType) {
                this.calculatorType = calculatorType;
            }

            public String getProductItemId() {
                return productItemId;
            }

            public void setProductItemId(String productItemId) {
                this.productItemId = productItemId;
            }
        }

        /**
         * Not Serializable, unlike the other nested classes, so adding a TagBean field to DataBean
         * would make serializing it throw NotSerializableException. It holds a single questionid
         * string.
         */
        public static class TagBean {
            private String questionid;

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
                this.questionid = questionid;
            }
        }
    }
}
