/*
 * Opens Player as a user does, by tapping the first row of Home's video list and starting the
 * intent that tap produced, then checks the page and the comment votes. read fetches the stored
 * comment, so each vote is checked both in the database and on screen.
 */
package com.syvelio.swi9aapp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Activities.Player;
import com.syvelio.swi9aapp.Modules.Comment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppTest {

    /** Player as a tap on the newest video starts it. */
    static Player startPlayer() {
        Home home = startHome();
        ((RecyclerView) home.findViewById(R.id.listVideos)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // Player from it by hand.
        Intent intent = shadowOf(home).getNextStartedActivity();
        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        idle();
        return player;
    }

    static View comment(Player player, int position) {
        return ((RecyclerView) player.findViewById(R.id.listComments)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheVideoAndItsComments() {
        Player player = startPlayer();

        // The WebView shadow records the URL passed to loadUrl, which is the video_URL extra.
        assertEquals("https://www.youtube.com/watch?v=Ag8gArD4nS8", shadowOf((WebView) player.findViewById(R.id.video_player)).getLastLoadedUrl());
        assertEquals("Gardens of Agadir", text(player.findViewById(android.R.id.content), R.id.video_title));
        assertEquals(2, ((RecyclerView) player.findViewById(R.id.listComments)).getAdapter().getItemCount());
        assertEquals("Beautiful place", text(comment(player, 0), R.id.comment_text));
        assertEquals("4", text(comment(player, 0), R.id.nbr_like));
        assertEquals("I was there last summer", text(comment(player, 1), R.id.comment_text));
        assertEquals("0", text(comment(player, 1), R.id.nbr_unlike));
    }

    @Test
    public void oneVotePerCommentThatCanBeSwitched() {
        Player player = startPlayer();

        click(comment(player, 0), R.id.btn_like);
        // -Kvideo8 and -Kcomment1 are the seed keys of that video and of its first comment.
        Comment stored = read("comments/-Kvideo8", Comment.class).get("-Kcomment1");
        assertEquals(5, stored.getNbr_like());
        assertEquals("LIKED", Comment.getCommentLikeDATA(player, stored));
        assertEquals("5", text(comment(player, 0), R.id.nbr_like));

        // After the like, two taps on unlike bring nbr_like from 5 back to 4 while nbr_unlike
        // reaches 2.
        click(comment(player, 0), R.id.btn_unlike);
        click(comment(player, 0), R.id.btn_unlike);
        stored = read("comments/-Kvideo8", Comment.class).get("-Kcomment1");
        assertEquals(4, stored.getNbr_like());
        assertEquals(2, stored.getNbr_unlike());
        assertEquals("2", text(comment(player, 0), R.id.nbr_unlike));
    }
}
