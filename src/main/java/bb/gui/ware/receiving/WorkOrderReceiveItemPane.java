/*
 * A tabbed Swing pane that shows one work-order receiving line and collects what the user enters
 * to receive it. The constructor builds the fixed layout once through init and createDesPane.
 * setUIData stores a ReceivingItemResult in item and fills the fields from it. When inspection is
 * required and the ordered quantity is positive, it also appends IR number, qualified and
 * unreceived rows to the right column, ahead of the comments area. getItemFromUI, getPartNumber
 * and checkPartRevision all read the stored item, so they depend on setUIData having run with a
 * non-null item.
 */
package bb.gui.ware.receiving;

import bb.common.BB2Part;
import bb.common.Constant;
import bb.common.InspectionConformanceReportItemPK;
import bb.common.InspectionConformanceReportItemVO;
import bb.common.PartBasicInfo;
import bb.common.ReceiverItemAgent;
import bb.common.ReceivingItemResult;
import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.NoMouseWheelScrollPane;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.ReceiveConditonComboBox;
import bb.gui.swing.SearchPart;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.IRBrowserPane;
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
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Single-tab pane for one line item; as a SearchPart it reports the part number of the stored
 * item.
 */
public class WorkOrderReceiveItemPane extends JTabbedPane implements SearchPart {

	/**
	 * Sole tab content: the description and receiving-to area sit in the centre and rightPane sits
	 * at the east edge.
	 */
	JPanel mainPane = new JPanel(new BorderLayout(10,10));
	JPanel desPane = new JPanel();
	JPanel rightPane = new JPanel(new TableLayout(3,0,true));
	ReceivingToPane receivingToPane = new ReceivingToPane(true);

	JLabel lbPart = new JLabel();
	PartPKPane partPKPane = new PartPKPane();
	JLabel lbPartDrawing = new JLabel();
	DWGBrowserPane partDrawingPane = new DWGBrowserPane();
	JLabel lbPartRevision = new JLabel();
	RevisionBrowserPane partRevisionPane = new RevisionBrowserPane();

	JLabel lbVendorRating = new JLabel();
	JLabel lbMfrAndMpn = new JLabel();
	DisplayTextField txtMfrAndMpn = new DisplayTextField();
	JLabel lbRefDoc = new JLabel();
	DisplayTextField txtRefDoc = new DisplayTextField();
	JLabel lbStatus = new JLabel();
	StatusTextField txtStatus = new StatusTextField();
	JLabel lbPartDescription = new JLabel();
	JTextAreaLabel txtPartDescription = new JTextAreaLabel();
	JLabel lbSerial = new JLabel();
	JTextField txtSerial = new JTextField();
	JLabel lbLot = new JLabel();
	JTextField txtLot = new JTextField();
	JLabel lbCondition = new JLabel();
	ReceiveConditonComboBox txtCondition = new ReceiveConditonComboBox();
	JLabel lbComments = new JLabel();
	JTextArea txtComments = new JTextArea();

	JLabel lbQ = new JLabel();
	DisplayTextField txtQ = new DisplayTextField();
	JLabel lbR = new JLabel();
	DisplayTextField txtR = new DisplayTextField();
	JLabel lbWOComments = new JLabel();
	JTextAreaLabel txtWOComments = new JTextAreaLabel();
	JLabel lbPrivateNotes = new JLabel();
	JTextAreaLabel txtPrivateNotes = new JTextAreaLabel();
	JLabel lbPoQty = new JLabel();
	DisplayTextField txtPoQty = new DisplayTextField();
	JLabel lbPoUnit = new JLabel();
	DisplayTextField txtPoUnit = new DisplayTextField();
	JLabel lbQtyRec = new JLabel();
	DisplayTextField txtQtyRec = new DisplayTextField();
	JLabel lbFreight = new JLabel();
	JTextField txtFreight = new JTextField();
	
	/**
	 * Shows "irNumber.orderItemNumber"; getItemFromUI recovers the IR number as the text before
	 * the first dot.
	 */
	IRBrowserPane txtIrNumber = new IRBrowserPane();
	DisplayTextField txtQtyQualified = new DisplayTextField();
	JPanel vendorRatingPane = new JPanel(new GridLayout(1, 2, 5, 0));
  JPanel qPane = new JPanel(new TableLayout(5, 0));
  JPanel rPane = new JPanel(new TableLayout(5, 0));
	
	/**
	 * Added to rightPane only by setUIData, and only when the inspection branch is taken.
	 */
	JLabel lbIrNumber = new JLabel(QualityUtil.getString("IcrDetailUI.IcrNumber"));
	JLabel lbQtyQualified = new JLabel(QualityUtil.getString("IcrDetailUI.QtyQualified"));

