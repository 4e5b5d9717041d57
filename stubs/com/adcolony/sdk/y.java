// Stand-in for AdColony internal result callback (not served): a value or a failure.
package com.adcolony.sdk;

interface y<T> {
    void a(T result);

    void a(Throwable error);
}
