package com.garrarix.b3.xml.sax;

import java.io.IOException;

/**
 * Redirects entity resolution.
 */
public interface EntityResolver
{
   /**
    * Resolves an entity
    * @param   systemId_p   The system id of the entity
    * to resolve.
    * @param   publicId_p   The public id of the entity
    * to resolve. This may be null.
    * @return   A newly created input source
    * @exception   SAXException   Thrown by implementations as necessary
    * @exception   java.io.IOException   Thrown by implementations as necessary
    */
   InputSource resolveEntity(String systemId_p,String publicId_p)
      throws SAXException,IOException;
}
