/*
 * Describes a business object with five string members (from-package, to-package, from-module,
 * to-module and version), stored in slots of the BusinessObject base class and addressed by the m_
 * indices and TAG_ names. Each member has a getter, a has-check and a setter that call base-class
 * primitives with the member's slot index and tag. retrieveMetadata builds a matching description
 * of the fifteen methods and five members for the framework's metadata factory once and caches it,
 * keyed by the same indices and tags. The static initializer registers the class and fills the
 * tag-to-index table that the constructor hands to the base class, so indices, tags, counts and
 * metadata arrays must stay in step.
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

/**
 * Declares no instance fields. Every member value is read and written through base-class calls
 * that take a slot index from the m_ constants.
 */
public class TablesQuery extends BusinessObject

{

    public TablesQuery()
    {
        // The static fields passed here (member count 5, vector count 0, the empty class-element
        // array and the tag table) are set before any constructor can run, because Java completes
        // class initialization first. The literal "TablesQuery" equals _TAG_NAME.
        super("TablesQuery",s_memberCount, s_vectorCount, 
			  s_classElements, s_elementsByTagName,false);
    }

    public String getFromPackage()
    {
        // Reads slot 0 with the code 7. The getter's method adapter passes the same pair
        // {m_fromPackage, 7}, and each member accessor also passes 7, so a change here must be
        // made in retrieveMetadata as well.
        PrimalVal pv = getMemberElementPrimal(m_fromPackage,7);
        return  pv.getString();
    }
    
    public boolean hasFromPackage()
    {
        // Passes only the slot index, matching the has-adapter, which is built with new
        // int[]{m_fromPackage} and no second code.
        return hasMethod(m_fromPackage);
    }
    
    public void setFromPackage(String bd)
    {
        // Wraps the string in a PrimalVal and stores it in slot 0 under the tag "fromPackage".
        // That tag is also this member's key in s_elementsByTagName and the name of the setter's
        // input parameter in the metadata.
        setMemberBusinessElementPrimal(m_fromPackage, PrimalVal.getInstance(bd), TAG_fromPackage);
    }
    
    public String getToPackage()
    {
        // Same pattern as getFromPackage, applied to slot 1 (m_toPackage).
        PrimalVal pv = getMemberElementPrimal(m_toPackage,7);
        return  pv.getString();
    }
    
    public boolean hasToPackage()
    {
        return hasMethod(m_toPackage);
    }
    
    public void setToPackage(String bd)
    {
        // Stores into slot 1 under TAG_toPackage, paired the same way as setFromPackage.
        setMemberBusinessElementPrimal(m_toPackage, PrimalVal.getInstance(bd), TAG_toPackage);
    }
   
    public String getFromModule()
    {
        // Reads slot 2 with code 7, matching the getFromModule adapter's {m_fromModule, 7}.
        PrimalVal pv = getMemberElementPrimal(m_fromModule,7);
        return  pv.getString();
    }
    
    public boolean hasFromModule()
    {
        return hasMethod(m_fromModule);
    }
    
    public void setFromModule(String bd)
    {
        // Stores into slot 2 under TAG_fromModule.
        setMemberBusinessElementPrimal(m_fromModule, PrimalVal.getInstance(bd), TAG_fromModule);
    }
    
    public String getToModule()
    {
        // Reads slot 3 with code 7, matching the getToModule adapter.
        PrimalVal pv = getMemberElementPrimal(m_toModule,7);
        return  pv.getString();
    }
    
    public boolean hasToModule()
    {
        return hasMethod(m_toModule);
    }
    
    public void setToModule(String bd)
    {
        // Stores into slot 3 under TAG_toModule.
        setMemberBusinessElementPrimal(m_toModule, PrimalVal.getInstance(bd), TAG_toModule);
    }
    
    public String getVersion()
    {
        // Reads slot 4, the last slot, since s_memberCount is 5.
        PrimalVal pv = getMemberElementPrimal(m_version,7);
        return  pv.getString();
    }
    
    public boolean hasVersion()
    {
        return hasMethod(m_version);
    }
    
    public void setVersion(String bd)
    {
        // Stores into slot 4 under TAG_version.
        setMemberBusinessElementPrimal(m_version, PrimalVal.getInstance(bd), TAG_version);
    }
    
    /**
     * Has an empty body. Calling this static method still makes Java initialize the class, which
     * runs the static block below.
     */
    public static void initializeClass()
    {   
    }
    
