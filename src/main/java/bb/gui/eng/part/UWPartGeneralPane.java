/*
 * Builds the general-information step of a part wizard and copies values between a PartVO and its
 * fields. The constructor runs init() to lay out the fields and attach listeners, and then fills
 * them from the vo when one is given. beforeLeave() validates the numeric fields, asks for
 * confirmation when the part unit changes, and writes every field back into the same vo, returning
 * false to stop the leave. Listeners keep two pieces of the view in step: the recoil controls
 * follow the Traceable and Recoil boxes, and the PO unit-rate row follows the two unit texts.
 */
package bb.gui.eng.part;

import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.BuyerCodeComboBox;
import bb.gui.base.MakeBuyComboBox;
import bb.gui.base.PartUnitComboBox;
import bb.gui.base.VolumnUnitComboBox;
import bb.gui.base.WeightUnitComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.QualityInspectionTypeComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Wizard step holding the general information of a part.
 */
public class UWPartGeneralPane extends JPanel implements UpdateStep {

  JTextField txtModel = new JTextField();
  JLabel jLabel3 = new JLabel();
  JPanel centerPane = new JPanel();
  BorderLayout layout = new BorderLayout();
  JLabel jLabel9 = new JLabel();
  JComboBox shippingWeightUnitComBox = new WeightUnitComboBox();
  TableLayout paneTwoLayout1 = new TableLayout(10, 0);
  JPanel paneOne = new JPanel();
  JTextField txtShippingWeight = new JTextField();
  JTextField txtShippingVolumeWidth = new JTextField();
  JTextField txtShippingVolumeLength = new JTextField();
  JTextField txtShippingVolumeDepth = new JTextField();
  JTextField txtCommodityCode = new JTextField();
  JLabel lbPartUnit = new JLabel();
  PartUnitComboBox cbPartUnit = new PartUnitComboBox();
  JComboBox buyerCodeComBox = new BuyerCodeComboBox();
  JLabel jLabel116 = new JLabel();
  JLabel jLabel117 = new JLabel();
  JLabel jLabel118 = new JLabel();
  JComboBox cbMakeBuyX = new MakeBuyComboBox();
  JLabel jLabel23 = new JLabel();
  private PartVO vo = null;
  BorderLayout centerLayout = new BorderLayout();
  JPanel cbPane = new JPanel();
  GridLayout cbLayout = new GridLayout();
  JCheckBox cbTraceable = new JCheckBox();
  JCheckBox cbNewPart = new JCheckBox();
  JPanel jPanel1 = new JPanel(new BorderLayout());
  JSeparator jPanel2 = new JSeparator();
  JLabel lbVolume = new JLabel();
  JLabel lbVolumeUnit = new JLabel();
  JTextField txtVolume = new JTextField();
  VolumnUnitComboBox txtVolumeUnit = new VolumnUnitComboBox();
  JLabel lbPOUnit = new JLabel(EngineeringUtil.getString("PartUIGeneralPane.POUnit"));
  JTextField txtPOUnit = new JTextField();
  JLabel lbPOUnitRate = new JLabel(EngineeringUtil.getString("PartUIGeneralPane.POUnitRate"));
  JTextField txtPOUnitRate = new JTextField();
  GridLayout gridlayout = new GridLayout(1, 5);

  // alternating label (preferred) and field (fill) columns
  private double[] columns = { -2.0, -1.0,
      -2.0, -1.0, -2.0,
      -1.0, -2.0, -1.0 };

  /**
   * Four rows, each sized to its preferred height: weight, make/buy, model and commodity code on
   * row 0, units and codes on row 1, shipping dimensions and inspection type on row 2, and part
   * unit, PO unit and rate on row 3.
   */
  private double[] rows = { -2.0, -2.0,
      -2.0, -2.0 };

