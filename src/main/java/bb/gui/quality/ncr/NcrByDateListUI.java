/*
 * Serves as the result list for the search-by-date pane. Twenty-one filter values sit in numbered
 * slots 0 to 20, and each is read by a private getter that casts it to String or Date. The slot
 * numbers follow the order of the input components in NcrHomePageByDateSearchPane, so slot 0 is
 * the date type and slot 20 the approver field. queryFromServer fetches one page and getTotalCount
 * fetches the matching total, and both pass the same filters.
 */
package bb.gui.quality.ncr;

import bb.gui.ServerActionException;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;

import java.util.Collection;
import java.util.Date;

public class NcrByDateListUI extends AbstractNcrByDateListUI {

    /**
     * Removes the quick search box, so the list is narrowed only by the slot filters. The date
     * type defaults to NCR DATE, the first choice in the search pane's date type box.
     */
    public NcrByDateListUI() {
        getOperationPane().deleteQuickSearchPane();
        setDateType("NCR DATE");
    }

    private String getDateType() {
        return (String)getValue(0);
    }

    public void setDateType(String type) {
        setValue(0, type);
    }


    /**
     * Slots 1 and 2 hold the two ends of the range. They are sent to the server together with the
     * date type from slot 0.
     */
    private java.util.Date getFromDate() {
        return (java.util.Date)getValue(1);
    }

    public void setFromDate(java.util.Date date) {
        setValue(1, date);
    }

    private java.util.Date getToDate() {
        return (java.util.Date)getValue(2);
    }

    public void setToDate(java.util.Date to) {
        setValue(2, to);
    }

    private String getPartNumber() {
        return (String)getValue(3);
    }

    public void setPartNumber(String partNumber) {
        setValue(3, partNumber);
    }

    private String getPartType() {
        return (String)getValue(4);
    }

    public void setPartType(String partType) {
        setValue(4, partType);
    }

    private String getVendorID() {
        return (String)getValue(5);
    }

    public void setVendorID(String vendorID) {
        setValue(5, vendorID);
    }

    private String getNCCode() {
        return (String)getValue(6);
    }

    public void setNCCode(String code) {
        setValue(6, code);
    }

    private String getPO() {
        return (String)getValue(7);
    }

    public void setPO(String po) {
        setValue(7, po);
    }

    private String getWO() {
        return (String)getValue(8);
    }

    public void setWO(String wo) {
        setValue(8, wo);
    }

    private String getSO() {
        return (String)getValue(9);
    }

    public void setSO(String so) {
        setValue(9, so);
    }

    private String getRTV() {
        return (String)getValue(10);
    }

    /**
     * Unlike its neighbours this setter is private, so outside callers cannot set slot 10 by name.
     */
    private void setRTV(String rtv) {
        setValue(10, rtv);
    }

    private String getEnteredBy() {
        return (String)getValue(11);
    }

    public void setEnteredBy(String enteredBy) {
        setValue(11, enteredBy);
    }

    private String getResponsibility() {
        return (String)getValue(12);
    }

    public void setResponsibility(String responsibility) {
        setValue(12, responsibility);
    }

    private String getBuyer() {
        return (String)getValue(13);
    }

    public void setBuyer(String buyer) {
        setValue(13, buyer);
    }

    private String getStatus() {
        return (String)getValue(14);
    }

    public void setStatus(String status) {
        setValue(14, status);
    }

    /**
     * Slots 15 to 20 have getters only, and nothing in this class writes them.
     */
    private String getProblemDescription() {
        return (String)getValue(15);
    }

    private String getProblemDisposition() {
        return (String)getValue(16);
    }

    private String getClosedOutPrivateNotes() {
        return (String)getValue(17);
    }

    private String getApprovalType() {
        return (String)getValue(18);
    }

    private String getApprovedType() {
        return (String)getValue(19);
    }

    private String getApproval() {
        return (String)getValue(20);
    }

    /**
     * Arguments go to the server in its own order, not in slot order: part number comes first and
     * the date type ninth. A new filter must therefore be placed to match the server method's
     * parameter list, both here and in the count call below. firstIndex and maxLength select the
     * page.
     */
    public Collection queryFromServer(int firstIndex, int maxLength) throws
        ServerActionException {
        return QualityServerActionManager.getInstance().findNCRsByDate(getPartNumber(),
            getPartType(), getVendorID(), getNCCode(), getPO(), getWO(), getSO(),
            getRTV(), getDateType(), getFromDate(), getToDate(), getStatus(),
            getEnteredBy(), getResponsibility(), getProblemDescription(),
            getProblemDisposition(), getClosedOutPrivateNotes(), getBuyer(),
            getApprovalType(), getApprovedType(), getApproval(), firstIndex, maxLength);
    }

    /**
     * Must receive exactly the filters given to queryFromServer, or the total would not match the
     * rows being paged through.
     */
    public int getTotalCount() throws ServerActionException {
        return QualityServerActionManager.getInstance().getNCRsCountByDate(getPartNumber(),
            getPartType(), getVendorID(), getNCCode(), getPO(), getWO(), getSO(),
            getRTV(), getDateType(), getFromDate(), getToDate(), getStatus(),
            getEnteredBy(), getResponsibility(), getProblemDescription(),
            getProblemDisposition(), getClosedOutPrivateNotes(), getBuyer(),
            getApprovalType(), getApprovedType(), getApproval());
    }

    public String getHeaderTitle() {
        return QualityUtil.getString("NcrHomePageByDateSearchPane.NCR");
    }
}
