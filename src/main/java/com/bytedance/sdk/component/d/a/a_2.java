/*
 * Thread factory that puts every thread into one ThreadGroup named after the constructor argument,
 * numbers threads from 1 with an atomic counter, and makes each one non-daemon.
 */
package com.bytedance.sdk.component.d.a;

import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 implements ThreadFactory {
    private final AtomicInteger b;
    private final ThreadGroup a;

    public a_2(String name) {
        AtomicInteger counter = new AtomicInteger(1);
        this.b = counter;
        this.a = new ThreadGroup(StringDecryptor.decrypt("") + name);
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.a, runnable, StringDecryptor.decrypt("") + this.b.getAndIncrement());
        // A new Thread inherits daemon status from its creator, so this clears it.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        return thread;
    }
}
