/*
 * Opens RecordActivity with a "type" extra and checks its list against what MainService returns
 * for page 1 with size 20. Type 1 shows withdrawal records and type 0 shows consume records. row()
 * flattens a bound row into the texts of its visible TextViews, each followed by '|'. Each
 * expected string therefore spells out the whole row, including which optional views are hidden.
 * The last test gives the list fragment's presenter a non-numeric page size and checks that the
 * server's error text is toasted on reload.
 */
package com.pellavan.master.ui.activity;

import static testsupport.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pellavan.master.R;
import com.pellavan.master.data.entity.ConsumeRecord;
import com.pellavan.master.data.entity.WithdrawRecord;
import com.pellavan.master.service.MainService;
import com.pellavan.master.ui.base.BaseListFragemnt;
import java.util.HashMap;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testsupport.Backend;

/** RecordActivity's two lists: withdrawals (type 1, from the wallet) and expenses (type 0). */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    private MainService service;

    @Before
    public void setUp() {
        service = Backend.login();
    }

    /**
     * Builds the activity for one type and polls until its adapter has at least one row, so a type
     * whose list stays empty times out here.
     */
    private static RecyclerView listOf(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("type", type);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        await(() -> {
            RecyclerView list = activity.findViewById(R.id.common_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return activity.findViewById(R.id.common_recycler);
    }

    /** The texts a row shows (visible views only), bound as the list binds it. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The holder is created for this position's view type, so rows of different layouts bind
        // correctly.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        StringBuilder texts = new StringBuilder();
        ViewGroup root = (ViewGroup) holder.itemView;
        // Only direct children of the row's root are scanned, so texts nested deeper are not
        // included.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                texts.append(((TextView) child).getText()).append('|');
            }
        }
        return texts.toString();
    }

    private static HashMap<String, String> firstPage() {
        HashMap<String, String> page = new HashMap<>();
        page.put("page", "1");
        page.put("size", "20");
        return page;
    }

    @Test
    public void theWithdrawalRecordsShowTheServersRowsAndStatuses() throws Exception {
        List<WithdrawRecord> records = service.listWithdrawRecords(firstPage()).blockingFirst().getItems();
        RecyclerView list = listOf(1);
        assertEquals(records.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < records.size(); i++) {
            WithdrawRecord r = records.get(i);
            // State 1 and state 2 each map to their own label, and any other state maps to the
            // third. The reason text appears only when reason is non-empty, for example state 2
            // with a reason adds one more '|'-ended text.
            String status = r.getState() == 1 ? "审核成功" : r.getState() == 2 ? "审核失败" : "审核中";
            String reason = r.getReason().isEmpty() ? "" : "审核失败：" + r.getReason() + "|";
            assertEquals("订单编号：" + r.getOrderNo() + "|" + status + "|提现时间：" + r.getCreateTime() + "|提现金额：" + r.getAmount() + "元|" + reason, row(list, i));
        }
        // This ensures the data includes a failed record, so the reason branch is actually
        // exercised.
        assertTrue(records.stream().anyMatch(r -> r.getState() == 2));
    }

    @Test
    public void theExpenseRecordsShowIncomeWithPlusAndExpensesWithMinus() throws Exception {
        List<ConsumeRecord> records = service.listConsumeRecords(firstPage()).blockingFirst().getItems();
        RecyclerView list = listOf(0);
        assertEquals(records.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < records.size(); i++) {
            ConsumeRecord r = records.get(i);
            // Type 0 is shown with "+" and any other type with "-", placed before the amount.
            String sign = r.getType() == 0 ? "+" : "-";
            assertEquals(r.getName() + "|" + r.getCreateTime() + "|" + sign + r.getAmount() + "|", row(list, i));
        }
        assertTrue(records.stream().anyMatch(r -> r.getType() != 0));
    }

    @Test
    public void aFailedReloadOverShownRowsToastsTheServersText() throws Exception {
        // The list's context is the RecordActivity itself, so it can be cast back.
        RecordActivity activity = (RecordActivity) listOf(1).getContext();
        ((BaseListFragemnt<?, ?, ?, ?>) activity.getSupportFragmentManager().findFragmentById(R.id.common_frame)).getMPresenter().setPageSize("x");
        // The refresh button reloads while rows are shown, and the failure has to surface as a
        // toast carrying the server's text.
        activity.findViewById(R.id.common_refresh_btn).performClick();
        await(() -> "size 不是数字".equals(ShadowToast.getTextOfLatestToast()));
    }
}
