/*
 * Base table for imported order items. Whenever a node property changes it runs checkData on that
 * node and stores the result in the node's "error" client property. The row description and
 * isAllOrderItemDataOK both read that property. The nested DeleteRenderer draws a delete link in a
 * cell, removes the selected row when clicked and renumbers the remaining items.
 */
package bb.gui.tools.importdata;

import bb.common.PurchaseOrderItemVO;
import bb.common.SalesOrderItemVO;
import bb.common.VO;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;

import twaver.ElementAttribute;

public abstract class AbstractImportOrderItemsTable extends AbstractImportDataTable {

	/**
	 * Set while the listener writes the error property, so any change event that write raises is
	 * ignored instead of running checkData again.
	 */
	private boolean isAdjusting = false;
	protected ImportOrderGeneralInfoPane parent;

	/**
	 * The map is empty when the node has no error text, and otherwise holds one entry keyed by the
	 * translated "Error" label. The lookup uses the key in the inherited error field.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Map<String, String> getDescriptionForRow(BB2Node node) {
		Map descriptionMap = new HashMap();
		String errorText = "";
		Object obj = node.getClientProperty(error);
		if (obj != null && !"".equals(obj.toString())) { //$NON-NLS-1$
			errorText = obj.toString();
		}
		// put error information
		if (errorText != null && !errorText.trim().isEmpty()) {
			descriptionMap.put(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Error") //$NON-NLS-1$
					, errorText);
		}
		return descriptionMap;
	}

	public AbstractImportOrderItemsTable() {
		super();
		getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (isAdjusting) {
					return;
				}
				isAdjusting = true;
				BB2Node node = (BB2Node) evt.getSource();

				// A null or blank result is stored as "", which isAllOrderItemDataOK treats as a
				// valid row.
				String error = checkData(node);
				if (error == null || "".equals(error.trim())) { //$NON-NLS-1$
					node.putClientProperty("error", ""); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					node.putClientProperty("error", error); //$NON-NLS-1$ 
				}

				isAdjusting = false;
			}
		});

	}

	@Override
	public abstract ArrayList<ElementAttribute> getElementAttributes();

	public abstract void installData(VO vo) throws Exception;

	/**
	 * The default of "" marks every row valid unless a subclass overrides it.
	 */
	public String checkData(BB2Node node) {
		return ""; //$NON-NLS-1$
	}

	/**
	 * Records the table during rendering. actionPerformed uses the last
	 * AbstractImportOrderItemsTable this renderer drew and does nothing before that.
	 */
	public static class DeleteRenderer extends CenteredHyperRenderer implements CustomRenderer {

		private AbstractImportOrderItemsTable table;

		@Override
		public Component getTableCellRendererComponent(final JTable table, Object value, final boolean isSelected, boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			setText(getRendererHtmlText(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"), isSelected)); //$NON-NLS-1$
			setToolTipText(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete")); //$NON-NLS-1$
			if (table instanceof AbstractImportOrderItemsTable) {
				this.table = (AbstractImportOrderItemsTable) table;
			}
			return this;

		}

		@Override
		public boolean isHyperLinkable(JTable table, int row, int column) {
			return true;
		}

		@Override
		public void actionPerformed(Component parent, Object value) {
			if (table != null) {
				table.deleteSelectedRow();
				// Numbers the remaining rows from 1 in reverse element order and stores each
				// number under the sales or purchase item-number key that matches the node's VO
				// type. For example, three remaining rows get "1", "2" and "3".
				Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();

				int i = 0;
				while (it.hasNext()) {
					i++;
					BB2Node node = it.next();

					if (node.getUserObject() instanceof SalesOrderItemVO) {
						node.putClientProperty("bb2.pk.salesOrderItemNumber", new String("" + i)); //$NON-NLS-1$
					} else if (node.getUserObject() instanceof PurchaseOrderItemVO) {
						node.putClientProperty("bb2.pk.purchaseOrderItemNumber", new String("" + i)); //$NON-NLS-1$
					}
				}
			}
		}

	}

	/**
	 * Counts every element in the data box. The import screen adds these counts to get its total.
	 */
	public int getRows() {
		return getDataBox().getAllElements().size();
	}
	
	public void addOrderItems(VO vo) {
    }

    /**
     * Stops at the first row with non-empty error text, shows a single message and returns false.
     */
    public boolean isAllOrderItemDataOK() {
    	Iterator<BB2Node> it = getDataBox().getAllElementsReverse().iterator();
    	while (it.hasNext()) {
    		BB2Node node = it.next();
    		Object o = node.getClientProperty("error"); //$NON-NLS-1$
    		if (o != null && !"".equals(o.toString())) { //$NON-NLS-1$
				CommonUI.showMessage(this, GeneralUtil.getString("AbstractImportDataFromFileUI.Therearedataformaterrors"));
				return false;
			}
    	}
    	return true;
    }

	@Override
	protected boolean hasEditPermission(BB2Node node) {
		return false;
	}
}
