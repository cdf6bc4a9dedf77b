/*
 * Holds a type string, a month-year string and an Object array of data, each read through a
 * getter.
 */
package bb.common;

import java.io.Serializable;

public class AccountsChartAdvanceCategoryVO extends VO implements Serializable {

    private String type;
    private String monthYear;
    private Object[] data;

    public String getType() {
        return type;
    }

    public String getMonthYear() {
        return monthYear;
    }

    /**
     * Returns the array itself, so a caller changing its elements changes this object.
     */
    public Object[] getData() {
        return data;
    }
}
