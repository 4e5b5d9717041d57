// Stand-in for the crash SDK's entity collector (not served): the step callback of a Java crash report.
package com.ralnevan.insight.runtime.crash;

import com.ralnevan.insight.entity.CrashEntity;

public final class EntityCollector {
    public interface EntityCallback {
        CrashEntity collect(int step, CrashEntity entity);

        CrashEntity collect(int step, CrashEntity entity, boolean isRootTrace);

        void onError(Throwable throwable);
    }
}
