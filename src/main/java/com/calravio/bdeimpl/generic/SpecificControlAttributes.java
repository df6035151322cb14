/*
 * Keeps per-method metadata and current values for control attributes that are copied into request
 * ControlAreas and read back from reply ControlAreas. The constructor parses one metadata string
 * into a table from method name to a table of ControlAttribute entries, and also records each
 * entry's method and attribute by position. Callers set input values by index, then call
 * setAttributesForMethodInRequest before sending and retreiveAttributesFromReply after the reply,
 * and read output values by index. Values remain stored between calls until they are unset or
 * replaced by a reply.
 */
package com.calravio.bdeimpl.generic;

import com.garrarix.owimpl.fw.log.ILogger;
import com.calravio.bdeimpl.generic.impl.BdeReply;
import com.calravio.bdeimpl.generic.impl.BdeRequest;
import com.calravio.bdeimpl.generic.impl.ControlArea;

import java.util.Enumeration;
import java.util.Hashtable;

public class SpecificControlAttributes
{
    private final static String LOG_PREFIX = "BDE CLIENT: SpecificControl: ";

    private final static String SCOPE_IN = "in";
    private final static String SCOPE_OUT = "out";
    private final static String SCOPE_INOUT = "inout";

    private final static String MANDETORY_TRUE = "true";

    /**
     * Static, so every instance logs through the logger passed to the most recently constructed
     * instance.
     */
    private static ILogger s_logger = null;

    /**
     * Maps a method name to a Hashtable from attribute name to ControlAttribute.
     */
    private Hashtable m_methodCA = new Hashtable(); // map<String, Hashtable>

    /**
     * Parallel arrays: position i holds the method and attribute of the i-th metadata record,
     * which is what the index-based methods look up.
     */
    private String[] saMethods = null;
    private String[] saAttributes = null;

    /**
     * One attribute's rules plus its current value, where a null m_value means not set.
     */
    private class ControlAttribute
    {
        String  m_value;
        boolean m_mandatory;
        boolean m_scope_in;
        boolean m_scope_out;

        public ControlAttribute(boolean mandatory, boolean scope_in, boolean scope_out)
        {
            m_mandatory = mandatory;
            m_scope_in = scope_in;
            m_scope_out = scope_out;
        }
    }

    /**
     * Constructor
     * 
     * @param logger
     * @param specificControlAttributesMetaData
     */
    public SpecificControlAttributes(ILogger logger, String specificControlAttributesMetaData)
    {
        s_logger = logger;

        s_logger.flowMessage(LOG_PREFIX + "initialize Specific Control Attributes with string '"
                + specificControlAttributesMetaData + "'");

        try
        {
            // Records are separated by ":;:" and fields by ";" as
            // method;attribute;scope;mandatory, so "read;lock;inout;true:;:read;count;out;false"
            // gives two records for method read.
            String[] methodCAStrings = specificControlAttributesMetaData.split(":;:");

            saMethods = new String[methodCAStrings.length];
            saAttributes = new String[methodCAStrings.length];
            
            // loop through method/attributes
            for (int i = 0; i < methodCAStrings.length; i++)
            {
                String[] parts = methodCAStrings[i].split(";");

                String method = parts[0];
                String attribute = parts[1];
                String scope = parts[2];
                String mandatory = parts[3];

                // The flags start false, so a scope other than in, out or inout yields an
                // attribute that is neither input nor output, and any mandatory text other than
                // exactly "true" makes it optional.
                boolean mandatoryAsBoolean = false;
                boolean isScopeIn = false;
                boolean isScopeOut = false;

                // check the scope
                if (SCOPE_IN.equals(scope))
                {
                    isScopeIn = true;
                    isScopeOut = false;
                }
                else if (SCOPE_OUT.equals(scope))
                {
                    isScopeIn = false;
                    isScopeOut = true;
                }
                else if (SCOPE_INOUT.equals(scope))
                {
                    isScopeIn = true;
                    isScopeOut = true;
                }

                // check if mandatory
                if (MANDETORY_TRUE.equals(mandatory))
                {
                    mandatoryAsBoolean = true;
                }

                // check to see if we have seen this method before
                Hashtable attributesForMethod;
                // Records for the same method share one table; a repeated attribute name replaces
                // the earlier entry, and both indices then reach the replacing entry.
                if (m_methodCA.containsKey(method))
                {
                    attributesForMethod = (Hashtable) m_methodCA.get(method);
                }
                else
                {
                    attributesForMethod = new Hashtable();
                    m_methodCA.put(method, attributesForMethod);
                }

                attributesForMethod.put(attribute, new ControlAttribute(mandatoryAsBoolean, isScopeIn, isScopeOut));
                
                saMethods[i] = method;
                saAttributes[i] = attribute;
                

                s_logger.flowMessage(LOG_PREFIX + "stored MetaData for method '" + method + "'"  + 
                                                  ", attribute '" + attribute + "'" + 
                                                  ", Mandatory=" + mandatoryAsBoolean + 
                                                  ", ScopeIn=" + isScopeIn + 
                                                  ", ScopeOut=" + isScopeOut);                
            }
        }
        catch (Exception e)
        {
            s_logger.errorMessage(LOG_PREFIX + "Error Parsing Metadata for Controlling Attributes, ignoring controlling attributes");
            // On any parse failure, such as a record with fewer than four fields, the table is
            // emptied, so named methods find no metadata and no attributes are applied.
            m_methodCA = new Hashtable();
        }
    }