  TableLayoutEx tablelayout = new TableLayoutEx(columns, rows, 5, 0);
  JLabel lbProductCode = new JLabel(EngineeringUtil.getString("UWPartGeneralPane.ProductCode"));
  JTextField txtProductCode = new JTextField();
  /**
   * Holds the rate field between two labels, so the row reads as a conversion sentence built by
   * unit_actiong().
   */
  private JPanel poUnitRatePane = new JPanel();
  private JLabel lbFirst = new JLabel();
  private JLabel lbLast = new JLabel();
  JComboBox txtQualityInspectionType = new QualityInspectionTypeComboBox();
  JCheckBox cbRecoil = new JCheckBox(EngineeringUtil.getString("UWPartGeneralPane.Recoil"));
  JPanel radioPane = new JPanel();
  JRadioButton rbBackflush = new JRadioButton(EngineeringUtil.getString("PartUI.Backflush"));
  JRadioButton rbDeduct = new JRadioButton(EngineeringUtil.getString("PartUI.Preflush"));

  public UWPartGeneralPane(PartVO vo) {
    // init() runs before the vo is stored, so its closing unit_actiong() call sees empty units and
    // hides the rate row; setting txtPOUnit below fires its document listener and recomputes the
    // row.
    init();
    this.vo = vo;
    if (vo != null) {
      // New Part is ticked for any non-null, non-empty value; Traceable is ticked for any value
      // other than the empty string, including null.
      cbNewPart.setSelected(vo.getNewPart() != null && !vo.getNewPart().equalsIgnoreCase(""));
      cbTraceable.setSelected(!"".equalsIgnoreCase(vo.getTraceable()));

      // beforeLeave() parses this field back into a Float.
      txtShippingWeight.setText("" + vo.getShippingWeight());
      shippingWeightUnitComBox.setSelectedItem(vo.getShippingWeightUnit());
      cbPartUnit.setSelectedItem(vo.getPartUnit());
      txtCommodityCode.setText(vo.getCommodityCode());
      buyerCodeComBox.setSelectedItem(vo.getBuyerCode());
      cbMakeBuyX.setSelectedItem(vo.getMakeBuy());
      txtModel.setText(vo.getModelNumber());
      txtVolume.setText(ClientUtil.getNumberString(vo.getVolume()));
      txtVolumeUnit.setSelectedItem(vo.getVolumeUnit());
      // The three shipping dimensions are dereferenced with toString(), so they must be non-null
      // whenever a vo is given.
      txtShippingVolumeDepth.setText(ClientUtil.getStringNumber(vo.getShippingDepth().toString()));
      txtShippingVolumeLength.setText(ClientUtil.getStringNumber(vo.getShippingLength().toString()));
      txtShippingVolumeWidth.setText(ClientUtil.getStringNumber(vo.getShippingWidth().toString()));
      txtProductCode.setText(vo.getProductCode());
      txtPOUnit.setText(vo.getPartPoUnit());
      txtPOUnitRate.setText(ClientUtil.getStringNumber(String.valueOf(vo.getPartPoUnitRate())));
      txtQualityInspectionType.setSelectedItem(vo.getIrType());
      // Traceable is applied before recoil, so the reset done by the Traceable listener does not
      // overwrite the stored recoil flag; when Traceable ends up ticked, that listener also hides
      // the recoil box.
      cbRecoil.setSelected(vo.isRecoil());
      rbBackflush.setSelected(vo.isUseBackflush());
      // The two radios are set to opposite states, so exactly one of Backflush and Deduct reflects
      // the stored flag.
      rbDeduct.setSelected(!vo.isUseBackflush());
      radioPane.setVisible(vo.isRecoil());
    }
  }

