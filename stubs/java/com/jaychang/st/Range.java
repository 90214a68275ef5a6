// Stand-in for SimpleText's (com.jaychang:simpletext, not served) range: the start (inclusive) and end (exclusive) of a span.
package com.jaychang.st;

public final class Range {
    public final int from;
    public final int to;

    private Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public static Range create(int from, int to) {
        return new Range(from, to);
    }
}
