/*
 * Models an Out element holding an ordered list of FieldName strings. Each string is wrapped into
 * an element tagged FieldName through String2Element before it enters the list in vector slot 0,
 * and element2String turns it back into text on read. As in In, the list is created lazily by add,
 * set or insert and reset to null by removeAllFieldName. The static block registers the FieldName
 * tag once per class load, and initializeInstance shares that table with every instance.
 */
package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

public class Out extends BusinessElementImpl {
   static final String _TAG_NAME = "Out";
   private static final String TAG_FieldName = "FieldName";
   private static final int m_FieldName = 0;
   private static final int v_FieldName = 0;
   /**
    * Filled once in the static block; all instances point at it through initializeInstance.
    */
   static Dictionary staticElementsByTagName = new Hashtable(1);
   /**
    * Empty because FieldName entries are strings, so no child class is recorded for them.
    */
   static Class[] staticClassElements = new Class[0];
   static Class outClass;

   public Out() {
      super("Out");
      this.initializeInstance();
   }

   public int sizeFieldName() {
      // Zero when the list is absent, both before any add and after removeAllFieldName.
      return this.vectorElements[0] == null?0:this.vectorElements[0].size();
   }

   public String getFieldNameAt(int at) throws IndexOutOfBoundsException {
      // Without a list the result is whatever element2String gives for null, at any index; with a
      // list an index outside the range throws from elementAt.
      return this.vectorElements[0] == null?this.element2String((BusinessElementImpl)null):this.element2String((BusinessElementImpl)this.vectorElements[0].elementAt(at));
   }

   public void addFieldName(String element) {
      if(this.vectorElements[0] == null) {
         this.vectorElements[0] = new Vector();
      }

      this.addMemberBusinessElement(this.memberElements, 0, this.String2Element(element, "FieldName", (BusinessElementImpl)null), this.vectorElements[0]);
   }

   public void setFieldNameAt(String element, int at) throws IndexOutOfBoundsException {
      if(this.vectorElements[0] == null) {
         this.vectorElements[0] = new Vector();
      }

      // The existing element at the index is passed to String2Element and again as the replaced
      // element; on an empty or new list elementAt throws before either call.
      this.setMemberBusinessElementAt(this.memberElements, 0, this.String2Element(element, "FieldName", (BusinessElementImpl)this.vectorElements[0].elementAt(at)), this.vectorElements[0], at, (BusinessElementImpl)this.vectorElements[0].elementAt(at));
   }

   public void insertFieldNameAt(String element, int at) throws IndexOutOfBoundsException {
      if(this.vectorElements[0] == null) {
         this.vectorElements[0] = new Vector();
      }

      // The new string is wrapped with no prior element to reuse, unlike setFieldNameAt.
      this.insertMemberBusinessElementAt(this.memberElements, 0, this.String2Element(element, "FieldName", (BusinessElementImpl)null), this.vectorElements[0], at);
   }

   public void removeAllFieldName() {
      this.removeAllMemberBusinessElement(this.memberElements, 0, this.vectorElements[0]);
      // Clearing to null makes sizeFieldName return 0 and removeFieldNameAt throw until the next
      // add or insert.
      this.vectorElements[0] = null;
   }

   public void removeFieldNameAt(int at) throws IndexOutOfBoundsException {
      // Removal never creates the list, so it throws when no entry was ever added.
      if(this.vectorElements[0] == null) {
         throw new IndexOutOfBoundsException("Vector \'vectorElements[v_FieldName]\' not present");
      } else {
         this.removeMemberBusinessElementAt(this.memberElements, 0, this.vectorElements[0], at);
      }
   }

   public String type() {
      return "Out";
   }

   public String id() {
      return "Out";
   }

   public static void initializeRegistry(BusinessDocumentManager mgr) {
      // Registers the tag name and the fully qualified name to this class and maps the class to
      // itself; each argument loads and caches outClass when it is still null.
      mgr.registerName2Interface("Out", outClass == null?(outClass = loadClass("com.garrarix.erp.audit.Out")):outClass);
      mgr.registerName2Interface("Out", outClass == null?(outClass = loadClass("com.garrarix.erp.audit.Out")):outClass);
      mgr.registerName2Interface("com.garrarix.erp.audit.Out", outClass == null?(outClass = loadClass("com.garrarix.erp.audit.Out")):outClass);
      mgr.registerInterface2Implementation(outClass == null?(outClass = loadClass("com.garrarix.erp.audit.Out")):outClass, outClass == null?(outClass = loadClass("com.garrarix.erp.audit.Out")):outClass);
   }

   private void initializeInstance() {
      this.memberElements = new BusinessElementImpl[1];
      this.vectorElements = new Vector[1];
      this.classElements = staticClassElements;
      this.elementsByTagName = staticElementsByTagName;
   }

   static {
      // FieldName gets member and vector index 0 and class index -1, as no class is stored for its
      // entries.
      BusinessElementImpl.registerTagName(staticElementsByTagName, "FieldName", 0, 0, -1);
   }

   static Class loadClass(String className) {
      try {
         // A missing class is rethrown as NoClassDefFoundError carrying the original message.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
