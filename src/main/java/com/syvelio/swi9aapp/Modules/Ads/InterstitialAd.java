/*
 * Realm record for one interstitial ad: an integer primary key and a code string, both filled by
 * Gson from the JSON keys id and code. The public getters and chaining setters delegate to the
 * realmGet$ and realmSet$ accessors, so they behave the same on managed and unmanaged instances.
 * isUsed is a public stored flag that starts false and has no fluent setter.
 */
package com.syvelio.swi9aapp.Modules.Ads;

import com.google.gson.annotations.SerializedName;

import io.realm.InterstitialAdRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Interstitial Ad
 */
public class InterstitialAd extends RealmObject implements InterstitialAdRealmProxyInterface {

    public static final String ID = "id";
    public static final String CODE = "code";

    @PrimaryKey
    @SerializedName("id")
    private int id ;

    @SerializedName("code")
    private String code;

    /**
     * Public and stored by Realm, but it has no SerializedName; outside code reads it directly or
     * through realmGet$isUsed.
     */
    public boolean isUsed;


    public InterstitialAd() {
        isUsed = false;
    }

    public InterstitialAd setId(int id) {
       realmSet$id(id);
       return this;
    }

    public int getId() {
        return realmGet$id();
    }

    public InterstitialAd setCode(String code) {
        realmSet$code(code);
        return this;
    }

    public String getCode() {
        return realmGet$code();
    }

    /**
     * Reads values through the realmGet$ accessors rather than the fields, so a managed instance
     * prints its stored values, for example InterstitialAd{id=3, code='abc', isUsed=false}.
     */
    @Override
    public String toString() {
        return "InterstitialAd{" +
                "id=" + realmGet$id() +
                ", code='" + realmGet$code() + '\'' +
                ", isUsed=" + realmGet$isUsed() +
                '}';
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
