package com.valmeren.baanC;

import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.ccf.AdapterClientContext;
import com.garrarix.owimpl.fw.ccf.OWConfigurationException;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.connection.Middleware;
import com.valmeren.exception.BusException;
import com.valmeren.services.directory.AttributeNotSpecifiedException;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.Directory;
import com.valmeren.services.directory.DirectoryEntry;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.directory.DirectoryServiceProvider;
import com.valmeren.xml.util.DOMWriter;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class that is responsible for establishing and managing a connection to 
 * the BUS. This class primary is used like a helper class by the 
 * com.valmeren.baanC.ConnectionFactory class. Objects instantiated from this
 * class are used internally by the ConnectionFactory and are managed by
 * the ConnectionFactory class. This class supplies a static
 * initialization method for the com.valmeren.baanC directory elements
 * that access the Directory Service:
 *
 * <br><br>BusConnection.initialize4GLLocationService: puts the bus
 * components known to the Directory Service on a 4gl queue.
 *
 */
public class BusConnection
{

  private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baanC", "BusConnection");

  private static final boolean PRINT_DEBUG_INFO = false;

  private static Dictionary s_middlewareConnections = new Hashtable();

  private static Directory s_directory;

  private static boolean s_initialized = false;

  private static IBaanVM s_iBaanVm = null;

  public static void initialize()
      throws DirectoryException
  {
    // Guarded by a plain flag with no locking, so two first callers on different threads may both
    // build a DirectoryServiceProvider; the last write to s_directory wins.
    if (!s_initialized)
    {
      DirectoryServiceProvider theDSP = new DirectoryServiceProvider();
      s_directory = theDSP.getDirectoryService();

      // Check if the BaanVM interface is already been initialized
      // by one of the collaboration accesspoints
      if (s_iBaanVm == null)
      {
        try
        {
          s_iBaanVm = BucketUtils.getBaanVMInterface();
        }
        catch (BaanVMNotInstalledException bvmnie)
        {
          s_logger.errorMessage("BusConnection.initialize: " +
              "Failed to locate IBaanVM interface, " +
              "check BaanERP installation!");
          s_logger.errorException(bvmnie);

          // A missing BaanVM is reported as a DirectoryException, and s_initialized stays false,
          // so the next call tries again.
          throw new DirectoryException(bvmnie.getMessage());
        }
      }

      // Mark the initialization as being done.
      s_initialized = true;
    }
  }

  private Directory m_directory = null;

  private String m_componentName = null;

  /**
   * The id the connection was started for, which stopConnection is given: its middleware's key.
   */
  private String m_componentId = null;

  private BusComponent m_component = null;

  private BusListenerImpl m_busListener = null;

  private Middleware m_middleware = null;

  private BVMListenerImpl m_syncListener = null;

  private BVMListenerImpl m_asyncListener = null;

