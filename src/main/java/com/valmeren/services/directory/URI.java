package com.valmeren.services.directory;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Class to encapsulate functionality for handling URIs,
 * such as socket and file URI's.
 *
 */
public class URI
{

	/**
	 * Created here but not used by any method in this class.
	 */
	static private final ILogger s_logger = LoggerFactory.createLogger("com.valmeren.services.directory", "URI");


	private int			m_port				= -1;
	private String		m_protocol			= null;
	private String		m_host				= null;
	private String		m_path				= "";
	private String		m_remainder			= "";
	private String		m_strRepresentation	= null;
	
	/**
	 * Marker in the remainder that holds the last port of a range, e.g. "#endport=8010".
	 */
	private static final String PORTRANGE_SPEC = "#endport=";
	
	/** Utility static final values */
	private static final char COLON = ':';
	private static final char PATH_SEPARATOR = '/';
	private static final char OTHER_SEPARATOR = ':';
	private static final char NUMBER_SIGN = '#';
	private static final char QUESTION_MARK = '?';
	private static final char EXCLAMATION_MARK = '!';


	/**
	 * Factory method to create a transport URI, that is,
	 * the protocol specified must be a transport protocol.
	 * @param strURI URI in string format.
	 * @return Parsed URI object
	 *  @throws MalformedURIException Thrown is URI cannot be parsed.
	 */
	public static URI createTransportURI(String strURI) throws MalformedURIException
	{
		return new URI(strURI, true);
	}
	
	/**
	 * Factory method to create a URI (parse it)...
	 * @param strURI URI to parse
	 * @return Parsed URI
	 * @throws MalformedURIException Thrown is URI cannot be parsed.
	 */
	public static URI createURI(String strURI) throws MalformedURIException
	{
		return new URI(strURI, false);
	}


	/**
	 * Null and empty input are rejected here, so parseURI always gets at least one character.
	 */
	private URI(String strURI, boolean b_validateTransportURI) throws MalformedURIException
	{
		if (strURI != null && !strURI.equals("")) {
			parseURI(strURI, b_validateTransportURI);
		} else {
			throw new MalformedURIException("Cannot create an uri from an empty string");
		}
	}


	/**
	 * Method returns a string representation of the URI. 
	 * @return String representation of the URI.
	 */
	public String toString()
	{
		if (this.m_strRepresentation == null) {
			StringBuffer sb = new StringBuffer();
			if (this.m_protocol != null) {
				sb.append(this.m_protocol + "://"); 
			}
			if (this.m_host != null) {
				sb.append(this.m_host); 
				if (this.m_port >= 0) {
					sb.append(":" + this.m_port); 
				}
				sb.append("/");
			}
			sb.append(this.m_path);
			sb.append(this.m_remainder);
			this.m_strRepresentation = sb.toString();
		}
		return this.m_strRepresentation;
	}


	/**
	 * Get protocol
	 * @return Protocol
	 */
	public String getProtocol()
	{
		return this.m_protocol;
	}


	/** 
	 * Gets the host component of the URI. Note that if the URI is on the form
	 * file:///folder1/folder2, the host component will default to localhost 
	 * @return Host component of the URI
	 */
	public String getHost()
	{
		return this.m_host;
	}


	/**
	 * Gets the path component of the URI.
	 * @return Path component of the URI.
	 */
	public String getPath()
	{
		return this.m_path;
	}


	/**
	 * Gets the port component of the URI.
	 * @return Port component of the URI. If unset, port will be -1.
	 */
	public int getPort()
	{
		return this.m_port;
	}

	/**
	 * Set port
	 * @param port Port
	 * @throws MalformedURIException Thrown if the port is not greater than 0
	 */
	public void setPort(int port) throws MalformedURIException
	{
		setPortRange(port, port);
	}
	
	/**
	 * Set port range
	 * 
	 * @param startPort first port
	 * @param endPort last port
	 * @throws MalformedURIException Thrown if the port range is invalid
	 */
	public void setPortRange(int startPort, int endPort) throws MalformedURIException
	{
		if (startPort >= 0 
			&& endPort >= 0 
			&& startPort != endPort) {
			
			if (startPort > endPort) {
				throw new MalformedURIException("Invalid portrange: the first port (" + 
							startPort + ") should be smaller than the second port (" + 
							endPort + ")");
			}
		}
		this.m_port = startPort;
		this.m_strRepresentation = null;
		// Must run after m_port is assigned, because setEndPort compares against getPort().
		setEndPort(endPort);
	}
	
	/**
	 * Returns anything following the path component.
	 * @return Any remainder of the URI after the path component.
	 */
	public String getRemainder()
	{
		return this.m_remainder;
	}

