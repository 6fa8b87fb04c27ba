/*
 * A base for charset-specific lyric decoders. create probes the data with Utf8Decoder.canParse and
 * otherwise returns the shared parser registered through setDefault. decode turns bytes into text
 * with the subclass's encoding name.
 */
package com.renvitia.newlyricitem;

public abstract class LyricParser {
    private static LyricParser defaultParser;
    protected String encoding = "";

    // Falls back to the default parser when the data is not UTF-8.
    public static LyricParser create(byte[] data) {
        Utf8Decoder parser = new Utf8Decoder();
        if (parser.canParse(data))
            return parser;

        if (defaultParser != null)
            return defaultParser;

        // With no default registered, the UTF-8 decoder is returned even though its probe failed.
        return parser;
    }

    public static void setDefault(LyricParser defaultParser) {
        LyricParser.defaultParser = defaultParser;
    }

    public abstract boolean canParse(byte[] data);

    public final String decode(byte[] data, int i, int j) {
        try {
            return new String(data, 0, j, this.encoding);
        } catch (Exception e) {
            return "";
        }
    }

}
