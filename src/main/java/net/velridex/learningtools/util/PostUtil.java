/*
 * Builds the JSON request body for a mailing-item request from an array of item ids and an address
 * id.
 */
package net.velridex.learningtools.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼请求体 JSON
 */
public class PostUtil {

    /**
     * 申请邮寄资料（PersonalProtocol.addDataMails）：
     * {"MailingItemsIDs":["…","…"],"CustomerAddressID":"…"}
     */
    public static String getCurriculumDetails(String[] mailingItemsIDs, String customerAddressID) {
        JSONObject jsonObj = new JSONObject();
        try {
            JSONArray ids = new JSONArray();
            for (String id : mailingItemsIDs) {
                ids.put(id);
            }
            jsonObj.put("MailingItemsIDs", ids);
            // JSONObject.put with a null value removes the key, so a null address id leaves
            // CustomerAddressID out; a null id array fails earlier, in the loop.
            jsonObj.put("CustomerAddressID", customerAddressID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj.toString();
    }
}
