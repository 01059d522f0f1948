/*
 * Shows one video and keeps its comment list live. onCreate fills the title, description and cover
 * from the starting intent's extras, loads video_URL in a WebView and binds commentList to a
 * CommentAdapter. A ChildEventListener on /comments/<video_ID> appends each comment as it arrives
 * and replaces, by id, each one that changes; both paths hand the same list back to the adapter
 * through showComments. onDestroy detaches the listener so the database stops calling into a
 * finished activity.
 */
package com.syvelio.swi9aapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvelio.swi9aapp.Adapters.CommentAdapter;
import com.syvelio.swi9aapp.Modules.Comment;
import com.syvelio.swi9aapp.R;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the video given by VideosAdapter's extras in a WebView and lists its comments from
 * /comments/<video_ID>, as they arrive or change.
 */
public class Player extends AppCompatActivity {

    /**
     * This is the one list the adapter shows: the listener changes it and showComments passes it
     * back to the adapter.
     */
    List<Comment> commentList = new ArrayList<>();
    CommentAdapter commentAdapter;
    DatabaseReference comments;
    ChildEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Intent intent = getIntent();

        ((TextView) findViewById(R.id.video_title)).setText(intent.getStringExtra("video_title"));
        ((TextView) findViewById(R.id.video_description)).setText(intent.getStringExtra("video_description"));
        Picasso.with(this).load(intent.getStringExtra("video_cover")).into((ImageView) findViewById(R.id.video_cover));

        WebView webView = findViewById(R.id.video_player);
        // Set before loadUrl so the page's scripts run from its first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(intent.getStringExtra("video_URL"));

        RecyclerView listComments = findViewById(R.id.listComments);
        listComments.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(this, commentList);
        listComments.setAdapter(commentAdapter);

        // Firebase calls onChildAdded once for each comment already stored under this key and
        // again for each new one, so the first list and later additions take the same path.
        comments = FirebaseDatabase.getInstance().getReference().child("comments").child(intent.getStringExtra("video_ID"));
        listener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                commentList.add(dataSnapshot.getValue(Comment.class));
                showComments();
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                Comment changed = dataSnapshot.getValue(Comment.class);
                // A linear scan that matches on getId. Every entry with that id is replaced, and a
                // change for an id not in the list is dropped.
                for (int i = 0; i < commentList.size(); i++) {
                    if (commentList.get(i).getId().equals(changed.getId())) {
                        commentList.set(i, changed);
                    }
                }
                showComments();
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        comments.addChildEventListener(listener);
    }

    private void showComments() {
        commentAdapter.setList(commentList);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so no callback reaches the adapter once the activity is
        // torn down.
        comments.removeEventListener(listener);
        super.onDestroy();
    }
}
