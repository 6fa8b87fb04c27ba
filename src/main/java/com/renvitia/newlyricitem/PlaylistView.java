/*
 * A song list that marks the song being played, scrolls the focused row's text sideways and draws
 * its own scroll bar on the right. Taps map to a row, or on the scroll bar to a list position.
 * Change and action notifications go to the listeners given at construction. The selected item is
 * held here but set by the player screen, and it is separate from the focused row.
 */
package com.renvitia.newlyricitem;

import java.util.Vector;

import com.lingate.j2me.ui.Painter;
import com.lingate.j2me.ui.item.ItemActionListener;
import com.lingate.j2me.ui.item.ItemChangeListener;
import com.lingate.j2me.ui.item.KeyHandler;
import com.lingate.j2me.ui.item.PointerHandler;
import com.lingate.j2me.ui.item.ScrollList;
import com.lingate.j2me.unit.Utils;

public final class PlaylistView
  extends ScrollList
  implements ItemChangeListener, ItemActionListener
{
  private ItemChangeListener changeListener;
  private ItemActionListener actionListener;
  private Object selected;
  private int iconX;
  /**
   * Horizontal text offset for the focused row, advanced by nudgeScroll and reset by notifyAction.
   */
  private int scrollX;
  private int barLength;
  private int thumbMinSize;
  private int barX;
  private int barY;
  private int barWidth;
  private ProgressBar progress;
  
  public PlaylistView(Vector source, ProgressBar progressBar, ItemChangeListener onChange, ItemActionListener onAction)
  {
    super(6, source);
    // Scroll bar geometry: 130 px long at x 165, y 37, 6 px wide, with a thumb of at least 8 px
    // before the fixed-size mode starts.
    barLength = 130;
    thumbMinSize = 8;
    barX = 165;
    barY = 37;
    barWidth = 6;
    
    progress = progressBar;
    
    addHandler(new KeyHandler(this));
    addHandler(new PointerHandler(this));
    
    // Key sets are left empty; PlayerScreen.handleOther moves the list instead.
    upKeys = new int[0];
    downKeys = new int[0];
    left = 15;
    iconX = 2;
    top = 37;
    
    changeListener = onChange;
    actionListener = onAction;
    setEnabled(false);
  }


  // Returns the tapped row, -2 when the scroll bar was used, -1 otherwise
  protected final int hitTest(int x, int y)
  {
    // The tap area is 10 px wider than the bar. With 26 items, a tap 65 px below the bar top sets
    // position 65*26/130 = 13.
    if (LyricUtils.inRegion(x, y, new int[] { barX, barY, barX + barWidth + 10, barY + barLength }))
    {
      int value = (y - barY) * model.size() / barLength;
      
      model.setPosition(value);
      return -2;
    }
    
    // Rows are 22 px tall and only six are hit-tested, and x must fall strictly inside the 150-px
    // text column; y = top + 50 gives row 2.
    if ((x <= left) || (x >= left + 150) || ((y - top) / 22 >= 6))
      return -1;
    return (y - top) / 22;
  }
  


  public final void paint(Painter g)
  {
    Vector rows = model.visibleItems();
    
    // Colour in effect on entry, restored at the end.
    int clip = g.getColor();
    for (int index = 0; index < rows.size(); index++)
    {
      int rowTop = top + index * 22;
      
      String baseText = LyricUtils.getFileName(rows.elementAt(index).toString());
      

      // The playing row gets its icon and its own colour; focus overrides that colour below.
      if (rows.elementAt(index) == selected)
      {
        g.drawImage(Utils.loadImage("/res/skin/playing.png"), iconX, rowTop + 4, 0);


        g.setColor(13950081);
      }
      



      String displayText;
      


      if (index == model.focusRow())
      {

        g.setColor(9557759);
        g.drawImage(Utils.loadImage("/res/skin/sel.png"), 13, rowTop - 1, 0);
        
        // Only the focused row scrolls: its offset goes through wrapIndex, and fitText takes a
        // 150-px window from there. Other rows start at 0.
        scrollX = LyricUtils.wrapIndex(scrollX, baseText);
        displayText = LyricUtils.fitText(baseText, scrollX, 150);
      }
      else
      {
        if (rows.elementAt(index) != selected)
        {
          g.setColor(16777215);
        }
        displayText = LyricUtils.fitText(baseText, 0, 150);
      }
      g.drawString(displayText, left, rowTop + 1, 0);
    }
    



    // Skipped for an empty list, which also keeps barLength / size from dividing by zero.
    if (model.size() != 0)
    {
      int clip2 = g.getColor();
      g.setColor(52, 52, 52);
      g.fillRect(barX, barY, barWidth, barLength);
      
      g.setColor(105, 104, 104);
      
      int thumbOffset = 0;
      int thumbSize = thumbMinSize;
      
      // Above 16 items (130/17 = 7 < 8) the thumb is fixed at 10 px and spread over the remaining
      // 120 px, so the last position reaches the bottom: 40 items at position 39 give 120*39/39 =
      // 120.
      if (barLength / model.size() < thumbMinSize)
      {

        if (model.size() > 1)
        {
          thumbSize = 10;
          thumbOffset = (barLength - thumbSize) * model.position() / (model.size() - 1);
        }
        

      }
      else
      {

        // Otherwise the thumb is one size-th of the bar: 5 items give 26 px, and position 2 puts
        // it 52 px down.
        thumbSize = (barLength / model.size());
        thumbOffset = barLength * model.position() / model.size();

      }

      g.fillRect(barX, barY + thumbOffset, barWidth, thumbSize);
      


      g.setColor(clip2);
    }
    


    g.setColor(clip);
  }
  

  public final void notifyChange(Object item)
  {
    changeListener.notifyChange(item);
  }
  

  public final void notifyAction(Object item)
  {
    // Reset so the next focused text starts unscrolled.
    scrollX = 0;
    
    actionListener.notifyAction(item);
  }
  


  public final Object getCurrent()
  {
    return model.focusedItem();
  }
  


  public final void setSelected(Object item)
  {
    selected = item;
  }
  


  public final Object getSelected()
  {
    return selected;
  }
  


  public final Object getNext()
  {
    // Returns null when the selected item is the last one.
    int index = model.indexOf(selected);
    if (index < model.size() - 1)
    {
      return model.itemAt(index + 1);
    }
    
    return null;
  }
  


  public final Object getFirst()
  {
    return model.itemAt(0);
  }
  


  public final int count()
  {
    return model.size();
  }
  


  public final Vector getItems()
  {
    return model.allItems();
  }
  


  public final void nudgeScroll()
  {
    scrollX += 1;
  }
  
  public final void setBusy(boolean isBusy)
  {
    LyricUtils.setImageIf(progress, null, isBusy);
  }
}
