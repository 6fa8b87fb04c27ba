/*
 * Abstract base for screens that turns key presses and pointer taps into four hooks a subclass
 * overrides. The constructor fills the inherited prevKeys and nextKeys arrays and registers an
 * EventDispatcher wrapping this screen, which passes events to handleEvent. The hooks are
 * onCancel, onOk, onRight and handleOther.
 */
package com.renvitia.newlyricitem;

import com.lingate.j2me.ui.Event;
import com.lingate.j2me.ui.item.Container;
import com.lingate.j2me.ui.item.EventDispatcher;
import com.lingate.j2me.ui.item.EventHandler;
import com.lingate.j2me.ui.item.ItemEvent;
import com.lingate.j2me.ui.item.KeyEvent;
import com.lingate.j2me.ui.item.PointerInput;
import com.lingate.j2me.unit.MainCanvas;

/**
 * 屏幕基类
 */
public abstract class BaseScreen extends Container implements EventHandler {
  protected MainCanvas canvasRef;

  public BaseScreen(MainCanvas canvas) {
    prevKeys = new int[] { -1, -3 };
    nextKeys = new int[] { -2, -4 };
    canvasRef = canvas;
    // Without this dispatcher handleEvent is never reached, and no hook on this screen would fire.
    addHandler(new EventDispatcher(this));
  }

  /**
   * Branches on the runtime type of the event's data. Key data is matched by code and pointer data
   * by screen rectangle. Anything not matched ends in handleOther, including keys with other codes
   * and taps outside the three areas. The chosen hook's result is returned.
   */
  public final boolean handleEvent(Event event) {
    ItemEvent uiObj = (ItemEvent)event;
    Class class1 = uiObj.data.getType();
    Class class2 = itemClass;
    // Each Class object is looked up by name once and cached in a static field. A missing class is
    // rethrown as NoClassDefFoundError.
    if (class2 == null) {
      try {
        class2 = Class.forName("com.lingate.j2me.ui.item.KeyHandler");
      } catch (ClassNotFoundException classnotfoundexception) {
        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
      }
      itemClass = class2;
    }
    if (class1.equals(class2)) {
      KeyEvent btnObj = (KeyEvent) uiObj.data;
      if (btnObj.keyCode == -6) {
        return onCancel();
      }
      if (btnObj.keyCode == -7) {
        return onOk();
      }
      if (btnObj.keyCode == -5) {
        return onRight();
      }
    }
    class1 = uiObj.data.getType();
    class2 = chooseItemClass;
    if (class2 == null) {
      try {
        class2 = Class.forName("com.lingate.j2me.ui.item.PointerHandler");
      } catch (ClassNotFoundException classnotfoundexception1) {
        throw new NoClassDefFoundError(classnotfoundexception1.getMessage());
      }
      chooseItemClass = class2;
    }
    if (class1.equals(class2)) {
      PointerInput clickable = (PointerInput)uiObj.data;
      // Rectangles are tested in this order, so a tap inside two overlapping areas goes to the
      // first one tested.
      if (inRegion(clickable, UiConstants.bottomBarRect)) {
        return onCancel();
      }
      if (inRegion(clickable, UiConstants.rightButtonRect)) {
        return onOk();
      }
      if (inRegion(clickable, UiConstants.leftButtonRect)) {
        return onRight();
      }
    }
    return handleOther(event);
  }

  private static boolean inRegion(PointerInput obj, int[] rect) {
    return LyricUtils.inRegion(obj.x, obj.y, rect);
  }

  /**
   * Default hooks do nothing and report the event as handled by returning true.
   */
  protected boolean onCancel() {
    return true;
  }

  protected boolean onOk() {
    return true;
  }

  protected boolean onRight() {
    return true;
  }

  protected boolean handleOther(Event event) {
    return true;
  }

  private static Class itemClass;
  private static Class chooseItemClass;
}
