/*
 * Maps a constructor language name to a factory that builds that language's Constructor objects
 * and parser handlers. getFactory looks up the factory class name in a static table filled by the
 * static initializer. On the first request it creates the class by reflection and caches the
 * instance, so later calls for the same language return that same object.
 */
package com.valmeren.co;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.parser.ConstructorHandler;
import com.valmeren.co.parser.EventDelegator;

import java.util.Hashtable;
import java.util.Properties;

public abstract class AbstractLangObjFactory implements ILanguageObjectFactory {
    private final static ILogger s_logger
            = LoggerFactory.createLogger("com.valmeren.co", "AbstractLangObjFactory");

    private final static Properties s_knownLanguages = new Properties();

    private final static Hashtable s_cachedClasses = new Hashtable();

    static {
        s_knownLanguages.put(BaanDLLCall.LANGUAGE, "com.valmeren.co.DllObjectFactory");
        s_knownLanguages.put(BaanSQLQuery.LANGUAGE, "com.valmeren.co.SqlObjectFactory");
        s_knownLanguages.put(QueryByDLL.LANGUAGE, "com.valmeren.co.QueryByDLLObjectFactory");
        s_knownLanguages.put("LocalFile", "com.valmeren.co.LocalFileObjectFactory");
    }

    public static ILanguageObjectFactory getFactory(String language) throws InstantiationException {
        ILanguageObjectFactory factory = (ILanguageObjectFactory) s_cachedClasses.get(language);
        if (factory == null) {
            String factoryName = s_knownLanguages.getProperty(language);
            // An unknown language yields null rather than an exception, so callers must check the
            // result.
            if (factoryName == null) return null;

            try {
                Class factoryClass = Class.forName(factoryName);
                factory = (ILanguageObjectFactory) factoryClass.newInstance();

                s_cachedClasses.put(language, factory);
            } catch (Exception e) {
                s_logger.message("Exception in com.valmeren.co.AbstractLangObjFactory.getFactory:");
                s_logger.errorException(e);
                // Any reflection failure is logged and rethrown as InstantiationException,
                // including a class that is not an ILanguageObjectFactory. Nothing is cached in
                // that case, so the next call tries again.
                throw new InstantiationException(e.toString());
            }
        }
        return factory;
    }


    abstract public ConstructorHandler createConstructorHandler(EventDelegator owner);

    abstract public Constructor createConstructor(String language);
}
