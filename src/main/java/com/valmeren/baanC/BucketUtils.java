package com.valmeren.baanC;

import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Helper methods to create and send buckets through the BaanVM interface
 *
 */
public class BucketUtils 
{

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baanC", "BucketUtils");
    static final String POS_RESULT_TAG = "Ok";
    static final String NEG_RESULT_TAG = "Failed"; 
    
    private static IBaanVM 	s_iBaanVm = null;
    private static boolean  s_initialized = false;

    /**
     * Gets the BaanVM interface implementation, loading it on first use.
     *
     * @return baanVM implementation
     * @throws com.valmeren.baanC.BaanVMNotInstalledException if the implementation cannot be loaded.
     */
    public static IBaanVM getBaanVMInterface() throws BaanVMNotInstalledException
    {			
    	// Once loaded the implementation is reused for every later call.
    	if (s_iBaanVm != null)
    		return s_iBaanVm;
    	
        try {
        	// Loaded by name so this class links without the BaanVM implementation present; its
        	// absence surfaces as BaanVMNotInstalledException.
        	s_iBaanVm = (IBaanVM) Class.forName("com.garrarix.baanvm.BaanVMImpl").newInstance();
        }
        // These exceptions can occur if the JVMI is not installed
        catch (ClassNotFoundException e)
        {
        	s_logger.errorMessage("ClassNotFoundException: Unable to locate IBaanVM interface implementation. Make sure JVMI for BaanERP is installed!");
        	throw new BaanVMNotInstalledException("Unable to locate IBaanVM interface (class not found). Make sure JVMI for BaanERP is installed!");
        }
        catch (IllegalAccessException e)
        {
        	s_logger.errorMessage("IllegalAccessException: Unable to locate IBaanVM interface implementation. Make sure JVMI for BaanERP is installed!");
        	throw new BaanVMNotInstalledException("Unable to locate IBaanVM interface (illegal access). Make sure JVMI for BaanERP is installed!");
        }
        catch (InstantiationException e)
        {
        	s_logger.errorMessage("InstantiationException: Instantiation of IBaanVM interface failed. Make sure JVMI for BaanERP is installed!");
        	throw new BaanVMNotInstalledException("Unable to instantiate IBaanVM interface. Make sure JVMI for BaanERP is installed!");
        }
        return s_iBaanVm;
    }
    /**
     * Marks itself initialized even when loading fails, but retries while the interface is still
     * null, so each call before installation tries again and logs the failure.
     */
    public synchronized static void initialize()
    {
        if ((s_initialized==false) || (s_iBaanVm == null))
        {
        	try
            {
        		s_iBaanVm = getBaanVMInterface();
            }
            catch (BaanVMNotInstalledException bvme)
            {
            	s_logger.errorMessage("BucketUtils.initialize: Failed to initialize IBaanVM: ignoring at this stage...");
            }
            s_initialized = true;
        }
    }

    /**
    * Simple helper method to create a new bucket
    * @param header bucket header
    * @param body bucket body
    * @return bucket
    */
    public static IBucket newBucket(String header, String body)
    {
        initialize();
        // If the BaanVM interface could not be loaded this throws NullPointerException, since
        // initialize only logs the failure.
        return s_iBaanVm.createBucket(header,body);
    }

    /**
    * Simple helper method to create a new success message with body
    * @param body message body
    * @return bucket
    */
    public static IBucket newMessage(String body)
    {
        initialize();
        // The text is passed as the bucket header and the success tag as the body, which is how
        // onReceive reads the function name from the header.
        return s_iBaanVm.createBucket(body,POS_RESULT_TAG);
    }

    /**
    * Simple helper method to create a new success message with body
    * @param body message body
    * @return bucket
    */
    public static IBucket newMessage(byte[] body)
    {
        initialize();
        return s_iBaanVm.createBucket(body,POS_RESULT_TAG);
    }


    /**
     * Simple helper method to create a new error message
     * @param merror error message to return
     * @return bucket
     */
    public static IBucket newError(String merror)
    {
        initialize();
        String mess = merror;
        // A null message becomes an empty string before the bucket is built.
        if (mess == null)
        {
            mess = "";
        }
        // Same layout as newMessage, but with the failure tag as the body.
        return s_iBaanVm.createBucket(mess,NEG_RESULT_TAG);
    }

    /**
     * Put the given bucket on the given queue; a failure is logged
     * @param queue queue to put the bucket on
     * @param b bucket to send
     */
    public static void send(int queue, IBucket b)
    {
        initialize();
        int iResult = s_iBaanVm.putBucket(queue,b);
        // A negative result from putBucket is only logged; the caller is never told the send
        // failed.
        if (iResult < 0)
        {
        	Object[] args = { new Integer(iResult), b.getBucket() };
            s_logger.errorMessage("Failed to put bucket:" + java.util.Arrays.asList(args).toString());
        }
    }
}
