package com.garrarix.b3.boi1.metadata;

import com.garrarix.b3.boi1.metadata.dt.ProgrammingModel;

/**
 * Manager-side method metadata, which also carries the programming model that each manager method
 * was defined under.
 */
public interface IManagerMethodMetadata extends IMethodMetadata {

    /**
     * Returns the programming model of the method
     *
     * @return ProgrammingModel
     */
    ProgrammingModel getProgrammingModel();

}
