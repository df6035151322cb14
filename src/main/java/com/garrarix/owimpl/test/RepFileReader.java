package com.garrarix.owimpl.test;

import com.garrarix.b3.domain.Domain;
import com.garrarix.b3.domain.IBoiDescriptor;
import com.garrarix.b3.domain.IDomain;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads in the list of repository files from the classpath.
 *
 */
class RepFileReader
{
    /**
     * Set as a side effect by both lookup methods when the name is found on the classpath rather
     * than the file system; it keeps the last URL found.
     */
    private URL m_url;

    /**
     * Gets the Business Object Manager name from the repository file.
     *
     * @param bo The business object name to search for.
     * @param name The name of the repository file.
     * @return The manager class name of the business object.
     */
    String getBusinessObjectManager(String bo, String name)  throws FileNotFoundException, BOINotFoundException, IOException
    {
        IDomain d = null;                            // the domain of the repository file

        // A file on disk wins over a classpath resource of the same name, so a local copy shadows
        // one packed in a jar.
        if (new File(name).exists())
        {
            d = Domain.open(name); // use file system search algoritme
        }
        else if ((m_url = ClassLoader.getSystemResource(name)) == null)  // check the classpath
        {
            throw new FileNotFoundException();
        }
        else 
        {
            try
            {
                // Domain.open throws its own FileNotFoundException, which is rethrown without its
                // message.
                d = Domain.open(m_url);  // use jar file search algoritme
            }
            catch (java.io.FileNotFoundException e)
            {
                throw new FileNotFoundException();
            }
        }

        // An existing repository without this business object and an object without a manager
        // class both surface as the same BOINotFoundException.
        IBoiDescriptor desc = d.getBoi(bo);
        if (desc == null)
        {
            throw new BOINotFoundException();
        }

        String bom = desc.getManagerClass();
        if (bom == null)
        {
            throw new BOINotFoundException();
        }

        return bom;
    }

    /**
     * Returns a list of all repositories on the class path.
     *
     * @return A list of all repositories on the class path.
     */
    String[] getAllRepFiles() throws IOException, FileNotFoundException
    {
        String cp = System.getProperty("java.class.path");
        StringVector v = new StringVector();
        StringTokenizer st =  new StringTokenizer(cp, File.pathSeparator);
        while (st.hasMoreTokens())
        {
            String s = st.nextToken();
            // Only a ".jar" suffix in exactly that case is opened as an archive; any other entry,
            // including ".zip", is listed as a directory.
            if (s.endsWith(".jar"))
            {
                // The archive is never closed here, so each jar on the class path keeps a file
                // handle open.
                ZipFile jar = new ZipFile(s);
                Enumeration e = jar.entries();
                while (e.hasMoreElements())
                {
                    String ce = ((ZipEntry)e.nextElement()).getName();
                    // Jar entry names keep their folder path, so "a/x.rep" and "x.rep" both count;
                    // the jar suffix check is case sensitive while the directory one is not.
                    if (ce.endsWith(".rep") && (!v.exists(ce)))
                    {
                        v.addElement(ce);
                    }
                }
            }
            else
            {
                File f = new File(s);
                // list() returns null for a plain file or a missing path, which the check below
                // skips.
                String[] entries = f.list();
                if (entries != null)
                {
                    for (int i = 0 ; i < entries.length ; i++)
                    {
                        // File.list returns bare names, so the substring after the separator is
                        // the whole name; duplicates across directories are kept once.
                        if (entries[i].toLowerCase().endsWith(".rep") && (!v.exists(entries[i].substring(entries[i].lastIndexOf(File.separator) + 1))))
                        {
                            v.addElement(entries[i].substring(entries[i].lastIndexOf(File.separator) + 1));
                        }
                    }
                }
            }
        }

        // Order follows the class path order, then the order of entries within each jar or
        // directory.
        String[] result = new String[v.size()];
        for (int i = 0 ; i < result.length ; i++)
        {
            result[i] = v.elementAt(i).toString();
        }

        return result;
    }

    /**
     * Returns a String array with all business object names in the repository.
     * @param rep The repository
     * @return all business object names in the repository
     * @throws FileNotFoundException when the repository could not be found
     */
    String[] getAllBois(String rep) throws FileNotFoundException, IOException  
    {
        StringVector v = new StringVector();
        IDomain d = null;

        // Same lookup order as getBusinessObjectManager: file system first, then the classpath.
        if (new File(rep).exists())
        {
            d = Domain.open(rep); // use file system search algoritme
        }
        else if ((m_url = ClassLoader.getSystemResource(rep)) == null) // check the classpath
        {
            throw new FileNotFoundException();
        }
        else 
        {
            try
            {
                d = Domain.open(m_url);  // use jar file search algoritme
            }
            catch (java.io.FileNotFoundException e)
            {
                throw new FileNotFoundException();
            }
        }

        // Names are added in the order the domain enumerates them, duplicates included.
        for (Enumeration e = d.getBois() ; e.hasMoreElements() ; )
        {
            IBoiDescriptor desc = (IBoiDescriptor)e.nextElement();
            v.addElement(desc.getName());
        }

        String[] result = new String[v.size()];
        for (int i = 0 ; i < result.length ; i++)
        {
            result[i] = v.elementAt(i).toString();
        }

        return result;
    }
}
