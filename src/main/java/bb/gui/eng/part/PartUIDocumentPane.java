/*
 * Lists a part's documents and offers upload, delete and a search of all documents for the part.
 * Upload and edit open UploadDocumentUI. Delete removes the stored file through the document
 * server, then drops the row and calls PartUI.refresh. The all-documents button prefills a search
 * page with the part number and runs the search at once. Every action reads the part from the
 * shared PartUI, so it follows whatever part that screen currently holds.
 */
package bb.gui.eng.part;

import bb.common.DocumentInfoAgent;
import bb.common.PartDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.doc.partdoc.DocumentByPNSearchHomePage;
import bb.gui.doc.partdoc.UploadDocumentUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DeleteButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PartUIDocumentPane extends JPanel {
	PartDocumentTable table = new PartDocumentTable();
	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	BB2UIButton btnAllDocuments = new BB2UIButton(EngineeringUtil
			.getString("PartUIDocumentPane.AllDocuments"));
	BB2UIButton btnAdd = new BB2UIButton(PurchasingUtil
			.getString("PurchaseOrderUITablePane.UploadDocument"),
			IconStore.OPEN_ICON);
	DeleteButton btnDelete = new DeleteButton();
	/**
	 * The owning part screen, used as the upload target and refreshed after a delete.
	 */
	PartUI partui = null;

	public PartUIDocumentPane(final PartUI ui) {
		super();
		partui = ui;
		this.setLayout(new BorderLayout());
		this.add(new JScrollPane(table), "Center");
		this.add(buttonPane, "South");
		buttonPane.add(btnAdd);
		buttonPane.add(btnDelete);
		buttonPane.add(btnAllDocuments);
		btnAllDocuments.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DocumentByPNSearchHomePage searchPane = new DocumentByPNSearchHomePage();
				// The part number is read at click time from ui.vo, not captured when the pane was
				// built.
				String partNumber = ui.vo.getPk().getPartNumber();
				((JTextField) searchPane.getInputComponent(0))
						.setText(partNumber);
				searchPane.getSearchButton().doClick();
			}
		});
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addRecord();
			}
		});
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteRecord();
			}
		});
		ClientUtil.setupWindow(this);
	}

	private void addRecord() {
		UploadDocumentUI documentUI = new UploadDocumentUI(partui);
		documentUI.setVisible();
	}

	/**
	 * Requires exactly one selected row; otherwise the user is told to select an option and
	 * nothing is deleted.
	 */
	private void deleteRecord() {
		if (table.getSelectedRowCount() == 1) {
			if (CommonUI.showYesNoConfirm(this, GeneralUtil
					.getString("PartUIDocumentPane.SureToDelete"))) {
				// The node comes from the last element of the selection model, which is the single
				// row checked above.
				BB2Node node = (BB2Node) table.getDataBox().getSelectionModel()
						.lastElement();
				PartDocumentVO docVo = (PartDocumentVO) node.getUserObject();
				DocumentInfoAgent agent = new DocumentInfoAgent();
				agent.setDocumentType(docVo.getPk().getDocumentType());
				agent.setLanguage(docVo.getPk().getLanguage());
				agent.setExtention(docVo.getExtension());
				// The agent carries the client's IP and hardware address alongside the document
				// key, language, extension and public flag.
				agent.setLanIp(ClientUtil.getLocalIpAddress());
				agent.setMacAdd(ClientUtil.getHardwareAddress());
				agent.setPartNumber(docVo.getPk().getPartNumber());
				agent.setPartRevision(docVo.getPk().getDocVersion());
				agent.setPublic(docVo.isPublicDoc());
				try {
					DocumentServerActionManager.getInstance()
							.deleteFtpDocument(agent);
					// The row is removed and the part screen refreshed only after the server
					// delete succeeds; on failure the exception is shown and the row stays.
					table.deleteSelectedRow();
					partui.refresh();
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
				}
			}
		} else {
			CommonUI.showMessage(this, AccountingUtil
					.getString("PurchaseOrderPrepayUI.SelectanOption"));
		}
	}

	/**
	 * Opens the upload dialog for the selected document; zero or several selected rows, or no
	 * document behind the selection, produce the "no data chosen" message instead.
	 */
	private void editRecord() {
		if (table.getSelectedRowCount() != 1) {
			CommonUI
					.showMessage(
							this,
							HumanResourceUtil
									.getString("EmployeeUITrainingRecordPane.doesnotchoosedata"));
			return;
		}
		PartDocumentVO docVo = (PartDocumentVO) table.getSelectedObject();
		if (docVo != null) {
			UploadDocumentUI documentUI = new UploadDocumentUI(docVo);
			documentUI.setVisible();
		} else {
			CommonUI
					.showMessage(
							this,
							HumanResourceUtil
									.getString("EmployeeUITrainingRecordPane.doesnotchoosedata"));
		}
	}
}