	/**
	 * Builds the metadata on the first call and returns that same cached object on every later
	 * call. It fills a method array and a member array slot by slot, then hands both to the
	 * factory.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// Returns the cached description made by an earlier call, so the factory calls below run
		// at most once per successful build.
		if(s_metadata != null)
			return s_metadata;

		IBusinessObjectMetadata businessObjectMetadata;

		int iNmbrOfMetadataMemberSlots, iNmbrOfMetadataMethodSlots, iCnt;

		// Fifteen slots are five members times three methods (get, has, set). A new member needs
		// three more slots here and three more blocks below, or storing at iCnt runs past the end
		// of the array.
		iNmbrOfMetadataMethodSlots = 15;
		IMethodMetadata[] methodMetadatas = new IMethodMetadata[iNmbrOfMetadataMethodSlots];

		// Five slots, one per member, equal to s_memberCount.
		iNmbrOfMetadataMemberSlots = 5;
		IMemberMetadata[] memberMetadatas = new IMemberMetadata[iNmbrOfMetadataMemberSlots];

		IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
		// iCnt is the next free method slot. Each block below stores at iCnt and then adds one.
		iCnt = 0;
		{
			// A getter takes no input, so its parameter array is empty. Its result is described as
			// java.lang.String with the type name "string".
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			// The output parameter is named after the member's tag, not after the method.
			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					TAG_fromPackage, 
					primalObjectMetadataBOParam, 
					null);

			// Fills method slot 0. The adapter gets the class, loaded on first use and cached in
			// tablesQueryClass by the ternary, plus code 18 and {m_fromPackage, 7}, the same pair
			// getFromPackage passes to getMemberElementPrimal. Every getter adapter uses 18.
			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
						"getFromPackage", 
						parameterMetadatas, 
						returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							18,
							new int[]{m_fromPackage, 7},
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"boolean", 
						"boolean",
						null);

			// The boolean output of a has-check is named after the method itself, e.g.
			// "hasFromPackage", unlike getters, which use the tag.
			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					"hasFromPackage", 
					primalObjectMetadataBOParam, 
					null);

			// Slot 1. Has-check adapters all use code 19 and an index-only array, mirroring
			// hasFromPackage's hasMethod(m_fromPackage).
			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"hasFromPackage", 
							parameterMetadatas, 
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass,
							19, 
							new int[]{m_fromPackage}, 
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			// A setter has one SCOPE_IN parameter named by the tag and no return value, so
			// returnValueParameterMetadata stays null.
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[1];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			IParameterMetadata returnValueParameterMetadata = null;

			parameterMetadatas[0] = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, 
					TAG_fromPackage, 
					primalObjectMetadataBOParam, 
					null);

			// Slot 2. Setter adapters use code 22 and {index, 7}, and also carry the tag array,
			// which matches the tag setFromPackage passes to setMemberBusinessElementPrimal.
			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"setFromPackage",
							parameterMetadatas,
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							22, 
							new int[]{m_fromPackage, 7},
							new String[]{TAG_fromPackage},
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					TAG_toPackage, 
					primalObjectMetadataBOParam, 
					null);

			// Slot 3 starts the to-package triple, which repeats the getter, has and setter shapes
			// with m_toPackage and TAG_toPackage.
			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
						"getToPackage", 
						parameterMetadatas, 
						returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							18,
							new int[]{m_toPackage, 7},
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"boolean", 
						"boolean",
						null);

			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					"hasToPackage", 
					primalObjectMetadataBOParam, 
					null);

			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"hasToPackage", 
							parameterMetadatas, 
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass,
							19, 
							new int[]{m_toPackage}, 
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[1];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			IParameterMetadata returnValueParameterMetadata = null;

			parameterMetadatas[0] = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, 
					TAG_toPackage, 
					primalObjectMetadataBOParam, 
					null);

			// Slot 5 closes the to-package triple.
			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"setToPackage",
							parameterMetadatas,
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							22, 
							new int[]{m_toPackage, 7},
							new String[]{TAG_toPackage},
							null), 
						null);
			iCnt += 1;
		}

		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					TAG_fromModule, 
					primalObjectMetadataBOParam, 
					null);

			// Slots 6 to 8 cover from-module.
			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
						"getFromModule", 
						parameterMetadatas, 
						returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							18,
							new int[]{m_fromModule, 7},
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"boolean", 
						"boolean",
						null);

			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					"hasFromModule", 
					primalObjectMetadataBOParam, 
					null);

			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"hasFromModule", 
							parameterMetadatas, 
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass,
							19, 
							new int[]{m_fromModule}, 
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[1];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			IParameterMetadata returnValueParameterMetadata = null;

			parameterMetadatas[0] = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, 
					TAG_fromModule, 
					primalObjectMetadataBOParam, 
					null);

			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"setFromModule",
							parameterMetadatas,
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							22, 
							new int[]{m_fromModule, 7},
							new String[]{TAG_fromModule},
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					TAG_toModule, 
					primalObjectMetadataBOParam, 
					null);

			// Slots 9 to 11 cover to-module.
			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
						"getToModule", 
						parameterMetadatas, 
						returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							18,
							new int[]{m_toModule, 7},
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"boolean", 
						"boolean",
						null);

			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					"hasToModule", 
					primalObjectMetadataBOParam, 
					null);

			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"hasToModule", 
							parameterMetadatas, 
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass,
							19, 
							new int[]{m_toModule}, 
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[1];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			IParameterMetadata returnValueParameterMetadata = null;

			parameterMetadatas[0] = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, 
					TAG_toModule, 
					primalObjectMetadataBOParam, 
					null);

			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"setToModule",
							parameterMetadatas,
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							22, 
							new int[]{m_toModule, 7},
							new String[]{TAG_toModule},
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					TAG_version, 
					primalObjectMetadataBOParam, 
					null);

			// Slot 12 starts the version triple, the last one.
			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
						"getVersion", 
						parameterMetadatas, 
						returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							18,
							new int[]{m_version, 7},
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[0];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"boolean", 
						"boolean",
						null);

			IParameterMetadata returnValueParameterMetadata = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_OUT, 
					"hasVersion", 
					primalObjectMetadataBOParam, 
					null);

			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"hasVersion", 
							parameterMetadatas, 
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass,
							19, 
							new int[]{m_version}, 
							null, 
							null), 
						null);
			iCnt += 1;
		}
		{
			IParameterMetadata[] parameterMetadatas = new IParameterMetadata[1];

			IPrimalObjectMetadata primalObjectMetadataBOParam = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			IParameterMetadata returnValueParameterMetadata = null;

			parameterMetadatas[0] = metadataFactory.createParameterMetadata(
					IParameterMetadata.SCOPE_IN, 
					TAG_version, 
					primalObjectMetadataBOParam, 
					null);

			// Slot 14 is the last of the fifteen. Traced: each member k fills slots 3k, 3k+1 and
			// 3k+2, so version (k=4) fills 12, 13 and 14.
			methodMetadatas[iCnt] = 
					metadataFactory.createMethodMetadata(
							"setVersion",
							parameterMetadatas,
							returnValueParameterMetadata, 
						BusinessObject.createBoMethodAdapter(
							tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
							22, 
							new int[]{m_version, 7},
							new String[]{TAG_version},
							null), 
						null);
			iCnt += 1;
		}

		// Resets the counter for the member array. Members are added in m_ order, so iCnt equals
		// the member's m_ index, e.g. 0 for fromPackage and 4 for version, and the accessor
		// receives that value as its slot.
		iCnt = 0;
		{
			IPrimalObjectMetadata memberType = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			// Member metadata is keyed by the tag and typed as a string. Its accessor repeats code
			// 7 from the getters and gets iCnt as the slot and the tag as the name. The other
			// numeric arguments are shared by all five members.
			memberMetadatas[iCnt] = metadataFactory.createPrimalMemberMetadata(
					TAG_fromPackage, 
					memberType, 
					1, 
					1, 
					BusinessObject.createPrimalMemberAccessor(
						tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
						memberType, 
						7, 
						1, 
						1, 
						iCnt, 
						-1,
						TAG_fromPackage),
						null, 
					false, 
					false);
			iCnt += 1;
		}
		{
			IPrimalObjectMetadata memberType = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			// Slot 1 of the member array, for m_toPackage.
			memberMetadatas[iCnt] = metadataFactory.createPrimalMemberMetadata(
					TAG_toPackage, 
					memberType, 
					1, 
					1, 
					BusinessObject.createPrimalMemberAccessor(
						tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
						memberType, 
						7, 
						1, 
						1, 
						iCnt, 
						-1,
						TAG_toPackage),
						null, 
					false, 
					false);
			iCnt += 1;
		}

		{
			IPrimalObjectMetadata memberType = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			// Slot 2, for m_fromModule.
			memberMetadatas[iCnt] = metadataFactory.createPrimalMemberMetadata(
					TAG_fromModule, 
					memberType, 
					1, 
					1, 
					BusinessObject.createPrimalMemberAccessor(
						tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
						memberType, 
						7, 
						1, 
						1, 
						iCnt, 
						-1,
						TAG_fromModule),
						null, 
					false, 
					false);
			iCnt += 1;
		}
		{
			IPrimalObjectMetadata memberType = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			// Slot 3, for m_toModule.
			memberMetadatas[iCnt] = metadataFactory.createPrimalMemberMetadata(
					TAG_toModule, 
					memberType, 
					1, 
					1, 
					BusinessObject.createPrimalMemberAccessor(
						tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
						memberType, 
						7, 
						1, 
						1, 
						iCnt, 
						-1,
						TAG_toModule),
						null, 
					false, 
					false);
			iCnt += 1;
		}
		{
			IPrimalObjectMetadata memberType = 
					metadataFactory.createPrimalObjectMetadata(
						"java.lang.String", 
						"string",
						null);

			// Slot 4, for m_version. This is the last member, so iCnt ends at 5.
			memberMetadatas[iCnt] = metadataFactory.createPrimalMemberMetadata(
					TAG_version, 
					memberType, 
					1, 
					1, 
					BusinessObject.createPrimalMemberAccessor(
						tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass, 
						memberType, 
						7, 
						1, 
						1, 
						iCnt, 
						-1,
						TAG_version),
						null, 
					false, 
					false);
			iCnt += 1;
		}

		// Combines both arrays under the fully qualified class name and the element name
		// _TAG_NAME.
		businessObjectMetadata = metadataFactory.createBusinessObjectMetadata(
				"com.valmeren.bd.tableinfo.TablesQuery", 
				_TAG_NAME, 
				methodMetadatas,
				memberMetadatas,
				null,
				false);

		// Caching here is what makes the early return above take effect on the next call.
		s_metadata = businessObjectMetadata;

		return s_metadata;

	}
    
	
	/**
	 * Stays null until retrieveMetadata first completes.
	 */
	private static IBusinessObjectMetadata s_metadata;

