// Stand-in for SimpleText (com.jaychang:simpletext, not served): a spannable text whose chosen ranges
// (first) get a colour, an underline and a click listener. Only the members the app calls.
package com.jaychang.st;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SimpleText extends SpannableStringBuilder {
    private final List<Range> ranges = new ArrayList<>();
    private int colorRes;

    private SimpleText(CharSequence text) {
        super(text);
    }

    public static SimpleText from(String text) {
        return new SimpleText(text);
    }

    /** Selects the first occurrence of target; the calls that follow style it. */
    public SimpleText first(String target) {
        ranges.clear();
        int start = toString().indexOf(target);
        if (start >= 0) {
            ranges.add(Range.create(start, start + target.length()));
        }
        return this;
    }

    /** The colour of the selected ranges; applied by onClick, which has the TextView's context. */
    public SimpleText textColor(@ColorRes int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public SimpleText onClick(TextView textView, OnTextClickListener listener) {
        for (Range range : ranges) {
            if (colorRes != 0) {
                setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorRes)),
                        range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setSpan(new RangeClick(range, listener), range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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

    private final class RangeClick extends ClickableSpan {
        private final Range range;
        private final OnTextClickListener listener;

        RangeClick(Range range, OnTextClickListener listener) {
            this.range = range;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClicked(subSequence(range.from, range.to), range, null);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Keeps the text's own colour; underline() decides about the underline.
        }
    }
}
