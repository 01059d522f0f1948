/*
 * Plain data object for a comment on a video that Firebase maps to and from the database, ignoring
 * stored properties that have no matching field. toMap gives the same five values as a key-value
 * map for database writes. The static helpers record, in the app's private SharedPreferences file,
 * whether this device has liked a comment. They key the boolean by the comment id and a string by
 * the id plus "data".
 */
package com.syvelio.swi9aapp.Modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * a Comment on video
 */


@IgnoreExtraProperties
public class Comment {

    private String id, text;
    private int nbr_like , nbr_unlike;
    private String video_id;


    public String getId() {
        return id;
    }

    public Comment setId(String id) {
        this.id = id;
        return this;
    }

    public String getText() {
        return text;
    }

    public Comment setText(String text) {
        this.text = text;
        return this;
    }


    public int getNbr_like() {
        return nbr_like;
    }

    public Comment setNbr_like(int nbr_like) {
        this.nbr_like = nbr_like;
        return this;
    }

    public int getNbr_unlike() {
        return nbr_unlike;
    }

    public Comment setNbr_unlike(int nbr_unlike) {
        this.nbr_unlike = nbr_unlike;
        return this;
    }

    public String getVideo_id() {
        return video_id;
    }

    public Comment setVideo_id(String video_id) {
        this.video_id = video_id;
        return this;
    }

    /**
     * Exclude keeps Firebase from treating toMap as a property; each map key matches its field
     * name, and null fields are put as null values.
     */
    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", id);
        result.put("text", text);
        result.put("nbr_like", nbr_like);
        result.put("nbr_unlike", nbr_unlike);
        result.put("video_id", video_id);

        return result;
    }


    /**
     * Returns false for a comment this device never marked; the preferences file is named after
     * the package and is shared with the video like helpers, so a video with the same id reads the
     * same entry.
     */
    public static boolean getCommentLike(Context context, Comment comment) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(comment.getId(), false);
    }


    public static String getCommentLikeDATA(Context context, Comment comment) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString(comment.getId() + "data", null);
    }

    /**
     * The string write is applied asynchronously and the boolean is committed synchronously, so
     * the return value reports only the boolean write; a null id turns the string key into
     * "nulldata".
     */
    public static boolean setCommentLike(Context context, Comment comment, String data) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putString(comment.getId() + "data", data).apply();
        return prefs.edit().putBoolean(comment.getId(), true).commit();
    }


}
