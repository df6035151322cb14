/*
 * Models one node of a business document as a DOM element, with typed child slots and the change
 * tracking and tuple building that a document manager uses. A per-tag table of index triples maps
 * child tags to a slot in memberElements, an optional repeating list in vectorElements, and an
 * optional class to instantiate; createBusinessElement and the protected member helpers keep those
 * arrays, the DOM child order and the change flag in step. setChanged pushes change notices up to
 * the enclosing Tuple or the manager, and to the parents of every element sharing the tuple's
 * link. createInsertionTuples, createDeletionTuples and createUpdateTuples walk an element graph
 * through links, emit Tuple records and replace linked children with fresh placeholders. The
 * remaining methods convert primitive, big-number, date, Base64 and XML values to and from a
 * child's text or an attribute.
 */
package com.valmeren.co.dom;

import com.garrarix.b3.boi1.BoiProgrammingRException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.dom.Attr;
import com.garrarix.b3.dom.NamedNodeMap;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.bdf.BusinessObjectRegistration;
import com.valmeren.co.BusDocFactory;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.BusinessElementLink;
import com.valmeren.co.Tuple;
import com.valmeren.services.datatypes.BinBase64;
import com.valmeren.services.datatypes.XMLNode;
import com.valmeren.xml.dom.ElementImpl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Every child slot, link and manager reference lives on the instance, while the tag table and the
 * class array start as shared static defaults that the instance only refers to.
 */
public class BusinessElementImpl extends ElementImpl implements BusinessElement {
	
    /** Trace facility */
    private static final ILogger s_logger = LoggerFactory.createLogger(
            "com.valmeren.co.dom", 
            "BusinessElementImpl");


	/**
	 * Positions inside each int[3] triple stored by registerTagName. ELEMENT is the memberElements
	 * slot. VECTOR is the vectorElements slot, or negative when the tag does not repeat. CLASS is
	 * the classElements slot, or negative when a plain BusinessElementImpl is built.
	 */
	protected static final int ELEMENT = 0;
	protected static final int VECTOR = 1;
	protected static final int CLASS = 2;

    /**
     * B3's default timezone.  Date fields are not timezone-aware, so effectively
     * all date operations are made relative to this one.
     */
     private static final TimeZone B3TIMEZONE = new SimpleTimeZone(0, "B3UTC");


	/**
	 * Set by setChanged and cleared only by resetAdministration; once true, setChanged returns at
	 * once, so notices go out at most once per reset.
	 */
	private boolean changed;  
    /**
     * When true, setChanged does nothing at all; no method in this class clears it again.
     */
    private boolean nonSynchronizable;  
    
	/**
	 * Default tag table. Every instance's elementsByTagName starts as this same Hashtable, so
	 * entries put into it are seen by every instance still referring to it.
	 */
	protected static Dictionary staticElementsByTagName = new Hashtable();
	/**
	 * Default class array. Its value is read into classElements when each instance is constructed,
	 * so a later assignment does not reach existing instances.
	 */
	protected static Class[] staticClassElements;
    
	/**
	 * Maps a tag string to its int[3] triple. createBusinessElement looks a tag up as given first,
	 * then lower-cased; the tuple builders enumerate its values.
	 */
	protected Dictionary elementsByTagName = staticElementsByTagName;
	/**
	 * One slot per declared child tag; for a repeating tag the slot mirrors the first entry of its
	 * Vector, or null. A null array marks an element without declared members:
	 * createBusinessElement then uses the class registry, and isEquivalentTo compares text
	 * content.
	 */
	protected BusinessElementImpl[] memberElements;
	/**
	 * One Vector per repeating tag, holding those children in list order; entries start null and
	 * createBusinessElement creates them on first use.
	 */
	protected Vector[] vectorElements;
	protected Class[] classElements = staticClassElements;

    /**
     * When set, traverse returns the link's resource instead of this element. setLink mirrors it
     * in the href attribute; setLinkImpl does not.
     */
    private BusinessElementLink link;
    /**
     * Assigned by setManager only while it is still null, and overwritten unconditionally by
     * resetAdministration.
     */
    private com.valmeren.bdf.BusinessDocumentManager manager;

    /**
     * Shared across all instances; createLinkedElement reads and increments it to give each new
     * link an identifier of the form "Q.<n>".
     */
    static int Qounter = 0;

    /**
     * Returned by getTagName, getNodeName and type. isEquivalentTo calls tag.equals, so the tag
     * must be non-null there; the no-argument constructor leaves it null.
     */
    protected String tag;
    
    static {
        // DEFAULT_DATE is built in the same zero-offset zone that the formatter uses. It is
        // returned whenever a date field or attribute is absent or its string is null.
        Calendar calendar = Calendar.getInstance(B3TIMEZONE);
        calendar.set(1900,Calendar.JANUARY,1,0,0,0);
        DEFAULT_DATE = calendar.getTime();
    }

	/**
	 * Stores the triple under p_Key in the given table. Being a Hashtable put, a repeated key
	 * replaces the earlier triple, and a null key or table throws NullPointerException.
	 */
	public static void registerTagName( Dictionary staticElementsbyTagName, String p_Key, int p_ElementIndex, int p_VectorIndex, int p_ClassIndex ) {		
		staticElementsbyTagName.put( p_Key, new int[] { p_ElementIndex, p_VectorIndex,  p_ClassIndex} );
	}
	    
	/**
	 * Leaves tag null; cloneNode relies on this and assigns the tag afterwards.
	 */
	public BusinessElementImpl() {
	}

	public BusinessElementImpl( String p_Tag ) {
	    tag = p_Tag;
	}
        
        
    /**
     * With a member table, the tag's triple picks the class to instantiate and the slots to fill,
     * and the new child is appended to the DOM. Example: a triple {2, 0, -1} builds a plain
     * element, adds it to vectorElements[0], and points memberElements[2] at it only if it is that
     * vector's first entry. Without a member table, the tag is resolved through
     * BusinessObjectRegistration. An unknown tag, or any failure in either path, ends at the plain
     * element appended at the bottom.
     */
    public BusinessElement createBusinessElement( String p_Tag ) {
        if( memberElements != null ) {
            int[] properties = (int[])elementsByTagName.get(p_Tag );
            if( properties == null ) {
                // This fallback lets a mixed-case tag such as "Name" match a key registered as
                // "name", but not the reverse.
                properties = (int[])elementsByTagName.get(p_Tag.toLowerCase());
            }
            if(properties != null) {
                BusinessElementImpl impl;

                if( properties[CLASS]  >= 0 ) {
                    try {
            	        // Needs a public no-argument constructor. An element built this way keeps
            	        // whatever tag its own constructor sets, not p_Tag. Any exception,
            	        // including a failed cast below, falls back to a plain element carrying
            	        // p_Tag.
            	        Object object = (classElements[properties[CLASS]]).newInstance();

            	        if(object instanceof BusinessElementImpl) {
                            impl =(BusinessElementImpl)object;
                        } else {
                            // Objects that are not elements are treated as BusinessObjects, and
                            // their backing element is fetched through the nested helper class.
                            impl = (BusinessElementImpl)BusinessElementHack.getElement((com.garrarix.b3.boi1.BusinessObject)object);
                        }
                    } catch( Exception e ) {
                        impl = new BusinessElementImpl( p_Tag );
                    }
                } else {
                    impl = new BusinessElementImpl( p_Tag );
                }
                      
                if( properties[VECTOR] >= 0 ) {
                    int vectorIndex = properties[VECTOR];

                    if( vectorElements[vectorIndex] == null ) {
                        vectorElements[vectorIndex] = new Vector();
                    }

                    vectorElements[vectorIndex].addElement(impl);

                    // The member slot is pointed at the new child only when it became the vector's
                    // first entry, so the slot keeps mirroring element 0.
                    if(vectorElements[vectorIndex].size() == 1) {
                        memberElements[properties[ELEMENT]] = impl;
                    }
                } else {
                    memberElements[properties[ELEMENT]] = impl;
                }
                    
                return (BusinessElement) appendChild( impl );
            }
        } else {
             
            // Used only when this element has no member table. On any failure in instantiation or
            // the cast, control falls through to the plain element below.
            Class objectClass = BusinessObjectRegistration.getRegisteredClass(p_Tag);

            if(objectClass != null) {
                try {
                    BusinessObject object = (BusinessObject)(objectClass).newInstance();
                    return (BusinessElement) appendChild( (BusinessElementImpl) BusinessElementHack.getElement( object ) );
                } catch( Exception e ) {}
            }
        }

        return (BusinessElement) appendChild( new BusinessElementImpl( p_Tag ) );
    }

