/*
 * Tree node for a dynamic layout. It holds a name, position, size, a scale value, a parsed style
 * object e, its children, a parent link and an optional list of child rows. The static
 * a(JSONObject, h, h) fills a node from JSON and recurses into nested arrays, linking each child
 * to its parent. The size methods i() through l() add up values from the style's e() set.
 */
package com.bytedance.sdk.component.adexpress.dynamic.b;

import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class h {
    private String a;
    /**
     * x and y, set by a(float) and b(float).
     */
    private float b, c;
    private float d;
    private float height;
    /**
     * Set by e(float) while parsing; only toString reads it in this class.
     */
    private float f;
    private e g;
    /**
     * Children in insertion order; null until the first a(h) or a(List).
     */
    private List<h> h;
    private h i;

    /**
     * Rows of children, set from outside by b(List); o() drops the empty rows.
     */
    private List<List<h>> j;

    public String a() { return a; }
    public float b() { return b; }
    public float c() { return c; }
    public float d() { return d; }
    public float e() { return height; }

    public e f() { return g; }
    public List<h> g() { return h; }
    public h h() { return i; }

    /**
     * Sum of B() and C() from the style's e() set; the style object g must already be set, as for
     * j(), k(), l(), p() and q().
     */
    public int i() {
        f props = g.e();
        return props.B() + props.C();
    }

    public int j() {
        f props = g.e();
        return props.z() + props.A();
    }

    /**
     * Adds the style's f() and g() and twice c() to i(); i()=10, f()=2, g()=3 and c()=1 give 17.
     */
    public float k() {
        f props = g.e();
        return i()
                + props.f() + props.g()
                + props.c() * 2.0F;
    }

    /**
     * Same shape built on j(): j()=4, h()=1, e()=1 and c()=0.5 give 7.
     */
    public float l() {
        f props = g.e();
        return j()
                + props.h()
                + props.e()
                + props.c() * 2.0F;
    }


    public List<List<h>> m() { return j; }

    public boolean n() {
        // True for leaves; a null children list and an empty one both count.
        return this.h == null || this.h.size() <= 0;
    }

    public void o() {
        // Null or empty row lists are kept as they are; otherwise a new list holds the non-empty
        // rows in order and replaces the old list object.
        if (j != null && j.size() > 0) {
            List<List<h>> newRows = new ArrayList<>();
            for (List<h> row : j) {
                if (row != null && row.size() > 0) {
                    newRows.add(row);
                }
            }
            this.j = newRows;
        }
    }

    public boolean p() {
        return TextUtils.equals(g.e().q(), StringDecryptor.decrypt(""));
    }

    public boolean q() {
        // True when any of the four values is negative.
        return g.e().V() < 0
                || g.e().W() < 0
                || g.e().T() < 0
                || g.e().U() < 0;
    }



    @Override
    public String toString() {
        return StringDecryptor.decrypt("") + a + '\'' +
                StringDecryptor.decrypt("") + b + StringDecryptor.decrypt("") + c + StringDecryptor.decrypt("") + d + StringDecryptor.decrypt("") + height + StringDecryptor.decrypt("") + f + StringDecryptor.decrypt("") + g + StringDecryptor.decrypt("") + h + "}";
    }

    public void a(String name) { this.a = name; }
    public void a(float x) { this.b = x; }
    public void b(float y) { this.c = y; }
    public void c(float width) { this.d = width; }
    public void d(float height) { this.height = height; }
    public void e(float scale) { this.f = scale; }
    public void a(e style) { this.g = style; }
    public void a(List<h> children) { this.h = children; }
    public void b(h parent) { this.i = parent; }
    public void b(List<List<h>> rows) { this.j = rows; }

    public void a(h child) {
        // The list is created on first use, so a node parsed without children keeps n() true.
        if (h == null) {
            h = new ArrayList<>();
        }
        h.add(child);
    }


    // Fills the node from JSON and recursively adds the children found in nested arrays.
    public static void a(JSONObject child, h node, h parent) {
        // Null input leaves the node untouched.
        if (child == null || node == null) {
            return;
        }
        node.a(child.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
        node.a((float) child.optDouble(StringDecryptor.decrypt(""), 0f));
        node.b((float) child.optDouble(StringDecryptor.decrypt(""), 0f));
        node.c((float) child.optDouble(StringDecryptor.decrypt(""), 0f));
        node.d((float) child.optDouble(StringDecryptor.decrypt(""), 0f));
        node.e((float) child.optDouble(StringDecryptor.decrypt(""), 0f));
        e nodeInfo = new e();
        // A fresh e is parsed from the nested object, which optJSONObject gives as null when the
        // key is missing.
        e.a(child.optJSONObject(StringDecryptor.decrypt("")), nodeInfo);
        node.a(nodeInfo);
        node.b(parent);

        JSONArray childrenArray = child.optJSONArray(StringDecryptor.decrypt(""));

        // Children come as an array of arrays. Entries that equal a particular string, or that are
        // not arrays, are skipped.
        if (childrenArray != null && childrenArray.length() > 0) {
            for (int i = 0; i < childrenArray.length(); i++) {
                Object rows = childrenArray.opt(i);
                if (rows != null && !StringDecryptor.decrypt("").equals(rows.toString())) {
                    if (rows instanceof JSONArray) {
                        for (int i1 = 0; i1 < ((JSONArray) rows).length(); i1++) {
                            JSONObject child2 = ((JSONArray) rows).optJSONObject(i1);
                            h child3 = new h();
                            // Each child is built with its whole subtree before it is appended, so
                            // children keep their JSON order. An inner element that is not an
                            // object still adds an empty child, because a() returns early but the
                            // child is appended anyway.
                            a(child2, child3, node);
                            node.a(child3);
                        }
                    }
                }
            }
        }
    }

}
