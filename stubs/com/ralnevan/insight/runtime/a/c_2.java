// Stand-in for the crash SDK's crash step base (not served): holds the crash type and context; a step hands the entity on
// (a new one when none is given).
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.a_2;

abstract class c_2 {
    protected final CrashType a;
    protected final Context b;
    protected final b_2 c;
    protected final d d;

    c_2(CrashType type, Context context, b_2 settings, d stepContext) {
        this.a = type;
        this.b = context;
        this.c = settings;
        this.d = stepContext;
    }

    public a_2 a(int mode, a_2 entity) {
        return entity != null ? entity : new a_2();
    }

    // Adds the common fields of a crash; none are known here.
    void g(a_2 entity) {
    }
}
