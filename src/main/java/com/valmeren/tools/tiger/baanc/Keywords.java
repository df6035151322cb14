package com.valmeren.tools.tiger.baanc;

import com.valmeren.tools.tiger.GeneratorException;

/*
 * Static class that holds and provides checking of reserved words
 * for Baan 3GL.
 */

public class Keywords {
    private static final String[] baanCKeyWords = {
        "AND", "AT", "BASE", "BASED", "BREAK", "BSET", "CALL", "CASE",
        "COMMON", "CONST", "CONTINUE", "DEFAULT", "DELETE", "DELETEEMPTY",
        "DELETEERROR", "DIM", "DLLUSAGE", "DOMAIN", "DOUBLE", "ELSE", "EMPTY",
        "END", "ENDCASE", "ENDFOR", "ENDFUNCTIONUSAGE", "ENDDELETE", "ENDIF",
        "ENDUPDATE", "ENDWHILE", "ENDSELECT", "ENDDLLUSAGE", "EQ", "EXTERN",
        "FALSE", "FIXED", "FOR",
        "FUNCTIONUSAGE", "GE", "GLOBAL", "GOTO", "GT", "IF",
        "IN", "INPUT", "LE", "LONG", "FUNCTION", "LT", "MB", "MULTIBYTE",
        "NE", "NOT", "ON", "OR", "PRINT", "PROMPT", "REF", "REFERENCE", "REPEAT",
        "RETURN", "SELECT", "SELECTBIND", "SELECTDO", "SELECTEMPTY", "SELECTEOS", "SELECTERROR",
        "STATIC", "STEP", "STOP", "STRING", "TABLE", "THEN",
        "TO", "TRUE", "UNTIL", "UPDATE", "UPDATEEMPTY", "UPDATEERROR",
        "VOID", "WHEREBIND", "WHEREUSED", "WHILE", "CREATE", "ID", "TYPE"
    };

    /**
     * Checks if <code>word</code> is denoted as a Baan C reserved
     * word (case-insensitive). If so throws an exception.
     *
     * @param   word  the word to check
     * @exception GeneratorException If <code>word</code> is a reserved keyword
     */


    public static void checkBaanCReservedWord(String word) throws GeneratorException {
        // Upper-casing makes the match case-insensitive, so "while", "While" and "WHILE" are all
        // rejected; every entry in the table must therefore be stored in upper case or it can
        // never match.
        String namehelper = word.toUpperCase();

        // Linear scan over the whole table; the first match throws, and a word that matches
        // nothing returns normally. A null word fails before this loop.
        for (int i = 0; i < baanCKeyWords.length; i++) {
            if (namehelper.equals(baanCKeyWords[i])) {
                throw new GeneratorException("\"" + word + "\"" + " is a Baan 3GL reserved word, " +
                                             "change it into another one.");
            }
        }
    }

}
