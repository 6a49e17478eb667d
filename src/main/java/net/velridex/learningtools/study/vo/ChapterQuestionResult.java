/*
 * Models a chapter practice reply as a code plus a DataBean of five lists that refer to each other
 * by question id. question holds the questions themselves. questionTheme holds shared material,
 * which a question finds by matching its parentID to a theme's questionid. processItem holds saved
 * answers and tag holds the marked questions, each keyed by questionid. QuestionBean and its
 * OptionBean implement Serializable, so a question can travel in a Bundle; the DataBean, theme,
 * saved-answer and tag classes do not implement it.
 */
package net.velridex.learningtools.study.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a chapter's practice questions (POST /LearningCenter/Study/ChapterPractice/OnInit/{ContractContentID}/{CatalogItemsID}).
 */
public class ChapterQuestionResult {
    /**
     * A primitive int, so an absent code reads 0.
     */
    private int code;
    /**
     * Null when the reply carries no data part; check it before reading any of the lists.
     */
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
         * Each list stays null when its key is missing from the reply, so an absent list must be
         * handled as well as an empty one.
         */
        private List<CalculatorBean> calculator;
        /**
         * The other three lists point into this one only through questionid values; none of them
         * holds an index.
         */
        private List<QuestionBean> question;
        /**
         * A question with no material finds no entry here.
         */
        private List<QuestionThemeBean> questionTheme;
        private List<ProcessItem> processItem;
        /**
         * The element type tag is the nested class below, while the field is also named tag; in a
         * type position Java resolves the name to the class. Inside QuestionBean, tag is instead a
         * boolean field with a different meaning.
         */
        private List<tag> tag;

        public List<CalculatorBean> getCalculator() {
            return calculator;
        }

        public void setCalculator(List<CalculatorBean> calculator) {
            this.calculator = calculator;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        public List<QuestionThemeBean> getQuestionTheme() {
            return questionTheme;
        }

        public void setQuestionTheme(List<QuestionThemeBean> questionTheme) {
            this.questionTheme = questionTheme;
        }

        public List<ProcessItem> getProcessItem() {
            return processItem;
        }

        public void setProcessItem(List<ProcessItem> processItem) {
            this.processItem = processItem;
        }

        public List<tag> getTag() {
            return tag;
        }

        public void setTag(List<tag> tag) {
            this.tag = tag;
        }

        /**
         * The calculators allowed for the chapter; the first one is used.
         */
        public static class CalculatorBean {
            /**
             * Holds a type name as a string; the class places no limit on its values.
             */
            private String calculatorType;

            public String getCalculatorType() {
                return calculatorType;
            }

            public void setCalculatorType(String calculatorType) {
                this.calculatorType = calculatorType;
            }
        }

        /**
         * Serializable, so a question and its options can be put into an Intent or Bundle as a
         * whole. For that to work, its List field needs a serializable list implementation at run
         * time.
         */
        public static class QuestionBean implements Serializable {
            /**
             * The key that every other list in the reply uses to refer to this question.
             */
            private String questionid;
            /**
             * The questionid of the question's material (questionTheme), if any.
             */
            private String parentID;
            private String parentID1;
            private String parentID2;
            private String parentID3;
            private String topic;
            private String analyticDesc;
            /**
             * Ids of the right options, joined with ",".
             */
            private String answersIds;
            /**
             * A separate string from answersIds; the class does not derive either one from the
             * other.
             */
            private String rightAnswer;
            /**
             * A boxed Double, so an absent score is null rather than 0.0, and unboxing it without
             * a check throws NullPointerException.
             */
            private Double score;
            private String questionLevel;
            private String questionItemType;
            /**
             * 单选题, 多选题, 判断题, 不定项选择题, 填空题, 主观题 or 材料分析题.
             */
            private String optionControlName;
            /**
             * Null when the reply has no option key.
             */
            private List<OptionBean> option;
            /**
             * Set by the screen from the matching questionTheme topic.
             */
            private String bigQuestion;
            /**
             * Set by the screen.
             */
            private int questionPosition;
            /**
             * Set by the screen from answersIds.
             */
            private List<String> rightAnswerList;
            /**
             * Set by the screen from the tag list.
             */
            private boolean tag;

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
                this.questionid = questionid;
            }

            public String getParentID() {
                return parentID;
            }

            public void setParentID(String parentID) {
                this.parentID = parentID;
            }

            public String getParentID1() {
                return parentID1;
            }

            public void setParentID1(String parentID1) {
                this.parentID1 = parentID1;
            }

            public String getParentID2() {
                return parentID2;
            }

            public void setParentID2(String parentID2) {
                this.parentID2 = parentID2;
            }

            public String getParentID3() {
                return parentID3;
            }

            public void setParentID3(String parentID3) {
                this.parentID3 = parentID3;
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

            public String getBigQuestion() {
                return bigQuestion;
            }

            /**
             * A copy of the matching theme's topic; it stays null for questions with no material,
             * or until the screen has set it.
             */
            public void setBigQuestion(String bigQuestion) {
                this.bigQuestion = bigQuestion;
            }

            /**
             * Reads 0 until the screen assigns a position, so a value of 0 alone does not show
             * that it was set.
             */
            public int getQuestionPosition() {
                return questionPosition;
            }

            public void setQuestionPosition(int questionPosition) {
                this.questionPosition = questionPosition;
            }

            public List<String> getRightAnswerList() {
                return rightAnswerList;
            }

            public void setRightAnswerList(List<String> rightAnswerList) {
                this.rightAnswerList = rightAnswerList;
            }

            /**
             * False by default, so every question counts as unmarked until the tag list has been
             * applied.
             */
            public boolean isTag() {
                return tag;
            }

            public void setTag(boolean tag) {
                this.tag = tag;
            }

            /**
             * Serializable like the question that holds it, so options travel with their question;
             * sign and answerContent are kept as the strings received.
             */
            public static class OptionBean implements Serializable {
                /**
                 * The option's id, the kind of value that answersIds lists.
                 */
                private String questionAnswerID;
                private String answerContent;
                private String sign;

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
            }
        }

        /**
         * Shared material for a group of questions: a question whose parentID equals this
         * questionid belongs to it, and this topic is what the screen copies into bigQuestion.
         */
        public static class QuestionThemeBean {
            /**
             * Matched against QuestionBean.parentID, not against QuestionBean.questionid.
             */
            private String questionid;
            private String topic;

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
        }

        /**
         * The user's saved answers.
         */
        public static class ProcessItem {
            /**
             * Names the question this saved answer belongs to, matched against
             * QuestionBean.questionid.
             */
            private String questionid;
            /**
             * The saved answer kept as one string, in whatever form the reply uses; nothing here
             * parses it.
             */
            private String options;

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
        }

        /**
         * The questions the user has marked.
         */
        public static class tag {
            /**
             * Each entry marks one question by id; a question absent from this list stays
             * unmarked.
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
