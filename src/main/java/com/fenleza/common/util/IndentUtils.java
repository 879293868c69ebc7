package com.fenleza.common.util;

public final class IndentUtils {
    /**
     * Returns a string with as many spaces as the line's leading spaces, or null when there are
     * none. Only ' ' counts, so a tab ends the indent. Example: "   x" gives "   ".
     */
    public static String copyLeadingSpaces(String line) {
        int length = line.length();

        /*
         * Start by scanning the line until a character that is not a space
         * is found.
         */
        int pos = 0;
        for (; pos < length; ++pos) {
            if (line.charAt(pos) != ' ') {
                break;
            }
        }
        // A line made only of spaces counts as having no indent.
        if (pos >= length) {
            pos = 0;
        }
        // Null rather than "" signals no indent, so callers must check for null.
        if (pos == 0) {
            return null;
        }

        String indentString = "";
        for (int i = 0; i < pos; i++) {
            indentString += " ";
        }

        return indentString;
    }
}