	/**
	 * Null until setUIData runs; getPartNumber, checkPartRevision and getItemFromUI dereference it
	 * without a check.
	 */
	private ReceivingItemResult item = null;
	DisplayTextField txtIrType = new DisplayTextField();
	
	
	public WorkOrderReceiveItemPane(){
		init();
		ClientUtil.setTextFieldBorder(this);
		ClientUtil.setTextAreaAction(this);
	}

	public void setUIData(ReceivingItemResult item){
		// A null item leaves the pane and the stored item unchanged.
		if (item == null) return;
		this.item = item;

		// The tab is titled with the order item number in bold HTML, replacing the "Title"
		// placeholder from init.
		this.setTitleAt(0, "<html>" + "<b>" + item.getOrderItemNumber() + "</b>" + "</html>");
		txtPartDescription.setText(item.getDescription());
		txtPrivateNotes.setText(item.getPrivateNotes());
		txtQ.setText(item.getQCode());
		txtR.setText(item.getRCode());
		txtMfrAndMpn.setText(item.getMfg() + " / " + item.getMpn());
		// Empty manufacturer and MPN give " / ", which trims to "/", so the field is cleared
		// instead of showing a bare separator.
		if(txtMfrAndMpn.getText().trim().equals("/")) {
			txtMfrAndMpn.setText("");
		}
		BB2Part part =  new BB2Part(item.getPartPk(),item.getPartFrom());
		partPKPane.setBB2Part(part);

		partDrawingPane.setBB2Part(part,item.getDrawing());
		partRevisionPane.setBB2Part(part,item.getRevision());

		txtRefDoc.setText(item.getRefDoc1() + " / " + item.getRefDoc2());
		// Same blanking rule as above, applied when both reference documents are empty strings.
		if(txtRefDoc.getText().trim().equals("/")) {
			txtRefDoc.setText("");
		}
		txtWOComments.setText(item.getComments());
		txtStatus.setText(item.getStatus());
		txtQtyRec.setText(ClientUtil.getNumberString(item.getQuantityReceived()));
		txtPoQty.setText(ClientUtil.getNumberString(item.getQuantity()));
		txtPoUnit.setText(item.getUnit());
		receivingToPane.setUIData(item);
		txtComments.setText(item.getComments());
		
		txtIrType.setText(ClientUtil.getIrType(part));
		try {
			// Both conditions are needed: QualityUtil must say inspection is required, and the
			// ordered quantity must exceed zero. BigDecimal.compareTo ignores scale, so a quantity
			// of 0.00 also skips the IR rows.
			if (QualityUtil.isReceiveNeedIr(this, item.getPartFrom(), item.getPartPk(), item.isIcrRequiredWhenReceiverNa())
					&& item.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
	   
				// Local field: the unreceived figure is only displayed and is never read back by
				// getItemFromUI.
				JTextField txtIrNotReceived = new DisplayTextField();
				rightPane.add(lbIrNumber);
				rightPane.add(txtIrNumber);
				rightPane.add(lbQtyQualified);
				rightPane.add(txtQtyQualified);
				rightPane.add(new JLabel(WareHouseUtil.getString("PurchaseOrderReceiveItemPane.Unreceived")));
				rightPane.add(txtIrNotReceived);
	      // An existing IR number also preselects the SENT_TO_QC condition, so a line already
	      // under inspection defaults to that state.
	      if (!ClientUtil.isNullObject(item.getIrNumber())) {
         txtIrNumber.setText(item.getIrNumber()+"."+item.getOrderItemNumber());
         txtCondition.setSelectedItem(Constant.ReceiveCondition.SENT_TO_QC);
        }
	      txtQtyQualified.setText(item.getQtyQualified());
	      ClientUtil.setRequisiteLabel(lbIrNumber);
	      // getUnreceivedNumber returns null when the IR number or item number is missing; in that
	      // case the field stays empty.
	      if(getUnreceivedNumber(item)!=null){
          txtIrNotReceived.setText(ClientUtil.getNumberString(getUnreceivedNumber(item)));
	      }
			}
		} catch (ServerActionException e1) {
			ClientUtil.showException(e1);
		}
		// The comments area is always appended last, so it falls below the IR rows whenever those
		// were added.
		rightPane.add(lbComments);
    rightPane.add(new NoMouseWheelScrollPane(txtComments));
		// The default tracking value is "orderNumber.orderItemNumber", stored as a client property
		// under TrackingNumberDialog.DefaultTracking.
		putClientProperty(TrackingNumberDialog.DefaultTracking, this.item.getOrderNumber() + "." + this.item.getOrderItemNumber());
	}
	
