/*
 * Lets the shared enum type handler turn a stored int into a PersonRelationType, with unknown ints
 * becoming NULL.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.BaseEnumTypeHandler;

public class PersonRelationTypeHandler extends BaseEnumTypeHandler<PersonRelationType> {

    @Override
    public PersonRelationType valueOf(int intValue) {
        return PersonRelationType.value2Obj(intValue);
    }

}
