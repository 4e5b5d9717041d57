/*
 * Builds a tree of layout nodes from a JSON template and lays it out against a requested size. The
 * public a() first calls c.a() on the style table, parses the script text into JSON, combines it
 * with the template through d.a, and then walks the result recursively. Each JSON node becomes an
 * h with two style configs whose text placeholders are resolved through c, and its children are
 * read from an array of arrays. The root is then sized from the size spec, clamped to the screen
 * unless the spec's flag is set, and handed to the layout engine e, whose computed result is
 * returned.
 */
package com.bytedance.sdk.component.adexpress.dynamic.c;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class g {
    // Preset values for a node's first style, keyed by the node key.
    private static HashMap<String, String> presetStyles = new HashMap<>();

    static {
        presetStyles.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        presetStyles.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        presetStyles.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    /**
     * Template JSON from the first constructor argument, combined with the parsed script in a().
     */
    private JSONObject a;
    /**
     * Second constructor argument, which also backs the style table c; an integer read from it
     * picks the label setup for one node type.
     */
    private JSONObject b;
    /**
     * Recreated for each node of the matching flavor, and used to rewrite that node's data from
     * script.a.
     */
    private b_2 e;
    /**
     * Style table built from the same object as b; its b() and a() lookups resolve the
     * placeholders in node text.
     */
    private com.bytedance.sdk.component.adexpress.dynamic.b.c_2 c;
    private com.bytedance.sdk.component.adexpress.dynamic.b.d script;
    /**
     * Requested size: a is the width, b the height, and c, when true, turns off clamping to the
     * screen.
     */
    private a_2 size;

    /**
     * Only stores and parses its inputs; a null size object yields a spec of zeros and false, so
     * the root width is capped at 0 and its height is left open.
     */
    public g(JSONObject templateData, JSONObject fallbackData, JSONObject sizeData, JSONObject scriptData) {
        this.a = templateData;
        this.b = fallbackData;
        this.c = new com.bytedance.sdk.component.adexpress.dynamic.b.c_2(fallbackData);
        this.size = a_2.a(sizeData);
        this.script = com.bytedance.sdk.component.adexpress.dynamic.b.d.a(scriptData);
    }

    public com.bytedance.sdk.component.adexpress.dynamic.b.h a() {
        c.a();

        JSONObject jsonObj = null;
        // If script.b is not valid JSON, jsonObj stays null and d.a receives null in its place;
        // the exception is only printed.
        try {
            jsonObj = new JSONObject(script.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject root = d.a(a, jsonObj);
        com.bytedance.sdk.component.adexpress.dynamic.b.h node = a(root, null);
        // Root sizing runs after the whole tree is built, and it sets the width and height of the
        // root only.
        a(node);

        e engine = new e();
        final e.a_2 measure = new e.a_2();
        // The engine's measure takes the width and height straight from the size spec, not the
        // clamped values set on the root.
        measure.a = size.a;
        measure.b = size.b;
        measure.c = 0.0f;
        // The order matters: the measure is set first, then the tree is placed at origin 0,0, then
        // a() computes the result into engine.a.
        engine.a(measure);
        engine.a(node, 0.0f, 0.0f);
        engine.a();

        // The f of this result is the laid-out tree that is returned to the caller.
        com.bytedance.sdk.component.adexpress.dynamic.b.b_2 calculated = engine.a;
        // 65536 is treated as a failed layout
        if (calculated.d == 65536.0f) {
            return null;
        }
        return calculated.f;
    }

    /**
     * Sets the root's width and, when a height is given, its height; a height of zero leaves the
     * height open, so it is set to 0 and a style value is written to the first config instead.
     */
    private void a(com.bytedance.sdk.component.adexpress.dynamic.b.h node) {
        if (node == null) return;

        int screenWidthDp = com.bytedance.sdk.component.adexpress.c.b_2.b(
                com.bytedance.sdk.component.adexpress.c_2.a(),
                com.bytedance.sdk.component.adexpress.c.b_2.a(com.bytedance.sdk.component.adexpress.c_2.a())
        );
        // Example: with size a=400, a converted screen width of 360 and c false, the width is
        // min(400,360)=360; with c true, 400 is kept.
        float width = size.c ? size.a : Math.min(size.a, screenWidthDp);

        if (size.b == 0.0f) {
            node.c(width);
            com.bytedance.sdk.component.adexpress.dynamic.b.e style = node.f();
            com.bytedance.sdk.component.adexpress.dynamic.b.f cfg = style.e();
            cfg.i(StringDecryptor.decrypt(""));
            node.d(0.0f);
        } else {
            node.c(width);
            int screenHeightDp = com.bytedance.sdk.component.adexpress.c.b_2.b(
                    com.bytedance.sdk.component.adexpress.c_2.a(),
                    com.bytedance.sdk.component.adexpress.c.b_2.c(com.bytedance.sdk.component.adexpress.c_2.a())
            );
            // The height is clamped the same way: b=800 on a converted screen height of 640 gives
            // 640 when c is false.
            float height = size.c ? size.b : Math.min(size.b, screenHeightDp);
            node.d(height);
            com.bytedance.sdk.component.adexpress.dynamic.b.e style = node.f();
            com.bytedance.sdk.component.adexpress.dynamic.b.f cfg = style.e();
            cfg.i(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Recursively converts one JSON node and its children; null input yields null, so a missing
     * child object becomes a null entry in the child lists.
     */
    public com.bytedance.sdk.component.adexpress.dynamic.b.h a(JSONObject data,
            com.bytedance.sdk.component.adexpress.dynamic.b.h parent) {
        if (data == null) return null;

        String flavor = data.optString(StringDecryptor.decrypt(""));
        // For the matching flavor, the node data may be replaced by what e.a derives from script.a
        // and the integer read here; a null result keeps the original data.
        if (TextUtils.equals(flavor, StringDecryptor.decrypt(""))) {
            int i = data.optInt(StringDecryptor.decrypt(""));
            if (script != null) {
                e = new b_2();
                JSONObject cleaned = e.a(script.a, i, data);
                if (cleaned != null) {
                    data = cleaned;
                }
            }
        }

        com.bytedance.sdk.component.adexpress.dynamic.b.h node = a(data);
        // The parent link is set before the children are built.
        node.b(parent);

        JSONArray horiz = data.optJSONArray(StringDecryptor.decrypt(""));
        // With no child array the node gets a null child list, and the recursion stops here.
        if (horiz == null) {
            node.a((List) null);
            return node;
        }

        List<com.bytedance.sdk.component.adexpress.dynamic.b.h> allKids = new ArrayList<>();
        List<List<com.bytedance.sdk.component.adexpress.dynamic.b.h>> vertKids = new ArrayList<>();

        // The child array is a list of rows; entries that are not arrays are skipped, and each
        // child is kept both in the flat list and in its row's sublist.
        for (int i = 0; i < horiz.length(); i++) {
            JSONArray vert = horiz.optJSONArray(i);
            if (vert != null) {
                List<com.bytedance.sdk.component.adexpress.dynamic.b.h> sub = new ArrayList<>();
                // For the matching flavor the child count comes from the node's config P(), not
                // the row length; indexes past the row's end read null and therefore add null
                // children.
                int count = TextUtils.equals(flavor, StringDecryptor.decrypt(""))
                        ? node.f().e().P()
                        : vert.length();

                for (int j = 0; j < count; j++) {
                    com.bytedance.sdk.component.adexpress.dynamic.b.h child = a(vert.optJSONObject(j), node);
                    allKids.add(child);
                    sub.add(child);
                }
                vertKids.add(sub);
            }
        }

        // The lists are set only when non-empty, so a child array holding only non-array entries
        // leaves the node's lists untouched.
        if (allKids.size() > 0) {
            node.a(allKids);
        }
        if (vertKids.size() > 0) {
            node.b(vertKids);
        }

        return node;
    }

    /**
     * Builds one node without children; it expects non-null input, which the recursive builder
     * checks before calling.
     */
    public com.bytedance.sdk.component.adexpress.dynamic.b.h a(JSONObject nodeData) {
        String type = nodeData.optString(StringDecryptor.decrypt(""));
        String name = nodeData.optString(StringDecryptor.decrypt(""));
        JSONObject attrs = nodeData.optJSONObject(StringDecryptor.decrypt(""));

        // Fills keys that attrs lacks from the table defaults for this type, before attrs is read
        // below.
        j.a(type, attrs);

        JSONArray arr = nodeData.optJSONArray(StringDecryptor.decrypt(""));
        // The template is an object taken from the first array entry; the merge puts in attrs,
        // then the table entry, then the template, so the template's keys win.
        JSONObject template = j.a(arr);
        JSONObject merged = j.a(type, template, attrs);

        com.bytedance.sdk.component.adexpress.dynamic.b.h node = new com.bytedance.sdk.component.adexpress.dynamic.b.h();
        String displayName = name;

        // A missing name falls back to the node's hash code, so each node built here gets a
        // non-empty identifier.
        if (TextUtils.isEmpty(displayName)) {
            displayName = String.valueOf(node.hashCode());
        }

        node.a(displayName);

        // Without attributes the node keeps only its name and gets no style info.
        if (attrs != null) {
            node.a((float) attrs.optDouble(StringDecryptor.decrypt("")));
            node.b((float) attrs.optDouble(StringDecryptor.decrypt("")));
            node.c((float) attrs.optDouble(StringDecryptor.decrypt("")));
            node.d((float) attrs.optDouble(StringDecryptor.decrypt("")));
            node.e(attrs.optInt(StringDecryptor.decrypt("")));

            com.bytedance.sdk.component.adexpress.dynamic.b.e nodeInfo = new com.bytedance.sdk.component.adexpress.dynamic.b.e();
            nodeInfo.a(type);
            nodeInfo.b(attrs.optString(StringDecryptor.decrypt("")));
            nodeInfo.c(attrs.optString(StringDecryptor.decrypt("")));

            com.bytedance.sdk.component.adexpress.dynamic.b.f cfg = com.bytedance.sdk.component.adexpress.dynamic.b.f.a(attrs);
            nodeInfo.a(cfg);

            // When the merged object yields no config, the first config is reused as the second.
            com.bytedance.sdk.component.adexpress.dynamic.b.f sec = com.bytedance.sdk.component.adexpress.dynamic.b.f.a(merged);
            if (sec == null) {
                nodeInfo.b(cfg);
            } else {
                nodeInfo.b(sec);
            }

            // Resolves the text placeholders of both configs against the style table; a null
            // config is ignored.
            a(cfg);
            a(sec);

            // For one node type, the integer read from b picks one of two label setups.
            if (TextUtils.equals(type, StringDecryptor.decrypt(""))) {
                if (b != null) {
                    int appId = b.optInt(StringDecryptor.decrypt(""));
                    a(nodeInfo, appId);
                }
            }

            String nodeKey = nodeInfo.b();
            com.bytedance.sdk.component.adexpress.dynamic.b.f firstCfg = nodeInfo.e();

            // A preset is applied only when the key has one and the first config's F() is false.
            if (presetStyles.containsKey(nodeKey) && !firstCfg.F()) {
                firstCfg.r(presetStyles.get(nodeKey));
            }

            // The second string is resolved through the style table when F() is false, and kept as
            // it is otherwise.
            String subtype = !firstCfg.F() ? a(nodeInfo.c()) : nodeInfo.c();

            // When c_2.b() holds, some keys replace the subtype with fixed lookups; the second
            // check runs last, so it wins if both match.
            if (com.bytedance.sdk.component.adexpress.c_2.b()) {
                if (TextUtils.equals(nodeKey, StringDecryptor.decrypt("")) || TextUtils.equals(nodeKey, StringDecryptor.decrypt(""))) {
                    subtype = a(StringDecryptor.decrypt(""));
                }

                if (TextUtils.equals(nodeKey, StringDecryptor.decrypt(""))
                        || TextUtils.equals(nodeKey, StringDecryptor.decrypt(""))
                        || TextUtils.equals(nodeKey, StringDecryptor.decrypt(""))) {
                    subtype = a(StringDecryptor.decrypt(""));
                }
            }

            nodeInfo.b(subtype);
            node.a(nodeInfo);
        }

        return node;
    }

    /**
     * Ids 5, 15, 50 and 154 share one setup; any other id gets a second setup that also stores a
     * JSON of two lookups built from the value's prefix.
     */
    private void a(com.bytedance.sdk.component.adexpress.dynamic.b.e nodeInfo, int appId) {
        switch (appId) {
            case 5:
            case 15:
            case 50:
            case 154:
                nodeInfo.e().m(StringDecryptor.decrypt(""));
                nodeInfo.f().m(StringDecryptor.decrypt(""));
                nodeInfo.a(StringDecryptor.decrypt(""));
                String label = j.a(StringDecryptor.decrypt(""));
                nodeInfo.e().r(label);
                nodeInfo.f().r(label);
                nodeInfo.b(label);
                break;
            default:
                nodeInfo.e().m(StringDecryptor.decrypt(""));
                nodeInfo.f().m(StringDecryptor.decrypt(""));
                nodeInfo.a(StringDecryptor.decrypt(""));
                String value = j.a(StringDecryptor.decrypt(""));
                nodeInfo.e().r(value);
                nodeInfo.f().r(value);
                nodeInfo.b(value);
                if (value != null) {
                    int pos = value.lastIndexOf(StringDecryptor.decrypt(""));
                    // A prefix is taken only when the separator occurs after position 0; otherwise
                    // the third string is left unchanged.
                    if (pos > 0) {
                        String base = value.substring(0, pos);
                        JSONObject json = new JSONObject();
                        try {
                            json.put(StringDecryptor.decrypt(""), a(base + StringDecryptor.decrypt("")));
                            json.put(StringDecryptor.decrypt(""), a(base + StringDecryptor.decrypt("")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If a put fails, the JSON is still stored with whatever keys were added
                        // before the failure.
                        nodeInfo.c(json.toString());
                    }
                }
                break;
        }
    }

    // Returns the first non-empty value found in the style table for the split parts.
    private String a(String placeholder) {
        if (TextUtils.isEmpty(placeholder)) return "";
        String[] parts = placeholder.split(StringDecryptor.decrypt(""));
        for (String part : parts) {
            // Parts missing from the table are skipped; String.valueOf turns a null value into the
            // text null, which counts as non-empty.
            if (c.b(part)) {
                String val = String.valueOf(c.a(part));
                if (!TextUtils.isEmpty(val)) {
                    return val;
                }
            }
        }
        return "";
    }

    /**
     * Resolves one marker pair in the config text; nothing changes when a marker is missing, the
     * markers are out of order, or the key resolves to an empty value.
     */
    private void a(com.bytedance.sdk.component.adexpress.dynamic.b.f cfg) {
        if (cfg == null) return;
        String txt = cfg.r();
        if (TextUtils.isEmpty(txt)) return;

        int open = txt.indexOf(StringDecryptor.decrypt(""));
        int close = txt.indexOf(StringDecryptor.decrypt(""));
        if (open < 0 || close < 0 || close < open) return;

        // The key starts one character after the opening marker, so the opening marker is treated
        // as a single character.
        String key = txt.substring(open + 1, close);
        String val = a(key);

        if (TextUtils.isEmpty(val)) return;

        // The resolved value is appended after the text with the marker removed.
        String before = txt.substring(0, open);
        String after = txt.substring(close + 2);
        txt = before + after + val;
        cfg.k(txt);
    }

    static class a_2 {
        float a;
        float b;
        boolean c;

        public a_2() {
        }

        /**
         * A null object gives a=0, b=0 and c=false.
         */
        public static a_2 a(JSONObject json) {
            a_2 spec = new a_2();
            if (json != null) {
                spec.a = (float) json.optDouble(StringDecryptor.decrypt(""));
                spec.b = (float) json.optDouble(StringDecryptor.decrypt(""));
                spec.c = json.optBoolean(StringDecryptor.decrypt(""));
            }
            return spec;
        }
    }
}
