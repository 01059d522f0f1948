/*
 * Checks that with fewer videos than a page, Home lists all of them newest first and leaves no
 * dialog showing.
 */
package com.syvelio.swi9aapp;

import android.support.v7.widget.RecyclerView;

import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Modules.Videos;
import com.syvelio.swi9aapp.Utils.Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Its own JVM, as each test class has, started without the seed file, so the database is empty.
 */
public class ShortListTest extends AppTest {

    @Test
    public void fewerVideosThanAPageAreAllShownNewestFirst() {
        // Clearing stubs.seed before anything reads the database keeps it empty, so only the three
        // videos written next exist.
        System.clearProperty("stubs.seed");
        for (int i = 1; i <= 3; i++) {
            // The videos are written in order -Kshort1 to -Kshort3, and the list is expected to
            // show them reversed.
            Config.UpdateVideo(new Videos().setId("-Kshort" + i).setTitle("Video " + i));
        }
        Home home = startHome();
        assertEquals(Arrays.asList("Video 3", "Video 2", "Video 1"),
                VideoListTest.rows((RecyclerView) home.findViewById(R.id.listVideos)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
