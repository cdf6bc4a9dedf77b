/*
 * Shows every work-instruction sequence audit result and lets the user push audited average hours
 * back to the server. The first time the window is shown, a background thread fetches all results
 * and installs them in the table. As each row enters the table's data box, its "audit" client
 * property is seeded from the result's own audit flag. The Audit button collects the rows whose
 * property is TRUE and sends their new average hours, keyed by sequence key, in one server call.
 * Printing hands this UI to WorkInstructionSeqAuditPrintGenerator, which reads the table's
 * selected rows.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionSeqAuditListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class WorkInstructionSeqAuditUI extends ClientUI implements PrintableDetailUI {
	private JPanel generalPane = new JPanel(new GridLayout(1, 2));
	private JScrollPane tablePane = new JScrollPane();
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print|ok,addCancel");

	/**
	 * Package-visible because WorkInstructionSeqAuditPrintGenerator reads its selection and sort
	 * order.
	 */
	WorkInstructionSeqAuditTable table = new WorkInstructionSeqAuditTable();
	private TabPaneHeader headPane = new TabPaneHeader();
	
	public WorkInstructionSeqAuditUI() {
		init();

		// The load waits for componentShown instead of running in the constructor, so building the
		// window does no server work.
		this.addComponentListener(new ComponentAdapter() {
			public void componentShown(ComponentEvent e) {
				initTableData();
			}
		});
		this.setTitle(ManufacturingUtil.getString("WorkInstructionSeqAuditUI.AuditWorkInstructionAvgHours"));
		ClientUtil.setupWindow(this);
	}
	
	// Loads the audit list once, the first time the UI is shown
	private void initTableData(){
		if(!inited){
			AbstractDetailThread tread = new AbstractDetailThread(this) {
				public void actionPerformed(Object vo) throws Exception {
					ArrayList res = (ArrayList) vo;
					table.installTableData( res );
				}
				public Object queryFromServer() throws ServerActionException {
					// Passes 0 and Integer.MAX_VALUE as the bounds so the whole list comes back in
					// one call.
					return ManServerActionManager.getInstance().findWorkInstructionSeqAuditListResults(0, Integer.MAX_VALUE);
				}
			};
			tread.execute();
			// Set as soon as the thread is started, not when it finishes, so showing the window
			// again never starts a second load, even after a failed one.
			inited = true;
		}
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.add(generalPane, BorderLayout.NORTH);
		this.add(tablePane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);

		headPane.setTitle(ManufacturingUtil.getString("WorkInstructionSeqAuditUI.AuditWorkInstructionAvgHours"));
		generalPane.add(headPane);
		tablePane.getViewport().add(table);

		generalPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		tablePane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		
		// The generic OK button is relabelled and becomes the audit action.
		buttonPane.getOkButton().setText(ManufacturingUtil.getString("WorkInstructionSeqAuditUI.Audit"));
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doUpdate();
			}
		});
		// Seeding the property when the element is added gives each row a starting check state
		// before the user edits anything; doUpdate reads the same "audit" key.
		table.getDataBox().addDataBoxListener(new DataBoxListener() {
			public void elementRemoved(DataBoxEvent arg0) {
			}
			public void elementsCleared(DataBoxEvent arg0) {
			}
			public void elementAdded(DataBoxEvent arg0) {
				// Assumes every element added to this data box carries a
				// WorkInstructionSeqAuditListResult; any other user object fails the cast.
				WorkInstructionSeqAuditListResult vo = (WorkInstructionSeqAuditListResult) arg0.getElement().getUserObject();
				arg0.getElement().putClientProperty("audit", vo.isAudit());
			}
		});
		table.setEditable(true);
	}
	private void doUpdate(){
		// Keyed by getWiSeqPk, so two rows with the same key leave only the later row's hours in
		// the map.
		final HashMap maps = new HashMap();
		for(Object node : table.getDataBox().getAllElements()){
			WorkInstructionSeqAuditListResult vo = (WorkInstructionSeqAuditListResult) ((BB2Node)node).getUserObject();
			// Boolean.TRUE.equals treats a missing or non-Boolean property as unchecked.
			if(Boolean.TRUE.equals(((BB2Node)node).getClientProperty("audit"))){
				maps.put(vo.getWiSeqPk(), vo.getNewAvgHrs());
			}
		}
		// maps is made for each audit, so only the rows checked now are included.
		if(maps == null || maps.size() == 0){
			CommonUI.showMessage(this, ManufacturingUtil.getString("WorkInstructionSeqAuditUI.Needcheckitemsfirst"));
			return;
		}
		// Nothing on the client is changed after the server call; the only feedback is the
		// completion message, and the table is not reloaded.
		new AbstractDetailThread(this) {
			public void actionPerformed(Object vo) throws Exception {
				CommonUI.showMessage(WorkInstructionSeqAuditUI.this, PurchasingUtil.getString("AuditOnDemandUI.AuditComplete"));
			}
			public Object queryFromServer() throws ServerActionException {
				ManServerActionManager.getInstance().auditingWorkInstructionAvgHrs(maps);
				return null;
			}
		}.execute();
	}

	/**
	 * An empty collection shows the no-data notice and leaves the current rows in place; a null
	 * collection would throw here.
	 */
	public void setVO(Collection vos) {
		if (vos.isEmpty()) {
			CommonUI.showNoData(this);
			return;
		}
		table.installTableData(vos);
		table.packColumns();
	}

	public Object getLookUpPK(String column) {
		return null;
	}

	boolean inited = false;
	public TemplateGenerator getConcretGenerator() {
		// A new generator is built on each print request, so it copies whatever rows are selected
		// at that moment.
		return new WorkInstructionSeqAuditPrintGenerator(this);
	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	public Object[] getTemplatePrintData() {
		return null;
	}
}
