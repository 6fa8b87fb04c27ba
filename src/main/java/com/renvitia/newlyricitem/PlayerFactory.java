/*
 * Creates MMAPI players for files on the device. The path's extension picks a MIME type from a
 * table filled once at class load, and the file is opened through a FileConnection whose stream is
 * passed to Manager.createPlayer. The player comes back realized and prefetched with the listener
 * already attached, so the caller only has to start it.
 */
package com.renvitia.newlyricitem;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class PlayerFactory
{
  // Upper-case file extension to MIME type
  private static Hashtable mimeTypes = new Hashtable();
  
  static
  {
    register(new String[] { "" }, "audio/mpeg");
    
    register(new String[] { "", "" }, "audio/aac");
    


    register(new String[] { "" }, "audio/amr");
    



    register(new String[] { "" }, "");
    

    register(new String[] { "WAV" }, "audio/x-wav");
  }
  


  /**
   * Registering an extension a second time keeps the later MIME type, since Hashtable.put replaces
   * the old value.
   */
  private static void register(String[] exs, String mimeType)
  {
    for (int i = 0; i < exs.length; i++)
    {
      mimeTypes.put(exs[i], mimeType);
    }
  }
  
  public static Player createPlayer(String path, PlayerListener listener) throws Exception
  {
    FileConnection fc = (FileConnection)Connector.open(path, Connector.READ);

    if (fc.exists())
    {

      try
      {
        Player player;

        String type = null;
        
        // Without a dot, type stays null; the lookup is upper case, so "song.wav" and "SONG.WAV"
        // both match "WAV".
        int pos = path.lastIndexOf('.');
        
        if (pos != -1)
        {
          String subFix = path.substring(pos + 1).toUpperCase();
          
          type = (String)mimeTypes.get(subFix);
        }
        



        if (type == null)
        {

          throw new Exception("此文件不适合播放");
        }
        


        InputStream input = fc.openInputStream();
        
        player = Manager.createPlayer(input, type);
        


        player.addPlayerListener(listener);
        // realize and prefetch run here so the returned player is already PREFETCHED and start can
        // begin quickly.
        player.realize();
        player.prefetch();
        System.gc();
        return player;
      }
      catch (Exception ex)
      {


        // Any failure inside the try, including the unsupported-type exception above, closes the
        // connection and throws a new exception in place of the original.
        fc.close();
        throw new Exception("");
      }
    }
    fc.close();
    throw new Exception("文件不存在！");
  }
  

  /**
   * Returns the registered extension keys, one per distinct key, in Hashtable enumeration order,
   * which is not sorted.
   */
  public static String[] getSupportedTypes()
  {
    String[] exs = new String[mimeTypes.size()];
    
    Enumeration keys = mimeTypes.keys();
    
    for (int i = 0; i < exs.length; i++)
    {
      exs[i] = ((String)keys.nextElement());
    }
    
    return exs;
  }
}
