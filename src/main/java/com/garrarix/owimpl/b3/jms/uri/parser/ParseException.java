package com.garrarix.owimpl.b3.jms.uri.parser;

/**
 * This exception is thrown when parse errors are encountered.
 * 
 * You can explicitly create objects of this exception type by calling the
 * method generateParseException in the generated parser.
 * 
 * You can modify this class to customize your error reporting mechanisms so
 * long as you retain the public fields.
 */
public class ParseException extends Exception {
    /**
     * This constructor is used by the method "generateParseException"
     * in the generated parser. Calling this constructor generates a new
     * object of this type with the fields "currentToken", "expectedTokenSequences", 
     * and "tokenImage" set. The boolean flag "specialConstructor" is
     * also set to true to indicate that this constructor was used to
     * create this object.
     * This constructor calls its super class with the empty string to force
     * the "getMessage" method of the parent class to return a detailed
     * message
     * 
     * @param p_currentToken
     * @param p_expectedTokenSequences
     * @param p_tokenImage
     */
    public ParseException(Token p_currentToken, int[][] p_expectedTokenSequences, String[] p_tokenImage){
        // An empty message is passed up because getMessage builds the real text from the token
        // fields.
        super("");
        specialConstructor = true;
        currentToken = p_currentToken;
        expectedTokenSequences = p_expectedTokenSequences;
        tokenImage = p_tokenImage;
    }

    /**
     * The following constructors are for use by you for whatever purpose you can
     * think of. Constructing the exception in this manner makes the exception
     * behave in the normal way - i.e., as documented in the class "Throwable". 
     * The fields "currentToken", "expectedTokenSequences", and "tokenImage" do not
     * contain relevant information. The "getMessage" method does not return 
     * a detailed message in this case.
     * 
     */
    public ParseException() {
        specialConstructor = false;
    }
    
    /**
     * Create a new object of this type with the given message.
     * 
     * @param p_message
     */
    public ParseException(String p_message) {
        super(p_message);
        specialConstructor = false;
    }

    /**
     * This method has the standard behavior when this object has been created 
     * using the standard constructors. Otherwise, it uses the fields 
     * "currentToken", "expectedTokenSequences", and "tokenImage" to generate a 
     * parse error message and returns it.  If this object has been created 
     * due to a parse error, and you do not catch it (it gets thrown from the 
     * parser), then this method is called during the printing of the stack 
     * trace, and so we print the exception in the standard manner.
     * 
     * @return the message for this exception
     */
    public String getMessage() {
        // Only the parser-built form has token data; the other constructors fall back to the plain
        // message.
        if (!specialConstructor) {
            return super.getMessage();
        } else {
            String expected = "";
            int maxSize = 0;
            // Builds one line per expected sequence and records the longest one, which sets how
            // many encountered tokens to quote.
            for (int i = 0; i < expectedTokenSequences.length; i++) {
                if (maxSize < expectedTokenSequences[i].length) {
                    maxSize = expectedTokenSequences[i].length;
                }
                for (int j = 0; j < expectedTokenSequences[i].length; j++) {
                    expected += tokenImage[expectedTokenSequences[i][j]] + " ";
                }
                // A sequence not ending in EOF (kind 0) is open-ended, so "..." marks that more
                // could follow.
                if (expectedTokenSequences[i][expectedTokenSequences[i].length - 1] != 0) {
                    expected += "...";
                }
                expected += eol + "    ";
            }
            String retval = "Encountered \"";
            // The token after the last consumed one is the first that failed; the loop stops early
            // at EOF and prints its image instead.
            Token tok = currentToken.next;
            for (int i = 0; i < maxSize; i++) {
                if (i != 0) retval += " ";
                if (tok.kind == 0) {
                    retval += tokenImage[0];
                    break;
                }
                retval += add_escapes(tok.image);
                tok = tok.next; 
            }
            // Position is taken from the failing token, not the last good one.
            retval += "\" at line " + currentToken.next.beginLine + ", column " + currentToken.next.beginColumn;
            retval += "." + eol;
            if (expectedTokenSequences.length == 1) {
                retval += "Was expecting:" + eol + "    ";
            } else {
                retval += "Was expecting one of:" + eol + "    ";
            }
            retval += expected;
            return retval;
        }
    }

    /**
     * 
     * The end of line string for this machine.
     */
    protected String eol = System.getProperty("line.separator", "\n");
    
    /** 
     * Used to convert raw characters to their escaped version
     * when these raw version cannot be used as part of an ASCII
     * string literal.
     * 
     * @param p_str    the raw string to process
     * @return   the "post-processed" string
     */
    protected String add_escapes(String p_str) {
        StringBuffer retval = new StringBuffer();
        char ch;
        for (int i = 0; i < p_str.length(); i++) {
            switch (p_str.charAt(i))
            {
                // NUL characters are dropped from the output.
                case 0 : {
                    continue;
                }
                case '\b' : {
                    retval.append("\\b");
                    continue;
                }
                case '\t' : {
                    retval.append("\\t");
                    continue;
                }
                case '\n' : {
                    retval.append("\\n");
                    continue;
                }
                case '\f' : {
                    retval.append("\\f");
                    continue;
                }
                case '\r' : {
                    retval.append("\\r");
                    continue;
                }
                case '\"' : {
                    retval.append("\\\"");
                    continue;
                }
                case '\'' : {
                    retval.append("\\\'");
                    continue;
                }
                case '\\' : {
                    retval.append("\\\\");
                    continue;
                }
                default : {
                    if ((ch = p_str.charAt(i)) < 0x20 || ch > 0x7e) {
                        String s = "0000" + Integer.toString(ch, 16);
                        retval.append("\\u" + s.substring(s.length() - 4, s.length()));
                    } else {
                        retval.append(ch);
                    }
                    continue;
                }
            }
        }
        return retval.toString();
    }

    /**
     * This is the last token that has been consumed successfully.  If
     * this object has been created due to a parse error, the token
     * followng this token will (therefore) be the first error token.
     */
    public Token currentToken;

    /**
     * Each entry in this array is an array of integers.  Each array of
     * integers represents a sequence of tokens (by their ordinal values)
     * that is expected at this point of the parse.
     */
    public int[][] expectedTokenSequences;

    /**
     * This is a reference to the "tokenImage" array of the generated
     * parser within which the parse error occurred.  This array is
     * defined in the generated xyzParserConstants interface.
     */
    public String[] tokenImage;

    /**
     * This variable determines which constructor was used to create
     * this object.
     * 
     * This variable, considered together with the field "currentToken", 
     * allows the "getMessage" method of this class to know if a detailed 
     * message should be generated and returned by it's "getMessage" method, 
     * or whether an already completely formed message has been supplied.
     */
    protected boolean specialConstructor;
}
