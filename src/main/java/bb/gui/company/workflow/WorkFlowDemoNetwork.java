/*
 * Shows a palette of sample elements built from a target element, and copies the style of a
 * clicked sample onto that target. setElement stores the target in drawNode, clears the data box
 * and fills it with samples from WorkFlowNode or WorkFLowSubNetwork. A click then runs draw, which
 * pushes the sample's look onto drawNode. Hovering selects the element under the pointer and
 * deselects the one in oldSelectNode, so one hovered element stays highlighted. The toolbar is
 * hidden and no element can be moved.
 */
package bb.gui.company.workflow;

import bb.gui.man.mps.WorkCenterNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import twaver.Element;
import twaver.MouseActionEvent;
import twaver.MovableFilter;
import twaver.network.TNetwork;

/**
 * 显示预定义工作流节点网格
 */
public class WorkFlowDemoNetwork extends TNetwork {
	private Element drawNode = null;

	public WorkFlowDemoNetwork() {
		// 鼠标移动时选中其下的节点
		getCanvas().addMouseMotionListener(new MouseMotionAdapter() {
					public void mouseMoved(MouseEvent e) {
						// Hovering over empty canvas changes nothing, so the last hovered element
						// keeps its selection.
						Element element = getElementPhysicalAt(e.getPoint());
						if (element != null) {
							element.setSelected(true);
							if (oldSelectNode != null
									&& oldSelectNode != element) {
								oldSelectNode.setSelected(false);
							}
							oldSelectNode = element;
						}
					}
				});
		// 单击事件 , 代表选择一个节点，点击后在工作流网络中绘制这个节点
		addElementClickedActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (e instanceof MouseActionEvent) {
							MouseActionEvent event = (MouseActionEvent) e;
							Object source = event.getSource();
							if (source instanceof Element) {
								// Only clicks that arrive as a MouseActionEvent with an Element
								// source reach draw.
								draw((Element) source);
							}
						}
					}
				});
		// 禁用工具条
		getToolbar().setVisible(false);
		// 所有节点都不可以被移动
		setMovableFilter(new MovableFilter() {
					public boolean isMovable(Element node) {
						return false;
					}
				});
	}

	public void setElement(Element element) {
		drawNode = element;
		// 清空所有节点
		getDataBox().clear();

		if (element instanceof WorkFlowNode) {
			// 添加当前图形的预定义节点
			WorkFlowNode[] workFlowNodes = WorkFlowNode.getPredifineWorkFlowNode((WorkFlowNode) element);
			for (int i = 0; i < workFlowNodes.length; i++) {
				getDataBox().addElement(workFlowNodes[i]);
			}
		} else if (element instanceof WorkFLowSubNetwork) {
			// 添加当前图形的预定义节点
			WorkFLowSubNetwork[] subNetworks = WorkFLowSubNetwork.getPredifineSubNetWork((WorkFLowSubNetwork) element);
			for (int i = 0; i < subNetworks.length; i++) {
				getDataBox().addElement(subNetworks[i]);
			}
		}
	}

	public Element getElement() {
		return drawNode;
	}

	/**
	 * 绘制出指定样式的图样
	 * 
	 * @param selectNode
	 *            选择的节点
	 */
	private void draw(Element selectNode) {
		// The sample's type picks which copy runs, and drawNode is cast to that same type, so
		// setElement must have stored an element of the matching kind before a click. Other
		// element types are ignored.
		if (selectNode instanceof WorkFlowNode) {
			WorkFlowNode workNode = (WorkFlowNode) selectNode;
			workNode.draw((WorkFlowNode) drawNode);
		} else if (selectNode instanceof WorkFLowSubNetwork) {
			WorkFLowSubNetwork workNetwork = (WorkFLowSubNetwork) selectNode;
			workNetwork.draw((WorkFLowSubNetwork) drawNode);
		} else if (selectNode instanceof WorkCenterNode) {
			WorkCenterNode workCenterNode = (WorkCenterNode) selectNode;
			workCenterNode.draw((WorkCenterNode) drawNode);
		}
	}

	// 当前选中的结点
	private Element oldSelectNode = null;
}
