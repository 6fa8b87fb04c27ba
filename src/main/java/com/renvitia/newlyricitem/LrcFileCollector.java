/*
 * Path callback that sorts found files by extension. LRC files go to one vector; files matching a
 * listed extension go to another.
 */
package com.renvitia.newlyricitem;

import java.util.Vector;

final class LrcFileCollector implements PathCallback {
  private final Vector files;
  private final String[] extensions;
  private final Vector matches;

  LrcFileCollector(MainScreen main, Vector list, String[] exts, Vector matched) {
    files = list;
    extensions = exts;
    matches = matched;
  }

  public final void onPathFound(String path) {
      String extension = LyricUtils.getExtension(path);
      // The extension arrives upper-cased, so listed extensions must be upper case to match. An
      // LRC path never reaches the loop. A path matching several listed entries is added once per
      // match.
      if(extension.equals("LRC")) {
          files.addElement(path);
          return;
      }
      for(int i = 0; i < extensions.length; i++)
          if(extension.equals(extensions[i]))
              matches.addElement(path);

  }
}
