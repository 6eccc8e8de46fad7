/*
 * Drives the education screens under Robolectric against a local backend that is started fresh for
 * each test, with one account logged in. A bare host activity holding PropagandaFragment leads to
 * LearnActivity, whose category rows open LearnInfoActivity lists, and item clicks there open
 * WebViewActivity for articles or PlayerActivity for videos. Each screen is built from the intent
 * the previous one recorded, so the steps must run in order. Read marks are checked in the
 * backend's lessonReads table through reads(), and tearDown clears sticky EventBus events so the
 * lesson posted last cannot reach later tests.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evsatix.ningxia.eyesight.ui.activity.LearnActivity;
import com.evsatix.ningxia.eyesight.ui.activity.LearnInfoActivity;
import com.evsatix.ningxia.eyesight.ui.activity.PlayerActivity;
import com.evsatix.ningxia.eyesight.ui.activity.WebViewActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.PropagandaFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import xyz.doikki.videoplayer.player.VideoView;

/** Job 18: lessons from the education tab to an article and a video, each marked read. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * Backend for the current test: started in setUp, stopped in tearDown, and queried by reads()
     * for the read marks the screens sent.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
        // The login comes before any screen is built, and the expected read marks carry this
        // account's customer id 10001.
        Harness.loggedInAs("13800000001", "abc123", "10001");
    }

    @After
    public void tearDown() {
        // the lesson opened last stays posted sticky
        EventBus.getDefault().removeAllStickyEvents();
        // The server is stopped after the sticky events are cleared, so every test starts against
        // a new backend.
        server.stop();
    }

    /** Starts the screen the activity asked for, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so successive calls see successive
        // screens; if nothing was started the intent is null and the next line throws instead of
        // failing the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume with the recorded intent, so the new screen
        // receives the extras the caller put in it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a category row of LearnActivity and waits for its items. */
    private static LearnInfoActivity category(LearnActivity learn, int row, int list, int items) {
        learn.findViewById(row).performClick();
        Harness.waitFor(() -> true); // clicks count again once the looper has run
        // The category row must have started LearnInfoActivity; any other target fails the
        // class-name check in next().
        LearnInfoActivity info = next(learn, LearnInfoActivity.class);
        AdapterView<?> view = info.findViewById(list);
        // Both conditions are required: the item count shows the request finished with the
        // expected rows, and the hidden empty text shows the screen did not treat the category as
        // empty.
        Harness.waitFor(() -> view.getAdapter().getCount() == items && info.findViewById(R.id.empty_text).getVisibility() == View.GONE);
        return info;
    }

    /** The lessons marked read, as sorted "customerId/healthyId". */
    private String reads() {
        // Collects one "customerId/healthyId" string per row of the backend's lessonReads table.
        List<String> all = new ArrayList<>();
        server.store().table("lessonReads").forEach(e -> all.add(e.getAsJsonObject().get("customerId").getAsString()
                + "/" + e.getAsJsonObject().get("healthyId").getAsString()));
        // Sorting makes the result independent of the order the marks arrived in, e.g. marks for
        // H04 then H02 still give "10001/H02 10001/H04".
        Collections.sort(all);
        return String.join(" ", all);
    }

    @Test
    public void articleAndVideoAreShownAndMarkedRead() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its buttons can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PropagandaFragment()).commitNow();
        host.findViewById(R.id.bt_item_two).performClick();
        Harness.waitFor(() -> true); // clicks count again once the looper has run
        LearnActivity learn = next(host, LearnActivity.class);

        // an article of 近视防控 (type 4)
        LearnInfoActivity articles = category(learn, R.id.rl_regime, R.id.lv, 2);
        assertEquals("近视防控", articles.titleText.getText().toString());
        AdapterView<?> lv = articles.findViewById(R.id.lv);
        // Position 1 is the second article; the row view may be null because only the item-click
        // listener reads position and id.
        lv.performItemClick(null, 1, 1);
        // A controller is kept rather than using next(), so the article screen can be recreated
        // and then destroyed explicitly.
        ActivityController<WebViewActivity> opened = Robolectric.buildActivity(WebViewActivity.class, shadowOf(articles).getNextStartedActivity()).setup();
        WebViewActivity article = opened.get();
        assertEquals("近视防控", article.titleText.getText().toString());
        assertEquals("读写姿势要端正", ((TextView) article.findViewById(R.id.tv)).getText().toString());
        assertEquals("2026-09-12", ((TextView) article.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("校医室", ((TextView) article.findViewById(R.id.tv_person)).getText().toString());
        // The read mark reaches the backend asynchronously, so the table is polled until it holds
        // exactly this one article.
        Harness.waitFor(() -> reads().equals("10001/H02"));
        // a rotation shows the same article again
        article = opened.recreate().get();
        assertEquals("读写姿势要端正", ((TextView) article.findViewById(R.id.tv)).getText().toString());
        article.backButton.performClick();
        // Destroying the article screen ends its lifecycle before the video category is opened.
        opened.pause().stop().destroy();

        // a video of 视频学习 (type 5), shown in the grid
        LearnInfoActivity videos = category(learn, R.id.rl_recovery, R.id.gv, 2);
        assertEquals("视频学习", videos.titleText.getText().toString());
        AdapterView<?> gv = videos.findViewById(R.id.gv);
        // Video categories fill the grid and hide the list.
        assertEquals(View.GONE, videos.findViewById(R.id.lv).getVisibility());
        // ShadowMediaPlayer only prepares data sources it has been told about; this one gets a
        // duration of 60000 ms and a preparation delay of 0, so playback can begin.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.example/video/h04.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        gv.performItemClick(null, 1, 1);
        PlayerActivity player = next(videos, PlayerActivity.class);
        assertEquals("户外活动防近视", player.getIntent().getStringExtra("title"));
        VideoView video = player.findViewById(R.id.video_view);
        Harness.waitFor(video::isPlaying);
        // Both marks are present now, in sorted order, so the video was recorded without losing
        // the article's mark.
        Harness.waitFor(() -> reads().equals("10001/H02 10001/H04"));
    }

    @Test
    public void emptyCategorySaysSo() {
        // LearnActivity is built directly here, without going through the fragment.
        LearnActivity learn = Robolectric.buildActivity(LearnActivity.class).setup().get();
        learn.findViewById(R.id.rl_udesign).performClick();
        Harness.waitFor(() -> true); // clicks count again once the looper has run
        LearnInfoActivity empty = next(learn, LearnInfoActivity.class);
        TextView emptyText = empty.findViewById(R.id.empty_text);
        // The empty text becomes visible once the load for this category finishes without items.
        Harness.waitFor(() -> emptyText.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", emptyText.getText().toString());
        assertEquals("心理健康", empty.titleText.getText().toString());
    }
}
