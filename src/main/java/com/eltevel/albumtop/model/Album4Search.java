/*
 * Flattens an Album or SuperAlbum into a search document. The document holds an id, a name, a
 * channel id, ordered sets of names, play counters and an update time in epoch seconds. merge
 * folds a second document into this one by summing counters and taking the union of the name sets.
 * getMap4Json then renders the result as a map that leaves out empty sets. main builds a sample
 * and prints its JSON.
 */
package com.eltevel.albumtop.model;

import com.eltevel.utils.json.BaseJson;
import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.lang.DateTimeUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Id;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

public class Album4Search extends BaseJson<Album4Search> {
	private static final long serialVersionUID = -3954233431942615414L;

	/**
	 * Sample run: fills a few fields, using the default update time, and prints the JSON that
	 * JsonTool produces for the bean.
	 */
	public static void main(String[] args) {
		Album4Search test = new Album4Search();
		test.setId(111);
		test.setName("康熙来了");
		test.setPlaytimes(1234);
		test.setUpdateTime(DEAULT_updateTime);
		test.getAliases().addAll(Arrays.asList("康熙", "康熙来了2"));
		System.out.println(JsonTool.writeValueAsString(test));
	}

	/**
	 * Parsed once when the class loads. DEAULT_updateTime below holds the same instant in seconds.
	 */
	public final static Date DEAULT_updateTimeDate = DateTimeUtils
			.strDateTime2Date("2010-09-01 00:00:00");
	/**
	 * Integer division turns milliseconds into whole seconds and drops the remainder, so 1500 ms
	 * becomes 1. updateTime uses this seconds scale throughout.
	 */
	public final static long DEAULT_updateTime = DEAULT_updateTimeDate
			.getTime() / 1000;

	public Album4Search() {
	}

	/**
	 * Copying each album list into a LinkedHashSet removes duplicates and keeps the first-seen
	 * order. The search nav is kept out of the name and added as the last alias only when it is
	 * not blank. A null album, null update time or null name list throws NullPointerException
	 * here.
	 */
	public Album4Search(Album album) {
		this.id = album.getAlbumId();
		this.name = album.getAlbumNameWithoutSearchNav();
		this.channelId = album.getChannelType().toInt();
		this.aliases = new LinkedHashSet<String>(album.getAlias());
		this.keyWord = new LinkedHashSet<String>(album.getKeyWords());
		String searchNav = album.getSearchNav();
		if (StringUtils.isNotBlank(searchNav)) {
			this.aliases.add(searchNav);
		}
		this.playtimes = album.getPlaytimes();
		this.updateTime = album.getUpdateTime().getTime() / 1000;
		this.actors = new LinkedHashSet<String>(album.getActorNames());
		this.characters = new LinkedHashSet<String>(album.getCharacterNames());
		this.directors = new LinkedHashSet<String>(album.getDirectorNames());
		this.voiceActors = new LinkedHashSet<String>(album.getVoiceActorNames());
		this.waTimes = album.getDigTimes();
		this.yesterdayPlayTimes = album.getYesterdayPlayTimes();
	}

	/**
	 * Adds the counters and takes the union of aliases, actors, directors and voice actors; the
	 * merged document's name also becomes an alias. Counters are int sums and wrap on overflow
	 * (100 + 50 gives 150). id, name, channelId, updateTime, priority, keyWord and characters keep
	 * this object's values.
	 */
	public void merge(Album4Search merge) {
		this.playtimes = this.playtimes + merge.getPlaytimes();
		this.waTimes = this.waTimes + merge.getWaTimes();
		this.yesterdayPlayTimes = this.yesterdayPlayTimes
				+ merge.getYesterdayPlayTimes();
		this.aliases.add(merge.getName());
		this.aliases.addAll(merge.getAliases());
		this.actors.addAll(merge.getActors());
		this.directors.addAll(merge.getDirectors());
		this.voiceActors.addAll(merge.getVoiceActors());
	}

	/**
	 * Only id and name are taken. Counters stay 0 and every set stays empty.
	 */
	public Album4Search(SuperAlbum album) {
		this.id = album.getId();
		this.name = album.getName();
	}

	/**
	 * Marks id as the persistence identifier.
	 */
	@Id
	private int id;
	private String name;
	private int channelId;
	private Set<String> aliases = new LinkedHashSet<String>();
	private Set<String> keyWord = new LinkedHashSet<String>();
	private int playtimes = 0;
	private long updateTime = 0;
	private int priority = 0;
	private Set<String> actors = new LinkedHashSet<String>();
	private Set<String> characters = new LinkedHashSet<String>();
	private Set<String> directors = new LinkedHashSet<String>();
	private Set<String> voiceActors = new LinkedHashSet<String>();
	private int waTimes;
	private int yesterdayPlayTimes;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Set<String> getAliases() {
		return aliases;
	}

	public void setAliases(Set<String> aliases) {
		this.aliases = aliases;
	}

	public Set<String> getActors() {
		return actors;
	}

	public void setActors(Set<String> actors) {
		this.actors = actors;
	}

	public Set<String> getDirectors() {
		return directors;
	}

	public void setDirectors(Set<String> directors) {
		this.directors = directors;
	}

	public int getPlaytimes() {
		return playtimes;
	}

	public void setPlaytimes(int playtimes) {
		this.playtimes = playtimes;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getWaTimes() {
		return waTimes;
	}

	public void setWaTimes(int waTimes) {
		this.waTimes = waTimes;
	}

	public int getYesterdayPlayTimes() {
		return yesterdayPlayTimes;
	}

	public void setYesterdayPlayTimes(int yesterdayPlayTimes) {
		this.yesterdayPlayTimes = yesterdayPlayTimes;
	}

	public Set<String> getCharacters() {
		return characters;
	}

	public void setCharacters(Set<String> characters) {
		this.characters = characters;
	}

	public Set<String> getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(Set<String> keyWord) {
		this.keyWord = keyWord;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public Set<String> getVoiceActors() {
		return voiceActors;
	}

	public void setVoiceActors(Set<String> voiceActors) {
		this.voiceActors = voiceActors;
	}

	@JsonIgnore
	public Map<String, Object> getMap4Json() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("name", name);
		map.put("channelId", channelId);
		if (CollectionUtils.isNotEmpty(getAliases()))
			map.put("aliases", getAliases());
		if (CollectionUtils.isNotEmpty(getKeyWord()))
			map.put("keyWord", getKeyWord());
		if (CollectionUtils.isNotEmpty(getActors()))
			map.put("actors", getActors());
		if (CollectionUtils.isNotEmpty(getCharacters()))
			map.put("characters", getCharacters());
		if (CollectionUtils.isNotEmpty(getDirectors()))
			map.put("directors", getDirectors());
		if (CollectionUtils.isNotEmpty(getVoiceActors()))
			map.put("voiceActors", getVoiceActors());
		map.put("playtimes", playtimes);
		map.put("updateTime", updateTime);
		map.put("priority", priority);
		map.put("waTimes", waTimes);
		map.put("yesterdayPlayTimes", yesterdayPlayTimes);
		return map;
	}

}
