/*
 * Defines a business object whose string members are set at runtime rather than fixed in code.
 * setMetadata reads an array: on finding a String it renames the tag (to primals[0]) and registers
 * that tag in the GWOldRecord and GWNewRecord lookup tables, and a GWSelectionCriteria supplies
 * the field names of its GWOut. These are kept in static fields shared by every instance, so
 * setMetadata has to run first. Otherwise the constructor passes zero members and a null tag
 * table, and retrieveMetadata builds no members.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * <p><code>GWTable</code> is used to get the field names under a NetList.
 * Its members are built at runtime from the field names passed to {@link #setMetadata(Object[])}.</p>
 *
 */

public class GWTable extends BusinessObject {
    public static String _TAG_NAME = "GWTable";
    private static String[] FieldNames = null;
    private static int[] m_FieldNames = null;
   
    private IBusinessObjectMetadata ibo = null;

    private static final int m_FieldName = 0;
    
    
    private static int s_memberCount = 0;
    private static Dictionary s_elementsByTagName = null;
    private static final int s_vectorCount = 0;
    private static final int s_primalRecordCount = 0;
    private static final Class[] s_classElements = new Class[0];

    /**
     * @exclude
     */
    public GWTable() {
        // Static values are read when each object is built. An instance made before a later
        // setMetadata call keeps the old member count, and keeps a reference to the old table,
        // because setMetadata assigns a new Hashtable rather than changing the old one.
        super(_TAG_NAME, s_memberCount, s_primalRecordCount, s_classElements, s_elementsByTagName, false);
    }

   
    public String getFieldName() {
            // Reads member index 0 as a string. Once fields are registered, that is the first name
            // GWOut returned, so getFieldName does not cover the other fields.
            return getMemberElementPrimal(m_FieldName, 7).getString();
    }

    static {
        BusinessObject.putBusinessObjectInfo(GWTable.class, new String[] { _TAG_NAME,_TAG_NAME,"com.garrarix.owimpl.xmlconnector.process.netlist.GWTable" } , new Class[0]);
    }
    /** @exclude
     * @throws Exception */
    public static void setMetadata(Object[] primals) throws Exception
   {
        try{
            String tagName = null;
            BusinessObject bo = null;
            for (int i = 0; i < primals.length; i++)
            {   
                if(primals[i] instanceof String){
                    tagName = primals[0].toString();
                    _TAG_NAME = tagName;
                    GWOldRecord.TAG_GWTable = tagName;
                    GWNewRecord.TAG_GWTable = tagName;
                    // The new tag is added next to any earlier tag key, which stays in the tables,
                    // and maps to each record's own GWTable index triple.
                    GWOldRecord.s_elementsByTagName.put(GWOldRecord.TAG_GWTable , new int[] {GWOldRecord.m_GWTable, GWOldRecord.v_GWTable, GWOldRecord.c_GWTable  });
                    GWNewRecord.s_elementsByTagName.put(GWNewRecord.TAG_GWTable , new int[] {GWNewRecord.m_GWTable , GWNewRecord.v_GWTable , GWNewRecord.c_GWTable });
                }
                if(primals[i] instanceof BusinessObject){
                    bo = (BusinessObject)primals[i];
                    if(bo instanceof GWSelectionCriteria)
                    {
                        GWOut gwOut = ((GWSelectionCriteria)bo).getGWOut();
                        // Each call replaces all field tables. For example, names "A", "B", "C"
                        // give FieldNames [A,B,C], m_FieldNames [0,1,2], and table entries such as
                        // A→{0,-1,-1}.
                        s_memberCount = gwOut.sizeFieldName();
                        s_elementsByTagName = new Hashtable(s_memberCount);
                        FieldNames = new String[s_memberCount];
                        m_FieldNames = new int[s_memberCount];
                        for(int j = 0; j< gwOut.sizeFieldName(); j++)
                        {
                            String fieldName = gwOut.getFieldNameAt(j);
                            FieldNames[j] = fieldName;
                            m_FieldNames[j] = j;
                            s_elementsByTagName.put(fieldName, new int[]{j, -1, -1});
                        }
                    }
                }
            }
        }catch(Exception e){
            // The exception is rethrown unchanged, so callers see exactly what failed.
            throw e;
        }
   } 
    /**
     * @exclude
     */
    /*
     * should do nothing....
     * TAG_NAME and s_elementsByTagName might be set by earlier call to setMetadata()
     *
     */ 
    public static void initializeClass() 
    {
    }
    private static IBusinessObjectMetadata s_metadata = null;
    /**
     * Returns the metadata of this Business Object.
     *
     * @return the business object metadata.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        IMethodMetadata[] methods=new IMethodMetadata[1];
        // Sized from the last setMetadata call, and the loop below fills every slot; with no
        // fields registered the array is empty.
        IMemberMetadata[] members=new IMemberMetadata[s_memberCount];
        IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
        IBusinessObjectMetadata businessObject = null;
        // Method: getFieldName
        IParameterMetadata[] par_getFieldName = new IParameterMetadata[0];
        IPrimalObjectMetadata po_getFieldName = metadataFactory.createPrimalObjectMetadata("java.lang.String","string", null);
        // The adapter targets the same member index and type code as getFieldName, so calling it
        // through metadata gives the first field's value.
        methods[0] = metadataFactory.createMethodMetadata("getFieldName", par_getFieldName,
            metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "FieldName", po_getFieldName, null), 
            BusinessObject.createBoMethodAdapter(GWTable.class, 18, new int[] { m_FieldName, 7 }, null,null), null);
        IPrimalObjectMetadata ppo = null;
        IPrimalMemberAccessor ppa = null;
        
        for(int i=0; i < s_memberCount; i++) {
            ppo = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            // Each accessor is bound to its field's member index and name, matching the tag-table
            // entry built in setMetadata.
            ppa = BusinessObject.createPrimalMemberAccessor(GWTable.class, ppo, 7, 0, 1, m_FieldNames[i], -1, FieldNames[i]);
            members[i] = metadataFactory.createPrimalMemberMetadata(FieldNames[i], ppo, 0, 1, ppa, null, false, false);
        }

        businessObject = metadataFactory.createBusinessObjectMetadata(GWTable.class.getName(), _TAG_NAME,methods,members,null,false);
        // The cache is overwritten, but every call still rebuilds the metadata from the current
        // static fields.
        s_metadata = businessObject;
        return businessObject;
   }
}