  private void init() {
    this.setLayout(layout);
    this.jLabel9.setText(EngineeringUtil.getString("UWPartGeneralPane.Shipping_Weight"));
    this.paneOne.setLayout(tablelayout);

    this.lbPartUnit.setText(EngineeringUtil.getString("UWPartGeneralPane.Unit"));

    jLabel116.setText(EngineeringUtil.getString("UWPartGeneralPane.Make_Buy_X"));
    jLabel117.setText(EngineeringUtil.getString("UWPartGeneralPane.Buyer_Code"));
    jLabel118.setText(EngineeringUtil.getString("UWPartGeneralPane.Commodity_Code"));
    jLabel23.setText(EngineeringUtil.getString("UWPartGeneralPane.Shipping_Weight_Unit"));
    centerPane.setLayout(centerLayout);
    gridlayout.setHgap(8);
    this.jLabel3.setText(EngineeringUtil.getString("UWPartGeneralPane.Model"));
    this.cbTraceable.setMargin(new Insets(2, 0, 2, 2));
    this.cbTraceable.setText(EngineeringUtil.getString("UWPartGeneralPane.Traceable"));
    this.cbNewPart.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 10));
    this.cbNewPart.setMargin(new Insets(2, 0, 2, 2));
    this.cbNewPart.setText(EngineeringUtil.getString("UWPartGeneralPane.Engineering_New_Part"));

    this.lbVolume.setText(EngineeringUtil.getString("PartUIGeneralPane.Volume"));
    this.lbVolumeUnit.setText(EngineeringUtil.getString("PartUIGeneralPane.VolumeUnit"));
    this.cbPane.setLayout(cbLayout);
    this.cbLayout.setColumns(3);
    this.cbLayout.setHgap(5);
    this.cbPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
    this.jPanel1.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
    this.txtShippingWeight.setText("0.0000");

    cbPane.add(cbNewPart);
    cbPane.add(this.cbTraceable);
    // Without this company setting, the recoil box and radios are never shown, but beforeLeave()
    // still copies their state, so the vo's recoil and backflush values pass through unchanged.
    if (CompanySettingsUtil.isUseRecoilConsumable()) {
		cbPane.add(this.cbRecoil);
		cbPane.add(this.radioPane);
	}
    jPanel1.add(jPanel2, BorderLayout.SOUTH);

    paneOne.add(jLabel9, "0,0");
    paneOne.add(txtShippingWeight, "1,0");
    paneOne.add(jLabel23, "0,1");
    paneOne.add(shippingWeightUnitComBox, "1,1");
    paneOne.add(lbVolumeUnit, "6,1");
    paneOne.add(txtVolumeUnit, "7,1");

    paneOne.add(jLabel116, "2,0");
    paneOne.add(cbMakeBuyX, "3,0");
    paneOne.add(jLabel117, "2,1");
    paneOne.add(buyerCodeComBox, "3,1");
    paneOne.add(jLabel3, "4,0");
    paneOne.add(txtModel, "5,0");
    paneOne.add(lbProductCode, "4, 1");
    paneOne.add(txtProductCode, "5, 1");
    paneOne.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Length")), "0,2");
    paneOne.add(txtShippingVolumeLength, "1,2");
    paneOne.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Width")), "2,2");
    paneOne.add(txtShippingVolumeWidth, "3,2");
    paneOne.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Height")), "4,2");
    paneOne.add(txtShippingVolumeDepth, "5,2");
    paneOne.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.QualityInspectionType")), "6,2");
    paneOne.add(this.txtQualityInspectionType, "7,2");
    paneOne.add(jLabel118, "6,0");
    paneOne.add(txtCommodityCode, "7,0");
    paneOne.add(lbPartUnit, "0,3");
    paneOne.add(cbPartUnit, "1,3");
    paneOne.add(lbPOUnit, "2, 3");
    paneOne.add(txtPOUnit, "3, 3");
    poUnitRatePane.setLayout(new BorderLayout());
    poUnitRatePane.add(lbFirst, BorderLayout.WEST);
    poUnitRatePane.add(txtPOUnitRate, BorderLayout.CENTER);
    poUnitRatePane.add(lbLast, BorderLayout.EAST);
    // The constraint spans columns 4 to 5 of row 3, so the rate sentence takes one label column
    // and one field column.
    paneOne.add(poUnitRatePane, "4,3,5,3");

    // Grouping makes Backflush and Deduct mutually exclusive.
    ButtonGroup group = new ButtonGroup();
    group.add(rbBackflush);
    group.add(rbDeduct);

    radioPane.add(rbDeduct);
    radioPane.add(rbBackflush);

	// Ticking or unticking Traceable clears recoil, hides the radio
	// panel and shows recoil only while traceable is unticked; traceable and recoil never end up
	// both selected through the UI.
	this.cbTraceable.addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			cbRecoil.setSelected(false);
			cbRecoil.setVisible(!cbTraceable.isSelected());
			radioPane.setVisible(false);
		}
	});
	// A ChangeListener fires on every model change of the box, and the radio panel simply follows
	// the current selected state each time.
	this.cbRecoil.addChangeListener(new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
			radioPane.setVisible(cbRecoil.isSelected());
		}
	});
	System.out.println(cbPartUnit.getEditor().getEditorComponent());
	((JTextField) cbPartUnit.getEditor().getEditorComponent()).
		getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {unit_actiong();}
			public void insertUpdate(DocumentEvent e) {unit_actiong();}
			public void removeUpdate(DocumentEvent e) {unit_actiong();}
	});
    // Typing a PO unit updates the rate row in the same way as editing the part unit.
    txtPOUnit.getDocument().addDocumentListener(new DocumentListener() {
		public void changedUpdate(DocumentEvent e) {unit_actiong();
		}
		public void insertUpdate(DocumentEvent e) {unit_actiong();
		}
		public void removeUpdate(DocumentEvent e) {unit_actiong();
		}
	});

   centerPane.add(jPanel1, "North");
   jPanel1.add(cbPane, BorderLayout.WEST);
   this.add(centerPane, "Center");
   centerPane.add(paneOne, "Center");
   ClientUtil.setRequisiteLabel(lbPartUnit);
   // Sets the initial visibility of the rate row; with both units empty it starts hidden.
   unit_actiong();
  }

  // shows the PO unit conversion "(1 <PO unit> = <rate> <part unit>)" only when both units are set
  private void unit_actiong() {
	// Example: PO unit "BOX" and part unit "EA" give "(1BOX = " and " EA)", so the row reads
	// "(1BOX = [rate] EA)"; if either text is empty, both labels and the rate field are hidden.
	String poUnit = txtPOUnit.getText();
	String first_text = "";
	if (poUnit != null && !"".equals(poUnit))
		first_text = "(1" + poUnit + " = ";
	String last_text = "";
	String daw = ((JTextField) cbPartUnit.getEditor().getEditorComponent()).getText();
	if (!"".equals(daw))
		last_text = " " + daw + ")";
    lbFirst.setText(first_text);
    lbLast.setText(last_text);
    boolean show_flag = !"".equals(first_text) && !"".equals(last_text);
    lbFirst.setVisible(show_flag);
    txtPOUnitRate.setVisible(show_flag);
    lbLast.setVisible(show_flag);
  }

  public void afterActive() {
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    // Inserts the part number of the vo into the description message, so the vo and its key must
    // be set.
    return EngineeringUtil.getString("UWPartGeneralPane.General_Information",
                          new String[] {vo.getPk().getPartNumber()});
  }

  public String getTitle() {
    return EngineeringUtil.getString("UWPartGeneralPane.Title");
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  public boolean beforeLeave() {
    // Trimming comes first, so the empty checks and number parsing below see text without
    // surrounding blanks.
    ClientUtil.trimWindowTextFields(this);
    if (vo != null) {
      // Each failed numeric check returns false before any vo field is written, so the vo is left
      // unchanged when the leave is stopped.
      if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(EngineeringUtil.getString("UWPartGeneralPane.Shipping_Weight")),
                         this.txtShippingWeight, this))
        return false;

      if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Volume")),
                         this.txtVolume, this))
          return false;

      // Asks only when the selected unit (null treated as "") differs from the stored one,
      // ignoring case, and the stored unit is not "". Example: stored "EA", chosen "PCS" asks;
      // stored "", chosen "PCS" does not ask.
      if (!(cbPartUnit.getSelectedItem() == null ? "" : cbPartUnit.getSelectedItem().toString()).equalsIgnoreCase(vo.getPartUnit()) &&
          (null == vo.getPartUnit() || !vo.getPartUnit().equalsIgnoreCase(""))) {
        // Answering No returns false before any field is copied, so nothing is saved.
        if (!CommonUI.showYesNoConfirm(this, EngineeringUtil.getString("UWPartGeneralPane.PartUnitChange")))
          return false;
      }
      // Both flags are stored as text, with "" meaning unset, which is the form the constructor
      // reads back.
      vo.setNewPart(this.cbNewPart.isSelected() ? "ENGINEERING USE ONLY" : "");
      vo.setTraceable(this.cbTraceable.isSelected() ? "TRACEABLE" : "");
      vo.setRecoil(cbRecoil.isSelected());
      vo.setUseBackflush(rbBackflush.isSelected());
      vo.setShippingWeight(new Float(ClientUtil.getStringNumber(txtShippingWeight.getText())));
      vo.setShippingWeightUnit(shippingWeightUnitComBox.getSelectedItem() == null ? "" :
                               shippingWeightUnitComBox.getSelectedItem().toString());
      vo.setPartUnit(cbPartUnit.getSelectedItem() == null ? "" : cbPartUnit.getSelectedItem().toString());
      vo.setCommodityCode(txtCommodityCode.getText());
      vo.setBuyerCode(buyerCodeComBox.getSelectedItem() == null ? "" :
                      buyerCodeComBox.getSelectedItem().toString());
      vo.setMakeBuy(cbMakeBuyX.getSelectedItem().toString());
      vo.setModelNumber(txtModel.getText());
      vo.setVolume(new BigDecimal(ClientUtil.getStringNumber(txtVolume.getText())));
      vo.setVolumeUnit( txtVolumeUnit.getSelectedItem() == null ? "" :
                               txtVolumeUnit.getSelectedItem().toString());
      // A blank dimension is stored as zero instead of being parsed; the other dimensions follow
      // the same rule.
      if(txtShippingVolumeDepth.getText().trim().equals("")){
    	  vo.setShippingDepth(BigDecimal.ZERO);
      }else{
    	  vo.setShippingDepth(new BigDecimal(ClientUtil.getStringNumber(txtShippingVolumeDepth.getText())));
      }
      if( txtShippingVolumeLength.getText().trim().equals("")){
    	  vo.setShippingLength(BigDecimal.ZERO);
      }else{
    	  vo.setShippingLength(new BigDecimal(ClientUtil.getStringNumber(txtShippingVolumeLength.getText())));
      }
      if( txtShippingVolumeWidth.getText().trim().equals("")){
    	  vo.setShippingWidth(BigDecimal.ZERO);
      }else{
    	  vo.setShippingWidth(new BigDecimal(ClientUtil.getStringNumber(txtShippingVolumeWidth.getText())));
      }
      vo.setProductCode(txtProductCode.getText());

      // A blank rate is stored as one; text that fails the number check leaves the stored rate
      // unchanged, and the step still returns true.
      if( txtPOUnitRate.getText().trim().equals("")){
      	  vo.setPartPoUnitRate(BigDecimal.ONE);
      }else if(ClientUtil.isDoubleDigit(txtPOUnitRate.getText(), false)){
    	  vo.setPartPoUnitRate(new BigDecimal(ClientUtil.getStringNumber(txtPOUnitRate.getText())));
      }
      // The PO unit is stored in upper case whatever case was typed.
      vo.setPartPoUnit( txtPOUnit.getText().toUpperCase());
      vo.setIrType(txtQualityInspectionType.getSelectedItem().toString());
    }
    return true;
  }
}
