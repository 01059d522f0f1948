/*
 * Drives Home's video list through Robolectric and checks what its rows show, what the stored
 * videos hold and which activity a tap starts. Each test starts Home with helpers inherited from
 * AppTest and reads row texts through rows(), which binds every adapter position itself. Database
 * events reach their listeners on the main thread after the write that caused them, so each scroll
 * is followed by idle() before the rows are read again.
 */
package com.syvelio.swi9aapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Activities.Player;
import com.syvelio.swi9aapp.Adapters.VideosAdapter;
import com.syvelio.swi9aapp.Modules.Videos;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoListTest extends AppTest {

    /** The titles of the list's rows, "AD" for an ad row, as the adapter binds them. */
    static List<String> rows(RecyclerView list) {
        // Builds and binds a fresh holder for every position instead of reading the attached ones,
        // so rows scrolled off screen are listed too.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View title = holder.itemView.findViewById(R.id.video_title);
            // A row without a video_title view is the ad row, recorded as "AD".
            titles.add(title == null ? "AD" : text(holder.itemView, R.id.video_title));
        }
        return titles;
    }

    @Test
    public void pagesOfFiveNewestFirstThenTheRestOnScroll() {
        Home home = startHome();
        RecyclerView list = home.findViewById(R.id.listVideos);
        // The first page is five videos, newest first, with the ad row inserted after the fourth:
        // six rows.
        assertEquals(Arrays.asList("Gardens of Agadir", "Port of Essaouira", "Dunes of Merzouga",
                "Blue streets of Chefchaouen", "AD", "Night market in Marrakech"), rows(list));

        list.scrollBy(0, 100000);
        idle();
        // The scroll loads the next page, and the remaining three videos follow, nine rows in all.
        assertEquals(Arrays.asList("Gardens of Agadir", "Port of Essaouira", "Dunes of Merzouga",
                "Blue streets of Chefchaouen", "AD", "Night market in Marrakech", "Surfing in Taghazout",
                "Street food in Fes", "Sunset over Rabat"), rows(list));

        list.scrollBy(0, 100000);
        idle();
        // A further scroll finds nothing new, so the count stays at nine.
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void anAdapterMadeWithFiveVideosOnlineHasItsAdRow() {
        List<Videos> videos = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            videos.add(new Videos().setTitle("Video " + i));
        }
        VideosAdapter adapter = new VideosAdapter(RuntimeEnvironment.getApplication(), videos);
        // Five videos give 5 + 1 = 6 rows, with the ad view type at position 4.
        assertEquals(6, adapter.getItemCount());
        assertEquals(9988998, adapter.getItemViewType(4));
    }

    @Test
    public void offlineTheNoConnectionDialogFinishesHome() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Cleared before startHome so that Home sees no network from its first check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Home home = startHome();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertEquals("No Connection", text(dialog.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void oneVotePerVideoThatCanBeSwitched() {
        Home home = startHome();
        View row = ((RecyclerView) home.findViewById(R.id.listVideos)).findViewHolderForAdapterPosition(0).itemView;

        // Two likes from the same user count once, leaving the count at 1.
        click(row, R.id.btn_like);
        click(row, R.id.btn_like);
        assertEquals("1", text(row, R.id.nbr_like));
        assertEquals(1, read("videos", Videos.class).get("-Kvideo8").getNbr_like());
        assertEquals("LIKED", Videos.getVideosLikeDATA(home, read("videos", Videos.class).get("-Kvideo8")));

        // Switching to unlike moves the one vote: likes go from 1 to 0 and unlikes from 1 to 2, so
        // the stored video already had one unlike.
        click(row, R.id.btn_unlike);
        Videos stored = read("videos", Videos.class).get("-Kvideo8");
        assertEquals("0", text(row, R.id.nbr_like));
        assertEquals("2", text(row, R.id.nbr_unlike));
        assertEquals(0, stored.getNbr_like());
        assertEquals(2, stored.getNbr_unlike());
    }

    @Test
    public void aTapOnAVideoStartsThePlayer() {
        Home home = startHome();
        ((RecyclerView) home.findViewById(R.id.listVideos)).findViewHolderForAdapterPosition(1).itemView.performClick();

        // Position 1 holds -Kvideo7, and the started intent carries its id, link, cover, title and
        // description as extras.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Player.class.getName(), started.getComponent().getClassName());
        assertEquals("-Kvideo7", started.getStringExtra("video_ID"));
        assertEquals("https://www.youtube.com/watch?v=Es7pOrT5eS7", started.getStringExtra("video_URL"));
        assertEquals("http://img.youtube.com/vi/Es7pOrT5eS7/0.jpg", started.getStringExtra("video_cover"));
        assertEquals("Port of Essaouira", started.getStringExtra("video_title"));
        assertEquals("About port of essaouira", started.getStringExtra("video_description"));
    }
}
