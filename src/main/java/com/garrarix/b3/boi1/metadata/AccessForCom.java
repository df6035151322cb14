package com.garrarix.b3.boi1.metadata;

/**
 * Exposes MetadataUtil lookups as instance methods. Failures surface as RuntimeException carrying
 * only a message, since MetadataUtil rewraps every checked reflection exception.
 */
public final class AccessForCom {
    /**
    * This method is called if the jvm is started as a com server. It is used
    * to determine via the metadata the VTable of an BusinessObject
    */
    public IBusinessObjectMetadata metadataUtil_getBusinessObjectMetadata(String interfaceName) throws RuntimeException{
        return MetadataUtil.getBusinessObjectMetadata(interfaceName);
    }

    /**
    * This method is called if the jvm is started as a com server. It is used
    * to determine via the metadata the VTable of a Manager
    */
    public IManagerMetadata metadataUtil_getManagerMetadata(String interfaceName) throws RuntimeException{
        return MetadataUtil.getManagerMetadata(interfaceName);
    }
}
