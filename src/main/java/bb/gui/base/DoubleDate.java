/*
 * Pairs two dates and renders them as centered HTML, the first above the second in red. With a
 * format argument of true, in any case, both lines show times instead of dates; the other
 * constructors always show dates.
 */
package bb.gui.base;

import bb.gui.ClientUtil;

import java.util.Date;

public class DoubleDate {
	Date date1;
	Date date2;
	String isShowTime="false";

	public DoubleDate(java.util.Date date1,java.util.Date date2) {
		this.date1 = date1;
		this.date2 = date2;
	}
	public DoubleDate(java.sql.Date date1,java.util.Date date2) {
		this.date1 = date1;
		this.date2 = date2;
	}
	public DoubleDate(java.util.Date date1,java.sql.Date date2) {
		this.date1 = date1;
		this.date2 = date2;
	}

	public DoubleDate(java.sql.Date date1,java.sql.Date date2) {
		this.date1 = date1;
		this.date2 = date2;
	}
	public DoubleDate(java.util.Date date1,java.util.Date date2,String format) {
		this.date1 = date1;
		this.date2 = date2;
		isShowTime = format;
	}

	public Date getDate2() {
		return date2;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	public Date getDate1() {
		return date1;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}
	public String toString(){
		if("true".equalsIgnoreCase(isShowTime))
			return "<html><center>"+
			ClientUtil.getTimeLocalString(date1,false)+ "<br><font color=red>"+
			ClientUtil.getTimeLocalString(date2,false)+ "</font></center></html>";
		return "<html><center>"+
		ClientUtil.getDateLocalString(date1)+ "<br><font color=red>"+
		ClientUtil.getDateLocalString(date2)+ "</font></center></html>";
	}
	/** equals(o)==true, if b1==b2 and b2=b1
	 * @param other Object
	 * @return 两个date都相等，或者有一个为空的情况下另一个为空<P>
	 */
	public boolean equals(Object other) {
		if (other == null)
			return false;

		if (other instanceof DoubleDate == false)
			return false;

		boolean b = true;

		DoubleDate castOther = (DoubleDate) other;

		// When this date is null and the other is not, the other's equals(null) returns false, so
		// the result becomes false.
		if (this.getDate2() != null)
			b = b && this.getDate2().equals(castOther.getDate2());
		else if (castOther.getDate2() != null)
			b = b && castOther.getDate2().equals(this.getDate2());
		if (this.getDate1() != null)
			b = b && this.getDate1().equals(castOther.getDate1());
		else if (castOther.getDate1() != null)
			b = b && castOther.getDate1().equals(this.getDate1());
		return b;
	}
}
