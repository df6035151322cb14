/*
 * Holds a static, case-sensitive set of names that the generator will not accept as Id values. The
 * list holds node-style property names and a few others, each in both lowerCamel and UpperCamel
 * form. The set is built in the static initializer and can be extended at any time through
 * addReservedWord.
 */
package com.valmeren.tools.tiger;

import java.util.Hashtable;

public class ReservedWords
{
    private static Hashtable reservedWordsTable;
    /**
     * A private sentinel stored as every value, so a lookup counts as a hit only when its result
     * is this exact object.
     */
    private static final Object yesIAmAReservedWord;
    
    /**
     * Lookup by exact string, so "Type" and "type" are each listed separately and "TYPE" is not
     * reserved. Passing null throws NullPointerException, because Hashtable.get does not accept
     * null.
     */
    public static boolean isReservedWord(final String s) {
        if (ReservedWords.reservedWordsTable.get(s) == ReservedWords.yesIAmAReservedWord) {
            return true;
        }
        return false;
    }
    
    private static void initialize() {
        addReservedWord("attributes");
        addReservedWord("childNodes");
        addReservedWord("data");
        addReservedWord("firstChild");
        addReservedWord("lastChild");
        addReservedWord("length");
        addReservedWord("link");
        addReservedWord("nextSibling");
        addReservedWord("nodeName");
        addReservedWord("nodeType");
        addReservedWord("nodeValue");
        addReservedWord("ownerDocument");
        addReservedWord("parent");
        addReservedWord("parentNode");
        addReservedWord("previousSibling");
        addReservedWord("tagName");
        addReservedWord("tuple");
        addReservedWord("type");
        addReservedWord("changed");
        addReservedWord("logic");
        addReservedWord("manager");
        addReservedWord("Attributes");
        addReservedWord("ChildNodes");
        addReservedWord("Data");
        addReservedWord("FirstChild");
        addReservedWord("LastChild");
        addReservedWord("Length");
        addReservedWord("Link");
        addReservedWord("NextSibling");
        addReservedWord("NodeName");
        addReservedWord("NodeType");
        addReservedWord("NodeValue");
        addReservedWord("OwnerDocument");
        addReservedWord("Parent");
        addReservedWord("ParentNode");
        addReservedWord("PreviousSibling");
        addReservedWord("TagName");
        addReservedWord("Tuple");
        addReservedWord("Type");
        addReservedWord("Changed");
        addReservedWord("Logic");
        addReservedWord("Manager");
    }
    
    /**
     * Adding a word that is already present just replaces the value with the same sentinel.
     */
    public static void addReservedWord(final String s) {
        ReservedWords.reservedWordsTable.put(s, ReservedWords.yesIAmAReservedWord);
    }
    
    static {
        // The table and the sentinel have to be created before initialize() runs. Otherwise the
        // first addReservedWord call would fail on a null table or would store a null value.
        ReservedWords.reservedWordsTable = new Hashtable();
        yesIAmAReservedWord = new Object();
        initialize();
    }
}
