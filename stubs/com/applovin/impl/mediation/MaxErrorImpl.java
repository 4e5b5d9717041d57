// Stand-in for AppLovin MAX internal MaxErrorImpl (not served): an error code and message, with the waterfall that led to it.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

public class MaxErrorImpl implements MaxError {
    private final int code;
    private final String message;
    private String adLoadFailureInfo;
    private MaxAdWaterfallInfoImpl waterfall;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message != null ? message : "";
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setAdLoadFailureInfo(String info) {
        this.adLoadFailureInfo = info;
    }

    public void setWaterfall(MaxAdWaterfallInfoImpl waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=\"" + message + "\"}";
    }
}
