/*
 * Window that fetches a bill's on-hand and part information from the engineering server and shows
 * it in three parts: part header information on top, a BomTreeSelectPane in the middle and
 * OK/cancel buttons at the bottom. The caller's listener is attached only to the OK button, and
 * the getSelected methods read the checked nodes straight from the pane's selection model. Methods
 * returning BB2Part keys pair each node's "bb2.partPk" with whatever partFrom holds when they run.
 */
package bb.gui.eng.bom;

import bb.common.BB2Part;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.PartGeneralInfoPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;

public class BomTreeSelectUI extends ClientUI {

	BorderLayout borderLayout1 = new BorderLayout(5, 5);

	BomTreeSelectPane pane = null;

	PartGeneralInfoPane infoPane = new PartGeneralInfoPane();

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("okWithoutClose,addCancel");

	/**
	 * Null until setPartFrom is called.
	 */
	private String partFrom; //for BB2Part

	public BomTreeSelectUI(BillPK pk, ActionListener l) {
		this(pk, l, true);
	}

	/**
	 * If the server call fails, the error is shown and pane stays null; nothing is laid out and no
	 * listener is attached.
	 */
	public BomTreeSelectUI(BillPK pk, ActionListener l, boolean showSpare) {
		try {
			BillOnHandWithPartInfoResult result = EngServerActionManager
					.getInstance().getBillOnHandWithPartInfoResultByBillPk(pk,
							ClientContext.getLanguageCode());
			pane = new BomTreeSelectPane(result, showSpare);
			init();
			ClientUtil.setupWindow(this);
			setVO(result, l);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Passes replace through to the pane, so with true the "replace" column can be edited.
	 */
	public BomTreeSelectUI(BillPK pk, ActionListener l, boolean showSpare,
			boolean replace) {
		try {
			BillOnHandWithPartInfoResult result = EngServerActionManager
					.getInstance().getBillOnHandWithPartInfoResultByBillPk(pk,
							ClientContext.getLanguageCode());
			pane = new BomTreeSelectPane(result, showSpare, replace);
			init();
			ClientUtil.setupWindow(this);
			setVO(result, l);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	private void init() {
		infoPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		pane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

		setLayout(borderLayout1);
		add(pane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		add(infoPane, BorderLayout.NORTH);

	}

	/**
	 * Sums "bb2.partQuantity" per PartPK over the selected nodes. Example: part P selected under
	 * two parents with 2.0000 and 3.0000 maps to 5.0000, placed at P's first position in selection
	 * order.
	 */
	public Map getSelectedItem() {
		LinkedHashMap<PartPK, BigDecimal> result = new LinkedHashMap<PartPK, BigDecimal>();
		Iterator it = pane.table.getDataBox().getSelectionModel()
				.getAllSelectedElement().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			PartPK part = (PartPK) node.getClientProperty("bb2.partPk");
			if (result.containsKey(part)) {
				result
						.put(part, ((BigDecimal) node
								.getClientProperty("bb2.partQuantity"))
								.add(result.get(part)));
			} else {
				result.put(part, (BigDecimal) node
						.getClientProperty("bb2.partQuantity"));
			}
		}
		return result;
	}

	/**
	 * Joins the "replace" values of duplicate parts with ";", newest first; for example "A" then
	 * "B" gives "B;A".
	 */
	public LinkedHashMap<BB2Part, String> getSelectedBB2Replacement() {

		LinkedHashMap<BB2Part, String> result = new LinkedHashMap<BB2Part, String>();
		Iterator it = pane.table.getDataBox().getSelectionModel()
				.getAllSelectedElement().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			BB2Part part = new BB2Part((PartPK) node
					.getClientProperty("bb2.partPk"), this.partFrom);
			if (result.containsKey(part)) {
				result.put(part, (String) node.getClientProperty("replace")
						+ ";" + result.get(part));
			} else {
				result.put(part, (String) node.getClientProperty("replace"));
			}
		}
		return result;
	}

	/**
	 * Sums quantities the same way as getSelectedItem, but keys on BB2Part, so the same PartPK
	 * under a different partFrom counts as a separate key.
	 */
	public LinkedHashMap<BB2Part, BigDecimal> getSelectedBB2PartItem() {

		LinkedHashMap<BB2Part, BigDecimal> result = new LinkedHashMap<BB2Part, BigDecimal>();
		Iterator it = pane.table.getDataBox().getSelectionModel()
				.getAllSelectedElement().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			BB2Part part = new BB2Part((PartPK) node
					.getClientProperty("bb2.partPk"), this.partFrom);
			if (result.containsKey(part)) {
				result
						.put(part, ((BigDecimal) node
								.getClientProperty("bb2.partQuantity"))
								.add(result.get(part)));
			} else {
				result.put(part, (BigDecimal) node
						.getClientProperty("bb2.partQuantity"));
			}
		}
		return result;
	}

	/**
	 * A missing comment becomes an empty string; for a duplicate part the last selected node's
	 * comment wins, because put overwrites the earlier value.
	 */
	public LinkedHashMap<BB2Part, String> getSelectedBB2PartItemAndComments() {

		LinkedHashMap<BB2Part, String> result = new LinkedHashMap<BB2Part, String>();
		Iterator it = pane.table.getDataBox().getSelectionModel()
				.getAllSelectedElement().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			BB2Part part = new BB2Part((PartPK) node
					.getClientProperty("bb2.partPk"), this.partFrom);
			Object obj = node.getClientProperty("bb2.comments");
			String comments = "";
			if (obj != null) {
				comments = (String) obj;
			}
			result.put(part, comments);
		}
		return result;
	}

	/**
	 * Fills the header from the same result the tree was built from.
	 */
	private void setVO(BillOnHandWithPartInfoResult result,
			ActionListener listener) {
		infoPane.setVO(result);
		windowButtonPane.getOkButton().addActionListener(listener);
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public BomWithInventoryTreeTable getTable() {
		return pane.table;
	}

}
