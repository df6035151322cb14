/*
 * Builds a BaanSQL request holding one plain select with no nested query and wraps it in a
 * QueryImpl. It then checks that getSubQueries returns a one-element array holding that same
 * QueryImpl object.
 */
package com.garrarix.b3.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.valmeren.co.BaanSQLQuery;
import com.valmeren.co.dom.BusDocFactoryImpl;

import org.junit.Test;

/**
 * The query a server is handed for a BaanSQL request.
 */
public class QueryImplTest
{
    @Test
    public void aQueryWithoutNestedQueriesIsItsOwnOnlySubQuery() throws Exception
    {
        BaanSQLQuery request = new BusDocFactoryImpl().createBaanSQLQuery();
        request.setQueryText("select tccom100.* from tccom100");

        QueryImpl query = new QueryImpl(request, "customer");
        IQuery[] subQueries = query.getSubQueries();

        assertEquals(1, subQueries.length);
        assertSame(query, subQueries[0]);
    }
}
