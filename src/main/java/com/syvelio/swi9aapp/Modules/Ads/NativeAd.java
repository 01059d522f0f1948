/*
 * Realm record for one native ad, built like the banner and interstitial records. It holds an
 * integer primary key and a code string mapped by Gson from id and code, plus a public isUsed
 * flag. The getters and chaining setters delegate to the realmGet$ and realmSet$ accessors, so the
 * same calls work on managed copies.
 */
package com.syvelio.swi9aapp.Modules.Ads;

import com.google.gson.annotations.SerializedName;

import io.realm.NativeAdRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/* RealmObject
 * Native Ad
 */
public class NativeAd extends RealmObject implements NativeAdRealmProxyInterface {
    public static final String ID = "id";
    public static final String CODE = "code";

    @PrimaryKey
    @SerializedName("id")
    private int id ;

    @SerializedName("code")
    private String code;

    public boolean isUsed;


    /**
     * A new native entry is always marked unused.
     */
    public NativeAd() {
        isUsed = false;
    }

    public NativeAd setId(int id) {
        realmSet$id(id);
        return this;
    }

    public int getId() {
        return realmGet$id();
    }

    public NativeAd setCode(String code) {
        realmSet$code(code);
        return this;
    }

    public String getCode() {
        return realmGet$code();
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isUsed() {
        return isUsed;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }
}