	/**
	 * Get the last port nr of the range.
	 * 
	 * @return the last port nr of the range.
	 */
	public int getEndPort() {
		String remainder = getRemainder();
		if (remainder.equals("")) {
			return getPort();
		}
		
		int len = PORTRANGE_SPEC.length();
		
		int start = remainder.indexOf(PORTRANGE_SPEC);
		if (start < 0) {
			return getPort();
		}
		
		start += len;
		int pos = start;
		
		while((pos < remainder.length()) 
				&& (Character.isDigit(remainder.charAt(pos)))) {
			++pos;
		}
		
		// Only the digits directly after the marker are read; a marker with no digits makes
		// parseInt throw NumberFormatException.
		return Integer.parseInt(new String(remainder.toCharArray(), start, pos -start));
	}

	
	/**
	 * Set the lastport for a portrange
	 * 
	 * @param endPort
	 * @throws MalformedURIException
	 */
	private void setEndPort(int endPort) throws MalformedURIException {
		int len = PORTRANGE_SPEC.length();
		
		if (endPort < getPort()) {
			throw new MalformedURIException("Invalid portrange: the second port (" + 
						endPort + ") should be greater than the first port (" + 
						getPort() + ")");
		}
		if (endPort <= 0) {
			throw new MalformedURIException("Invalid portrange: port numbers should be greater than 0");
		}
		
		// Removes any earlier "#endport=N" from the remainder so repeated calls never stack
		// entries. For example, "?a#endport=90x" becomes "?ax".
		String remainder = getRemainder();
		if (remainder != null) {
			int start = remainder.indexOf(PORTRANGE_SPEC);
			if (start >= 0) {
				int pos = start + len;
				
				while((pos < remainder.length()) 
						&& (Character.isDigit(remainder.charAt(pos)))) {
					++pos;
				}
				
				StringBuffer sb = new StringBuffer();
				if (start > 0) {
					sb.append(new String(remainder.toCharArray(), 0, start));
				}
				
				if (pos < remainder.length()) {
					sb.append(new String(remainder.toCharArray(), pos, remainder.length() - pos));
				}
				
				setRemainder(sb.toString());
			}
		}
		
		if (endPort >= 0 
				&& endPort != getPort()) {
			setRemainder(getRemainder() + PORTRANGE_SPEC + endPort);
		}
		this.m_strRepresentation = null;
	}
	
	/**
	 * Method to parse a URI, that is, initializing the data members of the
	 * URI object.
	 * @param strURI URI to parse
	 * @param b_transport If true, URI string represents a transport URI 
	 * @throws MalformedURIException Thrown if URI cannot be parsed.
	 */
	private void parseURI(String strURI, boolean b_transport) throws MalformedURIException
	{
		int i = 0;
		int i_tokenStart = 0;
		int i_tokenEnd = 0;

		// protocol
		for (i_tokenStart = 0, i_tokenEnd = i; i < strURI.length(); i++) {
			if (strURI.charAt(i) == COLON) {
				i_tokenEnd = i;
				break;
			}
		}
		if (i == strURI.length()) {
			throw new MalformedURIException("Invalid or missing protocol");
		}
		String protocol = new String(strURI.toCharArray(), i_tokenStart, i_tokenEnd);
		setProtocol(protocol);
		// Transport URIs accept only these protocols; the comparison ignores case.
		if (b_transport) {
			// Validate transport protocol
			if (!protocol.equalsIgnoreCase("socket")
			 && 	!protocol.equalsIgnoreCase("bidisocket")
			 &&	!protocol.equalsIgnoreCase("sslsocket")
			 &&	!protocol.equalsIgnoreCase("inproc")
			 && !protocol.equalsIgnoreCase("jms")
			 && !protocol.equalsIgnoreCase("MQSeries")) {
			  throw new MalformedURIException("invalid URL protocol " + protocol + " must be: socket, bidisocket, sslsocket, inproc or jms");
			}
		}
		

		// :
		if (strURI.charAt(i++) != COLON) {
			throw new MalformedURIException("Invalid or missing protocol (:// part is missing)");
		}

		if (strURI.charAt(i++) != PATH_SEPARATOR) {
			throw new MalformedURIException("Invalid or missing protocol (:// part is missing)");
		}

		if (strURI.charAt(i++) != PATH_SEPARATOR) {
			throw new MalformedURIException("Invalid or missing protocol (:// part is missing)");
		}

		// host
		i_tokenStart = i;
		// The host ends at the first '/' or ':' or at the end of the string.
		while (i < strURI.length()	&& strURI.charAt(i) != PATH_SEPARATOR 
                                	&& strURI.charAt(i) != COLON) {
			i++;
		}
		i_tokenEnd = i;
		setHost(new String(strURI.toCharArray(), i_tokenStart, i_tokenEnd - i_tokenStart));
		if (i >= strURI.length()) { // end of uri
			return;
		}

		// port
		if (strURI.charAt(i) == COLON) {
			i++;
			i_tokenStart = i;
			while (i < strURI.length() 
					&& Character.isDigit(strURI.charAt(i))) {
				i++;
			}

			if (i == i_tokenStart) { // no digits after the colon??
				throw new MalformedURIException("Expected port after colon (position=" + i + ")");
			}

			setPort(Integer.parseInt(new String(strURI.toCharArray(), i_tokenStart, i - i_tokenStart)));

		}
		if (i >= strURI.length() - 1) { // end of uri (fewer than 2 characters left)
			return;
		}

		// /
		if (strURI.charAt(i) != PATH_SEPARATOR) {
			// Ranges are written as start-end, e.g. ":8000-8010". The case-sensitive check allows
			// them only for lowercase "sslsocket" and "bidisocket".
			if (strURI.charAt(i) == '-') { //is there a portrange?
				if (!protocol.equals("sslsocket") 
						&& !protocol.equals("bidisocket")) {
					throw new MalformedURIException("Portrange not supported for protocol '" 
							+ protocol +"' only for 'bidisocket' and 'sslsocket'");
				}

				String sPort = "";
				int startPort = -1;
				int endPort = -1;
				int j = i + 1;
				try {
					while (j < strURI.length() && Character.isDigit(strURI.charAt(j))) {
						j++;
					}
					sPort = strURI.substring(i + 1, j);
					
					// The end port must be followed by '/' or the end of the URI.
					if (j < strURI.length() && strURI.charAt(j) != PATH_SEPARATOR) {
						throw new MalformedURIException("Portrange should be <startport>-<endport>");
					}
					
					startPort = Integer.parseInt(new String(strURI.toCharArray(), i_tokenStart, i - i_tokenStart));
					endPort = Integer.parseInt(sPort);
				} catch (Exception e) {
					throw new MalformedURIException("Portrange should be <startport>-<endport>");
				}

				setPortRange(startPort, endPort);
				i = j;
				if (i >= strURI.length()) { // end of uri
					return;
				}
			} else {
				throw new MalformedURIException("Expected '/' or '-' after port specification (instead of a '" 
						+ strURI.charAt(i) + "')");		
			}
		}
		// Skips the '/' that comes before the path.
		i++;

		// path
		i_tokenStart = i;
		// The path runs up to '#', '?' or '!'; from there on, the rest is kept unparsed as the
		// remainder.
		while (i < strURI.length() && !isOtherSeparator(strURI.charAt(i))) {
			i++;
		}
		i_tokenEnd = i;
		setPath(new String(strURI.toCharArray(), i_tokenStart, i_tokenEnd - i_tokenStart));
		if (i >= strURI.length()) { // end of uri
			return;
		}

		// remainder
		i_tokenStart = i;
		i_tokenEnd = strURI.length();
		setRemainder(new String(strURI.toCharArray(), i_tokenStart, i_tokenEnd - i_tokenStart) + getRemainder());
	}


