/*
 * Read-only general-information step for a bill of materials, showing its key, revision, drawing,
 * unit, hold flag, traceability and description in a two-row grid. The constructor builds the
 * layout first, then asks the server for the bill's information in the client's language and for
 * the basic info of the part whose key reuses the bill's number and type. When the server has no
 * bill information, a new result is filled from that part info before the fields are set. As an
 * update step it cannot finish, asks for confirmation before cancelling and trims the window's
 * text fields before leaving.
 */
package bb.gui.eng.bom;

import bb.common.BB2Part;
import bb.common.BillVO;
import bb.common.BillWithPartInfoResult;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.TracabelBrowserPane;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWBomGeneralPane extends JPanel implements UpdateStep 
{
	BorderLayout layout = new BorderLayout();
	PartPKPane txtBom = new PartPKPane();
	
	DisplayTextField txtRevision = new DisplayTextField();
	
	BooleanTextField txtHold = new BooleanTextField();

	DWGBrowserPane txtDwg = new DWGBrowserPane();
	
	DisplayTextField txtUnit = new DisplayTextField();
	
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	
	/**
	 * Kept for getDescription, which reads its bill number.
	 */
	BillVO vo =null;

	JTextField txtTrace = new DisplayTextField();

    TracabelBrowserPane txtTraceable = new TracabelBrowserPane();

	/**
	 * Any exception thrown while loading is shown to the user, leaving the fields that were
	 * already set in place.
	 */
	public UWBomGeneralPane(final BillVO vo) {
		try {
			init();
			this.vo = vo;
			String lang = ClientContext.getLanguageCode();
			BillWithPartInfoResult bomInfo = EngServerActionManager.getInstance().
					getBillWithPartInfoByBillPk(vo.getPk(),lang);
			PartBasicInfo part = EngServerActionManager.getInstance().getPartBasicInfo(new PartPK(vo.getPk().getBillNumber(),vo.getPk().getBillType()));
				
			if (vo != null) {
				// no bill info stored yet: fall back to the part's basic info
				if(bomInfo==null){
					// Only key, description, drawing, hold, revision and origin are copied from
					// the part, so the unit and detection standard shown come from a freshly
					// created result.
					bomInfo = new BillWithPartInfoResult();
					bomInfo.setBillPk(vo.getPk());
					bomInfo.setPartPk(new PartPK(vo.getPk().getBillNumber(), vo.getPk().getBillType()));
					bomInfo.setDescription(part.getDescription());
					bomInfo.setDrawing(part.getDrawing());
					bomInfo.setHold(part.getHold());
					bomInfo.setRevision(part.getRevision());
					bomInfo.setOrigin(part.getOrigin());
				}
				PartPK pk = new PartPK(vo.getPk().getBillNumber(), vo.getPk().getBillType());
				txtBom.setPK(pk);
				txtDescription.setText(bomInfo.getDescription());
	            txtDwg.setPartPK(pk, bomInfo.getDrawing());

				// The hold box is shown as set whenever the hold value is anything but the empty
				// string, null included.
				txtHold.setValue(!"".equals(bomInfo.getHold()));
				txtRevision.setText(bomInfo.getRevision());
				txtUnit.setText(bomInfo.getPartUnit());
                // The traceable pane is tied to the bill's part key as an INVENTORY item together
                // with the detection standard.
                txtTraceable.setBB2Part(new BB2Part(bomInfo.getPartPk(), "INVENTORY"), bomInfo.getDetectionStandard());
			}
		} catch (Exception ex) {
			ClientUtil.showException(this, ex);
		}
	}

	private void init() {
		// -2.0 = preferred size, -1.0 = fill remaining space
		double[] rows = {-2.0, -2.0};
		// Six label/field pairs on the first row; only the BOM field column stretches, and every
		// other column takes its preferred width.
		double[] columns =	{-2.0,	-1.0,
							 -2.0,	-2.0,
							 -2.0,	-2.0,
							 -2.0,	-2.0,
							 -2.0,	-2.0,
							 -2.0,	-2.0};
		TableLayoutEx layout = new TableLayoutEx(columns, rows,5,5);
		setLayout(layout);
		setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));

		add(new JLabel(EngineeringUtil.getString("UWBomGeneralPane.BOM")), "0,0");
		add(txtBom, "1,0");
				
		add(new JLabel(EngineeringUtil.getString("UWBomGeneralPane.Revision")), "2,0");
		add(txtRevision, "3,0");
		// Fields after the BOM key are given a preferred width of 50 so the BOM column keeps the
		// spare space.
		ClientUtil.setPreferredWidth(txtRevision, 50);
		
		add(new JLabel(EngineeringUtil.getString("UWBomGeneralPane.DWG")), "4,0");
		add(txtDwg, "5,0");
		ClientUtil.setPreferredWidth(txtDwg, 50);
		
		add(new JLabel(EngineeringUtil.getString("UWBomGeneralPane.Unit")),"6,0");
		add(txtUnit, "7,0");
		ClientUtil.setPreferredWidth(txtUnit, 50);
		
		add(new JLabel(EngineeringUtil.getString("UWBomGeneralPane.Hold")), "8,0");
		add(txtHold, "9,0");
		ClientUtil.setPreferredWidth(txtHold, 50);
		
		add(new JLabel(EngineeringUtil.getString("UWBomGeneralPane.Traceable")), "10,0");
		add(txtTraceable, "11,0");
		ClientUtil.setPreferredWidth(txtTraceable, 50);
		
		add(new JLabel(EngineeringUtil.getString("UWBomGeneralPane.Description")), "0,1");
		// The description spans columns 1 through 11 of the second row, under all first-row
		// fields.
		add(txtDescription, "1,1,11,1");
	}

	public void afterActive() {
	}

	public boolean beforeCancel() {
		// Cancelling goes ahead only when the user answers yes; any other answer keeps the step
		// open.
		int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
	 return EngineeringUtil.getString("UWBomGeneralPane.ReturnText",vo.getPk().getBillNumber());
	}

	public String getTitle() {
		return EngineeringUtil.getString("UWBomGeneralPane.HeaderTitle");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	/**
	 * This step never finishes the flow on its own, though it can always be cancelled.
	 */
	public boolean isFinishable() {
		return false;
	}

	public boolean beforeLeave() {
        // Text fields of the window containing this pane are trimmed before leaving is allowed,
        // and leaving is never refused.
        ClientUtil.trimWindowTextFields(this);
        return true;
	}
}
