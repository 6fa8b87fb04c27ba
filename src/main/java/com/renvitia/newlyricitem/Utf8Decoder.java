/*
 * UTF-8 parser variant. canParse accepts data that starts with the UTF-8 byte order mark, or whose
 * lead bytes before the last three positions form valid one-, two- or three-byte sequences. Data
 * of three bytes or fewer is rejected.
 */
package com.renvitia.newlyricitem;

public final class Utf8Decoder extends LyricParser {
  public Utf8Decoder() {
    encoding = "UTF-8";
  }

  public final boolean canParse(byte[] data) {
    if (data.length > 3) {
      if (data[0] == (byte) 0xef && data[1] == (byte) 0xbb
          && data[2] == (byte) 0xbf) {
        return true;
      }
      int pos = 0;
      while (pos < data.length - 3) {
        if ((data[pos] & 0x80) == 0) {
          pos++;
        } else if ((data[pos] & 0xe0) == 0xe0 && isContinuation(data[pos + 1])
            && isContinuation(data[pos + 2])) {
          pos += 3;
        } else if ((data[pos] & 0xe0) == 0xc0 && isContinuation(data[pos + 1])) {
          pos += 2;
        } else {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  private static boolean isContinuation(byte b) {
    // Tests the 10xxxxxx continuation pattern: flipping bit 6 makes the top two bits 11 only when
    // they were 10. 0x80 passes and 0xC0 fails.
    return ((0x40 ^ (b & 0xff)) & 0xc0) == 0xc0;
  }
}
