/*
 * Exposes each of the four shared ProgrammingModel constants through a no-argument instance
 * method, so callers holding an instance can reach them.
 */
package com.garrarix.b3.boi1.metadata.dt;

public final class AccessForCom {
    public ProgrammingModel programmingModel_GLOBAL() { return ProgrammingModel.GLOBAL; }
    public ProgrammingModel programmingModel_BAAN_SQL() { return ProgrammingModel.BAAN_SQL; }
    public ProgrammingModel programmingModel_BAAN_DLL() { return ProgrammingModel.BAAN_DLL; }
    public ProgrammingModel programmingModel_QUERY_BY_DLL() { return ProgrammingModel.QUERY_BY_DLL; }
}
