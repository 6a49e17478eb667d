/*
 * Holds one reply shape shared by the question-set requests: past paper tests, marked and wrong
 * questions by paper or chapter, and the free trial catalogue. data bundles the questions with
 * what is needed to show and resume them: allowed calculators, a setting, the user's run with its
 * remaining seconds, shared materials, saved answers and marked questions. These link by id. A
 * question's parentID names a questionTheme entry, and saved answers and tags name questions by
 * questionid, so a screen joins them and fills bigQuestion and questionPosition itself. Materials
 * and saved answers are Parcelable and questions are Serializable, so each can be written into a
 * Bundle.
 */
package net.velridex.learningtools.exam.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a question set: past papers, marked and wrong questions, free trial (POST /LearningCenter/Study/TestPaperTest/OnInit/..., .../TestPaperTag/OnInit/..., .../ChapterTag/OnInit/..., .../TestPaperWrong/OnInit/..., .../ChapterWrong/OnInit/..., GET /FreeTrial/TopicClass/OnGetCatalogueQuestions).
 */
public class TrueTopicQuestionResult {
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
     * Every member is null when its key is absent. Questions, materials, saved answers and tags
     * are separate lists joined by questionid.
     */
    public static class DataBean {
        /**
         * Readers take index 0, so check the list for null and for emptiness first.
         */
        private List<CalculatorBean> calculator;
        private SettingBean setting;
        /**
         * A single object rather than a list; it is null when absent, so check it before reading
         * processID or surplusTime.
         */
        private ProcessBean process;
        private List<QuestionBean> question;
        /**
         * Only questions whose parentID equals an entry's questionid share that entry's material.
         */
        private List<QuestionTheme> questionTheme;
        /**
         * Both this list and paperProcessItem hold saved answers with the same fields;
         * paperProcessItem is the past paper form, so code that restores answers must read
         * whichever one the loaded set fills.
         */
        private List<ProcessItemBean> processItem;
        private List<PaperProcessItemBean> paperProcessItem;
        private List<TagBean> tag;

        public List<CalculatorBean> getCalculator() {
            return calculator;
        }

