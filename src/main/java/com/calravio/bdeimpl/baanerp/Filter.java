package com.calravio.bdeimpl.baanerp;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeimpl.generic.BdeFilterImpl;
import com.calravio.bdeimpl.generic.BdeFilterImpl.ComparisonExpressionImpl;
import com.calravio.bdeimpl.generic.BdeFilterImpl.ExpressionImpl;

import java.util.Hashtable;
import java.util.StringTokenizer;

/*
 * Responsibility of this class is to handle receiving commands associated with the FILTER side of the ERP component/BDE.
 */
public class Filter
{
	
    static final char	HEADER_START					=	'F';	// Leading character of every Filter command 
		
	
	
	/*
	 * The header strings below identify the commands handled in 'dispatch'.
	 * The parameters of a command are passed as a single string, separated by SEPARATOR.
	 */
	private	static final String	HEADER_F_CREATE_FILTER			=	"F.createFilter";	
	private	static final String	HEADER_F_SET_EXPRESSION			=	"F.setExpression";	
	private	static final String	HEADER_F_TOSTRING				=	"F.toString";	
	private	static final String	HEADER_F_REMOVE					=	"F.removeFilter";	
	private	static final String HEADER_F_REMOVE_EXPRESSION		=   "F.removeExpression";
	private	static final String	HEADER_F_CREATE_LOG_AND		 	=	"F.createLogicalAnd";	
	private	static final String	HEADER_F_CREATE_LOG_OR			=	"F.createLogicalOr";	
	private	static final String	HEADER_F_CREATE_COMP_EQUAL		=	"F.createComparisonEqual";
	private	static final String	HEADER_F_CREATE_COMP_NOT_EQUAL	=	"F.createComparisonNotEqual";
	private	static final String	HEADER_F_CREATE_COMP_LESS		=	"F.createComparisonLess";
	private	static final String	HEADER_F_CREATE_COMP_LESS_OR_EQUAL	=	"F.createComparisonLessOrEqual";
	private	static final String	HEADER_F_CREATE_COMP_GREATER	=	"F.createComparisonGreater";
	private	static final String	HEADER_F_CREATE_COMP_GREATER_OR_EQUAL =	"F.createComparisonGreaterOrEqual";	

	private	static final String HEADER_F_CREATE_ATTR_COMP_EQUAL		=	"F.createAttributeComparisonEqual";
	private	static final String HEADER_F_CREATE_ATTR_COMP_NOT_EQUAL	=	"F.createAttributeComparisonNotEqual";
	private	static final String HEADER_F_CREATE_ATTR_COMP_LESS		=	"F.createAttributeComparisonLess";
	private	static final String HEADER_F_CREATE_ATTR_COMP_LESS_OR_EQUAL	=	"F.createAttributeComparisonLessOrEqual";
	private	static final String HEADER_F_CREATE_ATTR_COMP_GREATER	=	"F.createAttributeComparisonGreater";
	private	static final String HEADER_F_CREATE_ATTR_COMP_GREATER_OR_EQUAL =	"F.createAttributeComparisonGreaterOrEqual";	

	// Operator strings used when creating comparison expressions.
	private	static final String	EQUAL					=	"eq";
	private	static final String	NOT_EQUAL				=	"ne";
	private	static final String	LESS					=	"lt";
	private	static final String	LESS_OR_EQUAL			=	"le";
	private	static final String	GREATER					=	"gt";
	private	static final String	GREATER_OR_EQUAL		=	"ge";
	
     private static final ILogger s_logger = LoggerFactory.createLogger(Filter.class);
    private static final String LOG_PREFIX = "ERP (java) Filter: ";
	
	/**
	 * Parameters arrive as one string. For example "2;price;100" gives filter Id "2", name "price"
	 * and value "100".
	 */
	private static final String	SEPARATOR = ";";	// Separator for the filter object Id and the parameters

	private			Listener	m_listener;		// Incoming listener

	private			Hashtable	m_filters		=	null;	// BdeFilterImpl instances [m_filters]
	private			Hashtable	m_expressions	= 	null;
	
	private			int			m_FilterCounter			= 1;	// To hold the current Id for the individual filter, relates with the Hashtable containing all filters
	private			int			m_ExpressionCounter		= 1;	// To hold the current Id for the individual expression
	

