package com.valmeren.connection;

import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.URI;
import com.valmeren.services.profiling.DefaultTimerFactory;
import com.valmeren.services.profiling.ITimer;
import com.valmeren.services.security.BusDocDigest;

import java.io.UnsupportedEncodingException;

/**
 * A Message object just wraps some bytes which contain XML, and keeps track of
 * the URI via which it arrived, or the BusComponent to whom
 * it should be sent to.
 * 
 * Classes that need thread safety should use copy().
 *
 */
public class Message {

	private BusComponent receiver = null;
	private URI uri = null;
	private byte[] text = null;
	/**
	 * 0 means the digest position has not been determined yet, and -1 means the message has no
	 * digest.
	 */
	private int _iMDStart = 0;
	
	private ITimer m_timer = null;

	/**
	 * Create a Message with a receiver. The receiver must
	 * have only one ConnectionPoint which will be used as
	 * ReceivingConnectionPoint. This method is mostly
	 * used by client Middleware objects to add the URI to a Message.
	 * @param  txt  a <code>byte[]</code>
	 * @param   receiver  a <code>BusComponent</code>
	 */
	public Message( byte[] txt, BusComponent receiver) {

		// Every new message starts its own profiling timer.
		this.m_timer =  DefaultTimerFactory.newTimer("message object created");
		
		this.text = txt;
		this.receiver = receiver;
	}

	public Message( byte[] txt ) {
		this.m_timer =  DefaultTimerFactory.newTimer("message object created");
		this.text = txt;
	}

	/**
	 * Create a Message with a reference URI to the actual source
	 * ConnectionPoint. This method is the common case where some Connection
	 * has received a message which can be relayed to a ConnectionPoint.
	 * @param  txt  a <code>byte[]</code>
	 * @param  uri  the source URI
	 */
	public Message( byte[] txt, URI uri ) {

		this.m_timer =  DefaultTimerFactory.newTimer("message object created");
		
		this.text = txt;
		this.uri = uri;
	}

	/**
	 * @return  a <code>com.valmeren.services.directory.URI
	 */
	public URI getURI() {
		return this.uri;
	}

	/**
	 * Sets the source ConnectionPoint URI
	 * @param  inURI  the source URI
	 */
	public void setURI( URI inURI ) {
		this.uri = inURI;
	}

	/**
	 * Get this receiver of this Message. The receiving Connection
	 * must have a - virtual - ConnectionPoint. This method is usually
	 * called by an IConnection which will relay this Message.
	 */
	public BusComponent getReceiver() {
		return receiver;
	}

	public void setReceiver( BusComponent receiver ) {
		this.receiver = receiver;
	}

	public void setText( byte[] text ) {
		this.text = text;
		this._iMDStart = 0;
	}

	public byte[] getText() {
		return this.text;
	}

	/**
	 * makes a copy of this message (deep copy of the text)
	 */
	public Message copy() {
	    // Only the byte array is copied. The URI and receiver are shared, and the copy gets a new
	    // timer and recomputes the digest position.
	    byte[] ntext = new byte[this.text.length];
	    System.arraycopy(this.text, 0, ntext, 0, this.text.length);
	    Message retval = new Message(ntext);

	    retval.uri = this.uri;
	    retval.receiver = this.receiver;

	    return retval;
	}

	/**
	 * ToString is a convenience method that is mostly used
	 * in logstatements and while debugging
	 */
	public String toString() {
		// do not return "new String( text );
		// may be UTF-8
		try {
            // The text is decoded as UTF-8 and falls back to the platform default only if that
            // charset is missing.
            return new String(text, "UTF8");
        } catch(UnsupportedEncodingException e) {
            return new String(text);
        }
	}
    
