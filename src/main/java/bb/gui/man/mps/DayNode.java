package bb.gui.man.mps;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import twaver.ResizableNode;

public class DayNode extends ResizableNode
{
	/** 有效的时间段起始时间=上班时间 */
	private long startTime =0L;
	
	/** 有效的时间段终止时间=下班时间 */
	private long endTime =0L;
	
	/** 是否为工作日 */
	private boolean isWorkTime=true;
	
	/** 各工作中心Id所分配到的{@link #getWorkLoad(String)}及{@link #setWorkLoad(String, int)} */
	private Map<String,Integer> workCenterLoadMap =null;
	
	/**
	 * @see #getStartX()
	 * @see #setStartX(int)
	 */
	private int startX=0;

	/**
	 * @see #getRealStartX()
	 * @see #setRealStartX(int)
	 */
	private int realStartX=0;

	/**
	 * @see #isNull()
	 * @see #setNull(boolean)
	 */
	private boolean isNull=false;

	/**
	 * @see #isPassNow()
	 * @see #setPassNow(boolean)
	 */
	private boolean isPassNow=false;
	
	/**
	 * constructor.
	 */
	public DayNode(int width, int height)
	{
		init();
		setSize(width,height);
	}
	
	/**
	 * constructor with a default size.
	 */
	public DayNode()
	{
		init();
		setSize(10,10);
	}
	
	/**
	 * Initialization shared by the constructors.
	 */
	private void init()
	{
		setImage("-");
		putLabelColor(Color.black);
		putLabelHighlightable(false);
		
		putLabelPosition(2);
		
		// The day layer must exist before any DayNode is built.
		setLayerID(ScheduleNetwork.dayLayer.getID());
		
		putBorderVisible(true);
		putBorderType(2);
		putBorderColor(Color.red);

		putCustomDraw(false);
		putCustomDrawFill(true);
		putCustomDrawOutline(true);		
	}

	public long getEndTime()
	{
		return endTime;
	}

	/**
	 * @see #isInPeriod(long)
	 */
	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public long getStartTime()
	{
		return startTime;
	}

	/**
	 * @see #isInPeriod(long)
	 */
	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}
	
	/** True if time lies in [startTime, endTime). */
	public boolean isInPeriod(long time)
	{
		return (this.startTime<=time)&&(time<endTime);
	}

	public boolean isWorkTime()
	{
		return isWorkTime;
	}
	
	public void setWorkTime(boolean isWorkTime)
	{
		this.isWorkTime = isWorkTime;
	}
	
	/**
	 * @param workCenterId {@link #workCenterLoadMap}
	 * @return int the load of the work center, or 0 if none is set
	 */
	public int getWorkLoad(String workCenterId)
	{
		// A missing map or key reads as a load of 0.
		if(workCenterLoadMap ==null)
			return 0;
		else if(!workCenterLoadMap.containsKey(workCenterId))
			return 0;
		else
			return workCenterLoadMap.get(workCenterId).intValue();
	}
	
	/**
	 * @param workCenterId set as the new key,{@link #workCenterLoadMap}
	 * @param isAdd true to add to the current load, false to replace it
	 */
	private void operateWorkLoad(String workCenterId,int workLoad,boolean isAdd)
	{
		if(workCenterLoadMap ==null)
		{
			workCenterLoadMap =new HashMap<String,Integer>();
			workCenterLoadMap.put(workCenterId, workLoad);
			return;
		}

		if(!workCenterLoadMap.containsKey(workCenterId))
			workCenterLoadMap.put(workCenterId, workLoad);
		else
		{
			if(isAdd)
				workCenterLoadMap.put(workCenterId, getWorkLoad(workCenterId)+workLoad);
			else
				workCenterLoadMap.put(workCenterId, workLoad);
		}
	}
	
	/**
	 * @see #getWorkLoad(String)
	 * @see #addWorkLoad(String)
	 */
	public void setWorkLoad(String workCenterId,int workLoad)
	{
		operateWorkLoad(workCenterId,workLoad,false);
	}
	
	/**
	 * @see #getWorkLoad(String)
	 * @see #setWorkLoad(String, int)
	 */
	public void addWorkLoad(String workCenterId,int workLoad)
	{
		operateWorkLoad(workCenterId,workLoad,true);
	}
	
	/**
	 * 将workCenterLoadMap加1.
	 * @see #addWorkLoad(String, int)
	 */
	public void addWorkLoad(String workCenterId)
	{
		addWorkLoad(workCenterId,1);
	}

	public int getStartX()
	{
		return startX;
	}

	public void setStartX(int startX)
	{
		this.startX = startX;
	}

	public int getRealStartX()
	{
		return realStartX;
	}

	public void setRealStartX(int realStartX)
	{
		this.realStartX = realStartX;
	}

	public boolean isNull()
	{
		return isNull;
	}

	public void setNull(boolean isNull)
	{
		this.isNull = isNull;
	}
	
	public boolean isPassNow()
	{
		return isPassNow;
	}
	
	public void setPassNow(boolean isPassNow)
	{
		this.isPassNow = isPassNow;
	}
}
