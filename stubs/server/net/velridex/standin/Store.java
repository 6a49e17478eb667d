// Part of the stand-in backend: the in-memory data, seeded from the JSON files of stubs/server/data
// (each file one object of named tables) and changed by the calls.
package net.velridex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class Store {

    private final File dir;
    private JsonObject tables;
    private int nextId;

    Store(File dir) {
        this.dir = dir;
        reload();
    }

    synchronized void reload() {
        tables = new JsonObject();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                load(file);
            }
        }
        nextId = 100000;
    }

    /** Adds the tables of a seed file, each in place of the table of that name. */
    public synchronized void load(File file) {
        try {
            for (Map.Entry<String, JsonElement> table : new JsonParser().parse(StandInServer.read(file)).getAsJsonObject().entrySet()) {
                tables.add(table.getKey(), table.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A table: a JSON array of rows, created empty when the seed has none. */
    public synchronized JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** A single value object of the seed (e.g. settings). */
    public synchronized JsonObject object(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonObject());
        }
        return tables.getAsJsonObject(name);
    }

    /** The first row whose key holds the value, or null. */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every row whose key holds the value. */
    public synchronized List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    public synchronized void insert(String table, JsonObject row) {
        table(table).add(row);
    }

    public synchronized boolean delete(String table, String key, String value) {
        JsonArray rows = table(table);
        for (int i = 0; i < rows.size(); i++) {
            JsonElement field = rows.get(i).getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Keeps an uploaded file's bytes (table uploads) and answers the address it is served at. */
    public synchronized String keep(String path, byte[] bytes) {
        JsonObject upload = new JsonObject();
        upload.addProperty("path", path);
        upload.addProperty("bytes", Base64.getEncoder().encodeToString(bytes));
        insert("uploads", upload);
        return "http://files.app.example" + path;
    }

    /** Whether a row anywhere in the store holds an address (http://host/path) of this path. */
    public synchronized boolean holds(String path) {
        return holds(tables, path);
    }

    private static boolean holds(JsonElement value, String path) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
                if (holds(field.getValue(), path)) {
                    return true;
                }
            }
        } else if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (holds(item, path)) {
                    return true;
                }
            }
        } else if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            return value.getAsString().matches("https?://[^/]+" + Pattern.quote(path));
        }
        return false;
    }

    /** A new id, unique for this run. */
    public synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** The named fields a row has, copied: what a route answers with. */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                out.add(key, row.get(key).deepCopy());
            }
        }
        return out;
    }

    /** A field as text: "" when the row or the field is missing or null. */
    public static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
