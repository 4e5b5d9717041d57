package com.ironsource.a;

import android.net.Uri;
import android.util.Pair;

import com.beldetec.vpn.StringDecryptor;

import java.util.ArrayList;

final class b_2$a implements Runnable
{
    private String a;
    private b_2 b;
    
    b_2$a(final b_2 sender, final String payload) {
        this.b = sender;
        this.a = payload;
    }
    
    @Override
    public final void run() {
        try {
            com.ironsource.d.c_2 requestResult = new com.ironsource.d.c_2();
            final ArrayList<Pair<String, String>> list = new ArrayList<Pair<String, String>>(this.b.b.f);
            if (StringDecryptor.decrypt("").equals(this.b.b.c)) {
                requestResult = com.ironsource.d.b_2.a(this.b.b.a, this.a, list);
            }
            else if (StringDecryptor.decrypt("").equals(this.b.b.c)) {
                final String url = this.b.b.a;
                final String body = this.a;
                // The payload is sent both as the encoded query and as the request body
                final Uri uri = Uri.parse(url).buildUpon().encodedQuery(body).build();
                final com.ironsource.d.b_2.a_2.a_3 builder = new com.ironsource.d.b_2.a_2.a_3();
                builder.b = uri.toString();
                builder.d = body;
                builder.c = StringDecryptor.decrypt("");
                builder.a(list);
                requestResult = com.ironsource.d.b_2.a(builder.a());
            }
            this.b.a(new StringBuilder(StringDecryptor.decrypt("")).append(requestResult.a).toString());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
