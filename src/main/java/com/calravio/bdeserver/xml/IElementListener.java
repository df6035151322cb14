package com.calravio.bdeserver.xml;

import org.w3c.dom.Element;

/**
  * Listener receiving BDE calls with DOM2 Element data.
  */
public interface IElementListener
{
  public Element dispatch(String target, String member, Element data) throws ElementResultException;
}
