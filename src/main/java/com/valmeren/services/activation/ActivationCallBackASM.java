package com.valmeren.services.activation;

import com.garrarix.b3.server.ServerActivationCallBack;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.xml.util.DOMWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Callback for a server that runs in a process of its own, started by the ASM daemon or by one of
 * the exec activations. The started server gets the port to report on with
 * <code>-asmp &lt;port&gt;</code>; its BusComponent (as XML) or its error text is sent to that port
 * on this host, in the request layout that <code>utils/ASMReply</code> reads: the tag
 * "ASMRequest" with its terminating zero (11 bytes), the version, the length, the message tag and
 * the number of strings, then the text with a terminating zero. The receiver answers with the
 * version, the length, a tag and a return code.
 */
public class ActivationCallBackASM extends ServerActivationCallBack implements IActivationCallBack {

	private static final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.activation", "ActivationCallBackASM");

	private static final String ASM_REQUESTTAG = "ASMRequest";

	private static final short ASM_VERSION = 2;

	/**
	 * Message tag of the reply of a started server.
	 */
	private static final short ASM_MSG_ActivationReply = 9;

	/**
	 * Activators take a reply that starts with this text for an error.
	 */
	private static final String ERROR_PREFIX = "Error";

	private static final int REPLY_TIMEOUT = 30000;

	private BusComponent m_busComponent = null;

	private String m_activationError = null;

	/**
	 * Stays 0 until setASMPortNr gives the port from -asmp.
	 */
	private int m_asmPortNr = 0;

	public void setASMPortNr(int portNr) {
		m_asmPortNr = portNr;
	}

	public String getActivationType() {
		return ACTIVATION_TYPE_ASM;
	}

	/**
	 * The process was started for this server only, so it ends with the server.
	 */
	public void stopServer() {
		s_logger.message("ACTIVATION: Stopping the process of the activated server");
		LoggerFactory.exit(0);
	}

	public void setActivationError(String message) {
		m_activationError = message;
	}

	public String getActivationError() {
		return m_activationError;
	}

	/**
	 * Sends the stored error to the activator.
	 */
	public void returnActivationError() {
		String error = m_activationError;
		if (error == null) {
			error = "unknown error";
		}
		// The prefix check is case-sensitive: "boom" becomes "Error, boom", while "Error: x" is
		// sent as is.
		if (!error.startsWith(ERROR_PREFIX)) {
			error = ERROR_PREFIX + ", " + error;
		}
		// The result of send is not used; a failed send is only logged.
		send(error);
	}

	public String getBackendReference() {
		if (m_busComponent == null) {
			return null;
		}
		return m_busComponent.toBackendReference();
	}

	public void setBusComponent(BusComponent oBusComponent) {
		m_busComponent = oBusComponent;
	}

	/**
	 * Sends the BusComponent of the started server as XML to the activator.
	 */
	public BusComponent returnBusComponent() {
		send(new DOMWriter(m_busComponent.toDOM()).toString());
		return m_busComponent;
	}

	/**
	 * Sends one text to the activator on the ASM port of this host and reads its answer.
	 *
	 * @return true when the activator acknowledged the text with return code 0
	 */
	private boolean send(String text) {
		s_logger.message("ACTIVATION: Sending reply to port " + m_asmPortNr + ": " + text);
		Socket socket = null;
		try {
			// The text is encoded before the socket is opened, so the length below counts bytes,
			// not characters.
			byte[] data = text.getBytes("UTF-8");
			// The activator listens on this host.
			socket = new Socket("localhost", m_asmPortNr);
			// A missing answer after 30 s ends in SocketTimeoutException, which is handled like
			// any IOException.
			socket.setSoTimeout(REPLY_TIMEOUT);

			// The request is built in memory, so it goes to the socket in one write.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(buffer);
			// Tag plus terminating zero: 10 + 1 = 11 bytes.
			out.write(ASM_REQUESTTAG.getBytes("US-ASCII"));
			out.writeByte(0);
			out.writeShort(ASM_VERSION);
			// command and count of strings, then the string with its zero
			out.writeShort(4 + data.length + 1);
			out.writeShort(ASM_MSG_ActivationReply);
			out.writeShort(1);
			out.write(data);
			out.writeByte(0);
			out.flush();
			socket.getOutputStream().write(buffer.toByteArray());
			socket.getOutputStream().flush();

			DataInputStream in = new DataInputStream(socket.getInputStream());
			// The width of the length field depends on the version: a short below version 3, an
			// int from 3 on.
			short version = in.readShort();
			if (version < 3) {
				in.readShort();
			} else {
				in.readInt();
			}
			// The tag of the answer, which is not checked.
			in.readShort();
			short returnCode = in.readShort();
			s_logger.message("ACTIVATION: Activator acknowledged the reply with " + returnCode);
			return returnCode == 0;
		} catch (IOException e) {
			s_logger.errorMessage("ACTIVATION: Could not send reply to port " + m_asmPortNr + ", " + e);
			return false;
		} finally {
			// The socket is closed on every path; a failing close is ignored.
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
