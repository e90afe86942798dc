package app.cv.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;
import com.dormedor.model.VideoBean;
import com.dormedor.widget.SquareImageView;

import app.databinding.ResourceIds;

import o.r.c.h_2;

import unnamed.VideoClickListener;

import java.io.File;
import java.util.ArrayList;

import o.r.b.q_2;

/**
 * Grid of local video files with a selectable frame and a play button per row.
 */
public final class VideoAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final boolean enabled;
    public final q_2<Integer, String, Boolean, o.l_2> onVideoClick;
    public int selectedPosition;
    public final ArrayList<VideoBean> videos;

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(View view) {
            super(view);
        }
    }

    public VideoAdapter(Context context, ArrayList<VideoBean> videos, boolean enabled, q_2<? super Integer, ? super String, ? super Boolean, o.l_2> onVideoClick) {
        this.context = context;
        this.videos = videos;
        this.enabled = enabled;
        this.onVideoClick = (q_2<Integer, String, Boolean, o.l_2>) onVideoClick;
        // -1 until a video is picked.
        this.selectedPosition = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A null parent throws instead of inflating.
        if (viewGroup != null) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
            h_2.b(inflate, "view");
            return new VideoViewHolder(inflate);
        }
        h_2.g("viewGroup");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            // Selection styling comes from each bean's isSelected flag, not from selectedPosition,
            // so both must be kept in step.
            if (this.videos.get(position).isSelected()) {
                View itemView = videoViewHolder.itemView;
                h_2.b(itemView, "holder.itemView");
                ((FrameLayout) itemView.findViewById(ResourceIds.mainContaner)).setBackgroundResource(R.drawable.bg_item_video_selected);
            } else {
                View itemView = videoViewHolder.itemView;
                h_2.b(itemView, "holder.itemView");
                ((FrameLayout) itemView.findViewById(ResourceIds.mainContaner)).setBackgroundColor(j.i.f.a.b(this.context, 17170445));
            }
            View playItemView = videoViewHolder.itemView;
            h_2.b(playItemView, "holder.itemView");
            ((AppCompatImageView) playItemView.findViewById(ResourceIds.ivPlay)).setOnClickListener(new VideoClickListener(0, position, this));
            View containerItemView = videoViewHolder.itemView;
            h_2.b(containerItemView, "holder.itemView");
            ((FrameLayout) containerItemView.findViewById(ResourceIds.mainContaner)).setOnClickListener(new VideoClickListener(1, position, this));
            d.d.a.i_2 requestManager = d.d.a.b.e(this.context);
            // The thumbnail is taken from the local file at the video's path.
            Uri uri = Uri.fromFile(new File(this.videos.get(position).getVideoPath()));
            // A null request manager throws before any load starts.
            if (requestManager == null) {
                throw null;
            }
            d.d.a.h_2 requestBuilder = new d.d.a.h_2(requestManager.e_3, requestManager, Drawable.class, requestManager.f);
            requestBuilder.J = uri;
            requestBuilder.M = true;
            d.d.a.h_2 request = (d.d.a.h_2) ((d.d.a.h_2) requestBuilder.r(d.d.a.m.p.c.m_2.c, new d.d.a.m.p.c.i_2()))
                    .j(R.drawable.ic_company_place_holder);
            View thumbItemView = videoViewHolder.itemView;
            h_2.b(thumbItemView, "holder.itemView");
            // The request is tied to this holder's image view, so a recycled row receives the new
            // thumbnail.
            request.x((SquareImageView) thumbItemView.findViewById(ResourceIds.ivThumb));
            return;
        }
        h_2.g("holder");
        throw null;
    }
}
