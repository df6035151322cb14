/*
 * Models an In element that holds an ordered list of Parameter children. The list lives in slot 0
 * of the inherited vectorElements array and is handed, with memberElements and index 0, to
 * inherited helper methods. The list is created lazily on the first add, set or insert and put
 * back to null by removeAllParameter, so each accessor first checks for null. A static block
 * registers the Parameter tag and class once per class load, and initializeInstance, called by the
 * constructor right after super, points each instance at those shared tables. initializeRegistry
 * binds this class's names in a BusinessDocumentManager.
 */
package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

public class In extends BusinessElementImpl {
   static final String _TAG_NAME = "In";
   private static final String TAG_Parameter = "Parameter";
   /**
    * The m_, v_ and c_ constants are all 0, the same member, vector and class slot numbers written
    * literally in the calls below.
    */
   private static final int m_Parameter = 0;
   private static final int v_Parameter = 0;
   private static final int c_Parameter = 0;
   /**
    * Shared by every instance; filled by the static block with the single Parameter tag entry.
    */
   static Dictionary staticElementsByTagName = new Hashtable(1);
   static Class[] staticClassElements = new Class[1];
   static Class inClass;
   static Class parameterClass;

   public In() {
      super("In");
      // Runs after super so the slot arrays exist before any accessor reads vectorElements[0].
      this.initializeInstance();
   }

   public int sizeParameter() {
      // A list that was never created, or was cleared by removeAllParameter, counts as zero.
      return this.vectorElements[0] == null?0:this.vectorElements[0].size();
   }

   public Parameter getParameterAt(int at) throws IndexOutOfBoundsException {
      // With no list this returns null for any index; otherwise elementAt throws for an index
      // outside 0 to size minus one, e.g. at 2 when two entries exist.
      return this.vectorElements[0] == null?null:(Parameter)this.vectorElements[0].elementAt(at);
   }

   public void addParameter(Parameter element) {
      if(this.vectorElements[0] == null) {
         this.vectorElements[0] = new Vector();
      }

      this.addMemberBusinessElement(this.memberElements, 0, element, this.vectorElements[0]);
   }

   public void setParameterAt(Parameter element, int at) throws IndexOutOfBoundsException {
      if(this.vectorElements[0] == null) {
         this.vectorElements[0] = new Vector();
      }

      // On a freshly created list any index fails in elementAt before the helper runs, so set only
      // replaces an existing entry; the replaced element is passed as the last argument.
      this.setMemberBusinessElementAt(this.memberElements, 0, element, this.vectorElements[0], at, (BusinessElementImpl)this.vectorElements[0].elementAt(at));
   }

   public void insertParameterAt(Parameter element, int at) throws IndexOutOfBoundsException {
      if(this.vectorElements[0] == null) {
         this.vectorElements[0] = new Vector();
      }

      this.insertMemberBusinessElementAt(this.memberElements, 0, element, this.vectorElements[0], at);
   }

   public void removeAllParameter() {
      this.removeAllMemberBusinessElement(this.memberElements, 0, this.vectorElements[0]);
      // Resetting to null restores the initial state, so sizeParameter reports 0 and
      // getParameterAt returns null again.
      this.vectorElements[0] = null;
   }

   public void removeParameterAt(int at) throws IndexOutOfBoundsException {
      // Unlike add, removal never creates the list, so before any add or after removeAllParameter
      // this throws even though there is nothing to remove.
      if(this.vectorElements[0] == null) {
         throw new IndexOutOfBoundsException("Vector \'vectorElements[v_Parameter]\' not present");
      } else {
         this.removeMemberBusinessElementAt(this.memberElements, 0, this.vectorElements[0], at);
      }
   }

   public boolean removeParameter(Parameter element) throws IndexOutOfBoundsException {
      if(this.vectorElements[0] == null) {
         throw new IndexOutOfBoundsException("Vector \'vectorElements[v_Parameter]\' not present");
      } else {
         return this.removeMemberBusinessElement(this.memberElements, 0, element, this.vectorElements[0]);
      }
   }

   public String type() {
      return "In";
   }

   public String id() {
      return "In";
   }

   public static void initializeRegistry(BusinessDocumentManager mgr) {
      // Binds the short tag name and the fully qualified name to this class, then maps the class
      // to itself as implementation; each argument loads and caches inClass on first use.
      mgr.registerName2Interface("In", inClass == null?(inClass = loadClass("com.garrarix.erp.audit.In")):inClass);
      mgr.registerName2Interface("In", inClass == null?(inClass = loadClass("com.garrarix.erp.audit.In")):inClass);
      mgr.registerName2Interface("com.garrarix.erp.audit.In", inClass == null?(inClass = loadClass("com.garrarix.erp.audit.In")):inClass);
      mgr.registerInterface2Implementation(inClass == null?(inClass = loadClass("com.garrarix.erp.audit.In")):inClass, inClass == null?(inClass = loadClass("com.garrarix.erp.audit.In")):inClass);
   }

   private void initializeInstance() {
      this.memberElements = new BusinessElementImpl[1];
      this.vectorElements = new Vector[1];
      // The static arrays are shared, not copied, so all In instances see the same tag and class
      // tables.
      this.classElements = staticClassElements;
      this.elementsByTagName = staticElementsByTagName;
   }

   static {
      // Tag Parameter gets member, vector and class index 0, matching staticClassElements[0] set
      // next; loading Parameter here also runs its static initializer.
      BusinessElementImpl.registerTagName(staticElementsByTagName, "Parameter", 0, 0, 0);
      staticClassElements[0] = parameterClass == null?(parameterClass = loadClass("com.garrarix.erp.audit.Parameter")):parameterClass;
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // The checked ClassNotFoundException becomes a NoClassDefFoundError with the same
         // message, so a missing class fails static initialization or registration as an Error.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
