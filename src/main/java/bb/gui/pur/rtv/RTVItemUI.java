/*
 * Displays one return-to-vendor item in its own tab, as a two-column form of the item's fields
 * plus tabs for the part's vendors, its manufacturers and the item's comments. The constructor
 * only builds the components. setVO must be called next: it fills the form, attaches the comment
 * pane, loads both tables from the server and then enables the buttons, in that order. The
 * manufacturer tab lists only those part or tool manufacturers whose manufacturer item number
 * matches one recorded on the RTV item. The RTV button opens the parent document by number, and
 * the description button shows the full text.
 */
package bb.gui.pur.rtv;

import bb.common.BB2Part;
import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.common.ReturnToVendorItemManufacturerVO;
import bb.common.ReturnToVendorItemVO;
import bb.common.ReturnToVendorVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.renderer.MfrRenderer;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import twaver.ElementAttribute;

public class RTVItemUI extends ClientUI{
    BorderLayout layout = new BorderLayout();
    /**
     * Only help and close buttons are requested for the bottom bar; the RTV and description
     * buttons live inside the form.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");
    JPanel mainPane = new JPanel();
    BorderLayout mainLayout = new BorderLayout();
    JPanel generatePane = new JPanel(); 
    GridLayout genPaneLayout = new GridLayout();
    JLabel lbQty = new JLabel();
    JTextField txtCostUnit = new DisplayTextField();
    JLabel lbItem = new JLabel();
    JPanel rfqPane = new JPanel();
    JTextField txtShipped = new DisplayTextField();
    TableLayout leftPaneLayout = new TableLayout(10, 3);
    JTextField txtDesc = new DisplayTextField();
    JTextField txtDiscount = new DisplayTextField();
    JLabel lbDesc = new JLabel();
    JTextField txtItem = new DisplayTextField();
    JLabel lbStatus = new JLabel();
    JTextField txtDateReq = new DisplayTextField();
    BrowserButton btnRtv = new BrowserButton();
    JPanel descPane = new JPanel();
    JLabel lbDiscount = new JLabel();
    JLabel lbPart = new JLabel();
    BrowserButton btnDesc = new BrowserButton();
    JLabel lbShip = new JLabel();
    JTextField txtQuantity = new DisplayTextField();
    JPanel leftPane = new JPanel();
    JTextField txtExtPrice = new DisplayTextField();
    JLabel lbRtv = new JLabel();
    TableLayout rightPaneLayout = new TableLayout(10, 3);   
    /**
     * Status is the only form field built as a StatusTextField rather than a DisplayTextField.
     */
    JTextField txtStatus = new StatusTextField();
    JLabel lbUnit = new JLabel();
    JLabel lbCostUnit = new JLabel();
    BorderLayout paneLayout = new BorderLayout();
    JLabel lbDateReq = new JLabel();
    JTextField txtUnit = new DisplayTextField();
    BorderLayout descLayout = new BorderLayout();
    JLabel lbExtPrice = new JLabel();
    PartPKPane partPane = new PartPKPane();
    JPanel rigthPane = new JPanel();
    JTextField txtRtv = new DisplayTextField();
    CommentNotePane commentPane = new CommentNotePane(false);
    /**
     * sp is reassigned in init, so after init it refers to the manufacturer tab's scroll pane, not
     * the vendor one.
     */
    JScrollPane sp = new JScrollPane();
    /**
     * Created in the constructor rather than here because its fourth argument depends on isTool.
     */
    PartVendorTable vendorTable;
    HyperElementTable manufacturerTable = new HyperElementTable();
    JTabbedPane tab = new JTabbedPane();
    

