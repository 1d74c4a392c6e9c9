package com.eltevio.dgc.util;

/**
 * Text formats chosen by the app's format type.
 */
public class FormatUtils {

    /**
     * Formats of a label followed by a count, one per format type.
     */
    public static class StringFormatter {
        /**
         * The index is the format type. For example, String.format(FORMATS[0], "A", 3) gives
         * "A(3)".
         */
        private static final String[] FORMATS = {"%s(%d)", "%s（%d人）"};

        /** The format of the given type; an unknown type gets the first one. */
        public static String getFormat(int formatType) {
            // A negative or too large type, such as 5, falls back to index 0.
            return formatType >= 0 && formatType < FORMATS.length ? FORMATS[formatType] : FORMATS[0];
        }
    }
}
