/*
 * Click listener for one row of VideoAdapter. It reads and changes the adapter's videos,
 * selectedPosition and enabled fields directly, and reports through onVideoClick. The third
 * argument of that callback is true for the play button and false for a row pick.
 */
package app.cv.list;

import android.view.View;

/**
 * type 0 is the play button, which opens the video; type 1 is the row, which in pick mode makes
 * this video the only selected one.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final VideoAdapter adapter;

    public VideoClickListener(int type, int position, VideoAdapter adapter) {
        this.type = type;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The path is looked up when the click happens, not when the listener is built, so it
        // reflects whatever the list holds at that index now.
        String path = this.adapter.videos.get(this.position).getVideoPath();
        if (this.type == 0) {
            this.adapter.onVideoClick.invoke(this.position, path, true);
        } else if (this.adapter.enabled) {
            // A value of -1 means nothing is selected yet. Otherwise the old choice is cleared
            // first; for example, picking row 3 after row 1 unselects row 1.
            if (this.adapter.selectedPosition != -1) {
                this.adapter.videos.get(this.adapter.selectedPosition).setSelected(false);
            }
            this.adapter.videos.get(this.position).setSelected(true);
            this.adapter.selectedPosition = this.position;
            this.adapter.notifyDataSetChanged();
            this.adapter.onVideoClick.invoke(this.position, path, false);
        }
    }
}
