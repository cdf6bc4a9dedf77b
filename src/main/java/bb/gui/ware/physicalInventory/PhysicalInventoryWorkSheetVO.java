/*
 * Carries one page of physical-inventory rows together with the worksheet number and optional
 * paging, search and total data. Each constructor fills a different subset of fields; the rest
 * keep their Java defaults (0, false or null). PhysicalInventoryWorkSheetUpdateUI builds it with
 * the six-argument constructor and reads the rows, page data, part number and lookup flag back out
 * in setVO.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PhysicalInventoryListResult;
import bb.common.PhysicalInventoryListTotalResult;

import java.util.ArrayList;

public class PhysicalInventoryWorkSheetVO
{
    /**
     * The rows of one page, as passed in. The constructors take a raw ArrayList and store it
     * without checking the element type.
     */
    private ArrayList<PhysicalInventoryListResult> vo;

    private int workSheetNumber;

    private int pageNumber;

    /**
     * Stays 0 unless one of the constructors that take pageCounts, or setPageCounts, is used.
     */
    private int pageCounts;

    /**
     * This total is exposed through getTotalResult and setTotalResult rather than under its field
     * name.
     */
    private PhysicalInventoryListTotalResult result;

    private PhysicalInventoryListTotalResult totalPageResult;

    private boolean showUnCommitOnly;

    private String partNumber;

    private boolean isLookUp;

    /**
     * partType and location are set by no constructor, only by their setters, so they stay null
     * otherwise.
     */
    private String partType;

    private String location;

    public PhysicalInventoryWorkSheetVO(ArrayList vo, int workSheetNumber)
    {
        this.vo = vo;
        this.workSheetNumber = workSheetNumber;
    }

    public PhysicalInventoryWorkSheetVO(ArrayList vo, int workSheetNumber, int pageNumber)
    {
        this.vo = vo;
        this.workSheetNumber = workSheetNumber;
        this.pageNumber = pageNumber;
    }

    public PhysicalInventoryWorkSheetVO(ArrayList vo, int workSheetNumber, boolean showUnCommitOnly)
    {
        this.vo = vo;
        this.workSheetNumber = workSheetNumber;
        this.showUnCommitOnly = showUnCommitOnly;
    }

    public PhysicalInventoryWorkSheetVO(ArrayList vo, int workSheetNumber, int pageNumber, boolean showUnCommitOnly)
    {
        this.vo = vo;
        this.workSheetNumber = workSheetNumber;
        this.pageNumber = pageNumber;
        this.showUnCommitOnly = showUnCommitOnly;
    }

    /**
     * Used by the worksheet update screen; it leaves the total results null and showUnCommitOnly
     * false.
     */
    public PhysicalInventoryWorkSheetVO(ArrayList vo, int workSheetNumber, int pageNumber, int pageCounts,
            String partNumber, boolean isLookUp)
    {
        this.vo = vo;
        this.workSheetNumber = workSheetNumber;
        this.pageNumber = pageNumber;
        this.pageCounts = pageCounts;
        this.partNumber = partNumber;
        this.isLookUp = isLookUp;
    }

    public PhysicalInventoryWorkSheetVO(ArrayList vo, int workSheetNumber, int pageNumber, int pageCounts,
            PhysicalInventoryListTotalResult result)
    {
        this.vo = vo;
        this.workSheetNumber = workSheetNumber;
        this.pageNumber = pageNumber;
        this.pageCounts = pageCounts;
        this.result = result;
    }

    public PhysicalInventoryWorkSheetVO(ArrayList vo, int workSheetNumber, int pageNumber, int pageCounts,
            PhysicalInventoryListTotalResult result, PhysicalInventoryListTotalResult totalPageResult)
    {
        this.vo = vo;
        this.workSheetNumber = workSheetNumber;
        this.pageNumber = pageNumber;
        this.pageCounts = pageCounts;
        this.result = result;
        this.totalPageResult = totalPageResult;
    }

    public ArrayList<PhysicalInventoryListResult> getVo()
    {
        return this.vo;
    }

    public void setVo(ArrayList<PhysicalInventoryListResult> vo)
    {
        this.vo = vo;
    }

    public int getWorkSheetNumber()
    {
        return this.workSheetNumber;
    }

    public PhysicalInventoryListTotalResult getTotalResult()
    {
        return this.result;
    }

    public PhysicalInventoryListTotalResult getTotalPageResult()
    {
        return this.totalPageResult;
    }

    public void setWorkSheetNumber(int workSheetNumber)
    {
        this.workSheetNumber = workSheetNumber;
    }

    public int getPageNumber()
    {
        return this.pageNumber;
    }

    public void setPageNumber(int pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public int getPageCounts()
    {
        return this.pageCounts;
    }

    public void setPageCounts(int pageCounts)
    {
        this.pageCounts = pageCounts;
    }

    public void setTotalResult(PhysicalInventoryListTotalResult result)
    {
        this.result = result;
    }

    public void setTotalPageResult(PhysicalInventoryListTotalResult totalPageResult)
    {
        this.totalPageResult = totalPageResult;
    }

    /**
     * Only this flag's getter and setter synchronize on the instance; every other accessor reads
     * and writes without locking.
     */
    public synchronized boolean isShowUnCommitOnly()
    {
        return this.showUnCommitOnly;
    }

    public synchronized void setShowUnCommitOnly(boolean showUnCommitOnly)
    {
        this.showUnCommitOnly = showUnCommitOnly;
    }

    public boolean isLookUp()
    {
        return this.isLookUp;
    }

    public void setLookUp(boolean isLookUp)
    {
        this.isLookUp = isLookUp;
    }

    public String getPartNumber()
    {
        return this.partNumber;
    }

    public void setPartNumber(String partNumber)
    {
        this.partNumber = partNumber;
    }

    public String getPartType()
    {
        return this.partType;
    }

    public void setPartType(String partType)
    {
        this.partType = partType;
    }

    public String getLocation()
    {
        return this.location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }
}
