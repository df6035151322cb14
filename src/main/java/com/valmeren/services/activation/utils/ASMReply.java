package com.valmeren.services.activation.utils;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

// This class waits on a server socket for the ASM to send a reply, hands the
// received message to the Synchronize object and acknowledges it to the ASM.

public class ASMReply extends Thread {
	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation.utils", "ASMReply");
	
	ServerSocket m_sReply = null;
	Synchronize m_notifyClass = null;
	ASMReply m_extraReply = null;
	
	private static final String PROPERTY_ACTIVATION_TIMEOUT = "com.ow.activation.timeout";
	private static final int DEFAULT_TIMEOUT = 90000; //90 seconds
	
	int ListenPort = 0;
	int SwappedListenPort = 0;
    
	// Listens on a free port chosen by the system
	public ASMReply(Synchronize client) {
		try {
			m_notifyClass = client;
			// Port 0 lets the system pick a free port. getPort reports which one was chosen.
			m_sReply = new ServerSocket(0);    // is a blocking accepting socket

			ListenPort = m_sReply.getLocalPort();
			
			// The listener thread is already running before the swapped-port listener is created.
			start();
			
			if (Windows.isWindows()){
			    try{
			        // Example: port 4660 is hex 1234; swapping its bytes gives hex 3412, which is
			        // 13330. A three-digit hex value gets a leading zero first. Ports below 256
			        // make substring throw, and then no second listener is opened.
			        String strHexPort = Integer.toHexString(ListenPort);
			        if (strHexPort.length() == 3) {
			            strHexPort = "0" + strHexPort;
			        }
	
			        // Switch low and hi order byte values
			        SwappedListenPort =
			        Integer.parseInt((strHexPort.substring(2, 4)
			        		+ strHexPort.substring(0, 2)), 16);
			        	        
			        // A second listener on the byte-swapped port that feeds the same Synchronize
			        // object. Any failure here is swallowed, leaving only the first listener.
			        m_extraReply = new ASMReply(m_notifyClass, SwappedListenPort);
			    }
			    catch (Exception e){
	
			    }
			}
			
			
		}
		catch (IOException e) {
			s_logger.message("Error creating socket, " + e.getMessage());
		}
	}
	
	/**
	 * Example: a property value of 30000 gives 30000 ms. An unset, empty or non-numeric value
	 * falls back to 90000.
	 */
	public static int getActivationReplyTimeout(){
        int activationReplyTimeout = DEFAULT_TIMEOUT;
        String timeout = System.getProperty(PROPERTY_ACTIVATION_TIMEOUT);
        if(timeout != null && timeout.length() > 0) {
            try {
                activationReplyTimeout = Integer.parseInt(timeout);
            }
            catch(Exception exception){}
        }

        s_logger.message("Will wait for " + activationReplyTimeout + " milliseconds for an activation reply");
        return activationReplyTimeout;
	}
	
	// Listens on the given port
	public ASMReply(Synchronize client, int port) {
		try {
			ListenPort = port;
			m_notifyClass = client;
			m_sReply = new ServerSocket(ListenPort);    // is a blocking accepting socket
			
			start();
		}
		catch (IOException e) {
			s_logger.message("Error creating socket ");
		}
	}

	public int getPort() {
		return(ListenPort);
	}
	
	int getReversedPort(){
	    return(SwappedListenPort);
	}

	public void close() {
		try {
			m_sReply.close();
			// Closing the server socket first makes a pending accept fail; then the thread is
			// stopped and the swapped-port listener is closed as well.
			stop();
			
			if (m_extraReply != null){
				m_extraReply.close();							
			}
		}
		catch (IOException e) {
			s_logger.message("Error closing socket " + m_sReply.toString());
		}
	}
	
	public void run() {
		try {
         s_logger.message("Waiting for reply on socket " + m_sReply.toString());

			// Only one connection is accepted, and the thread ends after handling it.
			Socket sClientSocket = m_sReply.accept();       // blocks until something comes

         InputStream isReply = sClientSocket.getInputStream();
			DataInputStream isData = new DataInputStream(isReply);
			
			byte aBuffer[] = new byte[4096];
			byte bData;
			short shASMversion = 0;
			
			// Incoming layout: 11 header bytes, a two-byte version, then 6 more bytes below
			// version 3 and 8 from version 3 on.
			isData.skip((long) 11);   // skip the header
			shASMversion = isData.readShort();
			if (shASMversion < 3)
				isData.skip((long) 6);
			else
				isData.skip((long) 8);

			// read complete XML string
			ByteArrayOutputStream oXML = new ByteArrayOutputStream();
			// The XML body ends at the first zero byte. A stream that ends before one throws
			// EOFException, which is logged below.
			while ((bData = isData.readByte()) != 0)
				oXML.write(bData);
						
			String strMessage = oXML.toString();
			int iSize = strMessage.length();
						
			s_logger.message("got reply (ASM ver=" + shASMversion + ")(" + iSize + " bytes) on port " + m_sReply.getLocalPort());
			
			// Wakes the thread waiting in getReply before the acknowledgement is written.
			m_notifyClass.putReply(strMessage);
			
			// Send a reply back to the ASM, so it knows we have received something

			OutputStream oReply = sClientSocket.getOutputStream();

			DataOutputStream osData = new DataOutputStream(oReply);

			// The acknowledgement echoes the version. The length field is two bytes below version
			// 3 and four bytes from version 3 on, matching the wider header read above.
			osData.writeShort(shASMversion);

			if (shASMversion < 3)
				osData.writeShort(4);                     // length of Tlv: 4 bytes
			else
				osData.writeInt(4);
				
			osData.writeShort(0);                     // tag name
			osData.writeShort(0);                     // return code 0 = success
		}
		catch (IOException e) {
		    s_logger.message("Error in waiting for reply, " + e.getMessage());
		}
	}
}
