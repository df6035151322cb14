/*
 * Defines a publish-control settings entity whose fields live in the inherited value store and are
 * addressed by their row number in a static metadata table. Each accessor passes its row number to
 * a typed getter or setter in BusinessDataEntity, so the table rows and the indices used below
 * must stay in step. The consumer is fixed when the object is built; every other field can be set,
 * tested or cleared independently.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.BdeException;
import com.calravio.bde.IPublishControl;

public class PublishControl extends BusinessDataEntity implements IPublishControl
{
   /**
    * Row 0 holds only the entity name passed to the superclass, and rows 1 to 8 pair a field name
    * with its type, so row n is the field the accessors reach with index n, for example row 7 for
    * timeout.
    */
   private static final String[][] s_metaData =
   {
      { "ControlArea" },
      { "maxNumberOfObjects"  , TYPE_INT        },
      { "eventBatchSize"      , TYPE_INT        },
      { "eventConsumer"       , TYPE_STRING     },
      { "destination"         , TYPE_STRING     },
      { "eventAction"         , TYPE_STRING     },
      { "union"               , TYPE_BOOLEAN    },
      { "timeout"             , TYPE_INT        },
      { "sortingExpression"   , TYPE_STRING     },
   };

   public PublishControl(String eventConsumer) throws BdeException
   {
      // The superclass is given the entity name from row 0 before the consumer is stored in row 3.
      super(s_metaData[0][0]);
      setEventConsumer(eventConsumer);
   }

   public int getMaxNumberOfObjects() throws BdeException
   {
      return super.getIntValue(1);
   }

   public void setMaxNumberOfObjects(int maxNumberOfObjects) throws BdeException
   {
      super.setIntValue(1, maxNumberOfObjects);
   }

   public boolean hasMaxNumberOfObjects()
   {
      return super.hasValue(1);
   }

   public void unsetMaxNumberOfObjects()
   {
      super.unsetValue(1);
   }

   public int getEventBatchSize() throws BdeException
   {
      return super.getIntValue(2);
   }

   public void setEventBatchSize(int eventBatchSize) throws BdeException
   {
      super.setIntValue(2, eventBatchSize);
   }

   public boolean hasEventBatchSize()
   {
      return super.hasValue(2);
   }

   public void unsetEventBatchSize()
   {
      super.unsetValue(2);
   }

   public String getEventConsumer() throws BdeException
   {
      return super.getStringValue(3);
   }

   /**
    * Package-private, so outside the package the consumer can only be set through the constructor.
    */
   void setEventConsumer(String eventConsumer) throws BdeException
   {
      super.setStringValue(3, eventConsumer);
   }

   public String getDestination() throws BdeException
   {
      return super.getStringValue(4);
   }

   public void setDestination(String destination) throws BdeException
   {
      super.setStringValue(4, destination);
   }

   public boolean hasDestination()
   {
      return super.hasValue(4);
   }

   public void unsetDestination()
   {
      super.unsetValue(4);
   }

   /**
    * Values are added rather than replaced, so several actions can pile up in row 5 and are only
    * removed all together by unsetAllEventAction.
    */
   public void addEventAction(String eventAction)
   {
      super.addStringValue(5, eventAction);
   }

   public void unsetAllEventAction()
   {
      super.unsetValue(5);
   }

   /**
    * Only ever stores true, so this field works as a flag that is either present or unset.
    */
   public void setUnion() throws BdeException
   {
      super.setBooleanValue(6, true);
   }

   public boolean hasUnion()
   {
      return super.hasValue(6);
   }

   public void unsetUnion()
   {
      super.unsetValue(6);
   }

   public void setUnionTimeout(int timeout) throws BdeException
   {
      // A negative timeout clears the field instead of storing it, so -1 gives the same state as
      // unsetUnionTimeout, while 0 is stored as a real value.
      if (timeout < 0)
         super.unsetValue(7);
      else
         super.setIntValue(7, timeout);
   }

   public void unsetUnionTimeout()
   {
      super.unsetValue(7);
   }

   public boolean hasUnionTimeout()
   {
      return super.hasValue(7);
   }

   public void setAlternativeSorting() throws BdeException
   {
      // A fixed marker string is stored instead of a caller-supplied expression, so
      // hasAlternativeSorting only shows whether the marker is present.
      super.setStringValue(8, "_#_N_U_L_L_#_");
   }

   public void unsetAlternativeSorting()
   {
      super.unsetValue(8);
   }

   public boolean hasAlternativeSorting()
   {
      return super.hasValue(8);
   }

   protected String getMetaData(int row, int column)
   {
      // Any index outside the table gives null rather than an exception; for example row 0, column
      // 1 is null because row 0 has one entry.
      try
      {
         return s_metaData[row][column];
      }
      catch (Exception e)
      {
         return null;
      }
   }

   protected BdeIterator _createComponentIterator(int component)
   {
      // This entity has no component iterators.
      return null;
   }

   static String _getPrimaryKeys(String entityType)
   {
      return null;
   }

}
