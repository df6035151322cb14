/*
 * Models a SelectionCriteria element with three single child elements: a Period in member slot 0,
 * an In in slot 1 and an Out in slot 2. The static block registers each tag with its member and
 * class index and stores the matching class in staticClassElements. Loading those classes also
 * runs their own static initializers, and In's in turn loads Parameter. Getters cast the slot
 * straight to its type and setters store the given element through setMemberBusinessElement.
 * initializeInstance shares the static tables with each instance.
 */
package com.garrarix.erp.audit;

import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;

public class SelectionCriteria extends BusinessElementImpl {
   static final String _TAG_NAME = "SelectionCriteria";
   private static final String TAG_Period = "Period";
   private static final String TAG_In = "In";
   private static final String TAG_Out = "Out";
   /**
    * Member and class indexes coincide for each child, and the code below writes them as literals.
    */
   private static final int m_Period = 0;
   private static final int c_Period = 0;
   private static final int m_In = 1;
   private static final int c_In = 1;
   private static final int m_Out = 2;
   private static final int c_Out = 2;
   static Dictionary staticElementsByTagName = new Hashtable(4);
   /**
    * One class per child slot, in slot order Period, In, Out, filled by the static block.
    */
   static Class[] staticClassElements = new Class[3];
   static Class selectionCriteriaClass;
   static Class periodClass;
   static Class inClass;
   static Class outClass;

   public SelectionCriteria() {
      super("SelectionCriteria");
      this.initializeInstance();
   }

   public Period getPeriod() {
      // Null until setPeriod stores a Period; the cast throws ClassCastException if the slot holds
      // another type.
      return (Period)this.memberElements[0];
   }

   public void setPeriod(Period element) {
      this.setMemberBusinessElement(this.memberElements, 0, element);
   }

   public In getIn() {
      // Returns slot 1 cast to In, or null when no In has been set.
      return (In)this.memberElements[1];
   }

   public void setIn(In element) {
      this.setMemberBusinessElement(this.memberElements, 1, element);
   }

   public Out getOut() {
      // Returns slot 2 cast to Out, or null when it is still empty.
      return (Out)this.memberElements[2];
   }

   public void setOut(Out element) {
      this.setMemberBusinessElement(this.memberElements, 2, element);
   }

   public String type() {
      return "SelectionCriteria";
   }

   public String id() {
      return "SelectionCriteria";
   }

   public static void initializeRegistry(BusinessDocumentManager mgr) {
      // Binds the tag name and fully qualified name to this class and maps the class to itself,
      // loading selectionCriteriaClass once and caching it.
      mgr.registerName2Interface("SelectionCriteria", selectionCriteriaClass == null?(selectionCriteriaClass = loadClass("com.garrarix.erp.audit.SelectionCriteria")):selectionCriteriaClass);
      mgr.registerName2Interface("SelectionCriteria", selectionCriteriaClass == null?(selectionCriteriaClass = loadClass("com.garrarix.erp.audit.SelectionCriteria")):selectionCriteriaClass);
      mgr.registerName2Interface("com.garrarix.erp.audit.SelectionCriteria", selectionCriteriaClass == null?(selectionCriteriaClass = loadClass("com.garrarix.erp.audit.SelectionCriteria")):selectionCriteriaClass);
      mgr.registerInterface2Implementation(selectionCriteriaClass == null?(selectionCriteriaClass = loadClass("com.garrarix.erp.audit.SelectionCriteria")):selectionCriteriaClass, selectionCriteriaClass == null?(selectionCriteriaClass = loadClass("com.garrarix.erp.audit.SelectionCriteria")):selectionCriteriaClass);
   }

   private void initializeInstance() {
      // Three member slots and no vector array, as none of the children is registered with a list
      // index.
      this.memberElements = new BusinessElementImpl[3];
      this.classElements = staticClassElements;
      this.elementsByTagName = staticElementsByTagName;
   }

   static {
      // Each child takes -1 for the vector index and its slot number as class index, and its class
      // is stored at that index right after.
      BusinessElementImpl.registerTagName(staticElementsByTagName, "Period", 0, -1, 0);
      staticClassElements[0] = periodClass == null?(periodClass = loadClass("com.garrarix.erp.audit.Period")):periodClass;
      BusinessElementImpl.registerTagName(staticElementsByTagName, "In", 1, -1, 1);
      staticClassElements[1] = inClass == null?(inClass = loadClass("com.garrarix.erp.audit.In")):inClass;
      BusinessElementImpl.registerTagName(staticElementsByTagName, "Out", 2, -1, 2);
      staticClassElements[2] = outClass == null?(outClass = loadClass("com.garrarix.erp.audit.Out")):outClass;
   }

   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Rethrows a failed lookup as NoClassDefFoundError, so a missing child class aborts this
         // class's static initialization.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
