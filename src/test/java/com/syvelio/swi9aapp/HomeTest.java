/*
 * Checks what a fresh Home shows and how its tabs react to whether a user is signed in. Signed
 * out, the profile and participation tabs both replace Home_Fragment with Login_Fragment. Signed
 * in, they switch the tab container between the submission form and the video list.
 */
package com.syvelio.swi9aapp;

import android.support.v7.widget.RecyclerView;

import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Fragments.Home_Fragment;
import com.syvelio.swi9aapp.Fragments.Home_Share_WithAS;
import com.syvelio.swi9aapp.Fragments.Home_videos_ListFragment;
import com.syvelio.swi9aapp.Fragments.Login_Fragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    @Test
    public void startShowsTheVideosTabAndItsList() {
        Home home = startHome();

        assertTrue(screen(home) instanceof Home_Fragment);
        assertTrue(home.findViewById(R.id.tab_videos).isSelected());
        assertFalse(home.findViewById(R.id.tab_profile).isSelected());
        assertTrue(tab(home) instanceof Home_videos_ListFragment);
        // 6 is the number of rows the seed data yields on the first load.
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.listVideos)).getAdapter().getItemCount());
    }

    @Test
    public void tabsThatNeedAUserShowTheSignInScreenWhenSignedOut() {
        Home home = startHome();
        click(home.getWindow().getDecorView(), R.id.tab_profile);
        assertTrue(screen(home) instanceof Login_Fragment);

        // A new Home is needed because the first tap has already replaced Home_Fragment.
        home = startHome();
        click(home.getWindow().getDecorView(), R.id.tab_participation);
        assertTrue(screen(home) instanceof Login_Fragment);
    }

    @Test
    public void signedInTheTabsSwitchWhatIsShown() {
        // Signed in before Home starts, so the tabs find a user from their first tap.
        signIn("amina@example.com", "amina2024");
        Home home = startHome();

        click(home.getWindow().getDecorView(), R.id.tab_participation);
        assertTrue(tab(home) instanceof Home_Share_WithAS);
        assertTrue(home.findViewById(R.id.tab_participation).isSelected());

        click(home.getWindow().getDecorView(), R.id.tab_videos);
        assertTrue(tab(home) instanceof Home_videos_ListFragment);
    }
}
