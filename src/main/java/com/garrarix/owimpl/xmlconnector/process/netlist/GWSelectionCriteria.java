/*
 * Models an XML element tagged SelectionCriteria that holds up to three child business objects,
 * Period, In and Out, kept by slot index in the BusinessObject base class. Class loading wires it
 * up: the static blocks load the child classes, force their initialization, register this class
 * with BusinessObject and fill the tag-to-slot table and class array that every constructor hands
 * to the base. The typed getters, setters and has-checks only forward a fixed slot number to the
 * base class. retrieveMetadata separately describes those nine accessors and three members through
 * the metadata factory, building the description once and caching it.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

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
 * Instances hold no fields of their own; every member value lives in the base object and is
 * addressed by the slot indexes below.
 */
public class GWSelectionCriteria extends BusinessObject
{
	/**
	 * Element name passed to the base constructor and also registered as two of the three tag
	 * names in the first static block.
	 */
	public static final String _TAG_NAME = "SelectionCriteria";
	
	/**
	 * Child tag names; they key s_elementsByTagName and name the member metadata, so they must
	 * match the child element names.
	 */
	private static final String TAG_GWPeriod = "Period";
  private static final String TAG_GWIn = "In";
  private static final String TAG_GWOut = "Out";

  /**
   * Each child has an m_ slot, used by its getter and setter, and a c_ index, passed to hasMethod.
   * The pairs are equal here, and both appear in the s_elementsByTagName entry and the metadata
   * int arrays, so changing one value means changing those places too.
   */
  private static final int m_GWPeriod = 0;
  private static final int c_GWPeriod = 0;
  private static final int m_GWIn = 1;
  private static final int c_GWIn = 1;
  private static final int m_GWOut = 2;
  private static final int c_GWOut = 2;

	/**
	 * Three members and no vectors; the member count sizes the lookup table and class array and
	 * must equal the number of children the static blocks register.
	 */
	private static final int s_memberCount = 3;
	private static final int s_vectorCount = 0;
	/**
	 * Static tables shared by every instance. The second static block fills them during class
	 * initialization, which finishes before any constructor can run.
	 */
	private static final Dictionary s_elementsByTagName = new Hashtable(s_memberCount);
	private static final Class[] s_classElements = new Class[s_memberCount];
	/**
	 * Cache for retrieveMetadata; stays null until its first call.
	 */
	private static IBusinessObjectMetadata s_metadata = null;

	public GWSelectionCriteria()
	{
		// Hands over the shared tables themselves, so every instance sees the same tag map and
		// class array.
		super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
	}


	public GWPeriod getGWPeriod()
	{
		// The cast assumes slot 0 holds a GWPeriod, which is what setGWPeriod stores there; any
		// other object in that slot makes this throw ClassCastException.
		return (GWPeriod) super.getMemberElement(m_GWPeriod);
	}
	public boolean hasGWPeriod()
	{
		// Forwards only the c_ index; the answer comes entirely from the base class.
		return super.hasMethod(c_GWPeriod);
	}
	public void setGWPeriod(GWPeriod value)
	{
		// Writes slot 0 in the base object, the same slot getGWPeriod reads.
		super.setMemberBusinessElement(m_GWPeriod, value);
	}


	public GWIn getGWIn()
	{
		return (GWIn) super.getMemberElement(m_GWIn);
	}
  public boolean hasGWIn()
  {
    return super.hasMethod(c_GWIn);
  }
	public void setGWIn(GWIn value)
	{
		super.setMemberBusinessElement(m_GWIn, value);
	}

	public GWOut getGWOut()
	{
		return (GWOut) super.getMemberElement(m_GWOut);
	}
  public boolean hasGWOut()
  {
    return super.hasMethod(c_GWOut);
  }
	public void setGWOut(GWOut value)
	{
		super.setMemberBusinessElement(m_GWOut, value);
	}

