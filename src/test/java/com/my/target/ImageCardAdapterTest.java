/*
 * Lays out an image card adapter in a 500 by 500 RecyclerView so that a holder exists for position
 * 0, then recycles that holder and counts how often the first card's image is requested. The card
 * returns null for its image, so recycling has to cope with a missing image.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.target.common.models.ImageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageCardAdapterTest {
    @Test
    public void recyclingTheFirstCardLooksUpItsImageToCancel() {
        Context context = RuntimeEnvironment.getApplication();
        int[] asked = new int[1];
        CardItem first = new CardItem() {
            @Override
            public ImageData getImage() {
                // Counts each call, so the test can tell how many image lookups recycling made.
                asked[0]++;
                return null;
            }
        };
        ImageCardAdapter adapter = new ImageCardAdapter(context);
        adapter.addItems(Collections.singletonList(first));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // Measure and layout must both run before findViewHolderForAdapterPosition can return a
        // holder; without them it gives null.
        list.layout(0, 0, 500, 500);
        ImageCardAdapter.CardViewHolder holder = (ImageCardAdapter.CardViewHolder) list.findViewHolderForAdapterPosition(0);

        // Binding during layout may already have asked for the image, so the count is reset to
        // measure recycling alone.
        asked[0] = 0;
        adapter.onViewRecycled(holder);
        // Recycling one card asks for its image exactly once.
        assertEquals(1, asked[0]);
    }
}
