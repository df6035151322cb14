/*
 * Lets callers drive BdeManager's request machinery with W3C DOM elements. Each call converts its
 * input elements to com.garrarix.b3.dom elements through one shared DOMConverter, then wraps them
 * as a BusinessDataEntityImpl, BdeSelectionImpl or BdeFilterImpl and hands them to the inherited
 * m_impl. Show and method calls convert m_impl's result straight back to a W3C element. List calls
 * instead store the selection and filter on m_impl and return an ElementIterator over a
 * BdeIteratorImpl. The methods that catch exceptions turn every one into a BdeException subtype
 * through processBdeImplException; doBdeCall lets raw exceptions escape.
 */
package com.calravio.bdeimpl.xml;

import com.valmeren.xml.util.DOMConverter;
import com.calravio.bde.BdeCommunicationException;
import com.calravio.bde.BdeException;
import com.calravio.bde.IBdeFilter;
import com.calravio.bde.IBdeSelection;
import com.calravio.bdeimpl.generic.BdeFilterImpl;
import com.calravio.bdeimpl.generic.BdeImplCommunicationException;
import com.calravio.bdeimpl.generic.BdeImplException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.generic.BdeIteratorImpl;
import com.calravio.bdeimpl.generic.BdeSelectionImpl;
import com.calravio.bdeimpl.generic.BusinessDataEntityImpl;
import com.calravio.bdeimpl.java.BdeFilter;
import com.calravio.bdeimpl.java.BdeIterator;
import com.calravio.bdeimpl.java.BdeManager;
import com.calravio.bdeimpl.java.BdeMessage;
import com.calravio.bdeimpl.java.BdeSelection;
import com.calravio.bdeimpl.java.BusinessDataEntity;

import org.w3c.dom.Element;

public class ElementManager extends BdeManager
{
    /**
     * The single converter used for every conversion in both directions; each ElementIterator
     * built here is given this same instance.
     */
    private DOMConverter m_domconverter = null;


    public ElementManager() throws BdeException
    {
        super();
        // Created right after super() so it exists before any execute call can run; null is passed
        // as the converter's constructor argument.
        m_domconverter = new DOMConverter(null);
    }


    /**
     * Passes the metadata straight to m_impl rather than through a BdeManager helper, so nothing
     * is caught or translated here.
     */
    public void setSpecificControlAttributeMetaData(String metaData)
    {
        m_impl.setSpecificControlAttributeMetaData(metaData);
    }


    public void setSpecificControlAttribute(int controlAttribute, String value) throws BdeException
    {
        // Exceptions from the inherited string helper reach the caller unchanged; they are not
        // routed through processBdeImplException.
        super.setStringSpecificControlAttribute(controlAttribute, value);
    }


    public String getSpecificControlAttribute(int controlAttribute) throws BdeException
    {
        return super.getStringSpecificControlAttribute(controlAttribute);
    }


    /**
     * Selection and filter arrive as already built objects, so their implementations are
     * unwrapped, not rebuilt from XML. Either may be null, which passes null on to m_impl. The
     * data element's root name is passed to executeBdeRequest together with the requested BDE
     * name.
     */
    public Element executeShow(Element data, String bde, IBdeSelection selection, IBdeFilter filter)
        throws BdeException
    {
        try
        {
            //
            // prepare the arguments
            //
            com.garrarix.b3.dom.Element databde = m_domconverter.w3cElementToOwElement(data);

            BdeSelectionImpl theselection = null;
            BdeFilterImpl    thefilter    = null;

            // The casts assume the concrete BdeSelection and BdeFilter classes; any other
            // implementation throws ClassCastException, which the catch below turns into a
            // BdeException.
            if (selection != null)
                theselection = ((BdeSelection) selection).getImpl();

            if (filter != null)
                thefilter = ((BdeFilter) filter).getImpl();

            //
            // set values in the active bde
            //
            BusinessDataEntityImpl activebde = new BusinessDataEntityImpl(databde);

            //
            // execute the request
            //
            com.garrarix.b3.dom.Element result =
                m_impl.executeBdeRequest(activebde, theselection, thefilter, activebde.getRootName(), bde);

            //
            // prepare return argument
            //
            if (result == null)
                return null;
            else
                return m_domconverter.owElementToW3cElement(result, null);
        }
        catch (Exception e)
        {
            // Catches everything, including conversion failures and bad casts, so callers only
            // ever see BdeException subtypes from this method.
            throw (processBdeImplException(e));
        }
    }


