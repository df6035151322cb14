package com.valmeren.co.dom;

import com.valmeren.co.Constructor;

/**
 * <p>A request constructor: the question a BusDoc asks its receiver, in a given language.
 * Language specific constructors (BaanDLL, BaanSQL, QueryByDLL, ...) extend this class;
 * a language without its own class gets a plain ConstructorImpl.
 */
public class ConstructorImpl extends CommunicationObjectImpl implements Constructor {

	/**
	 * Neither language nor id is set here. QueryByDLLImpl sets its language itself.
	 */
	public ConstructorImpl() {
		super(CONSTRUCTOR_TAG);
	}

	/**
	 * @param language the language of the constructor, kept in the "language" attribute
	 * @param id the id of the constructor, kept in the "id" attribute; may be null
	 */
	public ConstructorImpl(String language, String id) {
		super(CONSTRUCTOR_TAG);
		// A null language or id leaves that attribute unset.
		if (language != null) {
			setLanguage(language);
		}
		if (id != null) {
			setId(id);
		}
	}

	public void setLanguage(String language) {
		setAttribute(LANGUAGE_ATTRIBUTE, language);
	}

	public String getLanguage() {
		return getAttribute(LANGUAGE_ATTRIBUTE);
	}

	public void setId(String id) {
		setAttribute(ID_ATTRIBUTE, id);
	}

	public String getId() {
		return getAttribute(ID_ATTRIBUTE);
	}
}
