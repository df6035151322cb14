package com.garrarix.b3.xml.sax;

/**
 * A callback interface for DTD events
 */
public interface DTDHandler
{
   /**
    * Receives an unparsed entity declaration
    * @param   name   The name of the entity
    * @param   publicId   The public id of the entity
    * @param   systemId   The system id of the entity
    * @param   notationName   The notation of the entity
    * @exception   SAXException   Thrown by implementations as necessary
    */
   public void unparsedEntityDecl(
      String name, 
      String publicId,
      String systemId,
      String notationName)
      throws SAXException;
   
   /**
    * Receives a notation declaration
    * @param   name   The name of the notation
    * @param   publicId   The public id of the notation
    * @param   systemId   The system id of the notation
    * @exception   SAXException   Thrown by implementations as necessary
    */
   public void notationDecl(
      String name, 
      String publicId, 
      String systemId)
      throws SAXException;
}
