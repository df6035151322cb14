// Stand-in for the JDK-internal class com.sun.jndi.misc.BASE64Encoder, which no longer
// exists in current JDKs. Hands on to java.util.Base64 (MIME: 76-character lines, each ended by
// a newline, as the old encoder wrote them).
package com.sun.jndi.misc;

import java.util.Base64;

public class BASE64Encoder extends CharacterEncoder {

    private static final Base64.Encoder s_encoder = Base64.getMimeEncoder(76, new byte[] {'\n'});

    public String encodeBuffer(byte[] aBuffer) {
        String text = s_encoder.encodeToString(aBuffer);
        return text.length() == 0 ? text : text + "\n";
    }
}