	/**
	 * Looks up the inspection report item keyed by (irNumber, orderItemNumber). A spot-check part
	 * gets the full qualified quantity. Any other part gets the qualified quantity minus the
	 * quantities of its reference documents. Example: qualified 10 and documents of 3 and 4 give
	 * 10 - 7 = 3.
	 */
	private BigDecimal getUnreceivedNumber(ReceivingItemResult item) throws ServerActionException{
    // Without both keys there is no report item to look up, so null is returned before any server
    // call.
    if (item.getIrNumber() == null || "".equals(item.getIrNumber())
        || item.getOrderItemNumber() == null || "".equals(item.getOrderItemNumber())) {
      return null;
    }
    InspectionConformanceReportItemVO irItem = QualityServerActionManager.getInstance()
        .getIcrItemInfoByPk(
            new InspectionConformanceReportItemPK(item.getIrNumber(), item.getOrderItemNumber()))
        .getItem();
    if(Constant.IRType.Spotcheck.equalsIgnoreCase(
        QualityUtil.getPartIRType(this, item.getPartFrom(), item.getPartPk()))){
      return irItem.getQtyQualified();
    }else{
        Set refDocSet = irItem.getRefDocOnes();
        BigDecimal unreceived = irItem.getQtyQualified();
        // A null or empty reference-document set leaves unreceived equal to the qualified
        // quantity.
        if (null != refDocSet && refDocSet.size() > 0){
          BigDecimal totalRefQty = BigDecimal.ZERO;
          for(Iterator refIt = refDocSet.iterator();refIt.hasNext();){
            RefdocVO refDoc1 = (RefdocVO)refIt.next();
            totalRefQty = totalRefQty.add(refDoc1.getQty());
          }
          unreceived = irItem.getQtyQualified().subtract(totalRefQty);
        }
        return unreceived;
    }
	}

	@Override
	public String getPartNumber() {
		return item.getPartPk().getPartNumber();
	}

	/**
	 * Returns {orderItemNumber, "partNumber.partType"} only for an INVENTORY part other than "NA"
	 * whose engineering revision differs from the line's revision. Every other case returns null,
	 * including a missing part record and a server error, which is shown to the user first.
	 */
	public String[] checkPartRevision() {
		try {
			if (!item.getPartFrom().equals("INVENTORY") || item.getPartPk().getPartNumber().equals("NA") ) {
				return null;
			}
			PartBasicInfo info = EngServerActionManager.getInstance().getPartBasicInfo(item.getPartPk());
			if (info == null || info.getRevision().equals(item.getRevision())) {
				return null;
			}
			return new String[]{item.getOrderItemNumber() + "", item.getPartPk().getPartNumber()+"."+item.getPartPk().getPartType()};
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return null;
		}
	}

	/**
	 * Builds the receive request from the current field values; item must already have been set by
	 * setUIData.
	 */
	public ReceiverItemAgent getItemFromUI(){
		// Trimming first means every value copied below has no leading or trailing spaces.
		ClientUtil.trimWindowTextFields(this);
		ReceiverItemAgent itemAgent = new ReceiverItemAgent();
		itemAgent.setComments(txtComments.getText());
		itemAgent.setCondition(txtCondition.getSelectedItem().toString());
		// The freight text goes through ClientUtil.getStringNumber before parsing; init seeds
		// "0.00" so an untouched field still yields a number.
		itemAgent.setFreight(new BigDecimal(ClientUtil.getStringNumber(txtFreight.getText())));
		itemAgent.setOrderItemNumber(item.getOrderItemNumber());
		Collection details = receivingToPane.getReceiverItemDetails();
		// Copying into a HashSet collapses details that are equal under their equals method.
		itemAgent.setReceivedToDetails(new HashSet(details));
		itemAgent.setSerial(txtSerial.getText());
		itemAgent.setLot(txtLot.getText());
		// refresh runs after every field except the IR number has been set.
		itemAgent.refresh();
		
		// Defaults to "" when no IR is shown. Example: "IR7.3" splits on the literal dot (escaped
		// for the regex) and keeps "IR7".
		String irNumber = "";
		String irItemNumber = txtIrNumber.getText();
		if (irItemNumber != null && !"".equals(irItemNumber)){
		   irNumber = irItemNumber.split("\\.")[0];
		}
		itemAgent.setIrNumber(irNumber);
		return itemAgent;
	}


