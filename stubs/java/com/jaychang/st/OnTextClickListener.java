package com.jaychang.st;

/** Stand-in for the SimpleText span library: told when a clickable part is tapped. */
public interface OnTextClickListener {
    void onClicked(CharSequence text, Range range, Object tag);
}
