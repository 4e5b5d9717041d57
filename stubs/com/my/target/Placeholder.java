// Stand-in for myTarget internal Placeholder (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class Placeholder {
}