 public static IBusinessObjectMetadata retrieveMetadata()
	{
		// The first call builds the description; later calls return the cached object.
		if (s_metadata == null)
		{
			// Nine entries, a get, has and set descriptor for each of the three children, filled
			// in slots 0 to 8 in the order Period, In, Out.
			IMethodMetadata[] methods = new IMethodMetadata[9];
			IMemberMetadata[] members = new IMemberMetadata[3];
			IMetadataFactory factory = BusinessObject.getMetadataFactory();
			IParameterMetadata parameter = null;
			IParameterMetadata[] parameters = null;
			IPrimalObjectMetadata primalObject = null;

      Class methodClass = null;
			int i1 = 0;

			// GET Element

			i1 = 0;
			// Getters take no arguments, so the parameter array is empty and the returned child is
			// described by an OUT parameter instead.
			parameters = new IParameterMetadata[i1];
			{
				// Reuses the Class cached in classGWPeriod and looks the name up only while that
				// field is still null; the same conditional pattern repeats for every class below.
				methodClass = classGWPeriod == null ? classGWPeriod = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod") :  classGWPeriod;
				parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Period", "com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod", null);
				// Adapter arguments are the owning class, a code shared by all three getters (16)
				// and {slot, 0}, where slot 0 matches m_GWPeriod; the In and Out getters differ
				// only in that slot.
				methods[0] = factory.createMethodMetadata("getGWPeriod", parameters, parameter, BusinessObject.createBoMethodAdapter(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, 16, new int[] { 0, 0 }, null, methodClass), null);

			}

			// HAS Element Check
			i1 = 0;
			parameters = new IParameterMetadata[i1];
			{
				primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
				parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGWPeriod", primalObject, null);
				// Has-checks use code 19 with a one-element array holding the c_ index, and pass
				// no result class because the result is a primitive boolean.
				methods[1] = factory.createMethodMetadata("hasGWPeriod", parameters, parameter, BusinessObject.createBoMethodAdapter(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, 19, new int[] { 0 }, null, null), null);

			}

			// SET Element

			i1 = 1;
			// Setters describe the child as a single IN parameter and have no return descriptor.
			parameters = new IParameterMetadata[i1];
			{
				parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Period", "com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod", null);
				parameters[0] = parameter;

				methodClass = classGWPeriod == null ? classGWPeriod = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod") :  classGWPeriod;
				// Setter adapters use code 20 with the same {slot, 0} shape as the getter for that
				// member.
				methods[2] = factory.createMethodMetadata("setGWPeriod", parameters, null, BusinessObject.createBoMethodAdapter(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, 20, new int[] { 0, 0 }, null, methodClass), null);

			}

         // GET Element

      i1 = 0;
      parameters = new IParameterMetadata[i1];
      {
        methodClass = classGWIn == null ? classGWIn = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWIn") :  classGWIn;
        parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "In", "com.garrarix.owimpl.xmlconnector.process.netlist.GWIn", null);
        // Same shape as the Period getter, with slot 1 for In.
        methods[3] = factory.createMethodMetadata("getGWIn", parameters, parameter, BusinessObject.createBoMethodAdapter(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, 16, new int[] { 1, 0 }, null, methodClass), null);

      }

      // HAS Element Check
      i1 = 0;
      parameters = new IParameterMetadata[i1];
      {
        primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
        parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGWIn", primalObject, null);
        methods[4] = factory.createMethodMetadata("hasGWIn", parameters, parameter, BusinessObject.createBoMethodAdapter(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, 19, new int[] { 1 }, null, null), null);

      }

      // SET Element

      i1 = 1;
      parameters = new IParameterMetadata[i1];
      {
        parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "In", "com.garrarix.owimpl.xmlconnector.process.netlist.GWIn", null);
        parameters[0] = parameter;

        methodClass = classGWIn == null ? classGWIn = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWIn") :  classGWIn;
        methods[5] = factory.createMethodMetadata("setGWIn", parameters, null, BusinessObject.createBoMethodAdapter(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, 20, new int[] { 1, 0 }, null, methodClass), null);

      }

		 // GET Element

