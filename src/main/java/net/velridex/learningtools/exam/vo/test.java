/*
 * Holds a nested tree of plain values that is filled only through setters. An outer object carries
 * an int code, a String msg and a DataBean. The DataBean in turn carries one TestPaperBean, lists
 * of QuestionBean (each with its own OptionBean list) and CalculatorBean, tag strings and two
 * untyped lists. No member validates, copies or derives anything, so every getter returns exactly
 * the reference or number last passed to its setter. Reference fields stay null and int fields
 * stay 0 until set, so a caller walking from the outer object down to an option must check each
 * level for null.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

public class test {

    /**
     * Reads 0 when never set, so a missing value and an explicit 0 look the same; nothing in this
     * class gives the number a meaning.
     */
    private int code;
    /**
     * Null until setData is called, so any access through getData().getX() must handle the null
     * case first.
     */
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference, not a copy, so later changes to that DataBean show through
     * getData and through any other holder of the same object.
     */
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
     * Declared static, so a DataBean can be created without an outer instance and attached to
     * several of them; it keeps no link back to its container.
     */
    public static class DataBean {

        private TestPaperBean testPaper;
        private List<QuestionBean> question;
        /**
         * Declared as List<?>, so elements can be read only as Object and nothing but null can be
         * added through this type; callers needing typed access must cast each element themselves.
         */
        private List<?> questionTheme;
        private List<?> processItem;
        /**
         * Nothing checks the entries, so the list may hold null, empty or repeated strings.
         */
        private List<String> tag;
        private List<CalculatorBean> calculator;

        public TestPaperBean getTestPaper() {
            return testPaper;
        }

        public void setTestPaper(TestPaperBean testPaper) {
            this.testPaper = testPaper;
        }

        /**
         * Returns the stored list itself, so a caller that adds, removes or reorders questions
         * changes this DataBean directly; the result is null if the setter was never called.
         */
        public List<QuestionBean> getQuestion() {
            return question;
        }

        /**
         * The list is kept as given, so an empty list and null remain distinct states for callers.
         */
        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        public List<?> getQuestionTheme() {
            return questionTheme;
        }

        public void setQuestionTheme(List<?> questionTheme) {
            this.questionTheme = questionTheme;
        }

        /**
         * Same wildcard typing as questionTheme: elements come back as Object and must be cast by
         * the caller.
         */
        public List<?> getProcessItem() {
            return processItem;
        }

        public void setProcessItem(List<?> processItem) {
            this.processItem = processItem;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        /**
         * Like the other list getters, this exposes the live list and may return null.
         */
        public List<CalculatorBean> getCalculator() {
            return calculator;
        }

        public void setCalculator(List<CalculatorBean> calculator) {
            this.calculator = calculator;
        }

        /**
         * Only flat fields with no cross-checks; the three int fields read 0 until set, so code
         * that treats 0 as a real state cannot tell it apart from an unset one.
         */
        public static class TestPaperBean {

            private String processID;
            private int submitPaperState;
            private int paperRemainingTime;
            private int submitPaperTime;
            private String title;
            /**
             * Typed Object, so any value including null is accepted; a reader must check the
             * runtime type before casting.
             */
            private Object locationQuestionID;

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

            public Object getLocationQuestionID() {
                return locationQuestionID;
            }

            public void setLocationQuestionID(Object locationQuestionID) {
                this.locationQuestionID = locationQuestionID;
            }
        }

        /**
         * Holds one question's identifiers, texts and counters together with its option list. The
         * int fields orderNo, typeOrderNo and pageNumber are stored independently, and nothing
         * keeps them consistent with each other or with the question's position in DataBean's
         * list.
         */
        public static class QuestionBean {

            private String questionid;
            private String analyticDesc;
            /**
             * Stored as one String with no parsing here, so any splitting or comparison against
             * option IDs is left to callers.
             */
            private String answersIds;
            private String audioAnalyticDescURL;
            private String catalogItemsID;
            private String contractContentID;
            private String courseId;
            private String knowledgeName;
            private String topic;
            private int orderNo;
            private int typeOrderNo;
            private int pageNumber;
            private String videoAnalyticDescURL;
            private String questionItemType;
            /**
             * Defaults to 0; negative values are accepted because the setter does no range check.
             */
            private int score;
            private String questionLevel;
            private String questionMainTypeId;
            private String optionControlName;
            /**
             * Typed Object like locationQuestionID, so it can hold a value of any type or null,
             * and callers must check before casting.
             */
            private Object parentID;
            /**
             * Kept as a raw String and never compared with the option list inside this class.
             */
            private String rightAnswer;
            /**
             * May be null, empty or in any order; the class neither sorts it by subIndex nor
             * checks it.
             */
            private List<OptionBean> option;

            public String getContractContentID() {
                return contractContentID;
            }

            public void setContractContentID(String contractContentID) {
                this.contractContentID = contractContentID;
            }

            public String getCatalogItemsID() {
                return catalogItemsID;
            }

            public void setCatalogItemsID(String catalogItemsID) {
                this.catalogItemsID = catalogItemsID;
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

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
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

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public int getTypeOrderNo() {
                return typeOrderNo;
            }

            public void setTypeOrderNo(int typeOrderNo) {
                this.typeOrderNo = typeOrderNo;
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
             * Each option carries its own questionid and contractContentID. Nothing checks that
             * these match the enclosing QuestionBean, so a list can hold options whose IDs differ
             * from their parent's.
             */
            public static class OptionBean {

                private String questionAnswerID;
                private String sign;
                private String answerContent;
                private String contractContentID;
                private String questionid;
                /**
                 * An int that defaults to 0 and is not tied to the option's index in the list; two
                 * options may share the same value.
                 */
                private int subIndex;

                public String getContractContentID() {
                    return contractContentID;
                }

                public void setContractContentID(String contractContentID) {
                    this.contractContentID = contractContentID;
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
         * Three independent strings with no validation, attached to DataBean as a list that may be
         * null or empty.
         */
        public static class CalculatorBean {

            private String productItemCalculatorTypeId;
            private String calculatorType;
            private String productItemId;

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
    }
}
