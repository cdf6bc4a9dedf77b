/*
 * Holds the data for one cycle-count worksheet view: the row list, worksheet number, page number
 * and page count, two total results, an uncommitted-only flag, and part number, part type and
 * location values. Each constructor fills a different subset and leaves the rest at Java defaults
 * (0, false or null) until a setter runs; the two-argument constructor, for instance, leaves page
 * number and page count at 0. The list is kept as passed, not copied.
 */
package bb.gui.ware.physicalInventory;

import bb.common.CycleCountListTotalResult;

import java.util.List;

public class CycleCountWorkSheetVO {
	private List vo;
	private int workSheetNumber;
	private int pageNumber;
	private int pageCounts;
	/**
	 * Read by getTotalResult and written by setTotalResult; the field name differs from those
	 * accessor names.
	 */
	private CycleCountListTotalResult result;
	/**
	 * Set only by the six-argument constructor or setTotalPageResult, and null otherwise.
	 */
	private CycleCountListTotalResult totalPageResult;
	private boolean showUnCommitOnly;
	/**
	 * No constructor sets these three fields, so they stay null until their setters are called.
	 */
	private String partNumber;
	private String partType;
	private String location;
	
	public CycleCountWorkSheetVO(List vo, int workSheetNumber) {
		this.vo = vo;
		this.workSheetNumber = workSheetNumber;
	}
	
	/**
	 * Page number and page count stay 0 with this constructor.
	 */
	public CycleCountWorkSheetVO(List vo, int workSheetNumber, boolean showUnCommitOnly) {
		this.vo = vo;
		this.workSheetNumber = workSheetNumber;
		this.showUnCommitOnly = showUnCommitOnly;
	}
	
	public CycleCountWorkSheetVO(List vo, int workSheetNumber, int pageNumber, int pageCounts) {
		this.vo = vo;		
		this.workSheetNumber = workSheetNumber;
		this.pageNumber = pageNumber;
		this.pageCounts = pageCounts;
	}				
	
	public CycleCountWorkSheetVO(List vo, int workSheetNumber, int pageNumber, int pageCounts,CycleCountListTotalResult result) {
		this.vo = vo;		
		this.workSheetNumber = workSheetNumber;
		this.pageNumber = pageNumber;
		this.pageCounts = pageCounts;
		this.result = result;
	}
	
	public CycleCountWorkSheetVO(List vo, int workSheetNumber, int pageNumber, int pageCounts,CycleCountListTotalResult result, CycleCountListTotalResult totalPageResult) {
		this.vo = vo;		
		this.workSheetNumber = workSheetNumber;
		this.pageNumber = pageNumber;
		this.pageCounts = pageCounts;
		this.result = result;
		this.totalPageResult = totalPageResult;
	}

	public List getVo() {
		return vo;
	}

	public void setVo(List vo) {
		this.vo = vo;
	}

	public int getWorkSheetNumber() {
		return workSheetNumber;
	}
	

	public CycleCountListTotalResult getTotalResult() {
		return result;
	}
	
	public CycleCountListTotalResult getTotalPageResult() {
		return totalPageResult;
	}
	
	public void setWorkSheetNumber(int workSheetNumber) {
		this.workSheetNumber = workSheetNumber;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageCounts() {
		return pageCounts;
	}

	public void setPageCounts(int pageCounts) {
		this.pageCounts = pageCounts;
	}

	public void setTotalResult(CycleCountListTotalResult result) {
		this.result = result;
	}
	
	public void setTotalPageResult(CycleCountListTotalResult totalPageResult) {
		this.totalPageResult = totalPageResult;
	}
	
	/**
	 * This is the only accessor pair declared synchronized, locking on the instance; the other
	 * fields are read and written without a lock.
	 */
	public synchronized boolean isShowUnCommitOnly() {
		return showUnCommitOnly;
	}

	public synchronized void setShowUnCommitOnly(boolean showUnCommitOnly) {
		this.showUnCommitOnly = showUnCommitOnly;
	}


	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
	
}
