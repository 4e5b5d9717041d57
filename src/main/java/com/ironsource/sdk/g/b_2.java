/*
 * Carries a set of settings and string maps between Android components through a Parcel. Both
 * constructors start from the defaults set by c(). The Parcel constructor then reads fields in the
 * exact order writeToParcel writes them, and the two maps travel as JSON object strings that
 * a(String) decodes. The four lists are never written to the parcel, so an unparcelled copy always
 * has them empty.
 */
package com.ironsource.sdk.g;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class b_2 implements Parcelable {

    /**
     * createFromParcel reaches the private Parcel constructor through the package constructor's
     * unused byte argument.
     */
    public static final Creator<b_2> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new b_2(in, (byte) 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new b_2[size];
        }
    };

    public String a;
    public String b;
    public String c;
    public String f;
    public Map<String, String> j;
    public boolean d;
    public int e;
    public boolean i;
    public boolean h;
    public String g;
    private ArrayList<String> k;
    private ArrayList<String> l;
    private ArrayList<String> m;
    private ArrayList<String> n;
    private Map<String, String> o;

    public b_2() {
        this.c();
    }

    /**
     * The read order must match writeToParcel field for field, including i before h; reordering
     * either side shifts every later value. If a read throws, c() restores the defaults, but c()
     * does not reset a, b and c, so they keep whatever was read before the failure.
     */
    private b_2(Parcel in) {
        this.c();

        try {
            this.d = in.readByte() != 0;
            this.e = in.readInt();
            this.a = in.readString();
            this.b = in.readString();
            this.c = in.readString();
            this.f = in.readString();
            this.g = in.readString();
            this.o = a(in.readString());
            this.i = in.readByte() != 0;
            this.h = in.readByte() != 0;
            this.j = a(in.readString());
        } catch (Throwable t) {
            this.c();
        }

    }

    b_2(Parcel in, byte unused) {
        this(in);
    }

    /**
     * Turns a JSON object string into a map of string values; for example, {"x":"1"} gives x
     * mapped to 1. Any failure, including invalid or null input, is printed, and the entries
     * collected so far are returned, so the result is never null.
     */
    private static Map<String, String> a(String in) {
        Map<String, String> taskParams = new HashMap<>();

        try {
            JSONObject taskParamsJson = new JSONObject(in);
            Iterator keys = taskParamsJson.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                taskParams.put(key, taskParamsJson.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return taskParams;
    }

    /**
     * Sets the defaults: e is -1, h is true, d and i are false, f and g are empty, and the lists
     * and maps are fresh and empty. a, b and c are left untouched.
     */
    private void c() {
        this.d = false;
        this.e = -1;
        this.k = new ArrayList<>();
        this.l = new ArrayList<>();
        this.m = new ArrayList<>();
        this.n = new ArrayList<>();
        this.h = true;
        this.i = false;
        this.g = "";
        this.f = "";
        this.o = new HashMap<>();
        this.j = new HashMap<>();
    }

    /**
     * Adds val to m only when it is non-empty and not already present, so repeated calls with the
     * same value keep one entry.
     */
    public final void a(String val, boolean override) {
        if (!TextUtils.isEmpty(val) && this.m.indexOf(val) == -1) {
            this.m.add(val);
        }

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Interleaves decrypted labels with field values, and lists and maps print through their own
     * toString. Any exception is swallowed, and whatever was appended so far is returned.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            String item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.d);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.e);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.k);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.l);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.f);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.g);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.o);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.h);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.i);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
            stringBuilder.append(this.j);
            item = StringDecryptor.decrypt("");
            stringBuilder.append(item);
        } catch (Throwable t) {
        }

        return stringBuilder.toString();
    }

    /**
     * Writes in the same order the Parcel constructor reads, with o and j serialised through new
     * JSONObject(map).toString(). An exception stops writing without being reported, so only the
     * fields written before it remain.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeByte((byte) (this.d ? 1 : 0));
            dest.writeInt(this.e);
            dest.writeString(this.a);
            dest.writeString(this.b);
            dest.writeString(this.c);
            dest.writeString(this.f);
            dest.writeString(this.g);
            dest.writeString((new JSONObject(this.o)).toString());
            dest.writeByte((byte) (this.i ? 1 : 0));
            dest.writeByte((byte) (this.h ? 1 : 0));
            dest.writeString((new JSONObject(this.j)).toString());
        } catch (Throwable t) {
        }

    }
}
