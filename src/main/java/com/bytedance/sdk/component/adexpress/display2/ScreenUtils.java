/*
 * Converts between dp and px using a density from getDensity, reads screen sizes in pixels, and
 * packs float colour channels into an ARGB int. Widths and heights come from the context's display
 * metrics, except the real height, which is read from the window manager's default display. All
 * methods are static, and the only shared state is reflectDensityEnabled, which picks how density
 * is read.
 */
package com.bytedance.sdk.component.adexpress.display2;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.sdk.component.adexpress.core.config.AdExpressContext;
import com.beldetec.vpn.StringDecryptor;

import java.lang.reflect.Method;

/**
 * 设备屏幕工具类。
 * <p>
 * 负责 dp/px 转换、屏幕尺寸读取和颜色工具。
 */
public class ScreenUtils
{
    /**
     * Defaults to false, so getDensity returns the standard display-metrics density; when true,
     * getDensity first tries a reflective integer lookup.
     */
    private static boolean reflectDensityEnabled;

    /** dp 转 px。 */
    public static float dpToPx(Context context, float dp)
    {
        // The 0.5f is added but not truncated, so callers cast to int to get a half-up rounded
        // size; e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28.
        return dp * getDensity(context) + 0.5f;
    }

    /**
     * px 转 dp。
     * 除零保护：density &lt;= 0 时使用 1。
     */
    public static int pxToDp(Context context, float px)
    {
        final float scale = getDensity(context);
        // Rounds half up for non-negative px; e.g. 100px at density 3 gives 33.33 + 0.5, which
        // casts to 33.
        return (int) (px / (scale <= 0 ? 1 : scale) + 0.5f);
    }

    /** dp 转 px（不取整版本）。 */
    public static float dpToPxFloat(Context context, float dp)
    {
        // Same product as dpToPx without the 0.5f, for callers that need the exact fractional
        // pixel size.
        return dp * getDensity(context);
    }

    /**
     * 获取设备的显示密度（density）。
     * <p>
     * 启用反射方式时，通过反射读取一个整数值并除以 160 得到 density；
     * 未启用或反射失败时，使用 resources.getDisplayMetrics().density。
     *
     * @param context 上下文，用于获取资源和类加载器
     * @return density 值
     */
    private static float getDensity(Context context)
    {
        try
        {
            // 未启用反射方式时，使用标准方式
            if (!reflectDensityEnabled)
            {
                return context.getResources().getDisplayMetrics().density;
            }

            ClassLoader classLoader = context.getClassLoader();
            Class<?> clazz = classLoader.loadClass(StringDecryptor.decrypt(""));
            Method method = clazz.getDeclaredMethod(StringDecryptor.decrypt(""));
            method.setAccessible(true); // 设置方法可访问，避免访问权限检查

            // Any failure here, including a result that is not an Integer or a null result when
            // unboxed on the next line, is caught below and falls back to display metrics.
            Integer value = (Integer) method.invoke(clazz);
            // A dots-per-inch value divided by 160 gives the density multiplier; e.g. 480 gives
            // 3.0.
            return value / 160.0f; // DENSITY_DEFAULT

        }
        catch (Exception e)
        {
            // 反射失败，使用标准方式
            return context.getResources().getDisplayMetrics().density;
        }
    }

    /** 获取屏幕宽度（像素）。 */
    public static int getScreenWidth(Context context)
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 获取屏幕高度（像素）。 */
    public static int getScreenHeight(Context context)
    {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 获取物理屏幕高度（像素）。context 为空时使用全局上下文。 */
    public static int getRealScreenHeight(Context context)
    {
        context= null == context ? AdExpressContext.getInstance().getAdContext().getContext() : context;
        WindowManager manager = (WindowManager) context
                .getSystemService(StringDecryptor.decrypt(""));
        Display display = manager.getDefaultDisplay();
        DisplayMetrics outPoint = new DisplayMetrics();
        // getRealMetrics exists from API 17 and includes areas taken by system decorations; older
        // versions only offer getMetrics, which reports the usable area.
        if (Build.VERSION.SDK_INT >= 17)
        {
            display.getRealMetrics(outPoint);
        }
        else
        {
            display.getMetrics(outPoint);
        }
        return outPoint.heightPixels;
    }

    /**
     * 将 alpha、r、g、b 分量（0.0-1.0）打包为 ARGB 颜色 int。
     */
    public static int packArgb(float alpha, float r, float g, float b)
    {
        // Each channel is scaled to 0–255 with half-up rounding and shifted into its own byte;
        // e.g. alpha 1.0, r 0.5, g 0, b 1.0 gives 0xFF8000FF. Inputs must stay within 0.0–1.0
        // because nothing clamps them.
        return ((int) (alpha * 255f + 0.5f)) << 24
                | ((int) (r * 255f + 0.5f)) << 16
                | ((int) (g * 255f + 0.5f)) << 8
                | (int) (b * 255f + 0.5f);
    }
}
