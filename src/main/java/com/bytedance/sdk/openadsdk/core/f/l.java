/*
 * Holds the state of one ad entry in mutable fields that are set through overloaded one-letter
 * setters and read through getters, and turns that state into a JSONObject through an(). The
 * render type c is derived in a(int, int) from the requested type, the attached AdSlot and checks
 * in n and j. The slot must therefore be set with a(AdSlot) before a(int) runs, or c ends up 0.
 * Attaching an a_2 through a(a_2) at once builds a template description through E() and passes it
 * on. Several getters normalize or substitute their value on read, and equality depends only on p
 * and u.
 */
package com.bytedance.sdk.openadsdk.core.f;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.t;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.device3.r;
import com.beldetec.vpn.StringDecryptor;
import app.core.config.DownloadTask;
import app.core.config.MediaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class l {
    private AdSlot Q;
    private String t_2;
    private i e;
    private i f;
    private String g;
    private List<i> h = new ArrayList<>();
    private String i;
    private List<String> j_3 = new ArrayList<>();
    private List<String> k = new ArrayList<>();
    private List<String> l_2 = new ArrayList<>();
    private String m;
    private String n_2;
    private String buttonText;
    /**
     * equals() and hashCode() call methods on p without a null check, so p must be non-null
     * whenever those run; k(String) and b(JSONObject) overwrite it.
     */
    private String p = StringDecryptor.decrypt("");
    private String u;
    private String ab;
    /**
     * Slot type returned by Z(). ak() requires at least three materials when it is 4, and b(l)
     * treats 5, 15 and 50 specially.
     */
    private int s;
    private int C;
    private int R;
    private b_2 q;
    private f r_2;
    /**
     * Set to 4 by b(JSONObject); read through I() by T() and by the type-2 rule in a(int, int).
     */
    private int b;
    /**
     * d keeps the type last requested in a(int, int) unchanged, while c holds the type derived
     * from it.
     */
    private int d;
    private String v = "";
    private int w = 0;
    private int z = 0;
    private int K = 0;
    private int L = 1;
    private String M = "";
    /**
     * Starts non-null, so an() writes the nested object built from t() unless a(d) later stores
     * null.
     */
    private d N = new d();
    /**
     * Returned unchanged by w() until l(int) sets it.
     */
    private int O = -200;
    private int P = 0;
    private int S = 1;
    private int U = 0;
    private int V = 0;
    private int W = 0;
    private int Y = 1;
    /**
     * ai() turns any value other than 2 into 1 and stores the result.
     */
    private int ad = 1;
    /**
     * aj() resets this to 100 when it is zero or negative.
     */
    private float ae = 100.0F;
    /**
     * These defaults, 2 and 1, match the fallbacks that b(double) and a(double) use for values
     * they reject.
     */
    private int ak = 2;
    private int al = 1;
    private int am = 0;
    private long A;
    private int G;
    private boolean F;
    private List<FilterWord> y = new ArrayList<>();
    private int B;
    private MediaInfo D;
    private MediaInfo E;
    private int an;
    private g ac;
    private Map<String, Object> H;
    private a_2 I;
    private String J;
    private String T;
    private String aa;
    private String af;
    private int ag;
    private int ah;
    private int ai;
    private int aj;
    private n ap;
    private JSONObject X;
    private int c;
    /**
     * i() returns this value only when c is neither 5 nor 6.
     */
    private int x = 2;
    private int Z;
    /**
     * an() creates a default k here when it is null and keeps it, so a() returns non-null after
     * any call to an().
     */
    private k ao;
    public boolean a = false;

    /**
     * r.a(ad) runs first, then z(0) and A(0) zero am and an. The last two DownloadTask arguments,
     * at() and au(), are therefore always 0. ad must be non-null, because ad.z(0) dereferences it.
     */
    public static DownloadTask a(String tag, l ad){

        r.a(ad);

        ad.z(0);
        ad.A(0);

        return new DownloadTask(tag, ad.G(), ad.av(), ad.at(), ad.au());
    }
    /**
     * True only when ad and its MediaInfo D both exist and D.getPriority() is 1. A null ad gives
     * false instead of throwing.
     */
    public static boolean a(l ad){
        return ad != null && ad.D != null && ad.D.getPriority() == 1;
    }
    /**
     * Returns false when forceFlag is true, when ad is null, or when D is missing or has an empty
     * title. Otherwise it logs and picks a flag by priority. For example, with forceFlag false, a
     * non-empty title and priority 1, it returns specialFlag; with priority 3 it returns
     * defaultFlag.
     */
    public static boolean a(l ad, boolean defaultFlag, boolean specialFlag, boolean forceFlag){
        if (!forceFlag && ad != null) {
            if (ad.D != null && !TextUtils.isEmpty(ad.D.getTitle())) {
                if (ad.D != null && ad.D.getPriority() == 1) {
                    com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    return specialFlag;
                }
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                com.bytedance.sdk.component.utils.l.b(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                return defaultFlag;
            }
        }
        return false;
    }

    /**
     * Null-safe check that matches exactly slot types 5, 15 and 50, for example true for 15 and
     * false for 4.
     */
    public static boolean b(l ad) {
        if (ad == null) return false;
        int type = ad.Z();
        return type == 5 || type == 15 || type == 50;
    }

    public String A() {
        return J;
    }

    /**
     * Stored in an and returned by au(); the static a(String, l) resets it to 0.
     */
    public void A(int requestType) {
        this.an = requestType;
    }

    /**
     * Same test as the type-8 rule in a(int, int), which keeps type 8 only when z() is 100.
     */
    public boolean B(){
        return z() == 100;
    }

    public int C() {
        return G;
    }

    public a_2 D() {
        return I;
    }
    /**
     * Returns null when no a_2 is attached. The builder receives a_2.b(), c(), d(), e() and a() in
     * its a to e slots, in that order, whatever the local names suggest. The f slot gets r.d(Y())
     * turned into a String by concatenation.
     */
    public com.bytedance.sdk.component.adexpress.a.c.c_2 E() {
        if (D() == null){
            return null;
        }
        String downloadTaskRaw = D().b();
        String tailName = D().d();
        String composedTemplateName = D().c();
        String prefixTemplateName = D().e();
        String postfixTemplateName = D().a();

        return com.bytedance.sdk.component.adexpress.a.c.c_2.a()
            .a(downloadTaskRaw)
            .b(composedTemplateName)
            .c(tailName)
            .d(prefixTemplateName)
            .e(postfixTemplateName)
            .f(r.d(Y())+"");
    }
    /**
     * Returns 0 when no g is attached, so an() can always write a number here.
     */
    public int F() {
        return ac == null ? 0 : ac.a();
    }

    public MediaInfo G() {
        return D;
    }
    public String H() {
        return t_2;
    }

    public int I() {
        return b;
    }

    public i J() {
        return e;
    }

    public i K() {
        return f;
    }

    public String L() {
        return g;
    }

    public List<i> M() {
        return h;
    }

    public String N() {
        return i;
    }

    public List<String> O() {
        return j_3;
    }

    public List<String> P() {
        return k;
    }

    public List<String> Q() {
        return l_2;
    }

    public String R() {
        return m;
    }

    public String S() {
        return n_2;
    }

    // Falls back to a localized button text when none was set.
    public String T() {
        // Only a null or empty buttonText triggers the fallback. Ad types 2 and 3 share one string
        // resource and type 4 uses another. Any other type, or a missing Context, returns
        // buttonText as it is, which may still be null or empty.
        if (TextUtils.isEmpty(buttonText)) {
            Context context = com.bytedance.sdk.openadsdk.core.o.a();
            switch (I()) {
                case 3:
                case 2:
                    if (context != null) {
                        return t.a(context, StringDecryptor.decrypt(""));
                    }
                    break;
                case 4:
                    if (context != null) {
                        return t.a(context, StringDecryptor.decrypt(""));
                    }
                    break;
                default:
                    break;
            }
        }
        return buttonText;
    }

    public String U() {
        return buttonText;
    }

    public String V() {
        return p;
    }

    public b_2 W() {
        return q;
    }

    public f X() {
        return r_2;
    }

    public String Y() {
        return u;
    }

    public int Z() {
        return s;
    }

    public k a() {
        return ao;
    }

    /**
     * Accepts only exactly 1 or 2 and stores anything else as 1. For example, 2.0 becomes 2 and
     * 1.5 becomes 1.
     */
    public void a(double videoQuality) {
        this.al = videoQuality == 2 || videoQuality == 1 ? (int) videoQuality : 1;
    }

    public void a(float ratio) {
        this.ae = ratio;
    }

    /**
     * Passes rawType -1, so a(int, int) looks up the type from the slot id with r.c(Y()).
     */
    public void a(int i) {
        a(i, -1);
    }

    // Derives the render type from the requested type, the slot's ad types and the ad's state.
    public void a(int type, int rawType) {
        // Both fields start with the requested type. The rules below only ever overwrite c.
        d = type;
        c = type;
        // Without an AdSlot the derived type is 0 whatever was requested.
        if (Q == null) {
            c = 0;
            return;
        }
        // A positive rawType is used as given; 0 or a negative value falls back to the lookup on
        // u.
        int i = rawType > 0 ? rawType : r.c(Y());
        // This branch is taken when the slot's native ad type, its duration slot type or the
        // resolved type is 7 or 8.
        if (Q.getNativeAdType() == 7 || Q.getNativeAdType() == 8 ||
                Q.getDurationSlotType() == 7 || Q.getDurationSlotType() == 8
                || i == 7 || i == 8) {
            // n.i is tested before n.a, so 12 takes precedence over 9 when both would match.
            if (n.i(this)) {
                c = 12;
            } else if (n.a(this)) {
                c = 9;
            } else {
                // These checks run one after another, and each can force 7. Any requested type
                // below 5 becomes 7 regardless. For example, type 3 gives 7, type 6 with j.b(this)
                // false gives 7, and type 5 with j.c(this) true stays 5.
                if (d == 5 && !j.c(this)) {
                    c = 7;
                }
                if (d == 6 && !j.b(this)) {
                    c = 7;
                }
                if (d == 8 && z() != 100) {
                    c = 7;
                }
                if (type < 5) {
                    c = 7;
                    return;
                }
                return;
            }
            return;
        }
        // Outside the 7/8 branch, a passing n.a check always gives 4.
        if (n.a(this)) {
            c = 4;
            return;
        }
        // By this point n.a has already failed, so a requested 4 always becomes 0.
        if (d == 4 && !n.a(this)) {
            c = 0;
        }
        // Any type of 5 or more becomes 0 on this path, for example 6 gives 0.
        if (type >= 5) {
            c = 0;
            return;
        }
        // Of the remaining types, 2 survives only when I() is 3, and 0 and 1 become 0. For
        // example, type 2 with I() equal to 4 gives 0, while type 3 stays 3.
        if (d == 2 && I() != 3) {
            c = 0;
        } else if (type == 0 || type == 1) {
            c = 0;
        }
    }

    public void a(long timestamp) {
        this.A = timestamp;
    }

    public void a(MediaInfo detailInfo) {
        this.D = detailInfo;
    }

    public void a(AdSlot adSlot) {
        this.Q = adSlot;
    }

    /**
     * Appends with no de-duplication or null check. b(FilterWord) later drops null and invalid
     * entries when an() serializes them.
     */
    public void a(FilterWord filterWord) {
        y.add(filterWord);
    }

    public void a(b_2 permissionInfo) {
        this.q = permissionInfo;
    }

    public void a(d bidding) {
        this.N = bidding;
    }

    public void a(f developerInfo) {
        this.r_2 = developerInfo;
    }

    public void a(g layout) {
        this.ac = layout;
    }

    public void a(i logo) {
        this.e = logo;
    }

    public void a(k videoConfig) {
        this.ao = videoConfig;
    }

    public void a(a_2 resourceInfo) {
        this.I = resourceInfo;

        com.bytedance.sdk.component.adexpress.a.c.c_2 templateInfo = E();
        if(templateInfo != null)
            com.bytedance.sdk.component.adexpress.a.b.a_2.a(templateInfo);
    }
    public void a(n settings) {
        this.ap = settings;
    }
    public void a(String content) {
        this.v = content;
    }

    /**
     * Stores the map itself. an() copies its entries into a fresh JSONObject each time it runs.
     */
    public void a(Map<String, Object> extras) {
        this.H = extras;
    }

    public void a(JSONObject extraJson) {
        this.X = extraJson;
    }

    public void a(boolean enabled) {
        this.a = enabled;
    }

    public List<FilterWord> aa() {
        return y;
    }

    public String ab() {
        return ab;
    }

    public long ac() {
        return A;
    }

    public int ad() {
        return B;
    }

    public boolean ae() {
        return F;
    }

    public Map<String, Object> af() {
        return H;
    }

    public JSONObject ag() {
        return X;
    }

    public String ah() {
        return T;
    }

    /**
     * The normalization is written back. For example, 0 or 3 become 1 and stay 1, while 2 is kept.
     */
    public int ai() {
        if (ad != 2) {
            ad = 1;
        }
        return ad;
    }

    /**
     * A non-positive value is replaced with 100 and stored, for example -5 becomes 100.
     * Multiplying by 1000 and dividing by 1000 returns a float that is essentially the same value.
     */
    public float aj() {
        if (ae <= 0) {
            ae = 100;
        }
        return (ae * 1000) / 1000;
    }

    /**
     * False for an empty list, and false when slot type 4 has fewer than three entries, for
     * example two. Otherwise every entry's e() must be true, and a single failing entry makes it
     * false.
     */
    public boolean ak() {
        if (h.isEmpty()) {
            return false;
        }
        if (s == 4 && h.size() < 3) {
            return false;
        }
        for (i material : h) {
            if (!material.e()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when z is exactly 1.
     */
    public boolean al() {
        return am() == 1;
    }

    public int am() {
        return z;
    }

    /**
     * Recursive. A null or invalid word yields null, and nested options are serialized the same
     * way. The options array is added only when it has at least one element. Any Throwable makes
     * the whole entry null, and an() then skips it.
     */
    private JSONObject b(FilterWord filterWord) {
        if (filterWord == null) {
            return null;
        }
        try {
            if (!filterWord.isValid()) {
                return null;
            }
            JSONObject json = new JSONObject();

            json.put(StringDecryptor.decrypt(""), filterWord.getId());
            json.put(StringDecryptor.decrypt(""), filterWord.getName());
            json.put(StringDecryptor.decrypt(""), filterWord.getIsSelected());

            if (filterWord.hasSecondOptions()) {
                JSONArray options = new JSONArray();
                for (FilterWord option : filterWord.getOptions()) {
                    JSONObject jsonObj1 = b(option);

                    options.put(jsonObj1);
                }
                if (options.length() > 0) {
                    json.put(StringDecryptor.decrypt(""), options);
                }
            }
            return json;
        } catch (Throwable th) {
            return null;
        }
    }


    /**
     * Every put sits inside one try block. The first exception stops the build, and the object is
     * returned holding only the keys written before that point. Reading ai() and aj() here also
     * normalizes ad and ae as a side effect.
     */
    public JSONObject an() {
        JSONObject json = new JSONObject();
        try {
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), I());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), d());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), L());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), ab());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), V());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), H());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), ae());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), am());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), w());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), s());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), j());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), x());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), y());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), i());

            JSONObject playerInfo = new JSONObject();
            String playerInfoKey = StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            playerInfo.put(StringDecryptor.decrypt(""), f());
            StringDecryptor.decrypt("");
            playerInfo.put(StringDecryptor.decrypt(""), e());
            json.put(playerInfoKey, playerInfo);

            JSONObject contentJson = new JSONObject();
            String contentKey = StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            contentJson.put(StringDecryptor.decrypt(""), g());
            StringDecryptor.decrypt("");
            contentJson.put(StringDecryptor.decrypt(""), h());
            json.put(contentKey, contentJson);

            // The J() and K() objects are written only when their a() value is non-empty.
            // Otherwise their keys are absent rather than empty.
            i logo = J();
            if (logo != null && !TextUtils.isEmpty(logo.a())) {
                JSONObject logoJson = new JSONObject();
                StringDecryptor.decrypt("");
                logoJson.put(StringDecryptor.decrypt(""), logo.a());
                StringDecryptor.decrypt("");
                logoJson.put(StringDecryptor.decrypt(""), logo.c());
                StringDecryptor.decrypt("");
                logoJson.put(StringDecryptor.decrypt(""), logo.b());
                json.put(StringDecryptor.decrypt(""), logoJson);
            }

            i icon = K();
            if (icon != null && !TextUtils.isEmpty(icon.a())) {
                JSONObject iconJson = new JSONObject();
                StringDecryptor.decrypt("");
                iconJson.put(StringDecryptor.decrypt(""), icon.a());
                StringDecryptor.decrypt("");
                iconJson.put(StringDecryptor.decrypt(""), icon.c());
                StringDecryptor.decrypt("");
                iconJson.put(StringDecryptor.decrypt(""), icon.b());
                json.put(StringDecryptor.decrypt(""), iconJson);
            }

            JSONObject extraJson = ag();
            if (extraJson != null) {
                json.put(StringDecryptor.decrypt(""), extraJson);
            }

            // t() starts non-null, so this section is present unless a(d) stored null. It copies
            // the six public fields a to f directly.
            d bidding = t();
            if (bidding != null) {
                JSONObject biddingJson = new JSONObject();
                biddingJson.put(StringDecryptor.decrypt(""), bidding.a);
                biddingJson.put(StringDecryptor.decrypt(""), bidding.b);
                biddingJson.put(StringDecryptor.decrypt(""), bidding.c);
                biddingJson.put(StringDecryptor.decrypt(""), bidding.d);
                biddingJson.put(StringDecryptor.decrypt(""), bidding.e);
                biddingJson.put(StringDecryptor.decrypt(""), bidding.f);
                json.put(StringDecryptor.decrypt(""), biddingJson);
            }

            AdSlot slot = u();
            if (slot != null) {
                json.put(StringDecryptor.decrypt(""), slot.toJsonObj());
            }

            // h, j_3, k and l_2 are created non-null, so these arrays are always written, possibly
            // empty.
            List<i> materials = M();
            if (materials != null) {
                JSONArray materialsJson = new JSONArray();
                for (i material : materials) {
                    JSONObject mJson = new JSONObject();
                    StringDecryptor.decrypt("");
                    mJson.put(StringDecryptor.decrypt(""), material.a());
                    StringDecryptor.decrypt("");
                    mJson.put(StringDecryptor.decrypt(""), material.c());
                    StringDecryptor.decrypt("");
                    mJson.put(StringDecryptor.decrypt(""), material.b());
                    StringDecryptor.decrypt("");
                    mJson.put(StringDecryptor.decrypt(""), material.f());
                    StringDecryptor.decrypt("");
                    mJson.put(StringDecryptor.decrypt(""), material.g());
                    materialsJson.put(mJson);
                }
                json.put(StringDecryptor.decrypt(""), materialsJson);
            }

            List<String> keywords = O();
            if (keywords != null) {
                JSONArray keywordsJson = new JSONArray();
                for (String keyword : keywords) {
                    keywordsJson.put(keyword);
                }
                json.put(StringDecryptor.decrypt(""), keywordsJson);
            }

            List<String> blockReasons = P();
            if (blockReasons != null) {
                JSONArray blocksJson = new JSONArray();
                for (String reason : blockReasons) {
                    blocksJson.put(reason);
                }
                json.put(StringDecryptor.decrypt(""), blocksJson);
            }

            List<String> reportReasons = Q();
            if (reportReasons != null) {
                JSONArray reportsJson = new JSONArray();
                for (String reason : reportReasons) {
                    reportsJson.put(reason);
                }
                json.put(StringDecryptor.decrypt(""), reportsJson);
            }

            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), N());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), R());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), S());

            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), Y());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), Z());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), z());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), v());
            StringDecryptor.decrypt("");
            // Serializes the fallback text from T(), not the raw buttonText that U() returns.
            json.put(StringDecryptor.decrypt(""), T());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), r());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), q());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), m());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), ai());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), aj());

            b_2 permissionInfo = W();
            if (permissionInfo != null) {
                JSONObject permissionJson = new JSONObject();
                StringDecryptor.decrypt("");
                permissionJson.put(StringDecryptor.decrypt(""), permissionInfo.b());
                StringDecryptor.decrypt("");
                permissionJson.put(StringDecryptor.decrypt(""), permissionInfo.c());
                StringDecryptor.decrypt("");
                permissionJson.put(StringDecryptor.decrypt(""), permissionInfo.a());
                StringDecryptor.decrypt("");
                permissionJson.put(StringDecryptor.decrypt(""), permissionInfo.d());
                StringDecryptor.decrypt("");
                permissionJson.put(StringDecryptor.decrypt(""), permissionInfo.e());
                StringDecryptor.decrypt("");
                permissionJson.put(StringDecryptor.decrypt(""), permissionInfo.f());
                json.put(StringDecryptor.decrypt(""), permissionJson);
            }

            f developerInfo = X();
            if (developerInfo != null) {
                JSONObject devJson = new JSONObject();
                StringDecryptor.decrypt("");
                devJson.put(StringDecryptor.decrypt(""), developerInfo.a());
                StringDecryptor.decrypt("");
                devJson.put(StringDecryptor.decrypt(""), developerInfo.b());
                StringDecryptor.decrypt("");
                devJson.put(StringDecryptor.decrypt(""), developerInfo.c());
                json.put(StringDecryptor.decrypt(""), devJson);
            }

            List<FilterWord> filterWords = aa();
            if (filterWords != null) {
                JSONArray filterJson = new JSONArray();
                for (FilterWord filterWord : filterWords) {
                    JSONObject json2 = b(filterWord);
                    if (json2 != null) {
                        filterJson.put(json2);
                    }
                }
                json.put(StringDecryptor.decrypt(""), filterJson);
            }

            // The n from b() receives the partly built object. When no n was set, this call
            // throws, the catch ends the build, and every key after this point is missing.
            b().a(json);

            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), ad());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), ac());

            MediaInfo detail = G();
            if (detail != null) {
                StringDecryptor.decrypt("");
                json.put(StringDecryptor.decrypt(""), detail.toJson());
            }
            MediaInfo secondary = av();
            if (secondary != null) {
                StringDecryptor.decrypt("");
                json.put(StringDecryptor.decrypt(""), secondary.toJson());
            }

            JSONObject layoutInfo = new JSONObject();
            String layoutInfoKey = StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            layoutInfo.put(StringDecryptor.decrypt(""), F());
            StringDecryptor.decrypt("");
            json.put(layoutInfoKey, layoutInfo);

            // Each entry is copied one by one with its value put as it is. A null key would throw,
            // and the catch would end the build.
            if (af() != null) {
                JSONObject extrasJson = new JSONObject();
                Set<Map.Entry<String, Object>> entrySet = af().entrySet();

                if (entrySet != null && !entrySet.isEmpty()) {
                    for (Map.Entry<String, Object> entry : entrySet) {
                        extrasJson.put(entry.getKey(), entry.getValue());
                    }
                }
                StringDecryptor.decrypt("");
                json.put(StringDecryptor.decrypt(""), extrasJson);
            }

            a_2 resourceInfo = D();
            if (resourceInfo != null) {
                JSONObject resourceJson = new JSONObject();
                StringDecryptor.decrypt("");
                resourceJson.put(StringDecryptor.decrypt(""), resourceInfo.b());
                StringDecryptor.decrypt("");
                resourceJson.put(StringDecryptor.decrypt(""), resourceInfo.c());
                StringDecryptor.decrypt("");
                resourceJson.put(StringDecryptor.decrypt(""), resourceInfo.d());
                StringDecryptor.decrypt("");
                resourceJson.put(StringDecryptor.decrypt(""), resourceInfo.e());
                StringDecryptor.decrypt("");
                resourceJson.put(StringDecryptor.decrypt(""), resourceInfo.f());
                StringDecryptor.decrypt("");
                resourceJson.put(StringDecryptor.decrypt(""), resourceInfo.a());
                StringDecryptor.decrypt("");
                resourceJson.put(StringDecryptor.decrypt(""), resourceInfo.g());
                json.put(StringDecryptor.decrypt(""), resourceJson);
            }

            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), A());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), ah());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), p());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), k());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), ao());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), ap());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), aq());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), ar());
            JSONObject displayJson = new JSONObject();
            StringDecryptor.decrypt("");
            displayJson.put(StringDecryptor.decrypt(""), n());
            StringDecryptor.decrypt("");
            displayJson.put(StringDecryptor.decrypt(""), o());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), displayJson);

            // Fills in a default k with values 10 and 20 and keeps it in the field, so serializing
            // changes what a() returns afterwards.
            if(ao == null){
                ao = new k();
                ao.a("");
                ao.a(10L);
                ao.b(20L);
            }
            JSONObject vfJson = new JSONObject();
            StringDecryptor.decrypt("");
            vfJson.put(StringDecryptor.decrypt(""), ao.a());
            StringDecryptor.decrypt("");
            vfJson.put(StringDecryptor.decrypt(""), ao.b());
            StringDecryptor.decrypt("");
            vfJson.put(StringDecryptor.decrypt(""), ao.c());
            StringDecryptor.decrypt("");
            json.put(StringDecryptor.decrypt(""), vfJson);
        } catch (Exception e) {

        }
        return json;
    }

    public int ao() {
        return ag;
    }

    /**
     * A value of zero or less gives 20, for example -1 returns 20 and 35 returns 35.
     */
    public int ap() {
        return ah > 0 ? ah : 20;
    }

    public int aq() {
        return ai;
    }

    public int ar() {
        return aj;
    }

    /**
     * Builds a new object on every call from G, p and Y(). Later changes to this entry do not
     * reach objects already returned.
     */
    public com.bytedance.sdk.component.widget.b.a_2 as() {
        com.bytedance.sdk.component.widget.b.a_2 incentiveInfo = new com.bytedance.sdk.component.widget.b.a_2();
        incentiveInfo.a(G);
        incentiveInfo.b(p);
        incentiveInfo.a(Y());
        return incentiveInfo;
    }

    public int at() {
        return am;
    }

    public int au() {
        return an;
    }

    public MediaInfo av() {
        return E;
    }
    /**
     * True when there is no MediaInfo D, or when D's progress is anything other than 1.
     */
    public boolean aw(){
        return D == null || D.getProgress() != 1;
    }

    public n b() {
        return ap;
    }

    /**
     * Accepts only exactly 1 or 2 and stores anything else as 2, a different fallback from the 1
     * used by a(double).
     */
    public void b(double playMode) {
        this.ak = playMode == 2 || playMode == 1 ? (int) playMode : 2;
    }

    public void b(int priority) {
        this.w = priority;
    }

    public void b(MediaInfo secondaryInfo) {
        this.E = secondaryInfo;
    }

    public void b(i icon) {
        this.f = icon;
    }

    public void b(String creativeId) {
        this.af = creativeId;
    }

    /**
     * A null argument changes nothing. Otherwise b becomes 4, which makes T() use its second
     * fallback resource. p and t_2 take optString values, which are empty strings for missing
     * keys. q is replaced with a fresh b_2, so any earlier one is dropped.
     */
    public void b(JSONObject extInfo){
        if (extInfo == null){
            return;
        }
        b = 4;
        p = extInfo.optString(StringDecryptor.decrypt(""));
        t_2 = extInfo.optString(StringDecryptor.decrypt(""));

        q = new b_2();
        q.c(extInfo.optString(StringDecryptor.decrypt("")));
        q.b(extInfo.optString(StringDecryptor.decrypt("")));
        q.a(extInfo.optString(StringDecryptor.decrypt("")));
    }

    public void b(boolean preloaded) {
        this.F = preloaded;
    }

    public int c() {
        return c;
    }

    public void c(int displayMode) {
        this.x = displayMode;
    }

    /**
     * Appends to h and changes both what ak() decides and the array that an() writes.
     */
    public void c(i info){
        this.h.add(info);
    }

    public void c(String vendor) {
        this.aa = vendor;
    }

    public int d() {
        return d;
    }


    public void d(int loadStrategy) {
        this.U = loadStrategy;
    }

    public void d(String deepLink) {
        this.J = deepLink;
    }

    public int e() {
        return al;
    }

    public void e(int clickArea) {
        this.W = clickArea;
    }

    public void e(String adId) {
        this.t_2 = adId;
    }

    public int f() {
        return ak;
    }

    public void f(int showLimit) {
        this.K = showLimit;
    }

    public void f(String title) {
        this.g = title;
    }

    public String g() {
        return v;
    }

    public void g(int showInterval) {
        this.L = showInterval;
    }

    public void g(String description) {
        this.i = description;
    }

    public int h() {
        return w;
    }

    public void h(int totalCount) {
        this.V = totalCount;
    }

    public void h(String packageName) {
        this.m = packageName;
    }

    /**
     * A derived type of 5 or 6 always reports 1; any other value returns x, which defaults to 2.
     */
    public int i() {
        return (c == 5 || c == 6) ? 1 : x;
    }

    public void i(int cacheStrategy) {
        this.S = cacheStrategy;
    }

    public void i(String appName) {
        this.n_2 = appName;
    }

    public int j() {
        return U;
    }

    public void j(int completionRate) {
        this.P = completionRate;
    }

    public void j(String rawButtonText) {
        this.buttonText = rawButtonText;
    }

    public String k() {
        return af;
    }

    public void k(int rank) {
        this.R = rank;
    }

    public void k(String codeId) {
        this.p = codeId;
    }

    /**
     * True only when U is exactly 1.
     */
    public boolean l() {
        return U == 1;
    }

    public void l(int networkCode) {
        this.O = networkCode;
    }

    public void l(String slotId) {
        this.u = slotId;
    }
    public int m() {
        return W;
    }

    public void m(int playerType) {
        this.Y = playerType;
    }

    public void m(String coverUrl) {
        this.ab = coverUrl;
    }

    public int n() {
        return K;
    }

    public void n(int videoDuration) {
        this.Z = videoDuration;
    }
    public void n(String detail) {
        this.T = detail;
    }
    public int o() {
        return L;
    }

    public void o(int state) {
        this.C = state;
    }
    public String p() {
        return aa;
    }
    public void p(int codeType) {
        this.G = codeType;
    }
    public int q() {
        return V;
    }
    public void q(int adType) {
        this.b = adType;
    }
    public int r() {
        return S;
    }

    public void r(int slotType) {
        this.s = slotType;
    }
    /**
     * Returns P only when aj() is 100 and i() is not 2. With the defaults ae = 100 and x = 2, and
     * c not 5 or 6, i() is 2, so the result is 0. Calling aj() may also reset ae.
     */
    public int s() {
        return (aj() != 100 || i() == 2) ? 0 : P;
    }
    public void s(int interactionType) {
        this.B = interactionType;
    }

    public d t() {
        return N;
    }

    public void t(int rows) {
        this.ad = rows;
    }

    public AdSlot u() {
        return Q;
    }

    public void u(int category) {
        this.z = category;
    }

    public int v() {
        return R;
    }

    public void v(int adCount) {
        this.ag = adCount;
    }

    public int w() {
        return O;
    }

    public void w(int timeout) {
        this.ah = timeout;
    }

    public int x() {
        return Y;
    }

    public void x(int loadCount) {
        this.ai = loadCount;
    }

    public int y() {
        return Z;
    }

    public void y(int preloadCount) {
        this.aj = preloadCount;
    }
    public int z() {
        return C;
    }

    public void z(int loadMode) {
        this.am = loadMode;
    }

    /**
     * The field letters are shifted against the method names, but each getter returns exactly what
     * the same-named setter wrote. For example, a(String) writes f and a() returns f. E() and an()
     * read these values through the getters only.
     */
    public static class a_2{
        private String a;
        private String b;
        private String c;
        private String d;
        private String e;
        private String f;
        private String g;

        public String a() {
            return f;
        }

        public String b() {
            return a;
        }

        public String c() {
            return b;
        }

        public String d() {
            return c;
        }

        public String e() {
            return d;
        }

        public String f() {
            return e;
        }

        public String g() {
            return g;
        }

        public void a(String resourceId) {
            this.f = resourceId;
        }

        public void b(String resourceUrl) {
            this.a = resourceUrl;
        }

        public void c(String resourceName) {
            this.b = resourceName;
        }

        public void d(String resourceVersion) {
            this.c = resourceVersion;
        }

        public void e(String resourcePath) {
            this.d = resourcePath;
        }

        public void f(String resourceMd5) {
            this.e = resourceMd5;
        }

        public void g(String resourceType) {
            this.g = resourceType;
        }
    }

    /**
     * Only p and u are compared, and u is compared null-safely with TextUtils.equals. Two entries
     * with equal p and u are equal even when every other field differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        l other = (l) o;
        return p.equals(other.p) && TextUtils.equals(u, other.u);
    }

    /**
     * Uses the same two fields as equals(), so equal entries share a hash. A null u contributes 0.
     */
    @Override
    public int hashCode() {
        int result = p.hashCode();
        result = 31 * result + (u != null ? u.hashCode() : 0);
        return result;
    }
}
