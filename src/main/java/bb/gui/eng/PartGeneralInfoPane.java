/*
 * Read-only Swing panel that shows a part's general fields and fills them from a
 * BillWithPartInfoResult passed to setVO. The constructor records whether approval details may be
 * shown, then init builds an eight-column grid whose rows and placement depend on that flag
 * together with the company's BOM approval setting. setVO keeps the last non-null result in the vo
 * field. A status pane action uses it to fetch the bill, approve it on the server and click the
 * enclosing client screen's refresh button. The sales BOM button opens the sales BOM view for the
 * part key currently shown.
 */
package bb.gui.eng;

import bb.common.BB2Part;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.BillWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.TracabelBrowserPane;
import bb.gui.swing.browserpane.WIBrowserPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>Title: PartInfoUI欄位面</p>
 */
public class PartGeneralInfoPane extends JPanel {
    JLabel lbDrawing = new JLabel();
    JLabel lbPart = new JLabel();
    PartPKPane partPkPane = new PartPKPane();
    JTextField txtUnit = new DisplayTextField();
    JLabel lbTrace = new JLabel();
    JLabel lbWI = new JLabel();
    JTextField txtTrace = new DisplayTextField();
    WIBrowserPane textWI = new WIBrowserPane();
    TracabelBrowserPane txtTrac = new TracabelBrowserPane();
    JTextField txtWI = new DisplayTextField();
    JLabel lbUnit = new JLabel();
    JLabel lbDescription = new JLabel();
    JTextField txtDescription = new DisplayTextField();
    DWGBrowserPane txtDrawing = new DWGBrowserPane();
    JLabel lbRevision = new JLabel();
    BorderLayout borderLayout3 = new BorderLayout();
    RevisionBrowserPane txtRevision = new RevisionBrowserPane();
    JLabel lbWeightUnit = new JLabel();
    DisplayTextField txtWeightUnit = new DisplayTextField();
    JLabel lbSalesBom = new JLabel();
    BrowserButton btnSalesBom = new BrowserButton();
    BooleanTextField txtSalesBom = new BooleanTextField();
	/**
	 * Puts the sales BOM button to the right of the boolean field so both share one grid cell.
	 */
	JPanel SalesBomPane = new JPanel(new BorderLayout());

	JLabel lbCreateUser = new JLabel(EngineeringUtil.getString("PartGeneralInfoPane.CreateUser"));
	DisplayTextField txtCreateUser = new DisplayTextField();

	JLabel lbCreateDate = new JLabel(EngineeringUtil.getString("PartUI.CreateDate"));
	JTextField txtCreateDate = new DisplayTextField();

	JLabel lbLastChangeDate = new JLabel(EngineeringUtil.getString("BillWithPartInfoResult.LastDate")+":");
	JTextField txtLastChangeDate = new DisplayTextField();

	JLabel lbLastChangeUser = new JLabel(EngineeringUtil.getString("BillWithPartInfoResult.LastUser")+":");
	JTextField txtLastChangeUser = new DisplayTextField();

    JLabel lbStatus = new JLabel(EngineeringUtil.getString("BillWithPartInfoResult.status"));
    public StatusPane statusPane = new StatusPane();

    JLabel lbApprovedBy = new JLabel(EngineeringUtil.getString("BillWithPartInfoResult.ApprovedBy"));
    JTextField txtApprovedBy = new DisplayTextField();


    JLabel lbApprovedDate = new JLabel(EngineeringUtil.getString("BillWithPartInfoResult.ApprovedDate"));
    JTextField txtApprovedDate = new DisplayTextField();
	/**
	 * Fixed at construction and read only once in init, so setting it later does not change the
	 * layout.
	 */
	boolean needShowApproval = false;
	/**
	 * Stays null until setVO receives a non-null value; approve_action does nothing while it is
	 * null.
	 */
	BillWithPartInfoResult vo = null;

	public PartGeneralInfoPane(){
		// The no-argument form never shows the approval section.
		this(false);
	}

    public PartGeneralInfoPane(boolean needShowApproval) {
		this.needShowApproval = needShowApproval;
        init();
    }

    /**
 * 将vo的属性显示到对应的控件上。
 * @param vo BillWithPartInfoResult
 */
    public void setVO(BillWithPartInfoResult vo) {
        // A null argument is ignored, so the fields and the stored vo keep their previous values.
        if (vo != null) {
        	this.vo = vo;
            partPkPane.setPK(vo.getPartPk());
            txtTrac.setPartPK(vo.getPartPk(),vo.getDetectionStandard());
            // The work-instruction pane receives the part wrapped as a BB2Part with the
            // "INVENTORY" string.
            textWI.setBB2Part(new BB2Part(vo.getPartPk(), "INVENTORY"), vo.getWi());
            txtRevision.setPartPK(vo.getPartPk(),vo.getRevision());
            txtDrawing.setPartPK(vo.getPartPk(),vo.getDrawing());
            // Shown as true when ClientUtil.isNullObject does not reject the saleable value.
            txtSalesBom.setValue(!ClientUtil.isNullObject(vo.getSaleable()));
            txtUnit.setText(vo.getPartUnit());
            txtDescription.setText(vo.getDescription());
            // Weight and unit are joined by a space, e.g. 2.5 and "KG" give "2.5 KG"; a null unit
            // leaves "2.5 " with a trailing space.
            txtWeightUnit.setText(vo.getWeight() + " " + (vo.getWeightUnit() == null? "" : vo.getWeightUnit()));

            txtCreateUser.setText(vo.getOrigin());
            txtCreateDate.setText(ClientUtil.getTimeLocalString(vo.getCreatedDate(), false));
            
            txtLastChangeDate.setText(ClientUtil.getTimeLocalString(vo.getLastChangeDate(),false));
            txtLastChangeUser.setText(vo.getLastChangeUser());

            statusPane.setText(vo.getStatus());
            txtApprovedBy.setText(vo.getApprovedBy());
            txtApprovedDate.setText(ClientUtil.getTimeLocalString(vo.getApprovedDate(), false));
        }
    }


