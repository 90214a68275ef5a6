/*
 * Adapts messages to RecyclerView rows. onCreateViewHolder inflates the row layout and wraps it in
 * MyViewHolder, which finds the three text views once. onBindViewHolder then fills that holder
 * from the data list at each position.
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
import com.pellavan.master.data.entity.Message;

import org.jetbrains.annotations.NotNull;

/**
 * Rows of the system-message list: title, time and content of each message.
 */
public final class MessageBusinessAdapter extends BaseMvpRecyclerAdapter<Message> {

    public MessageBusinessAdapter(@NotNull Context context) {
        super(context);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView adds the row itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.message_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns MyViewHolder.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bind(getDataList().get(position));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView time;
        private final TextView content;

        /**
         * Looks the views up once per holder, so rebinding a recycled row costs no further
         * searches.
         */
        MyViewHolder(@NotNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.message_item_title);
            time = itemView.findViewById(R.id.message_item_time);
            content = itemView.findViewById(R.id.message_item_content);
        }

        void bind(@NotNull Message message) {
            title.setText(message.getTitle());
            time.setText(message.getCreateTime());
            content.setText(message.getContent());
        }
    }
}