  	/**
  	 * Configures fonts, colours and labels, then fills rightPane with label/field pairs in display
  	 * order. setUIData later appends more pairs after these.
  	 */
  	private void init() {
  		// 设置text居中对齐
  		partRevisionPane.getTextField().setHorizontalAlignment(SwingConstants.CENTER);
  		Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(),Font.BOLD, 14);
  		partPKPane.getPartNumberTextField().setFont(pnFont);
  		// 设置下划线风格
  		txtPartDescription.setBorder(UnderlineBorder.INSTANCE);
  		// 设置字体
  		Font bigFont = FontStyle.getInstance().getLargeFont();
  		txtPoQty.setFont(bigFont);
  		txtPoUnit.setFont(bigFont);
  		txtQtyRec.setFont(bigFont);
  		// The three enlarged quantity fields are flagged with the "NotSetup" client property.
  		txtPoQty.putClientProperty("NotSetup", true);
  		txtPoUnit.putClientProperty("NotSetup", true);
  		txtQtyRec.putClientProperty("NotSetup", true);
  		// 设置前景色
  		txtQtyRec.setForeground(Color.RED);
  		txtPoQty.setForeground(Color.RED);
  		txtPoUnit.setForeground(Color.RED);
  		lbPrivateNotes.setForeground(Color.red);
  		txtPrivateNotes.setForeground(Color.red);
  		// 设置对齐方式
  		txtPoQty.setHorizontalAlignment(SwingConstants.RIGHT);
  		txtPoUnit.setHorizontalAlignment(SwingConstants.RIGHT);
  		txtQtyRec.setHorizontalAlignment(SwingConstants.RIGHT);
  		// 设置折行
  		txtComments.setLineWrap(true);
  		txtComments.setWrapStyleWord(true);
  		txtComments.setRows(3);
  		txtWOComments.setRows(3);
  		txtPrivateNotes.setRows(3);
  		// 列数
  		txtRefDoc.setColumns(10);
  		txtSerial.setColumns(10);
  		// The freight field starts at "0.00".
  		txtFreight.setText("0.00");
  		
  		lbPart.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.Part"));
  		lbPartRevision.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.PartRevision"));
  		lbPartDrawing.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.PartDrawing"));
  		lbPartDescription.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.PartDescription"));
  		lbMfrAndMpn.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.MfrMpn"));
  		lbRefDoc.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.RefDoc"));
  		lbStatus.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.Status"));
  		lbPoQty.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.WOQty"));
  		lbPoUnit.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.WOUnit"));
  		lbQtyRec.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.QtyRec"));
  		lbSerial.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.Serial"));
  		lbLot.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.Lot"));
  		lbCondition.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.Condition"));
  		lbVendorRating.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.VendorRating"));
  		lbComments.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.Comments"));
  		lbQ.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.Q"));
  		lbR.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.R"));
  		lbQ.setToolTipText(WareHouseUtil.getString("WorkOrderReceiveItemPane.QToolTip"));
  		lbR.setToolTipText(WareHouseUtil.getString("WorkOrderReceiveItemPane.RToolTip"));
  		lbWOComments.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.Commentsblank"));
  		lbPrivateNotes.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.PrivateNotes"));
  		lbFreight.setText(WareHouseUtil.getString("WorkOrderReceiveItemPane.Freight"));
  		
  		// 右侧
  		vendorRatingPane.add(qPane);
  		qPane.add(lbQ);
  		qPane.add(txtQ);
  		vendorRatingPane.add(rPane);
  		rPane.add(lbR);
  		rPane.add(txtR);
  		rightPane.add(lbPoQty);
  		rightPane.add(txtPoQty);
  		rightPane.add(lbPoUnit);
  		rightPane.add(txtPoUnit);
  		rightPane.add(lbQtyRec);
  		rightPane.add(txtQtyRec);
  		rightPane.add(lbStatus);
  		rightPane.add(txtStatus);
  		rightPane.add(lbCondition);
  		rightPane.add(txtCondition);
  		rightPane.add(lbFreight);
  		rightPane.add(txtFreight);
  		rightPane.add(lbSerial);
  		rightPane.add(txtSerial);
  		rightPane.add(lbLot);
  		rightPane.add(txtLot);
  		// 中间
  		JPanel centerPane = new JPanel(new BorderLayout());
  		centerPane.add(createDesPane(), BorderLayout.NORTH);
  		centerPane.add(receivingToPane, BorderLayout.CENTER);
  		
  		mainPane.add(centerPane, BorderLayout.CENTER);
  		mainPane.add(rightPane, BorderLayout.EAST);
  		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

