package com.valmeren.test.regression.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;

import java.io.File;
import java.io.PrintWriter;

/**
 * This class is a command-line tool that forces the load and (optional) write
 * of a specified class or classes.  Command-line syntax is as follows:
 * <br>
 * <code>java com.valmeren.test.regression.metadata.Write -h</code><br>
 * <code>java com.valmeren.test.regression.metadata.Write [-R]
 *     [-d &lt;outputDir&gt;] &lt;className&gt;+</code><br>
 * Where: <br>
 * -h            prints this syntax help <br>
 * -R            specifies recursive processing of the classes <br>
 * outputDir     is the name of a directory into which to place
 * individual output files; if omitted, the output goes
 * to standard out <br>
 * className     is the name of a BusinessObject or
 * BusinessObjectManager class <br>
 * This class can also be invoked by other classes that want to write metadata
 * files or simply load the classes.  Those calling methods are public static:
 * <br>
 * <code>public static void
 *    writeMetadata(String[] p_args, boolean p_recursive)</code> to load
 * the classes and don't write to standard out <br>
 * <code>public static void
 *    writeMetadata(String[] p_args, File p_outputDir, boolean p_recursive)
 * </code>
 * loads the classes and writes to files in p_outputDir <br>
 * In both cases, the number of strings in P_ARGS is the number of classes to
 * be written, and each string is the name of a BusinessObject or
 * BusinessObjectManager class.
 * A standard PrintWriter for each class is used.
 */
public abstract class Write {

    private final static String COPYRIGHT =
    "Copyright (c) 2000 Acme Software";

    private static final char NEWLINE = '\n';

    public static void main(String[] p_args) {
        try {
            boolean l_recursive = false;
            IWriterFactory l_writerFactory = null;
            String[] l_argsWithoutFlags = null;
            if (p_args.length == 0) {
                throw new IllegalArgumentException("No parameters");
            }
            for (int l_idx = 0; l_idx < p_args.length; ++l_idx) {
                char l_flag;
                // An empty argument string would throw StringIndexOutOfBoundsException here, and
                // the IllegalArgumentException handler does not catch it.
                if (p_args[l_idx].charAt(0) != '-') {
                    //  no '-' means we've reached the className portion,
                    //  so the remaining tokens are all class names.
                    //
                    if (l_writerFactory == null) { // no -d was specified
                        l_writerFactory = StandardWriterFactory.getInstance();
                    }
                    // This array holds every remaining token; for example, 5 arguments with the
                    // first class name at index 2 give room for 3 names.
                    String[] l_classNames =
                            new String[p_args.length - l_idx];
                    int l_count = 0;
                    for (; l_idx < p_args.length; ++l_idx) {
                        // All flags must come before the class names; a flag after any class name
                        // is rejected.
                        if (p_args[l_idx].charAt(0) == '-') {
                            throw new IllegalArgumentException("Flag in "
                                    + ordinal(l_idx + 1)
                                    + " token; expected className");
                        }
                        l_classNames[l_count++] = p_args[l_idx];
                    }
                    l_argsWithoutFlags = l_classNames;
                    // The break leaves the outer loop, so the switch below only ever sees flag
                    // tokens.
                    break;
                }
                else {
                    try {
                        // Only the second character is examined, so "-Rx" is treated as "-R".
                        l_flag = p_args[l_idx].charAt(1);
                    }
                    catch (StringIndexOutOfBoundsException sioobe) {
                        throw new IllegalArgumentException("Expected flag"
                                + " after '-' in " + ordinal(l_idx + 1)
                                + " token");
                    }
                }
                switch (l_flag) {
                    case 'R':
                        if (l_recursive) {
                            throw new IllegalArgumentException("'-R' can only be"
                                    + " specified once");
                        }
                        l_recursive = true;
                        break;

                    case 'd':
                        // A non-null factory here can only have come from an earlier -d, because
                        // the default is assigned only once class names are reached.
                        if (l_writerFactory != null) {
                            throw new IllegalArgumentException("'-d' can only"
                                    + " be specified once");
                        }
                        // The index advances past the directory operand so the loop does not parse
                        // it as a class name.
                        if (++l_idx < p_args.length) {
                            l_writerFactory =
                                    new FileWriterFactory(p_args[l_idx]);
                        }
                        else {
                            throw new IllegalArgumentException("Expected"
                                    + " directory name after '-d' flag in "
                                    + ordinal(l_idx) + " token");
                        }
                        break;

                    case 'h':
                        // Help exits at once without checking or processing any other arguments.
                        printSyntax(new PrintWriter(System.out, true));
                        return;

                    default:
                        throw new IllegalArgumentException("Unknown flag: '"
                                + p_args[l_idx] + "' in "
                                + ordinal(l_idx + 1) + " token");
                }
            }
            // This covers an argument list made only of flags, such as "-R" alone.
            if ((l_argsWithoutFlags == null)
                    || (l_argsWithoutFlags.length == 0)) {
                throw new IllegalArgumentException("No <className>s specified");
            }
            writeMetadata(l_argsWithoutFlags, l_writerFactory, l_recursive);
            // Writers are closed only after everything is written; when an exception is thrown
            // this line is skipped.
            l_writerFactory.closeWriters();
        } // try
        catch (IllegalArgumentException iae) {
            System.err.println("Bad input:\n" + iae.getMessage());
            printSyntax(new PrintWriter(System.err, true));
            // The process exits with status -1 after bad input.
            System.exit(-1);
        }
    }

