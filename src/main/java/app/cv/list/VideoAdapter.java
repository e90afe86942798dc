/*
 * Shows local video files as rows inflated from item_video. Binding highlights a row whose
 * VideoBean reports selected, loads a center-cropped thumbnail from the file path with Glide, and
 * attaches VideoClickListener objects to the play icon and the container, which differ only in
 * their first argument, 0 or 1. Selection is read from each VideoBean, not from selectedPosition.
 */
package app.cv.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;
import com.dormedor.model.VideoBean;
import com.dormedor.widget.SquareImageView;

import app.databinding.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Used for the transparent color lookup and as the Glide request scope.
     */
    public final Context context;
    public final boolean enabled;
    public final Function3<Integer, String, Boolean, Unit> onVideoClick;
    /**
     * Starts at -1, below any valid index, and this class sets it only in the constructor.
     */
    public int selectedPosition;
    public final ArrayList<VideoBean> videos;

    /**
     * Holds no view references, so each bind looks up its views with findViewById.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(View view) {
            super(view);
        }
    }

    public VideoAdapter(Context context, ArrayList<VideoBean> videos, boolean enabled, Function3<? super Integer, ? super String, ? super Boolean, Unit> onVideoClick) {
        this.context = context;
        this.videos = videos;
        this.enabled = enabled;
        this.onVideoClick = (Function3<Integer, String, Boolean, Unit>) onVideoClick;
        this.selectedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new VideoViewHolder(inflate);
        }
        Intrinsics.throwJavaNpe("viewGroup");
        throw null;
    }

    @Override
    public int getItemCount() {
        // One row is shown for each VideoBean in videos.
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            // Rows that are not selected get a transparent background, so a recycled view does not
            // keep the highlight from an earlier row.
            if (this.videos.get(position).isSelected()) {
                View itemView = videoViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                ((FrameLayout) itemView.findViewById(ResourceIds.mainContaner)).setBackgroundResource(R.drawable.bg_item_video_selected);
            } else {
                View itemView = videoViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                ((FrameLayout) itemView.findViewById(ResourceIds.mainContaner)).setBackgroundColor(ContextCompat.getColor(this.context, android.R.color.transparent));
            }
            View playItemView = videoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(playItemView, "holder.itemView");
            ((AppCompatImageView) playItemView.findViewById(ResourceIds.ivPlay)).setOnClickListener(new VideoClickListener(0, position, this));
            View containerItemView = videoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(containerItemView, "holder.itemView");
            ((FrameLayout) containerItemView.findViewById(ResourceIds.mainContaner)).setOnClickListener(new VideoClickListener(1, position, this));
            // Glide.with scopes the image request to the adapter's context.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.context);
            Uri uri = Uri.fromFile(new File(this.videos.get(position).getVideoPath()));
            if (requestManager == null) {
                throw null;
            }
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.load(uri);
            com.bumptech.glide.RequestBuilder<Drawable> request = requestBuilder.centerCrop()
                    .placeholder(R.drawable.ic_company_place_holder);
            View thumbItemView = videoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(thumbItemView, "holder.itemView");
            // Loading into the view also cancels any earlier request for this recycled view, so an
            // old thumbnail does not land in a reused row.
            request.into((SquareImageView) thumbItemView.findViewById(ResourceIds.ivThumb));
            return;
        }
        // A null holder throws a NullPointerException naming holder.
        Intrinsics.throwJavaNpe("holder");
        throw null;
    }
}
