/*
 * Builds a "Selection" entity, adding a selectionAttribute value for each name given to
 * addSelection, which BdeProxyManager sends with its requests.
 */
package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;

public class BdeSelectionImpl extends BusinessDataEntityImpl {

  public BdeSelectionImpl() {
    super("Selection");
  }

  public BdeSelectionImpl(Element elem) {
    super(elem);
  }

  /**
   * BdeSelection object
   */
  public void addSelection(String attrName)
  {
    super.addValue("selectionAttribute", attrName);
  }

  public String toString() {
    return super.toString();
  }

}
