/*
 * Offers the work flow nodes of a network in a combo box, listed by name.
 */
package bb.gui.company.workflow;

import java.awt.Component;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.Element;
import twaver.network.TNetwork;
import twaver.swing.TComboBox;

/**
 * 工作流页面的节点选择框
 */
public class WorkFlowNodeComboBox extends TComboBox {
	@SuppressWarnings("unchecked")
	public WorkFlowNodeComboBox(TNetwork network) {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		// The model is filled once here, in the order getAllElementsReverse returns, so nodes
		// added later do not appear. Subclasses of WorkFlowNode, such as demo nodes, are included.
		List list = network.getDataBox().getAllElementsReverse();
		Element node;
		for (Iterator<?> iter = list.iterator(); iter.hasNext();) {
			node = (Element) iter.next();
			if (node instanceof WorkFlowNode) {
				model.addElement(node);
			}
		}
		setModel(model);
		setRenderer(new DefaultListCellRenderer() {
					public Component getListCellRendererComponent(JList jlist,
							Object value, int index, boolean isSelected, boolean hasFocus) {
						super.getListCellRendererComponent(jlist, value, index, isSelected,
								hasFocus);
						if (value instanceof WorkFlowNode) {
							// The cell shows the node's name instead of its default string form.
							setText(((WorkFlowNode) value).getName().toString());
						}
						return this;
					}

				});
	}
}
