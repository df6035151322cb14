/*
 * Runs standard and specific methods for one named BDE: each method prepares the BdeProxy, sends
 * it through executeBdeRequest and, for Show, Create, Change and non-publish specific methods,
 * replaces the proxy's content with the returned element. The primary keys given at construction
 * drive the Change and Delete preparation. The selection and filter set through the setters go
 * with Show, Create, Change, PublishList, SubscribeList, SubscribeEvent and PublishChanges
 * requests. Set them before calling the execute methods that use them. Publish and subscribe names
 * passed to executeSpecific go to executePublish, which builds the list of control tags the
 * request keeps.
 */
package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;

import java.util.ArrayList;

public class BdeProxyManager extends BdeManager {

  private final static String TAG_EVENT_CONSUMER = "eventConsumer";
  private final static String TAG_MAX_NUMBER_OF_OBJECTS = "maxNumberOfObjects";
  private final static String TAG_EVENT_BATCH_SIZE = "eventBatchSize";
  private final static String TAG_TIMEOUT = "timeout";
  private static final String TAG_UNION = "union";
  private final static String TAG_EVENT_ACTION = "eventAction";
  private final static String TAG_DESTINATION = "destination";

  private final static String STD_MTD_CREATE = "Create";
  private final static String STD_MTD_CHANGE = "Change";
  private final static String STD_MTD_DELETE = "Delete";
  private final static String STD_MTD_SHOW = "Show";
  private final static String STD_MTD_PUBLISH_LIST = "PublishList";
  private final static String STD_MTD_PUBLISH_CHANGES = "PublishChanges";
  private final static String STD_MTD_UNPUBLISH_CHANGES = "UnpublishChanges";
  private final static String STD_MTD_SUBSCRIBE_LIST = "SubscribeList";
  private final static String STD_MTD_SUBSCRIBE_EVENT = "SubscribeEvent";
  private final static String STD_MTD_UNSUBSCRIBE_EVENT = "UnSubscribeEvent";

   //FIELDS
  private BdeFilterImpl m_filter = null;
  /**
   * Stays null until setSelection is called and is passed as is, so a null selection is sent as
   * null.
   */
  private BdeSelectionImpl m_selection = null;
  /**
   * Semicolon-separated dotted paths that markPrimaryKeys matches against root name plus tags,
   * e.g. "Order;Order.id" splits into "Order" and "Order.id", and only the second can mark a leaf
   * "id" under root "Order".
   */
  private String m_primaryKeys = null;
  /**
   * Holds the name without any ":;:" metadata suffix; every request except Delete's log line is
   * addressed by it.
   */
  private String m_bdeName = null;

  /**
   * Constructor - pass the primary keys and the name of the bde, optionally
   * followed by ":;:" and the specific control attribute metadata
   * @throws BdeImplCommunicationException
   */
    public BdeProxyManager( String primaryKeys, String bdeName) throws BdeImplCommunicationException {
      super();
      m_primaryKeys = primaryKeys; //;-seperated list of primary keys
      if (bdeName != null) {
        int splitPoint = bdeName.indexOf(":;:");
        // Requiring splitPoint > 0 means a name starting with ":;:" is kept whole and sets no
        // metadata. Example: "Order:;:meta" gives splitPoint 5, metadata "meta" from index 8, and
        // name "Order".
        if (splitPoint > 0) {
          String metaData = bdeName.substring(splitPoint+3); //specific control attribute metadata
          bdeName = bdeName.substring(0, splitPoint);
          super.setSpecificControlAttributeMetaData(metaData);
        }
      }
      m_bdeName = bdeName;
    }

    public final String getBdeName() {
      return m_bdeName;
    }

  /**
   * BdeManager obj method - setSelection
   */
   public final void setSelection(BdeSelectionImpl selection) {
    m_selection = selection;
   }

  /**
   * BdeManager obj method - setFilter
   */
   public final void setFilter(BdeFilterImpl filter) {
    m_filter = filter;
   }

   /**
    * BdeManager obj method - getSelection
    */
    public final BdeSelectionImpl getSelection() {
    return m_selection;
    }

   /**
    * BdeManager obj method - getFilter()
    */
    public final BdeFilterImpl getFilter() {
    return m_filter;
    }


