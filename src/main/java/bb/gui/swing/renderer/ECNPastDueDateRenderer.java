package bb.gui.swing.renderer;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.EngineeringChangeListResult;

import java.util.Date;

public class ECNPastDueDateRenderer extends PastDueDateRenderer {
    public boolean isPastDue(Date value,Object vo){
        if(vo instanceof EngineeringChangeListResult){
            EngineeringChangeListResult ecnVo = (EngineeringChangeListResult)vo;
            // Only items not closed, cancelled or obsolete can be past due.
            if(!ecnVo.getStatus().equalsIgnoreCase("CLOSED") && !ecnVo.getStatus().equalsIgnoreCase("CANCELLED") && !ecnVo.getStatus().equalsIgnoreCase("OBSOLETE")){
                // The due date is moved forward one day before comparing, so an item becomes past
                // due only after the day following its due date. True when that next day is
                // earlier than today's server date; both are compared without their time of day.
                return BB2Util.compareDateWithoutTime(BB2Util.getDateAfter(value, 1), BB2TimeFactory.getBB2Time()) < 0;
            }
        }
        return false;
    }
    
    
}
