/*
 * Describes a business object that holds an ordered list of TableInfo elements in one vector slot
 * of the inherited BusinessObject storage. The static block initializes TableInfo, registers this
 * class with TableInfo as its element class, and maps the TableInfo tag to its member, vector and
 * class indices. Every list method delegates to an inherited vector operation and passes the
 * member index, the vector index and, where needed, a position. retrieveMetadata lazily builds and
 * caches descriptions of the eight list methods and of the single repeatable member.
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
// Bo class       : com.valmeren.bd.tableinfo.Tables
// Inherited from : com.garrarix.b3.boi1.BusinessObject
//
//============================================================================

public class Tables extends BusinessObject
{
	// meta info
	public static final String _TAG_NAME = "Tables";

	/**
	 * One tag with three indices: member index for the member slot, vector index into the base's
	 * vector storage and s_classElements, and class index into the element classes. All are 0
	 * because TableInfo is the only element.
	 */
	private static final String TAG_TableInfo = "TableInfo";
	private static final int m_TableInfo = 0;
	private static final int v_TableInfo = 0;
	private static final int c_TableInfo = 0;

	/**
	 * One member, and that member is a vector, so both counts are 1.
	 */
	private static final int s_memberCount = 1;
	private static final int s_vectorCount = 1;

	/**
	 * Maps a tag name to its member, vector and class index triple.
	 */
	private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount);
	private static final Class s_classElements[] = new Class[s_vectorCount];

	/**
	 * Cache filled on the first retrieveMetadata call.
	 */
	private static IBusinessObjectMetadata s_metadata = null;

	static
	{
		// Order matters here: this array is the element-class list handed to
		// putBusinessObjectInfo, so its position 0 must match c_TableInfo.
		Class elementClasses[] = new Class[]
		{
			TableInfo.class
		};

		// Runs TableInfo's class setup before this class registers TableInfo as its element.
		TableInfo.initializeClass();

		putBusinessObjectInfo
		(	Tables.class,
			new String[]
			{	_TAG_NAME,
				"Tables",
				"com.valmeren.bd.tableinfo.Tables"
			},
			elementClasses
		);

		// Unlike the -1 entries in TableInfoQuery, this triple carries a real vector and class
		// index, marking TableInfo as a repeated element.
		s_elementsByTagName.put(TAG_TableInfo, new int[]{m_TableInfo, v_TableInfo, c_TableInfo});
		// The vector index picks the class slot, so the base can tell which class vector 0 holds.
		s_classElements[v_TableInfo] = TableInfo.class;
	}

	// constructor
	public Tables()
	{
		// Every instance shares the same static tables; the false flag is passed to the base
		// unchanged.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}

	// methods for TableInfo
	public int sizeTableInfo()
	{
		// Returns the current length of the TableInfo vector; 0 when nothing has been added.
		return sizeVectorElements(v_TableInfo);
	}

	public TableInfo getTableInfoAt(int i)
		throws IndexOutOfBoundsException
	{
		// The base returns an untyped element; the cast relies on the vector holding TableInfo
		// objects, which the typed add, set and insert methods here supply.
		return (TableInfo)vectorElementsAt(v_TableInfo, i);
	}

	public void addTableInfo(TableInfo aTableInfo)
	{
		// Appends through the member and vector index.
		addMemberBusinessElement(m_TableInfo, aTableInfo, v_TableInfo);
	}

	public void setTableInfoAt(TableInfo aTableInfo, int i)
		throws IndexOutOfBoundsException
	{
		// Works on the element at position i and declares IndexOutOfBoundsException for a position
		// outside the list.
		setMemberBusinessElementAt(m_TableInfo, aTableInfo, v_TableInfo, i);
	}

	public void insertTableInfoAt(TableInfo aTableInfo, int i)
		throws IndexOutOfBoundsException
	{
		// Takes the same member, vector and position arguments as setTableInfoAt but calls the
		// base's insert operation.
		insertMemberBusinessElementAt(m_TableInfo, aTableInfo, v_TableInfo, i);
	}

	public void removeAllTableInfo()
	{
		// Removes every TableInfo from the vector; on an empty list it is called with the same
		// arguments.
		removeAllMemberBusinessElement(m_TableInfo, v_TableInfo);
	}

	public void removeTableInfoAt(int i)
		throws IndexOutOfBoundsException
	{
		// The string "v_TableInfo" passed here is also the name array given to this method's
		// adapter in retrieveMetadata.
		removeMemberBusinessElementAt(m_TableInfo, v_TableInfo, i, "v_TableInfo");
	}

	public boolean removeTableInfo(TableInfo aTableInfo)
		throws IndexOutOfBoundsException
	{
		// Returns the base's boolean result, described in the metadata as the out parameter
		// "removed".
		return(removeMemberBusinessElement(m_TableInfo, aTableInfo, v_TableInfo, "v_TableInfo"));
	}

	public static void initializeClass()
	{
	}

	/**
	 * Builds the metadata only while the cache is empty.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		if(s_metadata == null)
		{
			// Eight method entries in the order size, get, add, set, insert, removeAll, removeAt,
			// remove, and one member entry.
			IMethodMetadata aMethodMetadata[] = new IMethodMetadata[8];
			IMemberMetadata aMemberMetadata[] = new IMemberMetadata[1];

			IMetadataFactory aMetadataFactory = getMetadataFactory();

			IParameterMetadata pParameterMetadata = null;

			IParameterMetadata aParameterMetadata[] = null;

			IPrimalObjectMetadata  pReturnType =  null;

			aParameterMetadata = new IParameterMetadata[0];
			// Sizes and positions are described as Java int with schema type ui2 and a description
			// string.
			pReturnType = aMetadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", pReturnType, null);
			aMethodMetadata[0] = aMetadataFactory.createMethodMetadata("sizeTableInfo", aParameterMetadata, pParameterMetadata, createBoMethodAdapter(Tables.class, 15, new int[]{v_TableInfo}, null, null), null);
			aParameterMetadata = new IParameterMetadata[1];
			pReturnType = aMetadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", pReturnType, new String[]{"Array index"});
			aParameterMetadata[0] = pParameterMetadata;

			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "TableInfo", "com.valmeren.bd.tableinfo.TableInfo", null);
			// Element parameters and results are described by the TableInfo class name instead of
			// a primal type; this adapter uses code 0 with the vector and class index and
			// TableInfo.class.
			aMethodMetadata[1] = aMetadataFactory.createMethodMetadata("getTableInfoAt", aParameterMetadata, pParameterMetadata, createBoMethodAdapter(Tables.class, 0, new int[]{v_TableInfo, c_TableInfo}, null, TableInfo.class), null);
			aParameterMetadata = new IParameterMetadata[1];


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "TableInfo", "com.valmeren.bd.tableinfo.TableInfo", null);
			aParameterMetadata[0] = pParameterMetadata;

			// Add, set and insert adapters use codes 3, 6 and 9, each with the class index listed
			// twice after the vector index.
			aMethodMetadata[2] = aMetadataFactory.createMethodMetadata("addTableInfo", aParameterMetadata, null, createBoMethodAdapter(Tables.class, 3, new int[]{v_TableInfo, c_TableInfo, c_TableInfo}, null, TableInfo.class), null);
			aParameterMetadata = new IParameterMetadata[2];


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "TableInfo", "com.valmeren.bd.tableinfo.TableInfo", null);
			aParameterMetadata[0] = pParameterMetadata;

			pReturnType = aMetadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", pReturnType, new String[]{"Array index"});
			aParameterMetadata[1] = pParameterMetadata;

			aMethodMetadata[3] = aMetadataFactory.createMethodMetadata("setTableInfoAt", aParameterMetadata, null, createBoMethodAdapter(Tables.class, 6, new int[]{v_TableInfo, c_TableInfo, c_TableInfo}, null, TableInfo.class), null);
			aParameterMetadata = new IParameterMetadata[2];


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "TableInfo", "com.valmeren.bd.tableinfo.TableInfo", null);
			aParameterMetadata[0] = pParameterMetadata;

			pReturnType = aMetadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", pReturnType, new String[]{"Array index"});
			aParameterMetadata[1] = pParameterMetadata;

			aMethodMetadata[4] = aMetadataFactory.createMethodMetadata("insertTableInfoAt", aParameterMetadata, null, createBoMethodAdapter(Tables.class, 9, new int[]{v_TableInfo, c_TableInfo, c_TableInfo}, null, TableInfo.class), null);
			aParameterMetadata = new IParameterMetadata[0];
			// removeAll has no parameters and uses code 12.
			aMethodMetadata[5] = aMetadataFactory.createMethodMetadata("removeAllTableInfo", aParameterMetadata, null, createBoMethodAdapter(Tables.class, 12, new int[]{v_TableInfo, c_TableInfo}, null, null), null);
			aParameterMetadata = new IParameterMetadata[1];
			pReturnType = aMetadataFactory.createPrimalObjectMetadata("int", "ui2", new String[]{"Unsigned, 2 byte integer"});


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", pReturnType, new String[]{"Array index"});
			aParameterMetadata[0] = pParameterMetadata;

			// The two remove adapters, codes 13 and 14, carry the same vector name string as the
			// methods themselves.
			aMethodMetadata[6] = aMetadataFactory.createMethodMetadata("removeTableInfoAt", aParameterMetadata, null, createBoMethodAdapter(Tables.class, 13, new int[]{v_TableInfo, c_TableInfo}, new String[]{"v_TableInfo"}, null), null);
			aParameterMetadata = new IParameterMetadata[1];


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "TableInfo", "com.valmeren.bd.tableinfo.TableInfo", null);
			aParameterMetadata[0] = pParameterMetadata;

			pReturnType = aMetadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);


			pParameterMetadata = aMetadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", pReturnType, null);
			aMethodMetadata[7] = aMetadataFactory.createMethodMetadata("removeTableInfo", aParameterMetadata, pParameterMetadata, createBoMethodAdapter(Tables.class, 14, new int[]{v_TableInfo, c_TableInfo}, new String[]{"v_TableInfo"}, null), null);


			// The list member has bounds 0 and -1, not the 1 and 1 of single-valued members, and a
			// business-object accessor bound to the member and class index.
			aMemberMetadata[0] = aMetadataFactory.createMemberMetadata("TableInfo", "com.valmeren.bd.tableinfo.TableInfo", 0, -1, createBoMemberAccessor(Tables.class, "com.valmeren.bd.tableinfo.TableInfo", 0, -1, m_TableInfo, c_TableInfo, false), null, false);
			s_metadata = aMetadataFactory.createBusinessObjectMetadata("com.valmeren.bd.tableinfo.Tables", "Tables", aMethodMetadata, aMemberMetadata, null, false);
		}

		// Returns the cached metadata whether it was just built or already present.
		return(s_metadata);
	}
}
