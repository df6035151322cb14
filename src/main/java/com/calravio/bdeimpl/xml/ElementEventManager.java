/*
 * Takes the XML-level ElementEvent and passes its underlying generic Event to the inherited
 * publish methods.
 */
package com.calravio.bdeimpl.xml;

import com.calravio.bdeimpl.generic.BdeEventManager;
import com.calravio.bdeimpl.generic.BdeImplCommunicationException;
import com.calravio.bdeimpl.generic.BdeImplException;

public class ElementEventManager extends BdeEventManager
{
   public ElementEventManager(String groupID)
   {
      super(groupID);
   }

   public boolean publishEventAndCheck(ElementEvent elementevent)
   {
      // A null event is not published and reports false.
      if(elementevent != null)
         return super.publishEventAndCheck(elementevent.getImpl());
      else
         return false;
   }

   public void publishEventAndOptionallyCheckErrors(ElementEvent elementevent) throws BdeImplCommunicationException, BdeImplException
   {
      // The unwrapped event goes to the superclass, and its communication and implementation
      // exceptions pass through unchanged.
      super.publishEventAndOptionallyCheckErrors(elementevent.getImpl());
   }

   public void publishEvent(ElementEvent elementevent)
   {
      // Null events are dropped with no result or exception, in this method and in
      // publishErrorEvent.
      if(elementevent != null)
         super.publishEvent(elementevent.getImpl());
   }

   public void publishErrorEvent(ElementEvent elementevent)
   {
      if(elementevent != null)
         super.publishErrorEvent(elementevent.getImpl());
   }

}
