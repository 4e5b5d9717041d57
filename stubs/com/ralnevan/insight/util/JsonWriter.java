// Stand-in for the crash SDK's JSON writer (not served): writes the JSON text to the writer.
package com.ralnevan.insight.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;

public final class JsonWriter {
    public static void write(JSONArray json, Writer writer) throws IOException {
        writer.write(json.toString());
    }

    public static void write(JSONObject json, Writer writer) throws IOException {
        writer.write(json.toString());
    }
}
