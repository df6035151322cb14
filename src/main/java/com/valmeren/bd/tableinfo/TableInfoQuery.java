/*
 * Describes a business object with two single-valued string properties, tableName and version,
 * each stored in a numbered slot of the inherited BusinessObject storage. The static block
 * registers the class under its names and maps each tag name to its slot, and the constructor
 * hands these shared static tables to the base class. Getters, setters and presence checks all
 * reach the stored values only through a slot index. retrieveMetadata builds and caches a
 * description of the six accessor methods and two members, which repeats the same slot indices and
 * codes.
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

//============================================================================
//
// Bo class       : com.valmeren.bd.tableinfo.TableInfoQuery
// Inherited from : com.garrarix.b3.boi1.BusinessObject
//
//============================================================================

public class TableInfoQuery extends BusinessObject
{
	// meta info
	public static final String _TAG_NAME = "TableInfoQuery";

	/**
	 * Each property pairs a tag name with a slot index, and that index is used by its getter,
	 * setter, the tag dictionary and the metadata accessors, so it must stay unique within 0 to
	 * s_memberCount minus one.
	 */
	private static final String TAG_tableName = "tableName";
	private static final int m_tableName = 0;

	private static final String TAG_version = "version";
	private static final int m_version = 1;

	/**
	 * Two slots, one per property; the vector count is zero because neither property repeats, so
	 * s_classElements is an empty array.
	 */
	private static final int s_memberCount = 2;
	private static final int s_vectorCount = 0;

	/**
	 * Maps a tag name to an int triple of member index, vector index and class index.
	 */
	private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount);
	private static final Class s_classElements[] = new Class[s_vectorCount];

	/**
	 * Cache filled on the first retrieveMetadata call and returned unchanged on later calls.
	 */
	private static IBusinessObjectMetadata s_metadata = null;

	static
	{
		// Registers the class with its tag name, short name and fully qualified name, plus an
		// empty element-class list because it holds no nested business objects.
		putBusinessObjectInfo
		(	TableInfoQuery.class,
			new String[]
			{	_TAG_NAME,
				"TableInfoQuery",
				"com.valmeren.bd.tableinfo.TableInfoQuery"
			},
			new Class[]
			{
			}
		);

		// The two trailing -1 entries mark the vector and class indices as unused for these
		// single-valued properties.
		s_elementsByTagName.put(TAG_tableName, new int[]{m_tableName, -1, -1});
		s_elementsByTagName.put(TAG_version, new int[]{m_version, -1, -1});
	}

	// constructor
	public TableInfoQuery()
	{
		// Every instance shares the same static lookup tables; the false flag is passed to the
		// base unchanged.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	// methods to manage: property tableName
	public String getTableName()
	{
		// Reads slot 0 with code 7, the same code the tableName member accessor in
		// retrieveMetadata is built with, and unwraps the stored value as a String.
		return getMemberElementPrimal(m_tableName, 7).getString();
	}

	public boolean hasTableName()
	{
		// Checks the tableName slot through the base's hasMethod with the slot index.
		return hasMethod(m_tableName);
	}

	public void setTableName(String tableName)
	{
		// Wraps the value with PrimalVal.getInstance and stores it in slot 0, passing the tag name
		// along with it.
		setMemberBusinessElementPrimal(m_tableName, PrimalVal.getInstance(tableName), TAG_tableName);
	}

	// methods to manage: property version
	public String getVersion()
	{
		// Same read as getTableName, but on slot 1.
		return getMemberElementPrimal(m_version, 7).getString();
	}

	public boolean hasVersion()
	{
		return hasMethod(m_version);
	}

	public void setVersion(String version)
	{
		setMemberBusinessElementPrimal(m_version, PrimalVal.getInstance(version), TAG_version);
	}

	/**
	 * Does nothing; a container class runs its element class's initializeClass before registering,
	 * as Tables does for TableInfo.
	 */
	public static void initializeClass()
	{
	}

	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// Builds the metadata only while the cache is empty; later calls skip straight to the
		// return.
		if(s_metadata == null)
		{
			// Six method entries in the order getTableName, hasTableName, setTableName,
			// getVersion, hasVersion, setVersion, and two member entries.
			IMethodMetadata aMethodMetadata[] = new IMethodMetadata[6];
			IMemberMetadata aMemberMetadata[] = new IMemberMetadata[2];

			IMetadataFactory aMetadataFactory = getMetadataFactory();

			IParameterMetadata pParameterMetadata = null;

			IParameterMetadata aParameterMetadata[] = null;

			IPrimalObjectMetadata  pReturnType =  null;
			IPrimalObjectMetadata  pMemberType =  null;

			aParameterMetadata = new IParameterMetadata[0];
			// Getters take no parameters and describe their result as an out parameter of type
			// java.lang.String.
			pReturnType = aMetadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "tableName", pReturnType, null);
			// The getter adapter gets operation code 18 with the slot index and code 7; getVersion
			// below differs only in slot 1.
			aMethodMetadata[0] = aMetadataFactory.createMethodMetadata("getTableName", aParameterMetadata, pParameterMetadata, createBoMethodAdapter(TableInfoQuery.class, 18, new int[]{0,7}, null, null), null);
			aParameterMetadata = new IParameterMetadata[0];
			pReturnType = aMetadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasTableName", pReturnType, null);
			// Presence checks use code 19 and pass only the slot index.
			aMethodMetadata[1] = aMetadataFactory.createMethodMetadata("hasTableName", aParameterMetadata, pParameterMetadata, createBoMethodAdapter(TableInfoQuery.class, 19, new int[]{0}, null, null), null);
			aParameterMetadata = new IParameterMetadata[1];
			pReturnType = aMetadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "tableName", pReturnType, null);
			aParameterMetadata[0] = pParameterMetadata;

			// Setters have one in parameter and no result; their adapter uses code 22, the slot
			// index with code 7, and the argument name.
			aMethodMetadata[2] = aMetadataFactory.createMethodMetadata("setTableName", aParameterMetadata, null, createBoMethodAdapter(TableInfoQuery.class, 22, new int[]{0,7}, new String[]{"tableName"}, null), null);
			aParameterMetadata = new IParameterMetadata[0];
			pReturnType = aMetadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "version", pReturnType, null);
			aMethodMetadata[3] = aMetadataFactory.createMethodMetadata("getVersion", aParameterMetadata, pParameterMetadata, createBoMethodAdapter(TableInfoQuery.class, 18, new int[]{1,7}, null, null), null);
			aParameterMetadata = new IParameterMetadata[0];
			pReturnType = aMetadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasVersion", pReturnType, null);
			aMethodMetadata[4] = aMetadataFactory.createMethodMetadata("hasVersion", aParameterMetadata, pParameterMetadata, createBoMethodAdapter(TableInfoQuery.class, 19, new int[]{1}, null, null), null);
			aParameterMetadata = new IParameterMetadata[1];
			pReturnType = aMetadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "version", pReturnType, null);
			aParameterMetadata[0] = pParameterMetadata;

			aMethodMetadata[5] = aMetadataFactory.createMethodMetadata("setVersion", aParameterMetadata, null, createBoMethodAdapter(TableInfoQuery.class, 22, new int[]{1,7}, new String[]{"version"}, null), null);
			pMemberType = aMetadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);


			// Each member gets bounds 1 and 1, where the list member in Tables uses 0 and -1, and
			// a primal accessor bound to its slot index.
			aMemberMetadata[0] = aMetadataFactory.createPrimalMemberMetadata("tableName", pMemberType, 1, 1, createPrimalMemberAccessor(TableInfoQuery.class, pMemberType, 7, 1, 1, m_tableName, -1, "tableName"), null, false, false);
			pMemberType = aMetadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);


			aMemberMetadata[1] = aMetadataFactory.createPrimalMemberMetadata("version", pMemberType, 1, 1, createPrimalMemberAccessor(TableInfoQuery.class, pMemberType, 7, 1, 1, m_version, -1, "version"), null, false, false);
			// Assembles all entries under the fully qualified and short class names and stores the
			// result in the cache.
			s_metadata = aMetadataFactory.createBusinessObjectMetadata("com.valmeren.bd.tableinfo.TableInfoQuery", "TableInfoQuery", aMethodMetadata, aMemberMetadata, null, false);
		}

		return(s_metadata);
	}
}