    /**
     * The logic value lives purely as the "logic" attribute; getLogic reads the same attribute
     * back.
     */
    public void setLogic(String logic) {
        setAttribute("logic", logic);
    }

    public java.lang.String getLogic() {
        return getAttribute("logic");
    }

    public void makeNonSynchronizable() {
        nonSynchronizable = true;
    }

    public boolean isSynchronizable() {
        return !nonSynchronizable;
    }

    /**
     * Afterwards this element holds every child that p_Element had, and p_Element is left
     * childless. The member and vector arrays are then shared by both objects, so a change through
     * one is seen by the other. With a null argument this element is only emptied. Finally every
     * flag in the subtree is cleared and this element's own manager is pushed down.
     */
    public void initialize(BusinessElement p_Element) {
        // remove all children
        Node child;
        // getFirstChild is read again after each removal because removing the first child shifts
        // the next one into first place.
        for( child = getFirstChild(); child != null; child = getFirstChild() ) {
            removeChild( child );                
        }

        BusinessElementImpl element = (BusinessElementImpl)p_Element;

        if(element != null) {
            for( child = element.getFirstChild(); child != null; child = element.getFirstChild() ) {
                appendChild( element.removeChild( child ) );
            }
            // The arrays themselves are shared with p_Element, not copied.
            memberElements = element.memberElements;   
            vectorElements = element.vectorElements;
        }

        // Uses this element's current manager, not p_Element's, for every moved child.
        resetAdministration( false, this.manager );
    }

    /**
     * Sets the flag and manager on this element, then recurses into BusinessElementImpl children
     * only; data children and other node types are skipped. It overwrites the manager even where
     * setManager would have refused.
     */
    protected void resetAdministration(
            boolean            p_Changed, 
            BusinessDocumentManager p_Manager ) {
        changed = p_Changed;
        this.manager     = p_Manager;

        Node child;
        for( child = getFirstChild(); child != null;
        child = child.getNextSibling() ) {
            if(child instanceof BusinessElementImpl) {
            	((BusinessElementImpl) child).resetAdministration( p_Changed, p_Manager );
            }
        }
    }

	public String type() {
		return tag;
	}

	/**
	 * Returns the same constant for every instance, whatever its tag.
	 */
	public String id() {
		return "BusinessElement";
	}

	/**
	 * Keeps the href attribute in step with the link: "#" followed by the link identifier, or no
	 * attribute when the link is null.
	 */
	public void setLink( BusinessElementLink p_Link ) {
	    link = p_Link;
	    if( link != null ) {
	        setAttribute( "href", "#" + link.getIdentifier() );
	    } else {
	        removeAttribute( "href" );
	    }
	}
	/**
	 * Sets the link without updating the href attribute.
	 * 
	 * @param p_Link
	 */
    protected void setLinkImpl( BusinessElementLink p_Link ) {
        link = p_Link;
    }


	public BusinessElementLink getLink() {
	    return link;
	}

	/**
	 * Unregisters this element from its link's element set and drops href; nothing happens when no
	 * link is set.
	 */
	public void removeFromLink() {
	    if( link != null ) {
            link.removeBusinessElement( this );
            removeAttribute("href");
	    }
	}

	/**
	 * Returns a new element with the same tag that points, through a link, at the tuple holding
	 * this element. If no tuple encloses this element yet, the flag is cleared and setChanged runs
	 * again so the manager is notified, then the tuple is looked up a second time; that lookup
	 * must succeed, or tuple.getLink throws NullPointerException. An existing tuple link is
	 * reused; otherwise one is created.
	 */
	public BusinessElement createLinkedElement() {
		Tuple       tuple;
		BusinessElementLink link  = null;
		BusinessElementImpl linkedElement;
        

		// Without a manager there is no tuple to link to, so the call fails fast with
		// BoiProgrammingRException.
		if( manager == null )

		throw new BoiProgrammingRException( "BusinessObject is not in control of a Manager" );

		tuple = getTuple();
		if( tuple == null ) {
			changed = false;
			setChanged();
			tuple = getTuple();
		}
		link = tuple.getLink();

		if( link == null ) {
			// With Qounter at 0 the identifier is "Q.0" and Qounter becomes 1; the link is bound
			// to this element's tuple both ways.
			link = new BusinessElementLink( "Q." + Qounter++ );
            link.setTuple( getTuple() );
			tuple.setLink( link );
		}

		
        // The placeholder carries only tag, manager and link; through setLink it gets an href such
        // as "#Q.0", but no children or other attributes.
        linkedElement = new BusinessElementImpl(tag);
        linkedElement.setManager( manager );
		linkedElement.setLink( link );

    	return linkedElement;
	}

	/**
	 * Returns the link's resource when a link is set, otherwise this element itself; isAssociated
	 * uses this difference to detect linked children.
	 */
	public BusinessElement traverse() {
	    if( link == null ) {
	        return this;
	    } else {
	        return link.getResource();
	    }
	}


	/**
	 * Walks up parent by parent and returns the nearest ancestor that is a Tuple, never this
	 * element itself; returns null at the root. Each parent is cast to BusinessElementImpl, so any
	 * other ancestor type throws ClassCastException.
	 */
	public Tuple getTuple() {

		BusinessElementImpl parent = (BusinessElementImpl) getParentNode();

		if( parent == null )           return null;
		if( parent instanceof Tuple )  return (Tuple)parent;

		return parent.getTuple();
	}


	/**
	 * The first non-null manager wins; later calls leave it unchanged.
	 */
	public void setManager(BusinessDocumentManager p_Manager) {
		if (manager == null)
			manager = p_Manager;
	}


	public BusinessDocumentManager getManager() {		
    	return manager;
	}


	/**
	 * Marks this element changed and spreads the notice. A root element registers itself with the
	 * manager. An element whose grandparent is a Tuple is memorized by the manager. Elements
	 * deeper down pass the notice to their parent. When the parent is itself the root, nothing
	 * goes upward. Finally the parent of every element registered with this element's tuple link
	 * is marked changed as well.
	 */
	public void setChanged() {
		// Either flag stops the whole method, which also ends the recursion when a propagation
		// chain loops back to this element.
		if(! (changed || nonSynchronizable) ) {
			BusinessElementImpl parent = (BusinessElementImpl) getParentNode();

			if ( parent == null ) {
				if ( manager != null )
					manager.add( this );
			}
			else {
				BusinessElement grandParent = (BusinessElement) parent.getParentNode();

	    		if (grandParent != null) {
	        		// Here the parent sits directly under a Tuple, so this element is a top-level
	        		// member of the tuple's content and the manager records it itself.
	        		if (grandParent instanceof Tuple) {
	        			if ( ! changed ) 
							if ( manager != null )
	        					manager.memorize( this );
	        		}
	        		else
	        			parent.setChanged();
	    		}
			}

			// The flag is set before the link fan-out below, so a link chain that returns here
			// stops at the guard.
			changed = true;

			BusinessElementLink lnk = null;
			Tuple tuple = getTuple();

			if( tuple == null )       return;

			lnk = tuple.getLink();

			if(lnk == null  )       return;
			
			// Each element registered with the tuple's link is a placeholder referring to this
			// data, so its holder is flagged too.
			for( Enumeration x = lnk.getBusinessElements() ; x.hasMoreElements() ; ) {
				parent = (BusinessElementImpl) ((BusinessElementImpl) x.nextElement()).getParentNode();                
				if(parent!= null) {
					parent.setChanged();
				}
			}
        } 
    } 

    /**
     * Both name accessors return the tag field, not a name kept by the DOM base class.
     */
    @Override
	public String getTagName() {
        return tag;
    }
    
    public String getNodeName() {
        return tag;
    }



    /**
     * The clone shares this element's link object and registers itself with it. Attributes and
     * children are copied only on a deep copy; the member and vector arrays are never copied, so
     * the clone starts with null arrays and the default tag table. Any exception is logged and
     * null is returned.
     */
    public Node cloneNode(boolean p_Deep) {
        try {
        	BusinessElementImpl newNode = new BusinessElementImpl();

            newNode.tag = tag;
            newNode.link = link;
            if( newNode.link != null ) {
                newNode.link.addBusinessElement( newNode );
            }
            if( p_Deep ) {
                copyAttributesInto( (ElementImpl)newNode );
                copyChildrenInto( (ElementImpl)newNode, p_Deep );
            }
            return newNode;
        } catch( Exception e ) {
        	s_logger.errorException( e );
            return null;
        }
    }

