/*
 * Holds a part class: id, owner, comments, a lock flag, and cycle count fields made of period,
 * periodUnit and the last and next count dates.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class PartClassVO extends VO implements Serializable {

	private String comments;
	private String id;
	/**
	 * Both dates are stored by reference; nothing here computes nextCycleCount from lastCycleCount
	 * and period.
	 */
	private Date lastCycleCount;
	/**
	 * Primitive, so it is false until set.
	 */
	private boolean locked;
	private Date nextCycleCount;
	private String owner;
	/**
	 * An Integer, so it can be null when no period is set, unlike the primitive locked flag.
	 */
	private Integer period;
	private String periodUnit;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getLastCycleCount() {
		return lastCycleCount;
	}

	public void setLastCycleCount(Date lastCycleCount) {
		this.lastCycleCount = lastCycleCount;
	}

	/**
	 * getLocked and isLocked both return the same field, so either accessor name reads it.
	 */
	public boolean getLocked() {
		return locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public Date getNextCycleCount() {
		return nextCycleCount;
	}

	public void setNextCycleCount(Date nextCycleCount) {
		this.nextCycleCount = nextCycleCount;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public Integer getPeriod() {
		return period;
	}

	public void setPeriod(Integer period) {
		this.period = period;
	}

	public String getPeriodUnit() {
		return periodUnit;
	}

	public void setPeriodUnit(String periodUnit) {
		this.periodUnit = periodUnit;
	}
}
