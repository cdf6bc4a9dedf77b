package bb.common;

import java.io.Serializable;

public class DisassembleWorkOrderItemListResult implements Serializable {

    private String status;
    private String comments;
    private String notes;
    private DisassembleWorkOrderItemPK dwoItemPk;

    public String getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }

    public String getNotes() {
        return notes;
    }

    public DisassembleWorkOrderItemPK getDwoItemPk() {
        return dwoItemPk;
    }
}
