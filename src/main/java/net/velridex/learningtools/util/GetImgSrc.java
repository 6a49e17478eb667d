/*
 * Scans HTML for img tags and collects one src value per tag, in document order; tags without a
 * src are skipped and null input gives an empty list.
 */
package net.velridex.learningtools.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 取出 HTML 片段里所有 img 标签的 src 地址
 */
public class GetImgSrc {

    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("\\bsrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", Pattern.CASE_INSENSITIVE);

    public static List<String> getImgSrc(String html) {
        List<String> list = new ArrayList<>();
        if (html == null) {
            return list;
        }
        Matcher img = IMG_TAG.matcher(html);
        while (img.find()) {
            Matcher src = SRC.matcher(img.group());
            if (src.find()) {
                // Only one of the three groups is set: double-quoted, single-quoted or bare. For
                // example, <IMG alt=x src='a.png'> yields a.png.
                String url = src.group(1) != null ? src.group(1) : src.group(2) != null ? src.group(2) : src.group(3);
                list.add(url);
            }
        }
        return list;
    }
}
