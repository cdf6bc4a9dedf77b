/*
 * Holds a time-on/time-off pair as a table cell value. It shows both times stacked in one cell and
 * can write them back into a bean through setValue.
 */
package bb.gui.wo.workorder;

import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.base.SetUserObjectValue;

import java.util.Date;

public class TimeOnAndTimeOff implements SetUserObjectValue 
{
    private Date timeOn;
    private Date timeOff;
    
    public TimeOnAndTimeOff(Date timeOn, Date timeOff)
    {
        this.timeOn = timeOn;
        this.timeOff = timeOff;
    }
    
    public Date getTimeOff() 
    {
        return timeOff;
    }

    public void setTimeOff(Date timeOff) 
    {
        this.timeOff = timeOff;
    }

    public Date getTimeOn() 
    {
        return timeOn;
    }

    public void setTimeOn(Date timeOn) 
    {
        this.timeOn = timeOn;
    }

    /**
     * Centers the two local time strings, time on above time off, separated by an HTML line break.
     */
    public String toString()
    {
        String result = "<html><center>" + 
            ClientUtil.getTimeLocalString(timeOn, false) + "<br>" + 
            ClientUtil.getTimeLocalString(timeOff, false);
        return result;
    }
    
    /**
     * Compares the two times by compareTo. If both sides lack time off, they match only when both
     * have equal non-null time on. If both sides lack time on, they match only when both have
     * equal non-null time off. Otherwise all four times must be present and equal. Example: (9:00,
     * none) equals (9:00, none) but not (9:00, 17:00). Two all-null pairs are unequal.
     */
    public boolean equals(Object other) 
    {
        if (other == null) return false;
        if (!(other instanceof TimeOnAndTimeOff)) return false;
        TimeOnAndTimeOff castOther = (TimeOnAndTimeOff) other;
        if ((castOther.getTimeOff() == null) && (this.getTimeOff() == null))
            return (this.getTimeOn() != null) && (castOther.getTimeOn() != null)
                && this.getTimeOn().compareTo(castOther.getTimeOn()) == 0;
        else
            if ((castOther.getTimeOn() == null) && (this.getTimeOn() == null))
                return (this.getTimeOff() != null) && (castOther.getTimeOff() != null)
                    && this.getTimeOff().compareTo(castOther.getTimeOff()) == 0;
            else
                if ((castOther.getTimeOn() != null) && (this.getTimeOn() != null)
                        && (castOther.getTimeOff() != null) && (this.getTimeOff() != null))
                    return (this.getTimeOn().compareTo(castOther.getTimeOn()) == 0 
                        && this.getTimeOff().compareTo(castOther.getTimeOff()) == 0);
                else
                    return false;
    }
    
    /**
     * Writes time on into the property named by parameters[0] and time off into the property named
     * by parameters[1], so the array needs at least two names. Any reflection error is printed and
     * not rethrown.
     */
    public void setValue(Object vo, String[] parameters)
    {
        try
        {
            ReflectUtil.setBeanValue(vo, parameters[0], timeOn);
            ReflectUtil.setBeanValue(vo, parameters[1], timeOff);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
