/*
 * Half-open time span, optionally tagged with a day key, that BB2Calendar uses as its map key and
 * tests times against. The two-argument constructor leaves the day key null.
 */
package bb.gui.man.mps;

/**
 * Work period of a BB2Calendar.
 * */
public class BB2WorkPeriod
{
	private static final long serialVersionUID =- 5107318263402358120L;

	private long startTime = 0L;
	private long endTime = 0L;
	private String workDay = null;

	public BB2WorkPeriod(long startTime, long endTime)
	{
		this.startTime = startTime;
		this.endTime = endTime;
	}
	
	public BB2WorkPeriod(String workDay, long startTime, long endTime)
	{
		this.startTime = startTime;
		this.endTime = endTime;
		this.workDay = workDay;
	}

	public boolean isWorkPeriod(long time)
	{
		// With start 100 and end 200, time 100 is inside and 200 is not. An end at or below the
		// start matches no time.
		return (time < endTime) && (time >= startTime);
	}

	public String getWorkDay()
	{
		return this.workDay;
	}

	public void setWorkDay(String workDay)
	{
		this.workDay = workDay;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public String toString()
	{
		// A null day key prints as "null[start-end]".
		return this.getWorkDay() + "[" + getStartTime() + "-" + getEndTime() + "]";
	}
}
