/*
 * Either joins parts with a separator into one string, or splits a string on a separator into
 * parts. Each constructor fills only what it computes, so parts stays null after a join.
 */
package com.valmeren.services.activation.utils;

import java.util.Vector;

public class SplitString {
    private String m_whole;
    private String[] m_parts;
    
    public SplitString(String[] parts, String separator){
        int i;
        m_whole = "";
        // An empty array leaves the whole string as "".
        if (parts.length == 0){
            return;
        }
        for (i = 0; i < (parts.length -1); i++){
            m_whole  = m_whole + parts[i] + separator;
        }
        m_whole  = m_whole + parts[parts.length -1];
    }
    
    public SplitString(String s, String separator){
        if (s == null || s.length() == 0){
            m_whole = "";
            m_parts = null;
            return;
        }
        Vector vParts = new Vector();
        m_whole = s;


        // Now break the s into its parts
        
        int i = s.indexOf(separator);
        
        // Each pass takes the text before the first separator and continues with the rest. For
        // example, "a,,b" split on "," gives "a", "", "b".
        while (i >= 0) {                    // there's at least one separator
            vParts.addElement(s.substring(0, i));
            s = s.substring(i + separator.length(), s.length());
            i = s.indexOf(separator);
        }

        // A trailing separator yields an empty last part, so "a," gives "a" and "".
        vParts.addElement(s);               // put last part in as well

        // Transfer the parts from vector to array
        
        m_parts = new String[vParts.size()];
        vParts.copyInto(m_parts);
    }

    public String[] getParts(){
        return m_parts;
    }
    
    public String getWhole(){
        return m_whole;
    }
}