    /**
     * Only marks this element changed; the *2Element helpers call it after building a detached
     * node.
     */
    protected void clearChildren() {
        setChanged();
    }


	/**
	 * Depth-first: each linked child first emits its target's tuples and is then swapped for a
	 * fresh linked placeholder; afterwards this element is released and its own insertion tuple
	 * goes to the front of the list. Example: A linking to B gives B's tuple at index 0, then A's
	 * at index 0, so the list ends as [A, B].
	 */
	public void createInsertionTuples( Vector p_Tuples, BusDocFactory p_Factory ) {
        Enumeration each;  // used for enumerating all the sub elements
        int[] properties;  // various property
		int element;       // element tag index
		int vector;        // vector  tag index
		int length;        // any kind of length (vector etc.)
		BusinessElement be, be2; 

        // insert all vector elements
        length = vectorElements == null ? 0 : vectorElements.length;
        for(int i = 0; i < length; i++ ) {
            elementsToInsertionTuples( p_Tuples, this, vectorElements[i], p_Factory );
        }
        
        // insert all single elements
        if(memberElements != null) {
             // Vector-backed slots are re-pointed at their vector's first entry, because the
             // vector call above may have replaced the entries; a slot that was null is left null.
             each = elementsByTagName.elements();
             while( each.hasMoreElements() ) {
                    properties = (int[]) each.nextElement();
                    vector  = properties[VECTOR];
                    element = properties[ELEMENT];
                    if( vector >= 0 ) {
                        if(memberElements[element] != null) {
                            Vector theVector = vectorElements[vector];
                            memberElements[element] = theVector.size() > 0 ? (BusinessElementImpl)theVector.elementAt(0) : null;
                        }
                    } else {
                        be = memberElements[element];
						if(be != null) {
                            // Linked single members are recursed into and replaced in both the
                            // slot and the DOM; the placeholder is appended, so it moves to the
                            // end of the child list.
                            if(isAssociated(be)) {
                                be2 = be.traverse();
                                be2.createInsertionTuples( p_Tuples, p_Factory );
        
                                memberElements[element] = (BusinessElementImpl)be2.createLinkedElement();  
                                removeChild(be);
                                appendChild(memberElements[element]);
                            } 
                        } 
                    }
             }
        }   
        
        // release this element from the manager
        getManager().release( this );
        
        // create a new tuple
        Tuple tuple = (Tuple) p_Factory.createTuple();
        // An insertion tuple has no original and this element as current.
        tuple.setOriginal( null );
        tuple.setCurrent( this );
        p_Tuples.insertElementAt(tuple, 0);
    }

	/**
	 * Mirror of createInsertionTuples with the same recursion and placeholder swaps, except that
	 * the deletion tuple is appended. Example: A linking to B yields [B, A], so referenced
	 * elements come before their holders.
	 */
	public void createDeletionTuples( Vector p_Tuples, BusDocFactory p_Factory ) throws NullPointerException {
		int            vector;        // vector  tag index

        Enumeration e;
        int[] properties;  // various property
        int element;       // element tag index
        int length;        //any kind of length (vector etc.)

        // delete all vector elements
        length = vectorElements == null ? 0 : vectorElements.length;
        
        for (int i = 0; i < length; i++) 
            elementsToDeletionTuples( p_Tuples, this, vectorElements[i], p_Factory );
        
        // delete all single elements
        if(memberElements != null) {
        	BusinessElement be, be2;
        	
            e = elementsByTagName.elements();
            while( e.hasMoreElements() ) {
                   properties = (int[]) e.nextElement();
                   vector  = properties[VECTOR];
                   element = properties[ELEMENT];

                   
                   if( vector >= 0 ) {
                       if(memberElements[element] != null) {
                           Vector v = vectorElements[vector];
                           memberElements[element] = v.size() > 0 ? (BusinessElementImpl)v.elementAt(0) : null;
                       }
                   } else {
                       be = memberElements[element];

                       if(be != null) {
                           if(isAssociated(be)) {
                               be2 = be.traverse();
                               be2.createDeletionTuples( p_Tuples, p_Factory );

                               memberElements[element] = (BusinessElementImpl)be2.createLinkedElement(); 
                               removeChild(be);
                               appendChild(memberElements[element]);
                           } 
                       } 
                   }
            }
        } 
        
        // release this element from the manager
        getManager().release( this );
        
        Tuple tuple = (Tuple) p_Factory.createTuple();
        // A deletion tuple has this element as original and no current.
        tuple.setOriginal( this );
        tuple.setCurrent( null );
        p_Tuples.addElement(tuple);
    }