  		setBackground(Color.lightGray);
  		// The tab title here is a placeholder that setUIData overwrites through setTitleAt(0).
  		add(mainPane, "Title");
  	}

  	/**
  	 * Builds an eight-column by two-row header grid for the part, with the description spanning
  	 * columns 1 to 7. Below it goes a four-column by two-row grid for vendor rating, manufacturer,
  	 * reference documents and private notes. Both grids are placed in desPane, which is returned.
  	 */
  	private JPanel createDesPane() {
  		// -2.0 = preferred size, -1.0 = fill remaining space
  		JPanel topPane = new JPanel(
  				new TableLayoutEx
  				(	new double[] { -2.0, -1.0,
  						-2.0, -2.0, -2.0, -2.0, -2.0, -2.0
  				},
  				new double[] { -2.0, -2.0 },
  				5, 5));
  		// A small preferred width keeps the revision and drawing boxes narrow in their
  		// preferred-size columns.
  		partRevisionPane.setPreferredSize(new Dimension(35, 10));
  		partDrawingPane.setPreferredSize(new Dimension(35, 10));

  		final BrowserPane descriptionPane = new BrowserPane();
  		// A zero preferred size makes the fill column, not the text length, decide the width.
  		descriptionPane.setPreferredSize(new Dimension());
  		// Clicking opens the full description in a text-area dialog, read at click time from
  		// txtPartDescription.
  		descriptionPane.addActionListener(new ActionListener() {
  			public void actionPerformed(ActionEvent e) {
  				CommonUI.showTextArea(WorkOrderReceiveItemPane.this, WareHouseUtil.getString("PurchaseOrderReceiveItemPane.PartDescription"), txtPartDescription.getText());
  			}
  		});
  		// The copy is deferred until pending events finish, so it picks up a description set
  		// during the current event-dispatch task. Text set after that point is not mirrored.
  		SwingUtilities.invokeLater(new Runnable() {
  			public void run() {
  				descriptionPane.setText(txtPartDescription.getText());
  			}
  		});
  		topPane.add(lbPart,"0,0");
  		topPane.add(partPKPane,"1,0");
  		topPane.add(lbPartRevision,"2,0");
  		topPane.add(partRevisionPane, "3,0");
  		topPane.add(lbPartDrawing,"4,0");
  		topPane.add(partDrawingPane, "5,0");
  		topPane.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.QualityInspectionType")),"6,0");
  		topPane.add(txtIrType, "7,0");
  		topPane.add(lbPartDescription,"0,1");
  		// "1,1,7,1" spans the description from column 1 to column 7 of row 1.
  		topPane.add(descriptionPane, "1,1,7,1");

  		JPanel bottomPane = new JPanel(
  				new TableLayoutEx
  				(	new double[] { -2.0, -1.0,
  						-2.0, -1.0
  				},
  				new double[] { -2.0, -1.0 },
  				5, 5));

  		final BrowserPane soNotesPane = new BrowserPane();
  		soNotesPane.setPreferredSize(new Dimension());
  		// Private notes are shown in red, matching their label and the hidden source area.
  		soNotesPane.setTextFieldForeground(Color.RED);
  		soNotesPane.addActionListener(new ActionListener() {
  			public void actionPerformed(ActionEvent e) {
  				CommonUI.showTextArea(WorkOrderReceiveItemPane.this, WareHouseUtil.getString("ReceiverItemTable.ItemPrivateNotes"), txtPrivateNotes.getText());
  			}
  		});
  		// Same deferred copy as the description: it mirrors private notes set before this queued
  		// task runs.
  		SwingUtilities.invokeLater(new Runnable() {
  			public void run() {
  				soNotesPane.setText(txtPrivateNotes.getText());
  			}
  		});
  		
  		bottomPane.add(lbVendorRating,"0,0");
  		bottomPane.add(vendorRatingPane, "1,0");
  		bottomPane.add(lbMfrAndMpn,"2,0");
  		bottomPane.add(txtMfrAndMpn, "3,0");
  		bottomPane.add(lbRefDoc,"0,1");
      bottomPane.add(txtRefDoc, "1,1");
  		bottomPane.add(lbPrivateNotes,"2,1");
      bottomPane.add(soNotesPane,"3,1");

  		// desPane is a field created without a layout; its layout is set here and the same
  		// instance is returned.
  		desPane.setLayout(new BorderLayout(5,5));
  		desPane.add(topPane, BorderLayout.NORTH);
  		desPane.add(bottomPane, BorderLayout.CENTER);

  		return desPane;
  	}
}
