/*
 * Logs in through Backend and checks MessageActivity's list against what MainService returns for
 * the same query. One test compares the adapter's count and its first row's title and content with
 * the type "1" messages. The other swaps in a MessageFragment for type 7, which has no messages on
 * the server, and waits for the error view to show the empty-state text.
 */
package com.pellavan.master.ui.activity;

import static testsupport.Backend.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pellavan.master.R;
import com.pellavan.master.data.entity.Message;
import com.pellavan.master.service.MainService;
import com.pellavan.master.ui.fragment.MessageFragment;
import java.util.HashMap;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Backend;

/** The message screen lists the stand-in's system messages of its type. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private MainService service;

    @Before
    public void setUp() {
        service = Backend.login();
    }

    /**
     * Queries the server directly with the same messageType and clientType "2" parameters and
     * blocks on the first emission. The expected rows therefore come from the same source the
     * screen reads.
     */
    private List<Message> onServer(String type) {
        HashMap<String, String> query = new HashMap<>();
        query.put("messageType", type);
        query.put("clientType", "2");
        return service.listMessages(query).blockingFirst().getItems();
    }

    @Test
    public void theMessageScreenListsTheMessagesOfItsType() throws Exception {
        List<Message> messages = onServer("1");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The list loads asynchronously, so the adapter is polled until it has rows before they
        // are counted.
        await(() -> {
            RecyclerView list = activity.findViewById(R.id.common_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = activity.findViewById(R.id.common_recycler);
        assertEquals(messages.size(), list.getAdapter().getItemCount());
        // Row 0 is created and bound directly through the adapter, so the check does not depend on
        // which rows have been laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(row, 0);
        assertEquals(messages.get(0).getTitle(), ((TextView) row.itemView.findViewById(R.id.message_item_title)).getText().toString());
        assertEquals(messages.get(0).getContent(), ((TextView) row.itemView.findViewById(R.id.message_item_content)).getText().toString());
    }

    @Test
    public void aTypeWithoutMessagesShowsTheEmptyState() throws Exception {
        // This guards the precondition that type 7 is empty on the server; otherwise the empty
        // state could never appear.
        assertEquals(0, onServer("7").size());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The default fragment is replaced with one for type 7, committed synchronously so the new
        // view tree exists before polling starts.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.common_frame, MessageFragment.companion.newInstance(7)).commitNow();
        await(() -> {
            View empty = activity.findViewById(R.id.common_error_view);
            return empty != null && empty.getVisibility() == View.VISIBLE && hasText(empty, "暂无消息");
        });
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the given string. Views
     * that are neither TextViews nor ViewGroups, or groups with no matching descendant, give
     * false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