    /**
     * Emits tuples describing the change from p_OldElement to p_NewElement. Both must be
     * BusinessElementImpl instances with the same vector layout; newVectors is indexed using the
     * old array's length. Vectors are handled first, then single members. The update tuple for
     * this pair is appended last, after every nested tuple, and both elements are released from
     * their managers first.
     */
    public static void createUpdateTuples( Vector p_Tuples, BusinessElement p_OldElement, BusinessElement p_NewElement, BusDocFactory p_Factory ) throws IllegalArgumentException, NullPointerException {
        Enumeration e;          // enumerator
        Vector[] oldVectors; // vector elements of old tag
        Vector[] newVectors; // vector elements of new tag 
        Vector newVec, oldVec;  // vector elements of old and new tag
        Vector subSet;  //used when adjusting a vector
        BusinessElementImpl oldChild, newChild;      // child elements of old and new tag
        int[] properties;  // various property
        BusinessElement oi, ni, oi2, ni2; // remember original to be released
        BusinessElementImpl oldElements[], newElements[] ;

        oldVectors = ((BusinessElementImpl)p_OldElement).vectorElements;
        newVectors = ((BusinessElementImpl)p_NewElement).vectorElements;


        {
            int length = oldVectors == null ? 0 : oldVectors.length;
            for(int i = 0; i < length; i++ ) {
                oldVec = oldVectors[i];
                newVec = newVectors[i];

                // Only a new list gives insertion tuples; only an old list gives deletion tuples;
                // neither gives nothing.
                if( oldVec == null )
                    if( newVec == null )                   { /* nothing */ }
                    else     elementsToInsertionTuples( p_Tuples, p_NewElement, newVec, p_Factory ); 
                else if( newVec == null )                  elementsToDeletionTuples( p_Tuples, p_OldElement, oldVec, p_Factory );
                else
                    {
                        int oldSize = oldVec.size();
                        int newSize = newVec.size();

                        // Equal sizes are paired by position and recursed only when the first
                        // entry of either vector is linked; unlinked equal-size vectors yield no
                        // tuples at this level.
                        if( oldSize == newSize ) {
                            if(isAssociated(oldVec) || isAssociated(newVec)) {
                                for(int j = 0 ; j < oldSize; j++) {
                                    oldChild =  (BusinessElementImpl)oldVec.elementAt(j);
                                    newChild =  (BusinessElementImpl)newVec.elementAt(j);

                                    oi = oldChild.traverse();
                                    ni = newChild.traverse(); 
                                    createUpdateTuples( p_Tuples, oi, ni, p_Factory );

                                    oi2 = (BusinessElementImpl)oi.createLinkedElement();
                                    ni2 = (BusinessElementImpl)ni.createLinkedElement();
                                    oldVec.setElementAt( oi2, j );
                                    newVec.setElementAt( ni2, j );
                                    p_OldElement.removeChild(oldChild);
                                    p_OldElement.appendChild(oi2);
                                    p_NewElement.removeChild(newChild);
                                    p_NewElement.appendChild(ni2);
                                }
                            }
                        }
                        else {
                                // Shrink example: old [a,b,c] and new [a,c], matched by
                                // equivalence. v starts as a copy of old, and removeSubset takes
                                // the matches out, leaving v=[b] and subSet=[a,c]. Matched pairs
                                // are released and removed from the DOM, both vectors are emptied,
                                // b gets a deletion tuple, and the old element's vector slot now
                                // holds [b].
                                if( oldSize > newSize ) {
                                    Vector v;
                                    v = (Vector)oldVec.clone();
                                    subSet = new Vector();
                                    try {
                                        removeSubset( newVec, v, subSet );
                                    }
                                    catch( java.lang.IllegalArgumentException exc ) {
                                        // Some new entry had no equivalent among the old ones, so
                                        // the lists cannot be read as a pure deletion.
                                        throw new java.lang.IllegalArgumentException( "In delete operation: not all 'new' values could be found in the set of 'old' values" );
                                    }

                                    /* release commonalities */
                                    int vectSize = newVec.size();
                                    for( int j = 0 ; j < vectSize; ++j) {
                                        oldChild =  (BusinessElementImpl)subSet.elementAt(j);
                                        newChild =  (BusinessElementImpl)newVec.elementAt(j);

                                        oi = oldChild.traverse();
                                        ni = newChild.traverse(); 
                                        oi.getManager().release(oi);
                                        ni.getManager().release(ni);
                                     
                                        p_OldElement.removeChild(oldChild);
                                        p_NewElement.removeChild(newChild);
                                    }

                                
                                    // Clearing both lists leaves only the leftovers in v to be
                                    // tuple-processed; v is a separate copy and keeps its
                                    // contents.
                                    oldVec.removeAllElements();
                                    newVec.removeAllElements();
                                
                                    elementsToDeletionTuples( p_Tuples, p_OldElement, v, p_Factory );
                                    oldVectors[i] = v;
                                }

                                else  {
                                    Vector v;
                                    v = (Vector)newVec.clone();
                                    subSet = new Vector();
                                    try {
                                        removeSubset( oldVec, v, subSet );
                                    }
                                    catch( java.lang.IllegalArgumentException exc ) {
                                        throw new java.lang.IllegalArgumentException( "In insert operation: not all 'old' values could be found in the set of 'new' values" );
                                    }

                                    /* release commonalities */
                                    int vectSize = oldVec.size();
                                    for( int j = 0 ; j < vectSize; ++j) {
                                        oldChild =  (BusinessElementImpl)oldVec.elementAt(j);
                                        newChild =  (BusinessElementImpl)subSet.elementAt(j);

                                        oi = oldChild.traverse();
                                        ni = newChild.traverse(); 
                                        oi.getManager().release(oi);
                                        ni.getManager().release(ni);
                                     
                                        p_OldElement.removeChild(oldChild);
                                        p_NewElement.removeChild(newChild);
                                    }
                                
                                    oldVec.removeAllElements();
                                    newVec.removeAllElements();
                                
                                    elementsToInsertionTuples( p_Tuples, p_NewElement, v, p_Factory );
                                    newVectors[i] = v;
                                }
                            }
                    }
            } /* end of for( int i = 0; i < length; i++ ) { */
        }


        /* compare all the other elements */
        oldElements = ((BusinessElementImpl)p_OldElement).memberElements;
        // The member comparison below runs only when both elements declare members, and it
        // enumerates the old element's tag table for both.
        newElements = ((BusinessElementImpl)p_NewElement).memberElements;

        if( oldElements != null && newElements != null ) {
            e = ((BusinessElementImpl)p_OldElement).elementsByTagName.elements();
            while( e.hasMoreElements() ) {
                properties = (int[]) e.nextElement();
                int vector  = properties[VECTOR];
                int element = properties[ELEMENT];

                // Vector-backed slots are re-pointed at the first entry of the possibly replaced
                // vectors; slots that were null stay null.
                if( vector >= 0 ) {
                    if(oldElements[element] != null) {
                        oldVec = oldVectors[vector];
                        oldElements[element] = oldVec.size() > 0 ? (BusinessElementImpl)oldVec.elementAt(0) : null;
                    }
                    if(newElements[element] != null) {
                        newVec = newVectors[vector];
                        newElements[element] = newVec.size() > 0 ? (BusinessElementImpl)newVec.elementAt(0) : null;
                    }
                } else {
                    oi = oldElements[element];
                    ni = newElements[element];
                    if(oi != null) {
                        if(ni != null) {
                            // Both present and either linked: recurse into the two targets and
                            // swap both children for placeholders. Two unlinked children produce
                            // no separate tuple.
                            if(isAssociated(oi) || isAssociated(ni)) {
                                oi2 = oi.traverse();
                                ni2 = ni.traverse();
                                createUpdateTuples( p_Tuples, oi2, ni2, p_Factory );

                                oldElements[element] = (BusinessElementImpl)oi2.createLinkedElement();  
                                newElements[element] = (BusinessElementImpl)ni2.createLinkedElement();
                                p_OldElement.removeChild(oi);
                                p_OldElement.appendChild(oldElements[element]);
                                p_NewElement.removeChild(ni);
                                p_NewElement.appendChild(newElements[element]);
                            } 
                        } else {
                            if(isAssociated(oi)) {
                                oi2 = oi.traverse();
                                oi2.createDeletionTuples( p_Tuples, p_Factory );
            
                                oldElements[element] = (BusinessElementImpl)oi2.createLinkedElement();              
                                p_OldElement.removeChild(oi);
                                p_OldElement.appendChild(oldElements[element]);
                            } 
                        } 
                    }  
                    else if(ni != null) {
                        if(isAssociated(ni)) {
                            ni2 = ni.traverse();
                            ni2.createInsertionTuples( p_Tuples, p_Factory );
                            newElements[element] = (BusinessElementImpl)ni2.createLinkedElement();
                            p_NewElement.removeChild(ni);
                            p_NewElement.appendChild(newElements[element]);
                        }
                    }
                }
            }
        }   
        
        // Both elements must have a manager here, otherwise a NullPointerException is thrown.
        p_OldElement.getManager().release(p_OldElement);
        p_NewElement.getManager().release(p_NewElement);
        {
            Tuple tuple;

            tuple = (Tuple) p_Factory.createTuple();
            tuple.setOriginal( p_OldElement );
            tuple.setCurrent( p_NewElement );
            p_Tuples.addElement(tuple);
        }
    }


    /**
     * Runs only when the vector's first entry is linked; that entry decides for the whole vector.
     * Each entry's target emits insertion tuples, and the entry is replaced in the vector at the
     * same index and appended in the DOM. The placeholders therefore end up after the other
     * children, in vector order.
     */
    private static void elementsToInsertionTuples( Vector p_Tuples, BusinessElement e1, Vector elements, BusDocFactory p_Factory ) throws NullPointerException {
        BusinessElement traverseElement2;
        BusinessElementImpl insertionElement;
        
        BusinessElement e2;
    
        if(elements != null && isAssociated(elements)) {
            for(int i = 0, length = elements.size() ; i < length; i++) {
                e2 = (BusinessElement)elements.elementAt(i);
                traverseElement2 = e2.traverse();

                traverseElement2.createInsertionTuples( p_Tuples, p_Factory );
                
                insertionElement = (BusinessElementImpl) traverseElement2.createLinkedElement();
                elements.setElementAt(insertionElement, i);            
            
            
                e1.removeChild(e2);
                e1.appendChild(insertionElement);
            }
        } 
    }

    /**
     * Deletion counterpart of elementsToInsertionTuples, with the same first-entry test and the
     * same placeholder replacement in both the vector and the DOM.
     */
    private static void elementsToDeletionTuples( Vector p_Tuples, BusinessElement e1, Vector elements, BusDocFactory p_Factory ) throws NullPointerException {
        BusinessElementImpl deletionElement;
        BusinessElement traverseElement2;
        
        BusinessElement e2;
    
        if(elements != null && isAssociated(elements)) {
            for(int i = 0, length = elements.size() ; i < length; i++) {
                e2 = (BusinessElement)elements.elementAt(i);
                traverseElement2 = e2.traverse();

                traverseElement2.createDeletionTuples( p_Tuples, p_Factory );
                
                deletionElement = (BusinessElementImpl) traverseElement2.createLinkedElement();
                elements.setElementAt(deletionElement, i);            
            
            
                e1.removeChild(e2);
                e1.appendChild(deletionElement);
            }
        } 
    }


    /**
     * True exactly when traverse yields a different element, meaning a link is set that points
     * elsewhere. A null argument throws NullPointerException.
     */
    private static boolean isAssociated( BusinessElement p_Element ) throws NullPointerException {
        if(p_Element.traverse() != p_Element ) {
            return true;    
        } else {
            return false;
        }
    }

    /**
     * An empty vector counts as unlinked; otherwise only element 0 is checked.
     */
    private static boolean isAssociated( Vector p_Vector ) throws NullPointerException {
	      int length = p_Vector.size();
	      if(length == 0) {
	          return false;
	      }
	      return isAssociated( (BusinessElement)p_Vector.elementAt(0));
    }

