/*
 * Presents the general attributes of a tool for editing as one step of an UpdateStep sequence:
 * shipping weight and its unit, part unit, commodity code, model, buyer code, make/buy, volume
 * unit, shipping length/width/depth, quality inspection type and a saleable flag. The constructor
 * builds the widgets in init and then copies the ToolVO fields into them. beforeLeave does the
 * reverse, trimming and parsing the input and writing it back into the same vo object, so the
 * caller's object is changed in place. It returns false to keep the user on the step when input is
 * rejected.
 */
package bb.gui.man.toolroom;

import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BuyerCodeComboBox;
import bb.gui.base.MakeBuyComboBox;
import bb.gui.base.PartUnitComboBox;
import bb.gui.base.VolumnUnitComboBox;
import bb.gui.base.WeightUnitComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.QualityInspectionTypeComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class UWToolGeneralPane extends JPanel implements UpdateStep {
	GridLayout mainLayout = new GridLayout();
	/**
	 * Four label/field panes, placed side by side by the four columns of mainLayout inside
	 * paneOne.
	 */
	JPanel pane1 = new JPanel(new TableLayout(10,2));
	JPanel pane2 = new JPanel(new TableLayout(10,2));
	JPanel pane3 = new JPanel(new TableLayout(10,2));
	JPanel pane4 = new JPanel(new TableLayout(10,2));
	JTextField txtModel = new JTextField();
	JLabel jLabel3 = new JLabel();
	JPanel centerPane = new JPanel();
	BorderLayout layout = new BorderLayout();
	JLabel jLabel9 = new JLabel();
	WeightUnitComboBox shippingWeightUnitComBox = new WeightUnitComboBox();
	JPanel paneOne = new JPanel();
	JTextField txtShippingWeight = new JTextField();
	JTextField txtCommodityCode = new JTextField();
	JLabel jLabel115 = new JLabel();
	BuyerCodeComboBox buyerCodeComBox = new BuyerCodeComboBox();
	JLabel jLabel116 = new JLabel();
	JLabel jLabel117 = new JLabel();
	JLabel jLabel118 = new JLabel();
	MakeBuyComboBox cbMakeBuyX = new MakeBuyComboBox();
	JLabel jLabel23 = new JLabel();
	PartUnitComboBox cbPartUnit = new PartUnitComboBox();
	BorderLayout centerLayout = new BorderLayout();
	JPanel cbPane = new JPanel();
	GridLayout cbLayout = new GridLayout();
	JCheckBox cbSaleable = new JCheckBox();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	JSeparator sep = new JSeparator();
	JTextField txtShippingVolumeWidth = new JTextField();
	JTextField txtShippingVolumeLength = new JTextField();
	JTextField txtShippingVolumeDepth = new JTextField();
	JLabel lbVolumeUnit = new JLabel();
    VolumnUnitComboBox txtVolumeUnit = new VolumnUnitComboBox(); 
    JComboBox txtQualityInspectionType = new QualityInspectionTypeComboBox();
	/**
	 * Kept so that beforeLeave writes into the same object the constructor read from; when it is
	 * null, neither of them touches any field.
	 */
	private ToolVO vo = null;

    /**
     * constructor
     * @param vo ToolVO
     */
    public UWToolGeneralPane(ToolVO vo) {
        try {
            // init GUI
            init();
            this.vo=vo;
            if (vo != null) {
                // The saleable flag is a string; any non-empty value ticks the box and an empty
                // one leaves it clear, matching the "Y" or "" written back in beforeLeave.
                cbSaleable.setSelected(!vo.getSaleable().equalsIgnoreCase(""));
                // The weight is a float shown through Float.toString, so a stored 0 appears as
                // "0.0".
                txtShippingWeight.setText(new Float(vo.getShippingWeight()).toString());
                // The unit combos are only set when ClientUtil.isNullObject does not report the
                // value as null; otherwise they keep their default selection.
                if (!ClientUtil.isNullObject(vo.getShippingWeightUnit()))
                    shippingWeightUnitComBox.setSelectedItem(vo.getShippingWeightUnit());
                if (!ClientUtil.isNullObject(vo.getPartUnit()))
                    cbPartUnit.setSelectedItem(vo.getPartUnit());
                txtCommodityCode.setText(vo.getCommodityCode());
                buyerCodeComBox.setSelectedItem(vo.getBuyerCode());
                cbMakeBuyX.setSelectedItem(vo.getMakeBuy());
                txtModel.setText(vo.getModelNumber());
                // The dimensions are BigDecimal values formatted with ClientUtil.getStringNumber;
                // beforeLeave passes the text through the same helper before parsing.
                txtShippingVolumeDepth.setText(ClientUtil.getStringNumber(vo.getShippingDepth().toString()));
                txtShippingVolumeLength.setText(ClientUtil.getStringNumber(vo.getShippingLength().toString()));
                txtShippingVolumeWidth.setText(ClientUtil.getStringNumber(vo.getShippingWidth().toString()));
                txtVolumeUnit.setSelectedItem(vo.getVolumeUnit());
                txtQualityInspectionType.setSelectedItem(vo.getIrType());
            }
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }
	
	/**
	 * Lays out a BorderLayout whose centre holds centerPane: the saleable checkbox sits at its
	 * north with a separator below it, and paneOne's four panes fill its centre.
	 */
	private void init() {
		setLayout(layout);
		jLabel9.setText(ManufacturingUtil.getString("UWToolGeneralPane.ShippingWeight"));
		paneOne.setLayout(mainLayout);
		mainLayout.setColumns(4);
		mainLayout.setHgap(10);
		jLabel115.setText(ManufacturingUtil.getString("UWToolGeneralPane.Unit"));
		// The part unit is the required field here; beforeLeave refuses to continue while it is
		// empty.
		ClientUtil.setRequisiteLabel(jLabel115);
		jLabel116.setText(EngineeringUtil.getString("UWPartGeneralPane.Make_Buy_X"));
		jLabel117.setText(ManufacturingUtil.getString("UWToolGeneralPane.BuyerCode"));
		jLabel118.setText(ManufacturingUtil.getString("UWToolGeneralPane.CommodityCode"));
		jLabel23.setText(ManufacturingUtil.getString("UWToolGeneralPane.ShippingWeightUnit"));
		lbVolumeUnit.setText(ManufacturingUtil.getString("UWToolGeneralPane.VolumeUnit"));
		centerPane.setLayout(centerLayout);
		txtModel.setText("");
		jLabel3.setText(ManufacturingUtil.getString("UWToolGeneralPane.Model"));
		cbSaleable.setMargin(new Insets(2, 0, 2, 2));
		cbSaleable.setText(ManufacturingUtil.getString("UWToolGeneralPane.Saleable"));
		cbPane.setLayout(cbLayout);
		cbLayout.setColumns(3);
		cbLayout.setHgap(5);
		cbPane.setBorder(BorderFactory.createEmptyBorder(0,0,10,0));
		jPanel1.setLayout(borderLayout1);
		jPanel1.setBorder(BorderFactory.createEmptyBorder(0,0,10,0));
		cbPane.add(cbSaleable);
		jPanel1.add(sep, BorderLayout.SOUTH);
		paneOne.add(pane1);
		paneOne.add(pane2);
		paneOne.add(pane3);
		paneOne.add(pane4);
		pane1.add(jLabel9, null);
		pane1.add(txtShippingWeight, null);
		pane1.add(jLabel23, null);
		pane1.add(shippingWeightUnitComBox,null);
		pane2.add(jLabel115, null);
		// Editable, so a unit that is not in the list can be typed in.
		cbPartUnit.setEditable(true);
		pane2.add(cbPartUnit, null);
		pane2.add(jLabel118, null);
		pane2.add(txtCommodityCode, null);
		pane3.add(jLabel3,null);
		pane3.add(txtModel,null);
		pane3.add(jLabel117, null);
		pane3.add(buyerCodeComBox, null);
		pane4.add(jLabel116, null);
		pane4.add(cbMakeBuyX, null);
		pane4.add(lbVolumeUnit, null);
		pane4.add(txtVolumeUnit,null);
		pane4.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.QualityInspectionType")),null);
		pane4.add(txtQualityInspectionType,null);
		centerPane.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(cbPane, BorderLayout.WEST);
		add(centerPane,BorderLayout.CENTER);
		centerPane.add(paneOne, BorderLayout.CENTER);
		// The volume labels and fields are added after the other rows, so each lands at the end of
		// panes 1 to 3, with each label followed by its field in the same pane.
		pane1.add(new JLabel(ManufacturingUtil.getString("UWToolGeneralPane.VolumeLength")));
		pane2.add(new JLabel(ManufacturingUtil.getString("UWToolGeneralPane.VolumeWidth")));
		pane3.add(new JLabel(ManufacturingUtil.getString("UWToolGeneralPane.VolumeDepth")));
		pane1.add(txtShippingVolumeLength);
		pane2.add(txtShippingVolumeWidth);
		pane3.add(txtShippingVolumeDepth);
	}

	public void afterActive() {}

	/**
	 * ask user before cancel
	 * 
	 * @see bb.gui.swing.UpdateStep#beforeCancel()
	 */
	public boolean beforeCancel() {
		// Cancelling goes ahead only when the user answers YES to the warning; any other answer
		// keeps the step open.
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer == JOptionPane.YES_OPTION;
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		// The description text is filled in with the part number taken from the vo's primary key.
		return ManufacturingUtil.getString("UWToolGeneralPane.ReturnText", vo.getPk().getPartNumber());
	}

	public String getTitle() {
		return ManufacturingUtil.getString("UWToolGeneralPane.Title");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}
	
	/**
	 * Copies the widget values back into vo, in field order. It stops with false at the first
	 * weight or part-unit problem, so fields before that point may already have been written.
	 */
	public boolean beforeLeave(){
		// Trims all text fields first, so the blank checks and the number parsing below see
		// trimmed text.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			vo.setSaleable(cbSaleable.isSelected() ? "Y" : "");
			// A blank weight leaves the vo's previous weight untouched, unlike blank dimensions,
			// which are set to zero.
			if (!txtShippingWeight.getText().equals("")) {
				try {
					// For example, "12.5" is stored as 12.5f. "abc" throws NumberFormatException,
					// which shows the illegal-weight message, focuses the field and returns false.
					vo.setShippingWeight(Float.valueOf(txtShippingWeight.getText()).floatValue());
				} catch (NumberFormatException ex1) {
					CommonUI.showMessage(this, ManufacturingUtil.getString("UWToolGeneralPane.IllegalShippingWeight"));
					txtShippingWeight.requestFocus();
					return false;
				}
			}
			// A missing weight unit is stored as an empty string rather than null.
			vo.setShippingWeightUnit(shippingWeightUnitComBox.getSelectedItem() == null ? "" : shippingWeightUnitComBox.getSelectedItem().toString());
			// Given the label text, the combo and this panel as parent, ClientUtil.isNullString
			// returns true when the part unit is empty, and the step is then refused.
			if (ClientUtil.isNullString(ManufacturingUtil.getString("UWToolGeneralPane.Unit"),cbPartUnit,this))
				return false;
			vo.setPartUnit(cbPartUnit.getSelectedItem().toString());
			vo.setCommodityCode(txtCommodityCode.getText());
			vo.setBuyerCode(buyerCodeComBox.getSelectedItem().toString());
			vo.setMakeBuy(cbMakeBuyX.getSelectedItem().toString());
			vo.setModelNumber(txtModel.getText());
			vo.setVolumeUnit(txtVolumeUnit.getSelectedItem().toString());
			// A blank depth becomes BigDecimal.ZERO; otherwise the text goes through
			// getStringNumber before being parsed. Length and width below follow the same rule.
			if(txtShippingVolumeDepth.getText().trim().equals("")){
				vo.setShippingDepth(BigDecimal.ZERO);
			}else{
				vo.setShippingDepth(new BigDecimal(ClientUtil.getStringNumber(txtShippingVolumeDepth.getText())));
			}
			if(txtShippingVolumeLength.getText().trim().equals("")){
				vo.setShippingLength(BigDecimal.ZERO);
			}else{
				vo.setShippingLength(new BigDecimal(ClientUtil.getStringNumber(txtShippingVolumeLength.getText())));
			}
			if(txtShippingVolumeWidth.getText().trim().equals("")){
				vo.setShippingWidth(BigDecimal.ZERO);
			}else{
				vo.setShippingWidth(new BigDecimal(ClientUtil.getStringNumber(txtShippingVolumeWidth.getText())));
			}
		    // The inspection type is written last, so it is only saved once every earlier field
		    // has been accepted.
		    vo.setIrType(txtQualityInspectionType.getSelectedItem().toString());			
		}
		return true;
	}

}