	/*
	* internal filter store.
	*/
	int store(BdeFilterImpl filter){
		// This shares m_FilterCounter with createFilter, so Ids from both paths never collide.
		int Id = m_FilterCounter++;
		m_filters.put("" + Id, filter);
		s_logger.flowMessage(LOG_PREFIX + "Store #refs after store = " + m_filters.size());
		return Id;
	}
	
			
	// Initialises the class, creating the hashtables for filters and expressions.
	public Filter(Listener	pListener)
	{			
		m_listener	=	pListener;		
		// Create the 1st Hashtable for filters
		m_filters = new Hashtable();   
		// Create the 2nd Hashtable for expressions
		m_expressions = new Hashtable();
	}


	/**
	 * @return a Filter from the store by the given Id.
	 * @throw An Exception if no filter is found.
	 */
	BdeFilterImpl getBdeFilterImpl(String Id) throws Exception{
		// Filter Ids are the decimal strings of m_FilterCounter, starting at 1.
		BdeFilterImpl theFilter = (BdeFilterImpl)m_filters.get(Id);
		if(theFilter == null){
			throw new Exception("invalid Object ID '" + Id + "'");
		}
		return theFilter;
	}
	
	
	/** 
	 * @return an ExpressionImpl from the store by the given Id, or null if none is stored.
	 * @throw an Exception if the Id is "0".
	 */
    private ExpressionImpl getExpressionImpl(String Id) throws Exception
    {
    	// Id="0" is never stored, as expression Ids start at 1.
    	
		if("0".equals(Id))
		{
			throw new Exception("invalid Object ID '"+ Id +"'");
		}
		return (ExpressionImpl)m_expressions.get(Id);
    }
	
	    
	/**
	 * Create a filter object and return its Id
	 */
	IBucket createFilter(String h1)
	{	
		// The parameter string is not used; every call creates an empty filter.
		BdeFilterImpl newFilter = new BdeFilterImpl();
		int Id = m_FilterCounter++;
		m_filters.put("" + Id, newFilter);		
		int size = m_filters.size();
		s_logger.flowMessage(LOG_PREFIX + "create new, Id='" + Id + "', # filters " + (size - 1) + "->" + size );
		
		return BucketUtils.newMessage("" + Id);
	}
	
	
	
	/*
	 * Just stores the expression in the local private hashtable
	 */
	private	String	storeExpression(ExpressionImpl pExpression)
	{
        // Expression Ids form their own sequence starting at 1, separate from filter Ids, so the
        // same number can name both a filter and an expression.
        String Id = "" + m_ExpressionCounter++;
		m_expressions.put(Id, pExpression);
		int size = m_expressions.size();
        s_logger.flowMessage(LOG_PREFIX + "new Expression, Id='" + Id + "', # expressions " + (size - 1) + "->" + size );
        return Id;
	}
	
	

