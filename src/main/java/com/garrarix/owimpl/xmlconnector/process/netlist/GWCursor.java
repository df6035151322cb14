/*
 * Defines a business object that uses the element tag cursor and holds one integer member, Node,
 * and describes it to the framework. Static blocks register the class info and map the Node tag to
 * member index 0. The constructor hands these tables to the BusinessObject superclass, and the
 * accessors read and write the member through that index. retrieveMetadata builds a metadata tree
 * on its first call, listing three methods (getNode, hasNode, setNode) and the single member. It
 * caches the tree in s_metadata and returns the cached instance afterwards.
 */
package com.garrarix.owimpl.xmlconnector.process.netlist;

import com.garrarix.b3.boi1.BusinessObject;

import java.util.Dictionary;
import java.util.Hashtable;

public class GWCursor extends com.garrarix.b3.boi1.BusinessObject {

    // tag name of xml element
    public static final String _TAG_NAME = "cursor";
    // xml element tags 
/*<-SAVE:INFO->*/
    private static final String TAG_Node = "Node";
/*<-SAVE->*/
    // member indices
/*<-SAVE:INFO->*/
    private static final int m_Node = 0;

    /**
     * Sizes both the tag lookup table and the member count passed to the superclass, so it must
     * grow if a member index beyond m_Node is added.
     */
    private final static int s_memberCount = 1;
/*<-SAVE->*/

    // vector count
/*<-SAVE:INFO->*/
    private final static int s_vectorCount = 0;
/*<-SAVE->*/

    // static part initialization
/*<-SAVE:INFO->*/

    private static final Dictionary s_elementsByTagName;
    static {
        // Registers the element name, type name and class name with no nested element classes,
        // matching the empty s_classElements passed by the constructor.
        BusinessObject.putBusinessObjectInfo(GWCursor.class,
                new String[]{"cursor", "cursor", "com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor"},
                new Class[]{});
    }
/*<-SAVE->*/

    // class elements
/*<-SAVE:INFO->*/
    private final static Class[] s_classElements = new Class[]{};
/*<-SAVE->*/

    // elements by tag name mapping
/*<-SAVE:INFO->*/
    static {
        // Each tag maps to a triple whose first entry is the member index; Node resolves to index
        // 0, the same index the accessors and metadata use.
        s_elementsByTagName = new Hashtable(s_memberCount);
        s_elementsByTagName.put(TAG_Node, new int[]{m_Node, -1, -1});
    }
/*<-SAVE->*/

    // metadata
    private static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata s_metadata = null;


    /**
     * Reads member 0 as an int; the 3 passed here is the same value retrieveMetadata gives for
     * this member in the getNode and setNode adapters and the member accessor.
     */
    public int getNode() {
        return getMemberElementPrimal(m_Node,
                3).
                getInt();
    }

    public boolean hasNode() {
        return hasMethod(m_Node);
    }

    /**
     * Wraps the value with PrimalVal.getInstance and stores it at member 0 under the Node tag.
     */
    public void setNode(int val) {
        setMemberBusinessElementPrimal(m_Node,
                com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(
                        val), TAG_Node);
    }

    /**
     * Passes the static tag name, counts, class list and tag map, so every instance shares the
     * same layout.
     */
    public GWCursor() {
        super(_TAG_NAME, s_memberCount, s_vectorCount,
                s_classElements, s_elementsByTagName, false);
    }

    /**
     * Has an empty body; calling it only forces the class's static initializers to run.
     */
    public static void initializeClass() {
    }

