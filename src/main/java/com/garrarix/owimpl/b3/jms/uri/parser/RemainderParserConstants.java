package com.garrarix.owimpl.b3.jms.uri.parser;

/**
 * This interface describes various token types recognized by the RemainderParser
 */
public interface RemainderParserConstants {

  /** end of file */
  int EOF = 0;
  /** white space */
  int WHITESPACE = 1;
  /** the '#' character */
  int HASH = 2;
  /** the item id section tag */
  int ID_SECTION_BEGIN = 3;
  /** the 'get[' string */
  int GET_SECTION_BEGIN = 4;
  /** the 'put[' string */
  int PUT_SECTION_BEGIN = 5;
  /** the "]" string */
  int SECTION_END = 6;
  /** the "jndiContextFactory" identifier */
  int JNDI_CONTEXT_FACTORY = 7;
  /** the "jndiProviderUrl" identifier */
  int JNDI_PROVIDER_URL = 8;
  /** the "queue" identifier */
  int QUEUE = 9;
  /** the "queueConnectionFactory" identifier */
  int QUEUE_CONNECTION_FACTORY = 10;
  /** the "name" identifier */
  int NAME = 11;
  /** the "deadLetterQueue" identifier */
  int DEAD_LETTER_QUEUE = 12;
  /** the "persistent" identifier */
  int PERSISTENT = 13;
  /** the "timeToLive" identifier */
  int TIME_TO_LIVE = 14;
  /** the "useLocal" identifier */
  int USE_LOCAL = 15;
  /** the "temporary" identifier */
  int TEMPORARY = 16;
  /** the '=' symbol */
  int EQUALS = 17;
  /** the ',' symbol */
  int COMMA = 18;
  /** the '{' symbol */
  int OPEN_BRACE = 19;
  /** the '}' symbol */
  int CLOSE_BRACE = 20;
  /** the '"' symbol */
  int OPEN_QUOTE = 21;
  /** valid first character in an identifier */
  int ID_START_CHAR = 22;
  /** a decimal digit */
  int DIGIT = 23;
  /** valid non-first character in an identifier */
  int ID_CHAR = 24;
  /** unknown identifer */
  int UNKNOWN_IDENTIFIER = 25;
  /** a decimal number */
  int NUMBER = 26;
  /** the '(' character */
  int OPEN_PAREN = 27;
  /** the ')' character */
  int CLOSE_PAREN = 28;
  /** some character that isn't allowed */
  int ILLEGAL_CHAR = 29;
  /** characters that are valid in a quoted string */
  int STRING_CONTENT = 30;
  /** the '\"' sequence */
  int CHAR_QUOTE = 31;
  /** the '\\' sequence */
  int CHAR_BACKSLASH = 32;
  /** the '\"' character */
  int CLOSE_QUOTE = 33;
  /** some character invalid in a string */
  int ILLEGAL_IN_STRING = 34;
  /** a valid hexadecimal digit */
  int HEX_CHAR = 35;
  /** the '-' character */
  int DASH = 36;
  /** a guid */
  int GUID = 37;
  /** illegal character inside guid */
  int ILLEGAL_IN_GUID = 38;

  /** Lexical state */
  int DEFAULT = 0;
  /** Lexical state */
  int IN_STRING = 1;
  /** Lexical state */
  int IN_GUID = 2;

  /** Literal token values. */
  String[] tokenImage = {
    "<EOF>",
    "<WHITESPACE>",
    "\"#\"",
    "\"id[\"",
    "\"get[\"",
    "\"put[\"",
    "\"]\"",
    "\"jndiContextFactory\"",
    "\"jndiProviderUrl\"",
    "\"queue\"",
    "\"queueConnectionFactory\"",
    "\"name\"",
    "\"deadLetterQueue\"",
    "\"persistent\"",
    "\"timeToLive\"",
    "\"useLocal\"",
    "\"temporary\"",
    "\"=\"",
    "\",\"",
    "\"{\"",
    "\"}\"",
    "\"\\\"\"",
    "<ID_START_CHAR>",
    "<DIGIT>",
    "<ID_CHAR>",
    "<UNKNOWN_IDENTIFIER>",
    "<NUMBER>",
    "\"(\"",
    "\")\"",
    "<ILLEGAL_CHAR>",
    "<STRING_CONTENT>",
    "\"\\\\\\\"\"",
    "\"\\\\\\\\\"",
    "\"\\\"\"",
    "<ILLEGAL_IN_STRING>",
    "<HEX_CHAR>",
    "\"-\"",
    "<GUID>",
    "<ILLEGAL_IN_GUID>",
  };

}
