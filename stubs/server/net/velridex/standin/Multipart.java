// Part of the stand-in backend: reads multipart/form-data bodies (text fields and files).
package net.velridex.standin;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] raw, String contentType, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] mark = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(raw, mark, start);
            if (next < 0 || start >= raw.length) {
                break;
            }
            byte[] part = Arrays.copyOfRange(raw, start, next - 2);
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (split > 0) {
                String head = new String(part, 0, split, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
                String name = head.replaceAll("(?s).*?[;\\s]name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    files.put(name, content);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
