package com.eltevio.dgc.util;

/**
 * Turns community content into plain text.
 */
public class ContentUtil {

    /** The text without markup tags, with entities and runs of blanks reduced. */
    public static String toPlainText(String text) {
        if (text == null) {
            return null;
        }
        // Tags are removed before entities are decoded, and "&amp;" is decoded last, so "&amp;lt;"
        // ends as "&lt;", not "<". Only spaces and tabs collapse; line breaks stay.
        return text.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&amp;", "&").replaceAll("[ \\t]+", " ");
    }
}