	/**
	 * Caches the Class object for this type. The ternary expressions throughout fill it through
	 * loadClass on first use, so it is not final.
	 */
	static Class tablesQueryClass;
    
    /**
     * Element name passed to the metadata factory. The constructor and the registration call use
     * the same text as a literal.
     */
    public static final String  _TAG_NAME = "TablesQuery";
    
    /**
     * Tag names used as keys in s_elementsByTagName, as parameter and member names in the
     * metadata, and as the tag argument of each setter.
     */
    private static final String
	    TAG_fromPackage  = "fromPackage"
	,   TAG_toPackage = "toPackage"
	,	TAG_fromModule = "fromModule"
	,   TAG_toModule = "toModule"
	,   TAG_version  = "version"
	;

    /**
     * Slot indices used by every accessor. They run densely from 0 to 4, below s_memberCount, and
     * their order must match the member blocks in retrieveMetadata.
     */
    private static final int
	    m_fromPackage = 0
	,   m_toPackage = 1
	,   m_fromModule = 2
	,   m_toModule = 3
	,   m_version = 4
	;
    
    /**
     * Passed to the base constructor: five primal members and no vector members.
     */
    private static final int
        s_memberCount = 5,
        s_vectorCount = 0;

    /**
     * Maps each tag to an int array whose first entry is the member's slot index. Filled once in
     * the static block below.
     */
    private static final Dictionary s_elementsByTagName;
    
