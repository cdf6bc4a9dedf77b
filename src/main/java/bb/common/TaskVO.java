/*
 * Holds one task's settings as a mutable bean: descriptive text, notice and email receivers for
 * success and for failure, a retry count and delay, a date window, and the text fields tdate,
 * tday, thrs, tmin and tmonth. Each setter assigns its argument and each getter returns the field,
 * so values are stored exactly as given and read back unchanged, with no checking or parsing.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class TaskVO extends VO implements Serializable {

	private String comments;
	private String description;
	private String emailto;
	/**
	 * Dates are held by reference: a setter stores the caller's Date object, not a copy, so
	 * changing that object later changes what getEndDate and getStartDate return.
	 */
	private Date endDate;
	private String failEmailto;
	private String failNoticeReceivers;
	/**
	 * Primitive int, so it reads 0 until set and can never be null; repeatDelay behaves the same
	 * way.
	 */
	private int failRepeat;
	/**
	 * Boxed Long, unlike the ints here, so it stays null until setIi is called.
	 */
	private Long ii;
	private String name;
	/**
	 * Primitive booleans default to false, so needLog and sendNotice are both off until their
	 * setters are called.
	 */
	private boolean needLog;
	private String noticeReceivers;
	private String params;
	private int repeatDelay;
	private boolean sendNotice;
	private Date startDate;
	/**
	 * The strings tdate through tmonth are stored as raw text; nothing here checks their format or
	 * ties them to startDate or endDate.
	 */
	private String tdate;
	private String tday;
	private String thrs;
	private String tmin;
	private String tmonth;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEmailto() {
		return emailto;
	}

	public void setEmailto(String emailto) {
		this.emailto = emailto;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getFailEmailto() {
		return failEmailto;
	}

	public void setFailEmailto(String failEmailto) {
		this.failEmailto = failEmailto;
	}

	public String getFailNoticeReceivers() {
		return failNoticeReceivers;
	}

	public void setFailNoticeReceivers(String failNoticeReceivers) {
		this.failNoticeReceivers = failNoticeReceivers;
	}

	public int getFailRepeat() {
		return failRepeat;
	}

	public void setFailRepeat(int failRepeat) {
		this.failRepeat = failRepeat;
	}

	public Long getIi() {
		return ii;
	}

	public void setIi(Long ii) {
		this.ii = ii;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isNeedLog() {
		return needLog;
	}

	public void setNeedLog(boolean needLog) {
		this.needLog = needLog;
	}

	public String getNoticeReceivers() {
		return noticeReceivers;
	}

	public void setNoticeReceivers(String noticeReceivers) {
		this.noticeReceivers = noticeReceivers;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public int getRepeatDelay() {
		return repeatDelay;
	}

	public void setRepeatDelay(int repeatDelay) {
		this.repeatDelay = repeatDelay;
	}

	public boolean isSendNotice() {
		return sendNotice;
	}

	public void setSendNotice(boolean sendNotice) {
		this.sendNotice = sendNotice;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getTdate() {
		return tdate;
	}

	public void setTdate(String tdate) {
		this.tdate = tdate;
	}

	public String getTday() {
		return tday;
	}

	public void setTday(String tday) {
		this.tday = tday;
	}

	public String getThrs() {
		return thrs;
	}

	public void setThrs(String thrs) {
		this.thrs = thrs;
	}

	public String getTmin() {
		return tmin;
	}

	public void setTmin(String tmin) {
		this.tmin = tmin;
	}

	public String getTmonth() {
		return tmonth;
	}

	public void setTmonth(String tmonth) {
		this.tmonth = tmonth;
	}
}
