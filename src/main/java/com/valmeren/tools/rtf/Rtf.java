/*
 * Builds an RTF document as one string by appending control words and text to a single buffer, in
 * call order. The constructor writes the header, the font table, the color table and the default
 * character settings; each add or set method then appends more content, and getRtf closes the
 * outer group and returns the text. The public COLOR_ and FONT_ constants are offsets from private
 * bases, so subtracting the base gives the index into the table written in the header.
 */
package com.valmeren.tools.rtf;

public class Rtf
{
  /**
   * Base for the color codes: COLOR_RED (102) minus 100 gives index 2, written as \cf2, the third
   * entry of COLOR_DEF.
   */
  private static int COLOR = 100;
  public static int COLOR_BLACK = COLOR + 0;
  public static int COLOR_WHITE = COLOR + 1;
  public static int COLOR_RED = COLOR + 2;
  public static int COLOR_GREEN = COLOR + 3;
  public static int COLOR_BLUE = COLOR + 4;
  public static int COLOR_YELLOW = COLOR + 5;
  public static int COLOR_CYAN = COLOR + 6;
  public static int COLOR_MAGENTA = COLOR + 7;
  public static int COLOR_GRAY = COLOR + 8;

  /**
   * Entries are separated by semicolons, and their order must match the COLOR_ offsets, since \cfN
   * picks entry N counting from 0.
   */
  private static String COLOR_DEF =
    "{\\colortbl\\red0\\green0\\blue0;" + // 0 Black
    "\\red255\\green255\\blue255;" +       // 1 White
    "\\red255\\green0\\blue0;" +           // 2 Red
    "\\red0\\green255\\blue0;" +           // 3 Green
    "\\red0\\green0\\blue255;" +           // 4 Blue
    "\\red240\\green240\\blue0;" +         // 5 Yellow
    "\\red0\\green240\\blue240;" +         // 6 Cyan
    "\\red240\\green0\\blue240;" +         // 7 Magenta
    "\\red120\\green120\\blue120;" +       // 8 Gray
    "}";

  private static int FONT = 200;
  public static int FONT_MS_SANS_SERIF = FONT + 0;
  public static int FONT_TIMES_NEW_ROMAN = FONT + 1;
  public static int FONT_ARIAL = FONT + 2;
  public static int FONT_ARIAL_NARROW = FONT + 3;

  private static String FONT_MS_SANS_SERIF_S = "{\\f0\\fswiss MS Sans Serif;}"; 
  private static String FONT_TIMES_NEW_ROMAN_S = "{\\f1\\froman Times New Roman;}";
  private static String FONT_ARIAL_S = "{\\f2\\fswiss\\fprq2\\fcharset238 Arial;}";
  private static String FONT_ARIAL_NARROW_S = "{\\f3\\fswiss\\fprq2\\fcharset238 Arial Narrow;}";
  

  private static String FONT_DEF = "{\\fonttbl" +
    FONT_MS_SANS_SERIF_S + 
    FONT_TIMES_NEW_ROMAN_S + 
    FONT_ARIAL_S +
    FONT_ARIAL_NARROW_S +
    "}";

  private static String C_NEWLINE = "\\par ";
  private static String C_TAB = "\\tab ";
  private static String C_BULLET = "\\pard\\li500\\fi-400{\\pn\\pnlvlblt\\pnindent360{\\pntxtb\\'b7}}";
  private static String C_NUMBER = "\\pard\\li500\\fi-400 ";

  
  private static String C_PLAIN = "\\plain ";
  private static String C_BOLD = "\\b ";
  private static String C_ITALIC = "\\i ";
  private static String C_LEFT_ALIGNED = "\\ql ";
  private static String C_CENTERED = "\\qc ";

  /**
   * \deff0 makes font entry 0 the default and \deftab720 puts default tab stops every 720 twips;
   * the group opened here is closed only by getRtf.
   */
  private static String RTF_START =
    "{\\rtf1\\ansi\\ansicpg1252\\deff0\\deftab720";

