/*
 * Dialog that shows one job process sheet and prepares it for printing. setVO fills the header
 * fields and the sequences table from a JobProcessSheetResult and keeps that object. Before
 * printing, getConcretSettingPane checks the quantity, writes the edited work order, item, due
 * date and quantity back into the same object, and builds the setting pane. getConcretGenerator
 * and getTemplatePrintData then hand that pane and object to printing, so setVO has to run before
 * either print step.
 */
package bb.gui.man.shopfloor;

import bb.common.JobProcessSheetResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDocument;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JobProcessSheetUI extends ClientUI implements PrintableDetailUI{
    BorderLayout borderLayout1 = new BorderLayout();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print|close");
    JPanel mainPane = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel topPane = new JPanel();
    JPanel tablePane = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel tHeaderPane = new JPanel();
    JScrollPane tableScoll = new JScrollPane();
    JobProcessSheetSequencesTable table = new JobProcessSheetSequencesTable();
    /**
     * Result shown in the dialog; set only by setVO, then changed in place by
     * getConcretSettingPane and returned by getTemplatePrintData.
     */
    JobProcessSheetResult vo=null;
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    JLabel lbWI = new JLabel();
    JLabel lbWi = new JLabel();
    /**
     * Display field that setVO fills with the part number and that the constructor highlights.
     */
    JTextField txtWi = new DisplayTextField();
    JLabel lbWiRv = new JLabel();
    JTextField txtWiRev = new DisplayTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    GridLayout gridLayout5 = new GridLayout();
    GridLayout gridLayout6 = new GridLayout();
    GridLayout gridLayout7 = new GridLayout();
    JLabel lbWo = new JLabel();
    JTextField txtWo = new DisplayTextField();
    JLabel lbItem = new JLabel();
    JTextField txtItem = new DisplayTextField();
    JLabel lbPn = new JLabel();
    JTextField txtPartNumber = new DisplayTextField();
    JLabel lbDesc = new JLabel();
    JTextField txtDesc = new DisplayTextField();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    GridLayout gridLayout8 = new GridLayout();
    GridLayout gridLayout9 = new GridLayout();
    JLabel lbQty = new JLabel();
    JTextField txtQty = new DisplayTextField();
    JDatePicker txtDueDate = new JDatePicker();
    JLabel lbDate = new JLabel();

    /**
     * Builds the layout first and then configures the window; any exception while doing so is
     * shown to the user rather than thrown.
     */
    public JobProcessSheetUI() {
        super();
        try {
            init();
            ClientUtil.setHighlightComponent(txtWi);
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        // Replaces the item field's document before the text is cleared further down, so that text
        // goes into this new document.
        txtItem.setDocument(new NumberDocument(4));
        mainPane.setLayout(borderLayout2);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        tablePane.setLayout(borderLayout3);
        tHeaderPane.setLayout(gridLayout1);
        gridLayout1.setColumns(3);
        jPanel1.setLayout(borderLayout4);
        jPanel2.setLayout(borderLayout5);
        jPanel3.setLayout(borderLayout6);
        // Every label text comes from ManufacturingUtil's resource keys.
        lbWI.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.WorkInstuction"));
        lbWI.setHorizontalAlignment(SwingConstants.CENTER);

        lbWi.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.WI"));
        txtWi.setEditable(false);
        txtWi.setText("");
        lbWiRv.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.WorkInstructionRev"));
        txtWiRev.setEditable(false);
        txtWiRev.setText("");
        borderLayout3.setVgap(5);
        topPane.setLayout(borderLayout7);
        jPanel4.setLayout(gridLayout2);
        gridLayout2.setColumns(3);
        gridLayout2.setHgap(5);
        jPanel5.setLayout(gridLayout3);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(2);
        jPanel6.setLayout(gridLayout4);
        gridLayout4.setColumns(2);
        gridLayout4.setHgap(5);
        jPanel7.setLayout(gridLayout5);
        jPanel9.setLayout(gridLayout6);
        jPanel8.setLayout(gridLayout7);
        gridLayout5.setColumns(1);
        gridLayout5.setRows(2);
        gridLayout6.setColumns(1);
        gridLayout6.setRows(2);
        gridLayout7.setColumns(1);
        gridLayout7.setRows(2);
        lbWo.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.WO"));
        lbWo.setHorizontalAlignment(SwingConstants.CENTER);
        // The work order, item and quantity fields are editable so the user can change them before
        // printing; the other fields only display data.
        txtWo.setEditable(true);
        txtWo.setText("");
        lbItem.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Item"));
        lbItem.setHorizontalAlignment(SwingConstants.CENTER);
        txtItem.setEditable(true);
        txtItem.setText("");
        lbPn.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Part2"));
        lbPn.setHorizontalAlignment(SwingConstants.CENTER);
        txtPartNumber.setEditable(false);
        txtPartNumber.setText("");
        lbDesc.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Description2"));
        lbDesc.setHorizontalAlignment(SwingConstants.CENTER);
        txtDesc.setEditable(false);
        txtDesc.setText("");
        jPanel10.setLayout(gridLayout8);
        jPanel11.setLayout(gridLayout9);
        gridLayout8.setColumns(1);
        gridLayout8.setRows(2);
        gridLayout9.setColumns(1);
        gridLayout9.setRows(2);
        lbQty.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Qty2"));
        lbQty.setHorizontalAlignment(SwingConstants.CENTER);
        txtQty.setEditable(true);
        txtQty.setText("");
        lbDate.setText(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.DueDate2"));
        lbDate.setHorizontalAlignment(SwingConstants.CENTER);
        borderLayout7.setHgap(5);
        this.setTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.JobProcessSheet"));
        borderLayout2.setVgap(10);
        // The header panel gets its titled border and 2/10/10/10 insets here.
        topPane.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.GeneralInformation"), new Insets(2, 10, 10, 10)));

        // Buttons go along the bottom and the main pane fills the centre; the header sits above
        // the table inside the main pane.
        this.add(buttonPane, BorderLayout.SOUTH);
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(tablePane, BorderLayout.CENTER);
        mainPane.add(topPane, BorderLayout.NORTH);
        topPane.add(jPanel4, BorderLayout.WEST);
        jPanel4.add(jPanel7);
        jPanel7.add(lbWo);
        jPanel7.add(txtWo);
        jPanel4.add(jPanel9);
        jPanel9.add(lbItem);
        jPanel9.add(txtItem);
        jPanel4.add(jPanel8);
        jPanel8.add(lbPn);
        jPanel8.add(txtPartNumber);
        tHeaderPane.add(jPanel1, null);
        tHeaderPane.add(jPanel2, null);
        tHeaderPane.add(jPanel3, null);
        // The table sits inside the scroll pane's viewport, so long sequence lists scroll while
        // the header stays fixed.
        tableScoll.getViewport().add(table);
        tablePane.add(tHeaderPane, BorderLayout.NORTH);
        tablePane.add(tableScoll, BorderLayout.CENTER);
        jPanel2.add(this.lbWi, BorderLayout.WEST);
        jPanel2.add(this.txtWi, BorderLayout.CENTER);
        jPanel1.add(lbWI, BorderLayout.CENTER);
        jPanel3.add(txtWiRev, BorderLayout.CENTER);
        jPanel3.add(this.lbWiRv, BorderLayout.WEST);
        topPane.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(this.lbDesc);
        jPanel5.add(this.txtDesc);
        jPanel6.add(jPanel10);
        jPanel10.add(lbQty);
        jPanel6.add(jPanel11);
        jPanel11.add(lbDate);
        jPanel11.add(txtDueDate);
        topPane.add(jPanel6, BorderLayout.EAST);
        // The quantity field is added after its label, so within the two-row grid the label sits
        // above the field.
        jPanel10.add(txtQty);


        // quantity field accepts digits only; any other input is dropped
        this.txtQty.setDocument(new PlainDocument(){
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                // A null insert adds nothing.
                if (str == null)
                    return;
                char[] ch = str.toCharArray();
                // The whole insert is rejected if any character is not a digit; pasting "12a"
                // inserts nothing, not "12".
                for(int i = 0; i < ch.length; i++)
                    if(!Character.isDigit(ch[i]))
                        return;
                super.insertString(offs, new String(ch), a);
            }
        } );

    }

    /**
     * Returns without changes if the result or its part key is missing, so the fields and the
     * stored vo keep their earlier values.
     */
    public void setVO(JobProcessSheetResult vo){
        if(vo == null || vo.getPartPK() == null){
            return;
        }

        this.vo = vo;

        // The work instruction field shows the part number, the same value as the part number
        // field.
        txtWi.setText(vo.getPartPK().getPartNumber());
        txtPartNumber.setText(vo.getPartPK().getPartNumber());

        txtDesc.setText(vo.getDescription());
        txtDueDate.setSelectedDate(vo.getDueDate());
        // A missing quantity shows as 1.
        if(vo.getQty() == null) {
            txtQty.setText("1");
        } else {
            // Rounds half up to a whole number and prints without exponent notation: 2.5 shows as
            // "3" and 2.4 as "2".
            txtQty.setText(vo.getQty().setScale(0, RoundingMode.HALF_UP).toPlainString());        
        }
        // A missing work order or item number leaves the field's current text in place, not blank.
        if(vo.getWoNumber() != null) {
            this.txtWo.setText(vo.getWoNumber());
        }
        if(vo.getWoItemNumber() != null) {
            this.txtItem.setText(vo.getWoItemNumber());
        }

        // The sequence rows from the result fill the table.
        this.table.installTableData(vo.getSeqs());
    }

    /**
     * Returns null and puts focus back on the quantity field when the quantity fails the check;
     * otherwise it copies the edited values into vo and creates a new setting pane, which it
     * stores and returns.
     */
    public PrintSettingPane getConcretSettingPane(){
        
        // After trimming, the pattern accepts the empty string, a single digit, or digits without
        // a leading zero: "", "7" and "120" pass, while "05" fails.
        if(!this.txtQty.getText().trim().matches("[0-9]||[1-9][0-9]*")){
            CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Qtyshouldbeanumber"));
            this.txtQty.requestFocus();
            return null;
        }
        // Needs vo to have been set by setVO; the edited header values go into that same object,
        // which is later printed.
        vo.setWoItemNumber(txtItem.getText());
        vo.setWoNumber(txtWo.getText());
        vo.setDueDate(this.txtDueDate.getSelectedDate());
        // An empty quantity is stored as zero, not the default of 1 used when the result has no
        // quantity.
        if("".equalsIgnoreCase(txtQty.getText())){
            vo.setQty(new BigDecimal(0));
        }else{
            vo.setQty(new BigDecimal(ClientUtil.getStringNumber(txtQty.getText())));
        }
        // Stored in the field because getConcretGenerator builds its generator from it.
        printSettingPane = new JobProcessSheetPrintSettingPane(this);
        return printSettingPane;
    }

    /**
     * Uses the pane from the last getConcretSettingPane call, so it has to run after that call
     * succeeds.
     */
    public TemplateGenerator getConcretGenerator(){
        return new JobProcessSheetPrintGenerator(printSettingPane);
    }

    /**
     * Set only in getConcretSettingPane; null until then.
     */
    JobProcessSheetPrintSettingPane printSettingPane;

	public JTextField getTxtItem() {
		return txtItem;
	}
	public JTextField getTxtWo() {
		return txtWo;
	}
	public JTextField getTxtQty() {
		return txtQty;
	}
	/**
	 * Changes only the field; the component added to the panel in init stays on screen, while
	 * getConcretSettingPane reads from the new one.
	 */
	public void setTxtQty(JTextField txtQty) {
		this.txtQty = txtQty;
	}
	public void setTxtItem(JTextField txtItem) {
		this.txtItem = txtItem;
	}
	public void setTxtWo(JTextField txtWo) {
		this.txtWo = txtWo;
	}

	public JDatePicker getTxtDueDate() {
		return txtDueDate;
	}
	
	/**
	 * The print template receives a one-element array holding the current result, including the
	 * edits from getConcretSettingPane.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}
}
