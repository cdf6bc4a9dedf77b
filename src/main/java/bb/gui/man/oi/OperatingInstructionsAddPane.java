/*
 * Builds the form for creating a new operating instruction. The constructor lays out label/field
 * pairs in two columns. add() trims the fields, checks that the required values are present,
 * confirms the work order exists on the server, checks the serial input against the chosen type's
 * serial rule, and then sends a new value object to the server. The server's returned object is
 * kept in vo, and getFollowingUI uses it to open the update view for the instruction just created.
 */
package bb.gui.man.oi;

import bb.common.Constant;
import bb.common.OperatingInstructionsVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.type.OperatingInstructionsTypeComboBox;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class OperatingInstructionsAddPane extends AddActionPane {
	
	private JTextField txtWorkOrderNumber = new JTextField(10);
	private OperatingInstructionsTypeComboBox cbOperatingInstructionsType = new OperatingInstructionsTypeComboBox(false);
	/**
	 * The serial combo box is built around the work-order text field, so both refer to the same
	 * component.
	 */
	private SerialComboBox cbSerial = new SerialComboBox(txtWorkOrderNumber);
	private JTextField txtResponsibility = new JTextField();
	private JTextArea txtOperatingInstructionsDescription = new JTextArea();
	
	/**
	 * Stays null until add() gets past validation; getFollowingUI returns null while it is null.
	 */
	private OperatingInstructionsVO vo = null;

	public OperatingInstructionsAddPane() {
		super();
		init();
	}
	
	private void init(){
		txtOperatingInstructionsDescription.setLineWrap(true);
		txtOperatingInstructionsDescription.setWrapStyleWord(true);
		txtOperatingInstructionsDescription.setRows(5);

		// -2.0 = preferred size, -1.0 = fill remaining space
		this.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0},
				new double[]{-2.0, -2.0, -2.0, -2.0, -1.0}, 5, 5));
		
		this.add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsAddPane.WorkOrder"))), "0,0");
		this.add(txtWorkOrderNumber, "1,0");

		this.add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsAddPane.OperatingInstructionsType"))), "0,1");
		this.add(cbOperatingInstructionsType, "1,1");
		
		this.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsAddPane.Serial")), "0,2");
		this.add(cbSerial, "1,2");

		this.add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsAddPane.Responsibility"))), "0,3");
		this.add(txtResponsibility, "1,3");

		this.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsAddPane.OperatingInstructionsDescription")), "0,4,l,t");
		this.add(new JScrollPane(txtOperatingInstructionsDescription), "1,4");

		
	}
	
	@Override
	public boolean add() throws Exception {
		// Trimming comes first so that a field holding only blanks counts as empty in the checks
		// below.
		ClientUtil.trimWindowTextFields(this);
		
		if(ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsAddPane.WorkOrder"), txtWorkOrderNumber, this))
			return false;
		if(ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsAddPane.OperatingInstructionsType"), cbOperatingInstructionsType, this))
			return false;
		
		// The work order is looked up in full here because its project is copied into the new
		// instruction further down.
		WorkOrderVO woVo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(txtWorkOrderNumber.getText());
		if( woVo == null ){
			CommonUI.showMessage(this, ManufacturingUtil.getString("OperatingInstructionsAddPane.WorkOrderDoesNotExist", txtWorkOrderNumber.getText()));
			txtWorkOrderNumber.requestFocus();
			return false;
		}
		
		// The type's serial rule decides the check: ZERO needs no serial; any other rule needs a
		// non-blank serial; SINGLE also rejects a comma, so "A1,A2" is refused while "A1" passes.
		String oiSerialCount = cbOperatingInstructionsType.getSelectedType().getSerialNumberType();
		if( !oiSerialCount.equals(Constant.OITypeSerialNumberType.ZERO) ) {
			if( cbSerial.getText().trim().length() == 0 ) {
				CommonUI.showMessage(this, ManufacturingUtil.getString("OperatingInstructionsAddPane.SerialNumberRequired"));
				cbSerial.requestFocus();
				return false;
			}
			if( oiSerialCount.equals(Constant.OITypeSerialNumberType.SINGLE) && cbSerial.getText().trim().indexOf(',') != -1 ) {
				CommonUI.showMessage(this, ManufacturingUtil.getString("OperatingInstructionsAddPane.OnlyOneSerialNumberRequired"));
				cbSerial.requestFocus();
				return false;
			}
		}

		vo = new OperatingInstructionsVO();
		vo.setWorkOrderAndItemNumber( txtWorkOrderNumber.getText() );
		vo.setOperatingInstructionsTypeId( cbOperatingInstructionsType.getSelectedType().getIi());
		vo.setOperatingInstructionsType( cbOperatingInstructionsType.getSelectedType() );
		// Responsibility is taken from the ClientContext user name; the text of txtResponsibility
		// is not read here.
		vo.setResponsibility(ClientContext.getUserName());
		vo.setSerial( cbSerial.getText() );
		vo.setOperatingInstructionsDescription( txtOperatingInstructionsDescription.getText() );
		vo.setProject( woVo.getProject() );

		// The server's result replaces the locally built object, and getFollowingUI reads the
		// instruction number from it.
		vo = ManServerActionManager.getInstance().addOperatingInstructions(vo);
		
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		if(vo != null)
			return OperatingInstructionsActionManager.createUpdateUI(this, vo.getOperatingInstructionsNumber());
		else return null;
	}

}
