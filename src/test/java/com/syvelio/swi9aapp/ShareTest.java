/*
 * Drives the participation form that writes a new video to /videos. submit fills in the name,
 * description and link and taps submit. submitted reads all videos back and keeps those whose keys
 * lack the seed prefix, so the test counts them before a submit and indexes them after it to find
 * the one just written. The tests check the stored fields, the cover built from the video id for
 * three link shapes, the rejection of an empty field or a non-YouTube link, and the title filled
 * in from an oEmbed server for a shared link.
 */
package com.syvelio.swi9aapp;

import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.HttpServer;
import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Fragments.Home_Share_WithAS;
import com.syvelio.swi9aapp.Modules.Videos;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oembed.OEmbedServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShareTest extends AppTest {

    static final String MISSING_FIELD = "لم تقم بملأ أحد الحقول 🙁 ";

    /** The participation form of the signed-in user. */
    static View form() {
        View root = startHome().getWindow().getDecorView();
        click(root, R.id.tab_participation);
        return root;
    }

    static void submit(View root, String name, String description, String url) {
        type(root, R.id.video_name, name);
        type(root, R.id.video_description, description);
        type(root, R.id.video_url, url);
        click(root, R.id.btn_submit);
    }

    /** The videos written after the seeded ones, oldest first. */
    static List<Map.Entry<String, Videos>> submitted() {
        List<Map.Entry<String, Videos>> videos = new ArrayList<>();
        for (Map.Entry<String, Videos> video : read("videos", Videos.class).entrySet()) {
            // Seeded keys share the -Kvideo prefix, so any other key was written by a test.
            if (!video.getKey().startsWith("-Kvideo")) {
                videos.add(video);
            }
        }
        return videos;
    }

    @Test
    public void aYoutubeLinkIsWrittenUnderANewKey() throws Exception {
        signIn("amina@example.com", "amina2024");
        View root = form();
        int before = submitted().size();
        submit(root, "Medina walk", "A walk in the medina", "https://www.youtube.com/watch?v=Md1wAlK2nA1");

        // The test relies on a new key sorting after every earlier one, so the entry at index
        // before is this submit's video.
        Map.Entry<String, Videos> written = submitted().get(before);
        Videos video = written.getValue();
        assertEquals(written.getKey(), video.getId());
        assertEquals("Medina walk", video.getTitle());
        assertEquals("A walk in the medina", video.getDescription());
        assertEquals("https://www.youtube.com/watch?v=Md1wAlK2nA1", video.getUrl());
        // The cover is the thumbnail path built from the id in the link, Md1wAlK2nA1. Lines
        // further down expect the same cover for the short link form and for a link with extra
        // query parameters.
        assertEquals("http://img.youtube.com/vi/Md1wAlK2nA1/0.jpg", video.getCover());
        assertEquals("u-amina", video.getUserID());
        assertEquals("Amina Idrissi", video.getUserName());
        assertEquals("http://img.example.com/amina.jpg", video.getUserCover());
        assertTrue(video.getTimestamp() < 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("تم تسجيل الفيديو الخاص بك"));
        // Success clears the name and link fields, ready for another entry.
        assertEquals("", text(root, R.id.video_name));
        assertEquals("", text(root, R.id.video_url));

        submit(root, "Medina walk", "A \"short\" link", "https://youtu.be/Md1wAlK2nA1?t=42");
        assertEquals("http://img.youtube.com/vi/Md1wAlK2nA1/0.jpg", submitted().get(before + 1).getValue().getCover());
        // The description is read back from the last log line under the NEWVIDEO tag and parsed as
        // JSON, so its quotes must be escaped correctly to come through unchanged.
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("NEWVIDEO");
        assertEquals("A \"short\" link", new JSONObject(logged.get(logged.size() - 1).msg).getString("description"));

        submit(root, "Medina walk", "Shared", "https://www.youtube.com/watch?v=Md1wAlK2nA1&feature=share");
        assertEquals("http://img.youtube.com/vi/Md1wAlK2nA1/0.jpg", submitted().get(before + 2).getValue().getCover());
    }

    @Test
    public void anAccountWithoutAPhotoSubmitsToo() {
        // createUserWithEmailAndPassword also signs the new account in, so form() opens for a user
        // without a photo, and the stored userCover is then null.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("nadia@example.com", "nadia2024");
        View root = form();
        int before = submitted().size();
        submit(root, "Kasbah", "Kasbah at dawn", "https://youtu.be/Kb4sBaH5dW4");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("تم تسجيل الفيديو الخاص بك"));
        assertNull(submitted().get(before).getValue().getUserCover());
    }

    @Test
    public void aMissingFieldOrAnotherLinkWritesNothing() {
        signIn("amina@example.com", "amina2024");
        View root = form();
        int before = submitted().size();
        submit(root, "", "No name", "https://youtu.be/Md1wAlK2nA1");
        assertEquals(MISSING_FIELD, ShadowToast.getTextOfLatestToast());

        // After the reset, the next assertion can see only the toast from the non-YouTube link.
        ShadowToast.reset();
        submit(root, "Elsewhere", "Not a youtube link", "https://vimeo.com/12345");
        assertEquals(MISSING_FIELD, ShadowToast.getTextOfLatestToast());
        assertEquals(before, submitted().size());
    }

    @Test
    public void aSharedLinkGetsItsTitle() throws Exception {
        // OEmbedServer answers the app's oEmbed requests during this test and is stopped at its
        // end.
        HttpServer oembed = OEmbedServer.start();
        signIn("amina@example.com", "amina2024");
        Home home = startHome(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://youtu.be/At9hIkE3mS9"));
        View root = home.getWindow().getDecorView();
        // The title arrives over HTTP on another thread, so the test polls up to 100 times: it
        // sleeps 50 ms, drains the looper and stops once the name field is filled, about five
        // seconds at most.
        for (int i = 0; i < 100 && text(root, R.id.video_name).isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }

        assertTrue(tab(home) instanceof Home_Share_WithAS);
        assertTrue(root.findViewById(R.id.tab_participation).isSelected());
        // A shared link opens the participation tab with the link already in place, and the
        // fetched title fills both the name and the description.
        assertEquals("https://youtu.be/At9hIkE3mS9", text(root, R.id.video_url));
        assertEquals("Hiking the Atlas mountains", text(root, R.id.video_name));
        assertEquals("Hiking the Atlas mountains", text(root, R.id.video_description));

        // A link that oEmbed doesn't know (404) leaves the name to the user.
        root = startHome(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://youtu.be/Un9kNoWn0v1")).getWindow().getDecorView();
        // There is no field change to wait for here, so the loop gives the request about a second
        // (20 × 50 ms) before it checks that the name stayed empty.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
        oembed.stop(0);
        assertEquals("https://youtu.be/Un9kNoWn0v1", text(root, R.id.video_url));
        assertEquals("", text(root, R.id.video_name));
    }
}
