package com.valmeren.tools.cmdline;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Vector;

/**
 *<p> 
 * A command line handler that uses options, values and parameters.  Values for
 * options are optional and can be single valued.  If the option has a value
 * associated with it or not can be controlled through the
 * <code>ValidOptions</code> structure.
 * Example of valid command lines when both options and flags are valid :<br>
 * <code>[program] [-f] [-a value] [-b value] par1 par2 ... parN</code><br>
 * These are also valid command lines when no parameters are allowed, and only
 * options and flags are allowed :<br>
 * <code>[program] [-f] [-a value] [-b value]</code><br> It is defined how the
 * different flag types should be specified and how they are handled in e.g. the
 * help text for an application.  The allowed command line flags and there type
 * are stored in the <code>ValidOptions</code> object associated with a command
 * line.  The result of a parse action is stored in a <code>ParseResult</code>
 * object.  If the parse action throws an exception, the parse result is
 * cleared.<br>
 * 
 * There are two different handler classes of parameters :<br>
 *   Cross-platform : [] == optional <br>
 *     Short option  : -[-]file [value]
 *     Long option   : -[-]file=value <br>
 *   Unix only <br>
 *     Short option : -file [value]  <br>
 * 
 *
 * <p><b>Resource bundles</b></p>
 * <p>No resource bundles are used.</p>
 */

public class CommandLine
{
  /**
   * <p> 
   * Defines the allowed styles for a command line.  This also influence the
   * display of a command line in a help text.
   *
   * <p><b>Resource bundles</b></p>
   * <p>No resource bundles are used.</p>
   */

  public class OptionStyle {

    /**
     * Initiate and reset with default values.
     *
     */

      OptionStyle() {
        // Non-static inner class, so each style belongs to a CommandLine instance.
        reset();
      }

    /**
     * Resets to the default style, where long options use a single dash.
     *
     */

    public void reset() {
      // Defaults: clumping with a trailing argument, mixed parameters and single-dash long options
      // are on; double-dash short options, option-like arguments and slash are off.
      myIsClumpedAllowed = true;
      myIsClumpWithArgumentAllowed = true;
      myIsMixedAllowed = true;
      myIsSingleDashLongAllowed = true;
      myIsDoubleDashShortAllowed = false;
      myIsOptionLikeArgumentAllowed = false;
      myIsSlashAllowed = false;
    }

    /**
     * Sets whether options may be clumped, that is '-fb' is the same as '-f
     * -b'.  Default is true.
     *
     * @param  isAllowed  true to allow option clumping.
     */

    public void allowClumped(boolean isAllowed)
    {
      myIsClumpedAllowed = isAllowed;
    }

    /**
     * Tells the  option clump style.
     *
     * @return  true if options clumping is allowed.
     */

    public boolean isClumpedAllowed() { return myIsClumpedAllowed; }

    /**
     * Sets whether the last option in a clump of options may have an
     * argument.  Default is true.  All options before the last option must
     * be flags.
     *
     * @param  isAllowed  true to allow a clump with an argument.
     * @see    #allowClumped(boolean)
     */

    public void allowClumpWithArgument(boolean isAllowed)
    {
      myIsClumpWithArgumentAllowed = isAllowed;
    }

    /**
     * Tells the clump with argument style.
     *
     * @return  true if the last option in an option clump may have an
     *   argument.
     */

    public boolean isClumpWithArgumentAllowed() { return myIsClumpWithArgumentAllowed; }

    /**
     * Sets whether parameters are allowed in between options.  Default is
     *   true.
     *
     * @param isAllowed  true to allow options between parameters.
     */

    public void allowMixed(boolean isAllowed)
    {
      myIsMixedAllowed = isAllowed;
    }

    /**
     * Tells the option among parameters style.
     *
     * @return true if an option among a parameter is allowed
     */

    public boolean isMixedAllowed() { return myIsMixedAllowed; }

    /**
     * Sets whether arguments are allowed to look like options.  Default is
     * false.
     *
     * @param  isAllowed  true to allow arguments to look like options.
     */

    public void allowOptionLikeArgument(boolean isAllowed)
    {
      myIsOptionLikeArgumentAllowed = isAllowed;
    }

    /**
     * Tells the option like argument style.
     *
     * @return  true if an option like argument is allowed.
     */

    public boolean isOptionLikeArgumentAllowed() { return myIsOptionLikeArgumentAllowed; }

    /**
     * Sets whether slash is allowed as option delimiter.
     *
     * @param  isAllowed  true if using slash is allowed.
     */

    public void allowSlash(boolean isAllowed)
    {
      myIsSlashAllowed = isAllowed;
    }

    /**
     * Tells the slash style.
     *
     * @return  true if slash is allowed as an options delimiter.
     */

    public boolean isSlashAllowed() { return myIsSlashAllowed; }

    /**
     * Sets whether long options are specified with single leading dash.
     * Default is true.
     *
     * @param isAllowed  true to allow single dash for long options.
     */

    public void allowSingleDashLong(boolean isAllowed) {
      myIsSingleDashLongAllowed = isAllowed;
    }

