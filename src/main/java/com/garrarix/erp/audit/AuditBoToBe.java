package com.garrarix.erp.audit;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.dom.BusinessElementImpl;

/**
 * Subclasses BusinessObject so it can reach BusinessObject.getBusinessElement; INSTANCE is the one
 * object through which that call is made.
 */
public class AuditBoToBe extends BusinessObject {
    private static final ILogger s_logger;
    public static final AuditBoToBe INSTANCE;
    
    static {
        s_logger = LoggerFactory.createLogger("com.garrarix.erp.audit", AuditBoToBe.class
                .getSimpleName());
        // Built after the logger, so the static order must stay as it is.
        INSTANCE = new AuditBoToBe();
    }
    
    /**
     * Returns the business element behind the given business object.
     *
     * @param obj  The business object
     * @return The underlying business element
     */
    public BusinessElementImpl BoToBe(final BusinessObject obj) {
        return BusinessObject.getBusinessElement(obj);
    }
    
}
