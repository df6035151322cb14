package com.valmeren.baan4GL;

import com.garrarix.baanvm.IBaanVM;
import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BaanVMNotInstalledException;
import com.valmeren.baanC.BucketUtils;
import com.valmeren.connection.BusListener;
import com.valmeren.connection.Message;
import com.valmeren.services.directory.DirectoryException;
import com.valmeren.services.profiling.ITimer;

/**
 * BusListenerImpl is used to route messages coming from the bus. The messages are routed to the BaanVM.
 */
class BusListenerImpl implements BusListener
{
    /**
    * Logger to log exceptions and trace messages.
    */
    private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.baan4GL", "BusListenerImpl");    

	/**
	 * The queue ID to use when putting the messages (buckets) on the queue.
	 */
	private int m_queueId;

    /**
    * Interface to the BaanVM
    */
    static private IBaanVM s_iBaanVm = null;    
    
    private ITimer m_timer=null;

    /**
	 * Constructs a simple bus listener implementation.
	 *
	 * @param   p_queueID	The queue id on which the messages from the bus are put
	 * @throws     DirectoryException when the BaanVM interface cannot be located.
	 */
	BusListenerImpl( int p_queueID ) 
        throws DirectoryException
	{
        //Get an instance of the BaanVM object.
        //This is done through the BucketUtils class, to guarantee binary compatibility.
        if (s_iBaanVm == null)
        {
            try
            {
                s_iBaanVm = BucketUtils.getBaanVMInterface();                
            }
            catch (BaanVMNotInstalledException bvmie)
            {
                s_logger.errorMessage("BusListenerImpl(): Failed to initialize IBaanVM interface!");
                s_logger.errorException(bvmie);
                throw new DirectoryException(bvmie.getMessage());
            }
        }
        
        s_logger.message("Constructed new bus listener that will notify queue: " + p_queueID);
		m_queueId = p_queueID;
	}

	/**
	 * Inherited from com.valmeren.connection.BusListener
	 * @param       p_message A bus message.
	 * @see         com.valmeren.connection.BusListener#onReceive(Message)
	 */
	public void onReceive(Message p_message)
	{
		s_logger.message("Received message from the bus");
		// Messages that carry a digest are dropped when the digest check fails. Messages without a
		// digest always pass.
		if (p_message.HasMessageDigest() == true)
		{
			s_logger.message("checking Message Digests ");
			if (p_message.CheckMessageDigest() == false)
			{
				//message can be ignored, because of wrong message digest
				s_logger.message("Wrong Message Digest, message ignored !!" );
				return;
			}
		}
		
		// Each message replaces the stored timer; the queue listener reads this last timer to time
		// the reply.
		m_timer = p_message.getITimer();
		//Put it on the IBaanVM queue
        s_logger.message("Put (request) message to Queue with Id " + m_queueId);
        IBucket bucket = s_iBaanVm.createBucket(p_message.getText());
        int i = s_iBaanVm.putBucket(m_queueId, bucket);
		// The timer split is recorded whether or not the bucket was put on the queue.
		m_timer.split("to BaanVM");
        if (i < 0)
        {
            s_logger.message("Failed to put bucket: " + i);
            s_logger.message("Bucket was: " + new String(bucket.getBucket()));
        }		        
		else
        {
			//Count the messages currently in the bshell
            com.valmeren.baan4GL.QueueListenerImpl.m_messagesInBshell++;
            
            s_logger.message("Messages Currently in bshell (queue) = " + com.valmeren.baan4GL.QueueListenerImpl.m_messagesInBshell);
        }
        
	}
	
    /*
     * The method sets the current timer
     */
    public void setITimer(ITimer timer)
    {
        m_timer = timer;
    }
    
    /**
     * The method gets the current timer
     */
    public ITimer getITimer()
    {
        return m_timer;
    }
}
