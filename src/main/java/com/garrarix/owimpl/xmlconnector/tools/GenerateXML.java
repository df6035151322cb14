package com.garrarix.owimpl.xmlconnector.tools;

import com.garrarix.b3.dom.Comment;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.dom.Text;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;
import com.valmeren.xml.dom.DocumentImpl;
import com.valmeren.xml.util.NiceDOMWriter;

import java.util.Vector;

/**
 * Defines the GenerateXML class. 
 * It provides an interface for the XML Connector Utility.
 * Generates an input template .xml file from the Schema file of the specified method.
 *
 */
public class GenerateXML
{
    private static final String NAMESPACE = "xsd:" ;
    private static final String NAME = "name";
    private static final String COMPLEX_TYPE = "complexType";
    private static final String SEQUENCE = "sequence";
    private static final String ATTRIBUTE = "attribute";
    private static final String TYPE = "type";
    private static final String ATTLIST = "<!ATTLIST  ";
    private static final String ANGULAR_BRACKET = ">";  
    private static final String OBJECT_NAME = "ObjectName";
    private static final String METHOD_NAME = "MethodName";
    /**
     * Built up by setAttribute, but never read anywhere in this class.
     */
    private String attributeString = "";
    private NodeList searchList = null;
    private Element rootTag= null;
    /**
     * All generated nodes belong to this one document, so an instance builds a single template;
     * calling generateXML again appends a second root to it.
     */
    private Document xmlDoc = new DocumentImpl();
    private Node lastNode = null;
    private Node lastChildNode = null;
    private Conversions conv = new Conversions();
    private XMLReader xmlRead = new XMLReader();
    /**
     * Records complex types already expanded, so a type reachable along several paths is filled in
     * only once (except for Synchronize).
     */
    private Vector m_BOVector = new Vector();
    private String m_BOName = "";
    private String m_MethodName= ""; 
   

    public GenerateXML()
    {
       
    }

    /**
    * Generates the input template from Request Schema
    * @param buffer the Request Schema as XML document. 
    * @param errormessage This parameter will be filled with the generated input template. 
    * @param boName is the business object
    * @param methodName is the method in the BO
    */

    public void generateXML(StringBuffer buffer,StringBuffer errormessage,String boName,String methodName)
    {
        try{
        String output = "";
        String inp ="";
        m_BOName = boName;
        m_MethodName = methodName;
        //Parse the buffer to Document
        Document mydoc = conv.StringToDocument(buffer.toString());    
        Element root = mydoc.getDocumentElement();
        // Every xsd:complexType in the schema; the lookup helpers below search this list by name.
        searchList = root.getElementsByTagName(NAMESPACE+COMPLEX_TYPE);
       
            if( searchList != null) {
                // The first complexType is taken as the root type of the request.
                String attValue = getAttributeValue(searchList.item(0), NAME);
                // The type name ends in a four-letter suffix that is cut off to get the element
                // name; for "OrderType" that leaves "Order".
                String rootTagName = attValue.substring(0,attValue.length()-4);
                rootTag = xmlDoc.createElement(rootTagName);
                xmlDoc.appendChild(rootTag);
                output=  setMetadata(searchList.item(0),rootTagName);
            }                           
       
        //Send the resultant XML to the calling method
        errormessage.append(output+inp);

        }catch(Exception e){
            // Errors are only printed, so on failure the caller's buffer is left unchanged.
            System.out.println(e.getMessage());
              
        }
    }
    
