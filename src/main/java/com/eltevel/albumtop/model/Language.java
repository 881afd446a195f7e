/*
 * Id–name pair for a language, built either empty or from an id and a name.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.IdName;

public class Language extends IdName<Language>{
	private static final long serialVersionUID = -4519028668861427077L;

    public Language(){}
    public Language(int id,String name){
    	super(id, name);
    }
   
}
