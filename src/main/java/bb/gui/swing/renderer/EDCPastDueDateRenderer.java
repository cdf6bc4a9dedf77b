/*
 * Marks a date as past due for any DesignControlListResult whose status is not CLOSED, whatever
 * the date; other row objects are never past due.
 */
package bb.gui.swing.renderer;

import bb.common.DesignControlListResult;

import java.util.Date;

public class EDCPastDueDateRenderer extends PastDueDateRenderer {
    public boolean isPastDue(Date value, Object vo) {
        if (vo instanceof DesignControlListResult) {
            DesignControlListResult dcVo = (DesignControlListResult)vo;
            if (!dcVo.getStatus().equalsIgnoreCase("CLOSED")){
                return true;
            }
        }
        return false;
    }
}