    /**
     * Same flow as the typed overload, except that selection and filter come as XML elements. Each
     * non-null element is converted and wrapped in a new BdeSelectionImpl or BdeFilterImpl; a null
     * element means none is sent.
     */
    public Element executeShow(Element databde, String bdename, Element selelem, Element filterelem)
        throws BdeException
    {
        try
        {
            //
            // prepare the arguments
            //
            com.garrarix.b3.dom.Element bdeelement = m_domconverter.w3cElementToOwElement(databde);

            BdeSelectionImpl theselection = null;
            BdeFilterImpl    thefilter    = null;

            if (selelem != null)
            {
                com.garrarix.b3.dom.Element selectionelement = m_domconverter.w3cElementToOwElement(selelem);
                theselection = new BdeSelectionImpl(selectionelement);
            }

            if (filterelem != null)
            {
                com.garrarix.b3.dom.Element filterelement = m_domconverter.w3cElementToOwElement(filterelem);
                thefilter = new BdeFilterImpl(filterelement);
            }

            //
            // set values in the active bde
            //
            BusinessDataEntityImpl activebde = new BusinessDataEntityImpl(bdeelement);

            //
            // execute the request
            //
            com.garrarix.b3.dom.Element result =
                m_impl.executeBdeRequest(activebde, theselection, thefilter, activebde.getRootName(), bdename);

            //
            // prepare return argument
            //
            if (result == null)
                return null;
            else
                return m_domconverter.owElementToW3cElement(result, null);
        }
        catch (Exception e)
        {
            throw (processBdeImplException(e));
        }
    }


    /**
     * Unlike executeShow, this does not run the request here. It stores selection and filter on
     * the shared m_impl, then returns an iterator whose BdeIteratorImpl is built over m_impl with
     * the batch size, BDE name and method.
     */
    public IElementIterator executeList(String bde, String bdemethod, IBdeSelection selection, IBdeFilter filter,
                                        int batchsize) throws BdeException
    {
        try
        {
            //
            // prepare the arguments
            //
            BdeSelectionImpl theselection = null;
            BdeFilterImpl    thefilter    = null;

            if (selection != null)
                theselection = ((BdeSelection) selection).getImpl();

            if (filter != null)
                thefilter = ((BdeFilter) filter).getImpl();

            //
            // set the selection and filter
            //
            m_impl.setSelection(theselection);
            // Both setters are called even when the value is null, so m_impl is always given this
            // call's arguments and never keeps values left by an earlier list call.
            m_impl.setFilter(thefilter);

            //
            // create the iterator
            //
            BdeIteratorImpl    iterimpl = new BdeIteratorImpl(m_impl, batchsize, bde, bdemethod);
            // setImpl must follow before the iterator is handed out, because the ElementIterator
            // is constructed with only the converter.
            ElementIterator retiter = new ElementIterator(m_domconverter);
            retiter.setImpl(iterimpl);

            //
            // return the new iterator
            //
            return retiter;
        }
        catch (Exception e)
        {
            throw (processBdeImplException(e));
        }
    }


    /**
     * Delegates to the five-argument typed overload, which passes -1 to BdeIteratorImpl.
     */
    public IElementIterator executeList(String bde, String bdemethod, IBdeSelection selection, IBdeFilter filter)
        throws BdeException
    {
        // -1 batch size denotes 'first all information'
        return this.executeList(bde, bdemethod, selection, filter, -1);
    }


    /**
     * Because selelem and filterelem are typed as Element, this resolves to the element-based
     * five-argument overload, not the typed one.
     */
    public IElementIterator executeList(String bdename, String bdemethod, Element selelem, Element filterelem)
        throws BdeException
    {
        // -1 batch size denotes 'first all information'
        return this.executeList(bdename, bdemethod, selelem, filterelem, -1);
    }