    public boolean hasControlAttribute(int index)
    {
        // The index is a record position from the metadata string, not an attribute count per
        // method.
        return hasControlAttribute(saMethods[index], saAttributes[index]);
    }

    public void setControlAttribute(int index, String value) throws BdeImplException
    {
        setControlAttribute(saMethods[index], saAttributes[index], value);
    }

    public String getControlAttribute(int index) throws BdeImplException
    {
        return getControlAttribute(saMethods[index], saAttributes[index]);
    }

    public void unSetSpecificControlAttribute(int index)
    {
        unSetSpecificControlAttribute(saMethods[index], saAttributes[index]);
    }
    
    /**
     * Unknown methods or attributes are ignored without an error, unlike set and get.
     */
    private  void unSetSpecificControlAttribute(String method, String attribute)
    {
        if (m_methodCA.containsKey(method))
        {
            Hashtable attributesForMethod = (Hashtable) m_methodCA.get(method);

            if (attributesForMethod.containsKey(attribute))
            {
                ControlAttribute attributeInstance = (ControlAttribute) attributesForMethod.get(attribute);
                s_logger.flowMessage(LOG_PREFIX + "unsetset Value for method '" + method + "'"  + 
                                                  ", attribute '" + attribute + "'");
                attributeInstance.m_value = null;
            }
        }        
    }
    
    private boolean hasControlAttribute(String method, String attribute)
    {
        // True only when the metadata exists and a value is stored, since getControlAttribute
        // throws in every other case.
        boolean retVal = true;

        try
        {
            getControlAttribute(method, attribute);
        }
        catch (BdeImplException e)
        {
            retVal = false;            
        } 

        return retVal;
    }
    
    private void setControlAttribute(String method, String attribute, String value) throws BdeImplException
    {
        if (m_methodCA.containsKey(method))
        {
            Hashtable attributesForMethod = (Hashtable) m_methodCA.get(method);

            if (attributesForMethod.containsKey(attribute))
            {
                ControlAttribute attributeInstance = (ControlAttribute) attributesForMethod.get(attribute);

                // Out-only attributes are rejected, and so are attributes with an unrecognised
                // scope, because their input flag is false as well.
                if (!attributeInstance.m_scope_in)
                {
                    String error = "Cannot set Control Attribute" + 
                                   ", ControlAttribute '" + attribute + "' for method '" + method + "', is defined as output only";
                    s_logger.errorMessage(error);
                    throw new BdeImplException(error);            
                }
                s_logger.flowMessage(LOG_PREFIX + "set Value for method '" + method + "'"  + 
                                                  ", attribute '" + attribute +
                                                  ", value='" + value + "'");
                // A null value is stored as is, which has the same effect as unsetting the
                // attribute.
                attributeInstance.m_value = value;                
            }
            else
            {
                String error = "Cannot set Control Attribute" + 
                               ", Invalid attribute metaData for ControlAttribute '" + attribute + "' for method '" + method + "'";
                s_logger.errorMessage(error);
                throw new BdeImplException(error);            
            }
        }
        else
        {
            String error = "Cannot set Control Attribute" + 
                           ", Invalid method metaData for ControlAttribute '" + attribute + "' for method '" + method + "'";
            s_logger.errorMessage(error);
            throw new BdeImplException(error);            
        }
    }

