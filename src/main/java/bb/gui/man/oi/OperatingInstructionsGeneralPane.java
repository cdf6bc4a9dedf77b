/*
 * Shows one operating instruction in a two-part panel. It uses either read-only display fields or,
 * when editable, input widgets for work order, serial, operating environment and manuals. setVO
 * copies a value object into both the display and the edit widgets. getVO checks the shown values
 * and writes them back into that same object, and setEditable rebuilds the layout so the other
 * widget set is placed. Two cancel actions exist: one asks the server to mark the instruction
 * cancelled, the other toggles its status between CANCELLED and NOT APPROVED and sends a full
 * update. Both then refresh the owning OperatingInstructionsUI, so setVO must have run first.
 */
package bb.gui.man.oi;

import bb.common.Constant;
import bb.common.OperatingInstructionsManualItemVO;
import bb.common.OperatingInstructionsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.ir.OperatingEnvironmentComboBox;
import bb.gui.man.oi.manual.OperatingInstructionsManualComboBox;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.SerialBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class OperatingInstructionsGeneralPane extends JPanel {
	
	private DisplayTextField txtOperatingInstructionsNumber = new DisplayTextField();
	private WOBrowserPane txtWorkOrderNumber = new WOBrowserPane();
	private DisplayTextField txtOperatingInstructionsType = new DisplayTextField();
	
	/**
	 * In the editable layout its own status button is hidden; for a read-only OPEN instruction
	 * setVO adds btnCancel to its east side.
	 */
	StatusPane txtStatus = new StatusPane();

	private DisplayTextField txtProject = new DisplayTextField();
	private SerialBrowserPane txtSerial = new SerialBrowserPane();
	private DisplayTextField txtResponsibility = new DisplayTextField();
	private JTextArea txtOperatingInstructionsDescription = new JTextArea();
	private DisplayTextField txtDrawingNumber = new DisplayTextField();
	private DisplayTextField txtOperatingEnvironment = new DisplayTextField();
	private DisplayTextField txtPickListOrderNumber = new DisplayTextField();
	
	/**
	 * Holds either the stored quantity or a serial count, as chosen in setVO; getVO parses its
	 * text into a BigDecimal.
	 */
	DisplayTextField txtQuantity = new DisplayTextField();
	
	private JTextArea txtOperatingInstructionsNotes = new JTextArea();
	private JTextArea txtOperatingInstructionsManuals = new JTextArea();
	
	/**
	 * On every init run it has its text cleared and is hidden, and it is placed to the east of the
	 * instruction number.
	 */
	BrowserButton btnCancelOperatingInstructions = new BrowserButton(IconStore.DELETE_ICON);
	
	private JTextField txtEditWorkOrderNumber = new JTextField();
	/**
	 * Built around txtEditWorkOrderNumber, the work-order field used in the editable layout.
	 */
	private SerialComboBox txtEditSerial = new SerialComboBox(txtEditWorkOrderNumber);
	private OperatingEnvironmentComboBox txtEditOperatingEnvironment = new OperatingEnvironmentComboBox();
	/**
	 * Given the read-only manuals text area; getVO takes the manual list from this combo box's
	 * getResult.
	 */
	OperatingInstructionsManualComboBox txtEditOperatingInstructionsManuals = new OperatingInstructionsManualComboBox(txtOperatingInstructionsManuals);
	
	/**
	 * Set by setVO and changed in place by getVO and cancelOperatingInstructions, so callers
	 * holding the same object see those changes.
	 */
	private OperatingInstructionsVO vo = null;
	
	private boolean editable = false;
	/**
	 * Only the second constructor sets this, and both cancel actions call ui.refresh, so those
	 * actions need the pane to be built with that constructor.
	 */
	private OperatingInstructionsUI ui = null;
	
	private BB2UIButton btnCancel = new BB2UIButton(BB2Translator.getString("CancelButton.Cancel"));

	public OperatingInstructionsGeneralPane(boolean editable){
		super();
		this.editable = editable;
		init();
	}
	
	public OperatingInstructionsGeneralPane(boolean editable, OperatingInstructionsUI ui){
		super();
		this.editable = editable;
		this.ui = ui;
		init();
	}
	
	private void init() {

		this.setLayout(new BorderLayout(5, 0));

		// The manuals area is read-only in both modes and takes the label background; its text
		// comes from setVO.
		txtOperatingInstructionsManuals.setBackground(new JLabel().getBackground());
		txtOperatingInstructionsManuals.setEditable(false);

		// The background marks whether description and notes can be edited: label-grey when
		// read-only, white when editable.
		if (!editable) {
			txtOperatingInstructionsDescription.setBackground(new JLabel().getBackground());
			txtOperatingInstructionsNotes.setBackground(new JLabel().getBackground());
		} else {
			txtOperatingInstructionsDescription.setBackground(Color.white);
			txtOperatingInstructionsNotes.setBackground(Color.white);
		}
		
		txtOperatingInstructionsDescription.setLineWrap(true);
		txtOperatingInstructionsDescription.setWrapStyleWord(true);
		txtOperatingInstructionsDescription.setRows(3);

		txtOperatingInstructionsNotes.setLineWrap(true);
		txtOperatingInstructionsNotes.setWrapStyleWord(true);
		txtOperatingInstructionsNotes.setRows(3);
		
		txtOperatingInstructionsManuals.setLineWrap(true);
		txtOperatingInstructionsManuals.setWrapStyleWord(true);
		txtOperatingInstructionsManuals.setRows(3);
		
		
		// -2.0 = preferred size, -1.0 = fill remaining space
		JPanel topPane = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0,
				-2.0, -1.0, -2.0,
				-1.0, -2.0, -1.0},
				new double[]{-2.0, -2.0, -2.0}, 5, 0));
		// topPane has eight columns holding four label/value pairs per row over three rows;
		// bottomPane has three equal columns for manuals, description and notes, each with a label
		// row above a content row.
		JPanel bottomPane = new JPanel(new TableLayoutEx(new double[]{-1.0, -1.0, -1.0},
				new double[]{-2.0, -2.0}, 5, 0));
		
		this.add(topPane, BorderLayout.NORTH);
		this.add(bottomPane);
		
		
		//operating instructions
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingInstruction")), "0,0");
		
		JPanel partPane = new JPanel(new BorderLayout());
		partPane.add(txtOperatingInstructionsNumber);
		// setEditable runs init again on the same button, which sits in the earlier part pane
		// then and keeps its first listener.
		if (btnCancelOperatingInstructions.getParent() == null) {
			btnCancelOperatingInstructions.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					OperatingInstructionsGeneralPane.this.cancelOperatingInstructions();
				}
			});
		}
		btnCancelOperatingInstructions.setText("");
		btnCancelOperatingInstructions.setVisible(false);
		partPane.add(btnCancelOperatingInstructions, BorderLayout.EAST);
		topPane.add(partPane, "1,0");
		
		//work order.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.WorkOrder")), "2,0");
		// editable picks which widget is placed, but setVO fills both, so after setEditable the
		// other widget already shows the loaded value.
		if (editable)
			topPane.add(txtEditWorkOrderNumber, "3,0");
		else
			topPane.add(txtWorkOrderNumber, "3,0");
		
		//operating instruction type.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingInstructionType")), "4,0");
		topPane.add(txtOperatingInstructionsType, "5,0");
		
		//status.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Status")), "6,0");
		if (editable) {
			topPane.add(txtStatus, "7,0");
			// In the editable layout the status is display-only, so its status button is hidden.
			txtStatus.getBtnStatus().setVisible(false);
		} else
			topPane.add(txtStatus, "7,0");
		
		//responsibility.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Responsibility")), "0,1");
		topPane.add(txtResponsibility, "1,1");
		
		//project.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Project")), "2,1");
		topPane.add(txtProject, "3,1");
		
		//serial.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Serial")), "4,1");
		if (editable)
			topPane.add(txtEditSerial, "5,1");
		else
			topPane.add(txtSerial, "5,1");
		
		//quantity.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Quantity")), "6,1");
		topPane.add(txtQuantity, "7,1");
		
		//picking list order number.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.PickListOrderNumber")), "0,2");
		topPane.add(txtPickListOrderNumber, "1,2");
		
		//drawing number.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.DrawingNumber")), "2,2");
		topPane.add(txtDrawingNumber, "3,2");
		
		//operating environment.
		topPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingEnvironment")), "4,2");
		if (editable)
			topPane.add(txtEditOperatingEnvironment, "5,2");
		else
			topPane.add(txtOperatingEnvironment, "5,2");
		
		
		//manuals.
		if (editable) {
			JPanel manualPane = new JPanel(new BorderLayout());
			manualPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingInstructionsManual")), BorderLayout.WEST);
			manualPane.add(txtEditOperatingInstructionsManuals);
			bottomPane.add(manualPane, "0,0");
			bottomPane.add(new JScrollPane(txtOperatingInstructionsManuals), "0,1");
		}
		else {
			bottomPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingInstructionsManual")), "0,0");
			bottomPane.add(new JScrollPane(txtOperatingInstructionsManuals), "0,1");
		}

		//description.
		bottomPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingInstructionDescription")), "1,0");
		bottomPane.add(new JScrollPane(txtOperatingInstructionsDescription), "1,1");
		
		//notes.
		bottomPane.add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.OperatingInstructionNotes")), "2,0");
		bottomPane.add(new JScrollPane(txtOperatingInstructionsNotes), "2,1");
		
		// These fields are shared by both layouts, so their editability has to follow the mode on
		// every init run.
		txtProject.setEditable(editable);
		txtResponsibility.setEditable(editable);
		
		txtOperatingInstructionsDescription.setEditable(editable);
		txtOperatingInstructionsNotes.setEditable(editable);
		
		txtDrawingNumber.setEditable(editable);
		txtPickListOrderNumber.setEditable(editable);
		
		txtQuantity.setEditable(editable);
	}
	
	/**
	 * vo must be non-null, and when the pane is read-only its status must be non-null too, because
	 * it is compared with "OPEN".
	 */
	public void setVO(final OperatingInstructionsVO vo) {
		this.vo = vo;
		// The second argument is true only when the status equals CANCELLED, ignoring case.
		txtOperatingInstructionsNumber.setText(vo.getOperatingInstructionsNumber(), "CANCELLED".equalsIgnoreCase(vo.getStatus()));
		txtEditWorkOrderNumber.setText(vo.getWorkOrderAndItemNumber());
		txtWorkOrderNumber.setText(vo.getWorkOrderAndItemNumber());
		// When no type object is loaded, the numeric type id is shown as text in place of the type
		// description.
		txtOperatingInstructionsType.setText(vo.getOperatingInstructionsType()==null ? ""+vo.getOperatingInstructionsTypeId() : vo.getOperatingInstructionsType().getDescription());
		txtStatus.setText(vo.getStatus());
		// A read-only OPEN instruction shows the cancel button; its listener is added when it is
		// first placed and cancels the instruction shown, so a refresh's setVO adds no other.
		if(!editable && vo.getStatus().equals("OPEN")) {
			boolean placed = btnCancel.getParent() != null;
			txtStatus.add(btnCancel, BorderLayout.EAST);
			if (!placed) {
				btnCancel.addActionListener(new ActionListener(){
					@Override
					public void actionPerformed(ActionEvent e) {
						cancelOperatingInstruction(OperatingInstructionsGeneralPane.this.vo);
					}
				});
			}
		}
		txtResponsibility.setText(vo.getResponsibility());
		txtProject.setText(vo.getProject());
		txtEditSerial.setText(vo.getSerial());		
		txtSerial.setText(vo.getSerial());
		// For ZERO-serial types, and without a loaded type, the stored quantity is shown; otherwise
		// quantity is the serial count, e.g. "S1,S2,S3" shows 3.
		if( vo.getOperatingInstructionsType() == null || vo.getOperatingInstructionsType().getSerialNumberType().equals(Constant.OITypeSerialNumberType.ZERO) ) {
			txtQuantity.setText(vo.getQuantity());
		} else {
			txtQuantity.setText(getQuantity(vo.getSerial()));
		}
		txtPickListOrderNumber.setText(vo.getPickListOrderNumber());
		txtDrawingNumber.setText(vo.getDrawingNumber());
		txtEditOperatingEnvironment.setValue(vo.isOperatingEnvironment());
		// The label key is built from the flag's string form, for example
		// "OperatingEnvironmentComboBox.true".
		txtOperatingEnvironment.setText(ManufacturingUtil.getString("OperatingEnvironmentComboBox."+vo.isOperatingEnvironment()));
		txtEditOperatingInstructionsManuals.initTable(vo.getOperatingInstructionsNumber(), vo.getOperatingInstructionsManuals());
		// Manual descriptions are joined with "; ", so A, B and C show as "A; B; C"; a null list
		// leaves whatever text the area held before.
		if( vo.getOperatingInstructionsManuals() != null) {
			String result = "";
			Iterator<OperatingInstructionsManualItemVO> it = vo.getOperatingInstructionsManuals().iterator();
			while (it.hasNext()) {
				result += it.next().getOperatingInstructionsManual().getDescription();
				if (it.hasNext()) {
					result += "; ";
				}
			}
			txtOperatingInstructionsManuals.setText(result);
		}
		txtOperatingInstructionsDescription.setText(vo.getOperatingInstructionsDescription());
		txtOperatingInstructionsNotes.setText(vo.getOperatingInstructionsNotes());
	}
	
	/**
	 * Used by btnCancel. On YES the server sets the cancelled status, and the UI is then refreshed
	 * to reload it; on NO nothing changes; a server error is shown and no refresh happens.
	 */
	private void cancelOperatingInstruction(final OperatingInstructionsVO vo) {
		try {
			int count = JOptionPane.showConfirmDialog(ui, ManufacturingUtil.getString("OperatingInstructionsGeneralPane.SuretoCancel"), "Confirm", JOptionPane.YES_NO_OPTION);
			if (count == JOptionPane.YES_OPTION) {
				ManServerActionManager.getInstance().changeOperatingInstructionsStatusToCancel(vo);
				ui.refresh();
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
	
	/**
	 * Rebuilds the whole layout by running init again on the same panel, in place of the
	 * components of the earlier run.
	 */
	public void setEditable(boolean setEditable) {
		this.editable = setEditable;
		this.removeAll();
		this.init();
	}
	
	/**
	 * Returns false after showing a message at the first failed check; on success it writes all
	 * field values into the object set by setVO and returns true.
	 */
	public boolean getVO() {
		ClientUtil.trimWindowTextFields(this);
		
		// The work-order field that is checked depends on the mode; the quantity must also pass
		// ClientUtil.isDoubleDigit before it is parsed further down.
		if(ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.WorkOrder"),
			editable ? txtEditWorkOrderNumber : txtWorkOrderNumber.getTextField(), this)||
		  !ClientUtil.isDoubleDigit(ManufacturingUtil.getString("OperatingInstructionsGeneralPane.Quantity"), txtQuantity, this))
			return false;

		try{
			// Only the part before the first dot is checked for existence, so "WO123.10" is looked
			// up as "WO123".
			boolean exist = WorkOrderServerActionManager.getInstance().isWorkOrderExist(editable ? txtEditWorkOrderNumber.getText() .split("\\.")[0]:txtWorkOrderNumber.getTextField().getText().split("\\.")[0]);
			
			if(!exist){
				CommonUI.showMessage(this, ManufacturingUtil.getString("OperatingInstructionsAddPane.WorkOrderDoesNotExist", txtEditWorkOrderNumber.getText() ));
				txtEditWorkOrderNumber.requestFocus();
				return false;
			}
		}catch(ServerActionException e){
			CommonUI.showException(this, e);
			return false;
		}
		
		// This is reached only after the quantity passed the isDoubleDigit check above.
		BigDecimal quantity = new BigDecimal(ClientUtil.getStringNumber(txtQuantity.getText()));
		
		// For a loaded type whose serial rule is not ZERO, the quantity has to match the serial
		// count. Quantity 3 with "S1,S2,S3" passes, and because intValue truncates, 3.5 also
		// passes.
		if( editable && vo.getOperatingInstructionsType() != null && !vo.getOperatingInstructionsType().getSerialNumberType().equals(Constant.OITypeSerialNumberType.ZERO) ) {
			if( txtEditSerial.getText().trim().length() == 0 ) {
				CommonUI.showMessage(this, ManufacturingUtil.getString("OperatingInstructionsAddPane.SerialNumberRequired"));
				txtEditSerial.requestFocus();
				return false;
			}
			if( quantity.intValue() != getQuantity(txtEditSerial.getText()) ) {
				CommonUI.showMessage(this,  ManufacturingUtil.getString("OperatingInstructionsAddPane.Quantitywrong", txtQuantity.getText()));
				txtQuantity.requestFocus();
				return false;
			}
		}
		
		vo.setProject(txtProject.getText());
		vo.setResponsibility(txtResponsibility.getText());
		vo.setOperatingInstructionsDescription(txtOperatingInstructionsDescription.getText());
		vo.setOperatingInstructionsNotes(txtOperatingInstructionsNotes.getText());
		vo.setDrawingNumber(txtDrawingNumber.getText());
		vo.setPickListOrderNumber(txtPickListOrderNumber.getText());
		vo.setProject(txtProject.getText());
		vo.setQuantity(quantity);
		vo.setWorkOrderAndItemNumber(editable ? txtEditWorkOrderNumber.getText() : txtWorkOrderNumber.getText());
		// Serial, environment and manuals are always read from the edit widgets, which setVO
		// filled in either mode.
		vo.setSerial(txtEditSerial.getText());
		vo.setOperatingEnvironment(txtEditOperatingEnvironment.getValue());
		vo.setOperatingInstructionsManuals(txtEditOperatingInstructionsManuals.getResult());
		
		return true;
	}
	
	// counts the comma-separated serial numbers
	public int getQuantity(String serialNum) {
		if( serialNum.trim().length() == 0 )
			return 0;
		// Counts one more than the commas found from index 1 on. For "S1,S2,S3": index 2 gives i=3
		// and count 1, index 5 gives i=6 and count 2, then no comma gives i=0 and count 3. A comma
		// at index 0 is not counted, and a trailing one is, so "A," gives 2.
		int i=1, quantity=0;
		while( i>0 ) {
			i = (serialNum.indexOf(",", i))+1;
			quantity++;
		}
		return quantity;
	}
	
	/**
	 * Used by btnCancelOperatingInstructions. The confirm text depends on the current status:
	 * reactivate when CANCELLED, delete otherwise.
	 */
	public void cancelOperatingInstructions() {
		try {
			int y = CommonUI.showWarningConfirm(this, "CANCELLED".equalsIgnoreCase(vo.getStatus()) ? ManufacturingUtil.getString("OperatingInstructionsAddPane.ActiveOI") : ManufacturingUtil.getString("OperatingInstructionsAddPane.DeleteOI"), JOptionPane.YES_NO_OPTION);
			if( JOptionPane.YES_OPTION != y) {
				return;
			}
			// The status toggles: CANCELLED becomes NOT APPROVED, and any other status becomes
			// CANCELLED.
			if("CANCELLED".equalsIgnoreCase(vo.getStatus()))
				vo.setStatus("NOT APPROVED");
			else
				vo.setStatus("CANCELLED");
			// The whole object is sent, and its status has already been changed locally, so it
			// stays changed even if this call throws.
			ManServerActionManager.getInstance().updateOperatingInstructions(vo);
			ui.refresh();
		} catch (ServerActionException ex ) {
			ClientUtil.showException(this, ex);
		}
	}

}
