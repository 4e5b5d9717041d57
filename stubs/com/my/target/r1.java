// Stand-in for myTarget internal r1 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class r1 {
    public boolean j;
    public boolean o;
    public boolean i;
    public Boolean c;
    public Boolean m;
    public Boolean l;
    public Boolean d;
    public Boolean g;
    public Boolean h;
    public Boolean n;
    public com.my.target.common.models.ImageData i() {
        return null;
    }
}
