/*
 * Static helpers shared by the screens. They cover a recursive file walk, file name and extension
 * parsing, and favourites kept in record 1 of an RMS store as a count followed by UTF strings.
 * They also provide text wrapping and clipping for scrolling labels, centring on a 176 px width,
 * an insertion sort by file name, and a rectangle test.
 */
package com.renvitia.newlyricitem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import com.lingate.j2me.unit.FontMeasurer;
import com.lingate.j2me.unit.RmsStore;
import com.lingate.j2me.unit.TextMeasurer;
import com.lingate.j2me.unit.Utils;

public final class LyricUtils {
  /**
   * closeMidlet reads this, so it must be set before that call.
   */
  public static MidletEX midlet;

  static {
    // Both statics are created on class load; favourites are read from and written to record 1 of
    // this store.
    store = new RmsStore("LyricPlayerRms");
    measurer = new FontMeasurer(UiConstants.defaultFont);
  }

  /**
   * Walks depth first in listing order. A directory's entries are appended straight onto rootPath,
   * so rootPath must end in '/', as FileConnection.list names for subdirectories do. Each
   * non-directory path goes to the callback. An error ends that level silently.
   */
  public static void walkPaths(String rootPath, PathCallback callback) {
          FileConnection directory = null;
          try {
              directory = (FileConnection)Connector.open(rootPath);
              if(directory.isDirectory()) {
                  Enumeration entries = directory.list();
                  do {
                      if(!entries.hasMoreElements())
                          break;
                      String entryName;
                      entryName = entries.nextElement().toString();
                      walkPaths((new StringBuffer()).append(rootPath).append(entryName).toString(), callback);
                  } while(true);
              } else {
                  callback.onPathFound(rootPath);
              }
          } catch(Exception _ex) { }
          // Runs for files and directories alike. When the open failed, directory is null and the
          // error is swallowed.
          try {
              directory.close();
          } catch(Exception _ex) { }

  }

  public static String getFileName(String path) {
          int pos = path.lastIndexOf('/');
          if(pos >= 0)
              return path.substring(pos + 1);
          else
              return path;

  }

  /**
   * Any exception from quit is ignored.
   */
  public static void closeMidlet() {
          try {
              midlet.quit(true);
          } catch(Exception _ex) { }

  }

  public static Vector loadFavorites() {
    return decodeList(store.read(1));
  }

  /**
   * Returns the text after the last dot, upper-cased, so a.Mp3 gives MP3. A name with no dot gives
   * an empty string.
   */
  public static String getExtension(String filename) {
          int pos = filename.lastIndexOf('.');
          if(pos >= 0)
              return filename.substring(pos + 1).toUpperCase();
          else
              return "";

  }

  /**
   * Reads an int count and then that many UTF strings. A read error, such as a short record,
   * returns the items read so far.
   */
  private static Vector decodeList(byte data[]) {
          Vector items = new Vector();
          ByteArrayInputStream byteInput = new ByteArrayInputStream(data);
          DataInputStream dataInput = new DataInputStream(byteInput);
          try {
              int count = dataInput.readInt();
              for(int i = 0; i < count; i++)
                  items.addElement(dataInput.readUTF());

              dataInput.close();
              byteInput.close();
              return items;
          } catch(Exception _ex) { }
          return items;
  }

  public static void saveFavorites(Vector songs) {
    store.write(1, encodeList(songs));
  }

  /**
   * Writes the layout decodeList reads, using each element's toString: ["a","b"] becomes int 2
   * followed by two UTF entries. A write error returns null.
   */
  private static byte[] encodeList(Vector items) {
          ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
          DataOutputStream dataOutput = new DataOutputStream(byteOutput);
        byte encoded[] = null;
          try {
              dataOutput.writeInt(items.size());
              for(int i = 0; i < items.size(); i++)
                  dataOutput.writeUTF(items.elementAt(i).toString());
              
              encoded = byteOutput.toByteArray();
              dataOutput.close();
              byteOutput.close();
          } catch(Exception _ex) { }
          return encoded;
  }

  /**
   * Resets a scroll offset to 0 once it reaches the text length, so offsets cycle through 0 to
   * length-1.
   */
  public static int wrapIndex(int index, String text) {
          if(index >= text.length())
              index = 0;
          return index;
  }

  /**
   * Greedy wrap of the text from start. Characters are added while the running width fits. The
   * first that doesn't closes the line and is measured again on a new one. With width 6 per char
   * and availWidth 15, abcde gives ab, cd, e. Empty text gives no lines.
   */
  public static Vector wrapText(String text, int start, int availWidth, Font font) {
          text = text.substring(start);
          Vector singleLists = new Vector();
          int lineWidth = 0;
          int segmentStart = 0;
          for(int i = 0; i < text.length(); i++) {
              char currentChar = text.charAt(i);
              int charWidth = font.charWidth(currentChar);
              if(lineWidth + charWidth <= availWidth) {
                  lineWidth += charWidth;
              } else {
                  lineWidth = 0;
                  // the character that does not fit starts the next line and is measured again
                  String line = text.substring(segmentStart, i);
                  singleLists.addElement(line);
                  segmentStart = i;
                  i--;
              }
              if(i == text.length()-1) {
                  String line = text.substring(segmentStart);
                  singleLists.addElement(line);
              }
          }
          return singleLists;
  }

  public static int centerImageX(Image image, int screenWidth) {
          // Centres within 176 px (0xb0): a 100 px wide image gives x 38.
          return (0xb0 - image.getWidth())/2;
  }

  public static int centerTextX(String text, Font font, int screenWidth) {
          // Same centring, using the string's width in the given font.
          return (0xb0 - font.stringWidth(text))/2;
  }


  /**
   * Text that fits is returned unchanged. Otherwise the first offset chars are dropped and the
   * first wrapped line of the rest is returned. The width test uses the full text, so wide text is
   * clipped at every offset.
   */
  public static String fitText(String text, int offset, int availWidth) {
          if(measurer.stringWidth(text) > availWidth) {
              text = text.substring(offset);
              Vector fitted = Utils.splitLines(text, availWidth, measurer);
              return fitted.elementAt(0).toString();
          } else {
              return text;
          }
  }

  /**
   * Sorts in place by the names the list shows, the file names without folders.
   */
  public static void sortSongs(Vector songs) {
          // Insertion sort, so names that compare equal keep their order. It uses
          // String.compareTo, which compares by char code and is case sensitive.
          for(int i = 1; i < songs.size(); i++) {
              Object song = songs.elementAt(i);
              int j = i;
              while(j > 0 && getFileName(songs.elementAt(j - 1).toString()).compareTo(getFileName(song.toString())) > 0) {
                  songs.setElementAt(songs.elementAt(j - 1), j);
                  j--;
              }
              songs.setElementAt(song, j);
          }
  }

  /**
   * Rounds up when the remainder is positive: 7/2 gives 3 + 1 = 4, and 6/2 gives 3. A b of 0
   * throws ArithmeticException.
   */
  public static int ceilDiv(int a, int b) {
          return a/b + (a%b <= 0 ? 0 : 1);
  }

  public static void setImageIf(ProgressBar progressBar, Image image, boolean cond) {
          if(cond)
              progressBar.setImage(image);
  }

  /**
   * rect is {left, top, right, bottom} with inclusive edges, so (10,5) lies inside {0,0,10,10}.
   */
  public static boolean inRegion(int x, int y, int[] rect) {
          if(x >= rect[0] && x <= rect[2] && y >= rect[1] && y <= rect[3])
              return true;
          else
              return false;
  }

  private static RmsStore store;
  private static TextMeasurer measurer;
}
