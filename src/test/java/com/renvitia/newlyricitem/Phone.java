package com.renvitia.newlyricitem;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Config;
import org.microemu.app.Headless;
import org.microemu.microedition.ImplFactory;

import com.lingate.j2me.ui.Component;
import com.lingate.j2me.ui.Painter;
import com.lingate.j2me.ui.item.Container;
import com.lingate.j2me.unit.MainCanvas;

/**
 * Runs the MIDlet in MicroEmulator with no display, in this JVM, on a user home of the test's
 * own, and hands it keys and taps as the phone would.
 */
final class Phone {
    static File home;

    /** A new user home; its file root holds the folders "c" and "e". */
    static File newHome() throws IOException {
        home = Files.createTempDirectory("phone").toFile();
        new File(home, ".microemulator/filesystem/c").mkdirs();
        new File(home, ".microemulator/filesystem/e").mkdirs();
        return home;
    }

    /** Starts the MIDlet on the current home, with record stores kept in files there. */
    static void start() throws Exception {
        System.setProperty("user.home", home.getPath());
        // The emulator keeps the home it found first: let it look again.
        Field configHome = Config.class.getDeclaredField("meHome");
        configHome.setAccessible(true);
        configHome.set(null, null);
        Headless.main(new String[] {"--rms", "file", "--usesystemclassloader",
            "--impl", "org.microemu.cldc.file.FileSystem", MidletEX.class.getName()});
        settle();
    }

    /** Starts the MIDlet on a new home and accepts the agreement there, as the user would. */
    static PlayerScreen startAccepted() throws Exception {
        newHome();
        start();
        key(-6);
        return (PlayerScreen) waitForScreen(PlayerScreen.class);
    }

    static void key(int keyCode) {
        DisplayAccess display = access();
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
        settle();
    }

    static void tap(int x, int y) {
        DisplayAccess display = access();
        display.pointerPressed(x, y);
        display.pointerReleased(x, y);
        settle();
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** The screen that the MIDlet's canvas shows, or null when another MIDlet is current. */
    static Object screen() {
        Object current = access().getCurrent();
        return current instanceof MainCanvas ? field(current, "screen") : null;
    }

    /** A field of the object, private ones too. */
    static Object field(Object object, String name) {
        for (Class type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(name);
    }

    /** The first item of the type that the screen holds, or null. */
    static Object item(Container screen, Class type) {
        Vector items = (Vector) field(screen, "items");
        for (int i = 0; i < items.size(); i++) {
            if (type.isInstance(items.elementAt(i))) {
                return items.elementAt(i);
            }
        }
        return null;
    }

    /** The strings the component paints, each as "colour text" with the colour in hex. */
    static Vector painted(Component component) {
        final Vector strings = new Vector();
        component.paint(new Painter(Image.createImage(240, 320).getGraphics()) {
            public void drawString(String text, int x, int y, int anchor) {
                strings.addElement(Integer.toHexString(getColor()) + " " + text);
            }
        });
        return strings;
    }

    static Object waitForScreen(final Class type) {
        waitUntil(() -> type.isInstance(screen()));
        return screen();
    }

    /** Waits up to five seconds for the condition; answers whether it came true. */
    static boolean waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Waits until the MIDlet has handled every event sent so far, or has ended. */
    static void settle() {
        final CountDownLatch ran = new CountDownLatch(1);
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        try {
            Display.getDisplay(midlet).callSerially(new Runnable() {
                public void run() {
                    ran.countDown();
                }
            });
        } catch (NullPointerException e) {
            // The MIDlet ended while the events ran, and took its display along.
            if (MIDletBridge.getMIDletContext(midlet) == null) {
                return;
            }
            throw e;
        }
        for (int i = 0; i < 100 && ran.getCount() > 0; i++) {
            if (!(MIDletBridge.getCurrentMIDlet() instanceof MidletEX)) {
                return;
            }
            sleep(50);
        }
        if (ran.getCount() > 0) {
            throw new AssertionError("the MIDlet handles no more events");
        }
    }

    static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A file under the file root, e.g. "c/music/a.lrc". */
    static File file(String path, byte[] data) throws IOException {
        File file = new File(home, ".microemulator/filesystem/" + path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }

    /** A silent WAV file of the given length: 8000 bytes a second. */
    static File song(String path, int millis) throws IOException {
        int size = millis * 8;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes(36 + size));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(8000));
        out.writeInt(Integer.reverseBytes(8000));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 8));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(size));
        out.write(new byte[size]);
        return file(path, bytes.toByteArray());
    }

    /** How many file connections are open. */
    static int openFiles() {
        return ((List) field(ImplFactory.getCGFImplementation("file:///"), "openConnection")).size();
    }

    /** The URL the MIDlet names a file under the file root by. */
    static String url(String path) {
        return "file:///" + path;
    }
}
