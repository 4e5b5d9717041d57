// Stand-in for the ad SDK's express-ad render result (not served): whether the size is fixed, the size in dp, and an error code.
package com.bytedance.sdk.component.adexpress.display;

public class AuctionUtils {
    private boolean fixedSize;
    private double width;
    private double height;
    private int errorCode;

    public AuctionUtils(boolean fixedSize, double width, double height, int errorCode) {
        this.fixedSize = fixedSize;
        this.width = width;
        this.height = height;
        this.errorCode = errorCode;
    }

    public boolean isFixedSize() {
        return fixedSize;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
