package com.common.basic.data.protocol;

import io.reactivex.internal.functions.ObjectHelper;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0007\n\u0002\u0010\u000b\n\0\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00018\0\u00a2\u0006\u0002\u0010\u0004J\u000b\u0010\u0006\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0007J\r\u0010\b\u001a\u0004\u0018\u00018\0\u00a2\u0006\u0002\u0010\u0007J\u0006\u0010\t\u001a\u00020\nR\u0012\u0010\u0003\u001a\u0004\u0018\u00018\0X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0005\u00a8\u0006\u000b", d2 = {"Lcom/common/basic/data/protocol/BaseOptional;", "T", "", "optional", "(Ljava/lang/Object;)V", "Ljava/lang/Object;", "get", "()Ljava/lang/Object;", "getIncludeNull", "isEmpty", "", "basic_release"}, k = 1, mv = {1, 1, 13})
public final class BaseOptional<T> {
    private final T optional;

    public BaseOptional(@Nullable T optional) {
        this.optional = optional;
    }

    public final T get() {
        ObjectHelper.requireNonNull(this.optional, "The item is null");
        T t = this.optional;
        if (t != null) {
            return t;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Nullable
    public final T getIncludeNull() {
        return this.optional;
    }

    public final boolean isEmpty() {
        return this.optional == null;
    }
}
