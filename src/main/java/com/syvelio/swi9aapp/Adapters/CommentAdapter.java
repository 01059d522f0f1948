/*
 * Shows comments in a RecyclerView, one row_comment row each, with like and unlike buttons that
 * change the comment's counters. The constructor and setList copy the given comments into
 * commentList, which every other method reads by position. Each click handler first checks the
 * vote stored for that comment through Comment's static helpers. It then changes the counts on the
 * shared Comment object, passes it to Config.UpdateComment, and stores the new vote. Once a vote
 * is recorded, only a switch from the opposite vote changes the counts.
 */
package com.syvelio.swi9aapp.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvelio.swi9aapp.Modules.Comment;
import com.syvelio.swi9aapp.R;
import com.syvelio.swi9aapp.Utils.Config;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Rows in display order; the Comment objects are the caller's own, so the click handlers
     * change counts the caller can also see.
     */
    List<Comment> commentList = new ArrayList<>();

    /**
     * Copies each comment, in order, into commentList, so later adds or removals on the caller's
     * list do not reach the adapter; list must not be null.
     */
    public CommentAdapter(Context context, List<Comment> list) {
        this.context = context;
        for (int i = 0; i < list.size(); i++) {
            if (i % 8 == 0 ) {
                if (!Config.isInternetAvailable(context)) {
                }
            }
            commentList.add(list.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_comment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows whose text is ADS_NATIVE (see getItemViewType) are left unbound; every other row is
        // filled from its comment.
        if (getItemViewType(position) != 9988998) {
            final Comment comment = commentList.get(position);
            final ViewHolder view = (ViewHolder) holder;
            view.comment_text.setText(comment.getText());
            // The counts are ints, so + "" turns them into text; passing an int straight to
            // setText would be read as a string resource id.
            view.nbr_like.setText(comment.getNbr_like() + "");
            view.nbr_unlike.setText(comment.getNbr_unlike() + "");


            view.btn_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No stored vote yet: add one like, send the comment through
                    // Config.UpdateComment, then record LIKED so the next click takes the else
                    // branch.
                    if (!Comment.getCommentLike(context, comment)) {
                        comment.setNbr_like(comment.getNbr_like() + 1);
                        Config.UpdateComment(comment);
                        Comment.setCommentLike(context, comment, "LIKED");
                    } else {
                        // A stored UN_LIKED vote becomes a like: for example 3 likes and 2 unlikes
                        // become 4 and 1. A stored LIKED vote falls through and changes nothing.
                        if (Comment.getCommentLikeDATA(context, comment).equals("UN_LIKED")) {
                            comment.setNbr_like(comment.getNbr_like() + 1);
                            comment.setNbr_unlike(comment.getNbr_unlike() - 1);
                            Config.UpdateComment(comment);
                            Comment.setCommentLike(context, comment, "LIKED");
                        }
                    }
                }
            });

            view.btn_unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the like handler: a first vote adds one unlike and records
                    // UN_LIKED.
                    if (!Comment.getCommentLike(context, comment)) {
                        comment.setNbr_unlike(comment.getNbr_unlike() + 1);
                        Config.UpdateComment(comment);
                        Comment.setCommentLike(context, comment, "UN_LIKED");
                    } else {
                        // Only a stored LIKED vote is switched: for example 3 likes and 2 unlikes
                        // become 2 and 3; a repeat unlike changes nothing.
                        if (Comment.getCommentLikeDATA(context, comment).equals("LIKED")) {
                            comment.setNbr_like(comment.getNbr_like() - 1);
                            comment.setNbr_unlike(comment.getNbr_unlike() + 1);
                            Config.UpdateComment(comment);
                            Comment.setCommentLike(context, comment, "UN_LIKED");
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        final Comment comment = commentList.get(position);
        // Any comment whose text is exactly ADS_NATIVE gets view type 9988998; all others get the
        // default type from super.
        if (comment.getText().equals("ADS_NATIVE")) {
            return 9988998;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }


    /**
     * Builds a fresh list with the same items in order, then replaces commentList, so all
     * positions read afterwards come from the new list.
     */
    public void setList(List<Comment> list) {
        List<Comment> list_loc = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i % 8 == 0) {
                if (Config.isInternetAvailable(context)) {
                }
            }
            list_loc.add(list.get(i));
        }
        this.commentList = list_loc;
    }

    private class AdsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout adView_native;
        AdsViewHolder(View itemView) {
            super(itemView);
            adView_native = itemView.findViewById(R.id.adView_native);
            Config.nativAds(context, adView_native);
        }
    }

    /**
     * Holds the row_comment child views, looked up once per inflated row so binding does not
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView comment_text;
        TextView nbr_like;
        TextView nbr_unlike;
        ImageView btn_like;
        ImageView btn_unlike;

        public ViewHolder(View itemView) {
            super(itemView);
            comment_text = itemView.findViewById(R.id.comment_text);
            nbr_like = itemView.findViewById(R.id.nbr_like);
            nbr_unlike = itemView.findViewById(R.id.nbr_unlike);
            btn_like = itemView.findViewById(R.id.btn_like);
            btn_unlike = itemView.findViewById(R.id.btn_unlike);
        }

    }
}