    /**
     * Tells the single dash for long options style.
     *
     * @return  true if a single dash for long options is allowed.
     */

    public boolean isSingleDashLongAllowed() { return myIsSingleDashLongAllowed; }

    /**
     * Sets whether short options are specified with double leading dashes.
     *     Default is false.
     *
     * @param isAllowed  true to allow double dash for short options.
     */

    public void allowDoubleDashShort(boolean isAllowed) {
      myIsDoubleDashShortAllowed = isAllowed;
    }

    /**
     * Tells the double dash for short options style.
     *
     * @return  true if a double dash for short options is allowed.
     */

    public boolean isDoubleDashShortAllowed() { return myIsDoubleDashShortAllowed; }


      private boolean myIsClumpedAllowed;
      private boolean myIsClumpWithArgumentAllowed;
      private boolean myIsMixedAllowed;
      private boolean myIsSingleDashLongAllowed;
      private boolean myIsDoubleDashShortAllowed;
      private boolean myIsOptionLikeArgumentAllowed;
      private boolean myIsSlashAllowed;
  }

  /**
   * <p> 
   * Defines the allowed options and flags, both that have a value and both
   * the types.  An option which may have a value but need not have one is
   * called a flarg in the object context.
   *
   * <p><b>Resource bundles</b></p>
   * <p>No resource bundles are used.</p>
   */

  public static class ValidOptions {

    /**
     * Initiate and reset to default behavior.
     */

    ValidOptions() {
      // Starts with no allowed options and unknown options refused.
      reset();
    }

    /**
     * Allows a option with the possibilities for a flag option and a flag argument
     *   option.  For a short option use a string of lenght 1, for a longer use a
     *   string longer than 1.
     *
     * @param option    allow this option
     * @param mayHaveAnArg   true if the option may have an argument
     * @param mayHaveNoArg   true if the option may have no argument
     */

    public void allowOption(String option, boolean mayHaveAnArg, boolean mayHaveNoArg) {
      // Both maps always get the same keys, which isOption relies on when it reads the second map
      // unchecked.
      mayHaveAnArgMap.put(option, new Boolean(mayHaveAnArg));
      mayHaveNoArgMap.put(option, new Boolean(mayHaveNoArg));
    }

    /**
     * Allows an option that needs an argument.
     *
     * @param option  allow this option for an argument
     */

    public void allowArg(String option) {
      allowOption(option, true, false);
    }

    /**
     * Allows a flag option.
     *
     * @param option  allow this option
     */

    public void allowFlag(String option) {
      allowOption(option, false, true);
    }

    /**
     * Allows a option which may be both a flag and have an argument.
     *
     * @param option  allow this option
     */

    public void allowFlarg(String option) {
      allowOption(option, true, true);
    }

    /**
     * Allows the given flags, flargs and args options.
     *
     * @param flags  Vector of flags.
     * @param flargs Vector of flargs.
     * @param args   Vector of args.
     */

    public final void allow(Vector flags, Vector flargs, Vector args) {

      // Put all allowed flags into a vector and define its argument properties

      Vector[] flagsAndFlargsAndArgs = new Vector[] { flags, flargs, args };
      // Index i of these arrays belongs to flags, flargs and args in that order. A name listed in
      // more than one vector keeps the settings of the last one, because put replaces.
      boolean[] mayHaveAnArg = new boolean[] { false, true, true };
      boolean[] mayHaveNoArg = new boolean[] { true, true, false };

      // Loop through each vector

      for (int i = 0; i < 3; i++) {

        boolean mayArg = mayHaveAnArg[i];
        boolean mayNone = mayHaveNoArg[i];
        // None of the three vectors may be null.
        Enumeration e = flagsAndFlargsAndArgs[i].elements();

        // Add every flag or flarg or arg to allowed.

        while (e.hasMoreElements()) {
          String option  = (String)e.nextElement();
          allowOption(option, mayArg, mayNone);
        }
      }
    }

    /**
     * Disallows all previous options, then follows the same procedure as in
     * <code>allow(Vector, Vector, Vector)</code>.
     *
     * @param flags  Vector of flags.
     * @param flargs Vector of flargs.
     * @param args   Vector of args.
     */

    public final void allowJust(Vector flags, Vector flargs, Vector args) {

      // Entries from earlier calls are dropped first, including the allowUnknown setting.
      disallowAll();
      allow(flags, flargs, args);
    }

    /**
     * Allows options that have not been explicitly allowed.
     */

    public void allowUnknown() {
      allowUnknown(true, true);
    }

    /**
     * Allows options that have not been explicitly allowed.
     *
     * @param unknownMayHaveAnArg   true if the option may have an argument
     * @param unknownMayHaveNoArg   true if the option may have no argument
     */

    public void allowUnknown(boolean unknownMayHaveAnArg, boolean unknownMayHaveNoArg) {
      this.unknownMayHaveAnArg = unknownMayHaveAnArg;
      this.unknownMayHaveNoArg = unknownMayHaveNoArg;
    }

