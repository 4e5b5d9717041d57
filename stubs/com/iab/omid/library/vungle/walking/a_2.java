// Stand-in for OMID (vungle copy) tree-walker registry (not served): one entry is a view's info and its session ids.
package com.iab.omid.library.vungle.walking;

import com.iab.omid.library.vungle.b.c_2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static class a_3 {
        private final c_2 a;
        private final List<String> b = new ArrayList<>();

        public a_3(c_2 info, String id) {
            this.a = info;
            this.b.add(id);
        }

        public c_2 a() {
            return a;
        }

        public List<String> b() {
            return b;
        }
    }
}
