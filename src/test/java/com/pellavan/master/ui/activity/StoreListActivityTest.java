/*
 * Drives StoreListActivity against the StubServer after a login, where the area code saved under
 * adCode decides which stores the list asks for. The first test waits until the adapter holds
 * rows, then lays the RecyclerView out at a fixed size so the rows exist as child views to read.
 * The second test stores an empty code and waits for the toast that follows the server's answer,
 * expecting an empty list.
 */
package com.pellavan.master.ui.activity;

import static testsupport.Backend.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.PrefsHelper;
import com.pellavan.master.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testsupport.Backend;

/** The store list for the area the last location fix saved ("adCode"), from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    @Before
    public void logIn() {
        // Stores a token before any activity is built, so each screen starts as a logged-in
        // master's would.
        Backend.login();
    }

    /**
     * Reads only the rows attached as child views, not every adapter item, so it sees just what
     * the layout created.
     */
    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.store_item_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void theSavedAreasStoresAreListedAndNoOthers() throws Exception {
        PrefsHelper.INSTANCE.putString("adCode", "330106");
        StoreListActivity activity = Robolectric.setupActivity(StoreListActivity.class);
        RecyclerView list = activity.findViewById(R.id.store_list);
        // The count rises once the response is handled on the main looper, which await keeps
        // idling.
        await(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates row views only when it is measured and laid out; this 1080x1920
        // pass makes the rows children, so shownNames and getChildAt(0) can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        List<String> names = shownNames(list);
        // A list of exactly one name, so any store outside area 330106 makes the test fail.
        assertEquals(List.of("西湖家电服务站"), names);
        View row = list.getChildAt(0);
        assertEquals("杭州市西湖区文二路55号", ((TextView) row.findViewById(R.id.store_item_address)).getText().toString());
        assertEquals("0571-88880001", ((TextView) row.findViewById(R.id.store_item_phone)).getText().toString());
        assertEquals("我的门店", ((TextView) activity.findViewById(com.common.basic.R.id.base_title)).getText().toString());
    }

    @Test
    public void withNoSavedAreaTheEmptyCodeGoesOutAndTheServersAnswerIsShown() throws Exception {
        PrefsHelper.INSTANCE.putString("adCode", "");
        StoreListActivity activity = Robolectric.setupActivity(StoreListActivity.class);
        // The toast only signals that the answer came back; its text is not checked, only that the
        // list stayed empty.
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.store_list)).getAdapter().getItemCount());
    }
}
