package bb.gui.swing.renderer;

import bb.common.BB2TimeFactory;
import bb.common.EngineeringChangeListResult;

import java.util.Calendar;
import java.util.Date;

public class ECNPastDueDateRenderer extends PastDueDateRenderer {
    public boolean isPastDue(Date value,Object vo){
        if(vo instanceof EngineeringChangeListResult){
            EngineeringChangeListResult ecnVo = (EngineeringChangeListResult)vo;
            // Only items not closed, cancelled or obsolete can be past due.
            if(!ecnVo.getStatus().equalsIgnoreCase("CLOSED") && !ecnVo.getStatus().equalsIgnoreCase("CANCELLED") && !ecnVo.getStatus().equalsIgnoreCase("OBSOLETE")){
                Calendar c = Calendar.getInstance();
                c.setTime(BB2TimeFactory.getBB2Time());
                // Calendar.HOUR_OF_DAY is the 24-hour field, so this clears the time back to
                // midnight.
                c.set(Calendar.HOUR_OF_DAY,0);
                c.set(Calendar.MINUTE,0);
                c.set(Calendar.SECOND,0);
                c.set(Calendar.MILLISECOND,0);
                Date d = c.getTime();
                c.setTime(value);
                // The due date is moved forward one day before comparing, so an item becomes past
                // due only after the day following its due date.
                c.add(Calendar.DATE,1);
                c.set(Calendar.HOUR_OF_DAY,0);
                c.set(Calendar.MINUTE,0);
                c.set(Calendar.SECOND,0);    
                c.set(Calendar.MILLISECOND,0);
                Date dd = c.getTime();
                // True when the next day after the due date is earlier than today's server time
                // truncated as above.
                return dd.compareTo(d) < 0 ? true : false;
            }
        }
        return false;
    }
    
    
}
