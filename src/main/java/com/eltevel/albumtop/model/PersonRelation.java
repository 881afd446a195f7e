/*
 * Holds one link between a person id and a target id, plus the kind of relation between them, as a
 * plain bean filled through setters.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.lang.BaseObject;

/**
 * @@描述：人物&视频关系对象
 */
public class PersonRelation extends BaseObject<PersonRelation> {

	private static final long serialVersionUID = -3289193371391949154L;

	private int personId;

	private int targetId;// 作品id
	
	/**
	 * Starts as NULL rather than null. PersonRelationMap.addPersonRelation logs and drops any
	 * relation whose type is still NULL.
	 */
	private PersonRelationType personRelationType = PersonRelationType.NULL;

	public int getPersonId() {
		return personId;
	}

	public void setPersonId(int personId) {
		this.personId = personId;
	}

	public PersonRelationType getPersonRelationType() {
		return personRelationType;
	}

	public void setPersonRelationType(PersonRelationType personRelationType) {
		this.personRelationType = personRelationType;
	}

	/**
	 * Turns a stored int code into its type. A code with no matching constant, such as 8, becomes
	 * NULL.
	 */
	public void setPersonRelationType(int personRelationTypeInt) {
		this.personRelationType = PersonRelationType.value2Obj(personRelationTypeInt);
	}

	public int getTargetId() {
		return targetId;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

}
