// Stand-in for AppLovin SDK internal repeating timer j (not served): calls a task on a Handler every tick while the task asks for it.
package com.applovin.impl.adview;

import android.os.Handler;

import com.applovin.impl.sdk.n;

public class j {
    public interface a_2 {
        void a();

        boolean b();
    }

    private final Handler handler;
    private final n sdk;
    private String name;
    private long tickMillis;
    private a_2 task;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || paused || task == null) return;
            if (task.b()) {
                task.a();
                handler.postDelayed(this, tickMillis);
            } else {
                running = false;
            }
        }
    };

    public j(Handler handler, n sdk) {
        this.handler = handler;
        this.sdk = sdk;
    }

    public void a(String name, long tickMillis, a_2 task) {
        this.name = name;
        this.tickMillis = Math.max(1L, tickMillis);
        this.task = task;
        this.running = true;
        this.paused = false;
        handler.post(tick);
    }

    public void a() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void b() {
        if (!running) return;
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void c() {
        if (!running || !paused) return;
        paused = false;
        handler.post(tick);
    }
}
