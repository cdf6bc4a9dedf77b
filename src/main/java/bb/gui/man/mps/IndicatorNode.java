/*
 * Small marker node on the indicator layer that carries one work-order-item load result and a work
 * order index. Every constructor runs init after super, so size, drawing style, label style and
 * layer are the same whichever one is used. Setting a non-null load result renames the node to the
 * localized delivery time and uses the same text as its tooltip. The label itself starts hidden.
 */
package bb.gui.man.mps;

import bb.common.WorkOrderItemWCLoadResult;
import bb.gui.ClientUtil;

import java.awt.Color;

import twaver.ResizableNode;

public class IndicatorNode extends ResizableNode
{
	private WorkOrderItemWCLoadResult workOrderItemWCLoadResult =null;
	private int workOrderIndex=0;
	
	public IndicatorNode() 
	{
		super();
		init();
	}
	
	public IndicatorNode(int workOrderIndex)
	{
		super();
		this.workOrderIndex=workOrderIndex;
		init();
	}

	public IndicatorNode(Object id,int workOrderIndex)
	{
		super(id);
		
		this.workOrderIndex=workOrderIndex;
		init();
	}
	
	private void init()
	{
		setSize(12,9);

		putCustomDraw(true);
		putCustomDrawFill(true);
		putCustomDrawOutline(true);
		putCustomDrawOutlineColor(Color.red.darker());
		putCustomDrawAntialias(false);
		putCustomDrawGradient(true);
		putCustomDrawGradientColor(Color.white);
		putCustomDrawGradientFactory(5);
		
		putCustomDrawFillColor(Color.red.darker());
		putCustomDrawShapeFactory(23);
		
		putLabelHighlightBackground(ScheduleLocationManager.MESSAGE_BACKGROUND);
		putLabelHighlightForeground(Color.black);
		putLabelBorder(true);
		putLabelBorderColor(Color.lightGray);
		putLabelYOffset(5);
		putLabelVisible(false);	// do not show name

		setLayerID(ScheduleNetwork.indicatorLayer.getID());
	}
	
	public void setColor(Color color)
	{
		// The outline is a darker shade of the given fill colour; a null colour throws at
		// color.darker().
		putCustomDrawOutlineColor(color.darker());
		putCustomDrawFillColor(color);	
	}
	
	public WorkOrderItemWCLoadResult getWorkOrderItemWCLoadResult()
	{
		return this.workOrderItemWCLoadResult;
	}
	
	/**
	 * setInfos and change the related name and tooltip.
	 * @see #getWorkOrderItemWCLoadResult()
	 */
	public void setWorkOrderItemWCLoadResult(WorkOrderItemWCLoadResult workOrderItemWCLoadResult)
	{
		this.workOrderItemWCLoadResult =workOrderItemWCLoadResult;
		// When the result is null the field is cleared, but the previous name and tooltip stay in
		// place.
		if(this.workOrderItemWCLoadResult !=null)
		{
			String name=ClientUtil.getTimeLocalString(this.workOrderItemWCLoadResult.getDelivery(), false);
			setName(name);
			setToolTipText(name);
		}
	}

	public int getWorkOrderIndex()
	{
		return workOrderIndex;
	}

	public void setWorkOrderIndex(int workOrderIndex)
	{
		this.workOrderIndex = workOrderIndex;
	}
}
