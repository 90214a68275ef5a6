/*
 * Has no setters and no constructor arguments: items stays null and pageCount stays 0 unless the
 * fields are filled reflectively.
 */
package com.common.basic.data.protocol;

import java.util.List;

/**
 * One page of a list answer: the items and the number of pages there are.
 */
public final class BaseListInfo<I> {
    private List<I> items;
    private int pageCount;

    public List<I> getItems() {
        return this.items;
    }

    public int getPageCount() {
        return this.pageCount;
    }
}
