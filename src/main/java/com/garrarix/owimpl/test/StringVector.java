package com.garrarix.owimpl.test;

import java.util.Vector;

/**
 * A Vector of strings that can tell whether a string is already in it.
 */
class StringVector extends Vector
{
    /**
     * Returns true when an element equal to the given string is in the vector.
     * @param str the string to look for
     */
    boolean exists(String str)
    {
        // Vector.contains uses equals, so a different String with the same characters counts as
        // present.
        return contains(str);
    }
}
