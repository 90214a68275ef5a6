// Stand-in for SimpleText's (com.jaychang:simpletext, not served) click callback: what a clicked range reports.
package com.jaychang.st;

public interface OnTextClickListener {
    void onClicked(CharSequence text, Range range, Object tag);
}