      i1 = 0;
      parameters = new IParameterMetadata[i1];
      {
        methodClass = classGWOut == null ? classGWOut = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWOut") :  classGWOut;
        parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "Out", "com.garrarix.owimpl.xmlconnector.process.netlist.GWOut", null);
        methods[6] = factory.createMethodMetadata("getGWOut", parameters, parameter, BusinessObject.createBoMethodAdapter(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, 16, new int[] { 2, 0 }, null, methodClass), null);

      }

      // HAS Element Check
      i1 = 0;
      parameters = new IParameterMetadata[i1];
      {
        primalObject = factory.createPrimalObjectMetadata("boolean", "boolean", null);
        parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasGWOut", primalObject, null);
        methods[7] = factory.createMethodMetadata("hasGWOut", parameters, parameter, BusinessObject.createBoMethodAdapter(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, 19, new int[] { 2 }, null, null), null);

      }
			// SET Element
			i1 = 1;
			parameters = new IParameterMetadata[i1];
			{
				parameter = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "Out", "com.garrarix.owimpl.xmlconnector.process.netlist.GWOut", null);
				parameters[0] = parameter;

				methodClass = classGWOut == null ? classGWOut = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWOut") :  classGWOut;
				// Last entry fills methods[8]; adding a child means growing both arrays and
				// continuing this numbering.
				methods[8] = factory.createMethodMetadata("setGWOut", parameters, null, BusinessObject.createBoMethodAdapter(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, 20, new int[] { 2, 0 }, null, methodClass), null);

			}

			// MEMBER 1
			members[0] = factory.createMemberMetadata(TAG_GWPeriod, "com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod", 0, 1, BusinessObject.createBoMemberAccessor(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, "com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod", 0, 1, 0, -1, false), null, false);

      // MEMBER 2
      members[1] = factory.createMemberMetadata(TAG_GWIn, "com.garrarix.owimpl.xmlconnector.process.netlist.GWIn", 0, 1, BusinessObject.createBoMemberAccessor(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, "com.garrarix.owimpl.xmlconnector.process.netlist.GWIn", 0, 1, 1, -1, false), null, false);

      // MEMBER 3
      members[2] = factory.createMemberMetadata(TAG_GWOut, "com.garrarix.owimpl.xmlconnector.process.netlist.GWOut", 0, 1, BusinessObject.createBoMemberAccessor(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, "com.garrarix.owimpl.xmlconnector.process.netlist.GWOut", 0, 1, 2, -1, false), null, false);


			// BO finish
			s_metadata = factory.createBusinessObjectMetadata("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria", _TAG_NAME, methods, members, null, false);
		}
		return s_metadata;
	}

	/**
	 * Class objects cached by the classFor lookups; they start null, and the first static block
	 * sets all four before retrieveMetadata can be called.
	 */
	private static Class classGWPeriod;
	private static Class classGWIn;
	private static Class classGWOut;
	private static Class classGWSelectionCriteria;

	/**
	 * Runs before the second block because Java executes static initializers in textual order.
	 * Calling initializeClass on each child forces that child's static initialization before this
	 * class registers itself with its tag names and child classes.
	 */
	static
	{
		int i1 = 0;
		
		// Class order must match the slot numbers: index 0 Period, 1 In, 2 Out.
		Class[] tclass = new Class[s_memberCount];
		i1 = 0;
		tclass[i1++] = classGWPeriod == null ? classGWPeriod = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod") :  classGWPeriod;
    GWPeriod.initializeClass();
    tclass[i1++] = classGWIn == null ? classGWIn = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWIn") :  classGWIn;
    GWIn.initializeClass();
		tclass[i1++] = classGWOut == null ? classGWOut = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWOut") :  classGWOut;
    GWOut.initializeClass();

		// The first two entries carry the element name and the third the fully qualified class
		// name.
		String tagNames[] = new String[3];

		tagNames[0] = _TAG_NAME;
		tagNames[1] = _TAG_NAME;
		tagNames[2] = "com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria";
		// Inside this class's own initializer, Class.forName on its own name returns the class
		// already being initialized rather than starting initialization again.
		BusinessObject.putBusinessObjectInfo(classGWSelectionCriteria == null ? classGWSelectionCriteria = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWSelectionCriteria") : classGWSelectionCriteria, tagNames, tclass);
	}

	static
	{
		int i1 = 0;
		// Each tag maps to {m slot, -1, c index}, so the tag "In" resolves to {1, -1, 1}.
		s_elementsByTagName.put(TAG_GWPeriod, new int[] { m_GWPeriod, -1, c_GWPeriod });
		// Each child class goes into s_classElements at the index equal to its slot, so index 1
		// holds GWIn.
		s_classElements[i1++] = classGWPeriod == null ? classGWPeriod = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWPeriod") :  classGWPeriod;
    s_elementsByTagName.put(TAG_GWIn, new int[] { m_GWIn, -1, c_GWIn });
    s_classElements[i1++] = classGWIn == null ? classGWIn = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWIn") :  classGWIn;
		s_elementsByTagName.put(TAG_GWOut, new int[] { m_GWOut, -1, c_GWOut });
		s_classElements[i1++] = classGWOut == null ? classGWOut = classFor("com.garrarix.owimpl.xmlconnector.process.netlist.GWOut") :  classGWOut;
	}


	/**
	 * Another class can call this just as the first static block calls it on GWPeriod, GWIn and
	 * GWOut; a class is initialized only once, so later calls have no effect.
	 */
	public static void initializeClass()
	{
		// Do nothing, but ensures the static initializer will be called	
	}

  /**
   * Class.forName also initializes the named class. A missing class becomes NoClassDefFoundError,
   * an unchecked Error, so the static blocks can call this without a try block; the new error
   * carries only the original message.
   */
  static Class classFor(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