    /**
     * Disallows a flag or a flag and an argument.
     *
     * @param option  disallow this option
     */

    public void disallow(String option) {
      // Stored as false/false, which isOption reads as not allowed even when unknown options are
      // allowed.
      allowOption(option, false, false);
    }

    /**
     * Disallows any previously allowed flag or flag and argument.
     */

    public void disallowAll() {
      // New tables rather than clear(), and unknown options are turned off as well.
      mayHaveAnArgMap = new Hashtable();
      mayHaveNoArgMap = new Hashtable();
      disallowUnknown();
    }

    /**
     * Disallows options that have not been explicitly allowed.
     */

    public void disallowUnknown() {
      allowUnknown(false, false);
    }

    /**
     * Tells if a flag is allowed to have an argument.
     *
     * @param flag  flag is an option
     * @return  true if flag is allowed to have an argument
     */

    public boolean mayHaveAnArg(String flag) {
      // An option absent from the table counts as able to take an argument whatever allowUnknown
      // set; isOption alone decides whether such an option is accepted at all.
      return !mayHaveAnArgMap.containsKey(flag) || ((Boolean)mayHaveAnArgMap.get(flag)).booleanValue();
    }

    /**
     * Tells if a flag is may lack an argument.
     *
     * @param flag  flag is an option
     * @return  true if flag may lack an argument
     */

    public boolean mayHaveNoArg(String flag) {
      // Same rule as mayHaveAnArg: an option absent from the table counts as able to stand without
      // an argument, so a trailing unknown option never raises "must have an argument".
      return !mayHaveNoArgMap.containsKey(flag) || ((Boolean)mayHaveNoArgMap.get(flag)).booleanValue();
    }

    /**
     * Reset to be same as default.
     */

    public void reset() {
      disallowAll();
    }

    /**
     * Tells if the given option is allowed.
     *
     * @param flagChar  selected option
     * @return  true if the option is allowed
     */

    boolean isOption(String flagChar) {
      // An explicit entry wins over allowUnknown, so disallow("x") stores false/false and rejects
      // "x" even when unknown options are allowed.
      if (mayHaveAnArgMap.containsKey(flagChar)) {
        boolean mayHaveAnArg = ((Boolean)mayHaveAnArgMap.get(flagChar)).booleanValue();
        boolean mayHaveNoArg = ((Boolean)mayHaveNoArgMap.get(flagChar)).booleanValue();
        return mayHaveAnArg || mayHaveNoArg;
      }
      if (isUnknownAllowed()) {
        return true;
      }
      return false;
    }

    /**
     * Tells if the option is allowed with respect to the option style.
     *
     * @param  option               tested option
     * @param  isShortAllowed       true if short options allowed
     * @param  isLongAllowed        true if long options allowed
     * @return  true if option is allowed option
     */
     
    boolean isOption(String option, boolean isShortAllowed, boolean isLongAllowed) {
      // Length decides the kind: one character or less is short, anything longer is long.
      return isOption(option) && ((option.length() <= 1 ? isShortAllowed : isLongAllowed));
    }

    /**
     * Tells that clump of clumped options in applicable lenght only contains
     * valid options, where all but the last one may be used without argument.
     *
     * @param  option  option clump to test.
     * @return  true if option is a valid option clump.
     */

    boolean isOptionClump(String option) {

      boolean valid = true;

      // One character is a plain short option, never a clump.
      if (option.length() <= 1) {
        valid = false;
      } else {
        // Each character is one option. Every character must be allowed and all but the last must
        // be able to stand without an argument. With flags "f", "b" and arg "a", "fba" is a clump
        // and "fab" is not.
        char[] c = option.toCharArray();
        for (int i = 0; valid && i < c.length; i++) {
          String char_i = String.valueOf(c[i]);
          valid = isOption(char_i) && ((i == c.length - 1) || mayHaveNoArg(char_i));
        }
      }

      return valid;
    }

    /**
     * Finds the explicitly allowed option that the given option starts with.
     * A match shorter than the given option must be allowed to have an
     * argument.
     *
     * @param option          option to split
     * @param isShortAllowed  true if short options allowed
     * @param isLongAllowed   true if long options allowed
     * @return  length of the matched option, or 0 if none or more than one
     *   option matches
     */

    int split(String option, boolean isShortAllowed, boolean isLongAllowed) {

      // Only explicitly listed options are candidates here, so without '=' an option not in the
      // table is accepted only as part of a clump.
      Enumeration e = mayHaveAnArgMap.keys();
      int allowedOptionLen = 0;

      while (e.hasMoreElements()) {

        String allowedOption = (String) e.nextElement();
        boolean isAllowedOption = allowedOption.length() <= 1 ? isShortAllowed : isLongAllowed;

        // A key matches if it equals the whole text, or is a shorter prefix that may take an
        // argument (the rest becomes that argument). With arg "o" and flag "output", "-ofile"
        // gives 1, while "-output" matches both keys and gives 0.
        if (isAllowedOption && option.startsWith(allowedOption) && (allowedOption.length() == option.length() || mayHaveAnArg(allowedOption))) {
          if (allowedOptionLen == 0) {
            allowedOptionLen = allowedOption.length();
          } else {
            // A second match makes the result 0 (ambiguous), so the unordered walk over the
            // Hashtable cannot change the outcome.
            allowedOptionLen = 0;
            break;
          }
        }
      }

      return allowedOptionLen;
    }

