package com.garrarix.owimpl.b3.dotnet.importer;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * It will hold Method information.
 */
public class Methods {
  
  /**
   * Contains the Parameters of the Method .
   */
  private Vector vParameters = new Vector();

  /**
   * Contains the name of the Method .
   */
  private Vector vMethodName = new Vector();

  /**
   * Contains the return type of the Method .
   */
  private Vector vMethodReturnType = new Vector();

  /**
   * Creates an empty Methods object.
   */
  Methods() {
  }

  /**
   * This is constructor sets the Methods
   * 
   * @param newNode
   *          Node object
   */
  Methods(Node newNode) {
    setData(newNode);
  }

  /**
   * This sets the data in to Vector from the Elements.
   * 
   * @param newNode
   *          Node object
   */

  public void setData(Node newNode) {
    // Expects the method list two levels below the given node; a node without a first child or
    // grandchild throws NullPointerException.
    Node node = newNode.getFirstChild().getFirstChild();
    NodeList nlInterface = node.getChildNodes();

    for (int count = 0; count < nlInterface.getLength(); count++) {
      Node methodNode = nlInterface.item(count);
      // Every child must be an Element; a text or comment node between methods fails this cast.
      Element element = (Element) methodNode;
      String nodeName = element.getAttribute("Name");
      String nodeReturnType = element.getAttribute("ReturnType");
      // The name, return type and parameter vectors grow together, so one index addresses the same
      // method in all three.
      vMethodName.addElement(nodeName);
      vMethodReturnType.addElement(nodeReturnType);

      NodeList nlMethods = methodNode.getChildNodes();
      // The child nodes of a method element are taken as its parameter elements.
      Parameters vecParameters = new Parameters(nlMethods);
      vParameters.addElement(vecParameters);

    }

  }

  /**
   * This will return number of methods.
   * 
   * @return <code>int</code> - Number of methods
   */
  public int count() {
    return vMethodName.size();

  }

  /**
   * This will return the Method Name.
   * 
   * @param index
   *          Index of the Vector
   */

  public String getMethodName(int index) {

    if ((index >= 0) && (index < count())) {
      return (String) vMethodName.elementAt(index);
    }
    // An out-of-range index yields an empty string instead of an exception.
    return "";

  }

  /**
   * This method is used to get the return type of method.
   * 
   * @param index
   *          index of the method name for which return type has to be returned.
   * @return returntype for the method.
   */
  public String getMethodReturnType(int index) {

    if (index >= 0 && index < count()) {
      return (String) (vMethodReturnType.elementAt(index));
    }

    return "";
  }

  /**
   * getMethodParameters() will return the Parameters.
   * 
   * @param index
   *          Index of Vector.
   * @return <code>Parameter</code> - Returns the Paramteres
   */

  public Parameters getMethodParameters(int index) {
    if ((index >= 0) && (index < count())) {
      return (Parameters) vParameters.elementAt(index);

    }
    // Unlike the name getters, an invalid index returns null here, so callers must check before
    // use.
    return null;

  }

}
