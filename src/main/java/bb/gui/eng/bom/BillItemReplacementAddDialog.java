/*
 * Lets the user add a replacement part to one bill item, or edit an existing one, in a modal
 * dialog opened from BillItemReplacementsEditDialog. The constructor fills the read-only bill,
 * item and original part fields from the parent's info. In edit mode it also loads values from the
 * selected node's BillItemReplacementVO and locks the part number and type. Changes to the part
 * number or part type call changePartNumber, which asks the server for the part and shows or hides
 * the scrap rate. OK calls add(), which validates the input and then either updates the node's VO
 * or appends a new VO to the parent's table.
 */
package bb.gui.eng.bom;

import bb.common.BillItemReplacementVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class BillItemReplacementAddDialog extends JDialog {
    private JTextField txtBill = new DisplayTextField();
    private JTextField txtItemNumber = new DisplayTextField();

    private JTextField txtOriginalPart = new DisplayTextField();
    private PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    private PartTypeComboBox cbPartType = new PartTypeComboBox();
    private NumberTextField txtRatio = new NumberTextField();
    private JPanel mainPane = new JPanel();
    /**
     * The OK button is built without closing behaviour, so the dialog closes only when the
     * listener below sees add() succeed.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    /**
     * The parent's info supplies the bill item and original part that are shown and checked here,
     * and its table receives new rows.
     */
    BillItemReplacementsEditDialog parent;
    private boolean edit = false;
    /**
     * Null when adding. When editing it is the selected table node, whose user object must be a
     * BillItemReplacementVO that add() changes in place.
     */
    private BB2Node node = null;

    /**
     * Placed on the form only when the condition further down holds, though changePartNumber
     * toggles its visibility either way.
     */
    private JTextField txtScrapRate = new NumberTextField();
    private JLabel lbScrapRate =new JLabel(EngineeringUtil.getString("BillItemReplacementAddDialog.ScrapRate"));

    private JTextArea txtItemComments = new JTextArea();

    public BillItemReplacementAddDialog(BillItemReplacementsEditDialog parent,
                                        boolean edit, final BB2Node node) {
		super(parent);

		setLayout(new BorderLayout());
        this.parent = parent;// 给父窗体赋值

        this.edit = edit;
        this.node = node;
		setModal(true);
		setTitle(EngineeringUtil.getString("BillItemReplacementAddDialog.AddReplaceItem"));

		if(edit) {
			setTitle(EngineeringUtil.getString("BillItemReplacementAddDialog.EditReplaceItem"));
			// In edit mode the replacement part stays fixed, so only the ratio, scrap rate and
			// comment can change.
			txtPartNumber.setEditable(false);
			cbPartType.setEditable(false);
		}
		
        JPanel mPane = new JPanel(new BorderLayout());
        mPane.add(mainPane);
        mPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        mainPane.setBorder(ClientUtil.createTitleBorder("", new Insets(0, 10,
				0, 10)));

        add(mPane);
        add(buttonPane, BorderLayout.SOUTH);

        mainPane.setLayout(new TableLayout());

		mainPane.add(new JLabel(EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber")));
		mainPane.add(txtBill);
		mainPane.add(new JLabel(EngineeringUtil.getString("BillItemReplacementsEditDialog.Item")));
		mainPane.add(txtItemNumber);
		mainPane.add(new JLabel(EngineeringUtil.getString("BillItemReplacementsEditDialog.OriginalPart")));
		mainPane.add(txtOriginalPart);

		mainPane.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.PartNumber")));
		mainPane.add(txtPartNumber);
		mainPane.add(new JLabel(EngineeringUtil.getString("PartHomePageBaseSearchPane.PartType")));
        mainPane.add(cbPartType);
		mainPane.add(new JLabel(EngineeringUtil.getString("BillItemReplacementAddDialog.Ratio")));
        mainPane.add(txtRatio);

        // This is the same test that BillItemReplacementTable uses for its scrap rate column, so
        // the form and the table agree.
        if(CompanySettingsUtil.isUseOperationScrap() &&  parent.isShowPfep()){
			mainPane.add(lbScrapRate);
			mainPane.add(txtScrapRate);
        }


        mainPane.add(new JLabel(EngineeringUtil.getString("AddBomItemUI.Comment")));
        txtItemComments.setRows(2);
        mainPane.add(txtItemComments);

		txtBill.setText(parent.info.getBillItemPk().getBillNumber()+","+
					parent.info.getBillItemPk().getBillType());

		txtItemNumber.setText(parent.info.getBillItemPk().getBillItemNumber());

		txtOriginalPart.setText(parent.info.getPartPk().getPartNumber()+","+
					parent.info.getPartPk().getPartType());

        txtRatio.setText("1.0000");


        if (edit)// 在修改操作时，进行初始化数据
        {
            // These values are set before the listeners are attached, so they trigger no lookup;
            // the changePartNumber call after the listeners handles the loaded part.
            BillItemReplacementVO vo = (BillItemReplacementVO) node.getUserObject();
            txtPartNumber.setText(vo.getReplacePartNumber());
            cbPartType.setSelectedItem(vo.getReplacePartType());
            txtRatio.setText(vo.getRatio(), 4);
			txtScrapRate.setText(ClientUtil.getNumberString(vo.getScrapRate()));

            txtItemComments.setText(vo.getItemComments());
        }
		// If validation fails the dialog stays open and keeps the user's input.
		buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(add())
					dispose();
            }
        });
		// Every insert, removal or attribute change in the part number text makes a fresh server
		// lookup, so scrap rate visibility follows what is typed.
		txtPartNumber.getTextField().getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {changePartNumber();}
			public void insertUpdate(DocumentEvent e) {changePartNumber();}
			public void removeUpdate(DocumentEvent e) {changePartNumber();}
		});
		cbPartType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changePartNumber();
			}
		});
		changePartNumber();
        setSize(330, 280);
        ClientUtil.setupWindow(this);
    }
	/**
	 * The scrap rate label and field stay visible for an unknown or partly typed part number,
	 * because partVo is null then. If the server call fails, the exception is shown and visibility
	 * does not change.
	 */
	private void changePartNumber() {
		try {
			String pn=txtPartNumber.getText();
			String pa=cbPartType.getSelectedItem().toString();
			PartPK pk=new PartPK(pn, pa);
			PartVO partVo= EngServerActionManager.getInstance().findPart(pk);

			// 倒冲件不显示报废率
			boolean show=partVo!=null && partVo.isRecoil();

			txtScrapRate.setVisible(!show);
			lbScrapRate.setVisible(!show);

		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
		}
	}
	
	/**
	 * Returns true only when the dialog may close. The part checks run first and the ratio check
	 * last. The first failure shows a message and returns false. For example, for bill A100 of
	 * type M, the replacement A100 with type M is refused as the BOM itself.
	 */
	private boolean add() {
        String pn=txtPartNumber.getText();
        String pa=cbPartType.getSelectedItem().toString();
		String ratioString =txtRatio.getText();

        // 检查替换件是否存在
		PartPK pk=new PartPK(pn, pa);
		if(!PartActionManager.isPartExistent(pk))
		{
			EngineeringUtil.showPartNotExist(this, pk);
	    	return false;
        }
		// 检查替换件是否和原件相同
		if(pk.equals(parent.info.getPartPk())) {
			CommonUI.showMessage(this, EngineeringUtil.getString("BillItemReplacementAddDialog.ReplacementPartcantbeOriginalPart"));
	    	return false;
        }
		// 检查替换件是否和BOM件号相同
		if(pk.equals(new PartPK(parent.info.getBillItemPk().getBillNumber(),
				parent.info.getBillItemPk().getBillType()))) {
			CommonUI.showMessage(this,  EngineeringUtil.getString("BillItemReplacementAddDialog.ReplacementPartcantbeBOM"));
	    	return false;
        }

		// 检查比例是否为有效数字
		if(!ClientUtil.isDoubleDigit(EngineeringUtil.getString("BillItemReplacementAddDialog.Ratio"), ratioString, this, false)) {
			return false;
		}
        BillItemReplacementTable table = parent.table;

        if (edit)// 修改替换件信息
        {
            // 修改值
            BillItemReplacementVO vo = (BillItemReplacementVO) node.getUserObject();
            // Part number and type are not written back, since they cannot change in edit mode.
            vo.setRatio(txtRatio.getTextNumberZero());
			vo.setScrapRate(ClientUtil.getStringBigDeciaml(txtScrapRate.getText()));

            vo.setItemComments(txtItemComments.getText().trim());

            // The VO was changed in place; setting it again and calling updateUI refreshes the row
            // the table shows.
            node.setUserObject(vo);
            node.updateUI();
        } else { // 添加替换件
            // 检查是否已经存在这种替换件，如果存在则提示错误
            HashSet set = table.getAllObject();

            BillItemReplacementVO vo = new BillItemReplacementVO();
			vo.setBillNumber(parent.info.getBillItemPk().getBillNumber());
            vo.setBillType(parent.info.getBillItemPk().getBillType());
			vo.setAsmSequenceNo(parent.info.getBillItemPk().getBillItemNumber());
            vo.setReplacePartNumber(pn);
            vo.setReplacePartType(pa);
            vo.setRatio(ClientUtil.getStringBigDeciaml(ratioString));
            vo.setScrapRate(ClientUtil.getStringBigDeciaml(txtScrapRate.getText()));
            vo.setItemComments(txtItemComments.getText().trim());

            // Whether a row counts as a duplicate depends on how BillItemReplacementVO defines
            // equals and hashCode, which HashSet.contains relies on.
            if(set.contains(vo)) {
                CommonUI.showMessage(this, EngineeringUtil.getString("BillItemReplacementAddDialog.duplicate"));
                return false;
            }
			// The new row reaches the caller only through the parent's getSet, after the parent's
			// OK.
			table.addElement(vo);
        }
        return true;
    }
}
