// Stand-in for OMID (corpmailru copy) tree-walker cache (not served): one entry is a view's context and its session ids.
package com.iab.omid.library.corpmailru.walking;

import com.iab.omid.library.corpmailru.model.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class SessionCache {
    public static class Entry {
        private final ViewContext context;
        private final List<String> ids = new ArrayList<>();

        public Entry(ViewContext context, String id) {
            this.context = context;
            this.ids.add(id);
        }

        public ViewContext getContext() {
            return context;
        }

        public List<String> getIds() {
            return ids;
        }
    }
}
