/*
 * Plays the video whose address arrives in the "video_url" intent extra, using a VideoView with a
 * MediaController for playback controls. onCreate inflates the layout and finds the view. It
 * creates the controller only once and anchors it to the view, then sets the URI, starts playback
 * and registers an error listener that shows a toast. onBackButtonClick hands control back to the
 * inherited back handling.
 */
package com.dormedor.views.companydetails;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import app.base.BaseActivity;

import com.dormedor.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewActivity extends BaseActivity {
    public VideoView videoView;
    public MediaController mediaController;

    /**
     * A null view fails with a NullPointerException that names "view". Any non-null view, whatever
     * its id, goes back.
     */
    public final void onBackButtonClick(View view) {
        if (view != null) {
            super.onBackPressed();
        } else {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_view);
        this.videoView = findViewById(R.id.simpleVideoView);
        // The controller is built only while the field is still null, so an existing controller is
        // kept and attached again below. It is anchored to the video view so the controls are
        // placed relative to it.
        if (this.mediaController == null) {
            this.mediaController = new MediaController(this);
            MediaController controller = this.mediaController;
            if (controller != null) {
                controller.setAnchorView(this.videoView);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        VideoView viewForController = this.videoView;
        if (viewForController != null) {
            viewForController.setMediaController(this.mediaController);
            VideoView viewForUri = this.videoView;
            if (viewForUri != null) {
                // The address comes only from the "video_url" extra, so whatever starts this
                // activity must supply it.
                viewForUri.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
                VideoView viewToStart = this.videoView;
                if (viewToStart != null) {
                    viewToStart.start();
                    VideoView viewForErrors = this.videoView;
                    if (viewForErrors != null) {
                        viewForErrors.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                                Toast.makeText(VideoViewActivity.this.getApplicationContext(),
                                        VideoViewActivity.this.getString(R.string.error_in_playing_video), Toast.LENGTH_LONG).show();
                                // Returning false reports the error as not handled, so the
                                // player's default error handling still runs after the toast is
                                // shown.
                                return false;
                            }
                        });
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