  private static String RTF_END =
    "}";

  StringBuffer m_buffer = null;
  /**
   * Keeps the constructor's character defaults so setPlain can append them again after \plain has
   * cleared them.
   */
  StringBuffer DefaultSettings = null;
  int m_listNumber = 1;

  public Rtf(int font, int fontSize, int Color, boolean isBold, boolean isItalic)
  {
    m_buffer = new StringBuffer(5000);
    DefaultSettings = new StringBuffer(200);

    // Create start commands
    m_buffer.append(RTF_START);
    m_buffer.append(FONT_DEF);
    m_buffer.append(COLOR_DEF);    
    
    // Create default settings
    DefaultSettings.append("\\pard");
    // A negative argument leaves that control word out; \fs counts half-points, so a fontSize of
    // 24 gives 12-point text.
    if (font >= 0)
      DefaultSettings.append("\\f" + (font - FONT) + " ");
    if (fontSize >= 0)
      DefaultSettings.append("\\fs" + fontSize + " ");
    if (Color >= 0)
      DefaultSettings.append("\\cf" + (Color - COLOR) + " ");
    if (isBold)
      DefaultSettings.append(C_BOLD);
    if (isItalic)
      DefaultSettings.append(C_ITALIC);

    m_buffer.append(DefaultSettings);
  }
  
  public void setFontSize(int fontSize)
  {
    m_buffer.append("\\fs" + fontSize + " ");
  }

  public void addText(String text)
  {
    // Text is appended unescaped, so any backslashes or braces in it are read as RTF syntax.
    m_buffer.append(text);
  }

  public void addTextNewLine(String text)
  {
    addText(text + C_NEWLINE);
  }

  public void addTextNewLineCentered(String text)
  {
    // The \ql after \par returns to left alignment, so only this one paragraph is centered.
    addText(C_CENTERED + text + C_NEWLINE + C_LEFT_ALIGNED);
  }

  public void addPropertyValue(String property, String value)
  {
    addText(property + ":" + C_TAB + value + C_NEWLINE);
  }

  public void addBulletListItem(String text)
  {
    addText(C_BULLET + "\\tx2160 " + text+ C_NEWLINE);
  }

  public void addBulletListItem(String property, String text)
  {
    addBulletListItem(property + C_TAB + text);
  }

  public void addNumberListItem(String text)
  {
    // The number is written as plain text followed by a tab, not by RTF auto-numbering; the first
    // item after construction or after setPlain prints 1.
    addText(C_NUMBER + "\\tx2160 " + m_listNumber + C_TAB + text + C_NEWLINE);
    m_listNumber++;
  }

  public void addNumberListItem(String property, String text)
  {
    addNumberListItem(property + C_TAB + text);
  }

  public void setFontColor(int Color)
  {
    m_buffer.append("\\cf" + (Color - COLOR) + " ");    
  }

  public void setFont(int font)
  {
    m_buffer.append("\\f" + (font - FONT) + " ");
  }

  public void setBold()
  {
    m_buffer.append(C_BOLD);
  }
  
  public void setPlain()
  {
    // \plain clears bold, italic, font and size, so the stored defaults are appended straight
    // after it to restore them, and list numbering restarts.
    m_buffer.append(C_PLAIN);
    m_buffer.append(DefaultSettings);
    m_listNumber = 1;
  }

  public void setItalic()
  {
    m_buffer.append(C_ITALIC);
  }

  public void setIndent(int first, int second)
  {
    // \li is the left indent and \fi the first-line offset from it, both in twips: setIndent(0,
    // 500) gives \li500\fi-500, a hanging indent; \pard first drops earlier paragraph settings.
    m_buffer.append("\\pard" + "\\li" + second + "\\fi" + (first - second) + " ");
  }

  public void setIndent(int indent)
  {
    setIndent(0, indent);
  }


  public String getRtf()
  {
    // Closes the group opened by RTF_START, so anything appended after this call falls outside the
    // document.
    m_buffer.append(RTF_END);
    return(m_buffer.toString());
  }

}
