/*
 * Maps the one-letter RecordStatus attribute on an element's tuple to the integer constants below.
 * getStatus does the lookup, and each instance method compares its result with one constant. An
 * absent or unknown code gives NONE.
 */
package com.garrarix.erp.audit;

import com.valmeren.co.BusinessElement;

public class RecordStatus {
    public static final int NONE = -1;
    public static final int DELETED = 0;
    public static final int UPDATED = 1;
    public static final int INSERTED = 2;
    public static final int UPDATED_NEW_OUT_OF_RANGE = 3;
    public static final int UPDATED_OLD_OUT_OF_RANGE = 4;
    public static final int TABLE_CLEARED = 5;
    public static final int TABLE_DROPPED = 6;
    public static final int TABLE_CREATED = 7;
    static final String STATUS_ATTRIBUTE = "RecordStatus";

    public RecordStatus() {
    }

    public int retrieveStatus(BusinessElement element) {
        return getStatus(element);
    }

    public boolean isDeleted(BusinessElement element) {
        // True only when the code is D, as getStatus returns 0 for nothing else.
        return getStatus(element) == 0;
    }

    public boolean isUpdated(BusinessElement element) {
        return getStatus(element) == 1;
    }

    public boolean isInserted(BusinessElement element) {
        return getStatus(element) == 2;
    }

    public boolean isUpdatedNewOutOfRange(BusinessElement element) {
        return getStatus(element) == 3;
    }

    public boolean isUpdatedOldOutOfRange(BusinessElement element) {
        return getStatus(element) == 4;
    }

    public boolean isTableCleared(BusinessElement element) {
        return getStatus(element) == 5;
    }

    public boolean isTableDeleted(BusinessElement element) {
        // Tests for TABLE_DROPPED (6), which getStatus returns for the code R.
        return getStatus(element) == 6;
    }

    public boolean isTableCreated(BusinessElement element) {
        return getStatus(element) == 7;
    }

    public static int getStatus(BusinessElement element) {
        // The attribute is read from the element's tuple, so a null element throws
        // NullPointerException.
        String value = element.getTuple().getAttribute("RecordStatus");
        if (value != null) {
            // Codes are compared case-sensitively, so an i falls through to -1; e.g. M returns 3,
            // making isUpdatedNewOutOfRange true.
            if (value.equals("I")) {
                return 2;
            }

            if (value.equals("D")) {
                return 0;
            }

            if (value.equals("U")) {
                return 1;
            }

            if (value.equals("M")) {
                return 3;
            }

            if (value.equals("N")) {
                return 4;
            }

            if (value.equals("L")) {
                return 5;
            }

            if (value.equals("R")) {
                return 6;
            }

            if (value.equals("C")) {
                return 7;
            }
        }

        // Reached for a missing attribute or any code not listed, which is NONE.
        return -1;
    }
}