    public static com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata retrieveMetadata() {
        // The first call fills s_metadata, and every later call skips straight to the return, so
        // the method and member arrays are built once.
        if (s_metadata == null) {
            com.garrarix.b3.boi1.metadata.IMethodMetadata[] methods =
                    new com.garrarix.b3.boi1.metadata.IMethodMetadata[3];
            com.garrarix.b3.boi1.metadata.IMemberMetadata[] members =
                    new com.garrarix.b3.boi1.metadata.IMemberMetadata[1];
            com.garrarix.b3.boi1.metadata.IMetadataFactory metaFactory =
                    com.garrarix.b3.boi1.BusinessObject.getMetadataFactory();
            String[] securityInformation =
                    null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalMetadata =
                    null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalMetadata1 =
                    null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalMetadata2 =
                    null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalMetadata3 =
                    null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalMetadata4 =
                    null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalMetadata5 =
                    null;
            com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata primalMetadata6 =
                    null;
            com.garrarix.b3.boi1.metadata.IParameterMetadata[] params =
                    new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
            primalMetadata =
                    metaFactory.createPrimalObjectMetadata("int", "i4",
                            securityInformation
                    );
            // Slot 0 holds getNode, using m_Node as the array index; hasNode and setNode take
            // slots 1 and 2, filling the three-element array exactly.
            methods[m_Node] =
                    metaFactory.createMethodMetadata("getNode",
                            new com.garrarix.b3.boi1.metadata.IParameterMetadata[0]
                            ,
                            metaFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                                    TAG_Node,
                                    primalMetadata,
                                    securityInformation
                            ),
                            createBoMethodAdapter(GWCursor.class,
                                    18,
                                    new int[]{m_Node,
                                            3},
                                    null, null),
                            null);
            params =
                    new com.garrarix.b3.boi1.metadata.IParameterMetadata[0];
            primalMetadata1 =
                    metaFactory.createPrimalObjectMetadata("boolean",
                            "boolean",
                            securityInformation
                    );
            // hasNode reports a boolean out-parameter named after the method itself rather than
            // after the Node tag.
            methods[1] =
                    metaFactory.createMethodMetadata("hasNode",
                            new com.garrarix.b3.boi1.metadata.IParameterMetadata[0]
                            ,
                            metaFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_OUT,
                                    "hasNode",
                                    primalMetadata1,
                                    securityInformation
                            ),
                            createBoMethodAdapter(GWCursor.class,
                                    19,
                                    new int[]{m_Node},
                                    null, null),
                            null);
            params =
                    new com.garrarix.b3.boi1.metadata.IParameterMetadata[1];
            primalMetadata2 =
                    metaFactory.createPrimalObjectMetadata("int", "i4",
                            securityInformation
                    );
            params[0] =
                    metaFactory.createParameterMetadata(com.garrarix.b3.boi1.metadata.IParameterMetadata.SCOPE_IN,
                            TAG_Node,
                            primalMetadata2,
                            securityInformation
                    );
            // setNode takes the single in-parameter just placed in params and declares no
            // out-parameter, hence the null return metadata.
            methods[2] =
                    metaFactory.createMethodMetadata("setNode", params, null,
                            createBoMethodAdapter(GWCursor.class,
                                    22,
                                    new int[]{m_Node,
                                            3},
                                    new String[]{TAG_Node},
                                    null),
                            null);
            primalMetadata3 =
                    metaFactory.createPrimalObjectMetadata("int", "i4",
                            securityInformation
                    );
            // Describes the only member at index m_Node, with an accessor built from the same int
            // type metadata and the Node tag.
            members[0] =
                    metaFactory.createPrimalMemberMetadata(TAG_Node,
                            primalMetadata3,
                            m_Node,
                            1,
                            createPrimalMemberAccessor(GWCursor.class,
                                    primalMetadata3,
                                    3,
                                    m_Node,
                                    1,
                                    0,
                                    -1,
                                    TAG_Node),
                            securityInformation,
                            false,
                            false);
            // The root metadata ties the fully qualified class name and the cursor tag to the
            // method and member arrays built above.
            s_metadata =
                    metaFactory.createBusinessObjectMetadata("com.garrarix.owimpl.xmlconnector.process.netlist.GWCursor",
                            _TAG_NAME,
                            methods,
                            members,
                            securityInformation,
                            false);
        }
        return s_metadata;
    }


}
