/*
 * Plain data object for a video entry that Firebase maps to and from the database, with chaining
 * setters, a map form for writes, a JSON string form and a readable string. toMap, toJson and
 * toString each cover a different set of fields. The static helpers keep per-device like state in
 * the app's private SharedPreferences file. They use the video id as the key for a boolean flag
 * and the id plus "data" as the key for a stored string.
 */
package com.syvelio.swi9aapp.Modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Properties in the database that have no matching field are skipped instead of causing a mapping
 * error.
 */
@IgnoreExtraProperties
public class Videos {

    /**
     * Firebase's object mapping needs this public no-argument constructor to build instances from
     * database snapshots.
     */
    public Videos() {
    }

    /**
     * nodeKey has a plain void setter and is not included in toMap, toJson or toString, so it is
     * never written back through those paths.
     */
    private String nodeKey;

    public String getNodeKey() {
        return nodeKey;
    }

    public void setNodeKey(String nodeKey) {
        this.nodeKey = nodeKey;
    }

    private String id, userID, userCover;

    public String getId() {
        return id;
    }

    public Videos setId(String id) {
        this.id = id;
        return this;
    }

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public Videos setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public Videos setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Starts false on every new instance; like nodeKey, it is left out of toMap, so a map-based
     * write does not carry it.
     */
    private boolean published = false ;

    public boolean isPublished() {
        return published;
    }

    public Videos setPublished(boolean published) {
        this.published = published;
        return this;
    }

    /**
     * Only the text fields appear here; id, timestamp, published and the like counters are
     * omitted.
     */
    @Override
    public String toString() {
        return "Videos{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                ", cover='" + cover + '\'' +
                ", userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", userCover='" + userCover + '\'' +
                '}';
    }

    /**
     * Builds JSON by string concatenation from the same fields as toString(), each value quoted and
     * escaped. A null field appears as the text null inside quotes. id, timestamp and the counters
     * are not included.
     */
    public String toJson(){
        return "{ \"title\": "+JSONObject.quote(String.valueOf(title))+", " +
                "\"description\": "+JSONObject.quote(String.valueOf(description))+", " +
                "\"url\": "+JSONObject.quote(String.valueOf(url))+", " +
                "\"cover\": "+JSONObject.quote(String.valueOf(cover))+"," +
                " \"userID\": "+JSONObject.quote(String.valueOf(userID))+", " +
                "\"userName\": "+JSONObject.quote(String.valueOf(userName))+"," +
                " \"userCover\": "+JSONObject.quote(String.valueOf(userCover))+" }";
    }
    private String title, description, cover, userName;



    public String getDescription() {
        return description;
    }

    public Videos setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getUserCover() {
        return userCover;
    }

    public Videos setUserCover(String userCover) {
        this.userCover = userCover;
        return this;
    }

    public String getCover() {
        return cover;
    }

    public Videos setCover(String cover) {
        this.cover = cover;
        return this;
    }



    public String getTitle() {
        return title;
    }

    public Videos setTitle(String title) {
        this.title = title;
        return this;
    }




    public String getUserID() {
        return userID;
    }

    public Videos setUserID(String userID) {
        this.userID = userID;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public Videos setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    private int nbr_like, nbr_unlike;

    public int getNbr_like() {
        return nbr_like;
    }

    public Videos setNbr_like(int nbr_like) {
        this.nbr_like = nbr_like;
        return this;
    }

    public int getNbr_unlike() {
        return nbr_unlike;
    }

    public Videos setNbr_unlike(int nbr_unlike) {
        this.nbr_unlike = nbr_unlike;
        return this;
    }


    /**
     * Exclude stops Firebase from reading this method as a property; the eleven keys cover id, the
     * seven text fields, both counters and timestamp, but not nodeKey or published.
     */
    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", id);
        result.put("title", title);
        result.put("description", description);
        result.put("url", url);
        result.put("cover", cover);
        result.put("userID", userID);
        result.put("userName", userName);
        result.put("userCover", userCover);
        result.put("nbr_like", nbr_like);
        result.put("nbr_unlike", nbr_unlike);
        result.put("timestamp", timestamp);

        return result;
    }


    /**
     * Defaults to false when no flag exists for this id; the preferences file is the same one used
     * by the comment like helpers, so the keys of comments and videos share one namespace.
     */
    public static boolean getVideosLike(Context context, Videos videos) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(videos.getId(), false);
    }

    /**
     * The stored string under id plus "data" is applied in the background, while the flag is
     * committed at once; the boolean returned is the result of that commit only, and the flag is
     * always set to true here, never cleared.
     */
    public static boolean setVideosLike(Context context, Videos videos, String liked) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putString(videos.getId() + "data", liked).apply();
        return prefs.edit().putBoolean(videos.getId(), true).commit();
    }


    /**
     * Returns null when nothing was stored for this id; with a null id the key becomes the text
     * "nulldata".
     */
    public static String getVideosLikeDATA(Context context, Videos videos) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString(videos.getId() + "data", null);
    }
}
