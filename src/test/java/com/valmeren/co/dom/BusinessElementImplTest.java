package com.valmeren.co.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.valmeren.test.regression.typesafe.Residents;
import com.valmeren.test.regression.typesafe.Streets;

import org.junit.Test;

public class BusinessElementImplTest {

    /** a street with two residents, made the way the parser makes them (createBusinessElement) */
    private static Streets street(String secondFunction) {
        Streets street = new Streets();
        BusinessElementImpl element = BusinessElementImpl.BusinessElementHack.getElement(street);
        // Two calls give two residents, at index 0 and 1. Only the second one gets the function,
        // so index 1 is what tells two streets apart.
        element.createBusinessElement("tmboa110");
        element.createBusinessElement("tmboa110");
        street.getResidentsAt(1).setFunction(secondFunction);
        return street;
    }

    /**
     * A synchronize answer re-initializes the local street in place (Synchronization.updateTuple):
     * its residents are then the answer's, still children of the street, so a later change of one
     * updates the street rather than inserting a loose resident.
     */
    @Test
    public void initializeTakesOverTheRepeatedChildrenOfTheNewValue() {
        Streets local = street("teacher");
        BusinessElementImpl localElement = BusinessElementImpl.BusinessElementHack.getElement(local);
        // The new value is a separate street whose second resident differs. After this call, local
        // must hold that resident's values.
        localElement.initialize(BusinessElementImpl.BusinessElementHack.getElement(street("Changed for update")));

        Residents second = local.getResidentsAt(1);
        assertEquals("Changed for update", second.getFunction());
        // The parent is checked by identity: the resident that was taken over must hang under the
        // local element, not under the other street's.
        assertSame(localElement, BusinessElementImpl.BusinessElementHack.getElement(second).getParentNode());
    }
}
