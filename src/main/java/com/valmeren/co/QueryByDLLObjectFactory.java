/*
 * Factory registered under QueryByDLL.LANGUAGE. Each call ignores its argument and returns a new
 * QueryByDLLImpl, or a QueryByDLLHandler bound to the given delegator.
 */
package com.valmeren.co;

import com.valmeren.co.dom.QueryByDLLImpl;
import com.valmeren.co.parser.ConstructorHandler;
import com.valmeren.co.parser.EventDelegator;
import com.valmeren.co.parser.QueryByDLLHandler;

/**
 * Factory for QueryByDLL constructors and their handlers.
 */
public class QueryByDLLObjectFactory extends AbstractLangObjFactory {

    public Constructor createConstructor(String constructor) {
        return new QueryByDLLImpl();
    }

    public ConstructorHandler createConstructorHandler(EventDelegator owner) {
        return new QueryByDLLHandler(owner);
    }
}
