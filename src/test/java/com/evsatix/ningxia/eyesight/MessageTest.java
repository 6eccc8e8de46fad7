/*
 * Exercises the message list in MainActivity's tab (MessageFragement) and in the standalone
 * MessageActivity, against the local backend and, in one test, against a fake HTTP server. The tab
 * test pages through the list ten at a time using SmartRefreshLayout pulls. It checks that
 * MainActivity's unread badge falls as soon as a message is opened, and that the backend's own
 * unread count agrees. shown() leaves out footer rows so counts mean messages, and pull() advances
 * the main looper two seconds so refresh and load-more animations complete. Each test logs in
 * itself because the accounts differ.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evsatix.ningxia.eyesight.entity.MessageEntity;
import com.evsatix.ningxia.eyesight.ui.activity.MainActivity;
import com.evsatix.ningxia.eyesight.ui.activity.MessageActivity;
import com.evsatix.ningxia.eyesight.ui.activity.MessageDetailActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.MessageFragement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/** Job 16: messages tab and screen (pages of ten, unread count), one message read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Backend started per test; offlineRefreshKeepsList stops it early to simulate losing the
     * connection.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Messages shown, not counting the "no more" footer row. */
    private static int shown(ListView lv) {
        // With a footer added through addFooterView, the adapter count includes it: 11 adapter
        // rows with one footer give 10 messages.
        return lv.getAdapter().getCount() - lv.getFooterViewsCount();
    }

    /** Pulls the list up (or down) as a finger would, letting the animation run. */
    private static boolean pull(SmartRefreshLayout srl, boolean up) {
        // autoLoadMore and autoRefresh return whether the gesture actually started; the tab test
        // relies on load-more returning false once there is no more data.
        boolean started = up ? srl.autoLoadMore() : srl.autoRefresh();
        // idleFor moves the paused main looper's clock forward by two seconds, which runs the
        // delayed animation steps and any posted callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return started;
    }

    @Test
    public void tabPagesOpenOneAndUnreadCountFalls() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_message_num);
        // This account starts with four unread messages on the backend, and the badge has to show
        // that count before the tab is opened.
        Harness.waitFor(() -> "4".equals(badge.getText().toString()));

        main.findViewById(R.id.rb_message).performClick();
        // The message fragment exists only after its tab is selected, so both the fragment and its
        // view are polled for.
        Harness.waitFor(() -> fragment(main) != null && fragment(main).getView() != null);
        View tab = fragment(main).getView();
        ListView lv = tab.findViewById(R.id.lv);
        SmartRefreshLayout srl = tab.findViewById(R.id.smartRefreshLayout);
        // The first page holds ten messages, newest first.
        Harness.waitFor(() -> shown(lv) == 10);
        assertEquals("问卷已开放", ((MessageEntity) lv.getItemAtPosition(0)).getMsgTitle());
        // Adapter position 10 follows the ten messages, so it returns the footer view itself,
        // whose visibility is tracked below.
        TextView footer = (TextView) lv.getAdapter().getView(10, null, lv);
        // While more pages may exist, the footer stays hidden.
        assertEquals(View.GONE, footer.getVisibility());

        // second page: the last two, then the footer says there is no more and pulling up does nothing
        assertTrue(pull(srl, true));
        Harness.waitFor(() -> shown(lv) == 12);
        // Position 11 is the last of the twelve messages, so the second page appended the two
        // remaining ones.
        assertEquals("视力筛查通知", ((MessageEntity) lv.getItemAtPosition(11)).getMsgTitle());
        Harness.waitFor(() -> !srl.isLoading());
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("没有更多了", footer.getText().toString());
        // With the footer showing that nothing is left, a further load-more does not start.
        assertFalse(pull(srl, true));

        // opening the newest (unread) lowers the badge at once and opens its detail
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // The badge drops to 3 from the click alone, before any refresh.
        Harness.waitFor(() -> "3".equals(badge.getText().toString()));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        TextView time = detail.findViewById(R.id.tv_time);
        Harness.waitFor(() -> "2026-10-20".equals(time.getText().toString()));
        assertEquals("问卷已开放", ((TextView) detail.findViewById(R.id.tv)).getText().toString());
        assertEquals("学生视力影响因素问卷已开放，请尽快填写。", ((TextView) detail.findViewById(R.id.tv_concent)).getText().toString());
        // The backend's count for the account is also 3, so opening the message reported it as
        // read.
        assertEquals(3, server.store().unreadCount(server.store().accountByPhone("13800000001")));

        // a refresh reads the server's count again, and the page is one again
        assertTrue(pull(srl, false));
        Harness.waitFor(() -> shown(lv) == 10 && !srl.isRefreshing());
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    private static MessageFragement fragment(MainActivity main) {
        // Scans the attached fragments because the tab has no id to look up; returns null until
        // the tab has been added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragement) {
                return (MessageFragement) f;
            }
        }
        return null;
    }

    @Test
    public void anAnswerWithoutAListShowsNoMessages() throws Exception {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        // Every path on the fake answers code 0 with no list field, so both screens must show
        // their empty layout rather than fail.
        HttpServer fake = Harness.fakeBackend(path -> "{\"code\":0}");
        try {
            MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
            Harness.waitFor(() -> screen.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
            // The fragment gets its own bare host so its empty layout is checked apart from
            // MainActivity.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MessageFragement tab = new MessageFragement();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            Harness.waitFor(() -> tab.getView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        } finally {
            // Runs even when an assertion fails, so the fake does not outlive the test.
            fake.stop(0);
        }
    }

    @Test
    public void screenWithoutMessagesShowsEmpty() {
        // The second account has no messages on the backend.
        Harness.loggedInAs("13800000002", "abc123", "10002");
        MessageActivity none = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Harness.waitFor(() -> none.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, shown(none.findViewById(R.id.lv)));
        assertEquals("系统消息", none.titleText.getText().toString());
    }

    @Test
    public void offlineRefreshKeepsList() {
        Harness.loggedInAs("13800000001", "abc123", "10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_message_num);
        Harness.waitFor(() -> "4".equals(badge.getText().toString()));
        main.findViewById(R.id.rb_message).performClick();
        Harness.waitFor(() -> fragment(main) != null && fragment(main).getView() != null);
        ListView lv = fragment(main).getView().findViewById(R.id.lv);
        SmartRefreshLayout srl = fragment(main).getView().findViewById(R.id.smartRefreshLayout);
        Harness.waitFor(() -> shown(lv) == 10 && !srl.isRefreshing());

        // the server goes away: a refresh says so, ends, and the messages stay
        server.stop();
        pull(srl, false);
        // The failure shows a network toast and still ends the refresh.
        Harness.waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()) && !srl.isRefreshing());
        // The ten messages already loaded stay listed after the failed refresh.
        assertEquals(10, shown(lv));
    }
}
