package com.valmeren.co.dom;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.co.BusDoc;
import com.valmeren.co.BusinessElementLink;
import com.valmeren.co.CommunicationObject;
import com.valmeren.co.Constructor;
import com.valmeren.co.ContentInfoCo;
import com.valmeren.co.Control;
import com.valmeren.co.DataSet;
import com.valmeren.co.Header;
import com.valmeren.co.LicenseInfoCo;
import com.valmeren.co.Sender;
import com.valmeren.co.UserInfoCo;
import com.valmeren.connection.Message;
import com.valmeren.services.directory.BusComponent;
import com.valmeren.services.directory.ConnectionPoint;
import com.valmeren.services.directory.MalformedURIException;
import com.valmeren.services.directory.URI;
import com.valmeren.services.guid.Guid;
import com.valmeren.version.ProtocolVersion;
import com.valmeren.xml.dom.DocumentImpl;
import com.valmeren.xml.util.DOMWriter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Represents an aggregation of communication objects.
 * The BusDoc is the unit of information transfer between components.
 */
public class BusDocImpl extends DocumentImpl implements BusDoc {

	private HeaderImpl header;
	private BusinessElementImpl documentElement;
	private UserInfoCo m_userinfoCO;
	private LicenseInfoCo m_licenseInfoCO;
	private ContentInfoCo m_contentInfoCO;
	private boolean containsErrors = false;
	private Vector errors = new Vector();
	private Hashtable links = new Hashtable();
	/**
	 * Static and unsynchronized, shared by all documents; it only serves to make renamed link
	 * identifiers in mergeLinks differ from each other.
	 */
	private static int counter = 0;

	public BusDocImpl() {
		documentElement = new BusinessElementImpl("busdoc");
		header = new HeaderImpl();
		documentElement.appendChild(header);
	}

	/**
	 * Sets a 32 char long placeholder string as message digest.  This indicates that
	 * a message digest should be applied to the message before it is sent.
	 */
	public void createEmptyMessageDigest() {
		// The placeholder is 32 characters and marks the document as needing a digest; the real
		// value later replaces it through setMessageDigest.
		documentElement.setAttribute("MD","NNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN");
	}

	/**
	 * Removes the message digest attribute if one has been set.
	 */
	public void removeEmptyMessageDigest() {
		documentElement.removeAttribute("MD");
	}
	/**
	 * <P>Sets the UserInfo CommunicationObject as it was parsed, replacing any existing one.
	 * The given instance is reused in place.
	 * @param userinfo The new UserInfo Communication Object that was parsed.
	 */
	public void setUserInfoFromParser(UserInfoCo userinfo) {
		// Only one UserInfo is kept: the old one is detached before the new one is appended at the
		// end of the document element.
		if(m_userinfoCO != null) {
			documentElement.removeChild(m_userinfoCO);
		}
		addCO(userinfo);
		m_userinfoCO = userinfo;
	}

	/**
	 * <P>Replaces the UserInfo CommunicationObject with a copy of the given one
	 * and marks the BusDoc for a message digest.
	 * @param newi The new UserInfo Communication Object.
	 */
	public void setUserInfo(UserInfoCo newi) {
		if(m_userinfoCO != null) {
			documentElement.removeChild(m_userinfoCO);
		}
		// Copies only the user name and password into a new object, so later changes to the
		// argument do not affect this document.
		UserInfoCo infoco = new UserInfoCoImpl();
		infoco.setUsername(newi.getUsername(true),true);
		infoco.setPassword(newi.getPassword(true),true);
		addCO(infoco);
		m_userinfoCO = infoco;
		createEmptyMessageDigest();
		// Raises the version to 1 only when none is set; a higher version already present is kept.
		if(getVersion()==0)
			setVersion(1);
	}

	public UserInfoCo getUserInfo() {
		return m_userinfoCO;
	}

	public void setLicenseInfo(LicenseInfoCo newli) {
		if(m_licenseInfoCO != null) {
			this.removeChild(m_licenseInfoCO);
		}
		addCO(newli);
		m_licenseInfoCO = newli;
		createEmptyMessageDigest();
		// Always forces version 3, even if a higher version was set before. setContentInfo
		// likewise forces 4 and ignores a null argument.
		setVersion(3);
	}

	public void setContentInfo(ContentInfoCo newci) {
		if (newci != null) {
			if (m_contentInfoCO != null) {
				this.removeChild(m_contentInfoCO);
			}
			addCO(newci);
			m_contentInfoCO = newci;
			createEmptyMessageDigest();
			setVersion(4);
		}
	}

	public LicenseInfoCo getLicenseInfo() {
		return m_licenseInfoCO;
	}

	public ContentInfoCo getContentInfo() {
		return m_contentInfoCO;
	}

