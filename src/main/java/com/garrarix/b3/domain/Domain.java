/*
 * Holds a named, identified set of BOI descriptors keyed by BOI name, and persists the whole
 * object with Java serialization. create builds an empty domain, addBoi and removeBoi edit it, and
 * save writes it to a file. The two open methods read it back, from a path or from a URL, through
 * a stream that resolves only Domain, BoiDescriptor, Hashtable, String and IBoiDescriptor
 * implementations.
 */
package com.garrarix.b3.domain;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

public class Domain implements IDomain, Serializable 
{
   static final long serialVersionUID = 3036271864245844668L;
  
   private String m_name = null;
   private String m_ID = null;
   /**
    * Maps each BOI name to its IBoiDescriptor. Hashtable is on the resolveClass allowlist, so
    * changing the collection type means updating that check too, or opening a saved file will
    * fail.
    */
   private Hashtable m_bois = new Hashtable();
   
   private Domain (String name, String id)
   {
      m_name = name;
      m_ID = id;
   }
    
   public static IDomain create(String name, String id)
   {
      return (new Domain(name, id)); 
   }

   public static IDomain open (String path) throws FileNotFoundException, IOException
   {
            FileInputStream fis = new FileInputStream(path);
      ObjectInputStream ois = createDomainInputStream(fis);
            Domain domain = null;

            // Any failure while reading surfaces as an IOException that carries only the message,
            // including a class rejected by resolveClass or a root object that is not a Domain.
            try
        {
           domain = (Domain)ois.readObject();
            }
        catch (Exception e)
        {
          throw new IOException(e.getMessage()); 
        }
            
      ois.close();
            
      return (IDomain)domain;
   }
   
   public static IDomain open (URL url) throws FileNotFoundException, IOException
   {
      ObjectInputStream ois = createDomainInputStream(url.openStream());
      Domain domain = null;

      try
        {
           domain = (Domain)ois.readObject();
        }
      catch (Exception e)
        {
           throw new IOException(e.getMessage()); 
        }
            
      ois.close();
            
      return (IDomain)domain;
   }
   
   private static ObjectInputStream createDomainInputStream(InputStream in) throws IOException
   {
      return new ObjectInputStream(in)
      {
         // Each class named in the stream is checked before it is resolved. Class.forName with
         // initialize false loads the class without running its static initialisers, and an
         // unknown name throws ClassNotFoundException, which open reports as an IOException.
         protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
         {
            String name = desc.getName();
            if (   !name.equals(Domain.class.getName())
                && !name.equals(BoiDescriptor.class.getName())
                && !name.equals(Hashtable.class.getName())
                && !name.equals(String.class.getName())
                && !IBoiDescriptor.class.isAssignableFrom(
                        Class.forName(name, false, Domain.class.getClassLoader())))
            {
               throw new InvalidClassException(name, "unexpected class in domain file");
            }
            return super.resolveClass(desc);
         }
      };
   }

   public String getName()
   {
      return (m_name);
   }

   public String getID ()
   {
      return (m_ID);
   } 

   public synchronized void addBoi (IBoiDescriptor bd)
   {
      String boiName = bd.getName();
            
      // Names must be unique: adding a second descriptor with the same name throws
      // IllegalArgumentException and leaves the first one in place.
      if (m_bois.containsKey (boiName))
         throw new IllegalArgumentException ("BOI " + boiName + " already present in domain");
            
      m_bois.put (boiName, bd);
   }

   public void removeBoi (String boiName) 
   {  
      // Removing a name that is not present changes nothing.
      m_bois.remove(boiName);
   }

   public IBoiDescriptor getBoi (String boiName)
   {
      return (IBoiDescriptor)m_bois.get(boiName);
   } 
   
   public Enumeration getBois ()
   {
      return (m_bois.elements());
   }
   
    public String[] getBoiNames()
    {
        int i = 0;
        String[] names = new String[m_bois.size()];
        
        // Array order follows the Hashtable key enumeration, not insertion order; an empty domain
        // gives an empty array.
        Enumeration enumerator = m_bois.keys();
        
        while (enumerator.hasMoreElements())
        {
            names[i++] = (String) enumerator.nextElement();
        }    
        
        return (names);
    }   
   
   public void save(String path) throws IOException
   {
      FileOutputStream fos = new FileOutputStream(path);
      ObjectOutputStream oos = new ObjectOutputStream(fos);

      // Serializes this object together with its map and descriptors, which is the same graph that
      // open reads back.
      oos.writeObject(this);
      oos.close();       
   }   
}