    /**
     * Construct
     * you need invoke setVO(vo) after an instance has been created.
     */
    public RTVItemUI( boolean isTool ) {
        // vendorTable has to exist before init runs, since init places it in the first tab.
        vendorTable = new PartVendorTable(false, false, false, isTool );
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(layout);
        
        // Only the manufacturer columns are set up here; rows arrive when setVO calls
        // initMfgTabelData.
        manufacturerTable.registerElementClassAttributes(getMfgTabelAttributes());
        manufacturerTable.initExtendColumn();
        mainPane.setLayout(mainLayout);
        generatePane.setLayout(genPaneLayout);
        generatePane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("RTVItemUI.GenerateInformation"), new Insets(2, 10, 0, 10)));
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        lbQty.setText(PurchasingUtil.getString("RTVItemUI.Quantity"));
        lbItem.setText(PurchasingUtil.getString("RTVItemUI.Item"));
        rfqPane.setLayout(paneLayout);
        lbDesc.setText(PurchasingUtil.getString("RTVItemUI.Description"));
        lbStatus.setText(PurchasingUtil.getString("RTVItemUI.Status"));
        txtDateReq.setToolTipText("");
        descPane.setLayout(descLayout);
        lbDiscount.setText(PurchasingUtil.getString("RTVItemUI.Discount"));
        lbPart.setToolTipText("");
        lbPart.setText(PurchasingUtil.getString("RTVItemUI.Part"));
        btnDesc.setText("");
        lbShip.setText(PurchasingUtil.getString("RTVItemUI.QtyShipped"));
        leftPane.setLayout(leftPaneLayout);
        lbRtv.setEnabled(true);
        lbRtv.setText(PurchasingUtil.getString("RTVItemUI.RTV"));
        lbUnit.setText(PurchasingUtil.getString("RTVItemUI.Unit"));
        lbCostUnit.setText(PurchasingUtil.getString("RTVItemUI.CostUnit"));
        lbDateReq.setText(PurchasingUtil.getString("RTVItemUI.DateRequested"));
        lbExtPrice.setText(PurchasingUtil.getString("RTVItemUI.ExtPrice"));
        rigthPane.setLayout(rightPaneLayout);
        // A default GridLayout has one row, so leftPane and rigthPane sit side by side with a
        // 10-pixel gap; with a nonzero row count the column setting does not change that.
        genPaneLayout.setColumns(2);
        genPaneLayout.setHgap(10);
        this.add(buttonPane, BorderLayout.SOUTH);
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(generatePane, BorderLayout.NORTH);
        // Listeners are wired for btnRtv and btnDesc only; their enabled state is settled later by
        // setComponentPropertiesAfterSettingData.
        btnRtv.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRtv_actionPerformed(e);
            }
        });
        btnDesc.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDesc_actionPerformed(e);
            }
        });
        // Labels and fields are added in pairs; rfqPane and descPane each put a browser button
        // east of its text field.
        leftPane.add(lbRtv, null);
        leftPane.add(rfqPane,         null);
        rfqPane.add(btnRtv,        BorderLayout.EAST);
        rfqPane.add(txtRtv,           BorderLayout.CENTER);
        leftPane.add(lbItem, null);
        leftPane.add(txtItem, null);
        leftPane.add(lbPart, null);
        leftPane.add(partPane, null);
        leftPane.add(lbDesc, null);
        leftPane.add(descPane, null);
        descPane.add(txtDesc, BorderLayout.CENTER);
        descPane.add(btnDesc,       BorderLayout.EAST);
        leftPane.add(lbQty, null);
        leftPane.add(txtQuantity, null);
        leftPane.add(lbShip, null);
        leftPane.add(txtShipped, null);       
        generatePane.add(leftPane, null);
        generatePane.add(rigthPane, null);
        rigthPane.add(lbUnit, null);
        rigthPane.add(txtUnit, null);
        rigthPane.add(lbCostUnit, null);
        rigthPane.add(txtCostUnit, null);
        rigthPane.add(lbDiscount, null);
        rigthPane.add(txtDiscount, null);    
        rigthPane.add(lbExtPrice, null);
        rigthPane.add(txtExtPrice, null);
        rigthPane.add(lbDateReq, null);
        rigthPane.add(txtDateReq, null);
        rigthPane.add(lbStatus, null);
        rigthPane.add(txtStatus, null);    
        mainPane.add(tab, BorderLayout.CENTER);
        // The vendor table's preferred size is read now, before any data is installed.
        sp.getViewport().add(vendorTable);
        sp.setPreferredSize(vendorTable.getPreferredSize());
        tab.add(sp, PurchasingUtil.getString("OnOrderWOTable.Vendor"));
        // A new scroll pane is made for the manufacturer tab because a Swing component has a
        // single parent; the vendor tab keeps the first one and the field now points to this one.
        sp = new JScrollPane();
        sp.getViewport().add(manufacturerTable);
    	sp.setPreferredSize(manufacturerTable.getPreferredSize());
    	tab.add(sp, PurchasingUtil.getString("UpdatePurchaseOrderItemUI.Manufacturer"));
    }
    
    void btnDesc_actionPerformed(ActionEvent e) {
        // Shows txtDesc's text through CommonUI.showTextArea.
        CommonUI.showTextArea(txtDesc);
    }

    void btnRtv_actionPerformed(ActionEvent e) {
        // Trimming keeps spaces around the number out of the server lookup.
        String rtvNumber = txtRtv.getText().trim();
        try {
            ReturnToVendorVO rtvVO = PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(rtvNumber);
            // The RTV window opens even when no document matches; it then has no value object and
            // no number in its title.
            RTVUI ui = new RTVUI();
            if (rtvVO != null){
                ui.setVO(rtvVO);
                ui.setTitle(PurchasingUtil.getString("RTVItemUI.Title") + rtvVO.getReturnToVendorNumber());
            }
            AbstractMainUI.getInstance().showTab(ui);
        }catch(ServerActionException ex) {
            ClientUtil.showException(ex);
        }
    }
    
    void btnTraceable_actionPerformed(ActionEvent e) {
        PartPK partPk = partPane.getPartPK();
        PartActionManager.showPartTraceable(this, partPk);
    }
    
    void btnDwg_actionPerformed(ActionEvent e) {
        PartPK partPk = partPane.getPartPK();
        PartActionManager.showPartDrawing(partPk);
    }

    /**
     * set value object to this page
     * @param vo
     */
	public void setVO(ReturnToVendorItemVO vo) {
        // Title is RTV number, a dot, the item number and the localized properties label, e.g.
        // number R100 and item 2 give "R100.2 " followed by that label.
        setTitle(vo.getPk().getReturnToVendorNumber() + "." + vo.getPk().getReturnToVendorItemNumber() + " " + PurchasingUtil.getString("PurchaseOrderUI.Properties"));
        txtRtv.setText(vo.getPk().getReturnToVendorNumber());
        txtItem.setText(vo.getPk().getReturnToVendorItemNumber());
        // Only part number and type go into the PartPK; partFrom is used below, when the two
        // tables are loaded.
        partPane.setPK(new PartPK(vo.getPartNumber(), vo.getPartType()));
        txtDesc.setText(vo.getDescription());
        // Quantity, shipped and extended price use plain toString, while cost per unit goes
        // through ClientUtil's controlled-decimal formatting.
        txtQuantity.setText(vo.getQuantity().toString());
        txtShipped.setText(vo.getShip().toString());
        txtUnit.setText(vo.getUnit());
        txtCostUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit()));
        txtExtPrice.setText(vo.getApTotal().toString());
        txtDateReq.setText(ClientUtil.getDateLocalString(vo.getDelivery()));
        commentPane.setComments(vo.getItemComments());
        commentPane.setPrivateNote(vo.getItemPrivateNotes());
        // The comment pane is added to the tab set here, when a value object arrives, not in init.
        CommentNotePane.addCommentNotePane(tab, commentPane);
        txtStatus.setText(vo.getStatus());
        // Both tables get a BB2Part carrying partFrom, which initMfgTabelData uses to choose
        // between the inventory and tool lookups.
        vendorTable.installTableData( new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()) );
        initMfgTabelData(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), vo);
        // Runs last because it reads the text fields filled above.
        setComponentPropertiesAfterSettingData();
    }

    /**
     * Set button status after set value object to page components
     */
	public void setComponentPropertiesAfterSettingData() {
        // Each button is enabled only when its field holds non-blank text.
        btnRtv.setEnabled(ClientUtil.isNotNullString(txtRtv.getText()));
        btnDesc.setEnabled(ClientUtil.isNotNullString(txtDesc.getText()));
    }
	
	/**
	 * Eight manufacturer columns, none editable; headers come from the sales bundle's ItemMfgTable
	 * keys, and the name column uses the overload that takes a boolean in place of a renderer.
	 */
	private ArrayList<ElementAttribute> getMfgTabelAttributes(){
    	ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.manufacturerId",            SalesUtil.getString("ItemMfgTable.ID"),         false, new MfrRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.qualityCode",               SalesUtil.getString("ItemMfgTable.Q"),          false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ratingCode",                SalesUtil.getString("ItemMfgTable.R"),          false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.preferredPo",               SalesUtil.getString("ItemMfgTable.P"),          false, new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.preferredSo",               SalesUtil.getString("ItemMfgTable.S"),          false, new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.manufacturerPartNumber",   SalesUtil.getString("ItemMfgTable.MPN"),        false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.manufacturerPartRev",      SalesUtil.getString("ItemMfgTable.MpnRev"),     false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.manufacturerName",          SalesUtil.getString("ItemMfgTable.Name"),       false, true));
        return attributes;
    }	
	
	//pay attention,the part can be inventory part or tool part.
	private void initMfgTabelData(final BB2Part part, final ReturnToVendorItemVO vo) {
		//just validate
		if(ClientUtil.isNullObject(part) || ClientUtil.isNullObject(part.getPartFrom())){
			// Without partFrom the data source cannot be chosen, so the manufacturer table gets no
			// rows.
			return;
		}
		
		try {
			Collection<PartManufacturerVO> datas = new ArrayList<PartManufacturerVO>();
			Collection result;
			// Only the exact, case-sensitive value INVENTORY selects engineering part
			// manufacturers; any other value, such as TOOL ROOM, goes to the tool manufacturer
			// lookup.
			if ("INVENTORY".equals(part.getPartFrom())) {
				result = EngServerActionManager.getInstance().findPartManufacturersByPartPk(part.getPartPk());
			} else {
				result = ManServerActionManager.getInstance().findToolManufacturersByPartPk(part.getPartPk());
			}
			
			// For each manufacturer recorded on the RTV item, the first server row with the same
			// manufacturer item number is kept, in the RTV item's order; unmatched numbers add
			// nothing and a number recorded twice adds its row twice. Example: item numbers 2 and
			// 5 against server rows for items 1, 2 and 3 yield one row, for item 2.
			Iterator<ReturnToVendorItemManufacturerVO> it = vo.getReturnToVendorItemManufacturer().iterator();
			while(it.hasNext()){
				Short ii = it.next().getPk().getItemNumber();
				Iterator<PartManufacturerVO> it2 = result.iterator();
				while(it2.hasNext()){
					PartManufacturerVO manuInfo = it2.next();
					// ii is a Short, so equals is true only when getManufacturerItem returns a
					// Short of the same value.
					if(ii.equals(manuInfo.getPk().getManufacturerItem())){
						datas.add(manuInfo);
						break;
					}
				}
			}
			// Data is installed only after every lookup succeeds; on a ServerActionException no
			// rows are installed and the error is shown against this window.
			manufacturerTable.installTableData(datas);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}
	
}
