package com.garrarix.b3.boi1;

import com.garrarix.b3.boi1.dt.SynchronizationActionType;
import com.garrarix.b3impl.ExceptionStore;
import com.valmeren.bdf.BusApplicationException;
import com.valmeren.bdf.BusSynchronizationException;
import com.valmeren.co.BusError;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.SynchronizationError;
import com.valmeren.co.Tuple;
import com.valmeren.exception.BusException;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Encapsulates three different exception types from the D3IV tools which
 * can be thrown by the BOI, COM or IMPL. 
 * <br>
 * The constructor should only be used by the implementation itself but the 
 * methods in this class can be used by any sensible user.
 */
public class BoiException extends Exception {

    /**
     * Shared empty array used as a sentinel; toString compares against it by identity to skip the
     * descriptor section.
     */
    private static final IExceptionDescriptor[] NO_DESCRIPTORS = 
        new IExceptionDescriptor[0];

    private final IExceptionDescriptor[]    m_descriptors;
    /**
     * Holds the wrapped exception's trace as text because the BusException itself is not kept as a
     * cause.
     */
    private final String    m_stackTrace;



    /**
     * Only for internal use.
     * <br>
     * Creates a new <code>BoiException</code>.
     * @param e  exception to be wrapped
     */
    BoiException(BusException e, IExceptionDescriptor[] p_descriptors) {

        super(e.getMessage());

        // A null descriptor array is replaced by the sentinel so getDescriptors and toString never
        // see null.
        if (p_descriptors == null) {
            m_descriptors = NO_DESCRIPTORS;
        } else {
            m_descriptors = p_descriptors;
        }

        m_stackTrace = getStackTrace(e);

        // Registration happens last so the store receives a fully initialized exception.
        ExceptionStore.newThrowable(this);

    }

    /**
     * Converts a BusException to a subclass of a BoiException. It creates
     * an instance of BoiException, BoiApplicationException or
     * BoiSynchronizationException based on the type of e.
     * @param e    Bus Error
     * @return     BoiException, BoiApplicationException or
     *             BoiSynchronizationException
     */
    static BoiException convert(BusException e) {
        // Subclass checks must come first; the plain BoiException is the fallback for any other
        // BusException.
        try {
            if (e instanceof BusSynchronizationException) {
                return new BoiSynchronizationException(
                    (BusSynchronizationException)e);
            }
            else if (e instanceof BusApplicationException) {
            	return new BoiApplicationException(
            		(BusApplicationException)e);
            }

            return new BoiException(e, null);

        } catch (RuntimeException re) {
            // Message layout: a fixed lead line, the runtime exception text, then its full stack
            // trace.
            String[] msg = new String[3];
            msg[0] = "Could not convert exception because of:";
            msg[1] = re.toString();
            msg[2] = getStackTrace(re);

            IExceptionDescriptor[] descriptors =
                new IExceptionDescriptor[1];
            descriptors[0] = BoiToolkit.getDefaultToolkit()
                                       .createExceptionDescriptor(true, msg);

            return new BoiException(e, descriptors);
        }
    }

    /**
     * Gets the stack trace in one String
     * @param e  Error or Exception
     * @return   Stack trace as String
     */
    private static String getStackTrace(Throwable e) {
    	CharArrayWriter cw = new CharArrayWriter();
        PrintWriter pw = new PrintWriter(cw);
        e.printStackTrace(pw);
        pw.close();
        return cw.toString();
    }

