// Stand-in for the myTracker public anti-fraud config (not served): which sensors may be sampled; all on unless built otherwise (t0 sends only the off ones).
package com.my.tracker.config;

public final class AntiFraudConfig {

    public final boolean useLightSensor;
    public final boolean useMagneticFieldSensor;
    public final boolean useGyroscope;
    public final boolean usePressureSensor;
    public final boolean useProximitySensor;

    AntiFraudConfig(Builder builder) {
        this.useLightSensor = builder.useLightSensor;
        this.useMagneticFieldSensor = builder.useMagneticFieldSensor;
        this.useGyroscope = builder.useGyroscope;
        this.usePressureSensor = builder.usePressureSensor;
        this.useProximitySensor = builder.useProximitySensor;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        boolean useLightSensor = true;
        boolean useMagneticFieldSensor = true;
        boolean useGyroscope = true;
        boolean usePressureSensor = true;
        boolean useProximitySensor = true;

        public AntiFraudConfig build() {
            return new AntiFraudConfig(this);
        }
    }
}
