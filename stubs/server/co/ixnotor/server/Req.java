// Part of the stand-in backend (see StandInServer): one parsed HTTP request.
package co.ixnotor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Path parameters, query parameters, a JSON body, and the text parts and files of a multipart
 * body. Retrofit sends "" as `key=` and leaves nulls out, so a missing and an empty value both
 * read as "".
 */
public class Req {
    private final Map<String, String> path;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> parts = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public JsonElement body;
    public JsonObject user;
    public String token;

    /** A file part of a multipart body. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    Req(Map<String, String> path, String rawQuery, String contentType, byte[] body) throws UnsupportedEncodingException {
        this.path = path;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(contentType.replaceFirst(".*boundary=", "").replace("\"", ""), body);
        } else if (body.length > 0 && contentType != null && contentType.contains("json")) {
            this.body = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A path parameter, else a query parameter, else a text part; "" when absent. */
    public String get(String name) {
        if (path.containsKey(name)) {
            return path.get(name);
        }
        if (query.containsKey(name)) {
            return query.get(name);
        }
        return parts.getOrDefault(name, "");
    }

    /** A string member of the JSON body object; "" when absent or null. */
    public String bodyString(String name) {
        JsonElement value = body != null && body.isJsonObject() ? body.getAsJsonObject().get(name) : null;
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private void parseMultipart(String boundary, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String section : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = section.substring(0, headerEnd);
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.put(name, new Upload(fileName, bytes));
            } else {
                parts.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
