/*
 * Lyric parser variant that uses GBK encoding, and whose canParse accepts any data.
 */
package com.renvitia.newlyricitem;

public class GbkDecoder extends LyricParser {
  public GbkDecoder() {
    encoding = "GBK";
  }

  public final boolean canParse(byte[] data) {
    return true;
  }
}
