/*
 * Business element carrying a payload as text or as appended elements, chained to further data
 * through getNextData.
 */
package com.valmeren.co;

import com.garrarix.b3.dom.Element;

public interface Data extends BusinessElement {
    String DATA_TAG = "data";

    Data getNextData();


    Element getFirstNodeData();


    public String getStringData();


    public void addNodeData(Element element);


    public void setStringData(String text);

}
