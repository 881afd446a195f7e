/*
 * A person profile bean that stores gender, region, constellation and blood type as raw integer
 * codes and resolves them on demand through each enum's value2Obj into display names. Jobs arrive
 * as a comma-separated code string that setJobs parses into an ordered set of PersonJob, which
 * matchJobs and getJobsStr then read. Getters marked @JsonIgnore are derived or display-only, so
 * Jackson serialization leaves them out. The play-count and id setters turn null into zero.
 */
package com.eltevel.albumtop.model;

import com.eltevel.albumtop.client.AlbumInfo;
import com.eltevel.albumtop.common.SystemUtils;
import com.eltevel.albumtop.tool.Tool;
import com.eltevel.utils.bean.BaseModel;
import com.eltevel.utils.json.JsonTool;
import com.eltevel.utils.lang.DateUtil;
import com.eltevel.utils.lang.StrUtils;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Id;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.codehaus.jackson.annotate.JsonIgnore;

public class PersonDetail extends BaseModel<PersonDetail> {
    private static final long serialVersionUID = -5679893133819383136L;
    private static final Logger log = Logger.getLogger(PersonDetail.class);


    @Id private int id;
    private String name;
    private Integer gender;
    private Integer region;
    private Integer constellation;
    private Integer height;
    private String alias;
    /**
     * Comma-separated job codes as passed to setJobs; jobIds below is their parsed form, and it is
     * what matching and display read.
     */
    private String jobs;
    /**
     * Starts empty, so matchJobs and getJobsStr work before any jobs are set.
     */
    private LinkedHashSet<PersonJob> jobIds = new LinkedHashSet<PersonJob>();
    private Date birthday;
    private Integer bloodType;
    private String picUrl;
    private String desc;
    private String firstSpell;
    private String homeplace;
    private int display;
    private String starChannel;
    private String fanChannel;
    private int youkuId;

    private List<AlbumInfo> list = new LinkedList<AlbumInfo>();
    private Long playTimes = 0L;

    private String deathDay;

	/**
	 * Prints the JSON form of a default-constructed instance, which shows which properties
	 * serialization emits.
	 */
	public static void main(String[] args) {
        System.out.println(JsonTool.writeValueAsString(new PersonDetail()));
    }

	/**
	 * Returns true as soon as any job in the other person's set is also in this one, and false if
	 * either set is empty. Unlisted codes all parse to PersonJob.NULL, so two people who each
	 * carry one also match.
	 */
	public boolean matchJobs(PersonDetail person) {
		for (PersonJob job : person.getJobIds()) {
            if (jobIds.contains(job)) return true;
        }
        return false;
	}

    public Person convertPerson() {
        return new Person(id, name);
    }

    public Integer getGender() {
        return gender;
    }

    @JsonIgnore
    public PersonGender getGenderEnum() {
        // Never null: a null or unknown code resolves to PersonGender.NULL, so getGenderWeb can
        // call getName directly.
        return PersonGender.value2Obj(gender);
    }

