// Stand-in for AppLovin MAX internal debugger main list adapter b_2 (not served): shows the debugger data in sections
// (app info, privacy, ad units, completed and incomplete networks), and keeps whether its alert was shown.
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannedString;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.adapter.c_2;
import com.applovin.impl.mediation.debugger.ui.adapter.d;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b_2 extends d {
    // Sections.
    public enum b_3 {
        a,
        b,
        c,
        d,
        e,
        f
    }

    // Rows of the ad units section.
    public enum a_2 {
        a,
        b
    }

    private List<com.applovin.impl.mediation.debugger.b.b.b_2> networks = Collections.emptyList();
    private List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits = Collections.emptyList();
    private String alertTitle;
    private String alertMessage;
    private boolean alertShown;
    private boolean loaded;
    private n sdk;

    public b_2(Context context) {
        super(context);
    }

    public void a(List<com.applovin.impl.mediation.debugger.b.b.b_2> networks,
                  List<com.applovin.impl.mediation.debugger.b.a.a_2> adUnits, String installedGmsVersion,
                  String requiredGmsVersion, String gmsManifestErrors, n sdk) {
        this.sdk = sdk;
        this.networks = networks != null ? networks : Collections.<com.applovin.impl.mediation.debugger.b.b.b_2>emptyList();
        this.adUnits = adUnits != null ? adUnits : Collections.<com.applovin.impl.mediation.debugger.b.a.a_2>emptyList();
        if (StringUtils.isValidString(gmsManifestErrors)) {
            alertTitle = "Google Play Services";
            alertMessage = gmsManifestErrors;
        } else if (StringUtils.isValidString(requiredGmsVersion) && !requiredGmsVersion.equals(installedGmsVersion)) {
            alertTitle = "Google Play Services";
            alertMessage = "Required version " + requiredGmsVersion + ", installed " + installedGmsVersion;
        }
        loaded = networks != null;
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void a(boolean shown) {
        this.alertShown = shown;
    }

    public boolean c() {
        return alertShown;
    }

    public n d() {
        return sdk;
    }

    public List<com.applovin.impl.mediation.debugger.b.a.a_2> e() {
        return adUnits;
    }

    public String f() {
        return alertTitle;
    }

    public String g() {
        return alertMessage;
    }

    public List<com.applovin.impl.mediation.debugger.b.b.b_2> h() {
        return byState(com.applovin.impl.mediation.debugger.b.b.b_2.a_2.b);
    }

    public List<com.applovin.impl.mediation.debugger.b.b.b_2> i() {
        return byState(com.applovin.impl.mediation.debugger.b.b.b_2.a_2.c);
    }

    public Bitmap a(ListView listView) {
        return captureListBitmap(listView);
    }

    private List<com.applovin.impl.mediation.debugger.b.b.b_2> byState(com.applovin.impl.mediation.debugger.b.b.b_2.a_2 state) {
        List<com.applovin.impl.mediation.debugger.b.b.b_2> list = new ArrayList<>();
        for (com.applovin.impl.mediation.debugger.b.b.b_2 network : networks) {
            if (network.a() == state) list.add(network);
        }
        return list;
    }

    private static c_2 row(String title, String detail) {
        com.applovin.impl.mediation.debugger.ui.d.c_2 item = com.applovin.impl.mediation.debugger.ui.d.c_2
                .a(com.applovin.impl.mediation.debugger.ui.d.c_2.b_2.c)
                .a(StringUtils.createListItemDetailSpannedString(title, Color.BLACK))
                .b(detail != null ? StringUtils.createListItemDetailSpannedString(detail, Color.GRAY) : null)
                .a(true)
                .a();
        return item;
    }

    @Override
    protected int getSectionCount() {
        return b_3.values().length;
    }

    @Override
    protected int getSectionItemCount(int index) {
        return getSectionItems(index).size();
    }

    @Override
    protected c_2 getSectionHeader(int index) {
        c_2 header = new com.applovin.impl.mediation.debugger.ui.adapter.TextItem(b_3.values()[index].name().toUpperCase());
        return header;
    }

    @Override
    protected List<c_2> getSectionItems(int index) {
        List<c_2> items = new ArrayList<>();
        if (!loaded) return items;
        b_3 section = b_3.values()[index];
        if (section == b_3.b) {
            items.add(row("Package Name", context.getPackageName()));
        } else if (section == b_3.d) {
            items.add(row("Ad Units", String.valueOf(adUnits.size())));
            items.add(row("Test Mode", null));
        } else if (section == b_3.e) {
            for (com.applovin.impl.mediation.debugger.b.b.b_2 network : i()) {
                items.add(new com.applovin.impl.mediation.debugger.ui.b.a.a_2(network, context));
            }
        } else if (section == b_3.f) {
            for (com.applovin.impl.mediation.debugger.b.b.b_2 network : h()) {
                items.add(new com.applovin.impl.mediation.debugger.ui.b.a.a_2(network, context));
            }
        }
        return items;
    }
}
