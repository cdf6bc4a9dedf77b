/*
 * A Swing panel that shows the disposition part of a non-conformance report: inspected quantity,
 * problem and disposition text, pulled/put and disposition quantities, close-out fields, and three
 * approval stages (QA, engineering, manufacturing), each with its own Approve button. The
 * constructor builds the whole layout once through init, which also calls setApprovalOpinion for
 * the opinion row. setApprovalButtonEdit must receive a report before any Approve button can do
 * anything, because it stores that report in vo and disables buttons for stages another user
 * already approved. An Approve click goes through approval, which checks employee status, the
 * APPROVE_NCR permission and a server-side approver record before reloading the report and opening
 * NcrApprovalDialog.
 */
package bb.gui.quality.ncr;

import bb.common.Constant;
import bb.common.NcrApprovalPK;
import bb.common.NcrApprovalVO;
import bb.common.NonConformanceQuantityVO;
import bb.common.NonConformanceReportVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.nc.NcCodeActionManager;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;

public class NcrUIDispositionPane extends JPanel {
    JLabel lbProblemDesc = new JLabel();
    JLabel lbInspectedQty = new JLabel();
    JTextArea txtProblemDesc = new JTextArea(3, 10);
    DisplayTextField txtInspectedQty = new DisplayTextField();

    JLabel lbPartSerialNumber = new JLabel();
    DisplayTextField txtPartSerialNumber = new DisplayTextField();

    /**
     * Rows come from the XML resource description of NonConformanceQuantityVO; the data box
     * listener registered in init adds an NC code description to each row as it is added.
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/NonConformanceQuantityVO.xml");

    JTextField txtQAApprovalDate = new DisplayTextField();
    JTextField txtEngApprovalDate = new DisplayTextField();
    JTextField txtMfgApprovalDate = new DisplayTextField();
    JLabel lbPulledQty = new JLabel();
    JTextField txtPulledQty = new DisplayTextField();
    JLabel lbPulledDate = new JLabel();
    JTextField txtPulledDate = new DisplayTextField();
    JLabel lbPutQty = new JLabel();
    JTextField txtPutQty = new DisplayTextField();
    JLabel lbPutDate = new JLabel();
    JTextField txtPutDate = new DisplayTextField();
    JLabel lbApprovalQA = new JLabel();
    JLabel lbApprovalMfg = new JLabel();
    JTextField txtApprovalMfg = new DisplayTextField();
    JLabel lbApprovalEng = new JLabel();
    JTextField txtApprovalEng = new DisplayTextField();
    JTextField txtApprovalQA = new DisplayTextField();
    JLabel lbQtyRegrade = new JLabel();
    TableLayout borderLayout4 = new TableLayout(5, 0);
    JLabel lbQtyRework = new JLabel();
    JLabel lbQtyWaiver = new JLabel();
    JTextField txtQtyWaiver = new DisplayTextField();
    JLabel lbQtyScrap = new JLabel();
    JTextField txtQtyScrap = new DisplayTextField();
    JTextField txtQtyRework = new DisplayTextField();
    JTextField txtQtyRegrade = new DisplayTextField();
    JLabel lbProblemDisposition = new JLabel();
    JTextArea txtProblemDisposition = new JTextArea(3, 0);

    BB2UIButton btnApprovalQA = new BB2UIButton(QualityUtil
	    .getString("NcrUIDispositionPane.Approve"));
    BB2UIButton btnApprovalEng = new BB2UIButton(QualityUtil
	    .getString("NcrUIDispositionPane.Approve"));
    BB2UIButton btnApprovalMfg = new BB2UIButton(QualityUtil
	    .getString("NcrUIDispositionPane.Approve"));
    JLabel lbApproval = new JLabel();
    JTextField txtApproval = new DisplayTextField();
    JLabel lbAccountingCode = new JLabel();
    AccountPickPane txtAccountingCode = new AccountPickPane(false, false);
    JLabel lbDate = new JLabel();
    JTextField txtDate = new DisplayTextField();
    JLabel lbNotes = new JLabel();
    JLabel lbPic = new JLabel();
    JTextArea txtNotes = new JTextArea(3, 0);

    JPanel approvalOpinionPane = new JPanel();
    JTextArea txtApprovalQAOpinion = new JTextArea(5, 0);
    JTextArea txtApprovalEngOpinion = new JTextArea(5, 0);
    JTextArea txtApprovalMfgOpinion = new JTextArea(5, 0);

    /**
     * Report last passed to setApprovalButtonEdit as non-null; it stays null until then, and
     * approval quietly does nothing while it is null.
     */
    private NonConformanceReportVO vo = null;

