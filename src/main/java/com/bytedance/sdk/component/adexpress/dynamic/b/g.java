/*
 * Wraps one node-info object of type e and turns its values into numbers and strings a view can
 * use. The constructor copies a type code and two strings from the node info and chooses one of
 * its two style sets into c, depending on c_2. Most getters read from that chosen set, so a later
 * call to a(int) that swaps the set changes what they all return. Color strings go through the
 * static a(String), which packs them into ARGB ints. t() combines the node type string, the type
 * code and the style's state string into a small mode code.
 */
package com.bytedance.sdk.component.adexpress.dynamic.b;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.c_2;
import com.beldetec.vpn.StringDecryptor;

public class g {

    /**
     * Node info given to the constructor; kept so a(int) can switch style sets and so H() and t()
     * can read its type string.
     */
    private e d;

    /**
     * Active style set, either d.f() or d.e(); a(int) replaces it and reports whether it is null.
     */
    private f c;

    /**
     * Type code copied from d.a(); it decides whether f(), j(), k() and m() use b.
     */
    public int a;

    /**
     * Value string from d.c(); f(), j() and k() return it as text and m() parses it as a number,
     * depending on a.
     */
    public String b;

    private String e;

    public g(e nodeInfo) {
        this.d = nodeInfo;
        this.a = nodeInfo.a();
        this.b = nodeInfo.c();
        this.e = nodeInfo.d();
        // When c_2.c() is 1 the f() set is used, otherwise the e() set; the check below can still
        // override this choice.
        if (c_2.c() == 1) {
            c = nodeInfo.f();
        } else {
            c = nodeInfo.e();
        }
        // If c_2.b() holds, the e() set wins whatever c_2.c() returned.
        if (c_2.b()) {
            c = nodeInfo.e();
        }
    }

    public String A() { return c.s(); }

    public int B() { return c.ad(); }

    public int C() { return c.ae(); }

    public int D() { return c.aa(); }

    public int E() { return c.Z(); }

    public String F() {
        return c.r();
    }

    public boolean G() {
        return c.d();
    }

    public String H() {
        // Joins the node type string and the style's ac() value, with a decrypted string between
        // them.
        return d.b() + StringDecryptor.decrypt("") + c.ac();
    }

    /**
     * Narrows the style value to int by truncation toward zero; b(), c() and d() do the same.
     */
    public int a() {
        return (int) c.e();
    }

    public int b() {
        return (int) c.h();
    }

    public int c() { return (int) c.f();
    }

    public int d() { return (int) c.g();
    }

    public float e() { return c.i();
    }

    public String f() {
        // Text is exposed only for type code 0; any other type gives an empty string.
        if (this.a == 0) {
            return this.b;
        }
        return "";
    }

    public int g() {
        String rawBgColor = c.m();
        return a(rawBgColor);
    }

