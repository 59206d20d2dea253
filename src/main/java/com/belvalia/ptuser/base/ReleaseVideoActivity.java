package com.belvalia.ptuser.base;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.VideoModel;

/**
 * Plays the video ReleaseActivity hands over in VideoModel's static fields: video_name as the
 * title, video_thumbnail as the cover until playback is ready, video_path (a file path or URL).
 */
public class ReleaseVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_video);
        ((TextView) findViewById(R.id.title_nav)).setText(VideoModel.video_name);
        final ImageView cover = findViewById(R.id.cover_imageView);
        cover.setImageBitmap(VideoModel.video_thumbnail);
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                cover.setVisibility(View.GONE);
            }
        });
        videoView.setVideoPath(VideoModel.video_path);
        videoView.start();
    }
}
