/*
 * Declares a single boolean query taking a feature name and a version string.
 */
package com.garrarix.b3.dom;

public interface DOMImplementation 
{
    public boolean hasFeature(String feature, String version);
}
