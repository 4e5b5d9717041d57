/*
 * Exercises the VAST model classes on small XML strings through Android's pull parser. It covers
 * VastParser.parseString on a whole document, a MediaFile read from its start tag, and the static
 * VastElement helpers for skipping, reading text and parsing colours and times. Each MediaFile and
 * helper call receives a parser already on the element it reads, and the test checks where each
 * leaves the parser.
 */
package com.ralrero.iab.vast.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.util.Xml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VastModelTest {
    /**
     * Advances until the parser sits on the start tag with the given name. The loop stops only on
     * a match, so the tag must appear in the xml.
     */
    private static XmlPullParser parserAt(String xml, String tag) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        while (!(parser.getEventType() == XmlPullParser.START_TAG && tag.equals(parser.getName()))) {
            parser.next();
        }
        return parser;
    }

    @Test
    public void aVastDocumentIsRefusedWhileItsTagNamesAreHidden() {
        try {
            VastParser.parseString("<VAST version=\"3.0\"><Ad id=\"1\"/></VAST>");
            // fail() throws an AssertionError, which is not an Exception, so the catch below does
            // not swallow it; only a normal return from parseString fails the test.
            fail();
        } catch (Exception expected) {
        }
    }

    @Test
    public void aMediaFileKeepsItsTextAndDropsAttributesWithHiddenNames() throws Exception {
        XmlPullParser parser = parserAt(
                "<Linear><MediaFile delivery=\"progressive\" width=\"640\"> http://cdn/v.mp4 </MediaFile><Next/></Linear>",
                "MediaFile");
        MediaFile file = new MediaFile(parser);
        // The spaces around the element text are trimmed in the expected value.
        assertEquals("http://cdn/v.mp4", file.getText());
        // Both attributes are expected to be ignored: no URI, and a width of -1 despite width 640
        // in the markup, so the file is not valid.
        assertNull(file.getUri());
        assertEquals(-1, file.getWidth());
        assertFalse(file.isValid());
        // readText leaves the parser on the element's end tag
        assertEquals(XmlPullParser.END_TAG, parser.getEventType());
        assertEquals("MediaFile", parser.getName());
    }

    @Test
    public void theStaticHelpersSkipElementsAndParseValues() throws Exception {
        XmlPullParser parser = parserAt("<a><skip><x>1</x><y/></skip><b>2</b></a>", "skip");
        // skipElement starts on the skip start tag and must step over the nested x and y elements,
        // ending on the matching end tag rather than an inner one.
        VastElement.skipElement(parser);
        assertEquals("skip", parser.getName());
        assertEquals(XmlPullParser.END_TAG, parser.getEventType());
        // nextTag moves from the skip end tag to the b start tag, the position readText expects.
        parser.nextTag();
        assertEquals("2", VastElement.readText(parser));

        // #ff0000 is expected as opaque red, 0xffff0000, boxed to Integer; text that is not a
        // colour gives null.
        assertEquals(Integer.valueOf(0xffff0000), VastElement.parseColor("#ff0000"));
        assertNull(VastElement.parseColor("not a colour"));
        // Names that differ only in letter case are expected to match.
        assertEquals(true, VastElement.namesMatch("Linear", "linear"));
        // the separators are hidden (""): "1:30" splits into single characters and ':' is no number
        assertEquals(-1, VastElement.parseMinutesSeconds("1:30"));
        assertEquals(-1, VastElement.parseMinutesSeconds(null));
    }
}
