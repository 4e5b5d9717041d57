// Stand-in for the crash SDK's entity processor (not served): runs a report's steps 0..5 through its callback and joins a
// batch of entities under one header.
package com.ralnevan.insight.runtime.crash;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public final class EntityProcessor {
    private static final int STEPS = 6;
    private static final EntityProcessor instance = new EntityProcessor();

    public static EntityProcessor getInstance() {
        return instance;
    }

    public <T extends CrashEntity> T process(CrashType type, T entity) {
        if (entity != null) {
            entity.put("crash_type", type.getName());
        }
        return entity;
    }

    public CrashEntity process(CrashType type, CrashEntity entity, EntityCollector.EntityCallback callback, boolean root) {
        CrashEntity current = entity != null ? entity : new CrashEntity();
        current.put("crash_type", type.getName());
        for (int step = 0; step < STEPS; step++) {
            try {
                current = callback.collect(step, current);
                current = callback.collect(step, current, root);
            } catch (Throwable t) {
                callback.onError(t);
            }
        }
        return current;
    }

    public CrashEntity assemble(CrashType type, CrashEntity entity, EntityAssembler.StepCallback callback, boolean success) {
        CrashEntity current = entity != null ? entity : new CrashEntity();
        current.put("crash_type", type.getName());
        for (int step = 0; step < STEPS; step++) {
            try {
                current = callback.onStep(step, current);
                current = callback.afterStep(step, current, success);
            } catch (Throwable t) {
                callback.onError(t);
            }
        }
        return current;
    }

    public CrashEntity assemble(List<? extends CrashEntity> batch, JSONObject header) {
        if (batch == null || batch.isEmpty()) {
            return null;
        }
        JSONArray data = new JSONArray();
        for (CrashEntity entity : batch) {
            data.put(entity.getJson());
        }
        CrashEntity result = new CrashEntity();
        result.put("data", data);
        result.setHeader(header);
        return result;
    }
}
