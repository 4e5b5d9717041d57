/*
 * Checks EventRecord's size limits and its serialised form. Details are cut to 2048 characters,
 * and the stored trace is the message followed by the printed stack trace, cut to 2048 when long.
 * toJsonString gives Base64 JSON followed by the record's timestamp. The second test shows that a
 * null message is written as "null" and that a message longer than the limit is kept whole.
 */
package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventRecordTest {
    @Test
    public void recordCutsDetailsAndEncodesItsJsonInBase64() throws Exception {
        // 3000 characters is past the 2048 limit, so the cut shows as a length of exactly 2048.
        char[] longText = new char[3000];
        Arrays.fill(longText, 'x');
        EventRecord record = new EventRecord(RuntimeEnvironment.getApplication(), EventCategory.CRASH, "start")
                .setDetails(new String(longText))
                .setException(new IllegalStateException("boom"))
                .build();
        assertEquals(2048, record.details.length());
        assertEquals(EventCategory.CRASH, record.getCategory());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), record.packageName);

        // the wrapper around the payload is hidden (""): Base64 JSON, then the timestamp
        String out = record.toJsonString();
        // The timestamp is appended as decimal text, so removing that many characters from the end
        // leaves only the Base64 part.
        String stamp = String.valueOf(record.timestamp);
        assertTrue(out.endsWith(stamp));
        // Flag 0 is Base64.DEFAULT, which also accepts line breaks in the input.
        JSONObject json = new JSONObject(new String(Base64.decode(out.substring(0, out.length() - stamp.length()), 0)));
        // every JSON key is the hidden "", so only the last value put, the stack trace, is left;
        // a trace over 2048 chars keeps its head and tail behind the message (hidden separators)
        assertEquals(1, json.length());
        String trace = json.getString("");
        // "boom" is the prepended message; the printed trace then starts with the class name and
        // the message again.
        assertTrue(trace.startsWith("boomjava.lang.IllegalStateException: boom"));
        assertEquals(2048, trace.length());
    }

    @Test
    public void aLongTraceWithANullOrLongMessageIsStillKept() {
        Exception noMessage = new IllegalStateException();
        StackTraceElement[] frames = new StackTraceElement[200];
        // 200 identical frames make the printed trace far longer than 2048 characters, forcing the
        // head-and-tail cut.
        Arrays.fill(frames, new StackTraceElement("Cls", "method", "Cls.java", 1));
        noMessage.setStackTrace(frames);
        // A null context is accepted, and setException works on a record that has not been built.
        EventRecord record = new EventRecord(null, EventCategory.CRASH, "start").setException(noMessage);
        // A null message is concatenated as the text "null".
        assertTrue(record.stackTrace.startsWith("nulljava.lang.IllegalStateException"));
        assertEquals(2048, record.stackTrace.length());

        char[] longText = new char[3000];
        Arrays.fill(longText, 'x');
        record.setException(new IllegalStateException(new String(longText)));
        // The second setException replaces the earlier trace; a 3000-character message is kept
        // whole and the trace after it is dropped rather than cut.
        assertEquals(new String(longText), record.stackTrace);
    }
}
