/*
 * Declares accessors for an ads record: an int id and three RealmList collections of banner,
 * interstitial and native ads, each with a realmGet$ reader and a realmSet$ writer.
 */
package io.realm;

import com.syvelio.swi9aapp.Modules.Ads.BannerAd;
import com.syvelio.swi9aapp.Modules.Ads.InterstitialAd;
import com.syvelio.swi9aapp.Modules.Ads.NativeAd;

public interface AdsObjectRealmProxyInterface {
    RealmList<BannerAd> realmGet$bannerAd();

    int realmGet$id();

    RealmList<InterstitialAd> realmGet$interstitialAd();

    RealmList<NativeAd> realmGet$nativeAd();

    void realmSet$bannerAd(RealmList<BannerAd> bannerAd);

    void realmSet$id(int id);

    void realmSet$interstitialAd(RealmList<InterstitialAd> interstitialAd);

    void realmSet$nativeAd(RealmList<NativeAd> nativeAd);
}
