/*
 * Shows videos in a RecyclerView and, while Config reports internet access, puts a native ad row
 * before every fourth video after the first four. Ad rows are marker Videos objects titled
 * ADS_NATIVE. getItemViewType maps that title to view type 9988998, onCreateViewHolder picks the
 * add_row layout for it, and onBindViewHolder skips it. Video rows show the title, the cover
 * loaded with Picasso, and the like and unlike counts. The vote buttons update the Videos object,
 * send it to Config.UpdateVideo, store the vote and adjust the counters on screen, and tapping a
 * row opens Player with that video's fields.
 */
package com.syvelio.swi9aapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvelio.swi9aapp.Activities.Player;
import com.syvelio.swi9aapp.Modules.Videos;
import com.syvelio.swi9aapp.R;
import com.syvelio.swi9aapp.Utils.Config;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Videos and ad markers in display order; adapter positions index this list, so each video
     * sits one place later for every ad inserted before it.
     */
    List<Videos> videosList = new ArrayList<>();

    public VideosAdapter(Context context, List<Videos> list) {
        this.context = context;
        for (int i = 0; i < list.size(); i++) {
            // Ads go before indices 4, 8, 12 and so on. For 9 videos with internet access this
            // gives v0–v3, ad, v4–v7, ad, v8, which is 11 rows; with no access it stays the 9
            // videos. Access is checked again at each ad slot.
            if (i % 4 == 0 && i > 0) {
                if (Config.isInternetAvailable(context)) {
                    videosList.add(new Videos().setId(new Random(554477).nextInt() + "").setTitle("ADS_NATIVE"));
                }
            }
            videosList.add(list.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only ad rows get add_row; every other type gets row_video, which is what the ViewHolder
        // cast in onBindViewHolder expects.
        if (viewType == 9988998) {
            return new AdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_row, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        final Videos videos = videosList.get(position);
        Log.i("LIST_MP3_ADDS","Test Show ADD POS at pos : "+position);
        // Any item titled exactly ADS_NATIVE is treated as an ad; all others get the default type
        // from super.
        if (videos.getTitle().equals("ADS_NATIVE")) {
            Log.i("LIST_MP3_ADDS","Show ADD POS : "+position);
            return 9988998;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are filled when their holder is created, so binding leaves them alone.
        if (getItemViewType(position) != 9988998) {
            final ViewHolder view = (ViewHolder) holder;

            final Videos videos = videosList.get(position);
            view.video_title.setText(videos.getTitle());
            // Picasso loads the cover asynchronously into the row's ImageView.
            Picasso.with(context).load(videos.getCover()).into(view.video_cover);
            view.nbr_like.setText(videos.getNbr_like() + "");
            view.nbr_unlike.setText(videos.getNbr_unlike() + "");

            view.btn_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No stored vote yet: add one like to the model, send it through
                    // Config.UpdateVideo, record LIKED, then raise the shown count by one.
                    if (!Videos.getVideosLike(context, videos)) {
                        videos.setNbr_like(videos.getNbr_like() + 1);
                        Config.UpdateVideo(videos);
                        Videos.setVideosLike(context, videos, "LIKED");
                        // The label is adjusted by parsing its current text rather than redrawn
                        // from the model; this relies on it holding the plain integer set during
                        // binding.
                        view.nbr_like.setText((Integer.parseInt(view.nbr_like.getText().toString()) + 1) + "");
                    } else {
                        // A stored UN_LIKED vote becomes a like: 5 likes and 2 unlikes become 6
                        // and 1, in the model and on screen. A stored LIKED vote changes nothing.
                        if (Videos.getVideosLikeDATA(context, videos).equals("UN_LIKED")) {
                            videos.setNbr_like(videos.getNbr_like() + 1);
                            videos.setNbr_unlike(videos.getNbr_unlike() - 1);
                            Config.UpdateVideo(videos);
                            Videos.setVideosLike(context, videos, "LIKED");
                            view.nbr_unlike.setText((Integer.parseInt(view.nbr_unlike.getText().toString()) - 1) + "");
                            view.nbr_like.setText((Integer.parseInt(view.nbr_like.getText().toString()) + 1) + "");
                        }
                    }
                }
            });
            view.btn_unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the like handler for a first vote: one more unlike, recorded as
                    // UN_LIKED.
                    if (!Videos.getVideosLike(context, videos)) {
                        videos.setNbr_unlike(videos.getNbr_unlike() + 1);
                        Config.UpdateVideo(videos);
                        Videos.setVideosLike(context, videos, "UN_LIKED");
                        view.nbr_unlike.setText((Integer.parseInt(view.nbr_unlike.getText().toString()) + 1) + "");
                    } else {
                        // Only a stored LIKED vote is switched: 5 likes and 2 unlikes become 4 and
                        // 3; a repeat unlike changes nothing.
                        if (Videos.getVideosLikeDATA(context, videos).equals("LIKED")) {
                            videos.setNbr_like(videos.getNbr_like() - 1);
                            videos.setNbr_unlike(videos.getNbr_unlike() + 1);
                            Config.UpdateVideo(videos);
                            Videos.setVideosLike(context, videos, "UN_LIKED");
                            view.nbr_unlike.setText((Integer.parseInt(view.nbr_unlike.getText().toString()) + 1) + "");
                            view.nbr_like.setText((Integer.parseInt(view.nbr_like.getText().toString()) - 1) + "");
                        }
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    /**
     * Rebuilds the list with the same ad rule as the constructor, then replaces videosList, so all
     * positions read afterwards come from the new list.
     */
    public void setList(List<Videos> list) {
        List<Videos> list_loc = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Log.i("LIST_MP3_ADDS","Start Test in "+i+" pos");
            if (i % 4 == 0 && i > 0) {
                if (Config.isInternetAvailable(context)) {
                    list_loc.add(new Videos().setId(new Random(554477).nextInt() + "").setTitle("ADS_NATIVE"));
                    Log.i("LIST_MP3_ADDS","Add new Item in "+i+" pos");
                }
            }
            list_loc.add(list.get(i));
        }
        this.videosList = list_loc;
    }

    private class AdsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout adView_native;
        AdsViewHolder(View itemView) {
            super(itemView);
            adView_native = itemView.findViewById(R.id.adView_native);
            // The native ad is requested once, when the holder is created, and stays in the view
            // while the holder is reused.
            Config.nativAds(context, adView_native);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView video_cover;
        TextView video_title;
        TextView nbr_like;
        TextView nbr_unlike;
        ImageView btn_like;
        ImageView btn_unlike;

        public ViewHolder(View itemView) {
            super(itemView);
            // Clicks anywhere on the row reach onClick below; the like and unlike buttons have
            // their own listeners set in binding.
            itemView.setOnClickListener(this);
            video_cover = itemView.findViewById(R.id.video_cover);
            video_title = itemView.findViewById(R.id.video_title);
            nbr_like = itemView.findViewById(R.id.nbr_like);
            nbr_unlike = itemView.findViewById(R.id.nbr_unlike);
            btn_like = itemView.findViewById(R.id.btn_like);
            btn_unlike = itemView.findViewById(R.id.btn_unlike);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition indexes videosList, ads included, and ad rows use AdsViewHolder,
            // so this holder only opens real videos.
            final Videos videos = videosList.get(getAdapterPosition());
            Intent i = new Intent(context, Player.class);
            i.putExtra("video_ID", videos.getId());
            i.putExtra("video_URL", videos.getUrl());
            i.putExtra("video_cover", videos.getCover());
            i.putExtra("video_title", videos.getTitle());
            i.putExtra("video_description", videos.getDescription());
            context.startActivity(i);
            // The interstitial is shown after the Player activity has been started.
            Config.ShowInterstitial();
        }
    }

}
