/*
 * Keeps one set of description maps per key string, for table descriptions, column descriptions
 * and package VRCs. The set is created on the first request for a key and returned on every later
 * request, so all callers using the same key share the same maps. The maps are public and no
 * method here removes entries, so whatever is stored stays for as long as the class does.
 */
package com.selnedor.ow.BaanERP.DBDriver;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.util.Hashtable;

public class DescriptionCache {
	   public DescriptionCache()
	    {
	        m_CacheTableDescription = new Hashtable();
	        m_CacheColumnDescription = new Hashtable();
	        m_CachePackageVRCs = new Hashtable();
	    }

	    /**
	     * Synchronized on the class so that two threads asking for the same new key cannot each
	     * create and store a cache, which would leave one caller holding a cache the registry no
	     * longer returns.
	     */
	    public static synchronized DescriptionCache getDescriptionCache(String s)
	    {
	        s_logger.flowMessage("DB META:  Get Description Cache for '" + s + "'");
	        DescriptionCache descriptioncache = (DescriptionCache)s_caches.get(s);
	        if(descriptioncache == null)
	        {
	            descriptioncache = new DescriptionCache();
	            s_caches.put(s, descriptioncache);
	            s_logger.flowMessage("DB META:  Cache not existing, return new empty cache");
	        } else
	        {
	            s_logger.flowMessage("DB META:  Cache already existing, return cache");
	        }
	        return descriptioncache;
	    }

	    private static final Hashtable s_caches = new Hashtable();
	    private static final ILogger s_logger;
	    private static final String m_prefix = "DB META: ";
	    public Hashtable m_CacheTableDescription;
	    public Hashtable m_CacheColumnDescription;
	    public Hashtable m_CachePackageVRCs;
	    static Class descriptionCacheClass;
	    static 
	    {
	        s_logger = LoggerFactory.createLogger(descriptionCacheClass != null ? descriptionCacheClass : (descriptionCacheClass = loadClass("com.selnedor.ow.BaanERP.DBDriver.DescriptionCache")));
	    }
	    static Class loadClass(String s)
	    {
	        try
	        {
	            return Class.forName(s);
	        }
	        catch(ClassNotFoundException classnotfoundexception)
	        {
	            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	        }
	    }
}
