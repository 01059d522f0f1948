/*
 * Static helpers shared by the screens. UpdateVideo and UpdateComment both go through Update,
 * which puts one object map under its full path and sends it as a single updateChildren call, so
 * the node at that path is replaced by the map from toMap. Home fills the interstitial field and
 * ShowInterstitial reads it, so ShowInterstitial works only after Home has been created.
 */
package com.syvelio.swi9aapp.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;

import com.google.firebase.database.FirebaseDatabase;
import com.syvelio.swi9aapp.Modules.Comment;
import com.syvelio.swi9aapp.Modules.Videos;

import java.util.HashMap;
import java.util.Map;

import ads.PlaceholderAd;

/**
 * Network check, writes of votes back to the database, and ads.
 */
public class Config {

    /**
     * Set up by Home when it is created.
     */
    public static PlaceholderAd interstitialAd;

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection at all; a network that is present but not
        // connected, such as one still connecting, also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Writes the whole video at /videos/<id>.
     */
    public static void UpdateVideo(Videos videos) {
        Update("/videos/" + videos.getId(), videos.toMap());
    }

    /**
     * Writes the whole comment at /comments/<video_id>/<id>.
     */
    public static void UpdateComment(Comment comment) {
        Update("/comments/" + comment.getVideo_id() + "/" + comment.getId(), comment.toMap());
    }

    private static void Update(String path, Map<String, Object> values) {
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put(path, values);
        FirebaseDatabase.getInstance().getReference().updateChildren(childUpdates);
    }

    public static void nativAds(Context context, LinearLayout layout) {
        layout.addView(PlaceholderAd.nativeAd(context));
    }

    public static void ShowInterstitial() {
        interstitialAd.show();
    }
}