    /**
     * Empty, because this object lists no nested element classes. It is passed to both the
     * constructor and, as an empty array, the registration call.
     */
    private static final Class[] s_classElements;
    
    /**
     * Runs once at class initialization, before any constructor. Each final static field declared
     * above is assigned here exactly once.
     */
    static 
    {
    	// Register this business object with the framework before its element table is built
    	BusinessObject.putBusinessObjectInfo(
    			tablesQueryClass == null ? tablesQueryClass = loadClass("com.valmeren.bd.tableinfo.TablesQuery") : tablesQueryClass,
    			new String[]{"TablesQuery","TablesQuery","com.valmeren.bd.tableinfo.TablesQuery"},
    			new Class[]{});
    	
        // The initial capacity of 5 matches the five entries put below.
        s_elementsByTagName = new Hashtable(5);
        
        s_classElements = new Class[0];
        
        // Each entry is {slot, -1, -1}. For example, looking up "toModule" gives {3, -1, -1}, and
        // slot 3 is what getToModule reads. A duplicate tag would overwrite the earlier entry.
        s_elementsByTagName.put(TAG_fromPackage ,new int[]{ m_fromPackage,-1,-1});
        s_elementsByTagName.put(TAG_toPackage ,new int[]{ m_toPackage,-1,-1});
        s_elementsByTagName.put(TAG_fromModule ,new int[]{ m_fromModule,-1,-1});
        s_elementsByTagName.put(TAG_toModule ,new int[]{ m_toModule,-1,-1});
        s_elementsByTagName.put(TAG_version ,new int[]{ m_version,-1,-1});
    }
    
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is unchecked. That
	 * lets the inline ternary expressions and the static initializer call it without a try block.
	 */
	static Class loadClass(String className)
	{
		try
		{
			// Class.forName loads and initializes the named class. Here the name is this class
			// itself, which is already loaded, so the call returns its Class object.
			return Class.forName(className);
        }
        catch (ClassNotFoundException cnfEx)
		{
        	// Only the message of the caught exception is carried into the error. Thrown during
        	// class initialization, the error makes that initialization fail.
        	throw new NoClassDefFoundError(cnfEx.getMessage());
		}
    }
}
