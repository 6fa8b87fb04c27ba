/*
 * Parses LRC-style lyric text into a list of timed lines kept in time order, then answers which
 * line is current for a playback position. load splits the source into lines, strips the bracketed
 * timestamps off each line and inserts one entry per timestamp. seek must run before currentLine
 * or lineAhead, because those two read the indexes that seek sets. Loading a new source discards
 * the lines already held.
 */
package com.renvitia.newlyricitem;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import com.lingate.j2me.unit.FontMeasurer;
import com.lingate.j2me.unit.TextLines;
import com.lingate.j2me.unit.TextSplitter;

public final class LyricBook
{
  /**
   * TimedLine entries, ordered by insertLine.
   */
  private Vector lines;
  /**
   * currentIndex is the line in effect at the last sought position; nextIndex is the first line
   * that starts after it.
   */
  private int currentIndex;
  private int nextIndex;
  
  public LyricBook()
  {
    lines = new Vector();
  }

  public final void load(String source)
  {
    if (lines.size() > 0)
    {
      clear();
    }

    FontMeasurer measurer = new FontMeasurer(Font.getDefaultFont());
    
    TextSplitter file = new TextSplitter(measurer, 2000000, new char[0], new char[0]);
    
    TextLines textFile = file.split(source);
    
    for (int i = 0; i < textFile.count(); i++)
    {
      String line = textFile.get(i);
      // index1 ends on the last accepted ']' so the text after it becomes the content;
      // "[00:01.00][00:05.50]Hello" gives times 100 and 550 and content "Hello".
      int index1 = 0;
      
      Vector times = new Vector();
      
      // Collect every leading [mm:ss.xx] tag of the line
      do
      {
        int index3 = line.indexOf("[", index1);
        int index2= line.indexOf("]", index3);
        // Stops at the first bracket pair that is missing or is not a valid timestamp, so a line
        // whose first tag is something like "[ar:Name]" gets no times and is skipped.
        if ((index3 < 0) || (index2 < 0) || (index2 <= index3))
          break;
        String time = line.substring(index3 + 1, index2);
        
        long timemillis = parseTimestamp(time);
        
        if (timemillis < 0)
          break;

        index1 = index2;
        times.addElement(new Long(timemillis));
      }
      while (true);

      if (times.size() > 0)
      {
        // Any text before the first tag is dropped, because only what follows the last accepted
        // ']' is kept.
        String content = line.substring(index1 + 1);
        
        insertLine(times, content);
      }
    }
  }
  
  private void insertLine(Vector times, String text)
  {
    // A line with several timestamps is stored once per timestamp, each as a separate TimedLine
    // with the same text.
    for (int i = 0; i < times.size(); i++)
    {
      long timemillis = ((Long)times.elementAt(i)).longValue();
      
      TimedLine newline = new TimedLine(timemillis, text);
      
      LyricBook book = this;
      
      boolean inserted = false;
      for (int j = 0; j < book.lines.size(); j++)
      {
        TimedLine line = (TimedLine)book.lines.elementAt(j);
        // Inserts before the first held line that the new line isNotAfter, otherwise appends, so
        // the vector stays in time order as long as isNotAfter is a consistent comparison.
        if (newline.isNotAfter(TimedLine.getTime(line)))
        {
          book.lines.insertElementAt(newline, j);
          
          inserted = true;
          
          break;
        }
      }
      if (!inserted)
      {
        book.lines.addElement(newline);
      }
    }
  }
  

  // Converts "mm:ss.xx" to hundredths of a second, or -1 when malformed
  private static long parseTimestamp(String stamp)
  {
    // Needs exactly two digits each of minutes, seconds and hundredths: "01:23.45" gives 1*6000 +
    // 23*100 + 45 = 8345. Non-digit parts make parseInt throw, which falls through to -1.
    if ((stamp.length() == 8) && (stamp.charAt(2) == ':') && (stamp.charAt(5) == '.'))
    {
      try
      {
        int minutes = Integer.parseInt(stamp.substring(0, 2), 10);
        int seconds = Integer.parseInt(stamp.substring(3, 5), 10);
        int centis = Integer.parseInt(stamp.substring(6, 8), 10);
        return minutes * 60 * 100 + seconds * 100 + centis;
      }
      catch (Exception localException) {}
    }
    
    return -1L;
  }
  

  public final void seek(long position)
  {
    // position is compared in the same units as the parsed timestamps. The first line that starts
    // after position becomes next, and the one before it current; before the first line,
    // currentIndex is set past the end of any smaller book, so currentLine returns "".
    for (int i = 0; i < lines.size(); i++)
    {
      TimedLine line = (TimedLine)lines.elementAt(i);
      if (!line.isNotAfter(position))
      {
        if (i > 0) {
          currentIndex = (i - 1);
        } else {
          currentIndex = 10000000;
        }
        nextIndex = i;
        return;
      }
    }
    // When no line starts after position, the last line stays current and nextIndex is set past
    // the end, so lineAhead returns "".
    currentIndex = (lines.size() - 1);
    nextIndex = 1000000;
  }
  

  public final String currentLine()
  {
    // An index at or beyond the size gives an empty string instead of an element lookup.
    return currentIndex < lines.size() ? TimedLine.getText((TimedLine)lines.elementAt(currentIndex)) : "";
  }
  

  public final String lineAhead(int lineIndex)
  {
    // lineAhead(0) is the upcoming line, lineAhead(1) the one after it, and so on.
    return nextIndex + lineIndex < lines.size() ? TimedLine.getText((TimedLine)lines.elementAt(nextIndex + lineIndex)) : "";
  }
  


  public final int size()
  {
    return lines.size();
  }
  
  public final void clear()
  {
    lines = null;
    lines = new Vector();
  }
}