    private void init() {
		// The approval section appears only when the company uses BOM approval and the constructor
		// flag is true; the setting is checked once here.
		boolean useApprovalBom = CompanySettingsUtil.isUseBomApproval(this)&& needShowApproval;
        // Eight columns alternate between label and field, with four rows, or five when the
        // approval section is shown.
        this.setLayout(new TableLayoutEx
                       (new double[] {-2,-1,-2,-1,-2,-1,-2,-1},
        				useApprovalBom?new double[] {-2,-2, -2, -2,-2}:new double[] {-2,-2, -2, -2},
                        5, 5));

        lbDrawing.setText(EngineeringUtil.getString("PartGeneralInfoPane.Drawing"));
        lbPart.setText(EngineeringUtil.getString("PartGeneralInfoPane.PartNumber"));
        lbUnit.setText(EngineeringUtil.getString("PartGeneralInfoPane.Unit"));
        lbDescription.setText(EngineeringUtil.getString("PartGeneralInfoPane.Description"));
        lbTrace.setText(EngineeringUtil.getString("PartGeneralInfoPane.Traceable"));
        lbWI.setText(EngineeringUtil.getString("PartGeneralInfoPane.WI"));
        lbSalesBom.setText(EngineeringUtil.getString("PartGeneralInfoPane.SalesBOM"));
        txtUnit.setHorizontalAlignment(JTextField.CENTER);
        btnSalesBom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// The BillPK is built from the part key shown in partPkPane at click time, not
            	// from the stored vo.
            	BomActionManager.showSalesBOMUI(PartGeneralInfoPane.this,new BillPK(partPkPane.getPartPK()));
            }
        });

        lbRevision.setText(EngineeringUtil.getString("PartGeneralInfoPane.Revision"));
        lbWeightUnit.setText(EngineeringUtil.getString("PartGeneralInfoPane.WTUnit"));
        txtRevision.setEnabled(true);
        txtRevision.getTextField().setHorizontalAlignment(JTextField.CENTER);
		SalesBomPane.add(btnSalesBom, BorderLayout.EAST);
		SalesBomPane.add(txtSalesBom, BorderLayout.CENTER);

        // Constraints are "column,row"; the first three rows are the same in both layouts, and
        // columns 6 and 7 differ.
        this.add(lbPart, "0,0");
        this.add(partPkPane, "1,0");
        this.add(lbRevision, "0,1");
        this.add(txtRevision, "1,1");
        this.add(lbDrawing, "4,0");
        this.add(txtDrawing, "5,0");
        this.add(lbTrace, "2,1");
        this.add(txtTrac, "3,1");
        this.add(lbWI, "4,1");
        this.add(textWI, "5,1");
        this.add(lbSalesBom, "2,0");
        this.add(SalesBomPane, "3,0");

		this.add(lbCreateDate, "0,2");
		this.add(txtCreateDate, "1,2");
		this.add(lbCreateUser, "2,2");
		this.add(txtCreateUser, "3,2");
		this.add(lbLastChangeDate, "4,2");
		this.add(txtLastChangeDate, "5,2");

		// With approval, status, approver and approved date fill columns 6 and 7, pushing unit,
		// weight and last change user to row 3 and the description to row 4, where it spans
		// columns 1 to 7.
		if(useApprovalBom){
			this.add(lbStatus, "6,0");
			this.add(statusPane, "7,0");

			this.add(lbApprovedBy, "6,1");
			this.add(txtApprovedBy, "7,1");
			this.add(lbApprovedDate, "6,2");
			this.add(txtApprovedDate, "7,2");

			this.add(lbUnit, "0,3");
			this.add(txtUnit, "1,3");
			this.add(lbWeightUnit, "2,3");
			this.	add(txtWeightUnit, "3,3");
			this.	add(lbLastChangeUser,"4,3");
			this.	add(txtLastChangeUser, "5,3");
	
			this.	add(lbDescription, "0,4,l,t");
			this.	add(txtDescription, "1,4,7,4");
		}else{
			// Without approval, unit, weight and last change user take columns 6 and 7 of rows 0
			// to 2, so the description moves up to row 3.
			this.	add(lbUnit, "6,0");
			this.	add(txtUnit, "7,0");
			this.	add(lbWeightUnit, "6,1");
			this.	add(txtWeightUnit, "7,1");
			this.	add(lbLastChangeUser,"6,2");
			this.	add(txtLastChangeUser, "7,2");

			this.	add(lbDescription, "0,3,l,t");
			this.	add(txtDescription, "1,3,7,3");
		}
		// The listener is added in both layouts, although statusPane is placed in the panel only
		// when approval is shown.
		statusPane.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				approve_action();
			}
		});

    }
	/**
	 * Fetches the full BillVO by the stored bill key, because approvalBill takes a BillVO, then
	 * clicks the enclosing ClientUI's refresh button so that screen reloads its data.
	 */
	private void approve_action() {
		try {
			if(vo!=null){
				ClientUI ui = ClientUtil.getClientUIForComponent(this);
				BillVO billVO = EngServerActionManager.getInstance().getBill(vo.getBillPk());
				EngServerActionManager.getInstance().approvalBill(billVO);
				if(ui!=null&&ClientUtil.getRefreshButton(ui)!=null)
					ClientUtil.getRefreshButton(ui).doClick();
			}
		} catch (ServerActionException e) {
			// A server failure is shown with this panel as parent, and the refresh is skipped.
			ClientUtil.showException(this,e);
		}
	}
}
