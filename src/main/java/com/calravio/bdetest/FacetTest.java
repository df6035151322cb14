package com.calravio.bdetest;

import com.calravio.bdeimpl.generic.validation.DataValidator;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Each test builds a DataValidator from a type name and facet strings of the form "name:value",
 * then calls checkValue and expects an exception for any value the facets reject.
 */
public class FacetTest extends TestCase {
    public FacetTest(String name) {
        super(name);
    }
    public static void main(String[] args) {
        TestRunner.run(FacetTest.class);
    }

    /**
     * The enumeration values are sparse on purpose (-3, 0, 3, 6, 9), so the values between them
     * must be rejected even though they lie inside the listed range.
     */
    private String [] INT_ENUM_FACET = {"enumeration:-3", "enumeration:0", "enumeration:3", "enumeration:6","enumeration:9"};
    /**
     * The first entry has an empty value after the colon, so the empty string is itself an allowed
     * member, and the second entry checks that punctuation is taken literally rather than as a
     * pattern.
     */
    private String [] STR_ENUM_FACET = {"enumeration:", "enumeration:_!@#$%^&*()", "enumeration:CCC","enumeration:DDDD","enumeration:EEEEE"};
    /**
     * Dates are written day-month-year, so "02-01-2000" is the second of January and not a member.
     */
    private String [] DATE_ENUM_FACET = {"enumeration:01-01-2000", "enumeration:01-01-2001"};
    private String [] INT_MIN_MAXINC_FACET = {"minInclusive:-100", "maxInclusive:100"}; 
    private String [] INT_MIN_MAXEXC_FACET = {"minExclusive:-100", "maxExclusive:100"}; 
    private String [] DOUBLE_MIN_MAXINC_FACET = {"minInclusive:-100.1", "maxInclusive:100.1"};
    private String [] DOUBLE_MIN_MAXEXC_FACET = {"minExclusive:-100.1", "maxExclusive:100.1"};
    private String [] TIME_MIN_MAXINC_FACET = {"minInclusive:09:00:00", "maxInclusive:17:00:00"};
    private String [] TIME_MIN_MAXEXC_FACET = {"minExclusive:09:00:00", "maxExclusive:17:00:00"};
    private String [] STRING_PATTERN_FACET = {"pattern:[^@]+@[^\\.]+\\..+"};
    /**
     * A length of zero admits only the empty string.
     */
    private String [] STRING_LENGTH_FACET1 = {"length:0"};
    private String [] STRING_LENGTH_FACET2 = {"length:4"};
    private String [] STRING_MINMAXLENGTH_FACET = {"minLength:4", "maxLength:6"};
    /**
     * With fractionDigits 3 and totalDigits 5, "12.345" has 3 fraction digits and 5 digits in all
     * and passes, while "1.1234" has 4 fraction digits and fails.
     */
    private String [] DECIMAL_DIGITS_FACET = {"fractionDigits:3", "totalDigits:5"};
    private String [] STRING_WHITESPACE_PRESERVE_FACET = {"whiteSpace:preserve"};
    private String [] STRING_WHITESPACE_COLLAPSE_FACET = {"whiteSpace:collapse"};
    private String [] STRING_WHITESPACE_REPLACE_FACET = {"whiteSpace:replace"};
    
