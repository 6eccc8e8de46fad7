/*
 * Tests FAQ search in ProblemActivity and in MainActivity's ProblemFragment tab, both fed by the
 * local backend's faqs table. setUp adds a copy of the first FAQ with no infoTitle, so four
 * entries load but any search, including an empty one, lists only the three titled FAQs. search()
 * sets the text, fires the keyboard's search action and joins the listed titles with "|", so each
 * assertion compares the whole result, and "" means nothing matched. A search result is opened
 * through the intent the screen recorded, and tearDown clears sticky EventBus events left by the
 * opened FAQ.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evsatix.ningxia.eyesight.entity.ProblemEntity;
import com.evsatix.ningxia.eyesight.ui.activity.MainActivity;
import com.evsatix.ningxia.eyesight.ui.activity.ProblemActivity;
import com.evsatix.ningxia.eyesight.ui.activity.ProblemDetailActivity;
import com.evsatix.ningxia.eyesight.ui.fragment.ProblemFragment;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 17: FAQ screen and tab, search by text and by pinyin, one FAQ read. */
@RunWith(RobolectricTestRunner.class)
public class ProblemTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
        Harness.loggedInAs("13800000001", "abc123", "10001");
        // a FAQ sent without a title is listed, and no search finds it
        JsonObject untitled = server.store().table("faqs").get(0).getAsJsonObject().deepCopy();
        untitled.remove("infoTitle");
        server.store().table("faqs").add(untitled);
    }

    @After
    public void tearDown() {
        // the FAQ opened last stays posted sticky
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
    }

    /** Types the text and presses the keyboard's search key; answers the titles then listed. */
    private static String search(EditText box, ListView lv, String text) {
        box.setText(text);
        // The action is fired on the field directly, and the list is read right after, so the
        // filter has to be applied during this call.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // The separator goes only between titles, e.g. "A|B", never at the start.
            titles.append(titles.length() == 0 ? "" : "|").append(((ProblemEntity) lv.getItemAtPosition(i)).getInfoTitle());
        }
        return titles.toString();
    }

    @Test
    public void screenSearchesByTextAndPinyinAndOpensOne() {
        ProblemActivity screen = Robolectric.buildActivity(ProblemActivity.class).setup().get();
        ListView lv = screen.findViewById(R.id.lv_problem);
        EditText box = screen.findViewById(R.id.etSearch);
        // Four rows load, the untitled copy among them.
        Harness.waitFor(() -> lv.getAdapter().getCount() == 4);

        assertEquals("忘记密码怎么办？", search(box, lv, "密码"));
        // Mixed-case pinyin matches as well as the Chinese text does.
        assertEquals("视力筛查结果在哪里查看？", search(box, lv, "ShiLi"));
        assertEquals("", search(box, lv, "体温"));
        // An empty query lists the three titled FAQs and leaves the untitled copy out.
        assertEquals("如何绑定学生？|忘记密码怎么办？|视力筛查结果在哪里查看？", search(box, lv, ""));

        // This search leaves exactly one FAQ, so position 0 below is that FAQ.
        search(box, lv, "bangding");
        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProblemDetailActivity.class.getName(), next.getComponent().getClassName());
        ProblemDetailActivity detail = Robolectric.buildActivity(ProblemDetailActivity.class, next).setup().get();
        assertEquals("如何绑定学生？", ((TextView) detail.findViewById(R.id.tv)).getText().toString());
        TextView content = detail.findViewById(R.id.tv_content);
        assertEquals("在“我的”页面进入“我的学生”，输入学籍号后按提示绑定。", content.getText().toString());
        assertEquals(View.VISIBLE, content.getVisibility());
        // The image view stays hidden when the FAQ shows only text.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_1).getVisibility());
    }

    @Test
    public void tabSearchesByPinyinInAnyCase() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_problem).performClick();
        Harness.waitFor(() -> tab(main) != null && tab(main).getView() != null);
        View tab = tab(main).getView();
        ListView lv = tab.findViewById(R.id.lv);
        EditText box = tab.findViewById(R.id.et_search);
        Harness.waitFor(() -> lv.getAdapter().getCount() == 4);
        // The tab shows the same four entries under its own title view.
        assertEquals("常见问题", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());

        // All-uppercase pinyin matches too, so the tab ignores case.
        assertEquals("忘记密码怎么办？", search(box, lv, "MIMA"));
        assertEquals("视力筛查结果在哪里查看？", search(box, lv, "shaicha"));
        assertEquals("", search(box, lv, "tiwen"));
    }

    private static ProblemFragment tab(MainActivity main) {
        // Returns null until the tab's fragment has been added, which the wait in the test polls
        // for.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProblemFragment) {
                return (ProblemFragment) f;
            }
        }
        return null;
    }
}
