// Stand-in for the media proxy's source-URL rotation (not served): hands out each source URL once, best priority first.
package app.cache.disk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoundRobin {

    public static final class Item {
        public final String value;
        // 0 = normal, 1 = timed out once, 2 = answered badly
        volatile int priority;
        boolean used;

        Item(String value) {
            this.value = value;
        }

        public void markLowPriority() {
            priority = 2;
        }

        public void markMediumPriority() {
            priority = 1;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    private final List<Item> items;

    public RoundRobin(List<String> urls) {
        items = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                if (url != null) {
                    items.add(new Item(url));
                }
            }
        }
    }

    public RoundRobin(String url) {
        this(url == null ? null : Collections.singletonList(url));
    }

    public synchronized boolean hasMore() {
        for (Item item : items) {
            if (!item.used) {
                return true;
            }
        }
        return false;
    }

    public synchronized Item next() {
        Item best = null;
        for (Item item : items) {
            if (!item.used && (best == null || item.priority < best.priority)) {
                best = item;
            }
        }
        if (best != null) {
            best.used = true;
        }
        return best;
    }

    @Override
    public synchronized String toString() {
        return items.toString();
    }
}
