// Stand-in for Vungle internal play-duration counter (not served): measures time played while resumed and saves it in the report.
package com.vungle.warren.ui;

import android.os.SystemClock;

import com.vungle.warren.database.n;
import com.vungle.warren.k0.j;

public class b_2 {
    private final n report;
    private final j repository;
    private final j.a0 callback;
    private long startedAt = -1;
    private long played;

    public b_2(n report, j repository, j.a0 callback) {
        this.report = report;
        this.repository = repository;
        this.callback = callback;
    }

    public void b() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void c() {
        if (startedAt >= 0) {
            played += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
        d();
    }

    public void d() {
        long total = played + (startedAt >= 0 ? SystemClock.elapsedRealtime() - startedAt : 0);
        if (report != null) {
            report.m(total);
            repository.f0(report, callback);
        }
    }
}
