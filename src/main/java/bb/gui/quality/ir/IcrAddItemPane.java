package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportItemPK;
import bb.common.InspectionConformanceReportItemVO;
import bb.common.InspectionConformanceReportVO;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.CancelButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog.ModalityType;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import twaver.Element;

/**
 * Modal pick of the open items of a purchase order or work order for an inspection conformance
 * report, with their check quantities. Add either creates the report on the server and opens its
 * update wizard, or, for adding items to a report being edited, keeps the picked items for
 * getItems.
 */
public class IcrAddItemPane extends ClientUI {

	private AddButton btnAdd = new AddButton();
	private CancelButton btnCancel = new CancelButton();
	private IcrItemTable table = new IcrItemTable(true);
	private InspectionConformanceReportVO icrVO = new InspectionConformanceReportVO();
	private boolean forAddItem = false;
	private boolean processInspection = false;

	/**
	 * The items picked by the last Add; empty when the dialog was cancelled.
	 */
	private Set<InspectionConformanceReportItemVO> items = new HashSet<InspectionConformanceReportItemVO>();

	public IcrAddItemPane() {
		this(false);
	}

	public IcrAddItemPane(boolean forAddItem) {
		this.forAddItem = forAddItem;
		init();
	}

	private void init() {
		setTitle(QualityUtil.getString("IcrAddItemPane.Title"));
		btnAdd.setMnemonic('A');
		btnCancel.setMnemonic('C');
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout(5, 5));
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		buttonPane.add(btnAdd);
		buttonPane.add(btnCancel);
		mainPane.add(buttonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
		table.setIcrVO(icrVO);

		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					addAction();
				} catch (Exception e1) {
					ClientUtil.showException(IcrAddItemPane.this, e1);
				}
			}
		});
	}

	/**
	 * Lists the open items of the order, a PurchaseOrderVO or a WorkOrderVO, and shows the modal
	 * dialog; shows "no data" instead when none is open.
	 */
	public void showOpenAndSaveDialog(Component parent, Object order) {
		if (parent instanceof IcrAddPane) {
			processInspection = ((IcrAddPane) parent).isProcessInspection();
		}
		if (order instanceof PurchaseOrderVO) {
			PurchaseOrderVO po = (PurchaseOrderVO) order;
			icrVO.setPurchaseOrder(po.getPurchaseOrderNumber());
			icrVO.setVendorId(po.getVendorId());
			if (po.getPurchaseOrderItem() != null) {
				Iterator it = po.getPurchaseOrderItem().iterator();
				while (it.hasNext()) {
					PurchaseOrderItemVO pi = (PurchaseOrderItemVO) it.next();
					if (!"OPEN".equalsIgnoreCase(pi.getStatus()))
						continue;
					table.addElement(createItem(pi.getPk().getPurchaseOrderItemNumber(), pi.getPartNumber(), pi.getPartType(),
							pi.getPartFrom(), pi.getRevision(), pi.getDescription()));
				}
			}
		} else if (order instanceof WorkOrderVO) {
			WorkOrderVO wo = (WorkOrderVO) order;
			icrVO.setWorkOrder(wo.getWorkOrderNumber());
			icrVO.setVendorId(wo.getVendorId());
			icrVO.setProcessInspection(processInspection);
			if (wo.getWorkOrderItem() != null) {
				Iterator it = wo.getWorkOrderItem().iterator();
				while (it.hasNext()) {
					WorkOrderItemVO wi = (WorkOrderItemVO) it.next();
					if (!"OPEN".equalsIgnoreCase(wi.getStatus()))
						continue;
					table.addElement(createItem(wi.getPk().getWorkOrderItemNumber(), wi.getPartNumber(), wi.getPartType(),
							wi.getPartFrom(), wi.getRevision(), wi.getDescription()));
				}
			}
		}
		if (table.getDataBox().size() == 0) {
			CommonUI.showNoData(parent);
			return;
		}
		JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(parent), getTitle(), ModalityType.APPLICATION_MODAL);
		dialog.getContentPane().add(this);
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
	}

	private InspectionConformanceReportItemVO createItem(String itemNumber, String partNumber, String partType,
			String partFrom, String revision, String description) {
		InspectionConformanceReportItemVO item = new InspectionConformanceReportItemVO();
		InspectionConformanceReportItemPK pk = new InspectionConformanceReportItemPK();
		pk.setIcrItemNumber(itemNumber);
		item.setPk(pk);
		item.setPartNumber(partNumber);
		item.setPartType(partType);
		item.setPartFrom(partFrom);
		item.setPartRevision(revision);
		item.setPartDescription(description);
		item.setStatus("OPEN");
		return item;
	}

	/**
	 * Keeps the selected rows; unless items are only being picked, creates the report with them and
	 * opens its update wizard. Nothing selected keeps the dialog open.
	 */
	private void addAction() throws Exception {
		Set<InspectionConformanceReportItemVO> selected = new HashSet<InspectionConformanceReportItemVO>();
		ArrayList<Element> elements = table.getSelectedElements();
		Iterator<Element> it = elements.iterator();
		while (it.hasNext()) {
			selected.add((InspectionConformanceReportItemVO) it.next().getUserObject());
		}
		if (selected.isEmpty()) {
			CommonUI.showMessage(this, QualityUtil.getString("IcrAddItemPane.SelectItems"));
			return;
		}
		if (!forAddItem) {
			icrVO.setStatus("OPEN");
			icrVO.setIcrItems(selected);
			String icrNumber = QualityServerActionManager.getInstance().addICR(icrVO);
			if (icrNumber != null) {
				ClientUI ui = IcrActionManager.createUpdateUI(this, icrNumber);
				if (ui != null)
					AbstractMainUI.getInstance().showTab(ui);
			}
		}
		items = selected;
		dispose();
	}

	/**
	 * The items picked by the last Add, the rows' own objects.
	 */
	public Set<InspectionConformanceReportItemVO> getItems() {
		return items;
	}
}
