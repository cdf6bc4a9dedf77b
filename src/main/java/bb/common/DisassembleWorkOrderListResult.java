/*
 * Carries one row of the disassemble work order list: order number and date, vendor id and name,
 * project, originator, private notes, comments and status, all read through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class DisassembleWorkOrderListResult implements Serializable {

    private String dwoNumber;
    private Date dwoDate;
    private String vendorId;
    private String vendorName;
    private String project;
    private String originator;
    private String disassembleWorkOrderPrivateNotes;
    private String disassembleWorkOrderComments;
    private String status;

    public String getDwoNumber() {
        return dwoNumber;
    }

    /**
     * The getter returns this mutable Date itself, so a caller's change to it shows in the row.
     */
    public Date getDwoDate() {
        return dwoDate;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getProject() {
        return project;
    }

    public String getOriginator() {
        return originator;
    }

    public String getDisassembleWorkOrderPrivateNotes() {
        return disassembleWorkOrderPrivateNotes;
    }

    public String getDisassembleWorkOrderComments() {
        return disassembleWorkOrderComments;
    }

    public String getStatus() {
        return status;
    }
}
