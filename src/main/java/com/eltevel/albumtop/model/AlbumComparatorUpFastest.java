/*
 * Sorts albums by ascending rank, with equal ranks tied, and hands out one shared stateless
 * instance through getInstance.
 */
package com.eltevel.albumtop.model;

import java.util.Comparator;

public class AlbumComparatorUpFastest implements Comparator<Album> {

	private static final Comparator<Album> instance=new AlbumComparatorUpFastest();
	@Override
	public int compare(Album o1, Album o2) {
		if(o1.getRank()>o2.getRank())
			return 1;
		else if(o1.getRank()==o2.getRank())
			return 0;
		else
			return -1;
	}
	
	public static Comparator<Album> getInstance(){
		return instance;
	}

}
