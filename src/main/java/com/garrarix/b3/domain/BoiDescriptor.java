/*
 * Holds a BOI's name, version and manager class name as serializable values exposed through
 * getters only. Instances come from the package-level create factory and are stored in a Domain.
 */
package com.garrarix.b3.domain;

import java.io.Serializable;

public class BoiDescriptor implements IBoiDescriptor, Serializable 
{
    /**
     * Kept fixed so that .rep files written earlier still load after this class is recompiled.
     */
    static final long serialVersionUID = 334698735644272020L;

    private String m_name = null;
    private String m_version = null;
    private String m_managerClass = null;    
        
    private BoiDescriptor (String name, String version, String managerClass)
    {
        m_name = name;
        m_version = version;
        m_managerClass = managerClass;
    }
            
    static IBoiDescriptor create (String name, String version, String managerClass)
    {
        return (new BoiDescriptor(name, version, managerClass));
    }
        
    public String getName ()
    {
        return m_name;
    }
        
    public String getVersion ()
    {
        return m_version;
    }  

    public String getManagerClass()
    {
        return m_managerClass;
    } 
    
    
}