    /**
     * For each item of p_Set, removes the first equivalent item from p_SubSet and records the
     * removed, untraversed item in p_RemovedItems. Both sides are compared through their link
     * targets. Each match is consumed once, so a duplicate in p_Set needs its own duplicate.
     * Example: set [x] and subset [x', y] leave subset [y] and removed [x']. Any unmatched item of
     * p_Set throws IllegalArgumentException.
     */
    private static void removeSubset( Vector p_Set, Vector p_SubSet, Vector p_RemovedItems ) throws IllegalArgumentException, NullPointerException {
        int outerLength, innerLength;
        
        outerLength = p_Set.size();
        innerLength = p_SubSet.size();

        for( int i = 0; i < outerLength; i++ ) {
            BusinessElementImpl be  = (BusinessElementImpl)p_Set.elementAt(i);
        	BusinessElementImpl be2  = (BusinessElementImpl)be.traverse();
            
            boolean found = false;
            for(int j = 0; j < innerLength; j++) { 
                BusinessElementImpl be3 = (BusinessElementImpl)p_SubSet.elementAt(j);
        	    BusinessElement be4 = be3.traverse();
                if(((BusinessElementImpl)be4).isEquivalentTo(be2)) {
                    p_SubSet.removeElementAt(j);
                    innerLength--;

                    if(p_RemovedItems != null) {
                        p_RemovedItems.addElement(be3);
                    }

                    found = true;
                    break;
                }
            }

            if(!found) {
                throw new IllegalArgumentException("p_set does not contain all p_subSet elements ("+be2+")");
            }
        }
   }

