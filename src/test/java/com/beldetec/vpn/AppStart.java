/*
 * The test never asserts; it only prints what the start-up reached. It attaches a new `handyApp`
 * to Robolectric's application context and runs `onCreate`, reporting any throwable instead of
 * failing. Then it follows the chain of screens from `LauncherActivity`: each one is built and set
 * up, its title and visible texts are printed, and the activity it starts names the next screen.
 * The walk ends when a screen starts nothing or fails to open.
 */
package com.beldetec.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as its manifest does (handyApp, then LauncherActivity and the screen its intent names)
 * and prints what it reached: {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        handyApp app = new handyApp();
        // `attach` is not public, so it is called reflectively; it gives the new application a
        // base context before `onCreate` runs.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        try {
            app.onCreate();
            System.out.println("handyApp: started");
        } catch (Throwable e) {
            System.out.println("handyApp: refused to start: " + e);
        }
        Class<? extends Activity> screen = LauncherActivity.class;
        while (screen != null) {
            Activity activity;
            try {
                // `setup()` runs create, start and resume; any failure ends the walk after
                // printing which screen it was.
                activity = Robolectric.buildActivity(screen).setup().get();
            } catch (Throwable e) {
                System.out.println(screen.getSimpleName() + ": did not open: " + e);
                return;
            }
            System.out.println("screen: " + screen.getSimpleName() + (activity.isFinishing() ? " (finishing)" : "")
                    + ", title: " + activity.getTitle());
            printTexts(activity.getWindow().getDecorView());
            Intent next = shadowOf(activity).getNextStartedActivity();
            // `forName` with initialize false loads the class without running its static
            // initialisers, and `asSubclass` guards the cast to Activity.
            screen = next == null ? null : Class.forName(next.getComponent().getClassName(), false, getClass().getClassLoader()).asSubclass(Activity.class);
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so that only readable labels are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
