package io.realm;

/**
 * Each getter has a matching setter, covering the int id, the code and the isUsed flag.
 */
public interface BannerAdRealmProxyInterface {
    String realmGet$code();

    int realmGet$id();

    boolean realmGet$isUsed();

    void realmSet$code(String code);

    void realmSet$id(int id);

    void realmSet$isUsed(boolean isUsed);
}
