/*
 * Holds one date, by default the moment of construction, and gives it out as strings: a local and
 * a Chinese-format date from ClientUtil, and year, month and day numbers read through a Calendar
 * in the default time zone.
 */
package bb.gui.print.template;

import bb.gui.ClientUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 打印时间，提供格式化后的日期各部分
 */
public class PrintTime {
    Date date = null;
    
    public PrintTime() {
        this(new Date());
    }
    
    public PrintTime(Date date) {
        this.date = date;
    }
    
    public Date getPrintTime() {
        return null;
    }
    
    /**
     * 返回日期字符串
     * 
     * @return 本地格式的日期字符串
     */
    public String getDateString(){
        return ClientUtil.getDateLocalString(date);
    }
    
	public String getCNDate() {
		return ClientUtil.getChineseFormatDateString(date);
	}
    
    public String getYear() {
    	Calendar calendar=Calendar.getInstance();
    	calendar.setTime(date);
    	return calendar.get(Calendar.YEAR)+"";
    }
    
    public String getMonth() {
    	Calendar calendar=Calendar.getInstance();
    	calendar.setTime(date);
    	// Calendar months count from 0, so adding 1 turns March (2) into "3".
    	return (calendar.get(Calendar.MONTH)+1)+"";
    }
    
    public String getDay() {
    	Calendar calendar=Calendar.getInstance();
    	calendar.setTime(date);
    	return calendar.get(Calendar.DATE)+"";
    }
    
    /**
     * Returns the day of the month, the same value as getDay.
     */
    public String getDate() {
    	Calendar calendar=Calendar.getInstance();
    	calendar.setTime(date);
    	return calendar.get(Calendar.DATE)+"";
    }
}
