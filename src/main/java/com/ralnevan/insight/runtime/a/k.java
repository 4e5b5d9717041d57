/*
 * Adapts the inherited entity processing for the LAUNCH crash type; unlike j, mode 0 only builds
 * and attaches the Header, without extra entity values.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.CrashHeaderUtils;
import com.beldetec.vpn.StringDecryptor;

class k extends c_2 {

    k(Context context, b_2 settings, d context2) {
        super(CrashType.LAUNCH, context, settings, context2);
    }

    @Override
    public com.ralnevan.insight.entity.a_2 a(int mode, com.ralnevan.insight.entity.a_2 entity) {
        entity = super.a(mode, entity);
        Header header;
        switch (mode) {
            case 0:
                header = Header.a(b);
                header.c();
                entity.a(header);
                CrashHeaderUtils.appendCrashHeader(entity, header, a);
                break;
            case 1:
                Header header2 = entity.i();
                header2.d();
                header2.e();
                break;
            case 2:
                Header.a(entity.i());
                // The extra value for mode 2 is optional: any Throwable from a_2.a or the put is
                // swallowed, leaving the header as Header.a left it.
                try {
                    entity.i().f().put(StringDecryptor.decrypt(""), com.ralnevan.insight.i.a_2.a(b));
                    // Both break statements leave the switch, so mode 2 never falls through to
                    // mode 5.
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 5:
                Header.b(entity.i());
                break;
            default:
                break;
        }
        return entity;
    }
}