    /**
     * Builds selection and filter from XML as executeShow's element overload does, then stores
     * them on m_impl and creates the iterator as the typed list overload does.
     */
    public IElementIterator executeList(String bdename, String bdemethod, Element selelem, Element filterelem,
                                        int batchsize) throws BdeException
    {
        try
        {
            //
            // prepare selection and filter argument
            //
            BdeSelectionImpl theselection = null;
            BdeFilterImpl    thefilter    = null;

            if (selelem != null)
            {
                com.garrarix.b3.dom.Element selectionelement = m_domconverter.w3cElementToOwElement(selelem);
                theselection = new BdeSelectionImpl(selectionelement);
            }

            if (filterelem != null)
            {
                com.garrarix.b3.dom.Element filterelement = m_domconverter.w3cElementToOwElement(filterelem);
                thefilter = new BdeFilterImpl(filterelement);
            }

            //
            // set the selection and filter
            //
            m_impl.setSelection(theselection);
            m_impl.setFilter(thefilter);

            //
            // create the iterator
            //
            BdeIteratorImpl    iterimpl = new BdeIteratorImpl(m_impl, batchsize, bdename, bdemethod);
            ElementIterator retiter = new ElementIterator(m_domconverter);
            retiter.setImpl(iterimpl);

            //
            // return the new iterator
            //
            return retiter;
        }
        catch (Exception e)
        {
            throw (processBdeImplException(e));
        }
    }


    /**
     * Sets the additionalControlAreaElement for this session.
     */
    public void setadditionalControlAreaElement(Element additem) throws BdeException
    {
        try
        {
            // Conversion errors as well as errors from m_impl are mapped through
            // processBdeImplException.
            com.garrarix.b3.dom.Element theitem = m_domconverter.w3cElementToOwElement(additem);
            m_impl.setadditionalControlAreaElement(theitem);
        }
        catch (Exception e)
        {
            throw (processBdeImplException(e));
        }
    }


    /**
     * Takes no filter. The selection is not stored on m_impl. Instead it goes, together with an
     * active BDE built from bdeElem, into a different BdeIteratorImpl constructor that takes no
     * batch size.
     */
    public IElementIterator executeSpecialList(String bdename, String bdemethod, IBdeSelection selection,
                                               Element bdeElem) throws BdeException
    {
        try
        {
            //
            // prepare the arguments
            //
            BdeSelectionImpl theselection = null;

            if (selection != null)
                theselection = ((BdeSelection) selection).getImpl();

            //
            // create the iterator
            //
            com.garrarix.b3.dom.Element databde = m_domconverter.w3cElementToOwElement(bdeElem);
            BusinessDataEntityImpl activebde = new BusinessDataEntityImpl(databde);
            BdeIteratorImpl iterimpl = new BdeIteratorImpl(m_impl, theselection, activebde, bdename, bdemethod);
            ElementIterator retiter = new ElementIterator(m_domconverter);
            retiter.setImpl(iterimpl);

            //
            // return the new iterator
            //
            return retiter;
        }
        catch (Exception e)
        {
            throw (processBdeImplException(e));
        }
    }


    public Element executeMethod(Element data, String bde) throws BdeException
    {
        // The casts are required: both executeShow overloads accept two nulls, so an uncast call
        // would be ambiguous. The casts pick the typed overload.
        return this.executeShow(data, bde, (IBdeSelection) null, (IBdeFilter) null);
    }


    public Element executeMethod(Element data, String bde, IBdeSelection selection) throws BdeException
    {
        // The typed selection argument already selects the typed executeShow overload, so the bare
        // null filter resolves there.
        return this.executeShow(data, bde, selection, null);
    }


    public Element executeMethod(Element data, String bde, Element selelem) throws BdeException
    {
        // Here selelem is an Element, so the element-based executeShow overload is used and the
        // selection is built from XML.
        return this.executeShow(data, bde, selelem, null);
    }


