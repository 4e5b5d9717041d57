// Stand-in for Vungle internal cookie (not served): the same cookie under the presenters' package.
package com.vungle.warren.i0;

public class i extends com.vungle.warren.database.i {
    public i(String id) {
        super(id);
    }
}
