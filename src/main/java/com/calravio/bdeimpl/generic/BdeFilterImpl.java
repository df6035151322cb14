/*
 * Builds a filter as a tree of business data entities: a "Filter" root to which setExpression
 * attaches an expression element. Comparison, attribute-comparison and logical expressions are
 * inner classes whose constructors fill named values and child entities through the inherited
 * setValue, addValue and addBde calls, and a logical expression nests two sub-expressions. Each of
 * those steps catches and drops any exception, so building a filter never reports an error to the
 * caller.
 */
package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;

public class BdeFilterImpl extends BusinessDataEntityImpl {
    

    public BdeFilterImpl(){
        super("Filter");
    }

    public BdeFilterImpl( Element el ){
        super(el);
    }    
	
    public void setExpression(ExpressionImpl e){ 
        try{
		addBde(e);
	}
	catch (Exception excp ){}
    }
    
    /**
     * The expression classes are non-static inner classes, so they need an enclosing filter
     * instance; these factory methods supply it as this.
     */
    public LogicalExpressionImpl createLogicalExpression( String logicalOperator, ExpressionImpl left, ExpressionImpl right ){    
        return new LogicalExpressionImpl( logicalOperator, left, right );
    }
        
    public ComparisonExpressionImpl createComparisonExpression( String comparisonOperator, String attributeName, String value ){ 
		// A value equal to the null marker is turned into a null string
		if( "_#_N_U_L_L_#_".equals( value ) ) {
			value = null;
		}

        return new ComparisonExpressionImpl( comparisonOperator, attributeName, value );
    }
    
    public AttributeComparisonExpressionImpl createAttributeComparisonExpression( String comparisonOperator, String attributeName, String attributeName2 ){
        return new AttributeComparisonExpressionImpl( comparisonOperator, attributeName, attributeName2 );
    }

	public String toString() {
		return( super.toString() );
	}
	

    public class ExpressionImpl extends BusinessDataEntityImpl{
        public ExpressionImpl( String name ){
            super( name );
        }
    }
    
    public class ComparisonExpressionImpl extends ExpressionImpl{
        public ComparisonExpressionImpl( String comparisonOperator, String attributeName, String value ){
            super("ComparisonExpression");
            try{
                setValue("comparisonOperator",comparisonOperator);
                setValue("attributeName",attributeName);

                // A null value, whether passed directly or mapped from the marker, records an
                // "emptyValue" entry instead of "instanceValue".
                if (value != null) {
	               setValue("instanceValue",value);
                }
		else {
	               addValue("emptyValue", "");
		}
	    }
        catch (Exception excp){}
        }
    }    
    
    public class AttributeComparisonExpressionImpl extends ExpressionImpl{
        public AttributeComparisonExpressionImpl( String comparisonOperator, String attributeName, String attributeName2 ){
            // Shares the element name "ComparisonExpression" with value comparisons and differs
            // only by carrying two attributeName entries and no instanceValue.
            super("ComparisonExpression");
            try{
                setValue("comparisonOperator",comparisonOperator);
                setValue("attributeName",attributeName);
                // The second attribute is appended as another "attributeName" element.
                addValue("attributeName",attributeName2);
            }
            catch (Exception excp){   }
        }
    }
    
    public class LogicalExpressionImpl extends ExpressionImpl{
        public LogicalExpressionImpl( String logicalOperator, ExpressionImpl left, ExpressionImpl right ){
            super( "LogicalExpression" );
            try{
                setValue( "logicalOperator", logicalOperator );
                // Left is added before right, so the order of the children encodes the order of
                // the operands.
                addBde( left );
                addBde( right );
            }
            catch( Exception e ){ }
        }
    }

}