    /**
     * Uses the executeBdeRequest overload that takes a parent BDE and a BDE name. Unlike
     * executeShow, it does not pass the data element's root name. A null result is returned as
     * null.
     */
    public Element executeMethod(String parentbde, String bdename, IBdeSelection selection, IBdeFilter filter,
                                 Element data) throws BdeException
    {
        try
        {
            //
            // prepare arguments
            //
            BdeSelectionImpl theselection = null;
            BdeFilterImpl    thefilter    = null;

            if (selection != null)
                theselection = ((BdeSelection) selection).getImpl();

            if (filter != null)
                thefilter = ((BdeFilter) filter).getImpl();

            //
            // create the activebde
            //
            com.garrarix.b3.dom.Element dataelem = m_domconverter.w3cElementToOwElement(data);
            BusinessDataEntityImpl activebde = new BusinessDataEntityImpl(dataelem);

            //
            // execute the request
            //
            com.garrarix.b3.dom.Element result =
                m_impl.executeBdeRequest(parentbde, bdename, theselection, thefilter, activebde);

            //
            // prepare return argument
            //
            if (result == null)
                return null;
            else
                return m_domconverter.owElementToW3cElement(result, null);
        }
        catch (Exception e)
        {
            throw (processBdeImplException(e));
        }
    }


    /**
     * Element-based counterpart of the overload above: each non-null selection or filter element
     * is converted and wrapped before the same parent-BDE request is sent.
     */
    public Element executeMethod(String parentbde, String bdename, Element selelem, Element filterelem, Element data)
        throws BdeException
    {
        try
        {
            //
            // prepare selection and filter
            //
            BdeSelectionImpl theselection = null;
            BdeFilterImpl    thefilter    = null;

            if (selelem != null)
            {
                com.garrarix.b3.dom.Element selectionelement = m_domconverter.w3cElementToOwElement(selelem);
                theselection = new BdeSelectionImpl(selectionelement);
            }

            if (filterelem != null)
            {
                com.garrarix.b3.dom.Element filterelement = m_domconverter.w3cElementToOwElement(filterelem);
                thefilter = new BdeFilterImpl(filterelement);
            }

            //
            // create the activebde
            //
            com.garrarix.b3.dom.Element dataelem = m_domconverter.w3cElementToOwElement(data);
            BusinessDataEntityImpl activebde = new BusinessDataEntityImpl(dataelem);

            //
            // execute the request
            //
            com.garrarix.b3.dom.Element result =
                m_impl.executeBdeRequest(parentbde, bdename, theselection, thefilter, activebde);

            //
            // prepare return argument
            //
            if (result == null)
                return null;
            else
                return m_domconverter.owElementToW3cElement(result, null);
        }
        catch (Exception e)
        {
            throw (processBdeImplException(e));
        }
    }


    /**
     * Sends the converted data to m_impl.doBdeCall with no selection or filter. Unlike the other
     * request methods, it does no exception mapping, so conversion and call failures propagate as
     * thrown.
     */
    public Element doBdeCall(String bdename, String bdemethod, Element data) throws Exception
    {
        if (data != null)
        {
            //
            // execute the request
            //
            com.garrarix.b3.dom.Element owdata = m_domconverter.w3cElementToOwElement(data);

            com.garrarix.b3.dom.Element result = m_impl.doBdeCall(bdename, bdemethod, owdata);

            return m_domconverter.owElementToW3cElement(result, null);
        }
        else
        {
            // A null request is rejected before any conversion, with a message naming the BDE and
            // method, for example BDE='X', method='Y'.
            throw (new Exception("Error in doBdeCall for BDE='" + bdename + "', method='" + bdemethod +
                                 "', cannot process 'null' request"));
        }
    }


    /**
     * Checks the three implementation exception types in order and maps each to its public
     * counterpart. A result exception is rebuilt by BdeMessage.createResultException. Anything
     * else, such as a ClassCastException, becomes a plain BdeException whose message is
     * e.toString(), so the original class name stays visible.
     */
    private BdeException processBdeImplException(Exception e)
    {
        if (e instanceof BdeImplException)
            return new BdeException(e.getMessage());

        else if (e instanceof BdeImplCommunicationException)
            return new BdeCommunicationException(e.getMessage());

        else if (e instanceof BdeImplResultException)
            return BdeMessage.createResultException((BdeImplResultException) e);

        else
            return new BdeException(e.toString());
    }


    /**
     * This hook and the three after it return null. The methods above never call them.
     */
    protected BusinessDataEntity _createBde()
    {
        return null;
    }


    protected BdeIterator _createIterator()
    {
        return null;
    }


    protected String _getBdeName()
    {
        return null;
    }


    protected String _getPrimaryKeys()
    {
        return null;
    }

}
