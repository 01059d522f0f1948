/*
 * Constants for the shortLinks endpoint: the URL prefix, which takes the key after its trailing
 * "=", and a UTF-8 JSON media type.
 */
package com.syvelio.swi9aapp.Utils.urlshortener;

import okhttp3.MediaType;

public final class Utils {
    public static final String BASE_URL = "https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=";
    public static final String API_KEY= "YOUR_API_KEY";

    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");


}
