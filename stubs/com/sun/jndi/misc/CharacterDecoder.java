// Stand-in for the JDK-internal class com.sun.jndi.misc.CharacterDecoder, which no longer
// exists in current JDKs. Only the member the project calls is present.
package com.sun.jndi.misc;

import java.io.IOException;

public abstract class CharacterDecoder {

    /**
     * Decodes the text made by the matching encoder back into bytes.
     */
    public abstract byte[] decodeBuffer(String inputString) throws IOException;
}
