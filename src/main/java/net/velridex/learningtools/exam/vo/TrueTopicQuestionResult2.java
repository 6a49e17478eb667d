/*
 * Models one exam-paper response as a tree of mutable beans. The outer object carries an int code,
 * a message and a DataBean. DataBean gathers the paper and setting details, a process record, and
 * lists of questions, question themes, process items, paper process items and tags, and each
 * QuestionBean owns its own list of OptionBean choices. Nothing here computes or validates: every
 * getter returns exactly the reference or value last set, so unset objects and lists read as null
 * and unset ints and booleans as 0 and false. Every type is Serializable, and the three item and
 * theme types are also Parcelable.
 */
package net.velridex.learningtools.exam.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization covers this whole graph only if each List assigned below is itself a
 * Serializable implementation, as ArrayList is; a non-serializable list makes writeObject fail
 * with NotSerializableException.
 */
public class TrueTopicQuestionResult2 implements Serializable {
    private int code;
    private String msg;
    /**
     * data stays null until setData runs, and code and msg are independent of it, so a filled code
     * says nothing about whether data is present.
     */
    private DataBean data;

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
     * Groups the per-paper sections as independent references, so Paper and SettingBean each keep
     * their own examTime and nothing copies one into the other.
     */
    public static class DataBean implements Serializable {


        private String calculator;
        private Paper paper;
        private SettingBean setting;
        private ProcessBean process;
        /**
         * The question list and the four lists after it are separate collections whose entries
         * relate only through the question id strings they hold; nothing here checks that those
         * ids match up or that the lists are non-null.
         */
        private List<QuestionBean> question;
        private List<QuestionTheme> questionTheme;
        private List<ProcessItemBean> processItem;
        private List<PaperProcessItemBean> paperProcessItem;
        private List<TagBean> tag;

        public String getCalculator() {
            return calculator;
        }

        public void setCalculator(String calculator) {
            this.calculator = calculator;
        }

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

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        /**
         * One question together with per-user state: besides the fields in the sample it carries
         * the user's answer, the tag flag, a list position, the right answer and a catalog item
         * id, all on the same object.
         */
        public static class QuestionBean implements Serializable {
            /**
             * examId : bd5d8ed3-a278-4250-ae58-2f09db601931
             * questionid : 832b60b0-5099-4965-a2b4-e9e98e43e7e9
             * answersIds : f11490cf-d65f-4a26-a873-31920d05eed7#933a6a6c-1db2-475b-9357-36e431978f9a#7b3bf796-5013-4004-bed6-be98754d2ecb#b0d18a70-f935-4e6b-b350-883cde73dd56
             * parentID :
             * questionLevel : 2
             * courseId : 242adadf-fc48-4365-97d1-62648f51107b
             * topic : 以下哪个风险因素的分析只能采用定性方法：[技术风险]
             * analyticDesc : 测试
             * audioAnalyticDescURL :
             * videoAnalyticDescURL :
             * score : 1.0
             * orderNo : 3
             * pageNumber : 2
             * optionControlName : 0
             * questionItemType : 0
             * questionMainTypeId : 0
             */
            private String BigQuestion;
            /**
             * examID and examId are two separate fields with separate accessors, getExamID and
             * getExamId; setting one leaves the other unchanged, so code reading one cannot rely
             * on a value written through the other.
             */
            private String examID;
            private String examId;
            private String questionid;
            private String courseId;
            private String topic;
            private String analyticDesc;
            private String audioAnalyticDescURL;
            private String videoAnalyticDescURL;
            /**
             * A boxed Double, so it stays null when unset; unboxing it then, as in double s =
             * q.getScore(), throws NullPointerException.
             */
            private Double score;
            /**
             * orderNo and pageNumber are primitives that default to 0, so an unset value cannot be
             * told apart from a real 0.
             */
            private int orderNo;
            private int pageNumber;
            /**
             * These three hold codes as Strings even though the sample values are digits;
             * comparing with the literal first, as in "0".equals(questionItemType), gives false
             * rather than an exception when the field is null.
             */
            private String optionControlName;
            private String questionItemType;
            private String questionMainTypeId;
            /**
             * UserAnswer and rightAnswer are free Strings; nothing here compares them or checks
             * their format.
             */
            private String UserAnswer;
            private boolean isTag;//是否记录为错题
            /**
             * QuestionPosition is a plain int that defaults to 0 and is not tied to orderNo or to
             * the question's index in any list.
             */
            private int QuestionPosition;
            private String parentID;
            private String questionLevel;
            private String rightAnswer;
            /**
             * One String for several ids; in the sample they are joined with '#', so
             * answersIds.split("#") gives one element per id, four for the sample value.
             */
            private String answersIds;
            private String catalogItemsID;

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
             * isTag() and setTag() wrap the field isTag, so JavaBeans introspection sees a
             * property named tag; unset it reads false.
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