    /**
     * Prints the syntax of this method.
     *
     */
    private static void printSyntax(PrintWriter p_out) {
        p_out.println("Syntax:\n");
        p_out.println("com.valmeren.test.regression.metadata.Write -h");
        p_out.println("com.valmeren.test.regression.metadata.Write [-R]"
                + " [-d <outputDir>] <className>+\n");
        p_out.println("Where:\n");
        p_out.println("-h            prints this syntax help");
        p_out.println("-R            specifies recursive processing of the"
                + " classes");
        p_out.println("<outputDir>   is the name of a directory into which to"
                + " place individual output files");
        p_out.println("<className>   is the name of a BusinessObject or"
                + " BusinessObjectManager class");
    }

    /**
     * Utility method that returns a String representing <code>p_integer
     * </code> with its ordinal suffix ("st", "nd", "rd" or "th") appended.
     */
    private static String ordinal(int p_integer) {
        StringBuffer l_retval = new StringBuffer();
        l_retval.append(p_integer);
        int l_end = l_retval.length();
        // Any number whose tens digit is 1 gets "th", so 11, 12, 13 and 112 become 11th, 12th,
        // 13th and 112th, while 21 becomes 21st.
        if (l_end > 1) {
            // special case for the teens (11th, 12th, 13th, ...)
            if (l_retval.charAt(l_end - 2) == '1') {
                l_retval.append("th");
                return l_retval.toString();
            }
        }
        switch (l_retval.charAt(l_end - 1)) {
            case '1':
                l_retval.append("st");
                break;
            case '2':
                l_retval.append("nd");
                break;
            case '3':
                l_retval.append("rd");
                break;
            default:
                l_retval.append("th");
                break;
        }
        return l_retval.toString();
    }

    /**
     * Provided for code that wants to force the loading of
     * BusinessObject or BusinessObjectManager classes, but doesn't write
     * metadata files.
     *
     * @param p_classNames
     *            the list of one or more class names, the names of
     *            BusinessObjects or BusinessObjectManagers
     * @param p_recursive
     *            if true, then load objects recurisvely
     * @throws IllegalArgumentException
     *             if any of the classes could not be found
     */
    public static void writeMetadata(String[] p_classNames, boolean p_recursive)
            throws IllegalArgumentException {
        // The null factory discards all output, so this only forces the metadata to load.
        writeMetadata(p_classNames, NullWriterFactory.getInstance(),
                p_recursive);
    }

    /**
     * Provided for code that wants to write BusinessObject or
     * BusinessObjectManager metadata for one or more classes to one or more
     * files.  P_OUTPUTDIR is a directory; it must be non-null and exist.
     *
     * @param p_classNames
     *            the list of one or more class names, the names of
     *            BusinessObjects or BusinessObjectManagers
     * @param p_outputDir
     *            the output directory
     * @param p_recursive
     *            if true, then load objects recursively
     * @throws IllegalArgumentException
     *             if any of the classes could not be found, or if the
     *             output directory is null or does not exist
     */
    public static void writeMetadata(String[] p_classNames, File p_outputDir,
            boolean p_recursive)
            throws IllegalArgumentException {
        IWriterFactory l_writerFactory = new FileWriterFactory(p_outputDir);

        writeMetadata(p_classNames, l_writerFactory, p_recursive);

        // When writeMetadata throws, this line is skipped and any files already opened stay open.
        l_writerFactory.closeWriters();
    }

    /**
     * Writes the metadata of the given classes using the given factory.
     *
     * @param p_classNames
     *            a list of one or more class names, the names of
     *            BusinessObjects or BusinessObjectManagers
     * @param p_writerFactory
     *            a factory used to generate PrintWriters for each metadata
     *            object
     * @param p_recursive
     *            if true, then load objects recurisvely
     * @throws IllegalArgumentException
     *             if any of the classes could not be found
     */
    private static void writeMetadata(String[] p_classNames,
            IWriterFactory p_writerFactory,
            boolean p_recursive)
            throws IllegalArgumentException {
        for (int l_idx = 0; l_idx < p_classNames.length; l_idx++) {
            IManagerMetadata l_managerMetadata = null;
            IBusinessObjectMetadata l_boMetadata = null;

            try {
                // Each name is first tried as a manager; the business-object lookup runs only when
                // that throws.
                l_managerMetadata =
                        MetadataUtil.getManagerMetadata(p_classNames[l_idx]);
            }
            catch (RuntimeException e) {
                // getManagerMetadata throws a runtime exception;
                // ignore and try getting BO metadata
                try {
                    l_boMetadata =
                            MetadataUtil.getBusinessObjectMetadata(
                            p_classNames[l_idx]);
                }
                catch (RuntimeException ee) {
                    // The first name that cannot be resolved aborts the whole run, and the earlier
                    // names are already written.
                    throw new IllegalArgumentException("The class \""
                            + p_classNames[l_idx]
                            + "\" does not exist or does not have a"
                            + " retrieveMetadata " + "method that returns an"
                            + " IBusinessObjectMetadata or "
                            + "IManagerMetadata object");
                }
            }

            if (l_managerMetadata != null) {
                writeManagerMetadata(l_managerMetadata, p_writerFactory,
                        p_recursive);
            }
            else {
                // Each top-level business object gets a fresh visited list, so types shared
                // between command-line names are written again.
                java.util.Vector l_vec = new java.util.Vector();
                writeBusinessObjectMetadata(l_boMetadata, p_writerFactory,
                        p_recursive, l_vec);
            }
        }
    } // writeMetadata()

