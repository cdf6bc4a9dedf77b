/*
 * Asks for a purchase-order number, checks on the server that the order exists and is OPEN, and
 * hands it to a POSurveyDialog in create mode.
 */
package bb.gui.quality.ir;

import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class POSurveyReportAddPane extends AddActionPane {

	private JTextField txtPONumber = new JTextField(20);

	public POSurveyReportAddPane(){
		init();
	}
	
	private void init() {
		setLayout(new TableLayout());
		add(new JLabel(
				ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("POSurveyReportAddPane.PONumber"))));
		add(txtPONumber);
	}
	
	/**
	 * Returns false, keeping the pane open, when the field is empty, the order is unknown or its
	 * status is not OPEN (case-insensitive). Returns true once the dialog step runs, even if that
	 * dialog shows no data. Text fields are trimmed before the empty check.
	 */
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(ManufacturingUtil.getString("POSurveyReportAddPane.PONumber"), txtPONumber, this)){
			return false;
		}
		
		PurchaseOrderVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(txtPONumber.getText());
		
		if(vo == null){
			CommonUI.showMessage(this,ManufacturingUtil.getString("POSurveyReportAddPane.PONumberDoesNotExist",txtPONumber.getText()));
			return false;
		}
		
		if(!vo.getStatus().equalsIgnoreCase("OPEN")){
			CommonUI.showMessage(this,ManufacturingUtil.getString("POSurveyReportAddPane.PONumberDoesNotOpen",txtPONumber.getText()));
			return false;
		}
		
		POSurveyDialog dialog = new POSurveyDialog();
		dialog.showOpenAndSaveDialog(this,vo);
			
		return true;

	}

	public static String getTitle() {
		return ManufacturingUtil.getString("POSurveyReportAddPane.2AddPOSurveyReport");
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		return null;
	}
	
}