    private boolean isUnknownAllowed()
    {
      // Unknown options count as allowed if either argument setting is on.
      return unknownMayHaveAnArg || unknownMayHaveNoArg;
    }

    private Hashtable mayHaveAnArgMap;
    private Hashtable mayHaveNoArgMap;
    private boolean unknownMayHaveAnArg = false;
    private boolean unknownMayHaveNoArg = false;
  }

  /**
   * <p> The result structure of a parse action where all options and their
   * arguments are stored together with the found parameters.
   *
   * <p><b>Resource bundles</b></p>
   * <p>No resource bundles are used.</p>
   */


  public static class ParseResult {

    /**
     * Marks that an option has no argument.
     */

    public static final String NO_ARGUMENT = new String("");

    /**
     * Initiate with an empty result.
     */

    ParseResult() {
      reset();
    }

    /**
     * Tells the found argument for a flag.
     *
     * @param  option  get argument to this option
     * @return argument to option or <code>null</code> if there is none
     */

    public String getOptionArgument(char option) {
      return getOptionArgument(String.valueOf(option));
    }

    /**
     * Tells the found argument for a flag.
     *
     * @param  option  get argument to this option
     * @return argument to option or <code>null</code> if there is none
     */

    public String getOptionArgument(Character option) {
      return getOptionArgument(option.toString());
    }

    /**
     * Tells the found argument for a flag.
     *
     * @param  option  get argument to this option
     * @return argument to option or <code>null</code> if there is none
     */

    public String getOptionArgument(String option) {
      String lastArg = null;
      // Returns the argument of the last occurrence: NO_ARGUMENT for a bare flag, null when the
      // option never occurred.
      Vector args = (Vector)myOptions.get(option);
      if (args != null) {
        lastArg = (String)args.elementAt(args.size() - 1);
      }
      return lastArg;
    }

    /**
     * Tells the ordered collection of argument to a flag.
     *
     * @param  option   get arguments to this option
     * @return vector of arguments to option in given order in the parse
     *       <code>Vector</code> object
     */

    public Vector getOptionArguments(String option) {
      // The option must have occurred; otherwise the lookup gives null and this call throws
      // NullPointerException.
      return (Vector)((Vector)myOptions.get(option)).clone();
    }

    /**
     * Tells all options which have occurred.
     *
     * @return clone of internal <code>Hashtable</code> whose keys are the
     *       options and the values are the collections of arguments
     */

    public Hashtable getAllOptions() {
      return (Hashtable)myOptions.clone();
    }

    /**
     * Tells the parameters to the application.
     *
     * @return a clone vector of the internal collection of parameters
     */

    public Vector getParameters() {
      return (Vector)myParameters.clone();
    }

    /**
     * Tells if a flag has occurred in the command line.  This also works if
     *   the allowed flag has arguments.
     *
     * @param  flag  get flag
     * @return  true if flag has occurred in command line
     */

    public boolean hasOption(char flag) {
      return hasOption(String.valueOf(flag));
    }

    /**
     * Tells if a flag has occurred in the command line.  This also works of
     *   there are arguments to the flag.
     *
     * @param  flag  get flag
     * @return  true if flag has occurred in command line
     */

    public boolean hasOption(Character flag) {
      return hasOption(flag.toString());
    }

    /**
     * Tells if a flag has occurred in the command line.  This also works of
     *   there are arguments to the flag.
     *
     * @param  flag  get flag
     * @return  true if flag has occurred in command line
     */

    public boolean hasOption(String flag) {
      return myOptions.containsKey(flag);
    }

    /**
     * Inserts a new flag with no known argument yet.  This may be a flag or
     *   a flag with argument.
     *
     * @param option  insert this option with or without arguments
     */

    void putOption(String option) {
      Vector arguments;
      if (myOptions.containsKey(option)) {
        arguments = (Vector)myOptions.get(option);
      } else {
        arguments = new Vector();
        myOptions.put(option, arguments);
      }
      // an argument is always specified
      arguments.addElement(NO_ARGUMENT);
      myLastOption = option;
    }

    /**
     * Adds or overrides a flag argument.
     *
     * @param  argument  add or override argument  
     */

    void putArgument(String argument) {
      // Replaces the placeholder of the most recent occurrence; a preceding putOption is required.
      Vector arguments = (Vector)myOptions.get(myLastOption);
      arguments.setElementAt(argument, arguments.size() - 1);
    }

    /**
     * Adds or overrides the arguments of the last option.  If there are no
     * arguments, the last occurrence of the option is removed.
     *
     * @param  enumeration  arguments to add
     */

