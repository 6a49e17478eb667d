/*
 * Builds JSON request bodies as strings. Each method puts its arguments into an org.json
 * JSONObject under fixed key names and returns the serialized text. Key spelling and case vary
 * between methods and are sent exactly as written, so renaming a key changes the request. A
 * JSONException is printed and swallowed, and whatever keys were added before it are still
 * returned.
 */
package net.velridex.learningtools.http;

import org.json.JSONException;
import org.json.JSONObject;

public class PostBodyUtil {

    //返回只含一个空键值的JSON
    public static String getNull() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    /**
     * 添加讨论
     */
    public static String addDiscussProblem(String questionID,
                                           String catalogItemsID,
                                           String contractContentID,
                                           String topicIndex,
                                           String courseId,
                                           String learnType,
                                           String topic) {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null argument leaves that key out of
            // the body instead of sending null.
            jsonObj.put("QuestionID", questionID);
            jsonObj.put("catalogItemsID", catalogItemsID);
            jsonObj.put("contractContentID", contractContentID);
            jsonObj.put("TopicIndex", topicIndex);
            jsonObj.put("courseId", courseId);
            jsonObj.put("learnType", learnType);
            jsonObj.put("topic", topic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    /**
     * 添加笔记
     */
    public static String addNotes(String questionID,
                                  String catalogItemsID,
                                  String notes) {
        // Builds only three keys, and as above, a null argument removes its key rather than
        // sending null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("QuestionID", questionID);
            jsonObj.put("catalogItemsID", catalogItemsID);
            jsonObj.put("notes", notes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

    /*
     * 添加做题记录
     * contractContentID：合同ID
     * options 选项
     * actualTime 时间
     * productItemId 产品ID
     * questionAnswerIDs  回答的ID
     * */
    public static String addChapterQuestionRecord(String contractContentID,
                                           String catalogItemsID,
                                           String QuestionID,
                                           String options,
                                           int actualTime,
                                           String productItemId,
                                           String questionAnswerIDs) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("contractContentID", contractContentID);
            jsonObj.put("catalogItemsID", catalogItemsID);
            jsonObj.put("QuestionID", QuestionID);
            jsonObj.put("options", options);
            // actualTime is an int, so it is written as a JSON number while every other value here
            // is a string. For example, 45 becomes "actualTime":45.
            jsonObj.put("actualTime", actualTime);
            jsonObj.put("productItemId", productItemId);
            jsonObj.put("questionAnswerIDs", questionAnswerIDs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }

}
