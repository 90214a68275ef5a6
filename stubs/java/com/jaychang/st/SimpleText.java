package com.jaychang.st;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SimpleText span library (not served): a SpannableString whose chosen parts
 * (first) get a colour, a click listener and an underline, with just the members this app calls.
 */
public class SimpleText extends SpannableString {
    private final List<Range> ranges = new ArrayList<>();
    private int colorRes;

    protected SimpleText(CharSequence text) {
        super(text);
    }

    public static SimpleText from(String text) {
        return new SimpleText(text);
    }

    /** Chooses the first occurrence of the target as the part the next calls style. */
    public SimpleText first(String target) {
        ranges.clear();
        int start = toString().indexOf(target);
        if (start >= 0) {
            ranges.add(new Range(start, start + target.length()));
        }
        return this;
    }

    /** A colour resource, resolved once a TextView gives the context (onClick). */
    public SimpleText textColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public SimpleText onClick(TextView textView, OnTextClickListener listener) {
        for (Range range : ranges) {
            if (colorRes != 0) {
                setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(colorRes)), range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClicked(SimpleText.this.subSequence(range.from, range.to), range, null);
                }
            }, range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public SimpleText underline() {
        for (Range range : ranges) {
            setSpan(new UnderlineSpan(), range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
