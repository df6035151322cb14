/*
 * Common contract for constructor communication objects: a language, which selects the factory in
 * AbstractLangObjFactory, and an id.
 */
package com.valmeren.co;

public interface Constructor extends CommunicationObject {

    String CONSTRUCTOR_TAG = "constructor";
    String LANGUAGE_ATTRIBUTE = "language";
    String ID_ATTRIBUTE = "id";


    void setLanguage(String language);

    void setId(String id);

    String getLanguage();

    String getId();

}