	/**
	 * <p>Gives a reference to the first explicit Control object within the BusDoc.
	 * @return Control CommunicationObject
	 */
	public Control getControl() {
		// Scans the communication objects after the header in document order. Returns null when
		// none matches; getConstructor works the same way.
		CommunicationObject co = getFirstCO();
		while (co != null  &&  !(co instanceof Control)) {
			co = co.getNextCO();
		}
		return (Control) co;
	}

	/**
	 * <p>Gives a reference to the first explicit Constructor object within the BusDoc.
	 * @return Constructor CommunicationObject
	 */
	public Constructor getConstructor() {
		CommunicationObject co = getFirstCO();
		while (co != null  &&  !(co instanceof Constructor)) {
			co = co.getNextCO();
		}
		return (Constructor) co;
	}

	/**
	 * <p>DataSets are not supported; always returns null.
	 * @return null
	 */
	public DataSet getDataSet() {
		return null;
	}

	/**
	 * <p>Sets an header on the BusDoc
	 * @param newh The new header CommunicationObject to be added
	 */
	public void setHeader(Header newh) {
		// A header is always created in the constructor, so this branch replaces it in place, keeping
		// the header as the first child. The given header is appended only when the field is null.
		if (header != null) {
			CommunicationObjectImpl.replaceOrAppend(documentElement, (HeaderImpl)newh, header);
			header = (HeaderImpl)newh;
		} else {
			header = (HeaderImpl)appendChild((HeaderImpl)newh);
		}
	}

	/**
	 * <p>Gets a reference to the header CommunicationObject.
	 * @return The Header CommunicationObject present
	 */
	public Header getHeader() {
		return header;
	}

	/**
	 * <p>Creates a reply BusDoc with sender and receiver swapped, keeping the
	 * correlation id and transaction id.
	 * @return The reply BusDoc
	 */
	public BusDoc createReply() {
		// Sender and receiver swap roles in the reply: the original receiver's address becomes the
		// reply-to and the original reply-to becomes the destination. Null parts are not copied.
		URI sentTo = header.getReceiver().getSentTo();
		BusComponent receiver = header.getReceiver().getComponent();

		URI replyTo = header.getSender().getReplyTo();
		BusComponent sender = header.getSender().getComponent();

		Guid correlationId = header.getCorrelationId();

		String transactionId = header.getTransactionId();

		BusDocImpl busdoc = new BusDocImpl();

		if (sentTo != null) {
			busdoc.header.getSender().setReplyTo(sentTo);
		}
		if (receiver != null) {
			busdoc.header.getSender().setComponent(receiver);
		}
		if (replyTo != null) {
			busdoc.header.getReceiver().setSentTo(replyTo);
		}

		if (sender != null) {
			busdoc.header.getReceiver().setComponent(sender);
		}

		busdoc.header.setCorrelationId(correlationId);

		if (transactionId != null) {
			busdoc.header.setTransactionId(transactionId);
		}

		return busdoc;
	}

	/**
	 * <p>Sets a sender on the BusDoc
	 * @param bc The business component that sends the BusDoc.
	 */
	public void setSender(BusComponent bc) {
		Sender sender = header.getSender();

		sender.setComponent(bc);
		// A component without a preferred connection, or with a malformed URI, is still set as
		// sender, just without a reply-to address.
		ConnectionPoint cp = bc.getPreferredConnection();
		if (cp != null) {
			try {
				sender.setReplyTo(cp.getURI());
			} catch (MalformedURIException e) {
				// noop
			}
		}
	}

	/**
	 * <p>Sets a receiver on the BusDoc
	 * @param bc The business component that the BusDoc only will be sent to.
	 */
	public void setReceiver(BusComponent bc) {
		ReceiverImpl receiver = (ReceiverImpl) header.getReceiver();
		receiver.setComponent(bc);
		ConnectionPoint cp = bc.getPreferredConnection();
		if (cp != null) {
			try {
				receiver.setSentTo(cp.getURI());
			} catch (MalformedURIException exp) {
				// noop
			}
		}
	}

	/**
	 * <p>Gets a reference to the DocumentElement CommunicationObject.
	 * @return The DocumentElement CommunicationObject present
	 */
	public Element getDocumentElement() {
		return documentElement;
	}

	/**
	 * <p>Gets a reference to the DocumentElement CommunicationObject.
	 * @return The DocumentElement CommunicationObject present
	 */
	public Node getFirstChild() {
		return documentElement;
	}

	/**
	 * <p>Appends a CommunicationObject to the BusDoc
	 * @param aCo The CommunicationObject to be appended
	 */
	public void addCO(CommunicationObject aCo) {
		documentElement.appendChild((CommunicationObjectImpl)aCo);
	}

	/**
	 * <p>Gets a reference to the first Communication object
	 * @return The first CommunicationObject present
	 */
	public CommunicationObject getFirstCO() {
		// The header is always the first child, so the objects after it form the
		// communication-object chain; this returns null when there are none.
		return (CommunicationObject)header.getNextSibling();
	}

