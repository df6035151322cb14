/*
 * Builds a DataSet for a dataset tag or an Update for any other start tag, and adds it to the
 * business document as soon as that tag opens. Once open, it routes each direct child by tag name
 * to its own handler: constructor, tuple, data, metadata, sqlError, error or warning. It then
 * reads back the object that handler built and stores it on the dataset. Unknown tags become
 * generic DOM children. Each child handler pushes itself on the delegator stack and takes over
 * until its own end tag, so the only end tag reaching this handler in DATASET state is the
 * dataset's own.
 */
package com.valmeren.co.parser;

import com.garrarix.b3.xml.sax.AttributeList;
import com.garrarix.b3.xml.sax.SAXException;
import com.valmeren.co.BusError;
import com.valmeren.co.Constructor;
import com.valmeren.co.Data;
import com.valmeren.co.DataSet;
import com.valmeren.co.MetaData;
import com.valmeren.co.SQLError;
import com.valmeren.co.Tuple;
import com.valmeren.co.Update;

/**
 * DataSetHandler is parsing a dataset-tag or an update-tag
 * and creates a receivable DataSet or Update, which is added
 * to the businessdocument.
 * 
 * @see com.valmeren.co.Update 
 * @see com.valmeren.co.DataSet
 */

public class DataSetHandler extends SAXHandler
{
	static final int DATASET = 2;

	private TupleHandler           tupleHandler;
	private DataHandler            dataHandler;
	private SQLErrorHandler        sqlErrorHandler;
	private ErrorHandler           errorHandler;
	private ConstructorHandler     constructorHandler;
	private MetaDataHandler        metaDataHandler;
	private GenericHandler         genericHandler;
	private DataSet                current;
	
	public DataSetHandler(EventDelegator eventDelegator)
	{
		super(eventDelegator);

		tupleHandler       = new TupleHandler(eventDelegator);        
		dataHandler        = new DataHandler(eventDelegator);        
		sqlErrorHandler    = new SQLErrorHandler(eventDelegator);        
		errorHandler       = new ErrorHandler(eventDelegator);        
		constructorHandler = new ConstructorHandler(eventDelegator);        
		metaDataHandler    = new MetaDataHandler(eventDelegator);        
		genericHandler     = new GenericHandler (eventDelegator);
	}

	public DataSet getDataSet()
	{
		return this.current;
	}

	public void reset()
	{
		this.context       = 1;
		this.current       = null;

		tupleHandler.reset();
		dataHandler.reset();
		sqlErrorHandler.reset();
		errorHandler.reset();
		constructorHandler.reset();
		metaDataHandler.reset();
		genericHandler.reset();
	}

	public void startElement(String name, AttributeList attributes) throws SAXException
	{
		switch (context)
		{
			case 1:
			{
				delegator.activate(this);
				context = DATASET;

				// Any other tag name is treated as an update, and the document receives the object
				// before its children are parsed.
				if (name.equals("dataset"))
				{
					current = delegator.factory.createDataSet();
					delegator.busdoc.addCO(current);
				}
				else
				{
					current = delegator.factory.createUpdate();

					// Add the update to the businessdocument
					delegator.busdoc.addCO(current);
					
					// Read the unconditional and transactionscope attributes
					int count = attributes.getLength();
					if (count > 0)
					{
						for (int index = 0; index < count; index++)
						{
							String attrname = attributes.getName(index);
							String attrvalue = attributes.getValue(index);

							// Unconditional is set only for the exact value "true"; any other
							// value leaves it unchanged.
							if (attrname.equals("unconditional") && attrvalue.equals("true"))
								((Update) current).setUnconditional(true);

							if (attrname.equals("transactionscope"))
							{
								// Scope values are compared ignoring case: global gives 1, manager
								// 2 and businessobject 3, and any other value also gives 2. For
								// example "Global" yields 1 and "local" yields 2.
								if (attrvalue.equalsIgnoreCase("global"))
									((Update) current).setTransactionScope(1);
								else if (attrvalue.equalsIgnoreCase("manager"))
									((Update) current).setTransactionScope(2);
								else if (attrvalue.equalsIgnoreCase("businessobject"))
									((Update) current).setTransactionScope(3);
								else
									((Update) current).setTransactionScope(2);
							}
						}
					}
				}

				break;
			}
			
			case DATASET:
			{
				if ( name.equals("constructor") )
				{
					// The constructor handler picks a language specific or generic handler and
					// pushes it on the stack, and getConstructor then returns the Constructor it
					// just created.
					constructorHandler.context = 1;
					constructorHandler.startElement(name,attributes);

					Constructor mcr = constructorHandler.getConstructor();
					current.setRequest( mcr );
					 
					break;
				}																																			
																							
				if (name.equals("tuple"))
				{					
					// Setting context to 1 makes the child handler treat this tag as its root,
					// whatever state an earlier child left it in.
					tupleHandler.context = 1;
					tupleHandler.startElement(name,attributes);

					Tuple t = tupleHandler.getTuple();
					current.addTuple(t);

					break;
				}
				
				if (name.equals("data"))
				{
					dataHandler.context = 1;					
					dataHandler.startElement(name,attributes);

					Data d = dataHandler.getData();
					current.addData(d);

					break;
				}
				
				if (name.equals("metadata"))
				{
					metaDataHandler.context = 1;					
					metaDataHandler.startElement(name,attributes);

					MetaData m = metaDataHandler.getMetaData();					
					current.setMetaData( m );					
					break;
				}
				
				if (name.equals("sqlError"))
				{
					sqlErrorHandler.context = 1;					
					sqlErrorHandler.startElement(name,attributes);

					SQLError s = sqlErrorHandler.getData();
					current.setSQLError(s);

					break;
				}
				
				if (name.equals("error") || name.equals("warning") )
				{
					errorHandler.context = 1;					
					errorHandler.startElement(name,attributes);

					BusError err = errorHandler.getError();
					// Type 2 is set on every error or warning found here, but only those for which
					// isError holds are also recorded on the document.
					err.setErrorType( 2 );
					current.appendChild(err);
					if ( err.isError() )
						delegator.busdoc.addError(err);
					break;
				}

				// Tags with no dedicated handler become a DOM subtree, appended right after their
				// start tag.
				genericHandler.startElement(name,attributes);
				current.appendChild( genericHandler.getElement() );
				break;
			}
			default:
			{
				genericHandler.startElement( name, attributes );
			}
		}
	}

	public void endElement(String name) throws SAXException
	{
		switch (context)
		{
			case DATASET:
			{
				// Pops this handler and returns to the waiting state.
				delegator.deActivate(this);
				context = 1;
			}
			default:
		}
	}

	/**
	 * Text directly inside a dataset or update is ignored.
	 */
	public void characters(char[] ch, int start, int length) throws SAXException
	{ }

	public String toString()
	{
		return "DataSetHandler(" + context + ")";
	}
}
