/*
 * Selects the GB2312 charset by overwriting the inherited encoding name.
 */
package com.renvitia.newlyricitem;

public final class Gb2312Encoding extends GbkDecoder {

    public Gb2312Encoding() {
        this.encoding = "GB2312";
    }
}
