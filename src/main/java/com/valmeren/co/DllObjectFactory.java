/*
 * Factory registered under BaanDLLCall.LANGUAGE. Each call ignores its argument and returns a new
 * BaanDLLCallImpl, or a BaanDLLCallHandler bound to the given delegator.
 */
package com.valmeren.co;

import com.valmeren.co.dom.BaanDLLCallImpl;
import com.valmeren.co.parser.BaanDLLCallHandler;
import com.valmeren.co.parser.ConstructorHandler;
import com.valmeren.co.parser.EventDelegator;

/**
 * Factory for BaanDLL constructors and their handlers.
 */
public class DllObjectFactory extends AbstractLangObjFactory {

    public Constructor createConstructor(String constructor) {
        return new BaanDLLCallImpl();
    }

    public ConstructorHandler createConstructorHandler(EventDelegator owner) {
        return new BaanDLLCallHandler(owner);
    }
}