    void putArgument(Enumeration enumeration) {
      // A response file can expand into several lines. The first replaces the pending NO_ARGUMENT
      // and each further line adds another occurrence of the same option. "-a @f" with two lines
      // in f gives two arguments for "a".
      String lastOption = myLastOption;
      if (enumeration.hasMoreElements()) {
        putArgument((String)enumeration.nextElement());
        while (enumeration.hasMoreElements()) {
          putOption(lastOption);
          putArgument((String)enumeration.nextElement());
        }
        // Clearing the last option stops a later putArgument(String) from overwriting one of the
        // expanded values.
        myLastOption = null;
      } else {
        // An expansion with no lines drops this occurrence, and drops the option entirely if it
        // had no other occurrence.
        Vector arguments = (Vector)myOptions.get(myLastOption);
        arguments.removeElementAt(arguments.size() - 1);
        if (arguments.size() == 0) {
          myOptions.remove(myLastOption);
        }
      }
    }

    /**
     * Add a parameter to the application
     *
     * @param parameter  add this parameter
     */

    void putParameter(String parameter) throws ParseException {
      myParameters.addElement(parameter);
    }

    /**
     * Add parameters to the application
     *
     * @param e  add these parameters
     */

    void putParameter(Enumeration e) {
      while (e.hasMoreElements()) {
        String parameter = (String)e.nextElement();
        myParameters.addElement(parameter);
      }
    }

    /**
     * Resets the hold options and parameters.
     */

    void reset() {
      myOptions = new Hashtable();
      myParameters = new Vector();
      myLastOption = null;
    }

    private Hashtable myOptions;
    private Vector myParameters;
    private String myLastOption;
  }


  /**
   * This class is to expand string parameters that starts with an '@' symbol.
   * The string behind the '@' symbol is used as a file name. All
   * lines from this file are added to a list of strings and, if recursive
   * expansion is on, any "@filename" entries are expanded once again. The '@'
   * sign is default, but it may be specified in the constructor of this
   * class.<P>
   */

  public static class ResponseFileExpander implements Enumeration {

    /**
     * Expand this parameter with default response file flag "@".
     *
     * @param parameter  expand this string
     */

    public ResponseFileExpander (String parameter)
      throws FileNotFoundException, IOException
    {
      // Defaults: recursive expansion, trimmed lines, empty lines skipped, symbol "@".
      this(parameter, true, true, true, "@");
    }

    /**
     * Expand this parameter with response file flag.
     *
     * @param parameter           expand this string
     * @param expandRecusively    recursive indirection allowed
     * @param trimLines           only content is valid parameter
     * @param skipEmptyLines      skip empty lines
     * @param responseFileSymbol  response file flag for this tool
     */

    public ResponseFileExpander (
      String parameter,
      boolean expandRecusively,
      boolean trimLines,
      boolean skipEmptyLines,
      String responseFileSymbol)
      throws FileNotFoundException, IOException
    {
      myExpandRecursively = expandRecusively;
      myTrimLines = trimLines;
      mySkipEmptyLines = skipEmptyLines;
      myResponseFileSymbol = responseFileSymbol;
      addParameter(parameter);
      // The whole expansion is done in the constructor, so file errors surface at construction and
      // enumeration only replays the stored lines.
      myEnumeration = myExpansionResult.elements();
    }

    public boolean hasMoreElements() {
      return myEnumeration.hasMoreElements();
    }

    public Object nextElement() throws NoSuchElementException {
      return myEnumeration.nextElement();
    }

    /**
     * Recursive expansion re-checks every line, so a line starting with the symbol is itself read
     * as a response file.
     */
    private void addParameter(String parameter) throws FileNotFoundException, IOException {

      // Invoke recursively if necessary

      if (parameter.startsWith(myResponseFileSymbol)) {

        // Use parameter as a file name and extract all lines from that file

        String fileName = parameter.substring(myResponseFileSymbol.length());
        File file = new File(fileName);
        // A missing file, or a name that is a directory, fails before any reading.
        if (!file.isFile()) {
          throw new FileNotFoundException("response file \"" + fileName + "\" not found");
        }
        BufferedReader in = new BufferedReader(new FileReader(file));
        try {

          // Add every line as parameter

          String line;
          while ((line = in.readLine()) != null) {

            // Trim line if necessary

            if (myTrimLines) {
              line = line.trim();
            }

            // Skip empty lines if necessary

            if (!mySkipEmptyLines || !line.trim().equals("")) {

              // Invoke recursively ...
              // ... or add line

              if (myExpandRecursively) {

                // Temporarily set the user.dir property to the parent
                // directory of the response file

                String parentDirectory = new File(file.getAbsolutePath()).getParent();
                String userDir = System.getProperty("user.dir");
                try {
                  Properties properties = System.getProperties();
                  properties.put("user.dir", parentDirectory);
                  System.setProperties(properties);
                  addParameter(line);
                } finally {
                  Properties properties = System.getProperties();
                  properties.put("user.dir", userDir);
                  System.setProperties(properties);
                }

              // The expansion is added to this object's result vector rather
              // than to a new ResponseFileExpander.

              } else {
                myExpansionResult.addElement(line);
              }
            }
          }
        } finally {
          // Closed in finally so the reader is released when a nested expansion fails.
          in.close();
        }

      // or add parameter to list of parameters

      } else {
        myExpansionResult.addElement(parameter);
      }
    }

