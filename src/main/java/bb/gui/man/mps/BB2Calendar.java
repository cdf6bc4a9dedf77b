/*
 * Work calendar that groups work periods by a day-key string in two maps, one for general work
 * days and one for exceptions. isWorkDay reads its argument as a millisecond timestamp and derives
 * the weekday from it. It then checks whether that weekday is a general key and inverts the answer
 * when the raw string is an exception key. isWorkTime tests a time against a period set, typically
 * one returned by the getters. The begin and end dates are only stored and returned.
 */
package bb.gui.man.mps;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Calendar
 */
public class BB2Calendar {
	private static final long serialVersionUID = 7564483565361575041L;
	private Date beginDate = null;
	private Date endDate = null;
	/**
	 * isWorkDay looks keys up as weekday numbers from Calendar.DAY_OF_WEEK minus one, so Sunday is
	 * "0" and Saturday is "6".
	 */
	Map<String, Set<BB2WorkPeriod>> generalWorkDay = new HashMap<String, Set<BB2WorkPeriod>>();
	/**
	 * isWorkDay compares these keys with its whole argument string, not with a weekday number.
	 */
	Map<String, Set<BB2WorkPeriod>> exceptionWorkDay = new HashMap<String, Set<BB2WorkPeriod>>();

	public BB2Calendar() {
	}

	public void addGeneralWorkDay(BB2WorkPeriod w) {
		// A new set is stored in the map only once it gets its first period. BB2WorkPeriod does
		// not override equals, so contains matches only the same object, and two periods with
		// equal times are both kept.
		Set<BB2WorkPeriod> wSet = generalWorkDay.get(w.getWorkDay());
		if (wSet == null) {
			wSet = new HashSet<BB2WorkPeriod>();
		}

		if (!wSet.contains(w)) {
			wSet.add(w);
			generalWorkDay.put(w.getWorkDay(), wSet);
		}
	}

	public Set<BB2WorkPeriod> getGeneralWorkDay(String day) {
		return generalWorkDay.get(day);
	}

	public Set<BB2WorkPeriod> getExceptionWorkDay(String day) {
		return exceptionWorkDay.get(day);
	}

	public void addExceptionWorkDay(BB2WorkPeriod w) {
		Set<BB2WorkPeriod> wSet = exceptionWorkDay.get(w.getWorkDay());
		if (wSet == null) {
			wSet = new HashSet<BB2WorkPeriod>();
		}

		if (!wSet.contains(w)) {
			wSet.add(w);
			exceptionWorkDay.put(w.getWorkDay(), wSet);
		}
	}

	/**
	 * Long.valueOf throws NumberFormatException for non-numeric text. For a timestamp falling on a
	 * Monday, DAY_OF_WEEK is 2, giving key "1". If "1" is a general key the day is a work day,
	 * unless the string is also an exception key, in which case it is not. An exception on a
	 * weekday with no general key makes that day a work day.
	 */
	public boolean isWorkDay(String day)//以全部日期的1.1为0点,到截至时间为止的毫秒數
	{
		Calendar c=Calendar.getInstance();
		c.setTime(new Date(Long.valueOf(day).longValue()));
		if(exceptionWorkDay.containsKey(day))//if it is exception
		{
			if(generalWorkDay.containsKey(String.valueOf(c.get(Calendar.DAY_OF_WEEK)-1)))//an exception on a regular work day makes it a day off
				return false;
			else
				return true;
		}
		else
		{
			if(generalWorkDay.containsKey(String.valueOf(c.get(Calendar.DAY_OF_WEEK)-1)))
				return true;
			else
				return false;
		}
	}

	/**
	 * A null set, an empty set, or no matching period all give false.
	 */
	public boolean isWorkTime(Set<BB2WorkPeriod> wSet, long time) {
		if (wSet != null) {
			for (BB2WorkPeriod w : wSet) {
				if (w.isWorkPeriod(time))
					return true;
			}
		}
		return false;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	
	/**
	 * Produces "key=(period:period:)" for each general key, in HashMap iteration order; exception
	 * days are not included.
	 */
	public String toString(){
		String str="";
		for(String s:this.generalWorkDay.keySet()){
			str+=s+"=(";
			Set<BB2WorkPeriod> periodSet=this.generalWorkDay.get(s);
			for(BB2WorkPeriod p:periodSet){
				str+=p.toString()+":";
			}
			str+=")";
		}
		
		return str;
	}
}