  /**
   * Puts every bus component of the Directory Service as an "add" bucket
   * on the given queue. When a category is given, only the components
   * having that category are sent. On failure a "failed" bucket is put
   * on the queue.
   * @param categoryUsedForFiltering Category used to filter obj
   * @param initdirectory Queue on which the buckets are put
   */
  public static void initialize4GLLocationService(String categoryUsedForFiltering,
      int initdirectory)
  {
    try
    {
      initialize();

      // The argument 2000 is passed straight to the directory search; a null result means nothing
      // was found and is answered with one "failed" bucket.
      Enumeration list = s_directory.findAllBusComponents(2000);
      if (list == null)
      {
        IBucket failBucket = s_iBaanVm.createBucket("No objects present in Directory Service ",
            "failed");

        if (s_iBaanVm.putBucket(initdirectory, failBucket) < 0)
        {
          Object obj[] =
            {
              failBucket
            };
          // obj is an array, so this logs the array's identity string and not the bucket.
          s_logger.errorMessage("Failed to put bucket. " + obj.toString());
        }
      }
      else
      {
        while (list.hasMoreElements())
        {
          BusComponent cmp = ((BusComponent) list.nextElement());
          boolean busComponentFound = false;

          // prepare for filtering
          // Categories are just names

          Enumeration categories = null;
          try
          {
            // A component without categories leaves categories null; under a filter it is then
            // never sent, and with no filter it is always sent.
            categories = cmp.getCategories();
          }
          catch (AttributeNotSpecifiedException anse)
          {
            //If no categories just leave cat null
          }

          // A null or empty filter means no filtering: every component is sent.
          if (categoryUsedForFiltering != null &&
              !categoryUsedForFiltering.equals(""))
          {
            if (categories != null)
            {
              while (categories.hasMoreElements())
              {
                String categoryString = (String) categories.nextElement();
                // Category matching ignores case, and the first match ends the scan.
                if (categoryString.equalsIgnoreCase(categoryUsedForFiltering))
                {
                  busComponentFound = true;
                  break;
                }
              }
            }

            if (busComponentFound)
            {
              String identifier = new String(new DOMWriter(cmp.toDOM()).toString());
              IBucket addBucket = s_iBaanVm.createBucket(identifier, "add");

              if (s_iBaanVm.putBucket(initdirectory, addBucket) < 0)
              {
                s_logger.errorMessage("Failed to put bucket - identification bucket");
                // The first failed put ends the whole run; the components after it are not sent
                // and no "failed" bucket is posted.
                return;
              }
            }
          }
          else
          {
            String identifier = new String(new DOMWriter(cmp.toDOM()).toString());
            IBucket addBucket = s_iBaanVm.createBucket(identifier, "add");

            if (s_iBaanVm.putBucket(initdirectory, addBucket) < 0)
            {
              s_logger.errorMessage("Failed to put bucket - identification bucket");
              return;
            }

          } // end if on if component on else no cat filtering
        }

      }
    }
    catch (Exception e)
    {
      // Any exception, including one from initialize(), ends in a single "failed" bucket that
      // holds the exception text.
      Object obj[] =
        {
          e.toString()
        };
      s_logger.errorMessage("Failed to initialize directory ");

      s_logger.errorException(e);

      // If initialize() failed before s_iBaanVm was set, this line throws NullPointerException out
      // of the catch block.
      IBucket exceptionBucket = s_iBaanVm.createBucket(new String("") + e, "failed");

      if (s_iBaanVm.putBucket(initdirectory, exceptionBucket) < 0)
      {
        s_logger.errorMessage("Failed to post exception-bucket");

      }
    }
  }

  /**
   * Kept for older callers: componentName is ignored, and the arguments are passed on as an async
   * connection with the first queue as the activation queue.
   */
  public static void startConnection(int syncActivationQueue,
      int responseQueue,
      String componentId,
      String componentName)
  {
    s_logger.message("Using deprecated method: "
        + "BusConnection.startConnection(int,int,String,String)");

    ConnectionFactory.startAsyncConnection(syncActivationQueue, responseQueue,
        componentId);
  }

  public static void stopConnection(String componentId, int closeQueue)
  {
    try
    {
      initialize();

      // A DirectoryException (taken here to be a BusException, since the catch below handles it)
      // stops the run before the middleware map is touched.
      DirectoryEntry busComponent = s_directory.retrieveBusComponent(componentId);

      // Find the middleware
      Middleware middleware = (Middleware) s_middlewareConnections.remove(componentId);

      if (middleware != null)
      {
        middleware.close();
        s_middlewareConnections.remove(busComponent.getIdentifier());

        IBucket closeBucket = s_iBaanVm.createBucket("Stopped connections for " + componentId, "stop");

        if (s_iBaanVm.putBucket(closeQueue, closeBucket) < 0)
        {
          s_logger.message("Failed to put 'stop' bucket on queue "
              + closeQueue);
        }

        s_logger.message("Stopped connection for "
            + busComponent.getIdentifier());
      }
      else
      {
        s_logger.message("Connection for component "
            + componentId + " cannot be found");
      }
    }
    catch (BusException e)
    {
      s_logger.errorMessage("Failed to close connection for " +
          componentId);
      s_logger.errorException(e);
    }
  }

  /**
   * Looks the component up in the directory, or creates an anonymous one under the caller's name,
   * then marks it as a client component. From here on, m_componentName holds the directory
   * identifier and not the id that was passed in.
   */
  public BusConnection(String componentId)
      throws DirectoryException
  {
    DirectoryServiceProvider theDSP;
    theDSP = new DirectoryServiceProvider();
    m_directory = theDSP.getDirectoryService();

    m_componentName = componentId;
    m_componentId = componentId;

    // Try to locate the bus component !

    try
    {
      m_component = m_directory.retrieveBusComponent(m_componentName);

      // Rebuild the component from its XML form
      String tmpXml = (new DOMWriter(m_component.toDOM())).toString();
      m_component = new BusComponent(tmpXml);

      m_componentName = m_component.getIdentifier();
    }
    catch (DirectoryException e)
    {
      // Unknown component: create an anonymous one,
      // owned by the logged on user, reached through the default protocol
      String username = System.getProperty("user.name");
      String protocol = "socket";
      try
      {
        protocol = AdapterClientContext.getCurrent().getDefaultProtocol();
      }
      catch (OWConfigurationException ce)
      {
        s_logger.errorException(ce);
      }
      m_component = m_directory.createAnonymousComponent(m_componentName, username, protocol);
      m_componentName = m_component.getIdentifier();
    }

    m_component.isClientComponent(true);
    s_logger.message("Marked as client buscomponent: " + m_component.getIdentifier());
    // Check if the BaanVM interface is already been initialized
    // by one of the collaboration accesspoints
    if (s_iBaanVm == null)
    {
      try
      {
        s_iBaanVm = BucketUtils.getBaanVMInterface();
      }
      catch (BaanVMNotInstalledException bvmnie)
      {
        s_logger.errorMessage("BusConnection.initialize: Failed to locate " +
            "IBaanVM interface, check BaanERP " +
            "installation!");
        s_logger.errorException(bvmnie);

        throw new DirectoryException(bvmnie.getMessage());
      }
    }
  }

