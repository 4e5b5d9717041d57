// Stand-in for myTarget internal AbstractLoader (not served): members its callers use; answers as no ad is served.
package com.my.target;

import android.content.Context;
import android.graphics.Bitmap;

public class AbstractLoader<T> {
    public android.graphics.Bitmap result;
    public Object succeeded;
    public String errorMessage;
    public int responseCode;
    public Object cached;
    public Bitmap load(String a0, String a1, Context a2) {
        return null;
    }
}
