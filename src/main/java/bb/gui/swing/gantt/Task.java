package bb.gui.swing.gantt;

import java.awt.Color;
import java.util.Date;

/**
 * 甘特图中要显示的资源类，依据实际情况的不同，可以有不同的表示方式。
 * 
 */
public interface Task
{
	/**
	 * 获取开始时间
	 * 
	 * @return 开始时间
	 */
	public Date getStartDate();

	/**
	 * 获取结束时间
	 * 
	 * @return 结束时间
	 */
	public Date getEndDate();

	/**
	 * 获取该任务的颜色
	 * 
	 * @return 该任务的颜色
	 */
	public Color getColor();

}
