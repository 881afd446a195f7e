/*
 * Definition levels as an enum. Each constant has an int value, a display name and a className
 * holding digits such as "720", which is empty for NULL and _0_非高清. value2Obj is the
 * int-to-constant path that HdTypeHandler uses.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.db.EnumIntType;
import com.eltevel.utils.lang.EnumTool;

public enum HdType implements EnumIntType<HdType> { 
    NULL(-1, "全部", ""), 
    _0_非高清(0, "非高清", ""), 
    _1_360p(1, "清晰360P", "360"), 
    _2_480p(2, "高清480P", "480"), 
    _3_720p(3, "高清720P", "720"),
    _4_1080P(4,"高清1080p","1080");

    /**
     * Looks up the constant by its toInt value through EnumTool.
     */
    public static HdType value2Obj(int value){
    	return EnumTool.valueOf(HdType.class, value);
    }
    
    private int value;
    private String name;
    private String className;

    private HdType(int value, String name, String className){
    	this.value = value;
    	this.name = name;
    	this.className = className;
    }
    
    @Override
    public int toInt() {
    	return value;
    }

    @Override
    public HdType getNull() {
    	return NULL;
    }

	public boolean isNull() {
		return NULL == this;
	}
	public String getName() {
		return name;
	}
	/**
	 * Returns the bare resolution digits, for example "1080" for _4_1080P, or "" where none
	 * applies.
	 */
	public String getClassName() {
		return className;
	}
    
}
