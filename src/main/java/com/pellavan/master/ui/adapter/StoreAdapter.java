/*
 * Binds stores to rows. The screen supplies an edit callback and an open callback, and
 * MyViewHolder fills a row's three texts. At every bind it attaches new listeners that carry the
 * holder and that row's store, and the holder exposes its adapter so those listeners can reach the
 * callbacks.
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
import com.pellavan.master.data.entity.StoreInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Rows of stores: name, address and phone; a tap on the row opens the store, on "编辑" edits it, through
 * the callbacks the screen gives.
 */
public final class StoreAdapter extends BaseMvpRecyclerAdapter<StoreInfo> {
    @NotNull
    private final Function1<StoreInfo, Unit> onEditClick;
    @NotNull
    private final Function1<StoreInfo, Unit> onOpenClick;

    public StoreAdapter(@NotNull Context context, @NotNull Function1<StoreInfo, Unit> onEditClick,
                        @NotNull Function1<StoreInfo, Unit> onOpenClick) {
        super(context);
        this.onEditClick = onEditClick;
        this.onOpenClick = onOpenClick;
    }

    @NotNull
    public final Function1<StoreInfo, Unit> getOnEditClick() {
        return onEditClick;
    }

    @NotNull
    public final Function1<StoreInfo, Unit> getOnOpenClick() {
        return onOpenClick;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated against the parent but left unattached, for RecyclerView to add.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.store_item_layout, parent, false);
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
        /** The adapter the row belongs to; the row listeners read its callbacks at click time. */
        final StoreAdapter storeAdapter = StoreAdapter.this;

        MyViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        /**
         * Fills the row each time it is bound. The texts are set straight from the store, so a
         * null field shows as empty.
         */
        void bind(@NotNull StoreInfo info) {
            ((TextView) itemView.findViewById(R.id.store_item_name)).setText(info.getName());
            ((TextView) itemView.findViewById(R.id.store_item_address)).setText(info.getAddress());
            ((TextView) itemView.findViewById(R.id.store_item_phone)).setText(info.getPhone());
            // Listeners are replaced on every bind, since a recycled row must act on the store it
            // now shows, not on the one before.
            itemView.setOnClickListener(new StoreOpenClickListener(this, info));
            itemView.findViewById(R.id.store_item_edit).setOnClickListener(new StoreEditClickListener(this, info));
        }
    }
}
