package bb.gui.company;

import bb.common.BB2Task;
import bb.common.TaskVO;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Bridges a TaskVO and its display form, adding localized name and description texts and the
 * parameter format from a BB2Task.
 */
public class TaskResult {
	private Long ii;
    private String name = "";
    private String description = "";
    private String txtName = "";
    private String txtDescription = "";
    private String comments = "";
    private String tmin = "";
    private String thrs = "";
    private String tdate = "";
    private String tmonth = "";
    private String tday = "";
    private String params = "";
    private String emailto = "";
    private String failEmailto = "";
    private int failRepeat = 0;
    private int repeatDelay = 0;
    private boolean needLog = false;
    private String taskClass = "";
    private String paramsFormat = "";
    private Date startDate;
    private Date endDate;
	private boolean sendNotice = false;
    private String noticeReceivers = "";
    private String failNoticeReceivers = "";
    
    /**
     * comments, txtName, txtDescription, taskClass and paramsFormat are not copied into the VO.
     */
    public TaskVO getTaskVO() {
    	TaskVO vo = new TaskVO();
		vo.setIi(ii);
		vo.setName(name);
		vo.setDescription(description);
		vo.setTdate(tdate);
		vo.setTday(tday);
		vo.setThrs(thrs);
		vo.setTmin(tmin);
		vo.setTmonth(tmonth);
		vo.setParams(params);
		vo.setEmailto(emailto);
		vo.setFailEmailto(failEmailto);
		vo.setFailRepeat(failRepeat);
		vo.setRepeatDelay(repeatDelay);
		vo.setNeedLog(needLog);
		vo.setStartDate(startDate);
		vo.setEndDate(endDate);
		vo.setSendNotice(sendNotice);
		vo.setNoticeReceivers(noticeReceivers);
		vo.setFailNoticeReceivers(failNoticeReceivers);
		return vo;
    }
    /**
     * A null VO leaves every field unchanged. Null getters from a non-null VO replace the ""
     * defaults with null.
     */
    public void setVO(TaskVO vo) {
    	if (vo != null) {
    		ii = vo.getIi();
    		name = vo.getName();
    		description = vo.getDescription();
    		// The lookup keys are "TaskEditPane.<name>" and "TaskEditPane.<name>Dec"; for name
    		// "Backup" these are TaskEditPane.Backup and TaskEditPane.BackupDec.
    		txtName = CompanySettingsUtil.getString("TaskEditPane." + name);
    		txtDescription = CompanySettingsUtil.getString("TaskEditPane." + name + "Dec");
    		comments = vo.getComments();
    		tmin = vo.getTmin();
    		thrs = vo.getThrs();
    		tdate = vo.getTdate();
    		tmonth = vo.getTmonth();
    		tday = vo.getTday();
    		params = vo.getParams();
    		emailto = vo.getEmailto();
    		failEmailto = vo.getFailEmailto();
    		failRepeat = vo.getFailRepeat();
    		repeatDelay = vo.getRepeatDelay();
    		needLog = vo.isNeedLog();
    		startDate = vo.getStartDate();
    		endDate = vo.getEndDate();
    		sendNotice = vo.isSendNotice();
    		noticeReceivers = vo.getNoticeReceivers();
    		failNoticeReceivers = vo.getFailNoticeReceivers();
    	}
    }
    /**
     * Takes only the task definition: the format string goes to paramsFormat, not params. ii and
     * schedule fields are kept, and txtName is not refreshed.
     */
    public void setVO(BB2Task vo) {
    	name = vo.getName();
		description = vo.getDescription();
		paramsFormat = vo.getParams();
		taskClass = vo.getTaskClass();
    }
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return Returns the comments.
	 */
	public String getComments() {
		return comments;
	}
	/**
	 * @param comments The comments to set.
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}
	/**
	 * @return Returns the tmin.
	 */
	public String getTmin() {
		return tmin;
	}
	/**
	 * @param tmin The tmin to set.
	 */
	public void setTmin(String tmin) {
		this.tmin = tmin;
	}
	/**
	 * @return Returns the thrs.
	 */
	public String getThrs() {
		return thrs;
	}
	/**
	 * @param thrs The thrs to set.
	 */
	public void setThrs(String thrs) {
		this.thrs = thrs;
	}
	/**
	 * @return Returns the tdate.
	 */
	public String getTdate() {
		return tdate;
	}
	/**
	 * @param tdate The tdate to set.
	 */
	public void setTdate(String tdate) {
		this.tdate = tdate;
	}
	/**
	 * @return Returns the tmonth.
	 */
	public String getTmonth() {
		return tmonth;
	}
	/**
	 * @param tmonth The tmonth to set.
	 */
	public void setTmonth(String tmonth) {
		this.tmonth = tmonth;
	}
	/**
	 * @return Returns the tday.
	 */
	public String getTday() {
		return tday;
	}
	/**
	 * @param tday The tday to set.
	 */
	public void setTday(String tday) {
		this.tday = tday;
	}
	/**
	 * @return Returns the params.
	 */
	public String getParams() {
		return params;
	}
	/**
	 * @param params The params to set.
	 */
	public void setParams(String params) {
		this.params = params;
	}
	/**
	 * @return Returns the emailto.
	 */
	public String getEmailto() {
		return emailto;
	}
	/**
	 * @param emailto The emailto to set.
	 */
	public void setEmailto(String emailto) {
		this.emailto = emailto;
	}
	/**
	 * @return Returns the failRepeat.
	 */
	public int getFailRepeat() {
		return failRepeat;
	}
	/**
	 * @param failRepeat The failRepeat to set.
	 */
	public void setFailRepeat(int failRepeat) {
		this.failRepeat = failRepeat;
	}
	/**
	 * @return Returns the repeatDelay.
	 */
	public int getRepeatDelay() {
		return repeatDelay;
	}
	/**
	 * @param repeatDelay The repeatDelay to set.
	 */
	public void setRepeatDelay(int repeatDelay) {
		this.repeatDelay = repeatDelay;
	}

