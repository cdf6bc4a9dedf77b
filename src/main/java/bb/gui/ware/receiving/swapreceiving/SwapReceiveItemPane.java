/*
 * Tabbed panel for receiving one swap order item. setUIData fills read-only displays (part,
 * revision, drawing, manufacturer/MPN, reference documents, status, quantities, notes) from a
 * ReceivingItemResult and hands the item to an embedded ReceivingToPane, whose location table is
 * editable. The user then sets condition, serial, comments and receiver number, and getItemFromUI
 * collects these plus the ReceivingToPane's detail rows into a ReceiverItemAgent. Call setUIData
 * before getItemFromUI or the drawing button, because both read the stored item. The layout is
 * built once in the constructor by init, which calls createDesPanel for the part header and the
 * description and notes previews.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.BB2Part;
import bb.common.ReceiverItemAgent;
import bb.common.ReceivingItemResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.ReceiveConditonComboBox;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.browserpane.ReceiverBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.ware.ReceivingToPane;
import bb.gui.ware.TrackingNumberDialog;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twaver.table.TElementTable;

/**
 * The pane holds a single tab, added by init under the title "Title"; setUIData renames it to the
 * item number.
 */
public class SwapReceiveItemPane extends JTabbedPane  {

	JPanel partDescriptionPane = new JPanel(new BorderLayout()); 
	JPanel centerPane = new JPanel(new BorderLayout());
    JPanel mainPane = new JPanel();
    JPanel desPane = new JPanel();
    BorderLayout mainPaneLayout = new BorderLayout();
    TableLayout generalInfoPaneLayout = new TableLayout(0, 0, true);
    ReceivingToPane receivingToPane = new ReceivingToPane(false,false,true);
    JPanel rightPane = new JPanel();
    TableLayout commentPaneLayout = new TableLayout(0, 0, true);
    JLabel lbPartNumber = new JLabel();
    PartPKPane partPKPane = new PartPKPane();
    JLabel lbPartDescription = new JLabel();
    JLabel lbPartDrawing = new JLabel();
    BrowserPane partDrawingPane = new BrowserPane();
    JLabel lbPartRevision = new JLabel();
	RevisionBrowserPane partRevisionPane = new RevisionBrowserPane();
    JLabel lbMfrMpn = new JLabel();
    DisplayTextField txtMfrMpn = new DisplayTextField();
    JLabel lbRefDoc = new JLabel();
    DisplayTextField txtRefDoc = new DisplayTextField();
    JLabel lbStatus = new JLabel();
    StatusTextField txtStatus = new StatusTextField();
    JLabel lbQty = new JLabel();
    DisplayTextField txtQty = new DisplayTextField();    
    JLabel lbUnit = new JLabel();
    DisplayTextField txtUnit = new DisplayTextField();    
    JLabel lbRec = new JLabel();
    DisplayTextField txtRec = new DisplayTextField();
    JTextAreaLabel txtPartDescription = new JTextAreaLabel();
    JTextField txtSerial = new JTextField();
    JLabel jLabel2 = new JLabel();
    ReceiveConditonComboBox txtCondition = new ReceiveConditonComboBox();
    JLabel lbVendorRating = new JLabel();
    JPanel vendorRatingPane = new JPanel();
    JLabel jLabel10 = new JLabel();
    JTextArea txtComments = new JTextArea();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel8 = new JPanel();    
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JTextAreaLabel txtRmaComments = new JTextAreaLabel();
    JLabel lbPrivateNote = new JLabel(); 
    JTextAreaLabel txtPrivateNotes = new JTextAreaLabel(); 
    /**
     * Stays null until setUIData receives a non-null item; getItemFromUI and the drawing button
     * dereference it.
     */
    private ReceivingItemResult item = null;
    ReceiverBrowserPane txtReceiverNumber= new ReceiverBrowserPane(true);
	boolean isUpdate = false;
	
	/**
	 * Null until setUIData copies in the ReceivingToPane's location table.
	 */
	TElementTable swapTable =null;

