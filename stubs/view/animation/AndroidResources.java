// Stand-in for the path-interpolator styleable of androidx AndroidResources (package-private there): the framework attributes at the indices PathInterpolator reads (controlX1, controlY1, controlX2, controlY2, pathData).
package view.animation;

final class AndroidResources {
    static final int[] STYLEABLE_PATH_INTERPOLATOR = {
            android.R.attr.controlX1,
            android.R.attr.controlY1,
            android.R.attr.controlX2,
            android.R.attr.controlY2,
            android.R.attr.pathData
    };

    private AndroidResources() {
    }
}
