/*
 * Modal dialog that creates or edits one usage record of an asset, covering receive and return
 * date, sign, department and comment. When it is given a tree node, it edits the record object
 * held by that node in place: init fills the fields from that object and relabels the add button
 * as update. On confirm, addAction copies every field back into the record. A new record gets a
 * key built from the parent tab pane and is appended to that pane's item table, while an edited
 * one only asks its node to refresh. The dialog disposes itself after either path.
 */
package bb.gui.hr.custom;

import bb.common.CustomAssetRecordPK;
import bb.common.CustomAssetRecordVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomAssetRecordUI extends JDialog
{
    JLabel lbAsset    = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.Asset"));
    JTextField txtAsset = new DisplayTextField();

    JLabel lbReceiveDate = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReceiveDate"));
    JDatePicker txtReceiveDate = new JDatePicker();

    JLabel lbReturnDate = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReturnDate"));
    JDatePicker txtReturnDate = new JDatePicker();

    JLabel lbReceiveSign= new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReceiveSign"));
    JTextField txtReceiveSign = new JTextField(); 

    JLabel lbReturnSign= new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReturnSign"));
    JTextField txtReturnSign = new JTextField(); 

    JLabel lbReceiveDepartment = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReceiveDepartment"));
    CustomDepartmentComboBox txtReceiveDepartment = new CustomDepartmentComboBox();

    JLabel lbReturnDepartment = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReturnDepartment"));
    CustomDepartmentComboBox txtReturnDepartment = new CustomDepartmentComboBox();

    JLabel lbReceiveComment = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReceiveComment"));
    JTextField txtReceiveComment = new JTextField();

    JLabel lbReturnComment = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReturnComment"));
    JTextField txtReturnComment = new JTextField();

    /**
     * Owning tab pane; addAction reads its assetNumber and itemTable, so it must not be null when
     * a new record is saved.
     */
    CustomAssetUITabPane parent = null;

    JPanel centerPane = new JPanel();

    ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();

    /**
     * Starts as a fresh record for add mode. In edit mode the constructor replaces it with the
     * node's user object, so the setters in addAction change that same object.
     */
    CustomAssetRecordVO vo = new CustomAssetRecordVO();

    private BB2Node node = null;
    String assetNumber = "";
    public CustomAssetRecordUI(CustomAssetUITabPane parent,BB2Node node,String assetNumber)
    {
        super(ClientUtil.getWindowForComponent(parent));
        if (node != null)
        {
            this.node = node;
            vo = (CustomAssetRecordVO) node.getUserObject();
        }
        this.assetNumber = assetNumber;
        this.parent = parent;
        setModal(true);
        // init runs only after node and vo are assigned, because it reads both to decide whether
        // to prefill the fields and relabel the button; calling it earlier would always build the
        // empty add form.
        this.init();
        this.setSize(500,400);
        this.setTitle(AccountingUtil.getString("AssetUsageVO.UsageRecords"));
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        getContentPane().setLayout(new BorderLayout());

        centerPane.setBorder(BorderFactory
                .createTitledBorder(BorderFactory.createEmptyBorder(20, 20, 0, 10), AccountingUtil
                        .getString("AssetUsageVO.UsageRecords")));
        centerPane.setLayout(new TableLayout(10, 5));
        centerPane.add(lbAsset);
        centerPane.add(txtAsset);
        centerPane.add(lbReceiveDate);
        centerPane.add(txtReceiveDate);
        centerPane.add(lbReceiveSign);
        centerPane.add(txtReceiveSign);
        
        centerPane.add(lbReceiveDepartment);
        centerPane.add(txtReceiveDepartment);
        centerPane.add(lbReceiveComment);
        centerPane.add(txtReceiveComment);

        centerPane.add(lbReturnDate);
        centerPane.add(txtReturnDate);

        centerPane.add(lbReturnSign);
        centerPane.add(txtReturnSign);
        centerPane.add(lbReturnDepartment);
        centerPane.add(txtReturnDepartment);

        centerPane.add(lbReturnComment);
        centerPane.add(txtReturnComment);

        // The fields are prefilled only in edit mode; the asset box shows the tab pane's
        // assetNumber, not the assetNumber argument stored by the constructor.
        if (node != null)
        {
        	txtAsset.setText(parent.assetNumber);
        	txtReceiveSign.setText(vo.getReceiveSign());
        	txtReceiveDate.setSelectedDate(vo.getReceiveDate());
        	txtReceiveDepartment.setSelectedItem(vo.getReceiveDepartment());
        	txtReceiveComment.setText(vo.getReceiveComment());
        	
        	txtReturnSign.setText(vo.getReturnSign());
        	txtReturnDate.setSelectedDate(vo.getReturnDate());
        	txtReturnDepartment.setSelectedItem(vo.getReturnDepartment());
        	txtReturnComment.setText(vo.getReturnComment());
            buttonPane.getAddButton().setText(BB2Translator.getString("UpdateButton.Update"));
        }

        this.add(centerPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getAddButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                addAction();
            }});
    }
    
    public void addAction()
    {
        // Runs before any value is read, so every value copied below is taken after
        // ClientUtil.trimWindowTextFields has processed this window's text fields.
        ClientUtil.trimWindowTextFields(this);
        vo.setReceiveSign(txtReceiveSign.getText());
        vo.setReceiveDate(txtReceiveDate.getSelectedDate());
        // An empty department selection is stored as an empty string rather than null; otherwise
        // the selected item's toString is kept.
        vo.setReceiveDepartment(txtReceiveDepartment.getSelectedItem() == null ? "" : txtReceiveDepartment
				.getSelectedItem().toString());
        vo.setReceiveComment(txtReceiveComment.getText());
        
        vo.setReturnSign(txtReturnSign.getText());
        vo.setReturnDate(txtReturnDate.getSelectedDate());
        vo.setReturnDepartment(txtReturnDepartment.getSelectedItem() == null ? "" : txtReturnDepartment
				.getSelectedItem().toString());
        vo.setReturnComment(txtReturnComment.getText());

        // Besides the display string, each combo box's getCustomDepartment object is stored; the
        // tab pane's department columns read the name from these custom department properties.
        vo.setCustomReceiveDepartment(txtReceiveDepartment.getCustomDepartment());
        vo.setCustomReturnDepartment(txtReturnDepartment.getCustomDepartment());
        
        // A null node means add mode, so the record needs a key before it enters the table.
        if (node == null)
        {
        	CustomAssetRecordPK pk = new CustomAssetRecordPK();
        	pk.setAssetNumber(parent.assetNumber);
        	// The item part of the key comes from the table's getNextItemNumber for pk.ii and is
        	// wrapped in a Short; the asset part comes from the tab pane's assetNumber.
        	pk.setIi(new Short(parent.itemTable.getNextItemNumber("pk.ii", 3, false)));
        	vo.setPk(pk);
        	parent.itemTable.addElement(vo);
        }
        else
        {
        	// In edit mode vo is the node's own user object, already changed by the setters above,
        	// so refreshing the node is enough to show the new values.
        	node.updateUI();
        }
        	
        dispose();
    }
}