	/**
	 * Set protocol
	 * @param protocol Protocol
	 * @throws MalformedURIException Thrown if URI is not formed properly
	 */
	private void setProtocol(String protocol) throws MalformedURIException
	{
		if (protocol == null || protocol.equals("")) {
			throw new MalformedURIException("The protocol part of the URI is mandatory");
		}
		if (protocol.indexOf(' ') >= 0) {
			throw new MalformedURIException("The protocol part of the URI cannot contain spaces");
		}
		this.m_protocol = protocol;
		this.m_strRepresentation = null;
	}

	/**
	 * Set host
	 * @param host Host
	 * @throws MalformedURIException Thrown if URI is not formed properly
	 */
	public void setHost(String host) throws MalformedURIException
	{
		// An empty host is allowed only for the "file" protocol and then becomes "localhost". This
		// only works when the protocol is already set.
		if (host == null || host.equals("")) {
			if (this.m_protocol == null || !this.m_protocol.equals("file")) {
				throw new MalformedURIException("The host part of the URI is mandatory");
			} else {
				host = "localhost";
			}
		}
		if (host.indexOf(' ') >= 0) {
			throw new MalformedURIException("The host part of the URI cannot contain spaces");
		}
		this.m_host = host;
		this.m_strRepresentation = null;
	}

	/**
	 * Set path
	 * @param path Path
	 */
	private void setPath(String path)
	{
		this.m_path = path;
		this.m_strRepresentation = null;
	}

	/**
	 * Set "remainder"
	 * @param remainder Remainder
	 */
	private void setRemainder(String remainder)
	{
		this.m_remainder = remainder;
		this.m_strRepresentation = null;
	}

	/**
	 * Figures out if a character is one of possible values for a 
	 * separator other than "/".
	 * @param c Character to evaluate
	 * @return true if it's another separator, false if not.
	 */
	private boolean isOtherSeparator(char c)
	{
		if (c == NUMBER_SIGN
			|| c == QUESTION_MARK
			|| c == EXCLAMATION_MARK) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * @see Object#equals(Object)
	 */
	public boolean equals(Object obj) {
		if (obj == null 
				|| !(obj instanceof URI)) {
			return false;
		}
		
		if (this == obj || toString().equals(obj.toString())) {
			return true;
		} 
		return false;
	}

	/**
	 * @see Object#hashCode()
	 */
	public int hashCode() {
		return toString().hashCode();
	}
}