     /**
      * EXECUTE SHOW
      */
      public BdeProxy executeShow( final BdeProxy proxy)
                        throws BdeImplCommunicationException, BdeImplResultException, BdeImplException {
        if (proxy != null) {
          s_logger.message("Executing Show for '" + m_bdeName + "'");

          //1. do necessary pre-processing for Call - executeMethod
          proxy.stripAllAdministration();
          // The proxy serves as the request body, and the reply then replaces its content, so the
          // returned object is the same instance now holding the Show result.
          final Element elem = executeBdeRequest(proxy, m_selection, m_filter, m_bdeName ,  STD_MTD_SHOW );
          proxy.replaceContent( elem );
          return proxy;
        }
        s_logger.errorMessage("Executing Show for null object");
        throw new BdeImplException("Executing Show for null object");
     }

      /**
       * EXECUTE CREATE
       */
      public void executeCreate( BdeProxy proxy)
                        throws BdeImplCommunicationException, BdeImplResultException, BdeImplException {
        if (proxy != null) {
          s_logger.message("Executing Create for '" + m_bdeName + "'");
          // Throws before anything is sent if any nested compound carries an actionType other than
          // create, then strips the administration attributes.
          proxy.prepareForCreate();
          final Element elem = executeBdeRequest(proxy , m_selection, m_filter, m_bdeName, STD_MTD_CREATE );
          proxy.replaceContent( elem );
        } else {
          s_logger.errorMessage("Executing Create for null object");
          throw new BdeImplException("Executing Create for null object");
        }
      }

      /**
       * EXECUTE CHANGE
       */
      public void executeChange( BdeProxy proxy)
                        throws BdeImplCommunicationException, BdeImplResultException, BdeImplException {
        if (proxy != null) {
          s_logger.message("Executing Change for '" + m_bdeName + "'");
          //1. do necessary pre-processing for Call - executeMethod
          proxy.prepareForChange( m_primaryKeys );
          // At this point prepareForChange has reduced the tree to leaves marked changed or key
          // and compounds carrying an actionType, so the request holds only the changes plus key
          // leaves.
          final Element elem = executeBdeRequest(proxy , m_selection, m_filter, m_bdeName, STD_MTD_CHANGE );
          proxy.replaceContent( elem );
        } else {
          s_logger.errorMessage("Cannot execute Change for null object");
          throw new BdeImplException("Cannot execute Change for null object");
        }
      }

      /**
       * EXECUTE DELETE
       */
      public void executeDelete( BdeProxy proxy)
                        throws BdeImplCommunicationException, BdeImplResultException, BdeImplException {
        if (proxy != null) {
          // Logs the proxy's root name rather than m_bdeName, unlike the other methods.
          s_logger.message("Executing Delete for '" + proxy.getRootName() + "'");
          //1. do necessary pre-processing for Call - executeMethod
          proxy.prepareForDelete( m_primaryKeys );
          // prepareForDelete kept only the root's direct child leaves marked as key. Selection and
          // filter are not sent and the reply is discarded, so afterwards the proxy holds the
          // key-only tree.
          executeBdeRequest(proxy , null, null, m_bdeName, STD_MTD_DELETE );
        } else {
          s_logger.errorMessage("Cannot execute Delete for null object");
          throw new BdeImplException("Cannot execute Delete for null object");
        }
      }

