/*
 * Collects a video title, description and link from the user and saves them as an unpublished
 * record under "videos" in Firebase Realtime Database. When the app was opened from a shared link,
 * the link field is prefilled from Home.Youtube_SharedURL and a Retrofit call fills the title and
 * description asynchronously. On submit, a thumbnail address is derived from the link, and every
 * field plus a signed-in user are required. A new push key then becomes both the record id and its
 * path. Success clears the form and calls Config.ShowInterstitial.
 */
package com.syvelio.swi9aapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Interfaces.MyApi;
import com.syvelio.swi9aapp.Modules.Videos;
import com.syvelio.swi9aapp.R;
import com.syvelio.swi9aapp.Utils.Config;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Home_Share_WithAS extends Fragment {


    /**
     * Read on submit, written by the title callback, and cleared after a successful save.
     */
    EditText video_name, video_description, video_url;
    Context context;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_share_with_as, container, false);
        context = getContext();
        video_name = view.findViewById(R.id.video_name);
        video_description = view.findViewById(R.id.video_description);
        video_url = view.findViewById(R.id.video_url);
        Button btn_submit = view.findViewById(R.id.btn_submit);
        if (Home.From_shared) {
            Log.d("Data", "Start Test");

            video_url.setText(Home.Youtube_SharedURL);
            // The shared address itself goes in as the first argument of getYoutubeTitle. The body
            // is read below as raw text and parsed with JSONObject rather than through the Gson
            // converter.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://www.youtube.com/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            MyApi myApi = retrofit.create(MyApi.class);

            // The response must be a JSON object with a "title" string, and that title fills both
            // the name and the description. Read or parse errors are only logged, and a failed
            // request or an error status is ignored, so the fields stay editable.
            Call<ResponseBody> connection = myApi.getYoutubeTitle(Home.Youtube_SharedURL, "json");
            connection.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        JSONObject attributes = new JSONObject(response.body().string());
                        String title = attributes.getString("title");
                        video_name.setText(title);
                        video_description.setText(title);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });


        }


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a link ending in watch?v=abc123&t=10, splitting on "v=" gives "abc123&t=10".
                // Removing everything from the first &, ? or # leaves "abc123", so Thumb ends in
                // "/vi/abc123/0.jpg". A youtube link without "v=" leaves Thumb empty.
                String videoURL = video_url.getText().toString();
                String Thumb = "";
                if (videoURL.contains("youtube")) {
                    String[] parts = videoURL.split("v=");
                    if (parts.length > 1) {
                        Thumb = "http://img.youtube.com/vi/" + parts[1].replaceAll("[&?#].*", "") + "/0.jpg";
                    }

                }
                // Short links are split after "be/", so a link ending in youtu.be/abc123?t=5
                // yields "abc123". If a link matches both checks, this later assignment wins.
                if (videoURL.contains("youtu.be")) {
                    String[] parts = videoURL.split("be/");
                    if (parts.length > 1) {
                        Thumb = "http://img.youtube.com/vi/" + parts[1].replaceAll("[&?#].*", "") + "/0.jpg";
                    }


                }

                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                try {
                    // An empty Thumb counts as a missing field. A link not recognised as a YouTube
                    // video therefore gets the same "field not filled" toast as a blank input, and
                    // nothing is written.
                    if (firebaseUser != null && video_description.getText() != null && !video_description.getText().toString().equals("") && video_url.getText() != null &&
                            !video_url.getText().toString().equals("") && video_name.getText() != null && !video_name.getText().toString().equals("") && !Thumb.equals("")) {

                        // The record starts unpublished and carries the poster's uid, display name
                        // and photo URL, or null when there is no photo. The time is stored
                        // negated, so a later submission has a smaller timestamp.
                        Videos videos = new Videos()
                                .setTitle(video_name.getText().toString())
                                .setDescription(video_description.getText().toString())
                                .setUrl(video_url.getText().toString())
                                .setCover(Thumb)
                                .setPublished(false)
                                .setUserID(firebaseUser.getUid())
                                .setUserName(firebaseUser.getDisplayName())
                                .setUserCover(firebaseUser.getPhotoUrl() == null ? null : firebaseUser.getPhotoUrl().toString())
                                .setTimestamp(-1 * new Date().getTime());

                        Log.d("NEWVIDEO", videos.toJson());

                        //upload video
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference root = database.getReference();

                        //get new video key
                        String key = root.child("videos").push().getKey();

                        // The same push key is used as the record's id and as its path under
                        // /videos, so the two match.
                        videos.setId(key);

                        Map<String, Object> postValues = videos.toMap();
                        Map<String, Object> childUpdates = new HashMap<>();
                        childUpdates.put("/videos/" + key, postValues);
                        // The write completes asynchronously. The success toast and the clearing
                        // happen only in this callback; on failure the form keeps its contents and
                        // the exception text is appended to the toast.
                        root.updateChildren(childUpdates).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {

                                    Toast.makeText(getContext(), "تم تسجيل الفيديو الخاص بك. سوف يتم نشره بعد التأكد منه من طرف الإدارة 😉", Toast.LENGTH_LONG).show();


                                    // Clearing all three fields, including a link that came from a
                                    // share, readies the form for another submission.
                                    video_name.setText("");
                                    video_url.setText("");
                                    video_description.setText("");


                                    //Show Add
                                    Config.ShowInterstitial();

                                } else {
                                    Toast.makeText(getContext(), "المرجو التأكد من البيانات المدخلة 🙁 "+task.getException(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        });

                    } else {

                        Toast.makeText(getContext(), "لم تقم بملأ أحد الحقول 🙁 ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    // Any exception while building or writing the record ends here with the
                    // generic message.
                    Toast.makeText(getContext(), "المرجو التأكد من الحقول المدخلة و من رابط الفيديو", Toast.LENGTH_SHORT).show();
                }


            }

        });


        return view;
    }
}
