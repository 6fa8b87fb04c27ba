/*
 * Checks the lyric rules the player relies on. LyricBook parses LRC text into lines sorted by time
 * and answers the current line and the lines after it once seeked. LyricParser picks its decoder
 * from the raw bytes, and PlayerScreen formats media time.
 */
package com.renvitia.newlyricitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the player rests on: LRC lines, their timing, their encoding, the time shown. */
public class LyricTest {
    private static PlayerScreen screen;

    @BeforeClass
    public static void start() throws Exception {
        // Only the media-time check uses this screen; the other checks build their own book or
        // parser.
        screen = Phone.startAccepted();
    }

    @Test
    public void lrcLinesAreSortedByEveryTagAndMalformedTagsAreDropped() {
        LyricBook book = new LyricBook();
        // Only four entries survive. A non-digit, a one-digit fraction, a missing tag and an
        // unclosed tag are all dropped, while "a" with two tags yields two entries: a at 1 s, b at
        // 2 s, c at 3 s, a at 5 s.
        book.load("[00:03.00]c\n[00:01.00][00:05.00]a\r\n[00:02.00]b\n[0x:00.00]bad\n"
            + "[00:04.0]short\nplain\n[00:04.00\n");
        assertEquals(4, book.size());
        // seek counts hundredths of a second, so 100 lands exactly on [00:01.00], and lineAhead(2)
        // reaches the second "a" at five seconds.
        book.seek(100);
        assertEquals("a", book.currentLine());
        assertEquals("b", book.lineAhead(0));
        assertEquals("c", book.lineAhead(1));
        assertEquals("a", book.lineAhead(2));
    }

    @Test
    public void seekShowsTheLastLineReached() {
        LyricBook book = new LyricBook();
        book.load("[00:01.00]one\n[00:02.00]two\n");
        book.seek(50);
        // Before the first tag no line is current, and that shows as "".
        assertEquals("", book.currentLine());
        assertEquals("one", book.lineAhead(0));
        book.seek(200);
        assertEquals("two", book.currentLine());
        // Seeking back from 200 to 150 returns to the earlier line.
        book.seek(150);
        assertEquals("one", book.currentLine());
        assertEquals("two", book.lineAhead(0));
        book.seek(900);
        assertEquals("two", book.currentLine());
        assertEquals("", book.lineAhead(0));
    }

    @Test
    public void lyricsAreReadAsUtf8WhenTheyAreElseAsGb2312() throws Exception {
        String text = "[00:00.00]歌词";
        byte[] utf8 = text.getBytes("UTF-8");
        LyricParser parser = LyricParser.create(utf8);
        assertTrue(parser instanceof Utf8Decoder);
        assertEquals(text, parser.decode(utf8, 0, utf8.length));

        byte[] gb2312 = text.getBytes("GB2312");
        parser = LyricParser.create(gb2312);
        assertTrue(parser instanceof Gb2312Encoding);
        assertEquals(text, parser.decode(gb2312, 0, gb2312.length));

        // The UTF-8 byte order mark decides on its own, since the 0xb8 after it is not valid UTF-8
        // by itself.
        byte[] marked = {(byte) 0xef, (byte) 0xbb, (byte) 0xbf, (byte) 0xb8, 'a'};
        assertTrue(LyricParser.create(marked) instanceof Utf8Decoder);
    }

    @Test
    public void mediaTimeShowsAsHoursMinutesSeconds() {
        // Media time is in microseconds, so 3723999999 is 3723.999999 s, or 1 h 2 min 3 s, and the
        // fraction is dropped rather than rounded.
        assertEquals("01:02:03", PlayerScreen.formatMediaTime(screen, 3723999999L));
        assertEquals("00:00:00", PlayerScreen.formatMediaTime(screen, 0L));
    }
}
