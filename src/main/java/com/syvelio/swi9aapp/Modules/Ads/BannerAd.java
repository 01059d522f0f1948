/*
 * Realm record for one banner ad, holding an integer id and a code string that Gson maps from the
 * JSON keys id and code. The fluent setters and the getters go through the realmGet$ and realmSet$
 * accessors, so they also work on Realm-managed copies. isUsed is a stored flag with no public
 * getter, so callers reach it through the field or through realmGet$isUsed.
 */
package com.syvelio.swi9aapp.Modules.Ads;

import com.google.gson.annotations.SerializedName;

import io.realm.BannerAdRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Banner Ad
 */
public class BannerAd extends RealmObject implements BannerAdRealmProxyInterface {

    public static final String ID = "id";
    public static final String CODE = "code";

    @PrimaryKey
    @SerializedName("id")
    private int id ;

    @SerializedName("code")
    private String code;
    public boolean isUsed;


    public BannerAd() {
        // Every newly built banner entry starts out unused.
        isUsed = false;
    }

    public BannerAd setId(int id) {
        realmSet$id(id);
        return this;
    }

    public int getId() {
        return realmGet$id();
    }

    public BannerAd setCode(String code) {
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