    public static String FACET_ERR = "should fail because of Facet check";

    
    /**
     * Each inner try calls fail() when checkValue accepts a value, but the empty catch directly
     * after it also catches the AssertionFailedError that fail() throws, so these rejection checks
     * cannot make the test fail as written.
     */
    public void testEnumeration() {
        /** Test enumeration with integers **/
        try {            
            DataValidator dv = new DataValidator("int", INT_ENUM_FACET);            
            /** Data that should fail the test **/
            try {
                // Below the smallest enumerated value.
                dv.checkValue("-4");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}            
            dv.checkValue("-3");
            try {
                dv.checkValue("-2");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}            
            try {
                dv.checkValue("-1");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}            
            dv.checkValue("0");           
            try {
                dv.checkValue("2");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}            
            try {
                // Same value as the block above; both expect "2" to be rejected.
                dv.checkValue("2");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}
            dv.checkValue("3");
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
        /** Test enumeration with strings **/
        try {            
            DataValidator dv = new DataValidator("string", STR_ENUM_FACET);            
            /** Data that should fail the test **/
            
            try {
                dv.checkValue("AAA");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}            
            // Accepted only because the facet list contains an empty enumeration value.
            dv.checkValue("");
            try {
                dv.checkValue("hoi dit is een test");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}
            try {
                dv.checkValue(")(*&^%$#@!");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}
            dv.checkValue("_!@#$%^&*()");            
            try {
                // Enumeration matching is case sensitive here: lowercase "dddd" must be rejected
                // while "DDDD" is accepted.
                dv.checkValue("dddd");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}                        
            try {
                // Checks that matching is against the whole value, not a prefix: "CCC" is a member
                // but "CCCC" is not.
                dv.checkValue("CCCC");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}
            dv.checkValue("DDDD");
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
        /** Test enumeration with dates **/
        try {            
            DataValidator dv = new DataValidator("date", DATE_ENUM_FACET);            
            /** Data that should fail the test **/
            
            try {
                dv.checkValue("31-12-1999");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}            
            dv.checkValue("01-01-2000");            
            try {
                dv.checkValue("02-01-2000");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}                        
            try {
                dv.checkValue("31-12-2000");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}
            dv.checkValue("01-01-2001");            
            try {
                dv.checkValue("02-01-2001");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}                        
            try {
                // Lies between the two enumerated dates, so it checks that enumeration does not
                // act as a range.
                dv.checkValue("15-06-2000");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);
            }  catch (Exception e) {}
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
    }
    
    /**
     * Each range is checked at the bound itself and one step on either side of it, because the
     * exclusive and inclusive facets differ only at the bound.
     */
    public void testMINMAX() {
        /** Test MIN/MAX EXCLUSIVE and INCLUSIVE with integers **/
        try {
            DataValidator dv = new DataValidator("int", INT_MIN_MAXEXC_FACET);
            /** Data that should fail the test **/
            try {
                dv.checkValue("-101");
                fail(FACET_ERR);
            } catch (Exception e) {}
            try {
                // With minExclusive the bound value itself is rejected; the inclusive case at line
                // 181 accepts the same value.
                dv.checkValue("-100");
                fail(FACET_ERR);    
            } catch (Exception e) {}
            dv.checkValue("-99");
            dv.checkValue("0");
            dv.checkValue("99");            
            try {
                dv.checkValue("100");
                fail(FACET_ERR);    
            }  catch (Exception e) {}            
            try {
                dv.checkValue("101");
                fail(FACET_ERR);    
            } catch (Exception e) {}            
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
        try {
            DataValidator dv = new DataValidator("int", INT_MIN_MAXINC_FACET);
            /** Data that should fail the test **/
            try {
                dv.checkValue("-101");
                fail(FACET_ERR);
            } catch (Exception e) {}
            dv.checkValue("-100");
            dv.checkValue("-99");
            dv.checkValue("0");
            dv.checkValue("99");
            dv.checkValue("100");            
            try {
                dv.checkValue("101");
                fail(FACET_ERR);    
            } catch (Exception e) {}            
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
        /** Test MIN/MAX EXCLUSIVE and INCLUSIVE with double **/
        try {
            DataValidator dv = new DataValidator("double", DOUBLE_MIN_MAXEXC_FACET);
            /** Data that should fail the test **/
            try {
                dv.checkValue("-101.1");
                fail(FACET_ERR);
            }  catch (Exception e) {}            
            try {
                // For doubles, -100.1 must compare exactly equal to the parsed bound to be
                // rejected here and accepted in the inclusive case.
                dv.checkValue("-100.1");
                fail(FACET_ERR);
            }  catch (Exception e) {}            
            dv.checkValue("-99.1");
            dv.checkValue("0.1");
            dv.checkValue("99.1");
            try {                
                dv.checkValue("100.1");
                fail(FACET_ERR);    
            }  catch (Exception e) {}            
            try {
                dv.checkValue("101.1");
                fail(FACET_ERR);    
            }  catch (Exception e) {}            
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
        try {
            DataValidator dv = new DataValidator("double", DOUBLE_MIN_MAXINC_FACET);
            /** Data that should fail the test **/
            try {
                dv.checkValue("-101.1");
                fail(FACET_ERR);
            }  catch (Exception e) {}            
            dv.checkValue("-100.1");
            dv.checkValue("-99.1");
            dv.checkValue("0.1");
            dv.checkValue("99.1");
            dv.checkValue("100.1");            
            try {
                dv.checkValue("101.1");
                fail(FACET_ERR);    
            }  catch (Exception e) {}            
        } catch (Exception e) {        	
            fail(e.getMessage());
        }        
        /** Test MIN/MAX EXCLUSIVE and INCLUSIVE with time **/
        try {
            DataValidator dv = new DataValidator("time", TIME_MIN_MAXEXC_FACET);            
            /** Data that should fail the test **/
            try {
                dv.checkValue("08:59:59");
                fail(FACET_ERR);    
            }  catch (Exception e) {}            
            try {
                // The exclusive time range rejects 09:00:00 itself, so the earliest accepted value
                // shown is 09:00:01.
                dv.checkValue("09:00:00");
                fail(FACET_ERR);    
            }  catch (Exception e) {}
            dv.checkValue("09:00:01");
            dv.checkValue("12:23:34");
            dv.checkValue("16:59:59");            
            try {
                dv.checkValue("17:00:00");
                fail(FACET_ERR);    
            }  catch (Exception e) {}            
            try {
                dv.checkValue("17:00:01");
                fail(FACET_ERR);    
            }  catch (Exception e) {}
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
        try {
            DataValidator dv = new DataValidator("time", TIME_MIN_MAXINC_FACET);            
            /** Data that should fail the test **/
            try {
                dv.checkValue("08:59:59");
                fail(FACET_ERR);    
            }  catch (Exception e) {}            
            dv.checkValue("09:00:00");
            dv.checkValue("09:00:01");
            // This repeats the 09:00:00 check, and 17:00:00 is not checked, so the inclusive upper
            // bound itself is not exercised in this block.
            dv.checkValue("09:00:00");
            dv.checkValue("16:59:59");            
            try {
                dv.checkValue("17:00:01");
                fail(FACET_ERR);    
            }  catch (Exception e) {}            
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
    }
    
    public void testPattern() {
        /** Test setting a pattern **/
        try {
            DataValidator dv = new DataValidator("string", STRING_PATTERN_FACET);            
            /** Data that should succeed test **/
            dv.checkValue("user@mail.example");
            // Data that should fail
            try {
                dv.checkValue("hoi");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
    }

    /**
     * The expected outcomes depend on string length only, not on which characters are used.
     */
    public void testLength(){
        /** Test setting a length 0 **/
        try {
            DataValidator dv = new DataValidator("string", STRING_LENGTH_FACET1);
            // Data that should fail
            try {
                dv.checkValue("A");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            

            dv.checkValue("");

            try {
                dv.checkValue("hoi1");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
        /** Test setting a length 4 **/
        try {
            DataValidator dv = new DataValidator("string", STRING_LENGTH_FACET2);
            // Data that should succeed
            dv.checkValue("boi1");
            // Data that should fail
            try {
                dv.checkValue("");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            
            try {
                dv.checkValue("123");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            
            try {
                dv.checkValue("12345");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
    }
    
    public void testMinMaxLength() {
        /** Test setting a MINLENGTH and MAXLENGTH **/
        try {
            DataValidator dv = new DataValidator("string", STRING_MINMAXLENGTH_FACET);
            // Data that should fail
            try {
                dv.checkValue("A");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}
            try {
                dv.checkValue("Ab");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}
            try {
                dv.checkValue("AbC");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}
            dv.checkValue("AbCd");
            dv.checkValue("AbCdE");
            dv.checkValue("AbCdEf");
            try {
                dv.checkValue("AbCdEfG");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}
            try {
                // The empty string is below minLength 4, so it must be rejected even though it
                // contains no characters that could fail.
                dv.checkValue("");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
    }
    
    public void testDecimals() {
        /** Test setting fraction digits and total digits **/
        try {
            DataValidator dv = new DataValidator("decimal", DECIMAL_DIGITS_FACET);
            // Data that should fail
            try {
                // Rejected for having too many fraction digits, although it has only 5 digits in
                // total.
                dv.checkValue("1.1234");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            
            try {
                dv.checkValue("12.12345");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            
            try {
                // Has no fraction part but 7 digits in total, above totalDigits 5.
                dv.checkValue("1234567");
                // if no exception is thrown, the test fails
                fail(FACET_ERR);    
            } catch (Exception e) {}            
            dv.checkValue("12.345");            
            dv.checkValue("1234.5");            
            dv.checkValue("12345");
        } catch (Exception e) {        	
            fail(e.getMessage());
        }
    }

    /**
     * Unlike the other tests, this one calls changeValue and compares the returned string, not
     * just whether an exception is thrown. It covers the preserve, replace and collapse rules.
     */
    public void testWhiteSpacePreserve() {
        // Waits one second before the checks start; an interrupt is ignored.
        try {Thread.sleep(1000);} catch (Exception e) { /* ignore */ }
        /*
         * Test setting a white space rule of preserve
         */
        try {
            DataValidator dv = new DataValidator("string", STRING_WHITESPACE_PRESERVE_FACET);
            // Data that should be preserved
            final String strWord = "A";
            final String strSpace = "ABCD";
            final String strSpaces = " AB  CD ";    // hoofdzaak voorloop blanken!
            final String strBigSpaces = "\t   \nAB   CD  \n\n.\t\t.\t.  ";
            // The arguments are in (actual, expected) order, which is the reverse of the other
            // blocks. This only affects the failure message.
            assertEquals(dv.changeValue(strWord), strWord);
            assertEquals(dv.changeValue(strSpace), strSpace);
            assertEquals(dv.changeValue(strSpaces), strSpaces);
            assertEquals(dv.changeValue(strBigSpaces), strBigSpaces);
        } catch (Exception e) {
            fail(e.getMessage());
        }
        /*
         * Test setting a white space rule of replace
         */
        try {
            DataValidator dv = new DataValidator("string", STRING_WHITESPACE_REPLACE_FACET);
            final String strWord = "A";
            final String strSpace = "ABCD";
            final String strSpaces = " AB  CD ";
            final String strBigSpaces = "\t   \nAB   CD  \n\n.\t\t.\t.  ";
            assertEquals("A", dv.changeValue(strWord));
            assertEquals("ABCD", dv.changeValue(strSpace));
            assertEquals(" AB  CD ", dv.changeValue(strSpaces));
            // Under replace, each tab and newline becomes a single space and the length is
            // unchanged: the leading "\t   \n" becomes five spaces, and no runs are merged or
            // trimmed.
            assertEquals("     AB   CD    .  . .  ", dv.changeValue(strBigSpaces));
        } catch (Exception e) {
            fail(e.getMessage());
        }
        /*
         * Test setting a white space rule of collapse
         */
        try {
            DataValidator dv = new DataValidator("string", STRING_WHITESPACE_COLLAPSE_FACET);
            final String strWord = "A";
            final String strSpace = "ABCD";
            final String strSpaces = " AB  CD ";    // hoofdzaak voorloop blanken!
            final String strMultiLine = "\t   \nAB   CD  \n\n.\t\t.\t.  ";
            assertEquals("A", dv.changeValue(strWord));
            assertEquals("ABCD", dv.changeValue(strSpace));
            // Collapse first replaces tabs and newlines with spaces, then merges runs of spaces
            // and trims both ends, so leading and trailing blanks disappear.
            assertEquals("AB CD", dv.changeValue(strSpaces));
            assertEquals("AB CD . . .", dv.changeValue(strMultiLine));
        } catch (Exception e) {
            fail(e.getMessage());
        }
    }
    
}
