/*
 * Describes one cycle count worksheet: its number, page count, part class, creation date and
 * creator, description and status, all read-only through getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class CycleCountStatusVO extends VO implements Serializable {

    /**
     * Boxed Integer, so it can be null, while totalPages is a primitive that reads 0 until
     * assigned.
     */
    private Integer workSheetNumber;
    private int totalPages;
    private String partClass;
    private Date createDate;
    private String creator;
    private String description;
    private String status;

    public Integer getWorkSheetNumber() {
        return workSheetNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getPartClass() {
        return partClass;
    }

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
}
