package com.valmeren.co;

import com.garrarix.b3.dom.Element;

/**
 * The MetaElement node is the base class of the MetaData node structure.
 * A MetaElement is an DOM element with an additional meta-attribute
 */
public interface MetaElement
        extends Element {
    /**
     * Element and group are the node kinds tested by isElement and isGroup.
     */
    String ELEMENT_TAG = "element";
    String GROUP_TAG = "group";
    String ASSOCIATION_TAG = "association";
    String AGGREGATION_TAG = "aggregation";

    String RELATION_TAG = "relation";
    String TYPE_TAG = "type";
    String NAME_TAG = "name";
    /**
     * The length is exposed as an int through getSize and setSize.
     */
    String LENGTH_TAG = "length";
    String OCCURS_TAG = "occurs";

    /**
     * Values for setOccurence and getOccurence, kept as strings.
     */
    String ZEROORMORE_TAG = "ZeroOrMore";
    String ONEORMORE_TAG = "OneOrMore";
    String OPTIONAL_TAG = "Optional";
    String REQUIRED_TAG = "Required";


    boolean isElement();


    boolean isGroup();


    String getRelation();


    String getName();


    String getType();


    int getSize();


    String getOccurence();


    void setRelation(String relation);


    void setOccurence(String occurence);


    void setName(String name);


    void setType(String type);


    void setSize(int size);

}
