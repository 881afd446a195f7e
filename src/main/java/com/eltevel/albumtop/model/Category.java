/*
 * Id–name pair for a column category; 全部 uses id -1 as the all-categories entry, and one
 * constructor builds from another IdName.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.bean.IdName;

//栏目分类
public class Category extends IdName<Category>{
	private static final long serialVersionUID = -1881381122486802329L;
    public final static int all = -1;
    public final static Category 全部 = new Category(all, "全部");

    public Category(){}
    public Category(int id,String name){
    	super(id, name);
    }
    public Category(IdName<?> idName){
    	super(idName);
    }

}