    private static void writeManagerMetadata(
            IManagerMetadata p_metadata,
            IWriterFactory p_writerFactory,
            boolean p_recurse) {
        PrintWriter l_printWriter =
                p_writerFactory.getPrintWriter(p_metadata.getTypeName());
        l_printWriter.print(p_metadata.toString());
        l_printWriter.print(NEWLINE);

        if (p_recurse) {
            // A manager is never added to a visited list; only the business objects it reaches are
            // deduplicated through l_types.
            java.util.Vector l_dependencies = new java.util.Vector();

            IBusinessObjectMetadata[] l_managedObjects =
                    p_metadata.getManagedObjects();

            for (int l_idx = 0; l_idx < l_managedObjects.length; ++l_idx) {
                addDependency(l_managedObjects[l_idx], l_dependencies);
            }

            collectDependencies(p_metadata.getMethods(), l_dependencies);

            java.util.Vector l_types = new java.util.Vector();
            // The dependencies are always processed recursively, with p_recurse forced to true, no
            // matter what the caller asked for.
            writeBusinessObjectMetadata(l_dependencies, p_writerFactory,
                    l_types);
        }
    } // writeManagerMetadata()

    private static void writeBusinessObjectMetadata(
            IBusinessObjectMetadata p_metadata,
            IWriterFactory p_writerFactory,
            boolean p_recurse,
            java.util.Vector p_types) {
        // The visited check uses Vector.contains, which relies on equals; it prevents endless
        // recursion on cyclic type references.
        if (p_types.contains(p_metadata)) {
            // already been there, done that.
            return;
        }

        PrintWriter l_printWriter =
                p_writerFactory.getPrintWriter(p_metadata.getTypeName());
        l_printWriter.print(p_metadata.toString());
        l_printWriter.print(NEWLINE);
        // Recording the type before recursing keeps a self-reference or a cycle from coming back
        // to it.
        p_types.addElement(p_metadata);

        if (p_recurse) {
            java.util.Vector l_dependencies = new java.util.Vector();

            IMemberMetadata[] l_members = p_metadata.getMembers();

            for (int l_idx = 0; l_idx < l_members.length; ++l_idx) {
                addDependency(l_members[l_idx].getType(), l_dependencies);
            }

            collectDependencies(p_metadata.getMethods(), l_dependencies);

            writeBusinessObjectMetadata(l_dependencies, p_writerFactory,
                    p_types);
        }
    } // writeBusinessObjectMetadata()

    private static void writeBusinessObjectMetadata(
            java.util.Vector p_dependencies,
            IWriterFactory p_writerFactory,
            java.util.Vector p_types) {
        int l_size = p_dependencies.size();
        // The size is read once; the recursive calls add to p_types, not to this list, so the
        // count stays valid.
        for (int l_idx = 0; l_idx < l_size; ++l_idx) {
            writeBusinessObjectMetadata(
                    (IBusinessObjectMetadata) p_dependencies.
                    elementAt(l_idx),
                    p_writerFactory, true, p_types);
        }
    } // writeBusinessObjectMetadata()

    private static void addDependency(IObjectMetadata p_metadata,
            java.util.Vector p_dependencies) {
        // Only business-object types are followed, and duplicates within one list are skipped.
        if (p_metadata instanceof IBusinessObjectMetadata
                && !p_dependencies.contains(p_metadata)) {
            p_dependencies.addElement(p_metadata);
        }
    }

    private static void collectDependencies(IMethodMetadata[] p_methods,
            java.util.Vector p_dependencies) {
        for (int l_idx = 0; l_idx < p_methods.length; ++l_idx) {
            IParameterMetadata l_returnType = p_methods[l_idx].getReturnType();
            // A null return type means there is nothing to follow, for example a method with no
            // return value.
            if (l_returnType != null) {
                addDependency(l_returnType.getType(), p_dependencies);
            }

            IParameterMetadata[] l_parameters = p_methods[l_idx].getParameters();
            for (int l_idx2 = 0; l_idx2 < l_parameters.length; ++l_idx2) {
                addDependency(l_parameters[l_idx2].getType(), p_dependencies);
            }
        }
    }

}