	/**
	 * @return Returns the needLog.
	 */
	public boolean isNeedLog() {
		return needLog;
	}
	/**
	 * @param needLog The needLog to set.
	 */
	public void setNeedLog(boolean needLog) {
		this.needLog = needLog;
	}
	/**
	 * @param taskClass The taskClass to set.
	 */
	public void setTaskClass(String taskClass) {
		this.taskClass = taskClass;
	}
	/**
	 * @param paramsFormat The paramsFormat to set.
	 */
	public void setParamsFormat(String paramsFormat) {
		this.paramsFormat = paramsFormat;
	}
	/**
	 * @return Returns the taskClass.
	 */
	public String getTaskClass() {
		return taskClass;
	}
	/**
	 * @return Returns the paramsFormat.
	 */
	public String getParamsFormat() {
		return paramsFormat;
	}
	/**
	 * @return Returns the ii.
	 */
	public Long getIi() {
		return ii;
	}
	/**
	 * @param ii The ii to set.
	 */
	public void setIi(Long ii) {
		this.ii = ii;
	}

    public String toString() {
        return new ToStringBuilder(this)
            .append("name", getName())
            .toString();
    }    

    /**
     * Equality holds against another TaskResult with the same name.
     */
    public boolean equals(Object other) {
        if ( this == other ) return true;
        if ( !(other instanceof TaskResult) ) return false;
        TaskResult castOther = (TaskResult) other;
        return new EqualsBuilder()
            .append(this.getName(), castOther.getName())
            .isEquals();
    }

    /**
     * Hashes on name alone, matching the single field that equals compares.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getName())
            .toHashCode();
    }
	/**
	 * @return Returns the txtName.
	 */
	public String getTxtName() {
		return txtName;
	}
	/**
	 * @param txtName The txtName to set.
	 */
	public void setTxtName(String txtName) {
		this.txtName = txtName;
	}
	/**
	 * @return Returns the txtDescription.
	 */
	public String getTxtDescription() {
		return txtDescription;
	}
	/**
	 * @param txtDescription The txtDescription to set.
	 */
	public void setTxtDescription(String txtDescription) {
		this.txtDescription = txtDescription;
	}
	/**
	 * @return Returns the endDate.
	 */
	public Date getEndDate() {
		return endDate;
	}
	/**
	 * @param endDate The endDate to set.
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	/**
	 * @return Returns the startDate.
	 */
	public Date getStartDate() {
		return startDate;
	}
	/**
	 * @param startDate The startDate to set.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	/**
	 * @return the sendNotice
	 */
	public boolean isSendNotice() {
		return sendNotice;
	}
	/**
	 * @param sendNotice the sendNotice to set
	 */
	public void setSendNotice(boolean sendNotice) {
		this.sendNotice = sendNotice;
	}
	/**
	 * @return the noticeReceivers
	 */
	public String getNoticeReceivers() {
		return noticeReceivers;
	}
	/**
	 * @param noticeReceivers the noticeReceivers to set
	 */
	public void setNoticeReceivers(String noticeReceivers) {
		this.noticeReceivers = noticeReceivers;
	}
	/**
	 * @return the failEmailto
	 */
	public String getFailEmailto() {
		return failEmailto;
	}
	/**
	 * @param failEmailto the failEmailto to set
	 */
	public void setFailEmailto(String failEmailto) {
		this.failEmailto = failEmailto;
	}
	/**
	 * @return the failNoticeReceivers
	 */
	public String getFailNoticeReceivers() {
		return failNoticeReceivers;
	}
	/**
	 * @param failNoticeReceivers the failNoticeReceivers to set
	 */
	public void setFailNoticeReceivers(String failNoticeReceivers) {
		this.failNoticeReceivers = failNoticeReceivers;
	}
}
