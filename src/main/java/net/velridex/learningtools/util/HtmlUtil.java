/*
 * Strips HTML to text: script and style blocks go first with their contents, then every remaining
 * tag; entities such as &amp; are left as they are.
 */
package net.velridex.learningtools.util;

/**
 * HTML 工具
 */
public class HtmlUtil {

    /**
     * 去掉 script、style 块和所有 HTML 标签，返回纯文本（首尾空白去掉）
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        String text = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        text = text.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        text = text.replaceAll("(?s)<[^>]+>", "");
        return text.trim();
    }
}
