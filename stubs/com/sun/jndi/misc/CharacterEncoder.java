// Stand-in for the JDK-internal class com.sun.jndi.misc.CharacterEncoder, which no longer
// exists in current JDKs. Only the member the project calls is present.
package com.sun.jndi.misc;

public abstract class CharacterEncoder {

    /**
     * Encodes the whole buffer into text, every line ended by a line separator.
     */
    public abstract String encodeBuffer(byte[] aBuffer);
}
