package com.ralretia.textonphoto.model;

/**
 * One timed span on the fragment's resumed-time clock: a start and an end mark in milliseconds.
 * A new note starts and ends at the given time, so its duration is 0 until an end is set.
 */
public class TimeNote {

    private long timeStart;
    private long timeEnd;

    public TimeNote(long start) {
        this.timeStart = start;
        this.timeEnd = start;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * End minus start, in milliseconds.
     */
    public long duration() {
        return timeEnd - timeStart;
    }

    /**
     * Whole seconds of duration(), truncated: 2 999 ms gives 2.
     */
    public long durationSeconds() {
        return duration() / 1000;
    }
}
