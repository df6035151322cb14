/*
 * Provides one shared BoiToolkit instance in which most creation methods (synchronization, user
 * info, user sessions, backends, iterators, exception descriptors and the metadata factory) return
 * null, so callers must check for null or avoid them. Only bomToBdm and elementToBo do work, and
 * they pass straight to the BoiToolkit implementations to convert between managers, elements and
 * business objects.
 */
package com.garrarix.erp.audit;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.IBackend;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.garrarix.b3.boi1.ISynchronization;
import com.garrarix.b3.boi1.ISynchronizationExceptionDescriptor;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.dt.SynchronizationActionType;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.valmeren.bdf.BusinessDocumentManager;
import com.valmeren.co.BusinessElement;
import com.valmeren.co.Query;
import com.valmeren.services.directory.BusComponent;

public class AuditBoiHack extends BoiToolkit {
    
    /** Singleton */
    public static final AuditBoiHack INSTANCE = new AuditBoiHack();
    
    @Override
    public ISynchronization createSynchronization() throws BoiException {
        // Returns no synchronization object, so a caller that uses the result without a null check
        // gets a NullPointerException.
        return null;
    }
    
    @Override
    public IUserInfo createUserInfo() {
        return null;
    }
    
    @Override
    public Iterator createIterator(final Query query, final BusinessDocumentManager bdm,
            final Class type) {
        return null;
    }
    
    @Override
    public IUserSession createUserSession() {
        // Delegates with a null user info to the one-argument overload, which also returns null,
        // so both session factories yield null.
        return createUserSession(null);
    }
    
    @Override
    public IUserSession createUserSession(final IUserInfo userInfo) {
        return null;
    }
    
    @Override
    public IBackend createBackend(final String connectString) {
        return null;
    }
    
    @Override
    protected IExceptionDescriptor createExceptionDescriptor(final boolean shouldIgnore,
            final String[] trace) {
        return null;
    }
    
    @Override
    protected ISynchronizationExceptionDescriptor createSynchronizationExceptionDescriptor(
            final boolean shouldIgnore, final String[] trace, final String explanation,
            final String description, final BusinessObject bo, final SynchronizationActionType action) {
        return null;
    }
    
    protected Iterator createIterator(final Query query, final BusinessDocumentManager bdm,
            final BusComponent bc, final Class type) {
        return null;
    }
    
    @Override
    protected IMetadataFactory getMetadataFactory() {
        return null;
    }
    
    @Override
    protected BusinessDocumentManager bomToBdm(final BusinessObjectManager bom) {
        // Passes the call unchanged to BoiToolkit, so the conversion is whatever the superclass
        // provides.
        return super.bomToBdm(bom);
    }
    
    @Override
    public BusinessObject elementToBo(final BusinessElement element) {
        // Delegates to BoiToolkit to wrap a business element in its business object.
        return super.elementToBo(element);
    }
    
}