            /**
             * Though declared among the accessors, this is an ordinary field: it is null until
             * setOption runs, and getOption returns the stored list itself, so changes made
             * through it alter this question.
             */
            private List<OptionBean> option;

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
             * One answer choice of a question. In the sample its questionAnswerID is the first id
             * listed in the question's answersIds. subIndex is an int defaulting to 0 and sign a
             * String, A in the sample; nothing here keeps them consistent with each other or with
             * list order.
             */
            public static class OptionBean implements Serializable {
                /**
                 * examId : bd5d8ed3-a278-4250-ae58-2f09db601931
                 * questionAnswerID : f11490cf-d65f-4a26-a873-31920d05eed7
                 * questionid : 832b60b0-5099-4965-a2b4-e9e98e43e7e9
                 * answerContent : 潜在性风险
                 * subIndex : 2
                 * sign : A
                 */

                private String examId;
                private String questionAnswerID;
                private String questionid;
                private String answerContent;
                private int subIndex;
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
         * Plain holder, Serializable but not Parcelable. In the sample, examName holds a
         * GUID-style value, not readable text.
         */
        public static class SettingBean implements Serializable {
            /**
             * examName : beb9016b-d0bf-4db3-8015-d00804eee020
             * examTime : 60
             * courseCalcTypeName : 0
             */

            private String examName;
            private int examTime;
            private String courseCalcTypeName;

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
         * Carries the same examTime and courseCalcTypeName pair as SettingBean, but as a separate
         * object, so the two can hold different values and updating one never updates the other.
         */
        public static class Paper implements Serializable {
            /**
             * examTime : 60
             * courseCalcTypeName : 0
             */

            private int examTime;
            private String courseCalcTypeName;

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
         * isSubmit and surplusTime are plain ints that are 0 both in the sample and when unset, so
         * a fresh bean looks the same as the sample; nothing here limits isSubmit to 0 and 1.
         */
        public static class ProcessBean implements Serializable {
            /**
             * processID : "ed73d736-7adf-4599-bb68-8f49bafe0364"
             * isSubmit : 0
             * surplusTime : 0
             */

            private String processID;
            private int isSubmit;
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
         * Both Parcelable and Serializable. A Parcel round trip goes through writeToParcel and the
         * Parcel constructor, while Java serialization copies the fields directly and ignores
         * both. Its only constructor takes a Parcel, so Java gives it no no-argument constructor,
         * and code outside its package or subclasses cannot create one.
         */
        public static class ProcessItemBean implements Parcelable, Serializable {
            /**
             * questionID : "15a0c3c7-22e3-4517-8d62-5da4f8297e51"
             * options : C
             */

            private String questionID;
            private String options;
            /**
             * lastUseTime does not appear in the sample and reads null when never set.
             */
            private String lastUseTime;

            /**
             * Reads three strings in exactly the order writeToParcel writes them: questionID,
             * options, lastUseTime. Changing one side without the other shifts the values, so for
             * example the options text would land in questionID.
             */
            protected ProcessItemBean(Parcel in) {
                questionID = in.readString();
                options = in.readString();
                lastUseTime = in.readString();
            }

            /**
             * Android rebuilds instances through this public static field, which must keep the
             * name CREATOR. createFromParcel delegates to the Parcel constructor, and newArray
             * returns an array of the requested size filled with nulls.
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
             * The accessors are spelled Questionid while the field is questionID, so bean tools
             * see a property named questionid.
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
             * Returning 0 states that the flattened content holds no file descriptors, which fits
             * since only strings are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(questionID);
                dest.writeString(options);
                dest.writeString(lastUseTime);
            }
        }

        /**
         * Writes the same three strings in the same order as ProcessItemBean, but it is a distinct
         * class with its own CREATOR, so a list of one type is not a list of the other; only the
         * field spelling questionid differs.
         */
        public static class PaperProcessItemBean implements Parcelable, Serializable {
            /**
             * questionid : "15a0c3c7-22e3-4517-8d62-5da4f8297e51"
             * options : C
             */

            private String questionid;
            private String options;
            private String lastUseTime;

            /**
             * Same read order as writeToParcel below: questionid, options, lastUseTime.
             */
            protected PaperProcessItemBean(Parcel in) {
                questionid = in.readString();
                options = in.readString();
                lastUseTime = in.readString();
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(questionid);
                dest.writeString(options);
                dest.writeString(lastUseTime);
            }
        }

        /**
         * Pairs a question id with its exam id, topic text and main type. In the sample the topic
         * is the same text as the sample QuestionBean topic, but nothing here copies values
         * between them.
         */
        public static class QuestionTheme implements Parcelable, Serializable {
            /**
             * examId : bd5d8ed3-a278-4250-ae58-2f09db601931
             * topic : 以下哪个风险因素的分析只能采用定性方法：[技术风险]
             * questionMainType :
             * questionid : "15a0c3c7-22e3-4517-8d62-5da4f8297e51"
             */

            private String examId;
            private String topic;
            private String questionMainType;
            private String questionid;

            /**
             * The parcel order examId, questionid, topic, questionMainType differs from the field
             * declaration order; only the constructor and writeToParcel must agree with each
             * other, and field order has no effect.
             */
            protected QuestionTheme(Parcel in) {
                examId = in.readString();
                questionid = in.readString();
                topic = in.readString();
                questionMainType = in.readString();
            }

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in step with the read order in the Parcel constructor above.
                dest.writeString(examId);
                dest.writeString(questionid);
                dest.writeString(topic);
                dest.writeString(questionMainType);
            }
        }

        /**
         * Holds only a question id and implements Serializable so it can travel with its
         * parent, like its siblings.
         */
        public static class TagBean implements Serializable {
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
