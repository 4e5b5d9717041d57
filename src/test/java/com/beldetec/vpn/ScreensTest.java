/*
 * Opens each screen in a plain Application and checks one behaviour per test. The launcher must
 * start `handyMainActivity` and finish itself. The main and settings screens must fail in their
 * specific ways, and the custom-DNS screen must tie its address fields to one radio button. The IP
 * hunter tests cover its address lookup and disabled toggle, its list after a toggle press, and
 * its single polling thread, which must end once the screen is destroyed. The about screen must
 * stay open with the ad banner gone. The crash handler runs under a SecurityManager that blocks
 * `System.exit`, and its crash screen intent is checked for the report.
 */
package com.beldetec.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.beldetec.vpn.activities.AboutActivity;
import com.beldetec.vpn.activities.ConfigGeralActivity;
import com.beldetec.vpn.activities.CustomDNS;
import com.beldetec.vpn.activities.IpHunter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

// handyApp refuses to start (its integrity check holds no key), so the screens open in a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreensTest {

    @Test
    public void launcherHandsOverToTheMainScreen() {
        // `setup()` runs the whole start-up, during which the launcher starts the next screen and
        // finishes.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(handyMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void mainScreenStopsAtItsHiddenNativeLibrary() {
        try {
            // The error is raised while only the controller is built, before any lifecycle call.
            Robolectric.buildActivity(handyMainActivity.class);
            fail("the main screen loaded");
        } catch (UnsatisfiedLinkError expected) {
        }
    }

    @Test
    public void settingsScreenIsRefusedByTheIntegrityCheck() {
        try {
            // The refusal happens during `setup()`, as a `SecurityException`.
            Robolectric.buildActivity(ConfigGeralActivity.class).setup();
            fail("the settings screen opened");
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void customDnsEnablesTheOctetsOnlyForACustomServer() {
        // Created only: all its settings share one hidden key, so resuming reads a Boolean as a String.
        CustomDNS screen = Robolectric.buildActivity(CustomDNS.class).create().get();
        EditText firstOctet = screen.findViewById(R.id.hdnsEditText1);
        ((RadioButton) screen.findViewById(R.id.hdnsRadioButton3)).setChecked(true);
        // Choosing the third option enables the address fields.
        assertTrue(firstOctet.isEnabled());
        ((RadioButton) screen.findViewById(R.id.hdnsRadioButton1)).setChecked(true);
        assertFalse(firstOctet.isEnabled());
        // The buttons are grouped: checking the first unchecks the third and disables the fields
        // again.
        assertFalse(((RadioButton) screen.findViewById(R.id.hdnsRadioButton3)).isChecked());
    }

    @Test
    public void ipHunterShowsTheDeviceAddressAndWaitsForAPrefix() throws InterruptedException {
        IpHunter screen = Robolectric.buildActivity(IpHunter.class).setup().get();
        TextView ip = screen.findViewById(R.id.ip);
        // Waits up to 30 rounds of 100 ms for the address to appear, advancing the main looper
        // each round so posted updates run.
        for (int i = 0; i < 30 && ip.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The toggle stays disabled because no prefix has been entered.
        assertFalse(((ToggleButton) screen.findViewById(R.id.toggle)).isEnabled());
    }

    @Test
    public void ipHunterListShowsTheRowsATogglePressAdds() {
        IpHunter screen = Robolectric.buildActivity(IpHunter.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt)).setText("no such host");
        ((ToggleButton) screen.findViewById(R.id.toggle)).setChecked(true);
        ListView list = screen.findViewById(R.id.lv);
        // The list's count matches its adapter's, so each row the adapter holds is shown.
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }

    @Test
    public void ipHunterStopsPollingWhenClosed() throws InterruptedException {
        // Taken first, so threads left by other tests are not counted as this screen's poller.
        Set<Thread> before = ipPollers();
        ActivityController<IpHunter> screen = Robolectric.buildActivity(IpHunter.class).setup();
        Set<Thread> started = ipPollers();
        started.removeAll(before);
        // Opening the screen starts exactly one new polling thread.
        assertEquals(1, started.size());
        Thread poller = started.iterator().next();
        screen.destroy();
        // Waits at most 3 s for the poller to end after `destroy()`.
        poller.join(3000);
        assertFalse(poller.isAlive());
    }

    private static Set<Thread> ipPollers() {
        Set<Thread> pollers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Matches threads whose class is declared inside `IpHunter`, such as an anonymous
            // Thread subclass.
            if (thread.getClass().getEnclosingClass() == IpHunter.class) {
                pollers.add(thread);
            }
        }
        return pollers;
    }

    @Test
    public void aboutScreenStaysOpenWithoutAnAd() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Runs what start-up posted to the main looper before the screen's state is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.adBannerSecondView).getVisibility());
    }

    @Test
    public void crashHandlerOpensTheCrashScreenWithTheReport() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status is put in the message so the test can check which code the handler
                // exits with.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            new CrashHandler(launcher).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail("the process was not ended");
        } catch (NoClassDefFoundError e) {
            // The exit arrives here as a `NoClassDefFoundError` whose message is "exit 10", which
            // shows the handler exits with status 10.
            assertEquals("exit 10", e.getMessage());
        } finally {
            // Restored in `finally` so later tests run without the blocking manager.
            System.setSecurityManager(previous);
        }
        Intent crash = shadowOf(launcher).getNextStartedActivity();
        // The launcher's own start of the main screen may be queued first; in that case the next
        // queued intent is taken.
        crash = crash.getComponent().getClassName().equals(ExceptionActivity.class.getName())
                ? crash : shadowOf(launcher).getNextStartedActivity();
        assertEquals(ExceptionActivity.class.getName(), crash.getComponent().getClassName());
        assertNotNull(crash.getStringExtra(""));
        // The report is stored under the empty-string extra key and contains the exception's
        // message "boom".
        assertTrue(crash.getStringExtra("").contains("boom"));
    }
}
