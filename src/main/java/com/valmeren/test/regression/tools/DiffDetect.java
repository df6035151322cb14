package com.valmeren.test.regression.tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Utility to detect differences between two files or
 * directories. Differences are reported to stdout.
 */
public class DiffDetect
{

    public static void main(String args[])
    {
        switch(args.length) { 
            case 2:
                try { 
                    File f1 = new File(args[0]);
                    File f2 = new File(args[1]);
                    Vector v = new Vector();
                    // Differences are collected as message strings in v and printed only once the
                    // whole comparison has finished.
                    if(areDifferent(f1,f2,v)) {
                        System.out.println("Difference detected:");
                        Enumeration e = v.elements();
                        while(e.hasMoreElements()) {
                            String value = (String)e.nextElement();
                            System.out.println(value);
                        }
                    }
                    else {
                        System.out.println("No difference detected");
                    }
                }
                catch(IOException ex) {
                    System.err.println("An error occurred:");
                    ex.printStackTrace();
                    System.exit(-1);
                }
                break;
            case 1:
                printSyntax(new PrintWriter(System.err,true));
                // A single argument always prints the syntax; only "-h" exits normally, any other
                // single argument exits with status -1.
                if(!args[0].equals("-h")) {
                    System.exit(-1);
                }
                break;
            default:
                printSyntax(new PrintWriter(System.err,true));
                System.exit(-1);
                break;
        }
    }//main
    
    private static void printSyntax(PrintWriter out)
    {
        out.println("Syntax:\n");
        out.println("com.valmeren.test.regression.tools.DiffDetect -h");
        out.println("com.valmeren.test.regression.tools.DiffDetect <path1> <path2>\n");
        out.println("Where:\n");
        out.println("-h        prints this syntax help");
        out.println("<path1>   is the name of a directory or file");
        out.println("<path2>   is the name of a directory or file");
    }//printSyntax
    
    /**
     * Function to detect differences between two files, or
     * two directories. This function recursively compares two file
     * structures, and returns true if a difference is detected, false
     * if they are semantically equivalent.
     */
    public static boolean areDifferent(File f1, File f2, Vector diffs)
                            throws IOException
    {
        // Existence is checked before type, because isDirectory() is false for a missing path and
        // would report a misleading type mismatch.
        if(!f1.exists()) {
            diffs.addElement(f1.getAbsolutePath() + " does not exist");
            return true;
        }
        if(!f2.exists()) {
            diffs.addElement(f2.getAbsolutePath() + " does not exist");
            return true;
        }
        
        if(f1.isDirectory()) {
            if(f2.isDirectory()) {
                return areDifferentDirs(f1,f2,diffs);
            }
            else {
                diffs.addElement(f1.getCanonicalPath() + " is a directory whereas " +
                                f2.getCanonicalPath() + " is not");
                return true;
            }
        }
        else {
            if(f2.isDirectory()) {
                diffs.addElement(f2.getCanonicalPath() + " is a directory whereas " +
                                f1.getCanonicalPath() + " is not");
                return true;
            }
            else {
                return areDifferentFiles(f1,f2,diffs);
            }
        }
    }//areDifferent
    
    /**
     * This function compares two directories. Directories
     * have the same contents if they both have the same number
     * of entries, and all the entries are semantically equivalent
     * (see {@link #areDifferent}).
     */
    private static boolean areDifferentDirs(File dir1, File dir2, Vector diffs)
                                throws IOException
    {
        boolean hasDiff = false;
        // list() returns names in no guaranteed order, which is why every name is matched by
        // searching the whole other listing instead of by position.
        String[] n1 = dir1.list();
        String[] n2 = dir2.list();
        
        for(int i=0; i<n1.length; i++) {
            String f1 = n1[i];
            for(int j=0; j<n2.length; j++) {
                String f2 = n2[j];
                // Matched names are nulled out below, so the null check skips entries of the
                // second listing already paired with an earlier name.
                if(f2 != null && f1.equals(f2)) {
                    File file1 = new File(dir1,f1);
                    File file2 = new File(dir2,f2);
                    if(areDifferent(file1,file2,diffs)) {
                        hasDiff = true;
                    }
                    
                    // remember we compared these two
                    n1[i] = null;
                    n2[j] = null;
                    break;
                }
            }//for j
        }//for i
        
        // List unmatched
        boolean areUnmatched = false;
        for(int i=0; i<n1.length; i++) {
            if(n1[i] != null) {
                // An unmatched name from the first directory is reported as missing under the
                // second directory, and the reverse in the next loop.
                diffs.addElement(new File(dir2,n1[i]).getAbsolutePath() + " does not exist");
                areUnmatched = true;
            }
        }
        
        for(int i=0; i<n2.length; i++) {
            if(n2[i] != null) {
                diffs.addElement(new File(dir1,n2[i]).getAbsolutePath() + " does not exist");
                areUnmatched = true;
            }
        }
        
        // Both unmatched entries and differing matched entries count, and every difference found
        // is added to diffs rather than stopping at the first.
        return areUnmatched || hasDiff;         
    }//areDifferentDirs
    
    
    /**
     * This function compares two files. Files have the same 
     * contents if (and only if):
     *      o both files have the same length
     *      o both files have the same content
     *
     * Bytes are read pairwise until the results of InputStream.read()
     * differ or one of the streams reaches its end.
     *
     * @returns true if a difference was detected in the two 
     * files provided
     */
    private static boolean areDifferentFiles(File f1, File f2, Vector diffs)
                                throws IOException
    {   
        IOException e = null;  
        FileInputStream is1 = null;
        FileInputStream is2 = null;
        BufferedInputStream bis1 = null;
        BufferedInputStream bis2 = null;
        
        try {
            is1 = new FileInputStream(f1);
            is2 = new FileInputStream(f2);
            bis1 = new BufferedInputStream(is1);
            bis2 = new BufferedInputStream(is2);
            long position = 0;
            int b1;
            int b2;
            do {
                b1 = bis1.read();
                b2 = bis2.read();
                // A mismatch leaves the loop before the increment, so position is the zero-based
                // offset of the first differing byte; after 3 equal bytes and a fourth that
                // differs it reports offset 3.
                if(b1 != b2) {
                    break;
                }
                position++;
            } while(b1 >= 0 && b2 >= 0);
        
            // Only one stream at end means one file is a strict prefix of the other, which is
            // reported as a length difference instead of a byte offset.
            if(b1 >= 0 && b2 < 0) {
                diffs.addElement(f1.getCanonicalPath() + " is longer than " +
                                f2.getCanonicalPath());
                return true;
            }
            
            if(b2 >= 0 && b1 < 0) {
                diffs.addElement(f2.getCanonicalPath() + " is longer than " +
                                f1.getCanonicalPath());
                return true;
            }
            
            if(b1 != b2) {
                diffs.addElement(f1.getCanonicalPath() + " and " + 
                                f2.getCanonicalPath() + " differ at byte offset " + 
                                position + "; skipping rest of file");
                return true;
            }
            
            return false;
        }
        finally {
            if(is1 != null) {
                try {
                    is1.close();
                }
                catch(IOException ex) {
                    e = ex;
                }
            }
            if(is2 != null) {
                is2.close();
            }
            
            if(e != null) {
                throw e;
            }
        }
    }//areDifferentFiles
}
