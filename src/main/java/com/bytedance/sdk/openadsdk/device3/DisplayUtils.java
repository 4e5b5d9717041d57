/*
 * Static helpers for Android screens and views: converting between dp, px and sp, reading screen
 * sizes and the status bar height, detecting display cutouts and device traits, and adjusting
 * views (fades, margins, visibility, touch areas, listeners, ratings, counts). Density and screen
 * size are held in static fields filled from the application context when the class loads. Most
 * conversion methods call updateDisplayMetrics first, which fills that cache only while a field is
 * still unset and then swaps width and height to match the caller's orientation. getScreenWidth,
 * getScreenHeight, getRealScreenSize and dpToPx read the display or resources directly and skip
 * the cache. isRestrictedDevice ORs together the cutout, app-op, reflective, feature and model
 * checks.
 */
package com.bytedance.sdk.openadsdk.device3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.utils.ViewTouchDelegate;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.beldetec.vpn.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
   /**
    * Reassigned on every updateDisplayMetrics call that has a usable context; getRealScreenSize
    * fetches it only if it is still null.
    */
   private static WindowManager windowManager;
   /**
    * A value of -1 marks the cache as unfilled; isDisplayMetricsUnset treats any one negative
    * field as unfilled, so all five are refilled together.
    */
   private static float density = -1f;
   private static int densityDpi = -1;
   private static float scaledDensity = -1f;
   private static int screenWidth = -1;
   private static int screenHeight = -1;

   static {
      // Runs once at class load. If AppContext.getContext() returns null here,
      // updateDisplayMetrics returns early and the fields stay -1 until a later call supplies a
      // context.
      updateDisplayMetrics(AppContext.getContext());
   }

   private static boolean isDisplayMetricsUnset() {
      return density < 0 || densityDpi < 0 || scaledDensity < 0 || screenWidth < 0 || screenHeight < 0;
   }

   /**
    * The added 0.5 lets a later int cast round to nearest instead of truncating; the returned
    * float keeps the offset, e.g. 10 dp at density 2.0 gives 20.5.
    */
   public static float dpToPxOffset(Context context, float dp) {
      updateDisplayMetrics(context);
      final float scale = getDensity(context);
      return dp * scale + 0.5f;
   }

   public static float dpToPxFloat(Context context, float dp) {
      updateDisplayMetrics(context);
      final float scale = getDensity(context);
      return dp * scale;
   }

   public static int pxToDp(Context context, float pxValue) {
      updateDisplayMetrics(context);
      final float scale = getDensity(context);
      // The divisor falls back to 1 when the density is zero or negative, so the px value is only
      // rounded; e.g. 46 px at density 3.0 gives (int)(15.33 + 0.5) = 15.
      return (int) (pxValue / (scale <= 0 ? 1f : scale) + 0.5f);
   }

   public static float getDensity(Context context) {
      updateDisplayMetrics(context);
      return density;
   }

   public static float getScaledDensity(Context context) {
      updateDisplayMetrics(context);
      return scaledDensity;
   }

   public static int getDensityDpi(Context context) {
      updateDisplayMetrics(context);
      return densityDpi;
   }

   /**
    * Reads the default display on each call rather than the cache, so the result follows the
    * current orientation; from API 17 getRealMetrics includes system decoration areas, while older
    * versions report the app-usable size.
    */
   public static int getScreenHeight(Context context) {
      if (context == null) {
         context = AppContext.getContext();
      }

      // If AppContext.getContext() also returns null, the dereference here throws
      // NullPointerException.
      Display localDisplay = ((WindowManager)context.getSystemService(StringDecryptor.decrypt(""))).getDefaultDisplay();
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      if (Build.VERSION.SDK_INT >= 17) {
         localDisplay.getRealMetrics(localDisplayMetrics);
      } else {
         localDisplay.getMetrics(localDisplayMetrics);
      }

      return localDisplayMetrics.heightPixels;
   }

   /**
    * Same path as getScreenHeight, but returns widthPixels.
    */
   public static int getScreenWidth(Context context) {
      if (context == null) {
         context = AppContext.getContext();
      }

      Display localDisplay = ((WindowManager)context.getSystemService(StringDecryptor.decrypt(""))).getDefaultDisplay();
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      if (Build.VERSION.SDK_INT >= 17) {
         localDisplay.getRealMetrics(localDisplayMetrics);
      } else {
         localDisplay.getMetrics(localDisplayMetrics);
      }

      return localDisplayMetrics.widthPixels;
   }

   public static float getStatusBarHeight(Context context) {
      if (context == null) {
         context = AppContext.getContext();
      }

      Context appContext = context.getApplicationContext();
      // getIdentifier returns 0 when no such resource exists, which makes the method return 0;
      // otherwise the pixel size is returned widened to float.
      int statusBarHeightId = appContext.getResources()
              .getIdentifier(StringDecryptor.decrypt(""),
                      StringDecryptor.decrypt(""),
                      StringDecryptor.decrypt(""));
      return statusBarHeightId > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(statusBarHeightId) : 0;
   }

   // Reflective vendor check; any exception counts as false.
   public static boolean hasNotchReflectMethod(Context context) {
      boolean result1 = false;

      try {
         // Loads a class by name through the context's class loader and invokes a no-argument
         // method on it; any failure, including a null result that fails unboxing, leaves the
         // result false.
         Class<?> systemProperties = context.getClassLoader().loadClass(StringDecryptor.decrypt(""));
         Method isRelease = systemProperties.getMethod(StringDecryptor.decrypt(""));
         result1 = (Boolean) isRelease.invoke(systemProperties);
      } catch (Exception e) {
      }
      return result1;
   }

   // Reflective vendor check with feature flag 32; any exception counts as false.
   public static boolean hasNotchFlagReflect(Context context) {
      boolean result = false;

      try {
         Class<?> systemProperties = context.getClassLoader().loadClass(StringDecryptor.decrypt(""));
         Method isRelease = systemProperties.getMethod(StringDecryptor.decrypt(""), Integer.TYPE);
         result = (Boolean) isRelease.invoke(systemProperties, 32);
      } catch (Exception e) {
      }
      return result;
   }

   public static boolean isSpecialDeviceModel(Context context) {
      // Matches Build.MODEL against three exact names and one prefix; the context argument is not
      // used.
      String deviceName = android.os.Build.MODEL;
      if (deviceName.equals(StringDecryptor.decrypt(""))) {
         return true;
      } else if (deviceName.equals(StringDecryptor.decrypt(""))) {
         return true;
      } else {
         return deviceName.equals(StringDecryptor.decrypt("")) ? true : deviceName.startsWith(StringDecryptor.decrypt(""));
      }
   }

   public static boolean hasPackageFeature(Context context) {
      // True when the package manager reports the named system feature.
      return context.getPackageManager().hasSystemFeature(StringDecryptor.decrypt(""));
   }

   public static void updateDisplayMetrics(Context context) {
      // The fallback context is used only for filling the cache; the orientation check further
      // down uses the caller's context alone.
      Context metricsContext = context;
      if (metricsContext == null) {
         metricsContext = AppContext.getContext();
      }
      if (metricsContext == null) {
         return;
      }
      windowManager = (WindowManager) metricsContext.getSystemService(StringDecryptor.decrypt(""));

      // Once all five fields are non-negative this block is skipped, so later density changes are
      // never re-read; only the width and height swap below reacts to configuration.
      if (isDisplayMetricsUnset()) {
         final DisplayMetrics dm = metricsContext.getResources().getDisplayMetrics();
         density = dm.density;
         densityDpi = dm.densityDpi;
         scaledDensity = dm.scaledDensity;
         screenWidth = dm.widthPixels;
         screenHeight = dm.heightPixels;
      }

      // Orientation is only corrected for a caller-supplied context.
      if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
         // Example: a cached 1080x1920 with a landscape configuration takes the else branch (1080
         // < 1920) and becomes 1920x1080; a later portrait call swaps it back. Square sizes never
         // swap.
         if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (screenWidth > screenHeight) {
               int width = screenWidth;
               screenWidth = screenHeight;
               screenHeight = width;
            }

         } else if (screenWidth < screenHeight) {
            int width = screenWidth;
            screenWidth = screenHeight;
            screenHeight = width;
         }
      }
   }

   /**
    * Returns {width, height} in pixels, or null only for a null context.
    */
   public static int[] getRealScreenSize(Context paramContext) {
      if (paramContext == null) {
         return null;
      }

      if (windowManager == null) {
         windowManager = (WindowManager) paramContext.getSystemService(StringDecryptor.decrypt(""));
      }

      int[] size = new int[2];
      if (windowManager != null) {
         Display d = windowManager.getDefaultDisplay();
         DisplayMetrics metrics = new DisplayMetrics();
         // getMetrics values are the starting point and stay in place whenever the reflective
         // calls below fail.
         d.getMetrics(metrics);
         int realWidth = metrics.widthPixels;
         int realHeight = metrics.heightPixels;

         // On API 14 to 16, two no-argument Display methods returning Integer are called
         // reflectively; from API 17 a one-argument method fills a Point instead. Exceptions are
         // swallowed, keeping the earlier values.
         if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
            try {
               realWidth = ((Integer) Display.class.getMethod(StringDecryptor.decrypt("")).invoke(d)).intValue();
               realHeight = ((Integer) Display.class.getMethod(StringDecryptor.decrypt("")).invoke(d)).intValue();
            } catch (Exception e) {
            }
         }
         if (Build.VERSION.SDK_INT >= 17) {
            try {
               Point realSize = new Point();
               Display.class.getMethod(StringDecryptor.decrypt(""), new Class[]{Point.class}).invoke(d, new Object[]{realSize});
               realWidth = realSize.x;
               realHeight = realSize.y;
            } catch (Exception e) {

            }
         }

         size[0] = realWidth;
         size[1] = realHeight;
      }

      // If no window manager was available the array is still {0, 0}; this also catches
      // non-positive reflective results and falls back to the resource metrics.
      if (size[0] <= 0 || size[1] <= 0) {
         DisplayMetrics dm = paramContext.getResources().getDisplayMetrics();
         size[0] = dm.widthPixels;
         size[1] = dm.heightPixels;
      }

      return size;
   }

   /**
    * Returns the cached width after the orientation swap, not a fresh display reading.
    */
   public static int getCachedScreenWidth(Context context) {
      updateDisplayMetrics(context);
      return screenWidth;
   }

   public static int getCachedScreenHeight(Context context) {
      updateDisplayMetrics(context);
      return screenHeight;
   }

   public static void fadeOut(final View view) {
      if (view == null) {
         return;
      }

      // Animates the named float property from 1 to 0 over 800 ms.
      ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, StringDecryptor.decrypt(""), 1.0f, 0.0f);
      fadeOut.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            // When the fade ends the view is hidden, and the same property is reset to 1 by a
            // zero-length animation, so a later fadeIn or direct show starts from the full value.
            DisplayUtils.setVisibilityIfChanged(view, View.GONE);

            ObjectAnimator alphaAnimIn = ObjectAnimator.ofFloat(view, StringDecryptor.decrypt(""), 0.0f, 1.0f);
            alphaAnimIn.setDuration(0L);
            alphaAnimIn.start();
         }
      });

      fadeOut.setDuration(800);
      fadeOut.start();
   }

   public static void fadeIn(View view) {
      if (view == null) {
         return;
      }

      // The view is made visible before its 300 ms animation from 0 to 1, so the fade is seen.
      setVisibilityIfChanged(view, View.VISIBLE);

      ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, StringDecryptor.decrypt(""), 0.0f, 1.0f);
      fadeIn.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationStart(Animator animation) {
            super.onAnimationEnd(animation);
         }
      });
      fadeIn.setDuration(300L);
      fadeIn.start();
   }

   public static int[] getViewSize(View view) {
      // Both values are 0 until the view has been laid out.
      return view != null ? new int[]{view.getWidth(), view.getHeight()} : null;
   }

   public static boolean isVisible(View v) {
      return v != null && v.getVisibility() == View.VISIBLE;
   }

   /**
    * Returns true only on API 28 and above when the root window insets carry a cutout. The insets
    * are null until the decor view is attached, which gives false. A null activity throws inside
    * the try block and also gives false.
    */
   public static boolean hasNotch(Activity activity) {
      boolean isNotch = false;
      if (Build.VERSION.SDK_INT >= 28) {
         DisplayCutout displayCutout = null;
         try {
            View decorView = activity.getWindow().getDecorView();
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
               displayCutout = windowInsets.getDisplayCutout();
            }
            if (displayCutout != null) {
               isNotch = true;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      return isNotch;
   }

   public static int dpToPx(Context context, float dp) {
      // Reads density straight from the context's resources and bypasses the cache; e.g. 1.5 dp at
      // density 2.0 gives (int)(3.0 + 0.5) = 3.
      return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
   }

   public static int pxToSp(Context context, float pxValue) {
      updateDisplayMetrics(context);

      // Uses the scaled density, which includes the user's font scale; e.g. 42 px at 2.625 gives
      // (int)(16 + 0.5) = 16.
      final float scale = getScaledDensity(context);
      return (int) (pxValue / (scale <= 0 ? 1f : scale) + 0.5f);
   }

   public static void expandTouchArea(View target, int expandPxTop, int expandPxBottom, int expandPxLeft, int expandPxRight) {
      Rect rect = new Rect();
      // getHitRect reports bounds in the parent's coordinates, which is what the parent's touch
      // delegate expects; before layout the rectangle is empty.
      target.getHitRect(rect);
      rect.top -= expandPxTop;
      rect.bottom += expandPxBottom;
      rect.left -= expandPxLeft;
      rect.right += expandPxRight;
      ViewTouchDelegate touchDelegate = new ViewTouchDelegate(rect, target);
      ((View) target.getParent()).setTouchDelegate(touchDelegate);
   }

   public static int[] getScreenLocation(View view) {
      if (view != null) {
         int[] location = new int[2];
         view.getLocationOnScreen(location);
         return location;
      }
      return null;
   }

   public static void setMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
      if (view == null) {
         return;
      }

      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams == null) {
         return;
      }

      // Layout params without margin support are left untouched.
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         applyMargins(view, (ViewGroup.MarginLayoutParams)layoutParams, leftMargin, topMargin, rightMargin, bottomMargin);
      }
   }

   public static boolean isRestrictedDevice(Activity activity) {
      // Short-circuit OR: the checks run in this order and stop at the first true result; the
      // app-op check counts only a return value of exactly 1.
      return hasNotch(activity)
              || checkAppOp(StringDecryptor.decrypt(""), activity) == 1
              || hasNotchReflectMethod(activity)
              || hasPackageFeature(activity)
              || hasNotchFlagReflect(activity)
              || isSpecialDeviceModel(activity);
   }

   public static int[] getVisibleLocation(View view) {
      // Unlike getScreenLocation, returns null for an INVISIBLE or GONE view as well as for null.
      if (view != null && view.getVisibility() == View.VISIBLE) {
         int[] location = new int[2];
         view.getLocationOnScreen(location);
         return location;
      }
      return null;
   }

   public static void setVisibilityIfChanged(View view, int visibility) {
      // Skips null views, values that would not change anything, and any value other than VISIBLE,
      // GONE or INVISIBLE.
      if (view == null || view.getVisibility() == visibility || !isValidVisibility(visibility)) {
         return;
      }
      view.setVisibility(visibility);
   }

   public static void setTextIfNotEmpty(TextView textView, CharSequence text) {
      // A null or empty text leaves the current text in place.
      if (textView == null || TextUtils.isEmpty(text)) {
         return;
      }
      textView.setText(text);
   }

   private static boolean isValidVisibility(int visibility) {
      return visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE;
   }

   // A margin value of -3 leaves that margin unchanged.
   private static void applyMargins(View view, ViewGroup.MarginLayoutParams params, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
      // The update is skipped only when all four requested values equal the current margins;
      // passing -3 everywhere still differs from typical margins, so setLayoutParams runs without
      // changing any value.
      if (view != null && params != null &&
              (params.leftMargin != leftMargin || params.topMargin != topMargin ||
                      params.rightMargin != rightMargin || params.bottomMargin != bottomMargin)) {

         if (leftMargin != -3) params.leftMargin = leftMargin;
         if (topMargin != -3) params.topMargin = topMargin;
         if (rightMargin != -3) params.rightMargin = rightMargin;
         if (bottomMargin != -3) params.bottomMargin = bottomMargin;

         view.setLayoutParams(params);
      }
   }

   public static void hideSystemUi(Activity activity) {
      if (activity == null) {
         return;
      }
      try {
         // API 11 and below get no change; API 12 to 18 and API 19 and above apply different flag
         // sets, the latter also adding a window flag.
         if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(8);
         } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(3842);
            activity.getWindow().addFlags(134217728);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns 0 when DeviceInfo2.hasRomClass() is false or one of the five caught reflection
    * exceptions occurs; otherwise returns what a static (String, int) method returns for the given
    * string and 0. Other exceptions, such as unboxing a null result, reach the caller.
    */
   public static int checkAppOp(String paramString, Activity paramActivity) {
      int i = 0;
      if (DeviceInfo2.hasRomClass()) {
         try {
            Class localClass = paramActivity.getClassLoader().loadClass(StringDecryptor.decrypt(""));
            Class[] arrayOfClass = new Class[2];
            arrayOfClass[0] = String.class;
            arrayOfClass[1] = Integer.TYPE;
            Method localMethod = localClass.getMethod(StringDecryptor.decrypt(""), arrayOfClass);
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = new String(paramString);
            arrayOfObject[1] = new Integer(0);
            i = ((Integer) localMethod.invoke(localClass, arrayOfObject)).intValue();
         } catch (ClassNotFoundException e) {
            e.printStackTrace();
         } catch (NoSuchMethodException e) {
            e.printStackTrace();
         } catch (IllegalAccessException e) {
            e.printStackTrace();
         } catch (IllegalArgumentException e) {
            e.printStackTrace();
         } catch (InvocationTargetException e) {
            e.printStackTrace();
         }
      }
      return i;
   }

   public static void setClickListenerSafe(View view, View.OnClickListener listener, String elementName) {
      // A null view gets no listener; the element name is logged to help locate the missing view.
      if (view == null) {
         LogUtils.e(StringDecryptor.decrypt(""), elementName + StringDecryptor.decrypt(""));
         return;
      }
      view.setOnClickListener(listener);
   }

   public static void setTouchListenerSafe(View view, View.OnTouchListener listener, String elementName) {
      if (view == null) {
         LogUtils.e(StringDecryptor.decrypt(""), elementName + StringDecryptor.decrypt(""));
         return;
      }
      view.setOnTouchListener(listener);
   }

   public static void setAlphaSafe(View view, float alpha) {
      if (view == null) {
         return;
      }
      view.setAlpha(alpha);
   }

   public static void bindRating(TextView tvRating, TTRatingBar2 ttRatingBar, AdModel adModel, Context context) {
      // -1.0 is the sentinel for a missing model or permission info and makes setRatingValue hide
      // both views.
      double rating = -1.0;
      if (adModel != null && adModel.getPermissionInfo() != null) {
         rating = adModel.getPermissionInfo().getScore();
      }
      setRatingValue(tvRating, ttRatingBar, rating, context);
   }

   public static void setRatingValue(TextView tvRating, TTRatingBar2 ttRatingBar, double rating, Context context) {
      // Only exactly -1.0 hides both views. Other negative scores still format the text, but
      // showRating hides the bar. tvRating may be null; ttRatingBar may not.
      if (rating == -1.0) {
         if (tvRating != null) {
            tvRating.setVisibility(View.GONE);
         }
         ttRatingBar.setVisibility(View.GONE);
      } else {
         if (tvRating != null) {
            tvRating.setText(String.format(Locale.getDefault(), StringDecryptor.decrypt(""), rating));
         }
         // Fixed id 0 and margin 14 are passed through to the bar's setRating.
         showRating(ttRatingBar, rating, 0, 14);
      }
   }

   public static void showRating(TTRatingBar2 ttRatingBar, double score, int id, int margin) {
      if (score < 0) {
         ttRatingBar.setVisibility(View.GONE);
      } else {
         ttRatingBar.setVisibility(View.VISIBLE);
         ttRatingBar.setRating(score, id, margin);
      }
   }

   /**
    * Unlike bindRating, adModel must be non-null.
    */
   public static void bindFormattedCount(TextView tvCount, AdModel adModel, Context context, String i18nKey) {
      int count = -1;
      if (adModel.getPermissionInfo() != null) {
         count = adModel.getPermissionInfo().getCount();
      }
      setFormattedCount(tvCount, count, context, i18nKey);
   }

   public static void setFormattedCount(TextView tvCount, int count, Context context, String i18nKey) {
      String formattedText = ResourceUtils.getString(context, i18nKey);
      // The argument is always a String, so the localized format needs a string-compatible
      // placeholder. Counts above 10000 use integer division by 1000 plus a suffix, e.g. 25678
      // gives "25" plus the suffix, while 10000 prints in full.
      tvCount.setText(String.format(formattedText, count > 10000 ? count / 1000 + StringDecryptor.decrypt("") : count + ""));

      // The text has already been set, "-1" included, before the view is hidden for a missing
      // count.
      if (count == -1) {
         tvCount.setVisibility(View.GONE);
      }
   }

   public static void prepareWebView(Context context, AdModel adModel, String url, WebView webView) {
   }
}
