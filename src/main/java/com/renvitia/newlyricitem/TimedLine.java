/*
 * Lyric line holding a time and its text. isNotAfter tells whether the line is due at a position:
 * time 2500 is due at 2500 and later.
 */
package com.renvitia.newlyricitem;

final class TimedLine {
  private long time;
  private String text;
  

    public TimedLine(long time, String text) {
        this.time = time;
        this.text = text;
    }

    public final boolean isNotAfter(long position) {
        return time <= position;
    }

    static long getTime(TimedLine obj) {
        return obj.time;
    }

    static String getText(TimedLine obj) {
        return obj.text;
    }


}
