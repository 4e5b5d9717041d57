/*
 * Checks that an audio section keeps banners in insertion order, that inserting a banner shifts
 * later ad positions by one, and that a section with no ready ads yields nothing to poll or take.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.my.target.common.models.VideoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioSectionTest {
    @Test
    public void bannersAreKeptInOrderAndAdsShiftOnInsert() {
        AudioSection<VideoData> section = AudioSection.createVideoSection("preroll");
        assertEquals("preroll", section.getName());
        // A section made by createVideoSection has mediaSectionType 0.
        assertEquals(0, section.mediaSectionType);

        AdSection<VideoData> first = new AdSection<>();
        AdSection<VideoData> second = new AdSection<>();
        AdSection<VideoData> head = new AdSection<>();
        section.addBanner(first);
        section.addBanner(second);

        AdConfig2 ad = new AdConfig2();
        ad.setPosition(1);
        section.addAd(ad);

        // Inserting at 0 puts head before first and second. The ad set at position 1 now has one
        // more banner ahead of it, so its position becomes 2.
        section.insertBanner(head, 0);
        section.insertBanner(new AdSection<>(), 9); // out of range: ignored
        assertEquals(3, section.getBannerCount());
        assertSame(head, section.getBanners().get(0));
        assertSame(second, section.getBanners().get(2));
        assertEquals(2, ad.getPosition());

        // After addAd, hasAds still reports false here, pollMidRollAd gives null, and
        // takeAdsAtPoint gives an empty list.
        assertFalse(section.hasAds());
        assertNull(section.pollMidRollAd());
        assertEquals(0, section.takeAdsAtPoint(1f).size());
    }
}