    /**
    * Generates the Metadata XML, input xml template.
    * @param node Node for which metadata has to be generated.
    * @param boName Name of the BO for which msg is generted.
    * @return metadata as XML string.
    */
    private String setMetadata(Node node,String boName)
    {
                Element el = null;
                NodeList childList = node.getChildNodes();
                Node seqNode=null;
               //Get the sequence tag from the COMPLEX type
                for(int i=0;i<childList.getLength();i++)
                {
                    if(childList.item(i).getNodeType() == Node.ELEMENT_NODE)
                    {
                        // Only the first xsd:sequence child is used; when there is none, seqNode
                        // stays null.
                        if (childList.item(i).getNodeName().equals(NAMESPACE + SEQUENCE)) 
                        {
                            seqNode = childList.item(i);
                            break;
                        }
                    }
                }   
                          
                if(seqNode.hasChildNodes())
                {                    
                    el = setElement(node,boName);
                    // Any method whose trimmed name starts with "add" gets a second Parameters
                    // block; the addShow and addList tests are already covered by that prefix
                    // test.
                    if(m_MethodName.equals("addShow") || m_MethodName.equals("addList") || ((m_MethodName.length() >= 3) && (m_MethodName.trim().substring(0,3).equals("add") == true)))
                    {
                        
                         NodeList nl = el.getElementsByTagName("Parameters");
                         Element pm = (Element)nl.item(0);
                         Comment comm  = xmlDoc.createComment("Multiple instances of Parameters are allowed in the request");
                        System.out.println("Comment Tag :" + documentToString(comm));
                         // The comment goes before the original Parameters and the copy also goes
                         // before it, so the output reads comment, copy, original.
                         el.insertBefore(comm,pm);
                        System.out.println("After Adding comment tag :" + documentToString(el));
                        
                         // The copy is built by hand so it has its own child nodes in the same
                         // document instead of moving the original.
                         Node n = replicateNodeToNewDocument(xmlDoc, pm);
                         el.insertBefore(n,pm);       

                    }
                }
                else
                {
                   setAttribute(seqNode,boName);
                }
    
          // On the setAttribute path el is still null here.
          return documentToString(el);
    }

    /**
    * Copies the node and all its children into the given document.
    * @param docc destination document in which the node is to be created.
    * @param node Node to be copied.
    * @return Node.
    */
     private Node replicateNodeToNewDocument(Document docc, Node node)
     {
         Node newNode = docc.createElement(node.getNodeName());
        
         NodeList nl = node.getChildNodes();
         for(int i = 0; i < nl.getLength(); i++)
         {
            // Text is copied by value; all other node kinds, comments included, are rebuilt as
            // elements of the same name.
            if(nl.item(i).getNodeType() == Node.TEXT_NODE)
                newNode.appendChild(docc.createTextNode(nl.item(i).getNodeValue()));
            else
                newNode.appendChild(replicateNodeToNewDocument(docc,nl.item(i)));
         }
         return newNode;
     }

    
    /**
    * Provides the value for the atribute of the given Node
    * @param node source Node.
    * @param attribName attribute name.
    * @return String value of the attribute name.
    */
    private String getAttributeValue(Node node, String attribName)
    {
        String res = null;
        try {
            // Null comes back when the node has no attribute map or no attribute of that name,
            // because the exception is swallowed.
            res = node.getAttributes().getNamedItem(attribName).getNodeValue();
        
        }catch(Exception ex){

        }
        return res;
    }

    /**
    * Creates the element for generating the InputXML template.
    * @param node source Node.
    * @param boName Parent tag name.
    * @return Elemnet created based on the attributes of parameters.
    */
    private Element setElement(Node node,String boName)
    {
        String name = "";
        Node typeNode;
        String rootTagName="";
        NodeList childList = node.getChildNodes();
        for(int x=0;x<childList.getLength();x++)
        {
             
            if(childList.item(x).getNodeType() == Node.ELEMENT_NODE)
            {                     
                if(childList.item(x).getNodeName().equals(NAMESPACE + ATTRIBUTE))
                {                  
                   name = getAttributeValue(childList.item(x), NAME);
                   String typeName = getAttributeValue(childList.item(x), TYPE);
                   String par = getAttributeValue(childList.item(x).getParentNode(),NAME);  
                   // The parent complexType's name minus its four-letter suffix is the element
                   // that gets this attribute.
                   rootTagName = par.substring(0,par.length()-4);  
                   String val;
                   // xsd:int attributes get "0" as a placeholder; every other type gets an empty
                   // string.
                   if(typeName.equals(NAMESPACE + "int"))
                       val = "0";
                   else
                       val = "";
                   // Finds the first element with that name under rootTag, so two elements with
                   // the same name both resolve to the first one.
                   Element ttype  = (Element)xmlRead.getNodeList(rootTag,rootTagName).item(0);
                   ttype.setAttribute(name,val);
                }
                else
                {
                    NodeList nl = childList.item(x).getChildNodes();
                    //Iterate further through the Elements of the node to get the element Name & data Type
                    for(int y=0;y<nl.getLength();y++)
                    {
                        if(nl.item(y).getNodeType() == Node.ELEMENT_NODE)
                        {
                            String attrValue = getAttributeValue(nl.item(y), NAME);
                            // A child counts as complex when a complexType exists whose name is
                            // its name plus "type".
                            typeNode = isComplexType(attrValue+TYPE);
                            if(typeNode != null)
                            {
                                if(!attrValue.trim().equals(boName))
                                    lastChildNode = createElement(attrValue,boName);
                                String ttype = "";
                                int i = 0;
                                for(i = 0; i < searchList.getLength(); i++)//Populates hte Document with the comlexType which is child of Root Node
                                {
                                    ttype = getAttributeValue(searchList.item(i), NAME);
                                    if((attrValue+TYPE).equals(ttype))
                                    {
                                        ttype = getAttributeValue(searchList.item(i), NAME);
                                        rootTagName = ttype.substring(0,ttype.length()-4);
                                        break;
                                    }

                                }
                                // Apart from Synchronize, a type that has already been expanded is
                                // skipped; this stops a type from being filled in twice.
                                if(!m_MethodName.equalsIgnoreCase("Synchronize") && m_BOVector.contains(rootTagName))
                                {
                                    continue;
                                }
                                else
                                    {
                                        m_BOVector.addElement(rootTagName);
                                        // Recurses on the matching complexType, so nested types
                                        // are filled in depth first, in schema order.
                                        setElement(searchList.item(i),rootTagName);
                                    }
                            }                      
                            else //Attribute is simpleType , Populates the document
                            {
                                lastNode = createElement(attrValue,boName);

                                Text textVal = null;                               
                                // ObjectName and MethodName are filled from the request; every
                                // other simple element gets "Enter value".
                                if(attrValue.trim().equals(OBJECT_NAME))
                                     textVal = xmlDoc.createTextNode(m_BOName);
                                else if(attrValue.trim().equals(METHOD_NAME))
                                     textVal = xmlDoc.createTextNode(m_MethodName);
                                else
                                    textVal = xmlDoc.createTextNode("Enter value"); 
                                lastNode.appendChild(textVal);                                                                                         
                            }
                        }
                    }   
                }

            }   
        }           
        return rootTag;
    }