    /**
     * Maps the style's raw string to 2, 4 or 3; unmatched or null input gives 2, the same as the
     * first match.
     */
    public int h() {
        String rawFontStyle = c.l();
        if (StringDecryptor.decrypt("").equals(rawFontStyle)) {
            return 2;
        } else if (StringDecryptor.decrypt("").equals(rawFontStyle)) {
            return 4;
        } else if (StringDecryptor.decrypt("").equals(rawFontStyle)) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Turns h()'s code into an Android Gravity value: 4 gives 17 (center), 3 gives 5 (right),
     * anything else 3 (left).
     */
    public int i() {
        int rawTextGravity = h();
        if (rawTextGravity == 4) {
            return 17;
        } else if (rawTextGravity == 3) {
            return 5;
        } else {
            return 3;
        }
    }

    public String j() {
        // Type codes 2 and 13 share this branch.
        if (a == 2 || a == 13) {
            return b;
        } else {
            return "";
        }
    }

    public String k() {
        if (a == 1) {
            return b;
        } else {
            return "";
        }
    }

    public String l() {
        return e;
    }

    public double m() {
        // Only type code 11 carries a number here. "4.7" gives 4.7, or 4.0 when c_2.b() is false
        // because of the int cast. Text that does not parse, and every other type, give -1.
        if (a == 11) {
            try {
                double rp = Double.parseDouble(b);
                if (!c_2.b()) {
                    rp = (int) rp;
                }
                return rp;
            } catch (NumberFormatException e) {

                return -1;
            }
        }
        return -1;
    }

    public double n() {
        return (double) c.j();
    }

    public float o() { return (float) c.b();
    }

    /**
     * Converted through a(String), like g() and u().
     */
    public int p() {
        String strokeColor = c.o();
        return a(strokeColor);
    }

    public float q() { return (float) c.c();
    }

    public boolean r() {
        return c.x();
    }

    public int s() { return c.y();
    }

    // Derives a mode code from the node type, the element type and the style state.
    public int t() {
        String rawStateName = c.t();

        // Checks run in a fixed order and the first match wins: node type strings first (6, then
        // 0), then the source check for type code 10 (5), more node types (7, then 3), and only
        // then the state string.
        if (StringDecryptor.decrypt("").equals(d.b()) ||
                StringDecryptor.decrypt("").equals(d.b()) ||
                TextUtils.equals(StringDecryptor.decrypt(""),
                        d.b())) {
            return 6;
        } else {

            if (StringDecryptor.decrypt("").equals(d.b()) ||
                    StringDecryptor.decrypt("").equals(d.b())) {
                return 0;
            } else {

                if (a == 10) {
                    String source = c.u();
                    if (TextUtils.equals(source, StringDecryptor.decrypt(""))) {
                        return 5;
                    }
                }

                if (StringDecryptor.decrypt("").equals(d.b()) ||
                        StringDecryptor.decrypt("").equals(d.b()) ||
                        StringDecryptor.decrypt("").equals(d.b())) {
                    return 7;
                }

                if (StringDecryptor.decrypt("").equals(d.b())) {
                    return 3;
                }

                // An empty or null state, or one particular state name, gives 0, so rawStateName
                // is never null in the comparisons below.
                if (TextUtils.isEmpty(rawStateName) || rawStateName.equals(StringDecryptor.decrypt(""))) {
                    return 0;
                }

                // The second state name gives 4 only when the node info's own type code d.a() is
                // 7.
                if (rawStateName.equals(StringDecryptor.decrypt("")) ||
                        (d.a() == 7 &&
                        TextUtils.equals(rawStateName, StringDecryptor.decrypt("")))) {
                    return 4;
                }

                if (rawStateName.equals(StringDecryptor.decrypt(""))) {
                    return 1;
                }
                if (rawStateName.equals(StringDecryptor.decrypt(""))) {
                    return 2;
                } else {
                    // An unmatched state still yields 2 when the source string c.u() matches;
                    // otherwise control falls through to the final 0.
                    if (StringDecryptor.decrypt("").equals(c.u())) {
                        return 2;
                    }
                }

            }
        }
        return 0;
    }

    public int u() {

        String shadowStr = c.n();
        return a(shadowStr);
    }

    public String v() {
        return c.a();
    }


    public String w() {
        return c.u();
    }


    public boolean x() {

        return c.Q();
    }

    public int y() {
        return c.S();
    }

    public int z() {
        return c.R();
    }


    // Reads the four values between the two delimiters; all zeros when there are not exactly four.
    public static float[] b(String rectangular) {
        // Both delimiters must be present, the opening one before the closing one, or substring
        // throws; parseFloat also throws on non-numeric parts.
        String content = rectangular.substring(rectangular.indexOf(StringDecryptor.decrypt("")) + 1, rectangular.indexOf(StringDecryptor.decrypt("")));
        String[] split = content.split(StringDecryptor.decrypt(""));
        // Four parts 1, 2, 3 and 4 give {1f, 2f, 3f, 4f}; any other count of parts gives all
        // zeros.
        if (split != null && split.length == 4) {
            float left = Float.parseFloat(split[0]);
            float top = Float.parseFloat(split[1]);
            float right = Float.parseFloat(split[2]);
            float bottom = Float.parseFloat(split[3]);
            return new float[] {left, top, right, bottom};
        }
        return new float[] {0, 0, 0, 0};
    }

    /**
     * Forwards the opacity to whichever style set is active at the time of the call.
     */
    public void a(float opacity) {
        c.a(opacity);
    }

    // Converts a color string to an ARGB int; anything unrecognised becomes opaque black.
    public static int a(String color) {
        int rgb;
        if (TextUtils.isEmpty(color)) {

            // -16777216 is 0xFF000000, opaque black.
            rgb = -16777216;
        } else if (color.equals(StringDecryptor.decrypt(""))) {

            // One specific string maps to 0, which is fully transparent.
            rgb = 0;
        } else if (color.charAt(0) == '#' && color.length() == 7) {

            // Both #RRGGBB and #AARRGGBB go to Color.parseColor; other lengths that start with '#'
            // fall through to the prefix check below.
            rgb = Color.parseColor(color);
        } else if (color.charAt(0) == '#' && color.length() == 9) {

            rgb = Color.parseColor(color);
        } else {
            boolean hasPrefix = color.startsWith(StringDecryptor.decrypt(""));
            if (hasPrefix) {

                // The prefix form holds four numbers: red, green and blue as whole values and
                // alpha as a fraction.
                String content = color.substring(color.indexOf(StringDecryptor.decrypt("")) + 1, color.indexOf(StringDecryptor.decrypt("")));
                String[] split = content.split(StringDecryptor.decrypt(""));
                if (split != null && split.length == 4) {
                    float r1 = Float.parseFloat(split[0]);
                    float g1 = Float.parseFloat(split[1]);
                    float b1 = Float.parseFloat(split[2]);
                    float a1 = Float.parseFloat(split[3]);

                    int r = (int) (r1);
                    int g = (int) (g1);
                    int b = (int) (b1);

                    // Alpha is scaled from 0..1 to 0..255 with rounding, so 0.5 gives 128 (127.5 +
                    // 0.5). The color parts are truncated and not clamped. For example, 255, 0, 0
                    // with alpha 1 gives 0xFFFF0000.
                    int a = (int) (a1 * 255 + 0.5f);
                    rgb = (a << 24) | (r << 16) | (g << 8) | b;
                } else {

                    rgb = -16777216;
                }
            } else {

                rgb = -16777216;
            }
        }
        return rgb;
    }

    // Picks the style set for the given type and tells whether it is present.
    public boolean a(int styleType) {
        e d = this.d;
        // Without node info, c is left unchanged.
        if (d == null) {
            return false;
        }

        // 1 selects d.f() and any other value selects d.e(); c is overwritten even when the result
        // is null.
        if (styleType == 1) {
            c = d.f();
        } else {
            c = d.e();
        }
        return c != null;
    }

}
