/*
 * Realm record that groups banner, interstitial and native ad entries under one integer primary
 * key. Each public getter and fluent setter goes through the matching realmGet$ or realmSet$
 * accessor instead of the field. That way the same calls work when Realm returns a managed
 * instance whose accessors read and write the database.
 */
package com.syvelio.swi9aapp.Modules.Ads;

import io.realm.AdsObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdsObject extends RealmObject implements AdsObjectRealmProxyInterface {

    /**
     * Each constant equals the name of the field it refers to, so it must be renamed together with
     * that field.
     */
    public static final String ID = "id";
    public static final String BANNER_AD = "bannerAd";
    public static final String INTERSTITIAL_AD = "interstitialAd";
    public static final String NATIVE_AD = "nativeAd";


    /**
     * Realm keeps at most one stored AdsObject per id value, and an id that was never set is 0.
     */
    @PrimaryKey
    private int id ;
    /**
     * On an unmanaged instance these lists stay null until a setter assigns one, so getBannerAd
     * and the other list getters can return null.
     */
    private RealmList<BannerAd> bannerAd;
    private RealmList<InterstitialAd> interstitialAd;
    private RealmList<NativeAd> nativeAd;


    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public AdsObject() {
    }

    /**
     * Returns this so calls can chain, for example new AdsObject().setId(1).setBannerAd(list).
     */
    public AdsObject  setId(int id) {
        realmSet$id(id);
        return this;
    }

    public int getId() {
        return realmGet$id();
    }

    public AdsObject  setBannerAd(RealmList<BannerAd> bannerAd) {
        realmSet$bannerAd(bannerAd);
        return this;
    }

    public RealmList<BannerAd> getBannerAd() {
        return realmGet$bannerAd();
    }

    public AdsObject  setInterstitialAd(RealmList<InterstitialAd> interstitialAd) {
        realmSet$interstitialAd(interstitialAd);
        return this;
    }

    public RealmList<InterstitialAd> getInterstitialAd() {
        return realmGet$interstitialAd();
    }

    public AdsObject  setNativeAd(RealmList<NativeAd> nativeAd) {
        realmSet$nativeAd(nativeAd);
        return this;
    }

    public RealmList<NativeAd> getNativeAd() {
        return realmGet$nativeAd();
    }

    /**
     * These accessors are the only code that touches the fields; every public getter and setter
     * delegates to them.
     */
    @Override
    public RealmList<BannerAd> realmGet$bannerAd() {
        return bannerAd;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public RealmList<InterstitialAd> realmGet$interstitialAd() {
        return interstitialAd;
    }

    @Override
    public RealmList<NativeAd> realmGet$nativeAd() {
        return nativeAd;
    }

    @Override
    public void realmSet$bannerAd(RealmList<BannerAd> bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$interstitialAd(RealmList<InterstitialAd> interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void realmSet$nativeAd(RealmList<NativeAd> nativeAd) {
        this.nativeAd = nativeAd;
    }
}
