// Stand-in for Appodeal internal ad-unit result (not served): the id a waterfall item was shown under and how its request ended.
package com.appodeal.ads;

public interface u {
    String getId();

    i1 getRequestResult();
}
