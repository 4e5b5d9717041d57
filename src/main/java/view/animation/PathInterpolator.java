/*
 * Interpolator whose curve is read from XML attributes. The constructor obtains a styled attribute
 * array, and parseValues chooses either path data or one or two control points. sampleCurve turns
 * the resulting curve from (0,0) to (1,1) into parallel arrays of x and y samples.
 * getInterpolation maps an input fraction to an output by binary-searching the x samples and
 * interpolating linearly between neighbours. The arrays are written only during construction, and
 * an invalid curve makes construction throw.
 */
package view.animation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.animation.Interpolator;

import androidx.core.content.res.TypedArrayUtils;
import androidx.core.graphics.PathParser;

import com.beldetec.vpn.StringDecryptor;

import org.xmlpull.v1.XmlPullParser;

public class PathInterpolator
        implements Interpolator {
    private float[] xValues;
    private float[] yValues;

    public PathInterpolator(Context context, AttributeSet attributeSet, XmlPullParser xmlPullParser) {
        this(context.getResources(), context.getTheme(), attributeSet, xmlPullParser);
    }

    /**
     * The endpoints are fixed at the origin and (1,1), with (x1,y1) and (x2,y2) as the two cubic
     * control points.
     */
    private void initCubic(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(x1, y1, x2, y2, 1.0f, 1.0f);
        sampleCurve(path);
    }

    private void sampleCurve(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // Takes one sample per 0.002 of arc length, plus one, capped at 3000; a straight diagonal
        // of length about 1.414 gives 707 segments and 708 samples.
        int segments = (int) (length / 0.002f);
        int min = Math.min(3000, segments + 1);
        // A zero-length path still yields one sample, so this only triggers when the length is so
        // large that segments + 1 overflows to a negative count.
        if (min <= 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt("") + length);
        }
        this.xValues = new float[min];
        this.yValues = new float[min];
        float[] samples = new float[2];
        for (int i = 0; i < min; i++) {
            // Sample i lies at distance length * i / (min - 1), so the first sample is at the path
            // start and the last at its full length.
            float distance = length * i;
            int intervals = min - 1;
            pathMeasure.getPosTan(distance / intervals, samples, null);
            this.xValues[i] = samples[0];
            this.yValues[i] = samples[1];
        }
        // The curve has to start at (0, 0) and end at (1, 1)
        int last = min - 1;
        // The 1e-5 tolerance absorbs float error from PathMeasure; paths that miss the origin or
        // (1,1) by more than this are rejected.
        if (Math.abs(this.xValues[0]) > 1.0E-5d || Math.abs(this.yValues[0]) > 1.0E-5d
                || Math.abs(this.xValues[last] - 1.0f) > 1.0E-5d || Math.abs(this.yValues[last] - 1.0f) > 1.0E-5d) {
            throw new IllegalArgumentException(StringDecryptor.decrypt("") + this.xValues[0] + StringDecryptor.decrypt("") + this.yValues[0] + StringDecryptor.decrypt("") + this.xValues[last] + StringDecryptor.decrypt("") + this.yValues[last]);
        }
        int index = 0;
        float previous = 0.0f;
        int source = 0;
        // x values must never decrease along the curve
        while (index < min) {
            samples = this.xValues;
            float x = samples[source];
            if (x < previous) {
                throw new IllegalArgumentException(StringDecryptor.decrypt("") + x);
            }

            samples[index] = x;
            index++;
            previous = x;
            source++;
        }
        // A second contour, such as one started by a further move command in path data, is
        // rejected because only the first contour was sampled.
        if (pathMeasure.nextContour()) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }

    }

    private void initQuad(float x1, float y1) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.quadTo(x1, y1, 1.0f, 1.0f);
        sampleCurve(path);
    }

    private void parseValues(TypedArray typedArray, XmlPullParser xmlPullParser) {
        // Path data takes priority: when it is present, no control-point attribute is read.
        if (TypedArrayUtils.hasAttribute(xmlPullParser, StringDecryptor.decrypt(""))) {
            String pathData = TypedArrayUtils.getNamedString(typedArray, xmlPullParser, StringDecryptor.decrypt(""), 4);
            Path path = PathParser.createPathFromPathData(pathData);
            if (path != null) {
                sampleCurve(path);
                return;
            }
            throw new InflateException(StringDecryptor.decrypt("") + pathData);
        }
        // Without path data, the two attributes checked here are both required before any control
        // point is read.
        if (!TypedArrayUtils.hasAttribute(xmlPullParser, StringDecryptor.decrypt(""))) {
            throw new InflateException(StringDecryptor.decrypt(""));
        }
        if (!TypedArrayUtils.hasAttribute(xmlPullParser, StringDecryptor.decrypt(""))) {
            throw new InflateException(StringDecryptor.decrypt(""));
        }
        float x1 = TypedArrayUtils.getNamedFloat(typedArray, xmlPullParser, StringDecryptor.decrypt(""), 0, 0f);
        float y1 = TypedArrayUtils.getNamedFloat(typedArray, xmlPullParser, StringDecryptor.decrypt(""), 1, 0f);
        boolean isCubic = TypedArrayUtils.hasAttribute(xmlPullParser, StringDecryptor.decrypt(""));
        // The second control point must be given in full or not at all: both attributes present
        // gives a cubic, both absent gives a quadratic, and exactly one present throws.
        if (isCubic == TypedArrayUtils.hasAttribute(xmlPullParser, StringDecryptor.decrypt(""))) {
            if (!isCubic) {
                initQuad(x1, y1);
            } else {
                initCubic(x1, y1, TypedArrayUtils.getNamedFloat(typedArray, xmlPullParser, StringDecryptor.decrypt(""), 2, 0f), TypedArrayUtils.getNamedFloat(typedArray, xmlPullParser, StringDecryptor.decrypt(""), 3, 0f));
            }
        } else {
            throw new InflateException(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public float getInterpolation(float fraction) {
        // Inputs at or beyond either end are clamped to 0 or 1 without searching.
        if (fraction <= 0.0f) {
            return 0.0f;
        }
        if (fraction >= 1.0f) {
            return 1.0f;
        }
        // Binary search for the segment that contains the fraction
        int low = 0;
        int high = this.xValues.length - 1;
        // Narrows low and high until they are adjacent, keeping xValues[low] <= fraction <
        // xValues[high]; for x samples 0, 0.5, 1 and fraction 0.7, mid 1 moves low to 1 and the
        // loop ends with low 1 and high 2.
        while (high - low > 1) {
            int mid = (low + high) / 2;
            if (fraction < this.xValues[mid]) {
                high = mid;
            } else {
                low = mid;
            }
        }
        float[] xs = this.xValues;
        float xRange = xs[high] - xs[low];
        // Equal x values at both samples would divide by zero, so the lower sample's y is returned
        // instead.
        if (xRange == 0.0f) {
            return this.yValues[low];
        }
        // Continuing the example with y samples 0, 0.8, 1: ratio is (0.7 - 0.5) / 0.5 = 0.4, and
        // the result is 0.8 + 0.4 * 0.2 = 0.88.
        float ratio = (fraction - xs[low]) / xRange;
        float[] ys = this.yValues;
        float startY = ys[low];
        return startY + (ratio * (ys[high] - startY));
    }

    public PathInterpolator(Resources resources, Resources.Theme theme, AttributeSet attributeSet, XmlPullParser xmlPullParser) {
        TypedArray typedArray = TypedArrayUtils.obtainAttributes(resources, theme, attributeSet, AndroidResources.STYLEABLE_PATH_INTERPOLATOR);
        parseValues(typedArray, xmlPullParser);
        // Recycling hands the array back for reuse, so it has to come after every read that
        // parseValues makes.
        typedArray.recycle();
    }
}