        public void setCalculator(List<CalculatorBean> calculator) {
            this.calculator = calculator;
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

        public List<PaperProcessItemBean> getPaperProcessItem() {
            return paperProcessItem;
        }

        public void setPaperProcessItem(List<PaperProcessItemBean> paperProcessItem) {
            this.paperProcessItem = paperProcessItem;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        /**
         * The calculators allowed for the paper; the first one is used.
         */
        public static class CalculatorBean {
            private String calculatorType;

            public String getCalculatorType() {
                return calculatorType;
            }

            public void setCalculatorType(String calculatorType) {
                this.calculatorType = calculatorType;
            }
        }

        public static class SettingBean {
            private String courseCalcTypeName;

            public String getCourseCalcTypeName() {
                return courseCalcTypeName;
            }

            public void setCourseCalcTypeName(String courseCalcTypeName) {
                this.courseCalcTypeName = courseCalcTypeName;
            }
        }

        /**
         * The user's run of the paper.
         */
        public static class ProcessBean {
            private String processID;
            /**
             * Seconds left.
             */
            private int surplusTime;

            public String getProcessID() {
                return processID;
            }

            public void setProcessID(String processID) {
                this.processID = processID;
            }

            /**
             * For example, 1800 means 30 minutes remain; 0 is also the value when the field is
             * absent.
             */
            public int getSurplusTime() {
                return surplusTime;
            }

            public void setSurplusTime(int surplusTime) {
                this.surplusTime = surplusTime;
            }
        }

        /**
         * Serializable so a whole question can be written out. Writing it also writes its option
         * list, which is why OptionBean implements Serializable as well; a non-serializable
         * element would make writing throw NotSerializableException.
         */
        public static class QuestionBean implements Serializable {
            /**
             * The key that parentID matching, tags and saved answers refer to.
             */
            private String questionid;
            private String examID;
            private String catalogItemsID;
            /**
             * The questionid of the question's material (questionTheme), if any.
             */
            private String parentID;
            private String topic;
            private String analyticDesc;
            /**
             * Ids of the right options, joined with ",".
             */
            private String answersIds;
            private String rightAnswer;
            /**
             * A boxed Double, so it is null when absent; unboxing it to double without a check
             * throws NullPointerException.
             */
            private Double score;
            private String questionLevel;
            private String questionItemType;
            /**
             * 单选题, 多选题, 判断题, 不定项选择题, 填空题, 主观题 or 材料分析题.
             */
            private String optionControlName;
            private List<OptionBean> option;
            /**
             * Set by the screen from the matching questionTheme topic.
             */
            private String bigQuestion;
            /**
             * Set by the screen.
             */
            private int questionPosition;

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
                this.questionid = questionid;
            }

            public String getExamID() {
                return examID;
            }

            public void setExamID(String examID) {
                this.examID = examID;
            }

            public String getCatalogItemsID() {
                return catalogItemsID;
            }

            public void setCatalogItemsID(String catalogItemsID) {
                this.catalogItemsID = catalogItemsID;
            }

            public String getParentID() {
                return parentID;
            }

            public void setParentID(String parentID) {
                this.parentID = parentID;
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

            /**
             * For example, a two-answer question holds "a1,a2", so split on "," to get each id; a
             * single-answer question holds one id with no comma.
             */
            public String getAnswersIds() {
                return answersIds;
            }

            public void setAnswersIds(String answersIds) {
                this.answersIds = answersIds;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public Double getScore() {
                return score;
            }

            public void setScore(Double score) {
                this.score = score;
            }

            public String getQuestionLevel() {
                return questionLevel;
            }

            public void setQuestionLevel(String questionLevel) {
                this.questionLevel = questionLevel;
            }

            public String getQuestionItemType() {
                return questionItemType;
            }

            public void setQuestionItemType(String questionItemType) {
                this.questionItemType = questionItemType;
            }

            /**
             * Matched as exact strings, so any other value fits none of the listed kinds.
             */
            public String getOptionControlName() {
                return optionControlName;
            }

            public void setOptionControlName(String optionControlName) {
                this.optionControlName = optionControlName;
            }

            public List<OptionBean> getOption() {
                return option;
            }

            public void setOption(List<OptionBean> option) {
                this.option = option;
            }

            /**
             * Stays null for any question the screen does not match to a material.
             */
            public String getBigQuestion() {
                return bigQuestion;
            }

            public void setBigQuestion(String bigQuestion) {
                this.bigQuestion = bigQuestion;
            }

            /**
             * A plain int that reads 0 until the screen sets it.
             */
            public int getQuestionPosition() {
                return questionPosition;
            }

            public void setQuestionPosition(int questionPosition) {
                this.questionPosition = questionPosition;
            }

            /**
             * One choice of a question. Its fields are strings and an int, all serializable, so
             * writing it adds no further requirement.
             */
            public static class OptionBean implements Serializable {
                private String questionAnswerID;
                private String answerContent;
                private String sign;
                private int subIndex;

                public String getQuestionAnswerID() {
                    return questionAnswerID;
                }

                public void setQuestionAnswerID(String questionAnswerID) {
                    this.questionAnswerID = questionAnswerID;
                }

                public String getAnswerContent() {
                    return answerContent;
                }

                public void setAnswerContent(String answerContent) {
                    this.answerContent = answerContent;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public int getSubIndex() {
                    return subIndex;
                }

                public void setSubIndex(int subIndex) {
                    this.subIndex = subIndex;
                }
            }
        }

        /**
         * Materials shared by several questions; Parcelable, passed to the question pages.
         */
        public static class QuestionTheme implements Parcelable {
            /**
             * QuestionBean.parentID is matched against this to tie questions to this material.
             */
            private String questionid;
            /**
             * The material's text, which is copied into bigQuestion of each question that points
             * here.
             */
            private String topic;

            /**
             * Reads fields in the same order writeToParcel writes them, questionid then topic;
             * changing one order without the other swaps the two values.
             */
            protected QuestionTheme(Parcel in) {
                questionid = in.readString();
                topic = in.readString();
            }

            /**
             * Android finds this field by name to rebuild instances from a Parcel, so it must stay
             * public, static and named CREATOR.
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(questionid);
                dest.writeString(topic);
            }
        }

        /**
         * The user's saved answers; Parcelable, passed to the question pages.
         */
        public static class ProcessItemBean implements Parcelable {
            /**
             * Names the question these saved options belong to, joined with
             * QuestionBean.questionid.
             */
            private String questionid;
            /**
             * The saved answer as one string; the code here does not parse it.
             */
            private String options;

            /**
             * Must read questionid and then options, the order writeToParcel uses.
             */
            protected ProcessItemBean(Parcel in) {
                questionid = in.readString();
                options = in.readString();
            }

            public static final Creator<ProcessItemBean> CREATOR = new Creator<ProcessItemBean>() {
                // Lets Android rebuild saved answers from a Parcel through the protected
                // constructor.
                @Override
                public ProcessItemBean createFromParcel(Parcel in) {
                    return new ProcessItemBean(in);
                }

                @Override
                public ProcessItemBean[] newArray(int size) {
                    // Returns an array of the given size, all null, for Parcel to fill.
                    return new ProcessItemBean[size];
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes questionid first; the Parcel constructor must read in the same order.
                dest.writeString(questionid);
                dest.writeString(options);
            }
        }

        /**
         * The user's saved answers of a past paper; Parcelable, passed to the question pages.
         */
        public static class PaperProcessItemBean implements Parcelable {
            private String questionid;
            private String options;

            /**
             * Reads questionid and then options, matching writeToParcel. Its layout equals
             * ProcessItemBean's, but the two types are not interchangeable when unparcelling,
             * since each CREATOR builds only its own class.
             */
            protected PaperProcessItemBean(Parcel in) {
                questionid = in.readString();
                options = in.readString();
            }

            public static final Creator<PaperProcessItemBean> CREATOR = new Creator<PaperProcessItemBean>() {
                @Override
                public PaperProcessItemBean createFromParcel(Parcel in) {
                    return new PaperProcessItemBean(in);
                }

                @Override
                public PaperProcessItemBean[] newArray(int size) {
                    // Returns a sized array of nulls, used when a Parcel holds an array of this
                    // type.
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(questionid);
                dest.writeString(options);
            }
        }

        /**
         * The questions the user has marked.
         */
        public static class TagBean {
            /**
             * Compared with QuestionBean.questionid to tell whether a question is marked.
             */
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