    private Vector myExpansionResult = new Vector();
    private Enumeration myEnumeration = null;
    private boolean myExpandRecursively = false;
    private boolean myTrimLines = false;
    private boolean mySkipEmptyLines = false;
    private String myResponseFileSymbol = "@";

  }

 /**
  * Something went wrong when parsing the options.
  */

  public static class ParseException extends InvalidCommandLineArgumentException
  {
    public ParseException()
    {
      super();
    }

    public ParseException(String message)
    {
      super(message);
    }
  }
  
  /**
   * Constructs a command line object where no constraints are set.
   */

  public CommandLine() {
    setCommandLine(null);
  }

  /**
   * Constructs a command line object where no constraints are set.
   *
   * @param  commandLine  init with this command line
   */

  public CommandLine(String[] commandLine) {
    this();
    setCommandLine(commandLine);
  }

  /**
   * Constructs a command line object and parses according to given arguments.
   *
   * @param  commandLine  init with this command line
   * @param  flags        allowed flags
   * @param  flargs       allowed flargs
   * @param  args         allowed args
   * @exception  ParseException  if command line could not be parsed
   */

  public CommandLine(String[] commandLine, String[] flags, String[] flargs, 
      String[] args) throws ParseException {
    this(commandLine, arrayOfStringToVector(flags), 
        arrayOfStringToVector(flargs), arrayOfStringToVector(args));
  }

  /**
   * Constructs a command line object and parses according to given arguments.
   *
   * @param  commandLine  init with this command line
   * @param  flags   every char in the string is a flag
   * @param  flargs  every char in the string is a flag with argument
   * @exception  ParseException  if command line could not be parsed
   */

  public CommandLine(String[] commandLine, String flags, String flargs) throws ParseException {
    // An empty args string means no option requires an argument.
    this(commandLine, flags, flargs, "");
  }

  /**
   * Constructs a command line object and parses according to given arguments.
   *
   * @param  commandLine  init with this command line
   * @param  flags        every char in the string is a flag
   * @param  flargs       every char in the string is a flag with argument
   * @param  flags_more   further flags
   * @param  flargs_more  further flags with argument
   * @exception  ParseException  if command line could not be parsed
   */

  public CommandLine(
      String[] commandLine, String flags, String flargs, 
      String[] flags_more,
      String[] flargs_more) throws ParseException {
    this(commandLine, 
         combineOptions(flags, flags_more),
         combineOptions(flargs, flargs_more),
         new Vector());
  }

  /**
   * Constructs a command line object and parses according to given arguments.
   *
   * @param  commandLine  init with this command line
   * @param  flags   every char in the string is a flag
   * @param  flargs  every char in the string is a flag with argument
   * @param  args    every char in the string is a arg with argument
   * @exception  ParseException  if command line could not be parsed
   */

  public CommandLine(String[] commandLine, String flags, String flargs, String args) throws ParseException {
    // Each character of each string becomes its own one-character option.
    this(commandLine, stringToVectorOfString(flags), stringToVectorOfString(flargs), stringToVectorOfString(args));
  }

  /**
   * Constructs a command line object and parses according to given arguments.
   *
   * @param  commandLine  init with this command line
   * @param  flags  allowed flags
   * @param  flargs allowed flargs
   * @param  args   allowed args
   * @exception  ParseException  if command line could not be parsed
   */

  public CommandLine(String[] commandLine, Vector flags, Vector flargs, Vector args) throws ParseException {
    // allowJust discards any earlier allowed options, so only the given vectors apply.
    setCommandLine(commandLine);
    validOptions().allowJust(flags, flargs, args);
    parse();
  }

  private static Vector arrayOfStringToVector(String[] array) {
    Vector vector = new Vector();
    for (int i = 0; i < array.length; i++) {
      vector.addElement(array[i]);
    }
    return vector;
  }

  private static Vector stringToVectorOfString(String string) {
    Vector vector = new Vector();
    for (int i = 0; i < string.length(); i++) {
      vector.addElement(string.substring(i, i+1));
    }
    return vector;
  }

  private static String[] vectorOfStringToArray(Vector vector) {
    String[] array = new String[vector.size()];
    int i = 0;
    Enumeration e = vector.elements();
    while (e.hasMoreElements()) {
      array[i++] = (String)e.nextElement();
    }
    return array;
  }

  /**
   * Characters of a become one-character options, while each element of b is taken whole, so long
   * names go in b.
   */
  private static Vector combineOptions(String a, String[] b) {
    Vector v = stringToVectorOfString(a);
    for (int i = 0; i < b.length; i++) v.addElement(b[i]);
    return v;
  }

  /**
   * Tells the used command line style.
   *
   * @return  used command line style
   */