	/**
	 * Create a comparison expression object and return its Id
	 */	
	IBucket createComparisonEqual(String h1) throws Exception
	{	
		// StringTokenizer skips empty tokens, so an empty name or value shifts the later
		// parameters. Fewer than three tokens throws NoSuchElementException.
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		// The filter is looked up before storing, so an unknown filter Id throws and no expression
		// Id is consumed.
		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		// The filter creates the expression, but this class stores it; the returned Id is what
		// later setExpression and logical commands refer to.
		ComparisonExpressionImpl	expresssion= pFilter.createComparisonExpression(EQUAL, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id );
	}
	
	
	
	
	/**
	 * Create a comparison expression object and return its Id
	 */	
	IBucket createComparisonNotEqual(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ComparisonExpressionImpl	expresssion= pFilter.createComparisonExpression(NOT_EQUAL, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id );
	}
	
	
	/**
	 * Create a comparison expression object and return its Id
	 */	
	IBucket createComparisonLess(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ComparisonExpressionImpl	expresssion= pFilter.createComparisonExpression(LESS, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id );
	}
	
	
	/**
	 * Create a comparison expression object and return its Id
	 */	
	IBucket createComparisonLessOrEqual(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ComparisonExpressionImpl	expresssion= pFilter.createComparisonExpression(LESS_OR_EQUAL, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id);
	}
	
	
	/**
	 * Create a comparison expression object and return its Id
	 */	
	IBucket createComparisonGreater(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();
		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ComparisonExpressionImpl	expresssion= pFilter.createComparisonExpression(GREATER, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id);
	}	
	
	
	
	
	/**
	 * Create a comparison expression object and return its Id
	 */	
	IBucket createComparisonGreaterOrEqual(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ComparisonExpressionImpl	expresssion= pFilter.createComparisonExpression(GREATER_OR_EQUAL, name, value);
 		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id);
	}	
	

	/**
	 * Create an attribute comparison expression object and return its Id
	 */	
	IBucket createAttributeComparisonEqual(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		// The attribute variants take the same three parameters but build the expression through
		// createAttributeComparisonExpression.
		ExpressionImpl expresssion= pFilter.createAttributeComparisonExpression(EQUAL, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id );
	}
	
	/**
	 * Create an attribute comparison expression object and return its Id
	 */	
	IBucket createAttributeComparisonNotEqual(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ExpressionImpl expresssion= pFilter.createAttributeComparisonExpression(NOT_EQUAL, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id );
	}
	
	
	/**
	 * Create an attribute comparison expression object and return its Id
	 */	
	IBucket createAttributeComparisonLess(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ExpressionImpl	expresssion= pFilter.createAttributeComparisonExpression(LESS, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id );
	}
	
	
	/**
	 * Create an attribute comparison expression object and return its Id
	 */	
	IBucket createAttributeComparisonLessOrEqual(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ExpressionImpl	expresssion= pFilter.createAttributeComparisonExpression(LESS_OR_EQUAL, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id );
	}
	
	
	/**
	 * Create an attribute comparison expression object and return its Id
	 */	
	IBucket createAttributeComparisonGreater(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ExpressionImpl	expresssion= pFilter.createAttributeComparisonExpression(GREATER, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id );
	}
	
	
	/**
	 * Create an attribute comparison expression object and return its Id
	 */	
	IBucket createAttributeComparisonGreaterOrEqual(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	name			=	(String)params.nextElement();
		String	value			= 	(String)params.nextElement();		

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		ExpressionImpl	expresssion= pFilter.createAttributeComparisonExpression(GREATER_OR_EQUAL, name, value);
		String Id = storeExpression(expresssion);
		
		return BucketUtils.newMessage(Id );
	}
	
	
	/**
	 * Create a logical And of two stored expressions and return its Id
	 */	
	IBucket createLogicalAnd(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		// Parameters are filter Id, then left and right expression Ids; for example "1;3;4".
		String	exprLeftId	=	(String)params.nextElement();
		String	exprRightId	= 	(String)params.nextElement();

		// Any stored expression may be an operand, also a logical one. An unknown Id passes null on.
		ExpressionImpl exprLeft  = getExpressionImpl(exprLeftId );
		ExpressionImpl exprRight = getExpressionImpl(exprRightId );
		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
 		// The operator is given as the literal "and", unlike the comparison operator constants
 		// above.
 		ExpressionImpl  expression  = pFilter.createLogicalExpression("and", exprLeft, exprRight);
		String Id =	storeExpression(expression);
		
		return BucketUtils.newMessage(Id );
	}

 

	/**
	 * Create a logical Or of two stored expressions and return its Id
	 */	
	IBucket createLogicalOr(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String	filterId 			=	(String)params.nextElement();
		String	exprLeftId	=	(String)params.nextElement();
		String	exprRightId	= 	(String)params.nextElement();

		ExpressionImpl exprLeft  = getExpressionImpl(exprLeftId);
		ExpressionImpl exprRight = getExpressionImpl(exprRightId);
		  		
		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId);
		// Same rules as createLogicalAnd, with the literal "or".
		ExpressionImpl  expression = pFilter.createLogicalExpression("or", exprLeft, exprRight);
		String Id = storeExpression(expression);
		
		return BucketUtils.newMessage(Id);
	}
	

	/**
	 * Set the expression in the passed filter
	 */	
	IBucket setExpression(String h1) throws Exception
	{	
		StringTokenizer params = new StringTokenizer(h1, SEPARATOR);
		
		String filterId =	(String)params.nextElement();
		String	expressionId		= (String)params.nextElement();

		BdeFilterImpl  pFilter = getBdeFilterImpl(filterId );
		// An unknown expression Id gives null here, and that null is passed to setExpression.
		ExpressionImpl expression = getExpressionImpl(expressionId);
		pFilter.setExpression(expression );
		
		return BucketUtils.newMessage("Ok");
	}
	
	
	/**
	 * Returns the string form of the filter with the given Id
	 */	
	IBucket toString(String h1) throws Exception
	{	
		// The whole parameter string is taken as the filter Id, with no separator parsing.
		BdeFilterImpl   pFilter = getBdeFilterImpl(h1);
		return BucketUtils.newMessage(pFilter.toString());
	}
	
	

	/**
	 *	Removes the stored object associated with the id.
	 */
	IBucket	removeFilter(String Id)
	{
		s_logger.flowMessage(LOG_PREFIX + "removeFilter removing reference with id '" + Id + "', # refs = " + m_filters.size());		
		// Expressions created through this filter stay in m_expressions. An unknown Id changes
		// nothing and still answers "ok".
		m_filters.remove(Id);		
		s_logger.flowMessage(LOG_PREFIX + "removeFilter #refs after removal = " + m_filters.size());		
		return BucketUtils.newMessage("ok");
	}
	
	/**
	 *	Removes the stored expression associated with the id.
	 */
	IBucket removeExpression(String id) {
  		s_logger.flowMessage(LOG_PREFIX + "removeExpression removing reference with id '" + id + "', # refs = " + m_expressions.size());		
		// Removing an expression does not detach it from a filter or logical expression that
		// already holds it.
		m_expressions.remove(id);		
		s_logger.flowMessage(LOG_PREFIX + "removeExpression #refs after removal = " + m_expressions.size());		
		return BucketUtils.newMessage("ok");
	}
	
	
	/*
	 * Dispatches the command given by the header string h0 to the matching handler,
	 * passing the parameter string h1. Returns null if no command matches the header.
	 */     
	IBucket dispatch(String h0, String h1) throws Exception 
	{
		// Every command is matched exactly, so the order of the tests does not affect the result.
		if (h0.equals(Filter.HEADER_F_CREATE_FILTER))   
			return createFilter(h1);		
		else if (h0.equals(Filter.HEADER_F_SET_EXPRESSION)) 
			return setExpression(h1);	
		else if (h0.equals(Filter.HEADER_F_TOSTRING))
			return toString(h1);
		else if (h0.equals(Filter.HEADER_F_CREATE_LOG_AND))
			return createLogicalAnd(h1);
		else if (h0.equals(Filter.HEADER_F_CREATE_LOG_OR))
			return createLogicalOr(h1);
		else if (h0.equals(Filter.HEADER_F_CREATE_COMP_EQUAL))
			return createComparisonEqual(h1);		
		else if (h0.equals(Filter.HEADER_F_CREATE_COMP_NOT_EQUAL))
			return createComparisonNotEqual(h1);		
 		else if (h0.equals(Filter.HEADER_F_CREATE_COMP_LESS))
			return createComparisonLess(h1);		
		else if (h0.equals(Filter.HEADER_F_CREATE_COMP_LESS_OR_EQUAL))
			return createComparisonLessOrEqual(h1);		
 		else if (h0.equals(Filter.HEADER_F_CREATE_COMP_GREATER))
			return createComparisonGreater(h1);		
 		else if (h0.equals(Filter.HEADER_F_CREATE_COMP_GREATER_OR_EQUAL))
			return createComparisonGreaterOrEqual(h1);		
		else if (h0.equals(Filter.HEADER_F_REMOVE))
			return removeFilter(h1);
		else if (h0.equals(Filter.HEADER_F_REMOVE_EXPRESSION))
			return removeExpression(h1);
		else if (h0.equals(Filter.HEADER_F_CREATE_ATTR_COMP_EQUAL))
			return createAttributeComparisonEqual(h1);		
		else if (h0.equals(Filter.HEADER_F_CREATE_ATTR_COMP_NOT_EQUAL))
			return createAttributeComparisonNotEqual(h1);		
 		else if (h0.equals(Filter.HEADER_F_CREATE_ATTR_COMP_LESS))
			return createAttributeComparisonLess(h1);		
		else if (h0.equals(Filter.HEADER_F_CREATE_ATTR_COMP_LESS_OR_EQUAL))
			return createAttributeComparisonLessOrEqual(h1);		
 		else if (h0.equals(Filter.HEADER_F_CREATE_ATTR_COMP_GREATER))
			return createAttributeComparisonGreater(h1);		
 		else if (h0.equals(Filter.HEADER_F_CREATE_ATTR_COMP_GREATER_OR_EQUAL))
			return createAttributeComparisonGreaterOrEqual(h1);		
	
		
		
		// Null tells the caller that this header belongs to no Filter command.
		return null;
	}
}