    public SwapReceiveItemPane() {
        init();
        // Runs after init so every component that init added is present when these helpers are
        // applied.
        ClientUtil.setTextFieldBorder(this);
        ClientUtil.setTextAreaAction(this);
    }

    public void setUIData(ReceivingItemResult item){
    	// A null item is ignored and leaves any earlier data on screen.
    	if(item==null) return;
    	
    	this.item = item;
    	setTitleAt(0,"<html><b>"+item.getOrderItemNumber()+"</b></html>");
    	txtPartDescription.setText(item.getDescription());
    	txtPrivateNotes.setText(item.getPrivateNotes());
    	// Manufacturer and MPN share one field as "mfg/mpn"; when both are empty the text is just
    	// "/", which the check below clears to an empty field.
    	txtMfrMpn.setText(item.getMfg()+"/"+item.getMpn());
    	if(txtMfrMpn.getText().trim().equals("/")){
    		txtMfrMpn.setText("");
    	}
    	
    	partPKPane.setPK(item.getPartPk());
    	partDrawingPane.setValue(item.getDrawing());
    	partRevisionPane.setBB2Part(new BB2Part(item.getPartPk(),item.getPartFrom()), item.getRevision());
    	// Same pattern as Mfr/MPN: two empty reference documents give "/", which is cleared.
    	txtRefDoc.setText(item.getRefDoc1()+"/"+item.getRefDoc2());
    	if(txtRefDoc.getText().trim().equals("/")){
    		txtRefDoc.setText("");
    	}
    	txtRmaComments.setText(item.getComments());
    	// The item's comments also seed the editable comment area, so getItemFromUI sends them
    	// back unless the user edits them.
    	txtComments.setText(item.getComments());
    	txtStatus.setText(item.getStatus());
    	txtQty.setText(item.getQuantity());
    	txtUnit.setText(item.getUnit());
    	txtRec.setText(item.getQuantityReceived());

    	// The table is captured before the item is handed to the ReceivingToPane.
    	swapTable = receivingToPane.getLocationTable();
    	receivingToPane.setUIData(item);

    	
    	//set default tracking number
    	putClientProperty(TrackingNumberDialog.DefaultTracking,this.item.getOrderNumber()+"."+this.item.getOrderItemNumber());
    }
    public void setReceiverNumber(String receiverNumber){
    	txtReceiverNumber.setText(receiverNumber);
    	// A receiver number set from outside is locked so the user cannot change which receiver
    	// the item goes to.
    	txtReceiverNumber.setEnable(false);
    }
 
    public ReceiverItemAgent getItemFromUI(){
    	// Text fields are trimmed in place first, so leading or trailing spaces never reach the
    	// agent.
    	ClientUtil.trimWindowTextFields(this);
    	ReceiverItemAgent itemAgent = new ReceiverItemAgent();
    	itemAgent.setComments(txtComments.getText());
    	// Assumes the condition combo box has a selection; toString is called on it directly.
    	itemAgent.setCondition(txtCondition.getSelectedItem().toString());
    	itemAgent.setSerial(txtSerial.getText());   	
    	// Needs setUIData to have run, since item supplies the order item number.
    	itemAgent.setOrderItemNumber(item.getOrderItemNumber());
    	itemAgent.setReceiverNumber(txtReceiverNumber.getText()); 
    	// reset ReceiverItemDetails 
    	final Collection details = receivingToPane.getReceiverItemDetails();
    	// Details are copied into a new HashSet, so the agent does not share the pane's
    	// collection, and details that are equal collapse into one entry.
    	itemAgent.setReceivedToDetails(new HashSet(details));
    	itemAgent.refresh();
    	
    	return itemAgent;
    }    
    
