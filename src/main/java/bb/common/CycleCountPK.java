/*
 * Key naming one line of a count worksheet by worksheet, page and row number. All three are set
 * once in the constructor and have no setters, so a key's hash cannot change while it sits in a
 * hash set or map.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CycleCountPK implements Serializable {

    private int workSheetNumber;
    private int pageNumber;
    private int rowNumber;

    /**
     * No range check: zero or negative numbers are accepted as given.
     */
    public CycleCountPK(int workSheetNumber, int pageNumber, int rowNumber) {
        this.workSheetNumber = workSheetNumber;
        this.pageNumber = pageNumber;
        this.rowNumber = rowNumber;
    }

    public int getWorkSheetNumber() {
        return workSheetNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    /**
     * Equal only when all three numbers match: (5,2,7) equals (5,2,7) but not (5,7,2).
     */
    public boolean equals(Object other) {
        if ( !(other instanceof CycleCountPK) ) return false;
        CycleCountPK castOther = (CycleCountPK) other;
        return new EqualsBuilder()
            .append(this.workSheetNumber, castOther.workSheetNumber)
            .append(this.pageNumber, castOther.pageNumber)
            .append(this.rowNumber, castOther.rowNumber)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(workSheetNumber)
            .append(pageNumber)
            .append(rowNumber)
            .toHashCode();
    }
}