  public OptionStyle optionStyle() {
    return myOptionStyle;
  }

  /**
   * Tells the legal options.
   *
   * @return  the legal options
   */

  public ValidOptions validOptions() {
    return myValidOptions;
  }

  /**
   * Gets structure to hold the result of a parse.
   *
   */

  public ParseResult parseResult() {
    return myParseResult;
  }

  /**
   * Sets the command line to be parsed
   *
   * @param commandLine  the processed command line.
   */

  public final void setCommandLine(String[] commandLine) {
    try {
      if (commandLine != null) {
        // Cloned so later changes to the caller's array do not affect parsing; null is kept as
        // null.
        commandLine = (String[])commandLine.clone();
      }
      myCommandLine = commandLine;
    } catch (Throwable e) { throw rethrow(e); }
  }

  /**
   * Gets command line that is processed
   *
   * @return  the processed command line
   */

  public String[] getCommandLine() {
    try {
      // Throws NullPointerException when no command line was set.
      return (String[])myCommandLine.clone();
    } catch (Throwable e) { throw rethrow(e); }
  }

  /**
   * Tells the option.  The method is identical to <CODE>getOption(String
   *   option)</CODE>, but provides simple handling for options of type
   *   Character.
   */

  public String getOption(Character option) {
    return getOption(option.toString());
  }

  /**
   * Tells the option.
   *
   * @param option  get argument to this option
   * @return <CODE>null</CODE> if the option is not specified, otherwise the
   *  last specified option argument for this option
   */

  public String getOption(String option) {
    return parseResult().getOptionArgument(option);
  }

  /**
   * Tells  if the option has been found when parsing.  The method is
   * identical to <CODE>boolean hasOption(String option)</CODE>, but provides
   *   simple handling for options of type Character.
   *
   * @param  option  find this option
   * @return  <CODE>true</CODE> if the option has been specified
   */

  public boolean hasOption(Character option) {
    return hasOption(option.toString());
  }

  /**
   * Tells  if the option has been found when parsing.
   * Simply returns <CODE>parseResult().hasOption(option)</CODE>.
   *
   * @param  option  find this option
   * @return  <CODE>true</CODE> if the option has been specified
   */

  public boolean hasOption(String option) {
    return parseResult().hasOption(option);
  }

  /**
   * Parse the <CODE>String</CODE> vector supplied when constructing the
   * object.
   *
   * @exception  ParseException  did not follow specified rules
   */