  public void registerSyncConnection(int syncActivationQueue,
      int responseQueue)
      throws BusException
  {
    // Only one sync listener per connection; a second registration fails without changing any
    // state.
    if (m_syncListener != null)
    {
      s_logger.message("Synchronous Connection for " +
          m_componentName + " already exists");
      throw new BusException("Synchronous connection already exists");
    }

    if (m_busListener == null)
    {
      m_busListener = new BusListenerImpl();
    }

    // The queue is set before the middleware and listener are built, so a BusException from a
    // wrong listener state leaves nothing half created.
    m_busListener.setSyncQueue(responseQueue);

    // One Middleware and one BusListenerImpl are shared by the sync and async registrations.
    if (m_middleware == null)
    {
      m_middleware = new Middleware(m_component,
          m_busListener);
      s_middlewareConnections.put(m_componentId, m_middleware);
    }

    m_syncListener = new BVMListenerImpl(syncActivationQueue, true, m_busListener,
        m_middleware, m_component, m_directory);

    try
    {
      // If installing the listener fails, m_syncListener stays set, so a later retry is rejected
      // as a duplicate.
      s_iBaanVm.installListener(syncActivationQueue, m_syncListener);
    }
    catch (Exception e)
    {
      throw new BusException(e.getMessage());
    }
  }

  public void registerAsyncConnection(int asyncActivationQueue,
      int responseQueue)
      throws BusException
  {
    // Only one async listener per connection; a second registration fails without changing any
    // state.
    if (m_asyncListener != null)
    {
      s_logger.message("Asynchronous Connection for " +
          m_componentName + " already exists");
      throw new BusException("Asynchronous connection already exists");
    }

    if (m_busListener == null)
    {
      m_busListener = new BusListenerImpl();
    }

    m_busListener.setAsyncQueue(responseQueue);

    if (m_middleware == null)
    {
      m_middleware = new Middleware(m_component,
          m_busListener);
      s_middlewareConnections.put(m_componentId, m_middleware);
    }

    // false marks this listener as asynchronous; the sync listener is built with true.
    m_asyncListener = new BVMListenerImpl(asyncActivationQueue, false, m_busListener,
        m_middleware, m_component, m_directory);

    try
    {
      s_iBaanVm.installListener(asyncActivationQueue, m_asyncListener);
    }
    catch (Exception e)
    {
      throw new BusException(e.getMessage());
    }
  }

  public boolean unRegisterSyncConnection()
      throws BusException
  {
    if (m_syncListener == null)
    {
      throw new BusException("Sync Connection not registered");
    }

    // The listener field is only cleared here; nothing is done here to remove it from the BaanVM
    // queue.
    m_syncListener = null;

    // Returns true only when this was the last registered listener and the connection has been
    // shut down.
    if (m_asyncListener == null)
    {
      shutdown();

      return true;
    }

    return false;
  }

  public boolean unRegisterAsyncConnection() throws BusException
  {
    if (m_asyncListener == null)
    {
      throw new BusException("Async Connection not registered");
    }

    m_asyncListener = null;

    if (m_syncListener == null)
    {
      shutdown();

      return true;
    }

    return false;
  }

  /**
   * Precondition: m_middleware is not null, which holds once a registration got as far as creating
   * it. After this call the object keeps no component or directory, so it should not be used
   * again.
   */
  private void shutdown()
      throws BusException
  {
    m_middleware.close();
    s_middlewareConnections.remove(m_componentId);

    // Some cleanup
    m_middleware = null;
    m_busListener = null;
    m_component = null;
    m_componentName = null;
    m_directory = null;
  }

  public BusComponent getComponent()
  {
    return m_component;
  }
}
