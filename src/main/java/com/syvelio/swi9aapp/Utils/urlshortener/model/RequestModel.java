/*
 * Carries one long link, set through the constructor and read back only through its getter, since
 * no setter exists.
 */
package com.syvelio.swi9aapp.Utils.urlshortener.model;

public class RequestModel {
    private String longDynamicLink;

    /**
     * Leaves the link null.
     */
    public RequestModel() {
    }

    public RequestModel(String longUrl) {
        this.longDynamicLink = longUrl;
    }

    public String getLongDynamicLink() {
        return longDynamicLink;
    }
}
