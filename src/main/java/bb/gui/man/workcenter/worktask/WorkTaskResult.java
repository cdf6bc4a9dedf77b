/*
 * Plain data holder for one work-task step: work order, item, sequence, work-center ID, part and
 * part type, estimated time, start and end dates, the neighbouring sequences and a description. It
 * has no logic beyond getters and setters.
 */
package bb.gui.man.workcenter.worktask;

import bb.common.BB2Part;

import java.math.BigDecimal;
import java.util.Date;

public class WorkTaskResult {
	private String wo;
	private String woItem;
	private String seq;
	private String wcID;
	private BB2Part part;
	private String partType;
	private BigDecimal estTime;
	private Date startDate;
	private Date endDate;
	/**
	 * lastSeq and nextSeq are stored as given; nothing here links them to seq.
	 */
	private String lastSeq;
	private String nextSeq;
	/**
	 * Only description starts non-null; every other field stays null until its setter is called.
	 */
	private String description="";
	
	public String getLastSeq() {
		return lastSeq;
	}

	public String getNextSeq() {
		return nextSeq;
	}

	public void setLastSeq(String lastSeq) {
		this.lastSeq = lastSeq;
	}

	public void setNextSeq(String nextSeq) {
		this.nextSeq = nextSeq;
	}

	public Date getEndDate() {
		return endDate;
	}

	public BigDecimal getEstTime() {
		return estTime;
	}

	public String getSeq() {
		return seq;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getWo() {
		return wo;
	}

	public String getWoItem() {
		return woItem;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setEstTime(BigDecimal estTime) {
		this.estTime = estTime;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setWo(String wo) {
		this.wo = wo;
	}

	public void setWoItem(String woItem) {
		this.woItem = woItem;
	}

	public BB2Part getPart() {
		return part;
	}

	public String getPartType() {
		return partType;
	}

	public String getWcID() {
		return wcID;
	}

	public void setPart(BB2Part part) {
		this.part = part;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public void setWcID(String wcID) {
		this.wcID = wcID;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
}
