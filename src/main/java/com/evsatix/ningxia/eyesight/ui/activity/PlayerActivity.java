/*
 * Plays one video in a VideoView. The URL is a fixed prefix plus the "video" intent extra, and the
 * controller title comes from the "title" extra. Playback follows the activity lifecycle: it
 * pauses in onPause, resumes in onResume and is released in onDestroy. On create it also sends
 * markHealthyRead once with the "healthyId" extra.
 */
package com.evsatix.ningxia.eyesight.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.evsatix.ningxia.eyesight.R;
import com.evsatix.ningxia.eyesight.base.BaseActivity;
import com.evsatix.ningxia.eyesight.api.EyesightApi;
import com.evsatix.ningxia.eyesight.util.Logger;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class PlayerActivity extends BaseActivity {
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    public void onBackPressed() {
        // The player handles a back press first. The activity closes only when the player returns
        // false.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);

        titleText.setText("视频学习");
        rightText.setVisibility(View.GONE);
        //视频地址
        Logger.info("视频播放地址：https://video.example" + getIntent().getStringExtra("video"));
        videoView.setUrl("https://video.example" + getIntent().getStringExtra("video"));
        //创建控制器
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(getIntent().getStringExtra("title"), false);
        videoView.setVideoController(controller);
        videoView.start();
        // The success body is ignored, and errors are left to ErrorHandlingCallback.
        EyesightApi.markHealthyRead(getIntent().getStringExtra("healthyId"), this, new EyesightApi.ErrorHandlingCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player, so videoView must not be used after this point.
        videoView.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }
}
