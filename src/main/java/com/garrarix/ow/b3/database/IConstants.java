package com.garrarix.ow.b3.database;

/**
 * Constants describing the Baan B3 database.
 */
public interface IConstants
{
	
	/** This value indicates how much bytes are needed to hold all data. */
	public static final int	SQL_NO_TOTAL			=	-4;	
	/** This value indicates that the cloumn might not allow NULL values. */
	public static final int	COLUMN_NO_NULLS			=	0;	
	/** This value indicates that the cloumn definitely allows NULL values. */
	public static final int COLUMN_NULLABLE			=	1;	
	/** This value indicates that the nullability of the column is unknown. */
	public static final int COLUMN_NULLABLE_UNKNOWN	=	2;	
	
	/** Keyword used in BAAN(B3) for no action on delete and update */
	public static final int IMPORTEDKEY_NO_ACTION		=	3;
	/** Keyword used in BAAN(B3) for cascade on delete and update */
	public static final int IMPORTEDKEY_CASCADE			=	0;
	/** Keyword used in BAAN(B3) for set null on delete */
	public static final int IMPORTEDKEY_SET_NULL		=	2;
	/** Keyword used in BAAN(B3) for restrict on delete and update */
	public static final int IMPORTEDKEY_RESTRICT		=	1;
	/** Keyword used in BAAN(B3) for set default on update */
	public static final int IMPORTEDKEY_SET_DEFAULT		=	4;
	/** Deferrability: initially deferred */
	public static final short IMPORTEDKEY_INITIALLY_DEFERRED		=	5;
	/** Deferrability: initially immediate */
	public static final short IMPORTEDKEY_INITIALLY_IMMEDIATE	=	6;
	/** Deferrability: not deferrable */
	public static final short IMPORTEDKEY_NOT_DEFERRABLE		=	7;
	
	/** This value indicates that the column cannot be used in a WHERE clause. */
	public static final short SEARCHABLE_TYPEPREDNONE		=	0;	
	/** This value indicates that the column can be used in a WHERE clause, but only with LIKE expression. */
	public static final short SEARCHABLE_TYPEPREDCHAR		=	1;	
	/** This value indicates that the column can be used in a WHERE clause with any operator other than LIKE. */
	public static final short SEARCHABLE_TYPEPREDBASIC		=	2;	
	/** This value indicates that all comparison operators may be used. */
	public static final short SEARCHABLE_TYPESEARCHABLE		=	3;	
		
	/** This value indicates that the column does not accept NULL values. */
	public static final short NULLABLE_TYPENONULLS			=	0;	
	/** This value indicates that the column accepts NULL values. */
	public static final short NULLABLE_TYPENULLABLE			=	1;	
	/** This value indicates that it is unknown whether the column accepts NULL values. */
	public static final short NULLABLE_TYPENULLABLEUNKNOWN	=	2;	
	
	/** String represinting SQL Type name for integers in BAAN (B3) */
	public static final String INTEGER_TYPE_NAME			=	"INTEGER";
    /** String represinting SQL Type name for doubles in BAAN (B3) */
    public static final String DOUBLE_TYPE_NAME				=	"DOUBLE";
    /** String represinting SQL Type name for varchars in BAAN (B3) */
    public static final String VARCHAR_TYPE_NAME			=	"VARCHAR";
    /** String represinting SQL Type name for dates in BAAN (B3) */
    public static final String DATE_TYPE_NAME				=	"DATE";
    /** String represinting SQL Type name for timestamps in BAAN (B3) */
    public static final String TIMESTAMP_TYPE_NAME			=	"TIMESTAMP";
    /** String represinting SQL Type name for booleans in BAAN (B3) */
    public static final String BOOLEAN_TYPE_NAME			=	"BOOLEAN";
	/** String represinting SQL Type name for small integers in BAAN (B3) */
	public static final String SMALLINT_TYPE_NAME			=	"SMALLINT";
	/** String representing the SQL Type name for seconds in BAAN(B3) */
	public static final String INTERVAL_SECOND_TYPE_NAME	= "INTERVAL_SECOND";
	/** String representing the SQL Type name for days in BAAN(B3) */
	public static final String INTERVAL_DAY_TYPE_NAME		= "INTERVAL_DAY";
	
	/** Integer value indicating size of an integer as reported by BAAN (B3) */
    public static final int INTEGER_TYPE_SIZE			=	10;
    /** Integer value indicating size of an double as reported by BAAN (B3) */
    public static final int DOUBLE_TYPE_SIZE			=	15;
    /** Integer value indicating size of an varchar as reported by BAAN (B3) */
    public static final int VARCHAR_TYPE_SIZE			=	3092;
    /** Integer value indicating size of an date as reported by BAAN (B3) */
    public static final int DATE_TYPE_SIZE				=	10;
    /** Integer value indicating size of an timestamp as reported by BAAN (B3) */
    public static final int TIMESTAMP_TYPE_SIZE			=	19;
    /** Integer value indicating size of an boolean as reported by BAAN(B3) */
    public static final int BOOLEAN_TYPE_SIZE			=	1;
	/** Integer value indicating size of a small integer as reported by BAAN (B3) */
	public static final int SMALLINT_TYPE_SIZE			=	5;
	
