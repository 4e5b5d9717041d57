/*
 * Static helpers that place audio-section breakpoints on a timeline of duration f and check
 * whether optional classes can be loaded. Each g2 and q1 entry of a section gets a position from
 * its percent value, its absolute value, or a caller-supplied list of points. The chosen position
 * is written back onto the entry and also collected in a TreeSet, so the returned array is
 * ascending with duplicates removed. The dispatcher a(u2, float[], float) uses the supplied points
 * when the array is non-empty and computed ones otherwise.
 */
package com.my.target;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

import com.beldetec.vpn.StringDecryptor;

public class n8 {
    /**
     * Returns true only if both class lookups succeed; any Throwable, including a linkage error,
     * is logged and reported as false.
     */
    public static boolean a() {
        try {
            Class.forName(StringDecryptor.decrypt(""));
            Class.forName(e9.class.getName());
            return true;
        } catch (Throwable th) {
            e0.a(StringDecryptor.decrypt(""));
            return false;
        }
    }

    /**
     * Scales each element by f percent into a new array and leaves the input untouched; f = 50
     * turns {10, 4} into {5, 2}, and an empty input gives an empty result.
     */
    public static float[] a(float f, float[] fArr) {
        float[] fArr2 = new float[fArr.length];
        for (int i = 0; i < fArr.length; i++) {
            fArr2[i] = f / 100.0f * fArr[i];
        }
        return fArr2;
    }

    /**
     * Computes positions for every g2 and then every q1 of the section, where f is the section
     * duration. An entry whose percent and absolute values are both out of range is logged and
     * skipped, and keeps its old point.
     */
    public static <T extends u1> float[] a(u2<T> audioSection, float f) {
        float f2;
        TreeSet treeSet = new TreeSet();
        for (g2 section : audioSection.d()) {
            float point = section.getPoint();
            float pointP = section.getPointP();
            // a valid percent position takes precedence over the absolute one
            if (pointP >= 0.0f && pointP <= 100.0f) {
                f2 = (pointP / 100.0f) * f;
            } else if (!(point >= 0.0f) || !(point <= f)) {
                e0.a(StringDecryptor.decrypt("") + section.getId() + StringDecryptor.decrypt("") + point + StringDecryptor.decrypt("") + pointP + StringDecryptor.decrypt("") + f);
                continue;
            } else {
                f2 = point;
            }
            // Rounds to one decimal: 12.345 times 10 is 123.45, Math.round gives 123, and dividing
            // by 10 gives 12.3; equal rounded points collapse into one TreeSet element.
            float round = ((float) Math.round(f2 * 10.0f)) / 10.0f;
            section.setPoint(round);
            treeSet.add(Float.valueOf(round));
        }
        for (q1 entry : audioSection.g()) {
            float s = entry.s();
            float t = entry.t();
            float s2;
            // Same precedence as for g2: a percent t in 0..100 wins, so t = 25 with f = 40 gives
            // 10.
            if (t >= 0.0f && t <= 100.0f) {
                s2 = t / 100.0f * f;
            } else {
                if (!(s >= 0.0f) || !(s <= f)) {
                    e0.a(StringDecryptor.decrypt("") + entry.m() + StringDecryptor.decrypt("") + s + StringDecryptor.decrypt("") + t + StringDecryptor.decrypt("") + f);
                    continue;
                }
                s2 = entry.s();
            }
            float round2 = ((float) Math.round(s2 * 10.0f)) / 10.0f;
            entry.b(round2);
            treeSet.add(Float.valueOf(round2));
        }
        float[] fArr = new float[treeSet.size()];
        int i = 0;
        Iterator it2 = treeSet.iterator();
        while (it2.hasNext()) {
            fArr[i] = ((Float) it2.next()).floatValue();
            i++;
        }
        return fArr;
    }

    public static <T extends u1> float[] a(u2<T> audioSection, float[] fArr, float f) {
        // A null or empty array falls back to computed positions.
        return (fArr == null || fArr.length == 0) ? a(audioSection, f) : b(audioSection, fArr, f);
    }

    /**
     * Reports whether one class can be loaded, without logging.
     */
    public static boolean b() {
        try {
            Class.forName(StringDecryptor.decrypt(""));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Hands out the supplied points in ascending order, g2 entries first and then q1 entries,
     * through the shared cursor i2. fArr is sorted in place, so the caller's array is reordered; i
     * is only the output index.
     */
    public static <T extends u1> float[] b(u2<T> audioSection, float[] fArr, float f) {
        String message;
        Arrays.sort(fArr);
        TreeSet treeSet = new TreeSet();
        int i = 0;
        int i2 = 0;
        for (g2 section : audioSection.d()) {
            // When the points run out or the next point lies past f, the entry is logged and
            // marked -1 rather than skipped. A point past f does not advance i2, so every later
            // entry retries the same point and also fails.
            if (i2 >= fArr.length) {
                message = StringDecryptor.decrypt("");
            } else {
                float f2 = fArr[i2];
                if (f2 > f) {
                    message = StringDecryptor.decrypt("") + f2 + StringDecryptor.decrypt("");
                } else {
                    section.setPoint(f2);
                    treeSet.add(Float.valueOf(f2));
                    // entries of the matching type leave the next point for the following entry
                    if (!StringDecryptor.decrypt("").equals(section.getType())) {
                        i2++;
                    }
                    continue;
                }
            }
            e0.a(message);
            section.setPoint(-1.0f);
        }
        for (q1 entry : audioSection.g()) {
            if (i2 >= fArr.length) {
                message = StringDecryptor.decrypt("");
            } else {
                float f3 = fArr[i2];
                if (f3 > f) {
                    message = StringDecryptor.decrypt("") + f3 + StringDecryptor.decrypt("");
                } else {
                    entry.b(f3);
                    treeSet.add(Float.valueOf(f3));
                    // Each q1 that gets a point always advances the cursor, unlike a g2 of the
                    // matching type.
                    i2++;
                    continue;
                }
            }
            e0.a(message);
            entry.b(-1.0f);
        }
        // i is still 0 here because neither loop touches it.
        float[] fArr2 = new float[treeSet.size()];
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            fArr2[i] = ((Float) it.next()).floatValue();
            i++;
        }
        return fArr2;
    }
}
