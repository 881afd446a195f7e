/*
 * Pages a list. init stores the items or only their total, derives the page count and clamps the
 * page into range, then getList slices that page. Call init first, directly or through the
 * three-argument constructor.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.lang.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PageInfo<E> extends BaseObject<PageInfo<E>> {

	private static final long serialVersionUID = -3579462606336454220L;
	private static final Logger log = Logger.getLogger(PageInfo.class);
	public static final int sizePerRow = 5;

	private int page;// 从1开始计算
	private int sizePerPage;// 每页返回的专辑数量
	private int pageCount = 0;// 专辑总数
	private int maxPage;
	private ArrayList<E> list = new ArrayList<E>();

	public PageInfo(int page, int sizePerPage) {
		super();
		this.page = page;
		this.sizePerPage = sizePerPage;
	}

	public void init(ArrayList<E> list) {
		this.pageCount = list.size();
		this.list = list;
		// For example, 26 items at 25 per page give 25/25+1 = 2, and 25 items give 1. With 0
		// items, -1/25 truncates to 0, giving 1. A sizePerPage of 0 throws ArithmeticException.
		this.maxPage = (this.pageCount - 1) / sizePerPage + 1;
		if (page > maxPage)
			page = maxPage;
		if (page < 1)
			page = 1;
	}

	public void init(int pageCount) {
		this.pageCount = pageCount;
		this.maxPage = (this.pageCount - 1) / sizePerPage + 1;
		if (page > maxPage)
			page = maxPage;
		if (page < 1)
			page = 1;
	}

	public PageInfo(int page, int sizePerPage, ArrayList<E> list) {
		this(page, sizePerPage);
		this.init(list);
	}

	public int getPage() {
		return page;
	}

	public int getPageCount() {
		return pageCount;
	}

	// 请调用者一定要判断索引以维护自己的数组
	public List<E> getList() {
		int toIndex = page * sizePerPage;
		int fromIndex = toIndex - sizePerPage;
		// Page 2 of 26 items at 25 per page gives indices 25 to 26, one item, as a view backed by
		// list. After init(int), the stored list may be shorter than fromIndex, and subList then
		// throws IndexOutOfBoundsException.
		return list.subList(fromIndex, Math.min(list.size(), toIndex));
	}

	public ArrayList<E> getListAll() {
		return list;
	}

	public int getMaxPage() {
		return maxPage;
	}

}
