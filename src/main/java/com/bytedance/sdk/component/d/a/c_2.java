/*
 * Executor with one core thread and a 30-second idle timeout that also applies to the core thread;
 * tasks wait on an unbounded queue.
 */
package com.bytedance.sdk.component.d.a;

import com.beldetec.vpn.StringDecryptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c_2 {
    private static final TimeUnit a = TimeUnit.SECONDS;

    public static ExecutorService a() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 2, 30L, a, new LinkedBlockingQueue(), new a_2(StringDecryptor.decrypt("")));
        // Lets the pool shrink to zero threads when idle.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
}
