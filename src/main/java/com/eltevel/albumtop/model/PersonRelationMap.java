/*
 * Indexes relations in two levels: first by relation type, then by target id, with each target
 * holding an ordered set of person ids. Relations arrive one at a time through addPersonRelation,
 * or a target's whole set is swapped through modifyPersonRelation. Reads return the ids, or the
 * PersonDetail objects looked up in a map the caller passes in. Every inner map is created lazily
 * by getMapByPersonRelationType, which all other methods go through.
 */
package com.eltevel.albumtop.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.apache.log4j.Logger;

public class PersonRelationMap {
	private static final Logger log = Logger.getLogger(PersonRelationMap.class);

	/**
	 * Inner sets keep insertion order, so person ids come back in the order they were added.
	 */
	private HashMap<PersonRelationType, HashMap<Integer, LinkedHashSet<Integer>>> prType_albumId_pdsMap = new HashMap<PersonRelationType, HashMap<Integer, LinkedHashSet<Integer>>>();

	private static final int MAP_SIZE = 20000;

	public void modifyPersonRelation(PersonRelationType type, Integer targetId, LinkedHashSet<Integer> personIds) {
		HashMap<Integer, LinkedHashSet<Integer>> map = getMapByPersonRelationType(type);
		// Stores the caller's own set object, so later changes the caller makes to that set show
		// up here.
		map.put(targetId, personIds);
	}

	public LinkedHashSet<PersonDetail> getPersonDetails(PersonRelationType type, Integer targetId,
			Map<Integer, PersonDetail> personMap) {

		LinkedHashSet<PersonDetail> pds = new LinkedHashSet<PersonDetail>();
		// Ids with no entry in personMap are skipped. The result can therefore be shorter than the
		// id set, but it keeps the set's order.
		for (Integer personId : getPersonIds(type, targetId)) {
			PersonDetail pd = personMap.get(personId);
			if (pd != null) {
				pds.add(pd);
			}
		}
		return pds;
	}

	public LinkedHashSet<Integer> getPersonIds(PersonRelationType type, Integer targetId) {
		LinkedHashSet<Integer> personIds = getMapByPersonRelationType(type).get(targetId);
		// A missing target gives a new empty set, never null. A found set is the stored one, so
		// adding to it changes the index.
		return personIds == null ? new LinkedHashSet<Integer>() : personIds;
	}

	public void addPersonRelation(Collection<PersonRelation> prs) {
		for (PersonRelation pr : prs)
			addPersonRelation(pr);
	}

	public void addPersonRelation(PersonRelation pr) {
		// Relations of type NULL are logged and dropped instead of being filed under NULL.
		if (pr.getPersonRelationType().isNull()) {
			log.info("PersonRelation is null:" + pr);
			return;
		}

		HashMap<Integer, LinkedHashSet<Integer>> map = getMapByPersonRelationType(pr.getPersonRelationType());
		LinkedHashSet<Integer> set = map.get(pr.getTargetId());
		if (null == set) {
			set = new LinkedHashSet<Integer>();
			map.put(pr.getTargetId(), set);
		}
		// Adding the same person twice to one target keeps a single entry, at its first position.
		set.add(pr.getPersonId());
	}

	public HashMap<Integer, LinkedHashSet<Integer>> getMapByPersonRelationType(PersonRelationType type) {
		HashMap<Integer, LinkedHashSet<Integer>> map = prType_albumId_pdsMap.get(type);
		// Even a read creates and stores an empty inner map, sized 20000, the first time a type is
		// seen.
		if (map == null) {
			map = new HashMap<Integer, LinkedHashSet<Integer>>(MAP_SIZE);
			prType_albumId_pdsMap.put(type, map);
		}
		return map;
	}

}
