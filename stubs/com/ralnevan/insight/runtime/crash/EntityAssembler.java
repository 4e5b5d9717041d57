// Stand-in for the crash SDK's entity assembler (not served): the step callback of a launch crash report.
package com.ralnevan.insight.runtime.crash;

import com.ralnevan.insight.entity.CrashEntity;

public final class EntityAssembler {
    public interface StepCallback {
        CrashEntity onStep(int step, CrashEntity entity);

        CrashEntity afterStep(int step, CrashEntity entity, boolean success);

        void onError(Throwable throwable);
    }
}
