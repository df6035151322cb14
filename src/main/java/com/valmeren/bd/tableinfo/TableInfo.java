/*
 * Stores a table description on top of BusinessObject's generic member storage: three strings
 * (table name, description, version) and two nested objects, Columns and Indices. The static
 * initializer registers the tag names and nested types with BusinessObject. It also builds the
 * shared lookup tables that every constructor call hands to the superclass. Accessors do not use
 * fields; they address integer member slots (the m_ constants). retrieveMetadata lazily builds a
 * reflective description of the same fifteen accessors and five members, wired to BusinessObject
 * adapters by those slot numbers, and loadClass resolves class names for both paths.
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

public class TableInfo extends BusinessObject {
	
    /**
     * Used as the element tag passed to the superclass constructor, as the first two entries of
     * the registered tagName array, and as the tag in the built metadata.
     */
    public static final String _TAG_NAME = "TableInfo";

    /**
     * Each TAG_ string is a key in s_elementsByTagName and is also passed to its setter and to
     * that setter's method adapter, so all uses of one tag must stay identical.
     */
    private static final String TAG_tableName = "tableName";
    
    private static final String TAG_description = "description";
    
    private static final String TAG_version = "version";

    private static final String TAG_Columns = "Columns";

    private static final String TAG_Indices = "Indices";

    /**
     * The m_ slots run 0 to 4, one per member, matching s_memberCount of 5; retrieveMetadata fills
     * members[0..4] and methods in this same order, so a new member needs a new slot, a larger
     * count and larger arrays there.
     */
    private static final int m_tableName = 0;

    private static final int m_description = 1;

    private static final int m_version = 2;

    private static final int m_Columns = 3;
    /**
     * c_Columns is both the third entry of the Columns tag record and the position of the Columns
     * class in s_classElements; the two must agree.
     */
    private static final int c_Columns = 0;


    private static final int m_Indices = 4;
    /**
     * Indices takes position 1; s_classElements has exactly two entries, so another nested member
     * would need a new c_ value and a larger array.
     */
    private static final int c_Indices = 1;

    /**
     * Passed to the superclass constructor and used as the initial capacity of
     * s_elementsByTagName, which receives exactly five entries.
     */
    private static final int s_memberCount = 5;

    private static final int s_vectorCount = 0;

    /**
     * Maps each tag name to an int[3] record: the member slot, then -1, then the index into
     * s_classElements for nested members or -1 for string members.
     */
    private static final Dictionary s_elementsByTagName;

    /**
     * Array with nested Classes, needed in BusinessObject superclass
     * constructor.
     * 
     */
    private static final Class[] s_classElements;

    /**
     * The Metadata instance that corresponds with this Type.
     */
    private static IBusinessObjectMetadata s_metadata;

        /** Lazily loaded Class objects, cached on first use */
        static Class columnsClass;

        /**
         * Caches the Indices class once loadClass has resolved it, like columnsClass; every use
         * goes through the same null-check-then-load expression.
         */
        static Class indicesClass;

        /**
         * Holds this class itself, filled on the first registration call below and reused by every
         * metadata adapter.
         */
        static Class tableInfoClass;

    static{
        // The first two entries are both _TAG_NAME and the third is this class's fully qualified
        // name.
        String tagName[] = new String[3];
        tagName[0] = _TAG_NAME;
        
        tagName[1] = _TAG_NAME;
        tagName[2] = "com.valmeren.bd.tableinfo.TableInfo";
        
        // Nested member types in fixed order, Columns then Indices, the same order as
        // s_classElements.
        Class[] memberType = new Class[2];

        
        // The first load fills columnsClass, so the later lookup at s_classElements[0] reuses the
        // cached object instead of calling loadClass again.
        memberType[0] = (columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns")) : columnsClass);
		
		
		// Calling a static method of Columns guarantees its static initialization has finished
		// before TableInfo registers itself; Indices gets the same call below.
		Columns.initializeClass();
        memberType[1] = (indicesClass == null ? (indicesClass = loadClass("com.valmeren.bd.tableinfo.Indices")) : indicesClass);
        
        
        
        Indices.initializeClass();
        
        
        // Loading TableInfo while its own initializer is running on this thread returns the class
        // at once without re-running initialization, as the Java class initialization rules
        // require.
        BusinessObject.putBusinessObjectInfo(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, tagName, memberType);
		
        // Both shared tables are built after registration and are final, so every instance sees
        // the same maps and arrays.
        s_elementsByTagName = new Hashtable(s_memberCount);
        s_classElements = new Class[2];
        
                    // String members carry -1 in the third entry because they have no nested
                    // class; tableName, description and version all follow this pattern.
                    s_elementsByTagName.put(TAG_tableName, new int[] { m_tableName,
        -1, -1 });

        
        
                    s_elementsByTagName.put(TAG_description, new int[] { m_description,
        -1, -1 });

        
        
                    s_elementsByTagName.put(TAG_version, new int[] { m_version,
        -1, -1 });

        
        
                    // The Columns record points at c_Columns (0), and the next statement fills
                    // exactly that index of s_classElements.
                    s_elementsByTagName.put(TAG_Columns, new int[] { m_Columns,
        -1, c_Columns }); 
                    s_classElements[0] = (columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns")) : columnsClass);
        

                    s_elementsByTagName.put(TAG_Indices, new int[] { m_Indices,
        -1, c_Indices }); 
                    // Fills index c_Indices (1); if these indices and the record values drifted
                    // apart, lookups by tag would resolve the wrong class.
                    s_classElements[1] = (indicesClass == null ? (indicesClass = loadClass("com.valmeren.bd.tableinfo.Indices")) : indicesClass);
        

        // Left null so that retrieveMetadata builds the metadata on its first call rather than
        // during class loading.
        s_metadata = null;
    }
    

    /**
     * Default creation
     */
    public TableInfo(){
        // Every instance receives the same static tables, so per-object state lives only in the
        // superclass storage sized by these counts.
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements,
                s_elementsByTagName, false);
        }

    
    
    /**
     * getter for tableName
     */
    public String getTableName(){
        // Reads slot m_tableName with the number 7 and unwraps it with getString(); every string
        // getter passes 7, and so do the metadata adapters for the string members.
        return getMemberElementPrimal(m_tableName,
                        7).getString();
    }

    public boolean hasTableName(){
        // Presence is checked through hasMethod with the slot number only, without the 7 the
        // getter uses.
        return hasMethod(m_tableName);
    }

    public void setTableName(String value){
        // The value is wrapped by PrimalVal.getInstance and stored with its tag name, so the slot
        // and TAG_tableName must belong to the same member.
        setMemberBusinessElementPrimal(m_tableName,
            BusinessObject.PrimalVal.getInstance(value), TAG_tableName);
    }
    
    
      
    
    
    /**
     * getter for description
     */
    public String getDescription(){
        // Same pattern as getTableName, applied to slot 1.
        return getMemberElementPrimal(m_description,
                        7).getString();
    }

    public boolean hasDescription(){
        return hasMethod(m_description);
    }

    public void setDescription(String value){
        // Stores under TAG_description; passing another member's tag here would pair slot 1 with
        // the wrong element name.
        setMemberBusinessElementPrimal(m_description,
            BusinessObject.PrimalVal.getInstance(value), TAG_description);
    }
    
    
      
    
    
    /**
     * getter for version
     */
    public String getVersion(){
        // Same pattern as getTableName, applied to slot 2.
        return getMemberElementPrimal(m_version,
                        7).getString();
    }

    public boolean hasVersion(){
        return hasMethod(m_version);
    }

    public void setVersion(String value){
        // Stores under TAG_version; the slot and tag must belong to the same member.
        setMemberBusinessElementPrimal(m_version,
            BusinessObject.PrimalVal.getInstance(value), TAG_version);
    }
    
    
      
    
    
    /**
     * getter for Columns
     */
    public Columns getColumns(){
        // The stored element is cast to Columns, so anything else placed in slot 3 would fail here
        // with ClassCastException.
        return (Columns) getMemberElement(m_Columns);
    }
    
    public boolean hasColumns(){
        return hasMethod(m_Columns);
    }
	
    public void setColumns(Columns value) {
        // Nested members are stored without a tag argument, unlike the string setters.
        setMemberBusinessElement(m_Columns, value);
    }
	
    
      
    
    
    /**
     * getter for Indices
     */
    public Indices getIndices(){
        // Cast to Indices with the same ClassCastException risk as getColumns if slot 4 holds
        // another type.
        return (Indices) getMemberElement(m_Indices);
    }
    
    public boolean hasIndices(){
        return hasMethod(m_Indices);
    }
	
    public void setIndices(Indices value) {
        // Stored the same way as setColumns, without a tag argument.
        setMemberBusinessElement(m_Indices, value);
    }
	
    
      

    
    /**
     * BusinessObject Class static initializer hook; nothing to do for this type.
     */
    public static void initializeClass() {
    	
    }

    
    /**
     * Return the IBusinessObjectMetadata instance for this Type.
     */
    
    public static IBusinessObjectMetadata retrieveMetadata() {
        // Built once and cached in s_metadata; every later call returns the same instance.
        if (s_metadata == null) {
      // Fifteen methods are five members times get, has and set, stored in groups of three: for
      // example tableName fills 0 to 2 and Indices fills 12 to 14.
      IMethodMetadata[] methods = new IMethodMetadata[15];
      IMemberMetadata[] members = new IMemberMetadata[5];
      
      // One factory instance supplies every parameter, method, member and object description built
      // below.
      IMetadataFactory metaFactory = BusinessObject.getMetadataFactory();
      
      IParameterMetadata[] getTableNameParameters = new IParameterMetadata[0];
            IPrimalObjectMetadata getTableNamePrimalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      // Getter adapters pass 18 with {slot, 7}, has adapters pass 19 with {slot}, and setter
      // adapters pass 22 with {slot, 7} plus the tag name; the string members of this class follow
      // this pattern.
      methods[0] = metaFactory.createMethodMetadata("getTableName", getTableNameParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "tableName", getTableNamePrimalType, null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			18, new int[] { m_tableName, 7 }, null, null),
                    null);

            IParameterMetadata[] hasTableNameParameters = new IParameterMetadata[0];
            // Has methods report a boolean, so their output parameter uses the boolean primal type
            // rather than the string one.
            IPrimalObjectMetadata hasTableNamePrimalType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[1] = metaFactory.createMethodMetadata("hasTableName", hasTableNameParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasTableName", hasTableNamePrimalType, null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			19, new int[] { m_tableName }, null, null),
                    null);

            IParameterMetadata[] setTableNameParameters = new IParameterMetadata[1];
            IPrimalObjectMetadata setTableNamePrimalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      setTableNameParameters[0] = metaFactory.createParameterMetadata(
              IParameterMetadata.SCOPE_IN, "tableName", setTableNamePrimalType,
              null);
      // A setter has one IN parameter and a null output parameter, since it returns nothing.
      methods[2] = metaFactory.createMethodMetadata("setTableName",
              setTableNameParameters,
              null,
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			22, new int[] { m_tableName, 7 }, 
                  new String[] { TAG_tableName }, null),
          null);

            IParameterMetadata[] getDescriptionParameters = new IParameterMetadata[0];
            IPrimalObjectMetadata getDescriptionPrimalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      methods[3] = metaFactory.createMethodMetadata("getDescription", getDescriptionParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "description", getDescriptionPrimalType, null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			18, new int[] { m_description, 7 }, null, null),
                    null);

            IParameterMetadata[] hasDescriptionParameters = new IParameterMetadata[0];
            IPrimalObjectMetadata hasDescriptionPrimalType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[4] = metaFactory.createMethodMetadata("hasDescription", hasDescriptionParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDescription", hasDescriptionPrimalType, null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			19, new int[] { m_description }, null, null),
                    null);

            IParameterMetadata[] setDescriptionParameters = new IParameterMetadata[1];
            IPrimalObjectMetadata setDescriptionPrimalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      setDescriptionParameters[0] = metaFactory.createParameterMetadata(
              IParameterMetadata.SCOPE_IN, "description", setDescriptionPrimalType,
              null);
      methods[5] = metaFactory.createMethodMetadata("setDescription",
              setDescriptionParameters,
              null,
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			22, new int[] { m_description, 7 }, 
                  new String[] { TAG_description }, null),
          null);

            IParameterMetadata[] getVersionParameters = new IParameterMetadata[0];
            IPrimalObjectMetadata getVersionPrimalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      methods[6] = metaFactory.createMethodMetadata("getVersion", getVersionParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "version", getVersionPrimalType, null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			18, new int[] { m_version, 7 }, null, null),
                    null);

            IParameterMetadata[] hasVersionParameters = new IParameterMetadata[0];
            IPrimalObjectMetadata hasVersionPrimalType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[7] = metaFactory.createMethodMetadata("hasVersion", hasVersionParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasVersion", hasVersionPrimalType, null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			19, new int[] { m_version }, null, null),
                    null);

            IParameterMetadata[] setVersionParameters = new IParameterMetadata[1];
            IPrimalObjectMetadata setVersionPrimalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      setVersionParameters[0] = metaFactory.createParameterMetadata(
              IParameterMetadata.SCOPE_IN, "version", setVersionPrimalType,
              null);
      methods[8] = metaFactory.createMethodMetadata("setVersion",
              setVersionParameters,
              null,
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			22, new int[] { m_version, 7 }, 
                  new String[] { TAG_version }, null),
          null);

            IParameterMetadata[] getColumnsParameters = new IParameterMetadata[0];
      // Nested getters differ from string getters: the output type is named by class string rather
      // than primal metadata, and the adapter passes 16 with {slot, 0} and the Columns class.
      methods[9] = metaFactory.createMethodMetadata("getColumns",
              getColumnsParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                      "Columns", "com.valmeren.bd.tableinfo.Columns", null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			16, 
      			new int[] { m_Columns, 0 },
	                      null, (columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns")) : columnsClass)),
                    null);

            IParameterMetadata[] hasColumnsParameters = new IParameterMetadata[0];
            IPrimalObjectMetadata hasColumnsPrimalType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[10] = metaFactory.createMethodMetadata("hasColumns", hasColumnsParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasColumns", hasColumnsPrimalType, null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			19, new int[] { m_Columns }, null, null),
                    null);

            IParameterMetadata[] setColumnsParameters = new IParameterMetadata[1];
      setColumnsParameters[0] = metaFactory.createParameterMetadata(
              IParameterMetadata.SCOPE_IN, "Columns", "com.valmeren.bd.tableinfo.Columns", null);
      // Nested setters pass 20 with {slot, 0} and no tag array, in line with setColumns itself
      // taking no tag.
      methods[11] = metaFactory.createMethodMetadata("setColumns",
              setColumnsParameters,
              null,
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			20, 
      			new int[] { m_Columns, 0 },
                      null, (columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns")) : columnsClass)),
          null);

            IParameterMetadata[] getIndicesParameters = new IParameterMetadata[0];
      // Mirrors the getColumns entry with slot m_Indices and the Indices class.
      methods[12] = metaFactory.createMethodMetadata("getIndices",
              getIndicesParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                      "Indices", "com.valmeren.bd.tableinfo.Indices", null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			16, 
      			new int[] { m_Indices, 0 },
	                      null, (indicesClass == null ? (indicesClass = loadClass("com.valmeren.bd.tableinfo.Indices")) : indicesClass)),
                    null);

            IParameterMetadata[] hasIndicesParameters = new IParameterMetadata[0];
            IPrimalObjectMetadata hasIndicesPrimalType = metaFactory.createPrimalObjectMetadata("boolean", "boolean", null);
      methods[13] = metaFactory.createMethodMetadata("hasIndices", hasIndicesParameters,
              metaFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasIndices", hasIndicesPrimalType, null),
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			19, new int[] { m_Indices }, null, null),
                    null);

            IParameterMetadata[] setIndicesParameters = new IParameterMetadata[1];
      setIndicesParameters[0] = metaFactory.createParameterMetadata(
              IParameterMetadata.SCOPE_IN, "Indices", "com.valmeren.bd.tableinfo.Indices", null);
      // Last entry; after it all fifteen method positions are filled.
      methods[14] = metaFactory.createMethodMetadata("setIndices",
              setIndicesParameters,
              null,
              BusinessObject.createBoMethodAdapter(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
      			20, 
      			new int[] { m_Indices, 0 },
                      null, (indicesClass == null ? (indicesClass = loadClass("com.valmeren.bd.tableinfo.Indices")) : indicesClass)),
          null);

      // Each string member gets its own primal type object, and the accessor passes 7, 1, 1, the
      // slot, -1 and the member name.
      IPrimalObjectMetadata tableNamePrimalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      
             members[0] = metaFactory.createPrimalMemberMetadata("tableName",
              tableNamePrimalType,
              1,
              1,
              BusinessObject.createPrimalMemberAccessor(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass,
              			tableNamePrimalType, 7, 1,
              			1, m_tableName, -1, "tableName"),
              null,
		              false, false);
              

              
      IPrimalObjectMetadata descriptionPrimalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      
             // Same arguments as tableName except slot m_description and the name "description".
             members[1] = metaFactory.createPrimalMemberMetadata("description",
              descriptionPrimalType,
              1,
              1,
              BusinessObject.createPrimalMemberAccessor(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass,
              			descriptionPrimalType, 7, 1,
              			1, m_description, -1, "description"),
              null,
		              false, false);
              

              
      IPrimalObjectMetadata versionPrimalType = metaFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
      
             // Same arguments as tableName except slot m_version and the name "version".
             members[2] = metaFactory.createPrimalMemberMetadata("version",
              versionPrimalType,
              1,
              1,
              BusinessObject.createPrimalMemberAccessor(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass,
              			versionPrimalType, 7, 1,
              			1, m_version, -1, "version"),
              null,
		              false, false);
              

      // Nested members pass 0 and 1 where string members pass 1 and 1, and their accessor takes
      // the class name rather than a primal type.
      members[3] = metaFactory.createMemberMetadata("Columns",
              "com.valmeren.bd.tableinfo.Columns",
              0,
              1,
              BusinessObject.createBoMemberAccessor(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
              		"com.valmeren.bd.tableinfo.Columns", 0, 1,
                  m_Columns, -1, false),
              null,
              false);
              	
      // Mirrors the Columns member entry with slot m_Indices and the Indices class name.
      members[4] = metaFactory.createMemberMetadata("Indices",
              "com.valmeren.bd.tableinfo.Indices",
              0,
              1,
              BusinessObject.createBoMemberAccessor(tableInfoClass == null ? (tableInfoClass = loadClass("com.valmeren.bd.tableinfo.TableInfo")) : tableInfoClass, 
              		"com.valmeren.bd.tableinfo.Indices", 0, 1,
                  m_Indices, -1, false),
              null,
              false);
              	
      // Joins the fifteen methods and five members under this class name and tag; the result is
      // kept in s_metadata for all later calls.
      s_metadata = metaFactory.createBusinessObjectMetadata(
              "com.valmeren.bd.tableinfo.TableInfo",
              _TAG_NAME,
              methods, members,
              null,
              false
      );
    }

    return s_metadata;
  
}

  /**
 * Loads a class by name, turning a missing class into NoClassDefFoundError.
 */
static Class loadClass(String a_className) {
      //-- determine class
      Class returnValue = null;
      try {
          // Class.forName also initializes the named class if it is not yet initialized.
          returnValue = Class.forName(a_className);
      }
      catch (ClassNotFoundException e) {
          // The checked exception becomes an Error, so static initializers and retrieveMetadata
          // can call this without a throws clause; inside a static initializer an Error propagates
          // as is rather than being wrapped in ExceptionInInitializerError.
          throw new NoClassDefFoundError(e.getMessage());
      }
      return returnValue;
  }
}
