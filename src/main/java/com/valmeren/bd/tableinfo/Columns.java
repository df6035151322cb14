/*
 * Columns is a business object holding one ordered list of Column elements, kept by the
 * BusinessObject base class in a single vector slot. The static initializer registers the class
 * with BusinessObject, then fills the tag map and class array that every constructor call hands to
 * the base. The list accessors delegate to base vector operations, always with vector index
 * v_Column and class index c_Column, both 0. retrieveMetadata builds, on first call, metadata that
 * describes those eight accessors and the one member through the metadata factory, and caches it
 * in s_metadata. Class objects are loaded by name through loadClass and cached in package-private
 * static fields.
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

public class Columns extends BusinessObject
{
	// TAG
	public static final String _TAG_NAME = "Columns";
	/**
	 * Key in s_elementsByTagName whose value is the member, vector and class index triple for
	 * Column elements.
	 */
	private static final String TAG_Column = "Column";

	// Member index of "Column"
	private static final int m_Column = 0;

	// VECTOR
	private static final int v_Column = 0;

	// Class index of "Column"
	private static final int c_Column = 0;

	// BOI constants

	private static final int s_memberCount = 1;

	/**
	 * One member, stored as one vector; both counts go to the base constructor.
	 */
	private static final int s_vectorCount = 1;

	// BOI attributes
	private static final Dictionary s_elementsByTagName;

	/**
	 * Indexed by class index, so c_Column (0) selects the Column class.
	 */
	private static final Class[] s_classElements;

	// BOI metadata

	private static IBusinessObjectMetadata s_metadata;

	// Lazily loaded class references
	static Class columnClass;

	/**
	 * Both class fields stay null until first needed; every use tests for null, loads once and
	 * stores the result so later uses reuse it.
	 */
	static Class columnsClass;

	public Columns()
	{
		// Uses s_classElements and s_elementsByTagName, which the static initializer has already
		// filled by the time any instance can be built.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements,
				s_elementsByTagName, false);
	}

	// VECTORS

	public int sizeColumn()
	{
		// Size of vector 0, which holds every Column added through this object.
		return sizeVectorElements(v_Column);
	}

	public Column getColumnAt(final int i) throws IndexOutOfBoundsException
	{
		// The base returns the element untyped; the cast holds because only Column values are
		// stored through this class's setters.
		return (Column) vectorElementsAt(v_Column, i);
	}

	public void addColumn(final Column Column)
	{
		// Appends to the end of vector 0, passing class index c_Column along with the element.
		addMemberBusinessElement(v_Column, Column, c_Column);
	}

	public void setColumnAt(final Column Column, final int i)
			throws IndexOutOfBoundsException
	{
		// Replaces the element at index i; an index outside the list throws
		// IndexOutOfBoundsException.
		setMemberBusinessElementAt(v_Column, Column, c_Column, i);
	}

	public void insertColumnAt(final Column Column, final int i)
			throws IndexOutOfBoundsException
	{
		// Inserts at index i, shifting later elements one place towards the end.
		insertMemberBusinessElementAt(v_Column, Column, c_Column, i);
	}

	public void removeAllColumn()
	{
		removeAllMemberBusinessElement(v_Column, c_Column);
	}

	public void removeColumnAt(final int i) throws IndexOutOfBoundsException
	{
		// The name string "v_Column" matches the one given to this method's adapter in
		// retrieveMetadata.
		removeMemberBusinessElementAt(v_Column, c_Column, i, "v_Column");
	}

	public boolean removeColumn(final Column Column)
			throws IndexOutOfBoundsException
	{
		// The boolean result is what the metadata exposes as the out parameter "removed".
		return removeMemberBusinessElement(v_Column, Column, c_Column,
				"v_Column");
	}

	/**
	 * Empty body; calling it still forces this class's static initializer to run first, which is
	 * how Column.initializeClass is used below.
	 */
	public static void initializeClass()
	{
	}

	static
	{
		// The simple name appears twice, followed by the fully qualified name, all passed in one
		// array at registration.
		final String[] ambiguousNames = new String[3];
		{
			ambiguousNames[0] = "Columns";

			ambiguousNames[1] = "Columns";

			ambiguousNames[2] = "com.valmeren.bd.tableinfo.Columns";
		}

		{
			final Class[] classes = new Class[1];

			// First point where the Column class is loaded and cached.
			classes[0] = columnClass == null ? (columnClass = loadClass("com.valmeren.bd.tableinfo.Column"))
					: columnClass;

			// Forces Column's static initialization before this class registers itself with Column
			// as its element class.
			Column.initializeClass();

			// Registers this class together with its names and its one element class.
			BusinessObject.putBusinessObjectInfo(
					columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
							: columnsClass, ambiguousNames, classes);
		}

		// Capacity 1 because only the one tag, "Column", is stored.
		s_elementsByTagName = new Hashtable(1);

		s_classElements = new Class[1];

		{

			// All three indices are 0, so an element found by tag "Column" maps to member 0,
			// vector 0, class 0.
			s_elementsByTagName.put(TAG_Column, new int[] { m_Column, v_Column,
					c_Column });

			s_classElements[c_Column] = columnClass == null ? (columnClass = loadClass("com.valmeren.bd.tableinfo.Column"))
					: columnClass;

		}

		// BOI metadata variable initialization

		s_metadata = null;
	}

	// Metadata

	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// Metadata is built only on the first call; later calls return the stored object.
		if (s_metadata == null)
		{
			// One slot per accessor, filled in declaration order from sizeColumn at 0 to
			// removeColumn at 7.
			final IMethodMetadata[] methods = new IMethodMetadata[8];
			final IMemberMetadata[] members = new IMemberMetadata[1];

			final IMetadataFactory factory = BusinessObject.getMetadataFactory();
			IParameterMetadata parmeter = null;
			IParameterMetadata[] parameters = null;
			IPrimalObjectMetadata primalObject = null;

			// METHODS
			{
				// METHOD "sizeColumn"
				parameters = new IParameterMetadata[0];

				// The index type is described as an unsigned 2-byte integer, the same wording
				// reused for each index parameter below.
				primalObject = factory.createPrimalObjectMetadata("int", "ui2",
						new String[]
						{ "Unsigned, 2 byte integer" });

				parmeter = factory
						.createParameterMetadata(
								IParameterMetadata.SCOPE_OUT, "size",
								primalObject, null);

				// Each of the eight adapters gets a different integer code and an index array;
				// sizeColumn has no parameters and a null element class.
				methods[0] = factory.createMethodMetadata("sizeColumn",
						parameters, parmeter, BusinessObject
						.createBoMethodAdapter(
								columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
										: columnsClass, 15, new int[]
								{ c_Column }, null, null), null);
			}
			{
				// METHOD "getColumnAt"
				parameters = new IParameterMetadata[1];

				primalObject = factory.createPrimalObjectMetadata("int", "ui2",
						new String[]
						{ "Unsigned, 2 byte integer" });

				parameters[0] = factory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN, "i", primalObject,
						new String[]
						{ "Array index" });

				parmeter = factory
						.createParameterMetadata(
								IParameterMetadata.SCOPE_OUT,
								"Column",
								"com.valmeren.bd.tableinfo.Column", null);

				// The Column class is passed last here because this method returns a Column.
				methods[1] = factory.createMethodMetadata("getColumnAt",
						parameters, parmeter, BusinessObject
						.createBoMethodAdapter(
								columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
										: columnsClass, 0, new int[]
								{ c_Column, v_Column }, null,
								columnClass == null ? (columnClass = loadClass("com.valmeren.bd.tableinfo.Column"))
										: columnClass), null);
			}
			{
				// METHOD "addColumn"
				parameters = new IParameterMetadata[1];

				parameters[0] = factory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN, "Column",
						"com.valmeren.bd.tableinfo.Column", null);

				// No return value, so the out parameter is null.
				methods[2] = factory.createMethodMetadata("addColumn",
						parameters, null, BusinessObject
						.createBoMethodAdapter(
								columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
										: columnsClass, 3, new int[]
								{ c_Column, v_Column, c_Column }, null,
								columnClass == null ? (columnClass = loadClass("com.valmeren.bd.tableinfo.Column"))
										: columnClass), null);
			}
			{
				// METHOD "setColumnAt"
				parameters = new IParameterMetadata[2];

				parameters[0] = factory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN, "Column",
						"com.valmeren.bd.tableinfo.Column", null);

				primalObject = factory.createPrimalObjectMetadata("int", "ui2",
						new String[]
						{ "Unsigned, 2 byte integer" });

				parameters[1] = factory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN, "i", primalObject,
						new String[]
						{ "Array index" });

				// Same index array as addColumn, with an index parameter added after the element.
				methods[3] = factory.createMethodMetadata("setColumnAt",
						parameters, null, BusinessObject
						.createBoMethodAdapter(
								columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
										: columnsClass, 6, new int[]
								{ c_Column, v_Column, c_Column }, null,
								columnClass == null ? (columnClass = loadClass("com.valmeren.bd.tableinfo.Column"))
										: columnClass), null);
			}
			{
				// METHOD "insertColumnAt"
				parameters = new IParameterMetadata[2];

				parameters[0] = factory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN, "Column",
						"com.valmeren.bd.tableinfo.Column", null);

				primalObject = factory.createPrimalObjectMetadata("int", "ui2",
						new String[]
						{ "Unsigned, 2 byte integer" });

				parameters[1] = factory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN, "i", primalObject,
						new String[]
						{ "Array index" });

				methods[4] = factory.createMethodMetadata("insertColumnAt",
						parameters, null, BusinessObject
						.createBoMethodAdapter(
								columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
										: columnsClass, 9, new int[]
								{ c_Column, v_Column, c_Column }, null,
								columnClass == null ? (columnClass = loadClass("com.valmeren.bd.tableinfo.Column"))
										: columnClass), null);
			}
			{
				// METHOD "removeAllColumn"
				parameters = new IParameterMetadata[0];

				// No parameters and no element class, as removeAllColumn takes nothing and returns
				// nothing.
				methods[5] = factory.createMethodMetadata("removeAllColumn",
						parameters, null, BusinessObject
						.createBoMethodAdapter(
								columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
										: columnsClass, 12, new int[]
								{ c_Column, v_Column }, null, null), null);
			}
			{
				// METHOD "removeColumnAt"
				parameters = new IParameterMetadata[1];

				primalObject = factory.createPrimalObjectMetadata("int", "ui2",
						new String[]
						{ "Unsigned, 2 byte integer" });

				parameters[0] = factory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN, "i", primalObject,
						new String[]
						{ "Array index" });

				// The names array {"v_Column"} mirrors the string that removeColumnAt itself
				// passes to the base.
				methods[6] = factory.createMethodMetadata("removeColumnAt",
						parameters, null, BusinessObject
						.createBoMethodAdapter(
								columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
										: columnsClass, 13, new int[]
								{ c_Column, v_Column }, new String[]
								{ "v_Column" }, null), null);
			}
			{
				// METHOD "removeColumn"
				parameters = new IParameterMetadata[1];

				parameters[0] = factory.createParameterMetadata(
						IParameterMetadata.SCOPE_IN, "Column",
						"com.valmeren.bd.tableinfo.Column", null);

				// Describes the boolean result of removeColumn.
				primalObject = factory.createPrimalObjectMetadata("boolean",
						"boolean", null);

				parmeter = factory.createParameterMetadata(
						IParameterMetadata.SCOPE_OUT, "removed",
						primalObject, null);

				methods[7] = factory.createMethodMetadata("removeColumn",
						parameters, parmeter, BusinessObject
						.createBoMethodAdapter(
								columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
										: columnsClass, 14, new int[]
								{ c_Column, v_Column }, new String[]
								{ "v_Column" }, null), null);
			}

			// MEMBERS
			{
				// MEMBER "Column"
				members[0] = factory.createMemberMetadata("Column",
						"com.valmeren.bd.tableinfo.Column", c_Column, -1,
						BusinessObject
						.createBoMemberAccessor(
								columnsClass == null ? (columnsClass = loadClass("com.valmeren.bd.tableinfo.Columns"))
										: columnsClass,
								"com.valmeren.bd.tableinfo.Column", m_Column, -1,
								c_Column, v_Column, false), null, false);
			}
			// Combines the eight methods and the single member under both the qualified and the
			// simple class name.
			s_metadata = factory.createBusinessObjectMetadata(
					"com.valmeren.bd.tableinfo.Columns", "Columns", methods,
					members, null, false);
		}

		return s_metadata;
	}

	static Class loadClass(final String className)
	{
		try
		{
			// Class.forName also initializes the class it loads, which runs that class's static
			// initializer.
			return Class.forName(className);
		} catch (final ClassNotFoundException exception)
		{
			// Rethrown as an Error so the static initializer and retrieveMetadata need no
			// checked-exception handling; only the message is carried over.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
}
