/*
 * Static helpers that load an image from a resource path or crop one through Image.createImage,
 * split text with TextSplitter, and test or join key-code arrays.
 */
package com.lingate.j2me.unit;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Replaces the missing com.lingate.j2me UI library: images, line splitting and key sets.
 */
public final class Utils {
    private Utils() {
    }

    /** The image at a resource path, or null when there is none. */
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            return null;
        }
    }

    public static Image cropImage(String path, int x, int y, int width, int height) {
        return cropImage(loadImage(path), x, y, width, height);
    }

    public static Image cropImage(Image image, int x, int y, int width, int height) {
        return Image.createImage(image, x, y, width, height, Sprite.TRANS_NONE);
    }

    /** The lines of TextSplitter, at least one. */
    public static Vector splitLines(String text, int width, TextMeasurer measurer) {
        return new TextSplitter(measurer, width, new char[0], new char[0]).split(text).lines;
    }

    public static boolean containsKey(int keyCode, int[] keys) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == keyCode) {
                return true;
            }
        }
        return false;
    }

    public static int[] mergeKeys(int[][] keySets) {
        int length = 0;
        for (int i = 0; i < keySets.length; i++) {
            length += keySets[i].length;
        }
        int[] keys = new int[length];
        length = 0;
        for (int i = 0; i < keySets.length; i++) {
            System.arraycopy(keySets[i], 0, keys, length, keySets[i].length);
            length += keySets[i].length;
        }
        return keys;
    }
}
