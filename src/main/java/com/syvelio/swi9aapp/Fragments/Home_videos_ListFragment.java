/*
 * Shows videos from the "videos" node, newest first, and loads older ones page by page as the list
 * scrolls. getData reads the newest page, and getMoreData, triggered by the scroll listener, reads
 * the page ending at the cursor key mLastKey. Each load attaches a child listener that collects up
 * to nbr_Item_PerLoad children in ascending key order, appends them reversed to videosList and
 * then detaches itself. query and listener hold the latest pair, so RemoveFireBaseListener
 * detaches the current load. getMoreVideo blocks further loads while one is running or once the
 * oldest video has been shown.
 */
package com.syvelio.swi9aapp.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syvelio.swi9aapp.Adapters.VideosAdapter;
import com.syvelio.swi9aapp.Modules.Videos;
import com.syvelio.swi9aapp.R;
import com.syvelio.swi9aapp.Utils.Config;
import com.syvelio.swi9aapp.Utils.EndlessRecyclerViewScrollListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Home_videos_ListFragment extends Fragment {
    RecyclerView mRecyclerView;
    List<Videos> videosList;
    VideosAdapter videosAdapter;
    ProgressDialog dialog;
    Activity context;
    Query query;
    ChildEventListener listener;
    List<Videos> tempListVideo;
    /**
     * Key of the oldest child read by the last full page. The next page ends at this key, so that
     * child is fetched again there.
     */
    String mLastKey = "";
    /**
     * False means a further page may be requested. It is true while a page is loading and stays
     * true after the last page, so later scroll events do nothing.
     */
    boolean getMoreVideo = false;
    /**
     * One child per full page is held back as the next cursor, so a full page adds five rows.
     */
    int nbr_Item_PerLoad = 6;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        RemoveFireBaseListener();
        // dismiss is called here as well, so the loading dialog does not stay on screen after the
        // view is gone.
        dialog.dismiss();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        mRecyclerView = view.findViewById(R.id.listVideos);
        videosList = new ArrayList<>();
        videosAdapter = new VideosAdapter(getContext(), videosList);
        context = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getMoreData();
            }
        });
        mRecyclerView.setAdapter(videosAdapter);
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("تحميل ...");
        dialog.setCancelable(false);
        // With no connection, the alert's OK button finishes the host activity. getData below
        // still runs in both cases.
        if (!Config.isInternetAvailable(getActivity())) {

            new AlertDialog.Builder(getActivity())
                    .setTitle("No Connection")
                    .setMessage("Please Enable Connection To Use app")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            context.finish();

                        }
                    })

                    .create()
                    .show();
        } else {

            dialog.show();
        }

        getData();


        return view;

    }

    public void getData() {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference posts = database.getReference().child("videos");
        tempListVideo = new ArrayList<>();
        // Ordering by key and keeping the last six gives the six highest keys, delivered to
        // onChildAdded in ascending order.
        query = posts.orderByKey().limitToLast(nbr_Item_PerLoad);

        listener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                Videos videos = dataSnapshot.getValue(Videos.class);
                videos.setNodeKey(dataSnapshot.getKey());
                tempListVideo.add(videos);
                // Example with keys k1 to k10: the query yields k5 to k10. When k10 arrives as the
                // sixth child, mLastKey becomes k5, and the list is reversed to k10..k5. k5 is
                // then dropped, so k10..k6 are shown and k5 is left to open the next page.
                if (tempListVideo.size() == nbr_Item_PerLoad) {

                    mLastKey = tempListVideo.get(0).getNodeKey();
                    Collections.reverse(tempListVideo);
                    tempListVideo.remove(tempListVideo.size() - 1);
                    videosList.addAll(tempListVideo);
                    videosAdapter.setList(videosList);
                    videosAdapter.notifyDataSetChanged();
                    RemoveFireBaseListener();
                    dialog.dismiss();
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                dialog.dismiss();
                Toast.makeText(context, R.string.load_failed, Toast.LENGTH_LONG).show();
            }
        };

        query.addChildEventListener(listener);
        // The value event comes after the child events. With fewer children than a full page, it
        // shows them all and loading stops.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Only short results are handled here; a full page was already shown by
                // onChildAdded when its sixth child arrived.
                if (dataSnapshot.getChildrenCount() < nbr_Item_PerLoad) {
                    Collections.reverse(tempListVideo);
                    videosList.addAll(tempListVideo);
                    getMoreVideo = true;
                    videosAdapter.setList(videosList);
                    videosAdapter.notifyDataSetChanged();
                    RemoveFireBaseListener();
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    public void getMoreData() {

        if (!getMoreVideo) {
            getMoreVideo = true;
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference posts = database.getReference().child("videos");
            // Each page gets a fresh list, so children collected by an earlier listener are not
            // mixed in.
            tempListVideo.clear();
            tempListVideo = new ArrayList<>();

            // endAt includes mLastKey itself, which is why that child was dropped from the
            // previous page.
            query = posts.orderByKey().endAt(mLastKey).limitToLast(nbr_Item_PerLoad);

            listener = new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
                    Videos videos = dataSnapshot.getValue(Videos.class);
                    videos.setNodeKey(dataSnapshot.getKey());
                    tempListVideo.add(videos);
                    // Continuing the example, a query ending at k5 returns k1 to k5. No sixth
                    // child arrives, but k5 equals the cursor and comes last in ascending order,
                    // so the else branch shows k5..k1 and leaves getMoreVideo true. With six or
                    // more children in range, this first branch runs instead and moves the cursor
                    // to the oldest of them.
                    if (tempListVideo.size() == nbr_Item_PerLoad) {
                        mLastKey = tempListVideo.get(0).getNodeKey();
                        Collections.reverse(tempListVideo);
                        tempListVideo.remove(tempListVideo.size() - 1);
                        videosList.addAll(tempListVideo);
                        tempListVideo.clear();
                        getMoreVideo = false;
                        videosAdapter.setList(videosList);

                        videosAdapter.notifyDataSetChanged();
                        RemoveFireBaseListener();
                    } else if (mLastKey.equalsIgnoreCase(videos.getNodeKey())) {
                        // Reached the last page: stop further loading
                        Collections.reverse(tempListVideo);
                        videosList.addAll(tempListVideo);
                        tempListVideo.clear();
                        getMoreVideo = true;
                        videosAdapter.setList(videosList);
                        videosAdapter.notifyDataSetChanged();

                        RemoveFireBaseListener();
                    }

                }

                @Override
                public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
                }

                @Override
                public void onChildRemoved(DataSnapshot dataSnapshot) {
                }

                @Override
                public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Clearing the flag after a cancelled read lets the next scroll request the
                    // same page again.
                    getMoreVideo = false;
                }
            };

            query.addChildEventListener(listener);

        }
    }

    private void RemoveFireBaseListener() {

        // Removes only the child listener stored last. The single value listener in getData is not
        // removed here because it fires only once.
        query.removeEventListener(listener);

    }
}
