/*
 * Adapts the inherited entity processing for the JAVA crash type, running the superclass step
 * first and then a mode-specific step on its result.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.CrashHeaderUtils;
import com.beldetec.vpn.StringDecryptor;

class j extends c_2 {

    j(Context context, b_2 settings, d context2) {
        super(CrashType.JAVA, context, settings, context2);
    }

    @Override
    public com.ralnevan.insight.entity.a_2 a(int mode, com.ralnevan.insight.entity.a_2 entity) {
        // The superclass result replaces entity, so the mode steps act on whatever it returns.
        entity = super.a(mode, entity);
        switch (mode) {
            case 0:
                entity.a(StringDecryptor.decrypt(""), Integer.valueOf(1));
                entity.a(StringDecryptor.decrypt(""), (Object) StringDecryptor.decrypt(""));
                g(entity);
                // Only mode 0 builds a Header, from the inherited b; modes 1, 2 and 5 work on the
                // one entity.i() returns.
                Header header = Header.a(b);
                header.c();
                entity.a(header);
                CrashHeaderUtils.appendCrashHeader(entity, header, a);
                break;
            case 1:
                Header header3 = entity.i();
                header3.d();
                header3.e();
                break;
            case 2:
                Header.a(entity.i());
                break;
            case 5:
                Header.b(entity.i());
                break;
            // Other modes return the superclass result unchanged.
            default:
                break;
        }
        return entity;
    }
}
