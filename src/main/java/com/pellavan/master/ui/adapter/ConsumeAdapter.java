package com.pellavan.master.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.basic.ui.base.ui.adapter.BaseMvpRecyclerAdapter;
import com.pellavan.master.R;
import com.pellavan.master.data.entity.ConsumeRecord;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0010B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004¢\u0006\u0002\u0010\u0005J\u0018\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u0018\u0010\f\u001a\u00020\t2\u0006\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u000bH\u0016¨\u0006\u0011"},
   d2 = {"Lcom/pellavan/master/ui/adapter/ConsumeAdapter;", "Lcom/common/basic/ui/base/ui/adapter/BaseMvpRecyclerAdapter;", "Lcom/pellavan/master/data/entity/ConsumeRecord;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "onBindViewHolder", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "MyViewHolder", "app_release"},
   k = 1,
   mv = {1, 1, 13}
)
public final class ConsumeAdapter extends BaseMvpRecyclerAdapter<ConsumeRecord> {
   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      ((ConsumeAdapter.MyViewHolder)holder).bind(this.getDataList().get(position), position);
   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.consume_item_layout, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon…em_layout, parent, false)");
      return new ConsumeAdapter.MyViewHolder(view);
   }

   public ConsumeAdapter(@NotNull Context context) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
   }

   @Metadata(
      bv = {1, 0, 3},
      d1 = {"\u0000(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0000\b\u0086\u0004\u0018\u00002\u00020\u00012\u00020\u0002B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004¢\u0006\u0002\u0010\u0005J\u0016\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rR\u0014\u0010\u0003\u001a\u00020\u0004X\u0096\u0004¢\u0006\b\n\u0000\u001a\u0004\b\u0006\u0010\u0007¨\u0006\u000e"},
      d2 = {"Lcom/pellavan/master/ui/adapter/ConsumeAdapter$MyViewHolder;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Lkotlinx/android/extensions/LayoutContainer;", "containerView", "Landroid/view/View;", "(Lcom/pellavan/master/ui/adapter/ConsumeAdapter;Landroid/view/View;)V", "getContainerView", "()Landroid/view/View;", "bind", "", "info", "Lcom/pellavan/master/data/entity/ConsumeRecord;", "position", "", "app_release"},
      k = 1,
      mv = {1, 1, 13}
   )
   public final class MyViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
      @NotNull
      private final View containerView;
      private HashMap cache;

      @Override
      @NotNull
      public View getContainerView() {
         return this.containerView;
      }

      public final void bind(@NotNull ConsumeRecord info, int position) {
         Intrinsics.checkParameterIsNotNull(info, "info");
         TextView textView = (TextView)this.getContainerView().findViewById(R.id.consume_type);
         Intrinsics.checkExpressionValueIsNotNull(textView, "containerView.consume_type");
         textView.setText(info.getName());
         textView = (TextView)this.getContainerView().findViewById(R.id.consume_time);
         Intrinsics.checkExpressionValueIsNotNull(textView, "containerView.consume_time");
         textView.setText(info.getCreateTime());
         Integer type = info.getType();
         if(type != null && type.intValue() == 0) {
            ((TextView)this.getContainerView().findViewById(R.id.consume_money)).setTextColor(ConsumeAdapter.this.getContext().getResources().getColor(R.color.color_ffae00));
            textView = (TextView)this.getContainerView().findViewById(R.id.consume_money);
            Intrinsics.checkExpressionValueIsNotNull(textView, "containerView.consume_money");
            textView.setText(("+" + info.getAmount()));
         } else {
            ((TextView)this.getContainerView().findViewById(R.id.consume_money)).setTextColor(ConsumeAdapter.this.getContext().getResources().getColor(R.color.color_333));
            textView = (TextView)this.getContainerView().findViewById(R.id.consume_money);
            Intrinsics.checkExpressionValueIsNotNull(textView, "containerView.consume_money");
            textView.setText(("-" + info.getAmount()));
         }

      }

      public MyViewHolder(@NotNull View containerView) {
         super(containerView);
         Intrinsics.checkParameterIsNotNull(containerView, "containerView");
         this.containerView = containerView;
      }

      public View getViewById(int id) {
         if(this.cache == null) {
            this.cache = new HashMap();
         }

         View view = (View)this.cache.get(Integer.valueOf(id));
         if(view == null) {
            View container = this.getContainerView();
            if(container == null) {
               return null;
            }

            view = container.findViewById(id);
            this.cache.put(Integer.valueOf(id), view);
         }

         return view;
      }

      public void clearCache() {
         HashMap cache = this.cache;
         if(cache != null) {
            cache.clear();
         }

      }
   }
}
