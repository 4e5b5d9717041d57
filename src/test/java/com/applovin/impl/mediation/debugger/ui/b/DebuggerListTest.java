/*
 * Checks DebuggerListAdapter's row count through an anonymous subclass with one section backed by
 * a mutable list. It also checks that an a_2 screen built without setup can be destroyed without
 * throwing.
 */
package com.applovin.impl.mediation.debugger.ui.b;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.DataSetObserver;

import com.applovin.impl.mediation.debugger.ui.adapter.DebuggerListAdapter;
import com.applovin.impl.mediation.debugger.ui.adapter.TextItem;
import com.applovin.impl.mediation.debugger.ui.adapter.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebuggerListTest {
    @Test
    public void observersSeeTheRebuiltRowCount() {
        // The list is shared with the adapter, so adding to it and notifying is enough to change
        // the count.
        final List<c_2> rows = new ArrayList<>();
        final DebuggerListAdapter adapter = new DebuggerListAdapter(RuntimeEnvironment.getApplication()) {
            @Override
            protected int getSectionCount() {
                return 1;
            }

            @Override
            protected int getSectionItemCount(int index) {
                // Returns the live size, so the count follows rows added after construction.
                return rows.size();
            }

            @Override
            protected c_2 getSectionHeader(int index) {
                return new TextItem("section");
            }

            @Override
            protected List<c_2> getSectionItems(int index) {
                return rows;
            }
        };
        final List<Integer> counts = new ArrayList<>();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Reading getCount inside onChanged shows the count is rebuilt before observers
                // are told.
                counts.add(adapter.getCount());
            }
        });

        rows.add(new TextItem("row"));
        adapter.notifyDataSetChanged();

        // the section header, its row and the closing row
        assertEquals("[3]", counts.toString());
    }

    @Test
    public void aListScreenWithoutAdapterIsDestroyedQuietly() {
        // get() without create() leaves onCreate unrun, so the screen has no adapter when
        // onDestroy is called.
        a_2 screen = Robolectric.buildActivity(a_2.class).get();
        screen.onDestroy();
    }
}