    private void init() {
        txtMfrMpn.setColumns(6);
        txtRefDoc.setColumns(6);
        receivingToPane.getLocationTable().setEditable(true);
        txtUnit.setHorizontalAlignment(JTextField.RIGHT);
        partRevisionPane.getTextField().setHorizontalAlignment(JTextField.CENTER);
        partDrawingPane.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Tool-room parts (matched case-insensitively) open their drawing through
				// ToolActionManager, anchored to the button; every other origin uses
				// PartActionManager.
				if(item.getPartFrom().equalsIgnoreCase("TOOL ROOM"))
					ToolActionManager.showToolDrawing(partDrawingPane, item.getPartPk());
				else
				PartActionManager.showPartDrawing(item.getPartPk());
			}
		});

        // Quantity, unit and received quantity are shown in red and in the large font so they
        // stand out next to the input fields.
        txtQty.setForeground(Color.RED);
        txtUnit.setForeground(Color.RED);
        txtRec.setForeground(Color.RED);
        lbPrivateNote.setForeground(Color.red);
        txtPrivateNotes.setForeground(Color.red);
        
        // setup part pn font & size
		Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(),Font.BOLD,14);
		partPKPane.getPartNumberTextField().setFont(pnFont);
		
		Font bigFont = FontStyle.getInstance().getLargeFont();
        txtQty.setFont(bigFont);
        txtUnit.setFont(bigFont);
        txtRec.setFont(bigFont);
    
        txtQty.putClientProperty("NotSetup", true);
    	txtUnit.putClientProperty("NotSetup", true);
    	txtRec.putClientProperty("NotSetup", true);
    	
		txtRmaComments.setRows(3);
		txtPrivateNotes.setRows(3);

		txtPartDescription.setBorder(UnderlineBorder.INSTANCE);	
	
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(5);
        mainPaneLayout.setVgap(5);
        rightPane.setLayout(commentPaneLayout);
        lbPartNumber.setText(WareHouseUtil.getString("RmaReceiveItemPane.Part"));
        lbPartDescription.setText(WareHouseUtil.getString("RmaReceiveItemPane.PartDescription"));
        lbMfrMpn.setText(WareHouseUtil.getString("RmaReceiveItemPane.MfrMpn"));
        lbRefDoc.setText(WareHouseUtil.getString("RmaReceiveItemPane.RefDoc"));
        lbStatus.setText(WareHouseUtil.getString("RmaReceiveItemPane.Status"));
        lbUnit.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.Unit"));
        lbQty.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.Qty"));
        lbRec.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.QtyRec"));
     
        lbPartRevision.setText(WareHouseUtil.getString("RmaReceiveItemPane.PartRevision"));
        lbPartDrawing.setText(WareHouseUtil.getString("RmaReceiveItemPane.PartDrawing"));

        jLabel2.setText(WareHouseUtil.getString("RmaReceiveItemPane.Condition"));   
        lbVendorRating.setText(WareHouseUtil.getString("RmaReceiveItemPane.VendorRating"));               
        jLabel10.setText(WareHouseUtil.getString("RmaReceiveItemPane.Comments"));
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        vendorRatingPane.setLayout(gridLayout1);
        gridLayout1.setHgap(5);        
        jPanel2.setLayout(borderLayout1);
        jPanel8.setLayout(borderLayout2);
        jLabel14.setText(WareHouseUtil.getString("RmaReceiveItemPane.Q"));    
        jLabel15.setText(WareHouseUtil.getString("RmaReceiveItemPane.R"));   
        borderLayout1.setHgap(5);    
        borderLayout2.setHgap(5); 
        jLabel16.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.OnLoanShipperComments"));
        lbPrivateNote.setForeground(Color.red);
        lbPrivateNote.setText(WareHouseUtil.getString("OnLoanReceiveItemPane.OnLoanShipperPrivateNotes"));
        
        mainPane.setBorder(BorderFactory.createEmptyBorder(0,10,0,10));
        setBackground(Color.lightGray);
        // Added as the only tab; the title text is replaced in setUIData.
        add(mainPane,"Title");       
        // The centre column stacks the part header, the location pane and a receiver row; the
        // receiver field fills the row's centre beside its label.
        centerPane.add(createDesPanel(),BorderLayout.NORTH);
        centerPane.add(receivingToPane,BorderLayout.CENTER);
        JPanel receiverPane = new JPanel(new BorderLayout());
        receiverPane.add(new JLabel(WareHouseUtil.getString("ReceiverUIGeneralPane.Receiver")),BorderLayout.WEST);
        receiverPane.add(txtReceiverNumber);        
        centerPane.add(receiverPane,BorderLayout.SOUTH);
        receivingToPane.getLocationTable().setEditable(true);
        mainPane.add(centerPane,BorderLayout.CENTER);
   
        // Right column: label and field pairs in the order shown, with the comment area in a
        // scroll pane so long text stays readable.
        mainPane.add(rightPane,BorderLayout.EAST);
        rightPane.add(lbQty, null);
        rightPane.add(txtQty, null);
        rightPane.add(lbUnit, null);
        rightPane.add(txtUnit, null);
        rightPane.add(lbRec, null);
        rightPane.add(txtRec, null); 
        rightPane.add(jLabel2, null);        
        rightPane.add(txtCondition, null);
        rightPane.add(new JLabel(WareHouseUtil.getString("RmaReceiveItemPane.Serial")), null);
        rightPane.add(txtSerial, null);
    
        rightPane.add(jLabel10, null);
        rightPane.add(new JScrollPane(txtComments),null);
    }
    
    /**
     * Returns null until setUIData has run.
     */
    public TElementTable getSwapTable(){
    	return swapTable;
    }
    
	private JPanel createDesPanel(){
		// One row of eight cells in label/value pairs: part, revision, drawing, status.
		JPanel topPane = new JPanel(new TableLayoutEx(
				new double[] {-2,-2,-2,-2,-2,-2,-2,-1},
				new double[] {-2},5,5));
		
		partRevisionPane.setPreferredSize(new Dimension(35,10));
		
		partDrawingPane.setPreferredSize(new Dimension(35,10));
		// The preview shows the description on one line; its button opens the full text in a
		// dialog, reading txtPartDescription at click time.
		final BrowserPane descriptionPane = new BrowserPane();	
		descriptionPane.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				CommonUI.showTextArea(SwapReceiveItemPane.this,WareHouseUtil.getString("PurchaseOrderReceiveItemPane.PartDescription") ,txtPartDescription.getText());				
			}			
		});
		// Deferred to the event thread, so if setUIData runs in the same event as construction the
		// preview shows the new description; the preview is copied only once, so a later setUIData
		// does not refresh it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				descriptionPane.setText(txtPartDescription.getText());
			}			
		});		
		
		topPane.add(lbPartNumber,"0,0");
		topPane.add(partPKPane, "1,0");
		topPane.add(lbPartRevision,"2,0");
		topPane.add(partRevisionPane,"3,0");
		topPane.add(lbPartDrawing,"4,0");
		topPane.add(partDrawingPane, "5,0");
		topPane.add(lbStatus, "6,0");
		topPane.add(txtStatus,"7,0");
		
		// Two rows, each with a label in column 0 and a preview spanning columns 1 to 3.
		JPanel bottomPane = new JPanel(new TableLayoutEx(
				new double[] {-2,-1,-2,-1},
				new double[] {-2,-2},5,5));
		final BrowserPane notesPane = new BrowserPane();
		
		notesPane.setTextFieldForeground(Color.RED);
		
		// Like the description button, this reads txtPrivateNotes when clicked, so it always shows
		// the current notes.
		notesPane.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				CommonUI.showTextArea(SwapReceiveItemPane.this,WareHouseUtil.getString("PurchaseOrderReceiveItemPane.POPrivateNotes"),txtPrivateNotes.getText());								
			}			
		});
		// Same one-time deferred copy as the description preview, here for the private notes.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				notesPane.setText(txtPrivateNotes.getText());
			}			
		});
				
		bottomPane.add(lbPartDescription,"0,0");
		bottomPane.add(descriptionPane,"1,0,3,0");
		bottomPane.add(lbPrivateNote,"0,1");
		bottomPane.add(notesPane,"1,1,3,1");
		
		desPane.setLayout(new BorderLayout(5,5));
		desPane.add(topPane,BorderLayout.NORTH);
		desPane.add(bottomPane,BorderLayout.CENTER);
		
		return desPane;
	}
}
