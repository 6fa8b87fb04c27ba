/*
 * Hidden, non-focusable component that shows the lyrics for the current song. loadLrc reads the
 * .lrc file beside a media file, decodes it with the parser LyricParser.create picks for the
 * bytes, and loads the result into a LyricBook. seek moves that book to the playback position.
 * paint then draws the current line highlighted and the following lines dimmed, wrapped to 156 px,
 * six rows at most.
 */
package com.renvitia.newlyricitem;

import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Font;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.ui.Painter;
import com.lingate.j2me.unit.FontMeasurer;
import com.lingate.j2me.unit.TextMeasurer;
import com.lingate.j2me.unit.Utils;

public final class LyricCanvas extends Component {
  static {
    // Runs when the class first loads, so the default is set before any loadLrc call.
    LyricParser.setDefault(new Gb2312Encoding());
  }

  private LyricBook lyricModel;
  private int lyricX;
  private int lineWidth;
  private TextMeasurer lineFont;
  private int drawnLines;
  private int lyricY;
  private int maxLines;
  
  public LyricCanvas() {
    setVisible(false);
    setFocusable(false);
    lineFont = new FontMeasurer(Font.getDefaultFont());
    lineWidth = 156;
    lyricX = 10;
    lyricY = 37;
    maxLines = 6;
    lyricModel = new LyricBook();
  }

  public final void loadLrc(String filePath) {
    // Cleared first, so a missing file or any failure below leaves no lyrics rather than the
    // previous song's.
    lyricModel.clear();
    int index = filePath.lastIndexOf('.');
    if (index < 0) {
      return;
    }
    // Swaps the extension, so /x/song.mp3 becomes /x/song.lrc. A path with no dot returns above
    // with the book empty.
    String lrcPath = filePath.substring(0, index) + ".lrc";
    FileConnection conn = null;
    try {
      conn = (FileConnection)Connector.open(lrcPath);
      // A missing file closes the connection if open and returns with the book empty.
      if (!conn.exists()) {
        if (!conn.isOpen()) {
          return;
        }
        conn.close();
        return;
      }
      // The whole file is read into one buffer sized from fileSize before decoding.
      byte[] lrcData = new byte[(int) conn.fileSize()];
      final DataInputStream input = conn.openDataInputStream();
      input.readFully(lrcData);
      input.close();
      LyricParser parser = LyricParser.create(lrcData);
      lyricModel.load(parser.decode(lrcData, 0, lrcData.length));
      conn.close();
    } catch (final Exception e) {
      // 忽略
      try {
        // Open, read and decode errors are all swallowed. When the open itself failed, conn is
        // null and this close only throws into the inner catch.
        conn.close();
      } catch (final Exception closeFailed) {
      }
    }
  }

  /**
   * Media time in microseconds divided by 10000 gives hundredths of a second, the unit of the line
   * times, e.g. 25,000,000 becomes 2500.
   */
  public final void seek(long microseconds) {
    lyricModel.seek(microseconds / 10000);
  }

  public final void paint(Painter painter) {
    // drawnLines counts screen rows rather than lyric lines, since one lyric line can wrap into
    // several rows.
    drawnLines = 0;
    int oldColor = painter.getColor();
    int lineIndex = 0;
    // The first row uses the current line in the highlight colour. Later rows take lines ahead of
    // it, index 0, 1, 2 and so on, in the dim colour.
    while (drawnLines < maxLines) {
      String line;
      if (drawnLines == 0) {
        painter.setColor(0x86CAFF);
        line = lyricModel.currentLine();
      } else {
        painter.setColor(0x777F86);
        line = lyricModel.lineAhead(lineIndex);
        lineIndex++;
      }
      Vector lines = Utils.splitLines(line, lineWidth, lineFont);
      for (int i = 0; i < lines.size() && drawnLines < maxLines; i++) {
        // Row n is drawn at y 37 + 22n, so six rows span y 37 to 147.
        painter.drawString(lines.elementAt(i).toString(), lyricX, lyricY + drawnLines * 22, 0);
        drawnLines++;
      }
    }
    // The caller's colour is restored so painting after this component is unaffected.
    painter.setColor(oldColor);
  }

  public final boolean hasLines() {
    return lyricModel.size() != 0;
  }
}
