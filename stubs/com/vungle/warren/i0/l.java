// Stand-in for Vungle internal placement (not served): the same placement under the presenters' package.
package com.vungle.warren.i0;

public class l extends com.vungle.warren.database.l {
}
