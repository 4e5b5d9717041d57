// Stand-in for AppLovin MAX internal debugger list adapter d (not served): DebuggerListAdapter with a click listener that gets the
// position and the row.
package com.applovin.impl.mediation.debugger.ui.adapter;

import android.content.Context;

public abstract class d extends DebuggerListAdapter {
    public interface a_2 {
        void a(com.applovin.impl.mediation.debugger.ui.d.a_2 position, c_2 item);
    }

    protected d(Context context) {
        super(context);
    }

    public void a(final a_2 listener) {
        setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(com.applovin.impl.mediation.debugger.ui.d.a_2 position, c_2 item) {
                listener.a(position, item);
            }
        });
    }
}