      /**
       * EXECUTE PUBLISH METHODS
       */
      private void executePublish( BdeProxy proxy, String method )
                                    throws BdeImplCommunicationException,
                                    BdeImplResultException, BdeImplException {

          //1. do necessary pre-processing for Call - executeMethod
        ArrayList attributes = new ArrayList();
        // Every list starts with eventConsumer, so it is the only tag kept for UnpublishChanges,
        // and for UnSubscribeEvent unless both union and destination are set.
        attributes.add( TAG_EVENT_CONSUMER ); //always first

        // The checks are separate ifs, but each compares against a different constant, so at most
        // one branch runs per call.
        if( method.equals( STD_MTD_SUBSCRIBE_EVENT ) ) {//means subscribe event is called

          attributes.add( TAG_DESTINATION );
          attributes.add( TAG_EVENT_ACTION );
          attributes.add( TAG_UNION );// field filter

          attributes.add("sortingExpression");

          // The timeout is kept only when union is also set; a timeout on its own is dropped from
          // the request.
          if( proxy.hasValue( TAG_UNION ) && proxy.hasValue( TAG_TIMEOUT ) ) {
            attributes.add( TAG_TIMEOUT );
          }

          // prepareForPublish builds a new proxy with only the listed leaf children of the root,
          // emptying values equal to the null marker; the caller's object is left unchanged.
          proxy = proxy.prepareForPublish( attributes );
          // This overload takes the name and method first and the proxy last; its result is
          // ignored, so nothing is copied back to the caller.
          executeBdeRequest( m_bdeName, STD_MTD_SUBSCRIBE_EVENT, m_selection, m_filter, proxy );
        }


        if( method.equals( STD_MTD_PUBLISH_CHANGES ) ) {
          attributes.add( TAG_DESTINATION );
          attributes.add( TAG_EVENT_ACTION );
          attributes.add("sortingExpression");

          proxy = proxy.prepareForPublish( attributes );
          executeBdeRequest( m_bdeName, STD_MTD_PUBLISH_CHANGES, m_selection, m_filter, proxy );
        }

        if( method.equals( STD_MTD_UNSUBSCRIBE_EVENT ) ) {//means unsubscribe event is called
          // Union and destination are added only as a pair; if either is missing, both are
          // dropped.
          if( proxy.hasValue( TAG_UNION ) && proxy.hasValue( TAG_DESTINATION ) ) {
            attributes.add( TAG_UNION );// field filter
            attributes.add( TAG_DESTINATION );
          }

          proxy = proxy.prepareForPublish( attributes );

          executeBdeRequest( m_bdeName, STD_MTD_UNSUBSCRIBE_EVENT, null, null, proxy );
        }

        if( method.equals( STD_MTD_UNPUBLISH_CHANGES ) ) {
          proxy = proxy.prepareForPublish( attributes );
          executeBdeRequest( m_bdeName, STD_MTD_UNPUBLISH_CHANGES, null, null, proxy );
        }

        // Both list methods share one tag set, and the received method name is passed through
        // unchanged.
        if( method.equals( STD_MTD_PUBLISH_LIST )  || method.equals( STD_MTD_SUBSCRIBE_LIST ) ) {
          attributes.add( TAG_DESTINATION );
          attributes.add( TAG_MAX_NUMBER_OF_OBJECTS );
          attributes.add( TAG_EVENT_BATCH_SIZE );
          attributes.add("sortingExpression");
          proxy = proxy.prepareForPublish( attributes );
          executeBdeRequest( m_bdeName, method, m_selection, m_filter, proxy );
        }
    }

    /**
     * EXECUTE SPECIFIC
     */
     public void executeSpecific( BdeProxy proxy, String method)
                        throws BdeImplCommunicationException, BdeImplResultException,
                        BdeImplException {

        // Names are matched exactly; these six skip prepareForSpecific and are handled only by
        // executePublish.
        if( ( method != null ) && ( method.equals( STD_MTD_PUBLISH_CHANGES ) ||
                                    method.equals(STD_MTD_UNPUBLISH_CHANGES) ||
                                    method.equals(STD_MTD_SUBSCRIBE_LIST) ||
                                    method.equals(STD_MTD_PUBLISH_LIST) ||
                                    method.equals(STD_MTD_SUBSCRIBE_EVENT) ||
                                    method.equals( STD_MTD_UNSUBSCRIBE_EVENT ) ) ) {
          executePublish(proxy, method);
          return;
        }

        // Any other method name, including null, strips all actionType, key and changed attributes
        // and sends the whole tree without selection or filter.
        if (proxy != null) {
          s_logger.message("Executing Specific Method '" + method + "' for '" + m_bdeName + "'");
          //1. do necessary pre-processing for Call - executeMethod
          proxy.prepareForSpecific();
          //2. execute method implementation manager
          final Element elem = executeBdeRequest(proxy , null, null, m_bdeName, method );
          proxy.replaceContent( elem );
        } else {
          final String message = "Cannot execute Specific method '" + method + "' on bde '" + m_bdeName + "' for null object";
          s_logger.errorMessage(message);
          throw new BdeImplException(message);
        }
     }


      /**
       * Purpose: Supports referential integrity
       */
      public boolean supportsReferentialIntegrity( )
              throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
      {
          // Asks the base manager about the stored BDE name, so the answer refers to the name
          // without metadata.
          return super.supportsReferentialIntegrity(m_bdeName);
      }

      /**
       * Purpose: support processing scopes
       */
      public boolean supportsProcessingScope( int scope)
              throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
      {
          // Passes the scope through unchanged, together with the stored BDE name.
          return super.supportsProcessingScope(m_bdeName, scope);
      }


}