  public final void parse() throws ParseException {

    // A parse starts from an empty result, so parsing twice does not accumulate options.
    parseResult().reset();
    String lastOption = null;

    // The command line must have been set to a non-null array before parsing.
    String[] commandLine = myCommandLine;
    for (int idx = 0; idx < commandLine.length; idx++) {

      String option = commandLine[idx];

      // In case perviously processed option requires an argument ...

      if (lastOption != null &&
          !validOptions().mayHaveNoArg(lastOption) &&
          optionStyle().isOptionLikeArgumentAllowed()) {

          putArgument(option);
          lastOption = null;

      // ... Double dash argument => all other arguments are parameters

      } else if (option.equals("--")) {
        // Everything after "--" is a parameter, and response files are still expanded. idx ends at
        // the array length, so the outer loop stops.
        idx++;
        while (idx < commandLine.length) {
          putParameter(commandLine[idx++]);
        }

      // ... Single '-' or '/' or too short arguments are arguments or parameters ...

      } else if (option.length() <= 1 || !((option.charAt(0) == '-') || (optionStyle().isSlashAllowed() && option.charAt(0) == '/'))) {
        // A following plain token becomes the argument of any pending option that may take one. A
        // flarg therefore consumes it, so with flarg "v", "-v file" gives "v" the argument "file",
        // not a parameter.
        if (lastOption != null && validOptions().mayHaveAnArg(lastOption)) {
          putArgument(option);
          lastOption = null;
        } else {
          putParameter(option);
          lastOption = null;
        }

      // ... regular options in the rest

      } else {

        // Reached only when option-like arguments are off; a new option while the previous one
        // still needs its argument is an error.
        if (lastOption != null && !validOptions().mayHaveNoArg(lastOption)) {
          parseError("option must have an argument", lastOption);
        }

        Vector parameters = parseResult().getParameters();
        int parametersLen = parameters.size();
        // With mixing off, any parameter collected before this option is an error, so all
        // parameters must follow the last option.
        if (!optionStyle().isMixedAllowed() && parametersLen > 0) {
          parseError("parameter inbetween options not allowed", (String)parameters.elementAt(parametersLen - 1));
        }

          // is there a double dash in front of option

          boolean isDoubleDashFlag;
          String unleadOption;
          if (option.startsWith("--")) {
            isDoubleDashFlag = true;
            unleadOption = option.substring(2);
          } else {
            isDoubleDashFlag = false;
            unleadOption = option.substring(1);
          }

          // split into key and value if necessary

          String nameOption = unleadOption;
          String valueOption = null;
          // Only the first '=' splits, so "-D=a=b" gives name "D" and value "a=b". An empty side
          // is an error, so "-a=" and "-=x" fail.
          int equalsIndex = nameOption.indexOf('=');
          if (equalsIndex != -1) {
            valueOption = nameOption.substring(equalsIndex + 1);
            if (valueOption.equals("")) {
              parseError("nothing after '='", option);
            }
            nameOption = nameOption.substring(0, equalsIndex);
            if (nameOption.equals("")) {
              parseError("nothing before '='", option);
            }
          }

          // Look what kind of option we have found and check that options are specified according to style

          boolean isDoubleDashValid = !isDoubleDashFlag || optionStyle().isDoubleDashShortAllowed();
          boolean isSingleDashValid = isDoubleDashFlag || optionStyle().isSingleDashLongAllowed();
          int optionFirstFlagIdx = -9999;
          boolean isOption;

          if (valueOption == null) {
            optionFirstFlagIdx = validOptions().split(nameOption, isDoubleDashValid, isSingleDashValid);
            isOption = optionFirstFlagIdx != 0; // else a clump or unknown
          } else {
            isOption = validOptions().isOption(nameOption, isDoubleDashValid, isSingleDashValid);
          }

          // A double-dash token is never read as a clump.
          boolean isOptionClump = !(isDoubleDashFlag) && optionStyle().isClumpedAllowed() && validOptions().isOptionClump(nameOption);

          // Text that is both a valid option and a valid clump is rejected. With flags "f", "b"
          // and a single-dash long flag "fb", "-fb" is ambiguous.
          if (isOption && isOptionClump) {
            parseError("ambiguous option", option);
          } else if (!isOption && !isOptionClump) {
            parseError("unknown option", option);
          }

          // if valid option ...

          if (isOption) {

            // The matched option may be only a prefix of the given text;
            // then the rest of the text is its argument.

            if (valueOption == null && optionFirstFlagIdx < nameOption.length()) {
              valueOption = nameOption.substring(optionFirstFlagIdx);
              nameOption = nameOption.substring(0, optionFirstFlagIdx);
            }

            lastOption = nameOption;
            parseResult().putOption(lastOption);

          // ... or valid clump of flags and flargs

          } else {
            char[] c = nameOption.toCharArray();
            for (int idxOption = 0; idxOption < c.length; idxOption++) {
              lastOption = String.valueOf(c[idxOption]);
              parseResult().putOption(lastOption);
            }
          }

          if (valueOption != null) {

            // A clump gets a value only through '=', e.g. "-fa=x". The value goes to the last
            // letter, which must then accept an argument.
            if (isOptionClump && !optionStyle().isClumpWithArgumentAllowed()) {
              parseError("a clump of options may not have an argument", option);
            }

            if (!validOptions().mayHaveAnArg(lastOption)) {
              parseError("option takes no argument", lastOption);
            }

            putArgument(valueOption);
            lastOption = null;
          }
      }
    }

    // An option that needs an argument must not end the command line.
    if (lastOption != null && !validOptions().mayHaveNoArg(lastOption)) {
      parseError("last option must have an argument", lastOption);
    }

    // params is refreshed only by a successful parse; parseError sets it to null.
    params = vectorOfStringToArray(parseResult().getParameters());
  }

  /**
   * Sets the current argument.
   */

  private void putArgument(String string) throws ParseException {
    Enumeration enumeration = expandResponseFile(string);
    parseResult().putArgument(enumeration);
  }

  /**
   * Inserts the current parameter.
   */

  private void putParameter(String string) throws ParseException {
    parseResult().putParameter(expandResponseFile(string));
  }

  /**
   * Expand string if it is a response file
   */

  private Enumeration expandResponseFile(String string) throws ParseException {
    ResponseFileExpander expander = null;
    try {
      // The '@' symbol is fixed here, so any argument or parameter starting with '@' is read as a
      // response file name; there is no way to pass it literally.
      expander = new ResponseFileExpander(string, true, true, true, "@");
    } catch (FileNotFoundException e) {
      // parseError always throws, so this method never returns null.
      parseError("file not found: " + e.getMessage(), string);
    } catch (IOException e) {
      parseError("file could not be read: " + e.getMessage(), string);
    }
    return expander;
  }  

  /**
   * Parse faulted, so clear out everything again.
   *
   * @param message  reason for failure
   * @param option   failed option
   * @exception  ParseException  always
   */

  private void parseError(String message, String option) throws ParseException {
    // Clears partial results before throwing, so a failed parse leaves no options, parameters or
    // params.
    parseResult().reset();
    params = null;
    throw new ParseException(option + ": " + message);
  }

  /**
   * The unchecked cast is erased, so the original Throwable, checked or not, leaves the caller
   * unchanged. The method never returns; the caller's "throw" only satisfies the compiler.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  private final OptionStyle myOptionStyle = new OptionStyle();
  private final ValidOptions myValidOptions = new ValidOptions();
  private final ParseResult myParseResult = new ParseResult();

  public String[] params = null;
  private String[] myCommandLine;

}
