package com.jaychang.st;

/** Stand-in for the SimpleText span library: the [from, to) part of the text a span covers. */
public class Range {
    public final int from;
    public final int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
