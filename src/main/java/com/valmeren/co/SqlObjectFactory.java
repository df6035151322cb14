/*
 * Factory registered under BaanSQLQuery.LANGUAGE. Each call ignores its argument and returns a new
 * BaanSQLQueryImpl, or a BaanSQLQueryHandler bound to the given delegator.
 */
package com.valmeren.co;

import com.valmeren.co.dom.BaanSQLQueryImpl;
import com.valmeren.co.parser.BaanSQLQueryHandler;
import com.valmeren.co.parser.ConstructorHandler;
import com.valmeren.co.parser.EventDelegator;

/**
 * Factory for BaanSQL constructors and their handlers.
 */
public class SqlObjectFactory extends AbstractLangObjFactory {

    public Constructor createConstructor(String constructor) {
        return new BaanSQLQueryImpl();
    }

    public ConstructorHandler createConstructorHandler(EventDelegator owner) {
        return new BaanSQLQueryHandler(owner);
    }
}
