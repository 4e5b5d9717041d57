/*
 * Checks under Robolectric that DefaultAdAction.openUrlOrStore returns false for an empty value or
 * a null context. Otherwise it starts an activity whose data URI is the given value, flagged to
 * run in a new task.
 */
package app.ads.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultAdActionTest {
    @Test
    public void aStoreLinkIsOpenedInANewTaskWhenNoStoreAppAnswersIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The next started activity read below must carry the third call's data, so these two
        // refusals are expected to start nothing.
        assertFalse(DefaultAdAction.openUrlOrStore(app, ""));
        assertFalse(DefaultAdAction.openUrlOrStore(null, "com.example.game"));

        // the action, the URI prefix and the store package are hidden (""): the URI is the value as given
        assertTrue(DefaultAdAction.openUrlOrStore(app, "com.example.game"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.game", started.getData().toString());
        // Masking checks that FLAG_ACTIVITY_NEW_TASK is set without requiring that no other flag
        // is; Android needs it when an activity is started from the application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
