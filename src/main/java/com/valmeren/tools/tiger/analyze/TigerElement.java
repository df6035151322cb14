/*
 * Builds an element generator for the analysis pass from one element definition. The constructor
 * hands the definition and the Tiger frontend to ClassGen, then records the definition's id, type
 * and model names and its read-only flag. Every generator hook the class implements, from
 * initialize and validate through the accessor methods to finish and abort, has an empty body.
 * Calling them in any order therefore emits no code and throws nothing.
 */
package com.valmeren.tools.tiger.analyze;

import com.garrarix.b3.dom.Element;
import com.valmeren.tools.tiger.ClassGen;
import com.valmeren.tools.tiger.GeneratorException;
import com.valmeren.tools.tiger.IElement;
import com.valmeren.tools.tiger.Tiger;

import java.util.Vector;

public class TigerElement extends ClassGen implements IElement
{
   /**
    * Id, type and model name of the element definition, each read once in the constructor through
    * the ClassGen readers.
    */
   private String idName;
   private String typeName;
   private String modelName;
   /**
    * True only when the definition's read-only value is exactly "True"; "true", "False" or an
    * empty value all leave it false.
    */
   private boolean readOnly;

   /**
    * TigerElement constructor.
    * 
    * @param elementDef Element.
    * @param tiger Tiger.
    */
   public TigerElement(Element elementDef, Tiger tiger) throws GeneratorException
   {
      // Must stay the first statement, so ClassGen receives the definition and frontend before the
      // readers below run on elementDef.
      super(elementDef, tiger);
      this.idName = getIdName(elementDef);
      this.typeName = getTypeName(elementDef);
      this.modelName = getModelName(elementDef);
      this.readOnly = getReadOnly(elementDef).equals("True");
   }
   
   /**
    * Initialize
    */
   public void initialize()
   {
   }
   
   /**
    * NOP.
    * 
    * @param postponed Vector
    * @throws GeneratorException
    */
   public void validate(Vector postponed) throws GeneratorException
   {
   }

   /**
    * Always a NOP.
    */
   public void idMethod()
   {
   } 
   
   /**
    * Always a NOP.
    */
   public void typeMethod()
   {
   } 
   
   /**
    * Ignores its type, name, scope, repeating and multiplex arguments, as does each accessor hook
    * through setMethod, so repeating or multiplexed elements get no accessors from this generator.
    */
   public void elementAtMethod( String type, String name, String scope, boolean

   repeating, boolean isMultiplex )
   {
   }

   public void addElementMethod( String type, String name, String scope, boolean

   repeating, boolean isMultiplex )
   {
   }

   public void setElementAtMethod( String type, String name, String scope, boolean

   repeating, boolean isMultiplex )
   {
   }

   public void insertElementAtMethod( String type, String name, String scope,

          boolean repeating, boolean isMultiplex )
   {
   }


   public void removeAllElementsMethod( String type, String name, String scope,

          boolean repeating, boolean isMultiplex )
   {
   }

   public void removeElementAtMethod( String type, String name, String scope,

          boolean repeating, boolean isMultiplex )
   {
   }

   public void removeElementMethod( String type, String name, String scope,

          boolean repeating, boolean isMultiplex )
   {
   }

   public void sizeMethod( String type, String name, String scope, boolean

   repeating, boolean isMultiplex )
   {
   }

   public void getArrayMethod( String type, String name, String scope, boolean

   repeating, boolean isMultiplex )
   {
   }

   public void setArrayMethod( String type, String name, String scope, boolean

   repeating, boolean isMultiplex )
   {
   }

   public void getMethod( String type, String name, String scope, boolean

   repeating, boolean isMultiplex )
   {
   }

   public void hasMethod( String type, String scope )
   {
   }

   public void setMethod( String type, String name, String scope, boolean

   repeating, boolean isMultiplex )
   {
   }
   
   /**
    * The three attribute hooks likewise take a type, an attribute name and a scope and produce
    * nothing.
    */
   public void attributeGetMethod(String type, String attributeName, String scope)
   {
   }
   
   public void attributeHasMethod(String type, String attributeName, String scope)
   {
   }
   
   public void attributeSetMethod(String type, String attributeName, String scope)
   {
       
   }

   /**
    * NOP.
    * 
    * @param postponed Vector
    */
   public void initializeRegistryMethod(Vector postponed)
   {
   }
   
   /**
    * NOP.
    * 
    * @param repeatingQueue
    */
   public void instanceInitializer(Vector repeatingQueue)
   {
   }

   private void staticInitializer(Vector repeatingQueue, int firstNode, int nextNode)
   {
   }

   /**
    * NOP.
    */
   public void finish()
   {

   }
   
   /**
    * NOP.
    */
   public void abort()
   {

   }
}
