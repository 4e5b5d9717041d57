// Stand-in for Vungle internal runtime values (not served): the banner refresh setting and the asset cache, once known.
package com.vungle.warren;

import java.util.concurrent.atomic.AtomicReference;

public class x {
    public final AtomicReference<e0> c = new AtomicReference<>();
    public final AtomicReference<z> d = new AtomicReference<>();
}
