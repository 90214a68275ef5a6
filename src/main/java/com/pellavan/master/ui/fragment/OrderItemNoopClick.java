/*
 * OrderFragment passes this do-nothing callback as ServeOrderAdapter's first item action. It holds
 * no state, so one shared INSTANCE serves every adapter.
 */
package com.pellavan.master.ui.fragment;

import com.pellavan.master.data.entity.ServeOrderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class OrderItemNoopClick extends Lambda<Unit>
  implements Function1<ServeOrderInfo, Unit> {
  public static final OrderItemNoopClick INSTANCE = new OrderItemNoopClick();

  @Override
  public Unit invoke(ServeOrderInfo o) {
    onItemClicked(o);
    return Unit.INSTANCE;
  }

  // Orders in this list ignore this callback.
  public final void onItemClicked(@NotNull ServeOrderInfo it) {
  }

  OrderItemNoopClick() {
    // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
    super(1);
  }
}
