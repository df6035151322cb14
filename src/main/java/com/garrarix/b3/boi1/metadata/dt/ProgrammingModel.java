package com.garrarix.b3.boi1.metadata.dt;

/**
 * Type-safe set of four programming models; the private constructor means the four static
 * constants are the only instances, so identity comparison with == is reliable.
 */
public class ProgrammingModel
{
    /**
     * The method can be executed using all programming models.
     */
    private static final int I_GLOBAL = 0;
    public static final ProgrammingModel GLOBAL = new ProgrammingModel(I_GLOBAL, "Global");

    /**
     * The method can only be executed with the SQL program model
     */
    private static final int I_BAAN_SQL = I_GLOBAL + 1;
    public static final ProgrammingModel BAAN_SQL = new ProgrammingModel(I_BAAN_SQL, "BaanSQL");

    /**
     * The method can be executed with the DLL program model
     * without take into account the ability to execute it using
     * the custom query API (i.e the 'ESQ' method)
     */
    private static final int I_BAAN_DLL = I_BAAN_SQL + 1;
    public static final ProgrammingModel BAAN_DLL = new ProgrammingModel(I_BAAN_DLL, "BaanDLL");

    /**
     * The method can be executed with the DLL programm model
     * with taking into account the ability to execute it using
     * the tcServer custom query API (i.e the 'ESQ' method)
     */
    private static final int I_QUERY_BY_DLL = I_BAAN_DLL + 1;
    public static final ProgrammingModel QUERY_BY_DLL = new ProgrammingModel(I_QUERY_BY_DLL, "QueryByDLL");

    private final int m_index;
    private final String m_description;

    /**
     * Index must be one of the I_ constants; doSwitch relies on it to choose a callback.
     */
    private ProgrammingModel(int index , String description)
    {
        m_index = index ;
        m_description = description;
    }


    /**
     * Calls exactly one Switch callback for this model. A new constant needs its own case here, or
     * doSwitch throws Error for it.
     */
    public void doSwitch(Switch option)
    {
        switch (m_index) {
            case I_GLOBAL: option.pmGlobal();break;
            case I_BAAN_SQL: option.pmBaanSQL();break;
            case I_BAAN_DLL: option.pmBaanDLL();break;
            case I_QUERY_BY_DLL: option.pmQueryByDLL();break;
            default : throw new Error("Unknown method model: " + m_index);
        }
    }

    public String toString()
    {
        return m_description;
    }



    /**
     * Visitor for doSwitch. Every callback falls back to pmDefault, which does nothing, so a
     * subclass overrides only the models it cares about.
     */
    public static abstract class Switch {
        public void pmGlobal() {pmDefault();}
        public void pmBaanSQL() {pmDefault();}
        public void pmBaanDLL() {pmDefault();}
        public void pmQueryByDLL() {pmDefault();}
        public void pmDefault() {}
    }
}
