/*
 * Binds service orders to rows for one order tab. The adapter keeps the tab's type and two
 * callbacks, and MyViewHolder fills each row from an order. Every bind attaches fresh click
 * listeners that carry this adapter, the row view and that row's order.
 */
package com.pellavan.master.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.basic.ui.base.ui.adapter.BaseMvpRecyclerAdapter;
import com.pellavan.master.R;
import com.pellavan.master.data.entity.ServeOrderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Rows of service orders for the three order tabs. type is the tab's list status (1 new, 2 to repair,
 * 3 done) and names the row's button; the button calls onActionClick, the rest of the row onDetailClick.
 */
public final class ServeOrderAdapter extends BaseMvpRecyclerAdapter<ServeOrderInfo> {
    /**
     * Fixed for each adapter; one adapter serves one tab.
     */
    private final int type;
    @NotNull
    private final Function1<? super ServeOrderInfo, Unit> onActionClick;
    @NotNull
    private final Function1<? super ServeOrderInfo, Unit> onDetailClick;

    public ServeOrderAdapter(@NotNull Context context, int type,
                             @NotNull Function1<? super ServeOrderInfo, Unit> onActionClick,
                             @NotNull Function1<? super ServeOrderInfo, Unit> onDetailClick) {
        super(context);
        this.type = type;
        this.onActionClick = onActionClick;
        this.onDetailClick = onDetailClick;
    }

    @NotNull
    public final Function1<? super ServeOrderInfo, Unit> getOnActionClick() {
        return this.onActionClick;
    }

    @NotNull
    public final Function1<? super ServeOrderInfo, Unit> getOnDetailClick() {
        return this.onDetailClick;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Rows are inflated against the parent without attaching, and RecyclerView adds them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.serve_order_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The cast holds since onCreateViewHolder only creates MyViewHolder.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bind(getDataList().get(position));
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        public final void bind(@NotNull ServeOrderInfo info) {
            text(R.id.serve_order_name, info.getName());
            text(R.id.serve_order_address, info.getAddress());
            // orEmpty keeps Java's string concatenation from printing "null": an order without a
            // time shows only "预约时间：".
            text(R.id.serve_order_time, "预约时间：" + orEmpty(info.getAppointmentTime()));
            // Example: a deposit of "50" shows "50元"; a missing deposit shows just "元".
            text(R.id.serve_order_deposit, orEmpty(info.getServeDeposit()) + "元");
            TextView button = itemView.findViewById(R.id.serve_order_btn);
            // Any type other than 1 or 2 gets the "已完成" label.
            button.setText(type == 1 ? "抢单" : type == 2 ? "待维修" : "已完成");
            // Listeners are set on every bind because holders are recycled; a fresh listener keeps
            // a reused row from acting on the order it showed before.
            button.setOnClickListener(new ServeOrderActionClickListener(ServeOrderAdapter.this, itemView, info));
            itemView.setOnClickListener(new ServeOrderDetailClickListener(ServeOrderAdapter.this, itemView, info));
        }

        /**
         * Looks the view up on every call; the holder keeps no view references.
         */
        private void text(int id, String value) {
            ((TextView) itemView.findViewById(id)).setText(value);
        }

        private String orEmpty(String value) {
            return value == null ? "" : value;
        }
    }
}