    private String getControlAttribute(String method, String attribute) throws BdeImplException
    {
        if (m_methodCA.containsKey(method))
        {
            Hashtable attributesForMethod = (Hashtable) m_methodCA.get(method);

            if (attributesForMethod.containsKey(attribute))
            {
                ControlAttribute attributeInstance = (ControlAttribute) attributesForMethod.get(attribute);
                
                // An unset value is an error here, so callers who only want to test use
                // hasControlAttribute.
                String value = attributeInstance.m_value;
                if (value == null)
                {
                    String error = "Cannot get Control Attribute" + 
                    			   ", value not set for ControlAttribute '" + attribute + "'" +
                                   ", method '" + method + "'";
                    s_logger.errorMessage(LOG_PREFIX + error);
                    throw new BdeImplException(error);
                }
                else
                {
                    s_logger.flowMessage(LOG_PREFIX + "get Value for method '" + method + "'"  + 
                                                      ", attribute '" + attribute +
                                                      ", value='" + value + "'");
                    return value;
                }
            }
            else
            {
                String error = "Cannot get Control Attribute" + 
                               ", Invalid attribute metaData for ControlAttribute '" + attribute + "'" +
                               ", method '" + method + "'";
                s_logger.errorMessage(LOG_PREFIX + error);
                throw new BdeImplException(error);            
            }
        }
        else
        {
            String error = "Cannot get Control Attribute" + 
                           ", Invalid method metaData for ControlAttribute '" + attribute + "'" +
                           ", method '" + method + "'";
            s_logger.errorMessage(LOG_PREFIX + error);
            throw new BdeImplException(error);            
        }
    }
    
    /**
     * Set controlling attribute of input into Request ControlArea, for given method. The validation is:
     * 1- for mandatory input parameters: input must be specified
     * 
     * @param method
     * @param request
     * @throws BdeImplException
     */
    public void setAttributesForMethodInRequest(String method, BdeRequest request) throws BdeImplException
    {
        s_logger.flowMessage(LOG_PREFIX + "Set (if available) Specific Attributes in Request for method '" + method + "'");
        
        // A method without metadata gets no attributes and no error.
        if (m_methodCA.containsKey(method))
        {
            Hashtable attributesForMethod = (Hashtable) m_methodCA.get(method);

            Enumeration it = attributesForMethod.keys();
            while (it.hasMoreElements())
            {
                String attribute = (String) it.nextElement();
                ControlAttribute attributeInstance = (ControlAttribute) attributesForMethod.get(attribute);

                // Only input-scoped attributes go into the request; out-only attributes are
                // skipped even when a value is stored.
                if (attributeInstance.m_scope_in)
                {
                    if (attributeInstance.m_value != null)
                    {
                        s_logger.flowMessage(LOG_PREFIX + "Setting attribute '" + attribute + "' with value '" + attributeInstance.m_value + "'" + " into request ControlArea");                        
                        // Hashtable enumeration order is unspecified, so attributes written here
                        // before a later mandatory failure remain in the request.
                        request.setControlAreaTag(attribute, attributeInstance.m_value);
                    }
                    else
                    {
                        // A missing optional value is left out of the request, while a missing
                        // mandatory one stops the method with an exception.
                        if (attributeInstance.m_mandatory == true)
                        {
                            String error = "Mandatory input Controlling Attribute/Parameter '" + attribute + "' not set" +
                                           ", cannot execute method '" + method + "'";
                            s_logger.errorMessage(LOG_PREFIX + error);
                            throw new BdeImplException(error);            
                        }                        
                    }
                }
            }
        }
    }

    /**
     * retrieve from reply output Controlling Attributes and store them for the given method.
     * 
     * @param method
     * @param reply
     * @throws BdeImplException
     */
    public void retreiveAttributesFromReply(String method, BdeReply reply) throws BdeImplException
    {
        if (m_methodCA.containsKey(method))
        {
            Hashtable attributesForMethod = (Hashtable) m_methodCA.get(method);

            Enumeration it = attributesForMethod.keys();
            while (it.hasMoreElements())
            {
                String attribute = (String) it.nextElement();
                ControlAttribute attributeInstance = (ControlAttribute) attributesForMethod.get(attribute);

                // Inout attributes reach this point too, so the value that was sent is replaced by
                // the reply value when the reply has one.
                if (attributeInstance.m_scope_out)
                {
                    String valueFromReply = null;
                    ControlArea controlArea = reply.getControlArea();

                    // A reply without a ControlArea is treated as if every output attribute were
                    // missing.
                    if (controlArea != null)
                    {
                        valueFromReply = controlArea.getControlAreaTagValue(attribute);    
                    }

                    // When the reply lacks an optional attribute, the previously stored value is
                    // kept, not cleared.
                    if (valueFromReply != null)
                    {
                        s_logger.flowMessage(LOG_PREFIX + "Storing attribute '" + attribute + "' with value '" + valueFromReply + "'");
                        attributeInstance.m_value = valueFromReply;
                    }
                    else
                    {
                        if (attributeInstance.m_mandatory == true)
                        {
                            String error = "Mandatory Output Controlling Attribute/Parameter '" + attribute + "' not found in reply message" +
                                           ", while executing method '" + method + "'";
                            s_logger.errorMessage(LOG_PREFIX + error);
                            throw new BdeImplException(error);            
                        }                        
                        
                    }
                }                
            }
        }        
    }

}
