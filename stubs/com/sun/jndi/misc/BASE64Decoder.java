// Stand-in for the JDK-internal class com.sun.jndi.misc.BASE64Decoder, which no longer
// exists in current JDKs. Hands on to java.util.Base64 (MIME: line breaks and other characters
// outside the alphabet are skipped).
package com.sun.jndi.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder extends CharacterDecoder {

    public byte[] decodeBuffer(String inputString) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(inputString);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