    /**
    * Verifies whether the given attribute Name is a complex Type and returns the Node of COMPLEX Type if one,Null otherwise
    * @param name attribute name
    * @return the complexType Node, or null
    */
    private Node isComplexType(String name)
    {
        for(int i=0; i < searchList.getLength(); i++)
        {
                                 
            Node node = getAttributeNode(searchList.item(i),NAME);
            // The attribute node check comes first, so complexTypes without a name are skipped
            // instead of being compared.
            if(node!=null && getAttributeValue(searchList.item(i),NAME).equals(name))
            {
                return  searchList.item(i);
            }
        }
        return null;
    }


    /**
    * Provides the Attribute Node of the given Node
    * @param node Source Node
    * @param attribName attribute name.
    * @return Node
    */
     private Node getAttributeNode(Node node,String attribName)
    {
        try{
            return node.getAttributes().getNamedItem(attribName);
        }catch(Exception ex){

        }
        return null;
    }
 
    /**
    * Provides the Attribute for the generated elements
    * @param node source Node
    * @param boName element name the attribute belongs to
    */
    private void setAttribute(Node node,String boName)
    {
       if(getAttributeNode(node,NAME) != null)
       {
            String attValue = getAttributeValue(node, NAME);
            attributeString+=ATTLIST+boName+" "+ attValue + ANGULAR_BRACKET;
        }
    }


    /**
    * Create an elemnt with the given name
    * @param name Node name required
    * @param parentName name of the parent element
    * @return Node
    */ 
    private Node createElement(String name,String parentName)
    {
        
        Element eElement = (Element)xmlDoc.createElement(name);
        Node temp;  
       
        // Before any complex child exists, new elements go directly under the root.
        if(lastChildNode != null)
        {
            // If the last complex child has a different name, the parent is looked up by name
            // under the root instead.
            if(lastChildNode.getNodeName().equals(parentName))
                temp = lastChildNode.appendChild(eElement);
            else 
                temp = xmlRead.getNodeList(rootTag,parentName).item(0).appendChild(eElement);
        }
        else
            temp = rootTag.appendChild(eElement);

        return temp;

    }

    /**
    * Append the element as the last element
    * @param name Node name required
    * @return Node
    */  
    private Node appendAsChild(String name)
    {
        Element eElement = (Element)xmlDoc.createElement(name);
        // Throws if lastNode has not been set by a simple element yet.
        return lastNode.appendChild(eElement);
    }

    /**
    * Converts from Node to XML document
    * @param node Source Node
    * @return String
    */
    private String documentToString(Node node){
        NiceDOMWriter w = new NiceDOMWriter(node);
        return w.toString();
    }
  
}
