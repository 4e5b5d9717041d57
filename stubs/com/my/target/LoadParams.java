// Stand-in for myTarget internal LoadParams (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class LoadParams {
    public static class EventBuilder {
        public Object build() {
            return null;
        }
    }
}
