package bb.gui.man.mps;

import twaver.Node;

/**
 * Runs the whole rescheduling in the constructor; creating the object is the action.
 */
public class AutoSchedule//class que és construcció d'ella i ja ho executa, podría ser una factory method.
{
	/** Length of space between schedules */
	private int distance=18;
	
	/**
	 * constructor.
	 * @param network {@link bb.gui.man.mps.ScheduleNetwork}
	 * @param temp {@link bb.gui.man.mps.WorkOrderItemSeqNode}
	 */
	public AutoSchedule(ScheduleNetwork network,Node temp) 
	{
		// The gap between nodes comes from the engine's minimum width, so the default of 18 never
		// takes effect.
		distance=network.getScheduleEngine().getMinWidth();
		
		// check previous node
		Node perviousNode=network.getNodeWithLink(temp, false);
		if(perviousNode!=null)
		{
			// Only a real overlap moves the node, to the predecessor's right edge plus the gap. A
			// node that is not moveable stays where it is.
			if(perviousNode.getLocation().x+perviousNode.getWidth()>temp.getLocation().x)
			{
				if(((WorkOrderItemSeqNode)temp).isMoveable())
				{
					temp.setLocation(perviousNode.getLocation().x
						+perviousNode.getWidth()+distance,temp.getLocation().y);
					temp.putRenderColor(ScheduleEngine.COLOR_WORK_ORDER_SEQ_NORMAL);
				}
			}
		}
		
		// ripple afterward nodes (simple)
		simpleNextNodeSchedule(network,temp);
	}
	
	/**
	 * For {@link #AutoSchedule(ScheduleNetwork, Node)}
	 */
	public void simpleNextNodeSchedule(ScheduleNetwork network, Node node)
	{
		// Recursive ripple along the chain of next links. A chain that loops back on itself would
		// never end.
		Node nextNode=network.getNodeWithLink(node, true);
		if(nextNode!=null)
		{
			if(node.getLocation().x+node.getWidth()>nextNode.getLocation().x)
			{
				if(((WorkOrderItemSeqNode)nextNode).isMoveable())
				{
					// The workload is removed before the move and shown again after it, so the old
					// position's load is not counted twice.
					network.getScheduleEngine().removeWorkLoad((WorkOrderItemSeqNode)nextNode);
					
					nextNode.setLocation(node.getLocation().x
						+node.getWidth()+distance,nextNode.getLocation().y);
					nextNode.putRenderColor(ScheduleEngine.COLOR_WORK_ORDER_SEQ_NORMAL);
					
					network.getScheduleEngine().showWorkLoad((WorkOrderItemSeqNode)nextNode,false);
					
					simpleNextNodeSchedule(network,nextNode);//recursive.
				}
				else
				{simpleNextNodeSchedule(network,nextNode);}
			}
		else
		{simpleNextNodeSchedule(network,nextNode);}
		}
	}

}