    @JsonIgnore
    public String getGenderWeb() {
        return getGenderEnum().getName();
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getRegion() {
        return region;
    }

    @JsonIgnore
    public String getUrlPerson() {
        return SystemUtils.getUrlPerson(id);
    }

    @JsonIgnore
    public PersonRegion getRegionEnum() {
        return PersonRegion.value2Obj(region);
    }

    @JsonIgnore
    public String getRegionWeb() {
        return getRegionEnum().getName();
    }

    public void setRegion(Integer region) {
        this.region = region;
    }

    public Integer getConstellation() {
        return constellation;
    }

    @JsonIgnore
    public PersonConstellation getConstellationEnum() {
        return PersonConstellation.value2Obj(constellation);
    }

    @JsonIgnore
    public String getConstellationWeb() {
        return getConstellationEnum().getName();
    }

    public void setConstellation(Integer constellation) {
        this.constellation = constellation;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        // A blank argument returns early and leaves both jobs and jobIds as they were, rather than
        // clearing them.
        if (StringUtils.isBlank(jobs)) {
            return;
        }
        this.jobs = jobs;
        // Built in a local set and assigned at the end, so jobIds is replaced whole. First-seen
        // order is kept and repeats collapse: "2,7,2" yields {_2_演员, _7_歌手}. An unlisted code such
        // as "99" adds NULL.
        LinkedHashSet<PersonJob> jobIds = new LinkedHashSet<PersonJob>();
        for (String jobStr : StringUtils.split(jobs, ',')) {
            try {
                jobIds.add(PersonJob.value2Obj(Integer.parseInt(jobStr)));
            } catch (NumberFormatException e) {
                log.info(StrUtils.ex2Str(e));
                continue;
            }
        }
        this.jobIds = jobIds;
    }

    @JsonIgnore
    public String getJobsStr() {
        // Empty jobs render as "&nbsp;", matching the blank placeholder used by the enums' NULL
        // names.
        if (jobIds.size() == 0) {
            return "&nbsp;";
        }
        // Each name is prefixed with a comma and the leading comma is removed afterwards: {_2_演员,
        // _7_歌手} becomes ",演员,歌手" and then "演员,歌手". This reads jobIds, not the jobs string.
        StringBuilder buf = new StringBuilder();
        for (PersonJob job : jobIds) {
            buf.append("," + job.getName());
        }
        return buf.deleteCharAt(0).toString();
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    @JsonIgnore
    public String getBirthdayStr() {
        // Uses the same pattern as setBirthdayStr, so the displayed text and the accepted text
        // follow one format.
        return DateUtil.dateToString(birthday, "yyyy年MM月dd");
    }

    @JsonIgnore
    public void setBirthdayStr(String birthdayStr) {
        this.birthday = DateUtil.stringToDate(birthdayStr, "yyyy年MM月dd");
    }

    public Integer getBloodType() {
        return bloodType;
    }

    @JsonIgnore
    public PersonBloodType getBloodTypeEnum() {
        return PersonBloodType.value2Obj(bloodType);
    }

    @JsonIgnore
    public String getBloodTypeWeb() {
        return getBloodTypeEnum().getName();
    }

    public void setBloodType(Integer bloodType) {
        this.bloodType = bloodType;
    }

    @JsonIgnore
    public List<AlbumInfo> getList() {
        return list;
    }

    @JsonIgnore
    public void setList(List<AlbumInfo> list) {
        this.list = list;
    }

    public Long getPlayTimes() {
        return playTimes;
    }

    @JsonIgnore
    public String getPlayTimesWeb() {
        return Tool.formatNum(playTimes, 15);
    }

    public void setPlayTimes(Long playTimes) {
        // Null becomes 0L, which keeps playTimes non-null for getPlayTimesWeb.
        this.playTimes = playTimes == null ? 0L : playTimes;
    }

    public String getPicUrl() {
        // A stored URL takes priority. Otherwise a default image is chosen by gender: the female
        // picture only for _2_女, and the other picture for every remaining case, including _3_组合
        // and NULL.
        if (picUrl != null) return picUrl;
        if (getGenderEnum() == PersonGender._2_女) {
            return "http://img.example/board/album/2011/05-27/1306477003999.jpg";
        } else {
            return "http://img.example/board/album/2011/05-27/1306476974872.jpg";
        }
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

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

    @JsonIgnore
    public LinkedHashSet<PersonJob> getJobIds() {
        return jobIds;
    }

    public void setJobIds(LinkedHashSet<PersonJob> jobIds) {
        this.jobIds = jobIds;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFirstSpell() {
        return firstSpell;
    }

    public void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }

    public String getHomeplace() {
        return homeplace;
    }

    public void setHomeplace(String homeplace) {
        this.homeplace = homeplace;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public String getStarChannel() {
        return starChannel;
    }

    public void setStarChannel(String starChannel) {
        this.starChannel = starChannel;
    }

    public int getYoukuId() {
        return youkuId;
    }

    public void setYoukuId(Integer youkuId) {
        // Takes a boxed Integer so that a null input becomes 0 instead of failing when unboxed
        // into the int field.
        this.youkuId = youkuId == null ? 0 : youkuId;
    }

    public String getFanChannel() {
        return this.fanChannel;
    }

    public void setFanChannel(String fanChannel) {
        this.fanChannel = fanChannel;
    }

    public String getDeathDay() {
        return deathDay;
    }

    public void setDeathDay(String deathDay) {
        this.deathDay = deathDay;
    }
}
