/*
 * Tests MainActivity after login against the Backend server. login goes through MainService the
 * way LoginActivity does and leaves the token and the cached user in PrefsHelper before open()
 * builds the activity. Its list fragments are found by type through the support fragment manager.
 * Their rows are read by measuring and laying out each RecyclerView at 1080×1920, then compared
 * with what expected() asks the server for directly: page 1, size 20, for one status. settle and
 * await poll the main looper so refresh animations and answers finish before rows are compared.
 */
package com.pellavan.master;

import static testsupport.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.util.PrefsHelper;
import com.common.basic.data.protocol.BaseListInfo;
import com.pellavan.master.data.entity.ServeOrderInfo;
import com.pellavan.master.service.MainService;
import com.pellavan.master.ui.activity.OrderDetailActivity;
import com.pellavan.master.ui.activity.StoreListActivity;
import com.pellavan.master.ui.fragment.OrderFragment;
import com.pellavan.master.ui.fragment.WaitOrderFragment;
import com.pellavan.master.util.UserInfoJsonKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Backend;

/** The main screen after login: order tabs, the work-status switch and the new-task gating, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The text the waiting list shows while the master is not working; shows() searches for it
     * among visible views.
     */
    private static final String REST = "你还没有开工\n无法接单";
    /** The seed's unverified, offline master. */
    private static final String NEW_MASTER = "13900139000";

    /** Logs in as LoginActivity does (token, then the cached user) after setting the master's work status. */
    private static MainService login(String phone, int workStatus) {
        MainService service = Backend.service();
        // A code is requested first, so that Backend.SERVER.lastCode has one to return for the
        // login call.
        service.getVerifyCode(phone).blockingFirst();
        PrefsHelper.INSTANCE.putString("token", service.login(phone, Backend.SERVER.lastCode(phone)).blockingFirst().getAccess_token());
        // getUserInfo runs after setWorkState, so the cached user already holds the status just
        // set.
        service.setWorkState(workStatus).blockingFirst();
        PrefsHelper.INSTANCE.putString("user", UserInfoJsonKt.toJson(service.getUserInfo().blockingFirst()));
        return service;
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Fragment> List<T> fragments(MainActivity activity, Class<T> type) {
        // Fragments come in the fragment manager's order; callers pick one by index or filter
        // further by type.
        List<T> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                out.add(type.cast(f));
            }
        }
        return out;
    }

    private static RecyclerView recycler(Fragment fragment) {
        RecyclerView recycler = fragment.getView().findViewById(R.id.common_recycler);
        // A RecyclerView creates child views only after measure and layout. Without this,
        // getChildCount stays 0. Only rows that fit in 1920 px are created and read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    /** The order names the rows show. */
    private static List<String> rows(Fragment fragment) {
        RecyclerView recycler = recycler(fragment);
        List<String> names = new ArrayList<>();
        // Children are read in display order, so the list compares against the server's order.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.serve_order_name)).getText().toString());
        }
        return names;
    }

    private static List<String> expected(MainService service, String status) {
        // Asks for page 1 with 20 per page, so expected holds at most 20 names for the status.
        HashMap<String, String> query = new HashMap<>();
        query.put("page", "1");
        query.put("size", "20");
        query.put("status", status);
        BaseListInfo<ServeOrderInfo> list = service.listServeOrders(query).blockingFirst();
        List<String> names = new ArrayList<>();
        for (ServeOrderInfo order : list.getItems()) {
            names.add(order.getName());
        }
        return names;
    }

    /** Whether a shown TextView under view has this text. */
    private static boolean shows(View view, String text) {
        // An invisible view ends the search for its whole subtree, so text under a hidden parent
        // does not count.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the layout's animations and the answers until the list is at rest and shows these rows. */
    private static void settle(Fragment list, List<String> expected) throws Exception {
        // Each poll runs 50 ms of looper time. Both conditions must hold together, so rows that
        // match while the layout is still refreshing or loading do not end the wait.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return refresh(list).getState() == RefreshState.None && rows(list).equals(expected);
        });
    }

    private static SmartRefreshLayout refresh(Fragment list) {
        return list.getView().findViewById(R.id.common_refresh);
    }

    @Test
    public void theListsPageToTheirEndAndRefreshAsOftenAsPulled() throws Exception {
        // Work status 0 is the working state; the title shows "接单中" for it in the other tests.
        MainService service = login(Backend.PHONE, 0);
        List<String> open = expected(service, "1");
        assertEquals(3, open.size());
        MainActivity activity = open();
        WaitOrderFragment waiting = fragments(activity, WaitOrderFragment.class).get(0);
        await(() -> rows(waiting).equals(open));
        // With page size 1, each page holds one order, so a refresh that reloads page 1 leaves
        // exactly the first row.
        waiting.getMPresenter().setPageSize("1");
        refresh(waiting).autoRefresh();
        settle(waiting, open.subList(0, 1));
        // Page 2, the last page, then no further request.
        for (int pages = 2; pages <= 4; pages++) {
            // Load more for pages 2, 3 and 4 gives 2, 3 and then min(4, 3) = 3 rows, so the
            // request past the end adds nothing.
            refresh(waiting).autoLoadMore();
            settle(waiting, open.subList(0, Math.min(pages, 3)));
        }
        // A refresh after reaching the end goes back to page 1 and shows one row again.
        refresh(waiting).autoRefresh();
        settle(waiting, open.subList(0, 1));

        // Picks the OrderFragment whose type is "3" and compares its rows with the server's list
        // for that status.
        OrderFragment done = fragments(activity, OrderFragment.class).stream().filter(f -> "3".equals(f.getType())).findFirst().get();
        List<String> mine = expected(service, done.getType());
        await(() -> rows(done).equals(mine));
        // Two refreshes in a row must each settle on the same full list.
        for (int i = 0; i < 2; i++) {
            refresh(done).autoRefresh();
            settle(done, mine);
        }
    }

    @Test
    public void eachTabShowsItsOrdersAndARowOpensTheOrder() throws Exception {
        MainService service = login(Backend.PHONE, 0);
        MainActivity activity = open();
        TextView title = activity.findViewById(R.id.main_title);
        WaitOrderFragment waiting = fragments(activity, WaitOrderFragment.class).get(0);
        List<OrderFragment> others = fragments(activity, OrderFragment.class);
        // Besides the waiting list there are exactly two OrderFragment tabs, each listing its own
        // status.
        assertEquals(2, others.size());
        List<String> open = expected(service, "1");
        assertFalse(open.isEmpty());
        await(() -> rows(waiting).equals(open));
        for (OrderFragment tab : others) {
            List<String> mine = expected(service, tab.getType());
            assertFalse(mine.isEmpty());
            await(() -> rows(tab).equals(mine));
        }
        assertEquals("接单中", title.getText().toString());

        // Clicking the first row starts OrderDetailActivity. The server's order under the orderNo
        // extra carries that row's name, so the row opened its own order.
        recycler(waiting).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(open.get(0), Backend.SERVER.order(started.getStringExtra("orderNo")).get("name").getAsString());
    }

    @Test
    public void theTitleSwitchesTheWorkStatusOnTheServerAndTheRestView() throws Exception {
        login(Backend.PHONE, 0);
        MainActivity activity = open();
        TextView title = activity.findViewById(R.id.main_title);
        WaitOrderFragment waiting = fragments(activity, WaitOrderFragment.class).get(0);
        List<String> open = expected(Backend.service(), "1");
        await(() -> rows(waiting).equals(open));
        // Shrinking to one row first lets the end of the test see which page the next load-more
        // brings.
        waiting.getMPresenter().setPageSize("1");
        refresh(waiting).autoRefresh();
        settle(waiting, open.subList(0, 1));

        title.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The cancel entry sets the master to rest: the title changes, the rest text appears and
        // the server stores workStatus "1".
        popup.getContentView().findViewById(R.id.dialog_main_cancel_textview).performClick();
        await(() -> "未开工".equals(title.getText().toString()) && shows(waiting.getView(), REST));
        assertEquals("1", Backend.SERVER.master(Backend.PHONE).get("workStatus").getAsString());

        // The accept entry sets working again: the rest text goes, the single-row list returns and
        // the server stores "0".
        popup.getContentView().findViewById(R.id.dialog_main_accpt_textview).performClick();
        await(() -> "接单中".equals(title.getText().toString()) && !shows(waiting.getView(), REST));
        settle(waiting, open.subList(0, 1));
        assertEquals("0", Backend.SERVER.master(Backend.PHONE).get("workStatus").getAsString());
        // Page 1 was asked for once, so the next load more brings page 2.
        refresh(waiting).autoLoadMore();
        settle(waiting, open.subList(0, 2));
    }

    @Test
    public void anOfflineMasterSeesTheRestView() throws Exception {
        // Logged in with status 1, the master is not working, so the waiting list shows the rest
        // view and no rows.
        login(Backend.PHONE, 1);
        MainActivity activity = open();
        WaitOrderFragment waiting = fragments(activity, WaitOrderFragment.class).get(0);
        await(() -> shows(waiting.getView(), REST));
        assertTrue(rows(waiting).isEmpty());
        assertEquals("未开工", ((TextView) activity.findViewById(R.id.main_title)).getText().toString());
    }

    @Test
    public void anUnverifiedMasterGetsNoListAndIsSentToTheStores() throws Exception {
        login(NEW_MASTER, 0);
        MainActivity activity = open();
        WaitOrderFragment waiting = fragments(activity, WaitOrderFragment.class).get(0);
        View empty = waiting.getView().findViewById(R.id.common_error_view);
        // For an unverified master the waiting list shows its error view with no rows, and
        // pull-to-refresh is turned off.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(rows(waiting).isEmpty());
        assertFalse(waiting.getRefreshEnable());

        TextView message = empty.findViewById(R.id.error_msg);
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(StoreListActivity.class.getName(), started.getComponent().getClassName());
    }
}