    /**
     * HasMessageDigest checks whether this message contains the markers of MD
     * at the end of the message. These markers indicate that the MD was appended
     * to the message to guarantee its integrity.
     *
     * @return true if this Message has an MD appended to it.
     */
    public boolean HasMessageDigest() {
        // The result is cached until setText replaces the text.
        if(_iMDStart == 0) // not yet determined
            _iMDStart = BusDocDigest.hasBusDocDigest(text); // find index at which MD starts
        if(_iMDStart == -1)
            return false; // no MD on this bus doc (not checked)
        else
            return true;  // there is an MD here
    }
    
    /**
     * CheckMessageDigest checks this messages' integrity as claimed by the MD number.
     * If the BusDoc has an MD appended to it, this method will try to find and check
     * it's integrity. 
     *
     * @return <code>true</code> if the BusDocDigest of this Message is ok.
     * <code>false</code> if there is no or an incorrect MD.
     */    
    public boolean CheckMessageDigest() {
        // Returns false when there is no digest, so false does not tell a missing digest apart
        // from a bad one.
        if(HasMessageDigest()) // there's an MD here and we know where it begins
            return BusDocDigest.checkBusDocDigest(text, _iMDStart);
        else
            return false;
    }
    
    /**
     * Adds a valid MessageDigest to this Message object.
     *
     * If there is an MD appended to it, the old MD is
     * removed (be aware!). Adds an MD ending in validMD.
     *
     * Users of the BusDocDigest class should not call this 
     * method unless they know what they are doing!!
     */
    public boolean addMessageDigest() {
        // The existing digest position is reused; nothing is added when the message has no digest.
        if(HasMessageDigest()) // there's an MD here and we know where it begins
            return BusDocDigest.addBusDocDigest2BusDocText(text, _iMDStart);
        else
            return false;
    }

	/**
	 * Returns the content of the &lt;msg-id&gt; element, or null if not found.
	 */
	public String findBusDocMessageID() {
		String sID = null;
		try{
			// The ID is the bytes between the two markers, e.g. start 20 and end 25 give 5 bytes;
			// any failure gives null.
			int iStart = indexOfMsgIDStart();
			if (iStart < 0) return null;
			int iEnd = indexOfMsgIDEnd(iStart);
			if (iEnd < 0 ) return null;
			byte[] data = new byte[iEnd-iStart];
			for(int i=0; i < data.length; i++) data[i] = text[iStart + i];
			// Decoded with the platform default charset, not UTF-8.
			sID = new String( data );
		}catch(Exception e){
			return null;
		}
		return sID;
	}

	/**
	 * Returns the index just after the "&lt;msg-id&gt;" start tag, or -1.
	 */
	public int indexOfMsgIDStart(){
		int iStart = -1;
		
		// We do not need too check the bd-elem
		for(int i=15; i<text.length; i++){
			if( 	text[i] == 60 && 
					text[i+1] == 109 && 
					text[i+2] == 115 && 
					text[i+3] == 103 && 
					text[i+4] == 45 && 
					text[i+5] == 105 && 
					text[i+6] == 100 && 
					text[i+7] == 62 ){
				// Returns the index just past the eight-byte marker.
				return i+8; // index where message id starts now
			}
		}
		return iStart;
	}
	
	/**
	 * Returns the index of the "&lt;/msg-id&gt;" end tag, or -1.
	 */
	public int indexOfMsgIDEnd( int iStart ){
		int iEnd = -1;
		// The search starts at iStart, so it finds the first end marker after the ID begins.
		for(int i=iStart; i<text.length; i++){
			if( 	text[i] == 60 &&	//<tag>
					text[i+1] == 47 && 
					text[i+2] == 109 && 
					text[i+3] == 115 && 
					text[i+4] == 103 && 
					text[i+5] == 45 && 
					text[i+6] == 105 && 
					text[i+7] == 100 && 
					text[i+8] == 62 ){	//</tag>
				return i; //index where message ends now
			}
		}
		return iEnd;
	}

	public void setITimer(ITimer m_timer) {
		this.m_timer = m_timer;
	}
	public ITimer getITimer() {
		return this.m_timer;
	}
}
