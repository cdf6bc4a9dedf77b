/*
 * Read-only serializable value object describing one work sheet's status: its number, description,
 * creator, create date, status and totalPages.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class PhysicalInventoryStatusVO extends VO implements Serializable {

	private Date createDate;
	private String creator;
	private String description;
	private String status;
	/**
	 * totalPages is a String, not a number, so it must be parsed before any arithmetic.
	 */
	private String totalPages;
	private Integer workSheetNumber;

	public Date getCreateDate() {
		return createDate;
	}

	public String getCreator() {
		return creator;
	}

	public String getDescription() {
		return description;
	}

	public String getStatus() {
		return status;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public Integer getWorkSheetNumber() {
		return workSheetNumber;
	}
}