    public NcrUIDispositionPane() {
	init();
    }

    private void init() {
	this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
	this.lbProblemDesc.setText(QualityUtil
		.getString("NcrUIGeneralPane.ProblemDescription"));
	this.lbInspectedQty.setText(QualityUtil
		.getString("NcrUIGeneralPane.InspectedQty"));
	this.lbPartSerialNumber.setText(QualityUtil
		.getString("NcrUIGeneralPane.PartSerial"));
	this.lbPulledQty.setText(QualityUtil
		.getString("NcrUIDispositionPane.PulledQty"));
	this.lbPulledDate.setText(QualityUtil
		.getString("NcrUIDispositionPane.PulledDate"));
	this.lbPutQty.setText(QualityUtil
		.getString("NcrUIDispositionPane.PutQty"));
	this.lbPutDate.setText(QualityUtil
		.getString("NcrUIDispositionPane.PutDate"));
	this.lbApprovalQA.setText(QualityUtil
		.getString("NcrUIDispositionPane.ApprovalQA"));
	this.lbApprovalMfg.setText(QualityUtil
		.getString("NcrUIDispositionPane.ApprovalMfg"));
	this.lbApprovalEng.setText(QualityUtil
		.getString("NcrUIDispositionPane.ApprovalEng"));
	this.lbQtyRegrade.setText(QualityUtil
		.getString("NcrUIDispositionPane.QtyRegrade"));
	this.lbQtyRework.setText(QualityUtil
		.getString("NcrUIDispositionPane.QtyRework"));
	this.lbQtyWaiver.setText(QualityUtil
		.getString("NcrUIDispositionPane.QtyWaiver"));
	this.lbQtyScrap.setText(QualityUtil
		.getString("NcrUIDispositionPane.QtyScrap"));
	this.lbProblemDisposition.setText(QualityUtil
		.getString("NcrUIDispositionPane.ProblemDisposition"));
	this.lbApproval.setText(QualityUtil
		.getString("NcrUICloseOutPane.Approval"));
	this.lbAccountingCode.setText(QualityUtil
		.getString("NcrUICloseOutPane.AccountingCode"));
	this.lbDate.setText(QualityUtil.getString("NcrUICloseOutPane.Date"));

	this.lbNotes.setText(QualityUtil.getString("NcrUICloseOutPane.Notes"));

	this.lbPic.setText(QualityUtil.getString("NcrUI.Document"));

	// Eight columns alternate label widths (-2) with field widths (-1), giving four label/field
	// pairs per row, and only the last of the 19 rows is given -1. Cell strings below are
	// "column,row"; four-number strings span from the first cell to the second, so "1,1,7,2"
	// covers columns 1 to 7 of rows 1 and 2.
	this
		.setLayout(new TableLayoutEx(new double[] { -2, -1, -2, -1, -2,
			-1, -2, -1 }, new double[] { -2, -2, -2, -2, -2, -2, -2,
			-2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -1 }, 5, 5));

	this.add(lbInspectedQty, "0,0");
	this.add(txtInspectedQty, "1,0");
	this.add(lbPartSerialNumber, "2,0");
	this.add(txtPartSerialNumber, "3,0");

	this.add(lbProblemDesc, "0,1");
	this.txtProblemDesc.setEditable(false);
	this.txtProblemDesc.setLineWrap(true);
	this.txtProblemDesc.setWrapStyleWord(true);
	JScrollPane scrolltxtProDesc = new JScrollPane(txtProblemDesc);
	scrolltxtProDesc.setViewportBorder(BorderFactory.createMatteBorder(1,
		1, 1, 1, Color.GRAY));
	// Row 3 gets no component here, so it only adds spacing between the description and the
	// quantity rows.
	this.add(scrolltxtProDesc, "1,1,7,2");
	// For every element added to the table's data box, the NC code of its quantity record is
	// looked up and stored under the client property "ncCodeDescription", so there is one lookup
	// per added row. The cast assumes every user object is a NonConformanceQuantityVO; any other
	// type throws ClassCastException.
	table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
	    public void elementAdded(DataBoxEvent event) {
		NonConformanceQuantityVO vo = (NonConformanceQuantityVO) event
			.getElement().getUserObject();
		String des = NcCodeActionManager
			.getNCCodeDescriptionByNCCode(vo.getNonConformanceCode());
		event.getElement().putClientProperty("ncCodeDescription", des);
	    }
	});

	// Each approval cell puts the approver name field in the centre, where it takes the spare
	// width, and the Approve button at the east edge.
	JPanel approvalQAPane = new JPanel(new BorderLayout());
	approvalQAPane.add(txtApprovalQA, "Center");
	approvalQAPane.add(btnApprovalQA, "East");

	JPanel approvalEngPane = new JPanel(new BorderLayout());
	approvalEngPane.add(txtApprovalEng, "Center");
	approvalEngPane.add(btnApprovalEng, "East");

	JPanel approvalMfgPane = new JPanel(new BorderLayout());
	approvalMfgPane.add(txtApprovalMfg, "Center");
	approvalMfgPane.add(btnApprovalMfg, "East");

	// Rows 4 to 7 pair pulled/put quantities and dates (columns 0-1) with disposition quantities
	// (columns 2-3); only rows 4 to 6 also carry an approval stage and its date in columns 4 to 7.
	this.add(lbPulledQty, "0,4");
	this.add(txtPulledQty, "1,4");
	this.add(lbQtyRework, "2,4");
	this.add(txtQtyRework, "3,4");

	this.add(lbApprovalQA, "4,4");
	this.add(approvalQAPane, "5,4");

	this.add(new JLabel(QualityUtil
		.getString("UWNcrDispositionPane.ApprovalQADate")), "6,4");
	this.add(txtQAApprovalDate, "7,4");

	this.add(lbPulledDate, "0,5");
	this.add(txtPulledDate, "1,5");
	this.add(lbQtyScrap, "2,5");
	this.add(txtQtyScrap, "3,5");

	this.add(lbApprovalEng, "4,5");
	this.add(approvalEngPane, "5,5");

	this.add(new JLabel(QualityUtil
		.getString("UWNcrDispositionPane.ApprovalEngDate")), "6,5");
	this.add(txtEngApprovalDate, "7,5");

	this.add(lbPutQty, "0,6");
	this.add(txtPutQty, "1,6");
	this.add(lbQtyWaiver, "2,6");
	this.add(txtQtyWaiver, "3,6");

	this.add(lbApprovalMfg, "4,6");
	this.add(approvalMfgPane, "5,6");

	this.add(new JLabel(QualityUtil
		.getString("UWNcrDispositionPane.ApprovalMfgDate")), "6,6");
	this.add(txtMfgApprovalDate, "7,6");

	this.add(lbPutDate, "0,7");
	this.add(txtPutDate, "1,7");
	this.add(lbQtyRegrade, "2,7");
	this.add(txtQtyRegrade, "3,7");

	// the three approval opinions share their own rows below the quantities
	setApprovalOpinion();
	// The opinion row spans all eight columns over rows 8 to 10.
	this.add(approvalOpinionPane, "0,8,7,10");

	this.add(lbProblemDisposition, "0,11");
	this.txtProblemDisposition.setEditable(false);
	this.txtProblemDisposition.setLineWrap(true);
	this.txtProblemDisposition.setWrapStyleWord(true);
	JScrollPane scrolltxtPro = new JScrollPane(txtProblemDisposition);
	// The disposition text spans columns 1 to 7 over rows 11 to 13.
	this.add(scrolltxtPro, "1,11,7,13");
	scrolltxtPro.setViewportBorder(BorderFactory
		.createLineBorder(Color.GRAY));

	this.add(lbApproval, "0,14");
	this.add(txtApproval, "1,14");
	this.add(lbDate, "2,14");
	this.add(txtDate, "3,14");
	this.add(lbAccountingCode, "4,14");
	this.add(txtAccountingCode, "5,14");

	this.add(lbNotes, "0,15");
	this.txtNotes.setEditable(false);
	this.txtNotes.setLineWrap(true);
	this.txtNotes.setWrapStyleWord(true);
	JScrollPane scrolltxtNotes = new JScrollPane(txtNotes);
	this.add(scrolltxtNotes, "1,15,7,16");
	scrolltxtNotes.setViewportBorder(BorderFactory
		.createLineBorder(Color.GRAY));

	// Only the label is placed on row 17; this method adds nothing beside it.
	this.add(lbPic, "0,17");

	// All three buttons share one flow and differ only in the stage constant passed to approval.
	btnApprovalQA.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent arg0) {

		approval(Constant.NcrApprovableType.ApproveQA);

	    }

	});
	btnApprovalEng.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent arg0) {

		approval(Constant.NcrApprovableType.ApproveEng);
	    }

	});
	btnApprovalMfg.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent arg0) {

		approval(Constant.NcrApprovableType.ApproveMFG);
	    }

	});
    }

    /**
     * Makes the three opinion areas read-only with word wrapping, wraps each in a gray-bordered
     * scroll pane with a caption label as its column header, and puts them side by side in one row
     * of three with 3-pixel horizontal and 2-pixel vertical gaps. It must run before
     * approvalOpinionPane is added to the panel, as init does.
     */
    private void setApprovalOpinion() {
	this.txtApprovalQAOpinion.setEditable(false);
	this.txtApprovalQAOpinion.setLineWrap(true);
	this.txtApprovalQAOpinion.setWrapStyleWord(true);
	this.txtApprovalEngOpinion.setEditable(false);
	this.txtApprovalEngOpinion.setLineWrap(true);
	this.txtApprovalEngOpinion.setWrapStyleWord(true);
	this.txtApprovalMfgOpinion.setEditable(false);
	this.txtApprovalMfgOpinion.setLineWrap(true);
	this.txtApprovalMfgOpinion.setWrapStyleWord(true);

	// A new JViewport is created for each pane because one component can have only one parent;
	// reusing the first viewport would move the QA caption to the last pane.
	JViewport viewport = new JViewport();
	viewport.setView(new JLabel(QualityUtil
		.getString("UWNcrDispositionPane.ApproveQAComments")));
	JScrollPane qaPane = new JScrollPane(this.txtApprovalQAOpinion);
	qaPane.setViewportBorder(BorderFactory.createLineBorder(Color.GRAY));
	qaPane.setColumnHeader(viewport);

	viewport = new JViewport();
	viewport.setView(new JLabel(QualityUtil
		.getString("UWNcrDispositionPane.ApproveEngComments")));
	JScrollPane engPane = new JScrollPane(this.txtApprovalEngOpinion);
	engPane.setViewportBorder(BorderFactory.createLineBorder(Color.GRAY));
	engPane.setColumnHeader(viewport);

	viewport = new JViewport();
	viewport.setView(new JLabel(QualityUtil
		.getString("UWNcrDispositionPane.ApproveMFGComments")));
	JScrollPane mfgPane = new JScrollPane(this.txtApprovalMfgOpinion);
	mfgPane.setViewportBorder(BorderFactory.createLineBorder(Color.GRAY));
	mfgPane.setColumnHeader(viewport);

	this.approvalOpinionPane.setLayout(new GridLayout(1, 3, 3, 2));
	this.approvalOpinionPane.add(qaPane);
	this.approvalOpinionPane.add(engPane);
	this.approvalOpinionPane.add(mfgPane);

    }

    /**
     * Resolves the logged-in user's true name on the server, then disables a stage's button when
     * that stage has a non-empty approver name that differs from this user. For example, with QA
     * approved by another user and engineering unset, only the QA button is disabled. A stage with
     * no approver, or approved by this same user, keeps whatever enabled state it had, since this
     * method never re-enables a button. A null report changes nothing and keeps the previous vo.
     */
    public void setApprovalButtonEdit(NonConformanceReportVO vo) {
	try {
	    if (vo != null) {
		String userName = SecurityServerActionManager.getInstance()
			.findTrueName(ClientContext.getUserName());
		if (vo.getDispositionApprovedQa() != null
			&& !"".equals(vo.getDispositionApprovedQa())
			&& !vo.getDispositionApprovedQa().equals(userName)) {
		    this.btnApprovalQA.setEnabled(false);
		}
		if (vo.getDispositionApprovedEng() != null
			&& !"".equals(vo.getDispositionApprovedEng())
			&& !vo.getDispositionApprovedEng().equals(userName)) {
		    this.btnApprovalEng.setEnabled(false);
		}
		if (vo.getDispositionApprovedMfg() != null
			&& !"".equals(vo.getDispositionApprovedMfg())
			&& !vo.getDispositionApprovedMfg().equals(userName)) {
		    this.btnApprovalMfg.setEnabled(false);
		}
		// Assigned after the checks, so if the name lookup throws, the exception is shown and the
		// earlier report stays in vo.
		this.vo = vo;

	    }
	} catch (ServerActionException e) {
	    ClientUtil.showException(this, e);

	}
    }

    /**
     * Runs the gates in order: employee status, then the APPROVE_NCR permission, then an approver
     * record for this user and stage. Only when all three pass, and a report is loaded, does it
     * open the approval dialog. Each failed gate shows its own message, except a missing report,
     * which shows nothing.
     */
    private void approval(String approvableType) {
	// Non-employees are warned and stop here, before the permission check and before any server
	// call.
	if (!ClientUtil.isEmployee()) {
	    CommonUI
		    .showWarning(ClientUtil.getWindowForComponent(this),
			    BB2Translator
				    .getString("StatusPane.NotEmployeeCannotApprove"));
	} else {

	    if (PermissionPanel.containPermission("APPROVE_NCR")) {

		try {
		    // The lookup key is the current user's ref id together with the stage constant; a null
		    // result means the user has no approver record for that stage.
		    NcrApprovalVO approvalVO = QualityServerActionManager
			    .getInstance().getNcrApprovalByEmployeeId(
				    new NcrApprovalPK(UserActionManager
					    .getUserBySelf().getRefId(),
					    approvableType));
		    if (approvalVO != null) {
			// Without a report from setApprovalButtonEdit there is no NCR number to reload, so the
			// click is ignored with no message.
			if (vo == null) {
			    return;
			}
			// Reloads the report by its NCR number so the dialog works with the server's current
			// approvals rather than the copy held in vo.
			NonConformanceReportVO newvo = QualityServerActionManager
				.getInstance().findNcrById(vo.getNcrNumber());
			NcrApprovalDialog approvalDialog = new NcrApprovalDialog(
				this, newvo, approvableType);
			approvalDialog.setVisible(true);
		    } else {
			// The message is filled with the login user name and the localized stage name, found
			// under "NcrApprovalTypeComboBox." followed by the stage constant.
			CommonUI
				.showMessage(
					this,
					QualityUtil
						.getString(
							"NcrReviewHomePageLookupByEmployeeIDPane.NcrApprovalIDNotExistMessage",
							new String[] {
								ClientContext
									.getUserName(),
								QualityUtil
									.getString("NcrApprovalTypeComboBox."
										+ approvableType) }));
		    }
		} catch (ServerActionException e) {
		    // Server failures during lookup or reload are shown without this panel as parent,
		    // unlike the exception display in setApprovalButtonEdit.
		    ClientUtil.showException(e);
		}
	    } else {
		// Employees who lack the APPROVE_NCR permission get this message and no server call is
		// made.
		CommonUI.showMessage(this, QualityUtil
			.getString("NcrUIDispositionPane.Havenopermissiontoapprove"));
	    }
	}

    }

}