    /**
     * Creates one descriptor per BusError or SynchronizationError.
     */
    static IExceptionDescriptor[] createDescriptors(Enumeration p_busErrors)
        throws IllegalArgumentException {

        // Receives one descriptor per input error, in input order.
        Vector    descriptors = new Vector();

        Enumeration  errors;
        
        // Reused buffer for one BusError's messages; it is emptied after each error so texts do
        // not leak into the next descriptor.
        Vector       messageVector = new Vector();
        while (p_busErrors.hasMoreElements()) {
            
            Object busError = p_busErrors.nextElement();
            
            // A BusError with no messages still yields a descriptor with an empty message array.
            if (busError instanceof BusError) {
			    
                BusError    error = (BusError) busError;
			    
			    errors = error.getErrorMessages();
			    while (errors.hasMoreElements()) {
			        messageVector.addElement(errors.nextElement());
			    }

			    int size = messageVector.size();
			    String[] msg = new String[size];
			    for (int i = 0; i < size; i++) {
			        msg[i] = (String) messageVector.elementAt(i);
			    }

			    messageVector.removeAllElements();

			    descriptors.addElement(
			    	BoiToolkit.getDefaultToolkit().createExceptionDescriptor(
			    		error.isError(), msg));

            } else if (busError instanceof SynchronizationError) {
                
                SynchronizationError error = (SynchronizationError) busError;
                
                String[] message = new String[1];
                message[0] = error.getMessageDescription();

                BusinessElement element = error.getBusinessElement();
                BusinessObject bo = BusinessObject.elementToBo(element);

                // Action type is inferred from the tuple: no original means a new row (insert), no
                // current means a removed row (delete), both present means a change.
                Tuple tuple = element.getTuple();
                SynchronizationActionType actionType = null;
                if (tuple.getOriginal() == null) {
                	actionType = SynchronizationActionType.INSERT;
                }
                else if (tuple.getCurrent() == null) {
                	actionType = SynchronizationActionType.DELETE;
                }
                else {
                	actionType = SynchronizationActionType.CHANGE;
                }
                
                descriptors.addElement(
                    BoiToolkit.getDefaultToolkit()
                        .createSynchronizationExceptionDescriptor(
                            error.isError(),
                            message, 
                            error.getFieldName(), 
                            error.getMessageCode(), 
                            bo,
                            actionType));

            } else {
                // Any other element type aborts the whole conversion; in convert this lands in the
                // RuntimeException fallback.
                throw new IllegalArgumentException(
                    "p_busErrors has to contain classes of type BusError or SynchronizationError");
            }
        }

        int size = descriptors.size();
        IExceptionDescriptor[] arr = new IExceptionDescriptor[size];
        for (int i = 0; i < size; i++) {
            arr[i] = (IExceptionDescriptor) descriptors.elementAt(i);
        }

        return arr;
    }


    /**
     * Returns a copy of the array of all IExceptionDescriptors contained in
     * this exception.
     * @return    the list of descriptors
     */
    public IExceptionDescriptor[] getDescriptors() {
        // Returns a copy so callers cannot replace entries in the exception's own array.
        IExceptionDescriptor[] cloneDescriptors = 
            new IExceptionDescriptor[m_descriptors.length];
        System.arraycopy(m_descriptors, 0, cloneDescriptors, 0, m_descriptors.length);
        return cloneDescriptors;
    }

    /**
     * Prints the stack trace of the error wrapped by this exception.
     */
    @Override
	public void printStackTrace() {
        super.printStackTrace();
        // Appends the wrapped exception's trace after this exception's own trace.
        System.out.println(m_stackTrace);
    }

    /**
     * Prints the stack trace of the error wrapped by this exception.
     * @param p_pw a non-null <code>PrintWriter</code> to which to write.
     */
    @Override
	public void printStackTrace(PrintWriter p_pw) {
        super.printStackTrace(p_pw);
        p_pw.println(m_stackTrace);
    }

    @Override
	public String toString() {
        String     className = getMessage();
        StringBuffer sb = (className == null) ? new StringBuffer() : new StringBuffer(className);
        
        // Identity check against the sentinel: a non-null but empty array from the caller still
        // prints the header.
        if (m_descriptors != NO_DESCRIPTORS) {
        	sb.append("\nDescriptors:");
            for (int i = 0; i < m_descriptors.length; i++) {
            	sb.append("\n*** ").append(i).append(" ***\n");
            	sb.append( m_descriptors[i].toString() );
            }
        }
        return sb.toString();
    }

}