	/**
	 * <p>Removes all non-header-CommunicationObjects
	 */
	public void deleteCOs() {
		CommunicationObject co = getFirstCO();
		while(co != null) {
			// The next one is read before removal, since a detached node has no siblings.
			CommunicationObject next = co.getNextCO();
			documentElement.removeChild(co);
			co = next;
		}
	}

	/**
	 * <p>Checks for errors in the BusDoc
	 * @return true when the BusDoc contains errors
	 */
	public boolean hasErrors() {
		return containsErrors;
	}

	/**
	 * <p>Adds an error to the BusDoc
	 * @param aError The error to be added
	 */
	public void addError(CommunicationObject aError) {
		// The error is only recorded in this object and is not added to the XML tree; the flag
		// stays true once set.
		containsErrors = true;
		errors.addElement(aError);
	}

	/**
	 * <p>Gets an enumerator with contained errors.
	 * @return An enumeration with errors
	 */
	public Enumeration getErrors() {
		return errors.elements();
	}

	/**
	 * <p>Gets the BusinessElementLink with the specified identifier.
	 * If this link does not exist yet it is created.
	 * @param identifier The identifier of the requested link.
	 */
	public BusinessElementLink getLink(String identifier) {
		BusinessElementLink link = (BusinessElementLink)links.get(identifier);
		if (link == null) {
			// A new link takes the current correlation id, so links created before and after a
			// correlation id is assigned can differ.
			link = new BusinessElementLink(identifier, getHeader().getCorrelationId());
			links.put(identifier, link);
		}

		return link;
	}

	/**
	 * <p>Returns all BusinessElementLinks in an enumeration that are used in the BusDoc
	 * @return Enumeration of BusinessElementLinks
	 */
	public Enumeration getLinks() {
		return links.elements();
	}

	/**
	 * Merges the links of the this BusDoc with the given hashtable.
	 * Note: this hashtable is expected to contain links where the key is equal to the identifier
	 * @param elinks A hashtable containing links.
	 */
	public void mergeLinks(Hashtable elinks) {
		mergeLinks(elinks.elements());
	}

	/**
	 * Merges the links of the this BusDoc with the given enumeration of BusinessElementLink.
	 * @param elinks An enumeration of BusinessElementLink.
	 */
	public void mergeLinks(Enumeration elinks) {
		while (elinks.hasMoreElements()) {
			BusinessElementLink link = (BusinessElementLink)elinks.nextElement();

			String identifier = link.getIdentifier();
			BusinessElementLink mylink = (BusinessElementLink)links.get(identifier);
			if (mylink == null) {
				links.put(identifier, link);
			} else if (!link.equals(mylink)) {
				String newidentifier =
				    new StringBuffer().append("").append(counter++).append("_").append(identifier).toString();
				link.setIdentifier(newidentifier);
				links.put(newidentifier,link);
			}
		}
	}

	/**
	 * <p>Check if a BusinessElementLink with the given identifier is contained in this BusDoc
	 * @param identifier The identifier
	 * @return true if a BusinessElementLink with the identifier is contained.
	 */
	public boolean hasLink(String identifier) {
		return (links.get(identifier) != null);
	}

	/**
	 * <p>Generates a Message object from the BusDoc
	 * @return A Message.
	 */
	public Message toMessage() {
		// A correlation id is generated before serializing, so every sent message carries one.
		if(header.getCorrelationId() == null)
			header.generateNewCorrelationId();
		byte[] data = new DOMWriter(this).getBytes();
		Message message = new Message(data);
		message.setReceiver(getHeader().getReceiver().getComponent());
		message.setURI(getHeader().getReceiver().getSentTo());
		return message;
	}

	/**
	 * <p>Gets the VersionNumber of the BusDoc Based on the XSDVersion of the protocol the BusDoc Complies to.
	 * @return The protocol version
	 * @see ProtocolVersion
	 */
	public int getVersion() {
		return ProtocolVersion.StringToVersion(documentElement.getAttribute("version"));
	}

	/**
	 * <p>Sets the VersionNumber of the BusDoc Based on the XSDVersion
	 * of the protocol the BusDoc Complies to. A version of 0 removes the version attribute.
	 * @param version The correct VersionNumber
	 * @see ProtocolVersion
	 */
	public void setVersion(int version) {
		// 0 means no version attribute; getVersion maps its absence back through
		// ProtocolVersion.StringToVersion.
		if(version == 0) {
			if (documentElement.getAttribute("version") != null) {
				documentElement.removeAttribute("version");
			}
		} else {
			documentElement.setAttribute("version",""+version);
		}
	}

	/**
	 * This method is used to store a message digest to the xml document.
	 * @param md The string representation of the message digest.
	 */
	public void setMessageDigest(String md) {
		documentElement.setAttribute("MD", md);
	}
}