	/** Integer value indicating precision of an integer as reported by BAAN (B3) */
	public static final int INTEGER_PRECISION			=	4;
    /** Integer value indicating precision of an double as reported by BAAN(B3) */
    public static final int DOUBLE_PRECISION			=	8;
    /** Integer value indicating precision of an varchar as reported by BAAN(B3) */
    public static final int VARCHAR_PRECISION			=	3092;
    /** Integer value indicating precision of an date as reported by BAAN(B3) */
    public static final int DATE_PRECISION				=	6;
    /** Integer value indicating precision of an timestamp as reported by BAAN(B3) */
    public static final int TIMESTAMP_PRECISION			=	16;
    /** Integer value indicating precision of an boolean as reported by BAAN(B3) */
    public static final int BOOLEAN_PRECISION			=	1;
	/** Integer value indicating precision of a small integer as reported by BAAN (B3) */
	public static final int SMALLINT_PRECISION			=	2;
	
	/** String indicating TABLE as reported by BAAN(B3) */
	public static final String TABLE_TYPE_TABLE			= "TABLE";
	/** String indicating SYSTEM TABLE as reported by BAAN(B3) */
	public static final String TABLE_TYPE_SYSTEMTABLE	= "SYSTEM TABLE";
	
	/** The "INTEGER"	conversion type. */
	public final static int INTEGER		=	java.sql.Types.INTEGER;	
	/** The "DOUBLE"	conversion type. */
	public final static int DOUBLE		=	java.sql.Types.DOUBLE;	
	/** The "VARCHAR"	conversion type. */
	public final static int VARCHAR		=	java.sql.Types.VARCHAR;
	/** The "DATE"		conversion type. */
	public final static int DATE		=	java.sql.Types.DATE;	
	/** The "TIMESTAMP"	conversion type. */
	public final static int TIMESTAMP	=	java.sql.Types.TIMESTAMP;
	/** The "BOOLEAN"	conversion type. */
	public final static int BOOLEAN		=	java.sql.Types.BOOLEAN;	
	/** The "SMALLINT"	conversion type. */
	public final static int SMALLINT	=	java.sql.Types.SMALLINT;	
    /** The "INTERVAL_SECOND"   conversion type. */
    public final static int INTERVAL_SECOND	 =	106;    
    /** The "INTERVAL_DAY"  conversion type. */
    public final static int INTERVAL_DAY =	103;	
	/** The "INTERVAL_SECOND (ODBC2)"   conversion type. */
	public final static int ODBC2_INTERVAL_SECOND = -86;	
	/** The "INTERVAL_DAY (ODBC2)"   conversion type. */
	public final static int ODBC2_INTERVAL_DAY = -83;	
 	/** The "DATE (ODBC2)"   conversion type. */
	public final static short ODBC2_DATE		=	9;
	/** The "TIMESTAMP (ODBC2)"   conversion type. */
	public final static short ODBC2_TIMESTAMP	=	11;
	
	/** The "SQL_CODE_DATE (ODBC3)"  conversion type. A character string that consists of yyyymmdd in the form <four-digit year, two-digit month, two-digit day>. */
	public final static short SQL_CODE_DATE		=	1;	
	/** The "SQL_CODE_TIMESTAMP (ODBC3)"  conversion type. A character string that consists of yyyy-mm-dd hh:mm:ss.fff... (where the fff... represents the fractional seconds) of
	    the form <four-digit year>, <two-digit month>, <two-digit day>, <two-digit hours> (in 24-hour format), <two-digit minutes>, <two-digit seconds>, and <fraction of seconds>. */
	public final static short SQL_CODE_TIMESTAMP=	3;
	
	/** The "SQL_CODE_DAY (ODBC3)" conversion type. A character string that consists of d in the form <minus sign if negative interval>, <number of days>, and
			length bytes: 6 + interval_precision + 1 ( for the minus sign if the interval is negative, <number of days>. A character string in the form
			"-dddddddddddddddddd", without leading zeros. */
    public final static short SQL_CODE_DAY		=	3;
	/** The "SQL_CODE_SECOND (ODBC3)" conversion type. A character string that consists of d in the form <minus sign if negative interval>, <number of days>, and
			length bytes: 13 + fractional_precision + 1 ( for the minus sign if the interval is negative, <number of days>, <hours> in 24-hour format, <minutes>,
			<seconds>, and a decimal point and <fraction of seconds> if the leading_precision is nonzero. */
	public final static short SQL_CODE_SECOND	=	6;						

}
