/*
 * Per-language factory contract: builds a Constructor and the ConstructorHandler bound to an
 * EventDelegator.
 */
package com.valmeren.co;

import com.valmeren.co.parser.ConstructorHandler;
import com.valmeren.co.parser.EventDelegator;

public interface ILanguageObjectFactory {

    public Constructor createConstructor(String constructor);

    public ConstructorHandler createConstructorHandler(EventDelegator owner);
}
