package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.util.Xml;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseParserTest {
    // a slot of the hidden format "" that takes two native banners; every key the parsers read is ""
    private static final AdSlot2 SLOT = new AdSlot2() {
        @Override
        public String getFormat() {
            return "";
        }

        @Override
        public int getBannersCount() {
            return 2;
        }
    };
    private static final String VAST = "<?xml version=\"1.0\"?><VAST version=\"3.0\"><Ad><InLine/></Ad></VAST>";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void responsesParseIntoTheirAds() throws Exception {
        BannerResponse ads = BannerAdProvider.create().parse("{\"\": {\"\": [{\"\": \"a\"}, {\"\": \"b\"}, {\"\": \"c\"}]}}",
                new AdConfig2(), null, SLOT, StatEvent.newBuilder(1), StatEvent.newBuilder(1).build(), context);
        assertEquals(2, ads.size());
        AdResponse2 one = BannerAdProvider.create().parseJson(new JSONObject("{\"title\":\"T\"}"), new AdConfig2(), SLOT, context);
        assertEquals(1, one.getBannerCount());

        // a standard banner's type is hidden (""), so a banner of any type the JSON can name is not one w3 knows
        AdRequest2 request = new AdRequest2();
        AdParser<BannerAd> parser = BannerResponseParser.create();
        BannerAd standard = parser.parse("{\"\": {\"\": [{\"\": \"html\"}, {\"\": \"html\"}]}}", new AdConfig2(), null, SLOT,
                new AdRequest2.AdRequestParams(), request, context);
        assertEquals(0, standard.getBannerCount());

        // VAST goes to i4, not to the JSON reader (i4 stops at its hidden parser feature)
        BannerAd given = BannerAd.create();
        assertSame(given, parser.parse(VAST, new AdConfig2(), given, SLOT, new AdRequest2.AdRequestParams(), request, context));
        assertNull(request.error);
    }

    @Test
    public void badJsonIsReportedNotThrown() {
        for (String data : new String[]{"{\"standard\": [", ""}) {
            AdRequest2 request = new AdRequest2();
            BannerAd given = BannerAd.create();
            assertSame(given, BannerResponseParser.create().parse(data, new AdConfig2(), given, SLOT,
                    new AdRequest2.AdRequestParams(), request, context));
            assertNotNull(request.error);

            StatEvent event = StatEvent.newBuilder(1).build();
            assertNull(BannerAdProvider.create().parse(data, new AdConfig2(), null, SLOT, StatEvent.newBuilder(1), event, context));
            assertNull(BannerParser3.create(1).parse(data, new AdConfig2(), null, SLOT, StatEvent.newBuilder(1), event, context));
            assertNotEquals("", event.params.get("")); // the report replaces the label (both under "")
        }
    }

    @Test
    public void vastSectionReadsPastAChildWithText() throws Exception {
        // i4 walks the section's children to its end (the ad's name is hidden, so <Ad> is passed over too)
        XmlPullParser xml = Xml.newPullParser();
        xml.setInput(new StringReader("<VAST><Error>x</Error><Ad/></VAST>"));
        xml.nextTag();
        i4.a(SLOT, new AdConfig2()).h(xml);
        assertEquals(XmlPullParser.END_TAG, xml.getEventType());
        assertEquals("VAST", xml.getName());
    }

    @Test
    public void malformedPercentCloseDelayIsSkipped() {
        g2 banner = g2.newBanner();
        banner.setDuration(10f);
        i4 parser = i4.a(SLOT, new AdConfig2());
        parser.a(banner, "x%");
        assertEquals(0f, banner.getAllowCloseDelay(), 0f);
        parser.a(banner, "50%");
        assertEquals(5f, banner.getAllowCloseDelay(), 0f);
    }
}
