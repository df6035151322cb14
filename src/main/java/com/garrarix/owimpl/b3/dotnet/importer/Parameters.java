package com.garrarix.owimpl.b3.dotnet.importer;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This will hold Parameter information.
 */

public class Parameters {
  
  /**
   * Contains the Parameter name .
   */
  private Vector vPName = new Vector();

  /**
   * Contains the Parameter type .
   */
  private Vector vPType = new Vector();

  /**
   * Contains the Parameter Scope .
   */
  private Vector vPScope = new Vector();

  /**
   * Creates an empty Parameters object.
   */

  Parameters() {
  }

  /**
   * This is constructor will set the Parameters.
   * 
   * @param node
   *          NodeList object .
   */

  Parameters(NodeList node) {
    // Each item in the list is read as one parameter.
    setData(node);
  }

  /**
   * setData() will set the data in vector PName,Type,Scope.
   * 
   * @param node
   *          NodeList object .
   */

  public void setData(NodeList node) {

    for (int count = 0; count < node.getLength(); count++) {

      // Every item must be an Element; whitespace text nodes in the list would fail this cast.
      Element element = (Element) node.item(count);
      // The three vectors are filled in step, so the same index gives name, type and scope of one
      // parameter; an absent attribute is stored as an empty string.
      vPName.addElement(element.getAttribute("Name"));
      vPType.addElement(element.getAttribute("Type"));
      vPScope.addElement(element.getAttribute("Scope"));
    }

  }

  /**
   * count() this will count the Parameters.
   * 
   * @return Count of vPName vector .
   */

  public int count() {
    // Since all three vectors grow together, the name vector's size is the parameter count.
    return vPName.size();
  }

  /**
   * getParameterName() will return parameter name .
   * 
   * @param index
   *          Int type .
   * @return Parameter name
   */
  public String getParameterName(int index) {

    // Out-of-range indexes return an empty string instead of throwing.
    if ((index >= 0) && (index < count())) {
      return (String) vPName.elementAt(index);
    }
    return "";
  }

  /**
   * getParameterType() will return parameter type.
   * 
   * @param index
   *          int type .
   * @return Parameter type
   */
  public String getParameterType(int index) {

    if ((index >= 0) && (index < count())) {
      return (String) vPType.elementAt(index);
    }
    return "";
  }

  /**
   * getParameterScope() will return parameter scope.
   * 
   * @param index
   *          int type .
   * @return Parameter scope
   */
  public String getParameterScope(int index) {

    if ((index >= 0) && (index < count())) {
      return (String) vPScope.elementAt(index);
    }
    return "";
  }

}
