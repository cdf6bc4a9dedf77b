/*
 * Secondary twaver network that shows frozen copies of a main network's header elements, with an
 * empty toolbar and no scroll bars. copyDaytime and copyWorkorderLable each clear this network and
 * rebuild it from the main network's data box, so calling one discards what the other added.
 * Double-clicking a work order item label opens that work order. Filters stop labels and work
 * centers from moving and stop background, link and text elements from being selected.
 */
package bb.gui.man.mps;

import bb.common.WorkOrderItemPK;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JScrollPane;

import twaver.Element;
import twaver.MovableFilter;
import twaver.SelectableFilter;
import twaver.Text;
import twaver.network.NetworkToolBarFactory;
import twaver.network.TNetwork;

/**
 *下部チャートのLabelチャート
 */
public class RightSideFreeze extends TNetwork {

	private TNetwork network = null;

	public static final int RIGHT = 1;
	public static final int TOP = 2;

	public RightSideFreeze(TNetwork network) {
		this.network = network;
		init();
	}

	public void init() {
		// An empty name array yields a toolbar with no buttons.
		super.setToolbar(NetworkToolBarFactory
				.getToolBar(new String[] {}, this));
		super.getCanvasScrollPane().setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		super.getCanvasScrollPane().setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_NEVER);

		super.setMovableFilter(new MovableFilter() {
			public boolean isMovable(Element element) {
				return !((element instanceof WorkOrderItemLabelNode) || (element instanceof WorkCenterNode));
			}
		});

		addElementDoubleClickedActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object o = e.getSource();
				if (o instanceof WorkOrderItemLabelNode) {
					WorkOrderItemLabelNode clickedSeqNode = (WorkOrderItemLabelNode) o;

					// The clicked label must carry a load result, because its primary key supplies
					// the work order number to open.
					WorkOrderItemPK pk = clickedSeqNode
							.getWorkOrderItemWCLoadResult().getPk();

					WorkOrderActionManager.showWorkOrder(RightSideFreeze.this,
							pk.getWorkOrderNumber());

				}

			}
		});
		addSelectableFilter(new SelectableFilter() {

			public boolean isSelectable(Element element) {
				return !((element instanceof DayNode)
						|| (element instanceof WorkOrderNode)
						|| (element instanceof WorkCenterNode)
						|| (element instanceof WorkLoadNode)
						|| (element instanceof WorkOrderItemSeqLink)
						|| (element instanceof NowLineNode)
						|| (element instanceof DateNode) || 
						(element instanceof Text));
			}
			
		});

	}

	/**
	 * 右下角的下半截复制*/
	public void copyDaytime() {
		this.getDataBox().clear();

		List<DayNode> list = this.network.getDataBox().getElementsByType(
				DayNode.class);
		for (DayNode node : list) {
			DayNode node2 = (DayNode) node.copy();
			// Each copy keeps the original x and is pinned at y 35, so the columns line up with
			// the main chart. Only the copies may show labels, and zero-width days show none.
			node2.setLocation(node.getX(), 35.0);
			node.putLabelVisible(false);
			if (node.getWidth() == 0) {
				node2.putLabelVisible(false);
			} else {
				node2.putLabelVisible(true);
			}
			node2.setHeightSize(0);
			super.getDataBox().addElement(node2);
		}

		List<DateNode> list2 = this.network.getDataBox().getElementsByType(
				DateNode.class);
		for (DateNode node : list2) {
			DateNode node2 = (DateNode) node.copy();
			node2.setVisible(true);
			// Date copies sit at y 0 above the day row, and the originals are hidden in the main
			// network.
			node2.setLocation(node.getX(), 0.0);
			node.setVisible(false);

			super.getDataBox().addElement(node2);
		}

	}

	/**
	 * 上半截
	  */
	public void copyWorkorderLable() {
		super.getDataBox().clear();
		List<WorkCenterNode> list2 = this.network.getDataBox().getElementsByType(
				WorkCenterNode.class);
		for (WorkCenterNode node : list2) {
			node.putLabelVisible(false);
			// Each work center's label is hidden and replaced here by a plain Text element with
			// the display name at the same location. The selectable filter above excludes these
			// Text elements.
			Text t = new Text();
			t.setName(node.getDisplayName());
			t.setLocation(node.getLocation());
			super.getDataBox().addElement(t);
		}

	}
}
