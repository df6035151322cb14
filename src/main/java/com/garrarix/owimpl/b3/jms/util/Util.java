/*
 * Static helpers for null-tolerant comparison and for building text in a StringBuffer. They quote
 * and escape values, count present terms to decide whether a comma separator is needed, render
 * bytes as dotted decimal, and build a choice pattern for message formatting.
 */
package com.garrarix.owimpl.b3.jms.util;

public final class Util {
    // Only static methods. Never instantiated.
    private Util() { }

    //
    // Comparison
    //

    public static boolean areEqual(Object o1, Object o2) {
        // Two nulls count as equal; otherwise o1's equals method decides.
        if (o1 == null)
            return (o2 == null);

        return (o1.equals(o2));
    }

    //
    // String building
    //

    public static StringBuffer appendObjectTo(StringBuffer buf,
                                              Object obj) {
        // A null object appends the text null unquoted, since StringBuffer renders a null String
        // that way; strings are wrapped in double quotes.
        if (obj == null)
            return buf.append((String) null);
        if (obj instanceof String)
            return appendLiteralTo(buf, (String) obj);

        // Non-string objects are appended without quotation.
        return buf.append(obj);
    }

    public static StringBuffer appendLiteralTo(StringBuffer buf,
                                               String str) {
        if (str == null)
            return buf.append((String) null);

        return buf.append('"').append(str).append('"');
    }
    
    /**
     * Backslash-escapes double quotes and backslashes, so a"b becomes a\"b; s must not be null,
     * since toCharArray is called on it.
     */
    public static StringBuffer appendEscaped(StringBuffer buf, String s) {
        char [] arr = s.toCharArray();
        
        for (char ch: arr) {
            if (ch == '"')
                buf.append("\\\"");
            else if (ch == '\\')
                buf.append("\\\\");
            else
                buf.append(ch);
        }

        return buf;
    }

    //
    // Miscellaneous
    //

    public static int countTerms(boolean[] rgfTerms, Object[] rgoTerms) {
        return countTerms(rgfTerms, rgoTerms, (long[]) null);
    }

    /**
     * Counts set flags, non-null objects and non-negative numbers together; for example,
     * {true,false}, {null,x} and {-1,0} give 3. Any of the arrays may be null.
     */
    public static int countTerms(boolean[] rgfTerms, Object[] rgoTerms,
                                 long[] rgnTerms) {
        int n = 0;

        if (rgfTerms != null)
            for (int i = 0, c = rgfTerms.length; i < c; i++)
                if (rgfTerms[i])
                    ++n;

        if (rgoTerms != null)
            for (Object obj : rgoTerms)
                if (obj != null)
                    ++n;

        if (rgnTerms != null)
            for (long l : rgnTerms)
                if (l >= 0)
                    ++n;

        return n;
    }

    public static StringBuffer appendComma(StringBuffer buf, int nTermCount) {
        return nTermCount <= 0
                ? buf : buf.append(',');
    }

    public static String bytesToDottedDecimal(byte[] ary) {
        StringBuffer buf = new StringBuffer();
        // Masking with 0xFF prints each byte as 0 to 255, so {10,-1} gives 10.255.
        for (byte b : ary)
            buf.append(Integer.toString(0xFF & (int) b)).append('.');

        buf.setLength(buf.length() - 1);    // Remove the last '.'
        return buf.toString();
    }

    public static String getChoiceFormatString(String[] rgsValues,
                                               String sVar) {
        StringBuffer buf = new StringBuffer("choice,");
        for (int i = 0, c = rgsValues.length; i < c; i++) {
            buf.append(i).append('#').append(rgsValues[i]).append('|');
        }
        // For {"a","b"} and sVar x the result is choice,0#a|1#b|1<x, so values above the last
        // index select sVar.
        buf.append(rgsValues.length - 1).append('<').append(sVar);

        return buf.toString();
    }
}
