/*
 * Defines a business object with six single-valued members, five strings and one boolean, each
 * stored in a fixed slot numbered 0 to 5. The static initializer registers the class with the
 * BusinessObject base and builds a table mapping each member's tag string to its slot; the
 * constructor hands that table to the base class. The typed getters, has-checks and setters only
 * forward a slot index, plus a type code and tag where needed, to base-class helpers.
 * retrieveMetadata builds, once, a reflective description of the eighteen accessors and six
 * members, and it repeats the same slot numbers and type codes, so the two must be kept in step.
 */
package com.valmeren.bd.tableinfo;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class Reference extends BusinessObject {

    /**
     * Element tag for the object, passed to the base constructor, registered twice in
     * putBusinessObjectInfo and used again as the metadata tag name.
     */
    public final static String _TAG_NAME = "Reference";

    /**
     * Each tag string is the key under which the static initializer files its member's slot, and
     * the matching setter passes it again. The metadata code repeats the same text as literals, so
     * renaming a tag also means changing those literals.
     */
    private final static String TAG_t$tableName =                 "tableName";
    private final static String TAG_t$columnName =                "columnName";
    private final static String TAG_t$referenceMode =             "referenceMode";
    private final static String TAG_t$referenceDBCheck =          "referenceDBCheck";
    private final static String TAG_t$referenceUpdateMode =       "referenceUpdateMode";
    private final static String TAG_t$referenceDeleteMode =       "referenceDeleteMode";
    /**
     * Slot indexes, 0 through 5 with no gaps. The metadata member accessors repeat them as bare
     * numbers (columnName passes 1, for example), so renumbering a slot has to update those calls
     * as well.
     */
    private final static int m_t$tableName =                 0;
    private final static int m_t$columnName =                1;
    private final static int m_t$referenceMode =             2;
    private final static int m_t$referenceDBCheck =          3;
    private final static int m_t$referenceUpdateMode =       4;
    private final static int m_t$referenceDeleteMode =       5;
    /**
     * Equals the number of slot constants above and sizes both the base storage request and the
     * tag table. A new member needs this raised, or its index would exceed the count given to the
     * base constructor. No repeated members exist, so the vector count is zero.
     */
    private final static int s_t$memberCount =        6;
    private final static int s_t$vectorCount =        0;
    
    /**
     * Maps each tag string to an int triple whose first entry is the slot index; the other two
     * entries are -1 for every member here. It is filled once in the static initializer and the
     * same table is passed to the constructor of every instance.
     */
    private final static Dictionary                     s_t$elementsByTagName;
    /**
     * Empty because the class lists no element classes; it is passed to the base constructor
     * unchanged.
     */
    private final static Class[]                        s_t$classElements;
    
    /**
     * Cache for retrieveMetadata; null until the first call builds the description.
     */
    private static IBusinessObjectMetadata s_t$metadata = null;

    
    static {
      
      // Looked up by its literal name through classForName, so a failed lookup surfaces as
      // NoClassDefFoundError while the class is being initialized.
      final Class boClass = classForName("com.valmeren.bd.tableinfo.Reference");
      // The string array carries the tag name twice followed by the fully qualified class name,
      // and the empty Class array names no further classes.
      putBusinessObjectInfo(
        boClass, 
        new String[] { _TAG_NAME, _TAG_NAME, "com.valmeren.bd.tableinfo.Reference", }, 
        new Class[0]
      );

      // Sized to the member count; the six puts below fill it exactly, and since every tag is
      // distinct no entry replaces another.
      s_t$elementsByTagName = new Hashtable(s_t$memberCount);
      s_t$classElements = new Class[0];
     
      // Example: looking up the tag columnName returns {1, -1, -1}, which is slot 1, the slot that
      // getColumnName and setColumnName use.
      s_t$elementsByTagName.put(TAG_t$tableName,          new int[] {m_t$tableName,          -1, -1});
      s_t$elementsByTagName.put(TAG_t$columnName,         new int[] {m_t$columnName,         -1, -1});
      s_t$elementsByTagName.put(TAG_t$referenceMode,      new int[] {m_t$referenceMode,      -1, -1});
      s_t$elementsByTagName.put(TAG_t$referenceDBCheck,   new int[] {m_t$referenceDBCheck,   -1, -1});
      s_t$elementsByTagName.put(TAG_t$referenceUpdateMode,new int[] {m_t$referenceUpdateMode,-1, -1});
      s_t$elementsByTagName.put(TAG_t$referenceDeleteMode,new int[] {m_t$referenceDeleteMode,-1, -1});
      
    }

    
    public Reference() {
      // Every instance receives the same static tag table and class array; the final false is
      // passed unchanged to the base constructor.
      super(_TAG_NAME, s_t$memberCount, s_t$vectorCount, Reference.s_t$classElements, Reference.s_t$elementsByTagName, false);
    } 

    
    public String getTableName() {
      // Reads slot 0 with type code 7, the code this class passes for every String member, and
      // unwraps the result with getString.
      return getMemberElementPrimal(m_t$tableName, 7).getString(); 
    }

    public boolean hasTableName() {
      // Passes only the slot index to the base method hasMethod; unlike the getter, it supplies no
      // type code.
      return hasMethod(m_t$tableName);
    }

    public void setTableName(String value) {
      // Wraps the value with PrimalVal.getInstance and stores it in slot 0, passing the member's
      // tag string along with the slot.
      setMemberBusinessElementPrimal(m_t$tableName, PrimalVal.getInstance(value), TAG_t$tableName); 
    }
    
    
    public String getColumnName() {
      // Same pattern as getTableName, applied to slot 1.
      return getMemberElementPrimal(m_t$columnName, 7).getString(); 
    }

    public boolean hasColumnName() {
      return hasMethod(m_t$columnName);
    }

    public void setColumnName(String value) {
      // Stores into slot 1 under the columnName tag.
      setMemberBusinessElementPrimal(m_t$columnName, PrimalVal.getInstance(value), TAG_t$columnName); 
    }
    
    
    public String getReferenceMode() {
      // Reads slot 2 as a String using type code 7.
      return getMemberElementPrimal(m_t$referenceMode, 7).getString(); 
    }

    public boolean hasReferenceMode() {
      return hasMethod(m_t$referenceMode);
    }

    public void setReferenceMode(String value) {
      // Stores into slot 2 under the referenceMode tag.
      setMemberBusinessElementPrimal(m_t$referenceMode, PrimalVal.getInstance(value), TAG_t$referenceMode); 
    }
     
    
    public boolean getReferenceDBCheck() {
      // The only boolean member: it uses type code 0 instead of 7 and getBoolean instead of
      // getString. The metadata for slot 3 also uses 0, so these must change together.
      return getMemberElementPrimal(m_t$referenceDBCheck, 0).getBoolean(); 
    }

    public boolean hasReferenceDBCheck() {
      return hasMethod(m_t$referenceDBCheck);
    }

    public void setReferenceDBCheck(boolean value) {
      // Java picks the boolean overload of PrimalVal.getInstance here because of the primitive
      // argument type.
      setMemberBusinessElementPrimal(m_t$referenceDBCheck, PrimalVal.getInstance(value), TAG_t$referenceDBCheck); 
    }
     
    
    public String getReferenceUpdateMode() {
      // Reads slot 4 as a String using type code 7.
      return getMemberElementPrimal(m_t$referenceUpdateMode, 7).getString(); 
    }

    public boolean hasReferenceUpdateMode() {
      return hasMethod(m_t$referenceUpdateMode);
    }

    public void setReferenceUpdateMode(String value) {
      // Stores into slot 4 under the referenceUpdateMode tag.
      setMemberBusinessElementPrimal(m_t$referenceUpdateMode, PrimalVal.getInstance(value), TAG_t$referenceUpdateMode); 
    }
     
    
    public String getReferenceDeleteMode() {
      // Reads slot 5, the last slot, as a String using type code 7.
      return getMemberElementPrimal(m_t$referenceDeleteMode, 7).getString(); 
    }

    public boolean hasReferenceDeleteMode() {
      return hasMethod(m_t$referenceDeleteMode);
    }

    public void setReferenceDeleteMode(String value) {
      // Stores into slot 5 under the referenceDeleteMode tag.
      setMemberBusinessElementPrimal(m_t$referenceDeleteMode, PrimalVal.getInstance(value), TAG_t$referenceDeleteMode); 
    }
     

    //
    // class initialization
    //
    
    public static void initializeClass() {
      // no class initialization is needed, but calling this method
      // makes sure the class has been loaded and its static initialization executed.
    }
      
    
    //
    // metadata
    //
    public static IBusinessObjectMetadata retrieveMetadata() {
      
      // Used to look up the class for every adapter and accessor, and as the class name in the
      // finished metadata.
      final String thisClassName = "com.valmeren.bd.tableinfo.Reference";
      // The description is built only while the cache is empty. Once s_t$metadata is set, later
      // calls go straight to the return and receive the same object.
      if (s_t$metadata == null) {
        // Eighteen method entries, three per member in slot order (get, has, set), so entry 3*slot
        // is the getter, 3*slot+1 the has-check and 3*slot+2 the setter. Slot 3, for example,
        // fills entries 9, 10 and 11.
        final IMethodMetadata[] t$methodMetadatas = new IMethodMetadata[18];
        // One member entry per slot, indexed by slot number.
        final IMemberMetadata[] t$memberMetadatas = new IMemberMetadata[6];
        final IMetadataFactory t$metadataFactory = BusinessObject.getMetadataFactory();

        // Seven scratch holders for type descriptions. Each is assigned a fresh description right
        // before use, so which holder a step reuses does not matter.
        IPrimalObjectMetadata t$primalObjectMetadata0 = null;
        IPrimalObjectMetadata t$primalObjectMetadata1 = null;
        IPrimalObjectMetadata t$primalObjectMetadata2 = null;
        IPrimalObjectMetadata t$primalObjectMetadata3 = null;
        IPrimalObjectMetadata t$primalObjectMetadata4 = null;
        IPrimalObjectMetadata t$primalObjectMetadata5 = null;
        IPrimalObjectMetadata t$primalObjectMetadata6 = null;
        
        // One parameter array per method entry. Setters (entries 2, 5, 8, 11, 14 and 17) get
        // length 1 and fill it; getters and has-checks get length 0.
        IParameterMetadata[] t$paramMetadatas0 = null;
        t$paramMetadatas0 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas1 = null;
        t$paramMetadatas1 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas2 = null;
        t$paramMetadatas2 = new IParameterMetadata[1];
        IParameterMetadata[] t$paramMetadatas3 = null;
        t$paramMetadatas3 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas4 = null;
        t$paramMetadatas4 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas5 = null;
        t$paramMetadatas5 = new IParameterMetadata[1];
        IParameterMetadata[] t$paramMetadatas6 = null;
        t$paramMetadatas6 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas7 = null;
        t$paramMetadatas7 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas8 = null;
        t$paramMetadatas8 = new IParameterMetadata[1];
        IParameterMetadata[] t$paramMetadatas9 = null;
        t$paramMetadatas9 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas10 = null;
        t$paramMetadatas10 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas11 = null;
        t$paramMetadatas11 = new IParameterMetadata[1];
        IParameterMetadata[] t$paramMetadatas12 = null;
        t$paramMetadatas12 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas13 = null;
        t$paramMetadatas13 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas14 = null;
        t$paramMetadatas14 = new IParameterMetadata[1];
        IParameterMetadata[] t$paramMetadatas15 = null;
        t$paramMetadatas15 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas16 = null;
        t$paramMetadatas16 = new IParameterMetadata[0];
        IParameterMetadata[] t$paramMetadatas17 = null;
        t$paramMetadatas17 = new IParameterMetadata[1];
        // Each holds the single parameter description of its method: the returned value for
        // getters and has-checks, the input value for setters.
        IParameterMetadata t$paramMetadata0 = null;
        IParameterMetadata t$paramMetadata1 = null;
        IParameterMetadata t$paramMetadata2 = null;
        IParameterMetadata t$paramMetadata3 = null;
        IParameterMetadata t$paramMetadata4 = null;
        IParameterMetadata t$paramMetadata5 = null;
        IParameterMetadata t$paramMetadata6 = null;
        IParameterMetadata t$paramMetadata7 = null;
        IParameterMetadata t$paramMetadata8 = null;
        IParameterMetadata t$paramMetadata9 = null;
        IParameterMetadata t$paramMetadata10 = null;
        IParameterMetadata t$paramMetadata11 = null;
        IParameterMetadata t$paramMetadata12 = null;
        IParameterMetadata t$paramMetadata13 = null;
        IParameterMetadata t$paramMetadata14 = null;
        IParameterMetadata t$paramMetadata15 = null;
        IParameterMetadata t$paramMetadata16 = null;
        IParameterMetadata t$paramMetadata17 = null;
        // The getter's result is described as an OUT parameter of type java.lang.String named
        // after the member.
        t$primalObjectMetadata0 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$paramMetadata0 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "tableName", t$primalObjectMetadata0, null );
        // Adapter code 18 is used for every getter. Its int array carries the slot and the same
        // type code the Java getter passes, here {0, 7}.
        t$methodMetadatas[0] = t$metadataFactory.createMethodMetadata(
          "getTableName",
          t$paramMetadatas0,
          t$paramMetadata0,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            18, new int[] {m_t$tableName, 7}, null, null
          ), 
          null
        );
        t$primalObjectMetadata1 = t$metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null );
        // Has-check results are boolean OUT parameters named after the method itself rather than
        // the member.
        t$paramMetadata1 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasTableName", t$primalObjectMetadata1, null );
        // Adapter code 19 marks every has-check. It carries only the slot, just as hasTableName
        // passes only the slot to hasMethod.
        t$methodMetadatas[1] = t$metadataFactory.createMethodMetadata(
          "hasTableName",
          t$paramMetadatas1,
          t$paramMetadata1,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            19, new int[] {m_t$tableName}, null, null
          ), 
          null
        );
        t$primalObjectMetadata2 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        // Setters describe their argument as an IN parameter and place it in their one-element
        // parameter array.
        t$paramMetadata2 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "tableName", t$primalObjectMetadata2, null );
        t$paramMetadatas2[0] = t$paramMetadata2;
        // Setters pass null as the result description and use adapter code 22. Besides slot and
        // type code, the adapter receives the parameter name as a one-element array.
        t$methodMetadatas[2] = t$metadataFactory.createMethodMetadata(
          "setTableName",
          t$paramMetadatas2,
          null,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            22, new int[] {m_t$tableName, 7}, new String[] {"tableName"}, null
          ), 
          null
        );
        t$primalObjectMetadata3 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$paramMetadata3 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "columnName", t$primalObjectMetadata3, null );
        // Entry 3 is the getter for slot 1, following the three-per-slot layout.
        t$methodMetadatas[3] = t$metadataFactory.createMethodMetadata(
          "getColumnName",
          t$paramMetadatas3,
          t$paramMetadata3,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            18, new int[] {m_t$columnName, 7}, null, null
          ), 
          null
        );
        t$primalObjectMetadata4 = t$metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null );
        t$paramMetadata4 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasColumnName", t$primalObjectMetadata4, null );
        t$methodMetadatas[4] = t$metadataFactory.createMethodMetadata(
          "hasColumnName",
          t$paramMetadatas4,
          t$paramMetadata4,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            19, new int[] {m_t$columnName}, null, null
          ), 
          null
        );
        t$primalObjectMetadata5 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$paramMetadata5 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "columnName", t$primalObjectMetadata5, null );
        t$paramMetadatas5[0] = t$paramMetadata5;
        t$methodMetadatas[5] = t$metadataFactory.createMethodMetadata(
          "setColumnName",
          t$paramMetadatas5,
          null,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            22, new int[] {m_t$columnName, 7}, new String[] {"columnName"}, null
          ), 
          null
        );
        t$primalObjectMetadata6 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$paramMetadata6 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "referenceMode", t$primalObjectMetadata6, null );
        // Entry 6 begins slot 2.
        t$methodMetadatas[6] = t$metadataFactory.createMethodMetadata(
          "getReferenceMode",
          t$paramMetadatas6,
          t$paramMetadata6,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            18, new int[] {m_t$referenceMode, 7}, null, null
          ), 
          null
        );
        // Holder 0 is reused for a new boolean description; its earlier String description has
        // already been passed to createParameterMetadata.
        t$primalObjectMetadata0 = t$metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null );
        t$paramMetadata7 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasReferenceMode", t$primalObjectMetadata0, null );
        t$methodMetadatas[7] = t$metadataFactory.createMethodMetadata(
          "hasReferenceMode",
          t$paramMetadatas7,
          t$paramMetadata7,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            19, new int[] {m_t$referenceMode}, null, null
          ), 
          null
        );
        t$primalObjectMetadata1 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$paramMetadata8 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "referenceMode", t$primalObjectMetadata1, null );
        t$paramMetadatas8[0] = t$paramMetadata8;
        t$methodMetadatas[8] = t$metadataFactory.createMethodMetadata(
          "setReferenceMode",
          t$paramMetadatas8,
          null,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            22, new int[] {m_t$referenceMode, 7}, new String[] {"referenceMode"}, null
          ), 
          null
        );
        t$primalObjectMetadata2 = t$metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null );
        t$paramMetadata9 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "referenceDBCheck", t$primalObjectMetadata2, null );
        // The boolean getter's adapter carries type code 0, matching getReferenceDBCheck.
        t$methodMetadatas[9] = t$metadataFactory.createMethodMetadata(
          "getReferenceDBCheck",
          t$paramMetadatas9,
          t$paramMetadata9,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            18, new int[] {m_t$referenceDBCheck, 0}, null, null
          ), 
          null
        );
        t$primalObjectMetadata3 = t$metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null );
        t$paramMetadata10 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasReferenceDBCheck", t$primalObjectMetadata3, null );
        t$methodMetadatas[10] = t$metadataFactory.createMethodMetadata(
          "hasReferenceDBCheck",
          t$paramMetadatas10,
          t$paramMetadata10,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            19, new int[] {m_t$referenceDBCheck}, null, null
          ), 
          null
        );
        t$primalObjectMetadata4 = t$metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null );
        t$paramMetadata11 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "referenceDBCheck", t$primalObjectMetadata4, null );
        t$paramMetadatas11[0] = t$paramMetadata11;
        // The boolean setter also uses type code 0 together with slot 3.
        t$methodMetadatas[11] = t$metadataFactory.createMethodMetadata(
          "setReferenceDBCheck",
          t$paramMetadatas11,
          null,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            22, new int[] {m_t$referenceDBCheck, 0}, new String[] {"referenceDBCheck"}, null
          ), 
          null
        );
        t$primalObjectMetadata5 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$paramMetadata12 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "referenceUpdateMode", t$primalObjectMetadata5, null );
        // Entry 12 begins slot 4, and the scratch holders keep rotating.
        t$methodMetadatas[12] = t$metadataFactory.createMethodMetadata(
          "getReferenceUpdateMode",
          t$paramMetadatas12,
          t$paramMetadata12,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            18, new int[] {m_t$referenceUpdateMode, 7}, null, null
          ), 
          null
        );
        t$primalObjectMetadata6 = t$metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null );
        t$paramMetadata13 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasReferenceUpdateMode", t$primalObjectMetadata6, null );
        t$methodMetadatas[13] = t$metadataFactory.createMethodMetadata(
          "hasReferenceUpdateMode",
          t$paramMetadatas13,
          t$paramMetadata13,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            19, new int[] {m_t$referenceUpdateMode}, null, null
          ), 
          null
        );
        t$primalObjectMetadata0 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$paramMetadata14 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "referenceUpdateMode", t$primalObjectMetadata0, null );
        t$paramMetadatas14[0] = t$paramMetadata14;
        t$methodMetadatas[14] = t$metadataFactory.createMethodMetadata(
          "setReferenceUpdateMode",
          t$paramMetadatas14,
          null,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            22, new int[] {m_t$referenceUpdateMode, 7}, new String[] {"referenceUpdateMode"}, null
          ), 
          null
        );
        t$primalObjectMetadata1 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$paramMetadata15 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "referenceDeleteMode", t$primalObjectMetadata1, null );
        t$methodMetadatas[15] = t$metadataFactory.createMethodMetadata(
          "getReferenceDeleteMode",
          t$paramMetadatas15,
          t$paramMetadata15,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            18, new int[] {m_t$referenceDeleteMode, 7}, null, null
          ), 
          null
        );
        t$primalObjectMetadata2 = t$metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null );
        t$paramMetadata16 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasReferenceDeleteMode", t$primalObjectMetadata2, null );
        t$methodMetadatas[16] = t$metadataFactory.createMethodMetadata(
          "hasReferenceDeleteMode",
          t$paramMetadatas16,
          t$paramMetadata16,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            19, new int[] {m_t$referenceDeleteMode}, null, null
          ), 
          null
        );
        t$primalObjectMetadata3 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$paramMetadata17 = t$metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "referenceDeleteMode", t$primalObjectMetadata3, null );
        t$paramMetadatas17[0] = t$paramMetadata17;
        // Entry 17, the last setter, fills the final position of the method array.
        t$methodMetadatas[17] = t$metadataFactory.createMethodMetadata(
          "setReferenceDeleteMode",
          t$paramMetadatas17,
          null,
          BusinessObject.createBoMethodAdapter(
            classForName(thisClassName),
            22, new int[] {m_t$referenceDeleteMode, 7}, new String[] {"referenceDeleteMode"}, null
          ), 
          null
        );
        // Member descriptions follow, one per slot. Each is a primal member, and the two 1
        // arguments after the type description are the same for every member here.
        t$primalObjectMetadata0 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        // The accessor repeats type code 7, then two 1s, then slot index 0, then -1 and the member
        // name. The other five members follow the same pattern, differing only in slot and type
        // code.
        t$memberMetadatas[0] = t$metadataFactory.createPrimalMemberMetadata(
            "tableName", t$primalObjectMetadata0, 1, 1,
            BusinessObject.createPrimalMemberAccessor(
              classForName(thisClassName),
              t$primalObjectMetadata0, 7, 1, 1, 0, -1, "tableName"
            ),
            null, 
            false, false
        );
        t$primalObjectMetadata1 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        // Slot 1 in the fourth numeric position.
        t$memberMetadatas[1] = t$metadataFactory.createPrimalMemberMetadata(
            "columnName", t$primalObjectMetadata1, 1, 1,
            BusinessObject.createPrimalMemberAccessor(
              classForName(thisClassName),
              t$primalObjectMetadata1, 7, 1, 1, 1, -1, "columnName"
            ),
            null, 
            false, false
        );
        t$primalObjectMetadata2 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$memberMetadatas[2] = t$metadataFactory.createPrimalMemberMetadata(
            "referenceMode", t$primalObjectMetadata2, 1, 1,
            BusinessObject.createPrimalMemberAccessor(
              classForName(thisClassName),
              t$primalObjectMetadata2, 7, 1, 1, 2, -1, "referenceMode"
            ),
            null, 
            false, false
        );
        t$primalObjectMetadata3 = t$metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null );
        // Type code 0 and slot 3, matching the boolean accessors above.
        t$memberMetadatas[3] = t$metadataFactory.createPrimalMemberMetadata(
            "referenceDBCheck", t$primalObjectMetadata3, 1, 1,
            BusinessObject.createPrimalMemberAccessor(
              classForName(thisClassName),
              t$primalObjectMetadata3, 0, 1, 1, 3, -1, "referenceDBCheck"
            ),
            null, 
            false, false
        );
        t$primalObjectMetadata4 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        t$memberMetadatas[4] = t$metadataFactory.createPrimalMemberMetadata(
            "referenceUpdateMode", t$primalObjectMetadata4, 1, 1,
            BusinessObject.createPrimalMemberAccessor(
              classForName(thisClassName),
              t$primalObjectMetadata4, 7, 1, 1, 4, -1, "referenceUpdateMode"
            ),
            null, 
            false, false
        );
        t$primalObjectMetadata5 = t$metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null );
        // Slot 5, the last member entry.
        t$memberMetadatas[5] = t$metadataFactory.createPrimalMemberMetadata(
            "referenceDeleteMode", t$primalObjectMetadata5, 1, 1,
            BusinessObject.createPrimalMemberAccessor(
              classForName(thisClassName),
              t$primalObjectMetadata5, 7, 1, 1, 5, -1, "referenceDeleteMode"
            ),
            null, 
            false, false
        );
          
        // Combines both arrays under the class name and tag; the last two arguments are null and
        // false. Assigning the cache here is what makes later calls skip the build.
        s_t$metadata = t$metadataFactory.createBusinessObjectMetadata(
            thisClassName, // class name of business object
            _TAG_NAME, // tag name of business object
            t$methodMetadatas, // business object methods meta data
            t$memberMetadatas, // business object member meta data
            null,
            false
        );
      }
      
      // Returns the cached description, so every caller gets the same instance once it has been
      // built.
      return s_t$metadata;
    }
    
    /**
     * Resolves a class by name and turns the checked ClassNotFoundException into the unchecked
     * NoClassDefFoundError. This lets the static initializer and retrieveMetadata call it without
     * a try block.
     */
    static Class classForName(String className) {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException cnfEx)
      {
        // Only the exception's message is carried into the error.
        throw new NoClassDefFoundError(cnfEx.getMessage());
      }
    }
}