    /**
     * Structural equality after following links. Tag and runtime class must match. Two elements
     * with neither arrays are compared by their first data child's text only; attributes are not
     * consulted there. Otherwise attributes, member slots and vectors are compared as described
     * below.
     */
    private boolean isEquivalentTo(BusinessElementImpl p_Other) throws NullPointerException {
	    // elements pointing to themselves are equal
		if( p_Other == this ) return true;
	    
		BusinessElementImpl other = p_Other;

	    if( !tag.equals( other.tag ) )
	        return false;    

	    if(!getClass().equals(other.getClass())) {
	    	return false;
	    }
        
        if( vectorElements == null && memberElements == null ) {
            if( other.vectorElements == null && other.memberElements == null ) {
                // The first child must be a BusinessDataElementImpl, otherwise the cast throws
                // ClassCastException.
                BusinessDataElementImpl thisChild = (BusinessDataElementImpl)getFirstChild();
                BusinessDataElementImpl otherChild = (BusinessDataElementImpl)other.getFirstChild();
                String       thisValue  = null;
                String       otherValue = null;

                if( thisChild != null && otherChild != null ) {
                    thisValue  = thisChild.getData();
                    otherValue = otherChild.getData();
                    if( !thisValue.equals( otherValue ) ) {
                        return false;
                    }
                } else {
                    // Two childless elements are equal; one with a data child and one without are
                    // not.
                    if( thisChild != otherChild )
                        return false;
                }
            } else {
                // An element without arrays never equals one that has them.
                return false;
            }
        } else {
            String name;
            String thisValue;
            String otherValue;

            NamedNodeMap thisAttributes = getAttributes();
            NamedNodeMap otherAttributes = other.getAttributes();
            
		    // Attribute counts must match and each attribute must have an equal value by name, so
		    // attribute order does not matter.
		    int len = thisAttributes.getLength();
            if( otherAttributes.getLength() != len ) {
                return false;
            }
            for( int i=0; i < len; ++i ) {
                Attr attr1 = (Attr)thisAttributes.item( i );
                name = attr1.getName();
                Attr attr2 = (Attr)otherAttributes.getNamedItem( name );
                if( attr2 == null )
                    return false;

                thisValue  = attr1.getValue();
                otherValue = attr2.getValue();

                if( !thisValue.equals( otherValue ) ) {
                    return false;
                }
            }
            BusinessElementImpl[] thisMembers = memberElements;
            BusinessElementImpl[] otherMembers = other.memberElements;
            BusinessElementImpl be, be2;
            
            // Slots are compared by index through their link targets; a slot empty on only one
            // side makes the elements unequal.
            if( thisMembers != null && otherMembers != null ) {
                len = thisMembers.length;
                if(otherMembers.length != len) {
                    return false;
                }
                for(int i = 0; i < len; i++) {
                    be = thisMembers[i];
                    be2 = otherMembers[i];
                    
                	if(be != null && be2 != null) {
                	    if(((BusinessElementImpl)be.traverse()).isEquivalentTo((BusinessElementImpl)be2.traverse())) {
                	        continue;
                	    }
                	    return false;
                	}

                	if(be != null || be2 != null) {
                	    return false;
                	}
                }
            } else {
                if(thisMembers != null || otherMembers != null) {
                    return false;
                }
            }

            Vector[] thisVectors  = vectorElements;
            Vector[] otherVectors = other.vectorElements;

            // Vectors must agree slot by slot in null-ness and size; entries are then matched
            // below.
            if( thisVectors != null && otherVectors != null ) {
                len = thisVectors.length;
                if(otherVectors.length != len ) {
                    return false;
                }
        		for( int i = 0; i < len; ++i ) {
                    Vector thisVector  = thisVectors[i];
                    Vector otherVector = otherVectors[i];

                    if( thisVector != null && otherVector != null  ) {
                        int inner = thisVector.size();
                        if(otherVector.size() != inner) {
                            return false;
                        }

                        // Each entry of this vector needs some equivalent entry anywhere in the
                        // other one, so entry order does not matter.
                        outer: for(int j = 0; j < inner; j++ ) {
                            BusinessElementImpl sub = (BusinessElementImpl)((BusinessElement)thisVector.elementAt(j)).traverse();
                            for(int k = 0; k < inner; k++ ) {
                                BusinessElementImpl other2 = (BusinessElementImpl)((BusinessElement)otherVector.elementAt(k)).traverse();
                                if(sub.isEquivalentTo(other2)) {
                                    continue outer;
                                }
                            }
                            return false;
                        }
                    } else if( thisVector != null || otherVector != null ) {
                        return false;
                    }
                }
            } else {
                if( thisVectors != null || otherVectors != null ) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Places a parentless node before the first non-null member at a higher index, so DOM order
     * follows member index order; with no later member it is appended. Example: members [a, null,
     * c] with a new node at index 1 put the node before c. A node already under this element, or a
     * null node, is left alone. A node under another parent throws RuntimeException.
     */
    protected void insertMemberBusinessElement( BusinessElementImpl[] p_MemberNodes, int p_NodeIndex, BusinessElementImpl p_NewNode ) {
        int noSiblings;
        Node parent;

        if( p_NewNode != null ) {
          parent = p_NewNode.getParentNode();

          if( parent == null ) {
             noSiblings = p_MemberNodes.length;
             for( int i=p_NodeIndex+1; i<noSiblings; ++i ) {
                BusinessElementImpl sibling = p_MemberNodes[i];

                if( sibling != null ) {
                   insertBefore( p_NewNode, sibling );
                   return;
                }
             }
             appendChild( p_NewNode );
          }
          else if( parent != this ) {
        	  // the element already belongs to another parent
        	  throw new RuntimeException("Illegal member element ( Unexpected Parent )");
          }
       }
    }

    /**
     * Replaces one single-valued slot: the old child leaves the DOM and the new one is placed by
     * member order. A null p_NewNode just clears the slot. An index outside the array throws
     * RuntimeException, and reassigning the same node does nothing. Unlike the vector helpers, it
     * does not call setChanged.
     */
    protected void setMemberBusinessElement( BusinessElementImpl[] p_MemberNodes, int p_NodeIndex, BusinessElementImpl p_NewNode ) throws RuntimeException {
        int noSiblings;


          noSiblings = p_MemberNodes.length;
    
          if( p_NodeIndex >= 0 && p_NodeIndex < noSiblings ) {
            BusinessElementImpl oldNode = p_MemberNodes[p_NodeIndex];

            if( oldNode != p_NewNode ) {
               if( oldNode != null ) removeChild( oldNode );
               p_MemberNodes[p_NodeIndex] = p_NewNode;
               insertMemberBusinessElement( p_MemberNodes, p_NodeIndex, p_NewNode );
            }
          } else {
        	  throw new RuntimeException("Illegal index "+p_NodeIndex+" in members array of size: "+noSiblings);
          }
       
    }


    /**
     * Appends to the vector and re-points the slot at the vector's first entry. In the DOM the new
     * node lands before the next higher member, which is after the vector's earlier entries.
     */
    protected void addMemberBusinessElement( BusinessElementImpl[] p_MemberNodes, int p_NodeIndex, BusinessElementImpl p_NewNode, Vector p_SubNodes ) {
        p_SubNodes.addElement( p_NewNode );
        p_MemberNodes[p_NodeIndex] = (BusinessElementImpl)p_SubNodes.elementAt(0);
        insertMemberBusinessElement( p_MemberNodes, p_NodeIndex, p_NewNode );
        setChanged();
    }

    /**
     * Replaces entry p_SubIndex, assumed to be p_OldNode, and keeps the DOM in list order. The
     * last entry goes back through member ordering; any other entry goes before its successor.
     * Example: replacing index 1 of [v1,v2,v3] removes v2 and inserts the new node before v3. The
     * same node again does nothing.
     */
    protected void setMemberBusinessElementAt( BusinessElementImpl[] p_MemberNodes, int p_NodeIndex, BusinessElementImpl p_NewNode, Vector p_SubNodes, int p_SubIndex, BusinessElementImpl p_OldNode )
    throws ArrayIndexOutOfBoundsException {
        if( p_OldNode != p_NewNode ) {
           removeChild( p_OldNode );
           p_SubNodes.setElementAt(p_NewNode, p_SubIndex );
           if( p_SubIndex == 0 ) {
              p_MemberNodes[p_NodeIndex] = p_NewNode;
           }
           if( p_SubIndex == p_SubNodes.size() - 1 ) {
              insertMemberBusinessElement( p_MemberNodes, p_NodeIndex, p_NewNode );
           }
           else {
              insertBefore( p_NewNode, (Node)p_SubNodes.elementAt(p_SubIndex + 1) );
           }
           setChanged();
        }
    }

   /**
    * Example: inserting n at index 0 of [v1,v2] gives [n,v1,v2], re-points the slot at n and
    * places n before v1. An index equal to the size appends; a larger one throws
    * ArrayIndexOutOfBoundsException from Vector.
    */
   protected void insertMemberBusinessElementAt( BusinessElementImpl[] p_MemberNodes, int p_NodeIndex, BusinessElementImpl p_NewNode, Vector p_SubNodes, int p_SubIndex )
   throws ArrayIndexOutOfBoundsException {
         p_SubNodes.insertElementAt( p_NewNode, p_SubIndex );
         if( p_SubIndex == 0 ) {
            p_MemberNodes[p_NodeIndex] = p_NewNode;
         }
         if( p_SubIndex == p_SubNodes.size() - 1 ) {
            insertMemberBusinessElement( p_MemberNodes, p_NodeIndex, p_NewNode );
         }
         else {
            insertBefore( p_NewNode, (Node)p_SubNodes.elementAt(p_SubIndex + 1) );
         }
         setChanged();
   }


   /**
    * Removes every listed child from the DOM and clears the slot; the Vector itself keeps its
    * entries. A null vector returns before anything is marked changed.
    */
   protected void removeAllMemberBusinessElement( BusinessElementImpl[] p_MemberNodes, int p_NodeIndex, Vector p_SubNodes ) {

	   if(p_SubNodes == null) return;

       for( int i=0; i<p_SubNodes.size(); ++i ) {
          removeChild( (Node)(p_SubNodes.elementAt(i)) );
       }
       p_MemberNodes[p_NodeIndex] = null;
       setChanged();
   }

   /**
    * The DOM child is removed before the vector entry, while the index still points at it; the
    * slot changes only when entry 0 goes.
    */
   protected void removeMemberBusinessElementAt( BusinessElementImpl[] p_MemberNodes, int p_NodeIndex, Vector p_SubNodes, int p_SubIndex )
   throws ArrayIndexOutOfBoundsException {
         removeChild( (Node)p_SubNodes.elementAt(p_SubIndex) );
         p_SubNodes.removeElementAt( p_SubIndex );
         if( p_SubIndex == 0 ) {
            if( p_SubNodes.size() > 0 ) {
               p_MemberNodes[p_NodeIndex] = (BusinessElementImpl)p_SubNodes.elementAt( 0 );
            }
            else {
               p_MemberNodes[p_NodeIndex] = null;
            }
         }
         setChanged();
   }

   /**
    * Removes the first entry equal to p_OldNode by the Vector's equals test, and returns whether
    * one was found. setChanged runs even when nothing was removed.
    */
   protected boolean removeMemberBusinessElement( BusinessElementImpl[] p_MemberNodes, int p_NodeIndex, BusinessElementImpl p_OldNode, Vector p_SubNodes )
   throws ArrayIndexOutOfBoundsException {
      boolean result;

      result = p_SubNodes.removeElement( p_OldNode );
      if( result ) {
         removeChild( p_OldNode );
         if( p_SubNodes.size() > 0 ) {
            p_MemberNodes[p_NodeIndex] = (BusinessElementImpl)p_SubNodes.elementAt( 0 );
         }
         else {
            p_MemberNodes[p_NodeIndex] = null;
         }
      }

   setChanged();
   return result;
   }
      

    /**
     * Reads the value as a long, so "0", a missing child and unparsable text such as "true" all
     * give false; any other number gives true.
     */
    public boolean element2boolean( BusinessElementImpl p_Node ) {
            if( element2long(  p_Node ) == 0 ) return false;
            else                               return true;
    }

    /**
     * Stored as the text "1" or "0" through long2Element, so the value can be read back with
     * element2boolean.
     */
    public BusinessElementImpl boolean2Element(boolean p_Data, String p_Tag, BusinessElementImpl p_Node) {  
            return long2Element(p_Data ? 1 : 0, p_Tag, p_Node);      
    }

    /**
     * Same rule as element2boolean, applied to an attribute: nonzero means true, and missing or
     * unparsable text means false.
     */
    protected boolean attribute2boolean(String p_Name) {
        if( attribute2long( p_Name ) == 0 ) return false;
        else                                return true;
    }

    protected void boolean2Attribute(boolean p_Data, String p_Name) {
            setAttribute(p_Name, p_Data ? "1" : "0");
    }

    /**
     * Narrowing cast of the parsed long, so out-of-range text wraps: "300" becomes 44.
     */
    public byte element2byte( BusinessElementImpl p_Node ) {
        return (byte)element2long(p_Node);
    }


    /**
     * Widened to long, so the stored text is the signed decimal value, for example "-5".
     */
    public BusinessElementImpl byte2Element( byte p_Data, String p_Tag, BusinessElementImpl p_Node ) {
        return long2Element( (long)p_Data, p_Tag, p_Node );
    }

    protected byte attribute2byte(String p_Name) {
        return (byte)attribute2long(p_Name);
    }

    protected void byte2Attribute(byte p_Data, String p_Name) {
        setAttribute(p_Name, new Byte( p_Data ).toString()); 
    }

    /**
     * Narrowing cast; "40000" wraps to -25536.
     */
    public short element2short( BusinessElementImpl p_Node ) {
        return (short) element2long(p_Node);
    }

    public BusinessElementImpl short2Element( short p_Data, String p_Tag, BusinessElementImpl p_Node ) {
        return long2Element((long)p_Data, p_Tag, p_Node);
    }

    protected short attribute2short(String p_Name) {
        return (short)attribute2long(p_Name);
    }

    protected void short2Attribute(short p_Data, String p_Name) {
        setAttribute(p_Name, new Short(p_Data).toString()); 
    }

    /**
     * Narrowing cast; text beyond int range wraps rather than failing.
     */
    public int element2int( BusinessElementImpl p_Node ) {
        return (int)element2long(p_Node);
    }

    public BusinessElementImpl int2Element(int p_Data, String p_Tag, BusinessElementImpl p_Node) {
        return long2Element((long)p_Data, p_Tag, p_Node);
    }

    protected int attribute2int(String p_Name) {
        return (int)attribute2long(p_Name);
    }   

    protected void int2Attribute(int p_Data, String p_Name) {
        setAttribute(p_Name, new Integer(p_Data).toString()); 
    }

    /**
     * Returns 0 for a null node, a node without children, or text that Long cannot parse, such as
     * "12.5". The first child must be a BusinessDataElementImpl.
     */
    public long element2long( BusinessElementImpl p_Node ) {
        if (p_Node != null) {	  
	        try {
	            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
	            if( child == null ) return 0;
	            return (new Long( child.getData() )).longValue(); 
	        } catch( NumberFormatException e ) {}
        }

        return 0;
    }

    /**
     * Shared pattern of every *2Element helper. With no node, a new detached element holding the
     * text is built and this element is marked changed; the caller must attach it, for example
     * with setMemberBusinessElement. Otherwise this element, not p_Node, is marked changed, and
     * p_Node's first data child is created if missing and its text overwritten.
     */
    public BusinessElementImpl long2Element(long p_Data, String p_Tag, BusinessElementImpl p_Node) {
        if(p_Node == null) {
            p_Node = new BusinessElementImpl(p_Tag);
            p_Node.appendChild( new BusinessDataElementImpl( new Long(p_Data).toString() ) );
            clearChildren();
        } else {  
    	    setChanged();
        	BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
        	if( child == null ) {
                child = new BusinessDataElementImpl();  
                p_Node.appendChild( child );  
            } 
            child.setData( new Long( p_Data ).toString() );
        }   
        return p_Node;
    }

    /**
     * A missing or unparsable attribute value reads as 0.
     */
    protected long attribute2long(String p_Name) {
        String value = getAttribute(p_Name);
        if( value != null ) {
       	    try {
       	        return (new Long( value )).longValue();
       	    } catch( NumberFormatException e ) {}
        }

        return 0; 
    }

    protected void long2Attribute(long p_Data, String p_Name) {
        setAttribute(p_Name, new Long(p_Data).toString()); 
    }

    /**
     * Parsed as double and narrowed; values beyond float range become infinity.
     */
    public float element2float( BusinessElementImpl p_Node ) { 
        return (float) element2double(p_Node);
    }


    /**
     * The float is widened before formatting, so 0.1f is stored as "0.10000000149011612".
     */
    public BusinessElementImpl float2Element(float p_Data, String p_Tag, BusinessElementImpl p_Node) { 
        return double2Element(p_Data, p_Tag, p_Node);
    }

    protected float attribute2float(String p_Name) {
        return (float)attribute2double(p_Name);
    }

    protected void float2Attribute(float p_Data, String p_Name) {
        setAttribute(p_Name, new Float(p_Data).toString());
    }

    /**
     * Returns 0 for a null node, a missing child or unparsable text.
     */
    public double element2double( BusinessElementImpl p_Node ) { 
        if(p_Node != null) {
	        try {
	            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
	            if( child == null ) return 0;
	            return (new Double( child.getData() )).doubleValue(); 
	        } catch( NumberFormatException e ) {}
        }

        return 0;
    }


    public BusinessElementImpl double2Element(double p_Data, String p_Tag, BusinessElementImpl p_Node) { 
        if(p_Node == null) {
            p_Node = new BusinessElementImpl(p_Tag);
            p_Node.appendChild( new BusinessDataElementImpl( new Double(p_Data).toString() ) );
            clearChildren();
        } else {
            setChanged();
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
            if( child == null ) {
                child = new BusinessDataElementImpl();  
                p_Node.appendChild( child );  
            } 
            child.setData( new Double( p_Data ).toString() );
        }   
        return p_Node;
    }

    protected double attribute2double(String p_Name) {
        String value = getAttribute(p_Name);
        if( value != null ) {
       	    try {
       	        return ( new Double( value )).doubleValue();
       	    } catch( NumberFormatException e ) {
       	    }
        }
        return 0.0;
    }

    protected void double2Attribute(double p_Data, String p_Name) {
        setAttribute( p_Name, new Double( p_Data ).toString() );
    }


    /**
     * Yields "" for a null node or a node without a data child, so absence and empty text look the
     * same.
     */
    public String element2String( BusinessElementImpl p_Node ) {
        if(p_Node != null) {
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
            return child == null ? "" : child.getData();  
        }
        return "";
    }


    /**
     * Null is stored as "", so it reads back as "" and not as null.
     */
    public BusinessElementImpl String2Element(String p_Data, String p_Tag, BusinessElementImpl p_Node) {
        if(p_Data == null) {
            p_Data = "";
        }

        if( p_Node == null) {
            p_Node = new BusinessElementImpl(p_Tag);
            p_Node.appendChild( new BusinessDataElementImpl( p_Data ) );
            clearChildren();
        } else {
            setChanged();
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
            if (child == null) {
                child = new BusinessDataElementImpl();  
                p_Node.appendChild(child);  
            } 
            child.setData(p_Data);
        }   
        return p_Node;
    }

    /**
     * Returns the attribute lookup result unchanged, with no default applied.
     */
    protected String attribute2String(String p_Name) {
        return getAttribute(p_Name);
    }

    protected void String2Attribute(String p_Data, String p_Name) {
        if( p_Data == null) p_Data = "";

        setAttribute(p_Name, p_Data);
    }

    /**
     * Missing or unparsable text gives zero; text with a decimal point such as "12.0" is rejected
     * by BigInteger and also gives zero.
     */
    public BigInteger element2BigInteger( BusinessElementImpl p_Node ) {
        if(p_Node != null) {
            try {
                BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
                if( child != null ) {
                    return new BigInteger( child.getData() ); 
                }
            }
            catch( NumberFormatException e ) {
                return new BigInteger( "0" );
            }
        }
        return new BigInteger( "0" );
    }


    /**
     * Null is stored as ""; reading that back fails the parse and yields zero.
     */
    public BusinessElementImpl BigInteger2Element(BigInteger p_Data, String p_Tag, BusinessElementImpl p_Node) {
        if( p_Node == null) {
            p_Node = new BusinessElementImpl(p_Tag);
            p_Node.appendChild( new BusinessDataElementImpl( p_Data == null ? "" : p_Data.toString() ) );
            clearChildren();
        } else {
            setChanged();
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
            if (child == null) {
                child = new BusinessDataElementImpl();  
                p_Node.appendChild(child);  
            } 
            child.setData(p_Data == null ? "" : p_Data.toString());
        }   
        return p_Node;
    }

    protected BigInteger attribute2BigInteger(String p_Name) {
        String value = getAttribute(p_Name);
        if( value != null ) {
            try {
                return new BigInteger( value );
            } catch( NumberFormatException e ) {
                return new BigInteger( "0" );
            }
        }
        return new BigInteger( "0" );
    }

    protected void BigInteger2Attribute(BigInteger p_Data, String p_Name) {
        setAttribute(p_Name, p_Data == null ? "" : p_Data.toString());
    }



	/**
	 * Keeps the text's scale, so "1.50" comes back with scale 2; missing or unparsable text gives
	 * zero.
	 */
	public BigDecimal element2BigDecimal( BusinessElementImpl p_Node ) {
        if(p_Node != null) {
            try {
                BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
                if( child != null ) {
                    return new BigDecimal( child.getData() ); 
                }
            }
            catch( NumberFormatException e ) {
                return new BigDecimal( "0" );
            }
        }
        return new BigDecimal( "0" );
    }


    public BusinessElementImpl BigDecimal2Element(BigDecimal p_Data, String p_Tag, BusinessElementImpl p_Node) {
        if( p_Node == null) {
            p_Node = new BusinessElementImpl(p_Tag);
            p_Node.appendChild( new BusinessDataElementImpl( p_Data == null ? "" : p_Data.toString() ) );
            clearChildren();
        } else {
            setChanged();
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
            if (child == null) {
                child = new BusinessDataElementImpl();  
                p_Node.appendChild(child);  
            } 
            child.setData(p_Data == null ? "" : p_Data.toString());
        }   
        return p_Node;
    }

    protected BigDecimal attribute2BigDecimal(String p_Name) {
        String value = getAttribute(p_Name);
        if( value != null ) {
            try {
                return new BigDecimal( value );
            } catch( NumberFormatException e ) {
                return new BigDecimal( "0" );
            }
        }
        return new BigDecimal( "0" );
    }

    protected void BigDecimal2Attribute(BigDecimal p_Data, String p_Name) {
        setAttribute(p_Name, p_Data == null ? "" : p_Data.toString());
    }

    /**
     * Without a node or a data child this returns DEFAULT_DATE; otherwise the text is parsed by
     * String2Date.
     */
    public Date element2Date( BusinessElementImpl p_Node ) {
        
        if(p_Node != null) {
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();   
            if( child != null ) return String2Date(child.getData());
        }
        
        return DEFAULT_DATE; 
    }

    private static final Date DEFAULT_DATE;
	
	
    /**
     * Dates are written with the shared formatter in the zero-offset zone at second precision, so
     * milliseconds are dropped; null is stored as "".
     */
    public BusinessElementImpl Date2Element(Date p_Data, String p_Tag, BusinessElementImpl p_Node) {
    	
    	if(p_Node == null) {
            p_Node = new BusinessElementImpl(p_Tag);
            p_Node.appendChild( new BusinessDataElementImpl( p_Data == null ? "" : Date2String(p_Data) ) );
            clearChildren();
        } else {
            setChanged();
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
            if (child == null) {
                child = new BusinessDataElementImpl();  
                p_Node.appendChild(child);  
            } 
            child.setData( p_Data == null ? "" : Date2String(p_Data ));
        }   
        return p_Node;
    }

    /**
     * A missing attribute gives DEFAULT_DATE, and any other value goes through String2Date.
     */
    protected Date attribute2Date(String p_Name) {
    	String value = getAttribute(p_Name);
        if( value != null ) return String2Date(value);

        return DEFAULT_DATE;
    }

    protected void Date2Attribute(Date p_Data, String p_Name) {
    	setAttribute(p_Name, p_Data == null ? "" : Date2String(p_Data));
    }

    /**
     * Bytes are stored as Base64 text via BinBase64; null is stored as "".
     */
    public BusinessElementImpl BinBase642Element(byte[] p_Data, String p_Tag, BusinessElementImpl p_Node) {
        if(p_Node == null) {
            p_Node = new BusinessElementImpl(p_Tag);
            p_Node.appendChild( new BusinessDataElementImpl( p_Data == null ? "" : BinBase642String(p_Data) ) );
            clearChildren();
        } else {
            setChanged();
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
            if (child == null) {
                child = new BusinessDataElementImpl();
                p_Node.appendChild( child);
            } 
            child.setData( p_Data == null  ? "" : BinBase642String( p_Data ));    
        }   
        return p_Node;
    }

    /**
     * Returns null rather than an empty array when there is no node or child.
     */
    public byte[] element2BinBase64( BusinessElementImpl p_Node ) {
        if(p_Node != null) {
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();    
            if( child != null ) return String2BinBase64(child.getData());
        }
        return null;
    }
    
    protected byte[] attribute2BinBase64(String p_Name) {
        String value = getAttribute(p_Name);
        if( value != null ) return String2BinBase64(value);

        return null; 
    }
    
    protected void BinBase642Attribute(byte[] p_Data, String p_Name) {
        setAttribute(p_Name, p_Data == null ? "" : BinBase642String(p_Data));
    }




    /**
     * Synchronized because the shared SimpleDateFormat is not thread-safe. A null date makes
     * format throw; the failure is logged and the fixed fallback string is returned.
     */
    public static synchronized String Date2String( java.util.Date p_Date ) {
    	
        try {
               return simpleDateFormat.format(p_Date);
        }
        catch(Exception exc) {                
               s_logger.message("Failed to convert Date2Sting "+p_Date+"; returned 1900-01-01T00:00:00");
               return "1900-01-01T00:00:00";
        }
    }
	
    /**
     * Null text gives DEFAULT_DATE. Otherwise the result comes from parse with a ParsePosition,
     * which stops at the end of the pattern and returns null rather than throwing when the text
     * does not match.
     */
    public static synchronized Date String2Date( String p_String ) {
        try {
           if(p_String == null) return DEFAULT_DATE; 

              return simpleDateFormat.parse( p_String, new ParsePosition( 0 ) ); 	
        }
        catch( Exception exc ) {
               s_logger.message("Failed to convert string2date "+p_String+"; retruned "+ DEFAULT_DATE);
               return DEFAULT_DATE;
        }
    }
    
    /**
     * Delegates to BinBase64; synchronized on the class like the other static converters.
     */
    public static synchronized byte[] String2BinBase64( String p_Data ) {
          return BinBase64.ByteArrayFromBase64String( p_Data );
    }

    public static synchronized String BinBase642String( byte[] p_Data ) {
        return BinBase64.Base64StringFromByteArray( p_Data );
    }    
        
    /**
     * The XML node is stored as its serialized string and reparsed by element2XMLNode.
     */
    public BusinessElementImpl XMLNode2Element(org.w3c.dom.Node p_Data, String p_Tag, BusinessElementImpl p_Node) {
        if(p_Node == null) {
            p_Node = new BusinessElementImpl(p_Tag);
            p_Node.appendChild( new BusinessDataElementImpl( p_Data == null ? "" : XMLNode2String(p_Data) ) );
            clearChildren();
        } else {
            setChanged();
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();
            if (child == null) {
                child = new BusinessDataElementImpl();
                p_Node.appendChild( child);
            } 
            child.setData( p_Data == null  ? "" : XMLNode2String( p_Data ));    
        }   
        return p_Node;
    }

    /**
     * Returns null when there is no node or data child; otherwise the text is parsed by
     * String2XMLNode.
     */
    public org.w3c.dom.Node element2XMLNode( BusinessElementImpl p_Node ) {
        if(p_Node != null) {
            BusinessDataElementImpl child = (BusinessDataElementImpl) p_Node.getFirstChild();    
            if( child != null ) return String2XMLNode(child.getData());
        }
        return null;
    }
    
    protected org.w3c.dom.Node attribute2XMLNode(String p_Name) {
        String value = getAttribute(p_Name);
        if( value != null ) return String2XMLNode(value);

        return null; 
    }
    
    protected void XMLNode2Attribute(org.w3c.dom.Node p_Data, String p_Name) {
        setAttribute(p_Name, p_Data == null ? "" : XMLNode2String(p_Data));
    }

    
    /**
     * Builds a standard W3C node from the text.
     */
    public static synchronized org.w3c.dom.Node String2XMLNode( String p_Data ) {
	        return XMLNode.FromString2XmlNode( p_Data );
    }

    /**
     * Builds a node of the DOM type imported by this class, through a separate XMLNode method.
     */
    public static synchronized Node String2BaanXMLNode( String p_Data ) {
	        return XMLNode.FromString2BaanXmlNode( p_Data );
    }

	
    /**
     * Two overloads are needed because the standard W3C Node and the imported Node are distinct
     * types.
     */
    public static synchronized String XMLNode2String( org.w3c.dom.Node p_Data ) {
	        return XMLNode.FromXmlNode2String( p_Data );
    }

	
    public static synchronized String XMLNode2String( Node p_Data ) {
	        return XMLNode.FromXmlNode2String( p_Data );
    }
    
    /**
     * Exactly one character is required; "" and "ab" both give '\0'.
     */
    public char element2char( BusinessElementImpl p_Node ) {
       String value = element2String(p_Node);
       
       return value.length() == 1 ? value.charAt(0) : '\0';
    }

    /**
     * Stored as a one-character string, so element2char can read it back.
     */
    public BusinessElementImpl char2Element( char p_Data, String p_Tag, BusinessElementImpl p_Node ) {
       return String2Element("" + p_Data, p_Tag, p_Node);
    } 


    /**
     * Same one-character rule as element2char, applied to an attribute value.
     */
    protected char attribute2char(String p_Name) {
       String value = attribute2String(p_Name);
       
       return value.length() == 1 ? value.charAt(0) : '\0';
    }

    protected void char2Attribute( char p_Data, String p_Name ) {
       setAttribute( p_Name, "" + p_Data );
    }

    /**
     * A single formatter shared by Date2String and String2Date, both synchronized; the static
     * block below sets its zone.
     */
    static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    
    static {
        // Without this the formatter would use the JVM's default zone, and stored text would be
        // shifted against DEFAULT_DATE, which is built in the same zero-offset zone.
        simpleDateFormat.setTimeZone( B3TIMEZONE );
    }


    /**
     * Subclass of BusinessObject that makes its static getBusinessElement and getNames reachable
     * from this class.
     */
    public static class BusinessElementHack extends BusinessObject {

        public BusinessElementHack() {
        }
        
        /**
         * The result is cast to BusinessElementImpl, so a business object backed by any other
         * element type throws ClassCastException.
         */
        public static BusinessElementImpl getElement(BusinessObject p_Object) {
            return (BusinessElementImpl)BusinessObject.getBusinessElement(p_Object);
        }

		public static String[] getNames(Class cls) {
			return BusinessObject.getNames(cls);
		}
        
        

    }
}
