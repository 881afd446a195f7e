/*
 * Checks model classes without any service: demo main methods, whose console output is captured
 * through printed() or whose log lines go to a log4j appender; the listing URL and cache key of
 * SearchObject; person page formatting; an Album read back as an AlbumInfo through JSON; the
 * search and union views; and static helpers such as enum fallbacks, source ranges by item id and
 * search-nav trimming. The album() factory builds one fully filled variety album that several
 * tests share.
 */
package com.eltevel.albumtop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltevel.albumtop.client.AlbumInfo;
import com.eltevel.albumtop.common.SystemUtils;
import com.eltevel.albumtop.tool.Tool;
import com.eltevel.utils.json.JsonTool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

/** Demo mains, listing URLs, person pages, model views and the model rules the client rests on;
 * none of these needs the service. */
public class ModelTest {

	/**
	 * Lets a lambda throw checked exceptions, which Runnable does not allow.
	 */
	private interface Main {
		void run() throws Exception;
	}

	/**
	 * Swaps System.out for a UTF-8 buffer and puts the original back in finally, even when main
	 * throws; decoding with the same charset keeps Chinese text intact.
	 */
	private static String printed(Main main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	/**
	 * Builds a new album on each call, so one test's changes cannot reach another.
	 */
	private static Album album() {
		Album album = new Album();
		album.setAlbumId(61);
		album.setAlbumName("快乐大本营-201007");
		album.setSearchNav("201007");
		album.setChannelId(31);
		album.setHdType(2);
		album.setArea(new Area(Area._2大陆, "大陆"));
		album.setYear(2010);
		album.setAddTime("2010-07-01 08:00:00");
		album.setPlaytimesEx(3000L);
		album.setDigTimes(7);
		album.setCategories(new LinkedHashSet<Category>(Arrays.asList(new Category(21, "娱乐"))));
		album.setActors(new LinkedHashSet<Person>(Arrays.asList(new Person(10, "何炅"), new Person(11, "谢娜"))));
		album.setDirectors(new LinkedHashSet<Person>(Arrays.asList(new Person(5, "张艺谋"))));
		album.setGuests(new LinkedHashSet<Person>(Arrays.asList(new Person(12, "小S"))));
		album.setAlias(Arrays.asList("大本营"));
		album.setSerial(true);
		album.setSourceType(SourceTypeEnum._2优酷.toInt());
		album.setAlbumIdLetv(2666);
		album.setNeedMoney(true);
		album.setItemId(130000101);
		album.setPublishDate("20100727");
		album.setItemShortDesc("第一期");
		album.setUpdate("更新：第13集");
		return album;
	}

	@Test
	public void demoMains() throws Exception {
		assertEquals(Arrays.asList("false", "false", "false", "true"), Arrays.asList(printed(() -> Album.main(null)).trim().split("\\s+")));
		String[] itemLines = printed(() -> AlbumItem.main(null)).split("\n");
		assertEquals(3, itemLines.length);
		assertTrue(itemLines[1].contains("\"addTime\":\"2011-06-22 00:00:00\""));
		// Removing an @ and the word characters after it, such as the hash part of a default
		// toString, lets the first and third printed lines compare equal.
		assertEquals(itemLines[0].replaceAll("@\\w+", ""), itemLines[2].replaceAll("@\\w+", ""));
		String area = printed(() -> Area.main(null));
		assertTrue(area.contains("id=1"));
		assertTrue(area.contains("[0, 12, 1, 6, 5, 7, 8, 9, 10, 11, 13, 14]\n[0, 12, 1, 6, 7, 8, 9, 10, 11, 13, 14]"));
		assertTrue(printed(() -> PersonDetail.main(null)).contains("\"playTimes\":0"));
		assertTrue(printed(() -> Album4Search.main(null)).contains("\"aliases\":[\"康熙\",\"康熙来了2\"]"));

		final List<String> logged = new ArrayList<String>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				// Cuts each message down to "itemId:last number", for example 10000:1, so the
				// check does not depend on the other fields.
				logged.add(event.getRenderedMessage().replaceAll(".*itemId=(\\d+),.*\\],(\\d+)", "$1:$2"));
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getLogger(TopDate.class).addAppender(appender);
		try {
			TopDate.main(null);
		} finally {
			Logger.getLogger(TopDate.class).removeAppender(appender);
		}
		// The LinkedHashSet drops repeated log lines but keeps their first-seen order.
		assertEquals(new LinkedHashSet<String>(Arrays.asList("10000:1", "10001:2")), new LinkedHashSet<String>(logged));
	}

	@Test
	public void listingUrlAndCacheKey() {
		SearchObject search = new SearchObject(ChannelType._22电影, 1, 0, 1, 2, 2010, HdType._2_480p, SortType._1_人气最旺, 2, null);
		assertEquals(SystemUtils.getUrl(22) + "c22t1v0z1a2y2010h2s1p2.html", search.getUrl(null, null, null, null, null, null, null, null));
		// Non-null arguments override the object's own values: category 5, sort 0 and page 3 here,
		// while the other parts stay as built.
		assertEquals(SystemUtils.getUrl(22) + "c22t5v0z1a2y2010h2s0p3.html", search.getUrl(5, null, null, null, null, null, 0, 3));
		assertTrue(SystemUtils.getUrl(22).startsWith("http://"));
		// The key leaves out the page, so all pages of one listing share a prefix and criteria.
		assertEquals(Tool.缓存前缀_剧集() + "c22t1a2y2010h2s1nullfalsefalse", search.getKey());
	}

	@Test
	public void personPageFields() {
		PersonDetail person = new PersonDetail();
		person.setId(7);
		assertEquals(SystemUtils.getUrlPerson(7), person.getUrlPerson());
		// The count is right-aligned in 15 characters with thousands separators; an unset count
		// prints as 0.
		assertEquals("              0", person.getPlayTimesWeb());
		person.setPlayTimes(1234567L);
		assertEquals("      1,234,567", person.getPlayTimesWeb());
		// The birthday string is parsed into a date at midnight, and the original string is kept
		// as given.
		person.setBirthdayStr("1954年04月07");
		assertEquals("1954-04-07 00:00:00", com.eltevel.utils.lang.DateTimeUtils.date2StrDateTime(person.getBirthday()));
		assertEquals("1954年04月07", person.getBirthdayStr());
	}

	@Test
	public void albumReadBackAsAlbumInfo() {
		Album album = album();
		// Goes through the JSON map form, so each assertion checks that a field survives the round
		// trip under a name AlbumInfo understands.
		AlbumInfo ai = JsonTool.readValue(JsonTool.writeValueAsString(album.getMap4Json()), AlbumInfo.class);
		assertEquals(61, ai.getAlbumId());
		assertEquals("快乐大本营-201007", ai.getAlbumName());
		assertEquals(31, ai.getChannelId());
		assertEquals(2, ai.getHdType());
		assertEquals("大陆", ai.getArea().getName());
		assertEquals("2010-07-01 08:00:00", ai.getAddTime());
		assertEquals(3000, ai.getPlaytimes());
		assertEquals(Arrays.asList(new Person(10, "何炅"), new Person(11, "谢娜")), ai.getActors());
		assertEquals("娱乐", ai.getCategories().get(0).getName());
		assertTrue(ai.isSerial());
		// isPartner is true because of the album's source type.
		assertTrue(ai.isPartner());
		assertTrue(ai.isNeedMoney());
		assertEquals(2666, ai.getAlbumIdLetv());
		assertEquals("201007", ai.getSearchNav());
		assertEquals("更新：第13集", ai.getUpdate());
		assertEquals(130000101, ai.getItemId());
		assertEquals(album.getItemUrl(), ai.getItemUrl());
		assertEquals(album.getAlbumUrl(), ai.getAlbumUrl());
		assertEquals("20100727", ai.getPublishDate());
		assertEquals("第一期", ai.getItemShortDesc());
	}

	@Test
	public void modelViewsAndHelpers() {
		Album album = album();
		Album4Search search = new Album4Search(album);
		// The name loses its search-nav suffix, and the nav joins the aliases.
		assertEquals("快乐大本营", search.getName());
		assertEquals(new LinkedHashSet<String>(Arrays.asList("大本营", "201007")), search.getAliases());
		assertEquals(new LinkedHashSet<String>(Arrays.asList("何炅", "谢娜")), search.getActors());
		Album4Search other = new Album4Search(new SuperAlbum(3, "天天向上", 31));
		other.setPlaytimes(5);
		other.getActors().add("汪涵");
		search.merge(other);
		// Merging adds playtimes, 3000 plus 5, and joins the other album's name and actors into
		// this one.
		assertEquals(3005, search.getPlaytimes());
		assertTrue(search.getAliases().contains("天天向上"));
		assertTrue(search.getActors().contains("汪涵"));
		// The wa count is the album's digTimes of 7.
		assertEquals(7, search.getWaTimes());

		Album4Union union = new Album4Union(album);
		assertEquals("大陆", union.getAreaName());
		assertEquals(Arrays.asList("小S"), union.getGuests());
		assertEquals(album.getCoverUrl(), union.getAlbumUrl());
		Album4UnionOld old = new Album4UnionOld(album);
		assertEquals(Arrays.asList("娱乐"), old.getCategoryNames());
		assertEquals(album.getCoverUrl(), old.getCoverUrl());

		PersonRelationMap relations = new PersonRelationMap();
		PersonRelation relation = new PersonRelation();
		relation.setPersonRelationType(PersonRelationType.values()[0]);
		relation.setTargetId(61);
		relation.setPersonId(11);
		// The same relation added twice is stored once.
		relations.addPersonRelation(Arrays.asList(relation, relation));
		assertEquals(new LinkedHashSet<Integer>(Arrays.asList(11)), relations.getPersonIds(PersonRelationType.values()[0], 61));
		assertTrue(relations.getPersonIds(PersonRelationType.values()[0], 62).isEmpty());

		// 51 items at 25 per page make 3 pages; page 9 is clamped to 3, which holds the single
		// leftover item.
		PageInfo<Integer> page = new PageInfo<Integer>(9, 25, new ArrayList<Integer>(java.util.Collections.nCopies(51, 1)));
		assertEquals(3, page.getMaxPage());
		assertEquals(3, page.getPage());
		assertEquals(1, page.getList().size());

		PersonItem item = new PersonItem();
		// 3725000 ms is 1 h 2 min 5 s; at 125000 ms, under an hour, the hours field is left out.
		item.setTotalTime(3725000);
		assertEquals("01:02:05", item.getTotalTimeStr());
		item.setTotalTime(125000);
		assertEquals("02:05", item.getTotalTimeStr());

		// filterId adds 10000000 to a small id, leaves an id that already carries the offset, and
		// keeps 0; getOriginalId removes the offset again.
		assertEquals(10000005, SuperAlbum.filterId(5));
		assertEquals(10000005, SuperAlbum.filterId(10000005));
		assertEquals(5, SuperAlbum.getOriginalId(10000005));
		assertEquals(0, SuperAlbum.filterId(0));

		assertEquals(Arrays.asList(4, 3), Area.港台);
		assertEquals(Arrays.asList(2, 4, 3), Area.华语);
		// The overseas TV list leaves out area 5; the list without Japan and Korea also leaves out
		// 6.
		assertEquals("0,12,1,6,7,8,9,10,11,13,14", Area.getAreaIds海外_电视剧());
		assertEquals(Arrays.asList(0, 12, 1, 7, 8, 9, 10, 11, 13, 14), Area.海外_日韩除外);
	}

	@Test
	public void hdTypeFallsBackToNull() {
		assertEquals(HdType._2_480p, HdType.value2Obj(2));
		// Unknown values fall back to the NULL constant instead of throwing.
		assertEquals(HdType.NULL, HdType.value2Obj(99));
		assertEquals(SortType.NULL, SortType.value2Obj(4));
	}

	@Test
	public void sourceTypeRangesAndTheirEnds() {
		// Both ranges are inclusive at each end: 130000000 through 139999999, and 101000000
		// through 102000000, each map to their own source type; everything else, negatives
		// included, maps to the _0 constant.
		assertEquals(SourceTypeEnum._0土豆, Utility.sourceTypeByItemId(129999999));
		assertEquals(SourceTypeEnum._2优酷, Utility.sourceTypeByItemId(130000000));
		assertEquals(SourceTypeEnum._2优酷, Utility.sourceTypeByItemId(139999999));
		assertEquals(SourceTypeEnum._0土豆, Utility.sourceTypeByItemId(140000000));
		assertEquals(SourceTypeEnum._0土豆, Utility.sourceTypeByItemId(100999999));
		assertEquals(SourceTypeEnum._1乐视, Utility.sourceTypeByItemId(101000000));
		assertEquals(SourceTypeEnum._1乐视, Utility.sourceTypeByItemId(102000000));
		assertEquals(SourceTypeEnum._0土豆, Utility.sourceTypeByItemId(102000001));
		assertEquals(SourceTypeEnum._0土豆, Utility.sourceTypeByItemId(-130000000));
	}

	@Test
	public void albumNameWithoutSearchNav() {
		// Only a trailing nav is removed, together with one hyphen before it; a name equal to the
		// nav, a null nav and a leading nav all leave the name as it is.
		assertEquals("Foo", Album.getAlbumNameWithoutSearchNav("Foo-201005", "201005"));
		assertEquals("Foo", Album.getAlbumNameWithoutSearchNav("Foo201005", "201005"));
		assertEquals("Foo-", Album.getAlbumNameWithoutSearchNav("Foo--201005", "201005"));
		assertEquals("201005", Album.getAlbumNameWithoutSearchNav("201005", "201005"));
		assertEquals("Foo-201005", Album.getAlbumNameWithoutSearchNav("Foo-201005", null));
		assertEquals("201005-Foo", Album.getAlbumNameWithoutSearchNav("201005-Foo", "201005"));
	}
}
