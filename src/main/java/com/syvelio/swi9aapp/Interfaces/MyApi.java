package com.syvelio.swi9aapp.Interfaces;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * YouTube oEmbed: the JSON body holds the video's "title".
 */
public interface MyApi {

    @GET("oembed")
    Call<ResponseBody> getYoutubeTitle(@Query("url") String url, @Query("format") String format);
}
