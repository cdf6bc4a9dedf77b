/*
 * Shows one work-instruction request for change as a read-only detail view with print support. The
 * constructor lays out labelled display fields in two columns above two description areas and a
 * button row. It also wires buttons for adding and editing requests and for browsing to the linked
 * work center or work instruction. setVO fills the fields and stores the request in vo, which
 * retrieveVO refreshes from the server. The edit and work-instruction buttons read vo afterwards,
 * so they need a request to have been shown first.
 */
package bb.gui.man.wi;

import bb.common.PartPK;
import bb.common.WorkCenterVO;
import bb.common.WorkInstructionRequestForChangeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.workcenter.WorkCenterUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class WorkInstructionRfcUI extends ClientUI implements DetailUI, PrintableDetailUI {

  BorderLayout layout = new BorderLayout(0, 0);
  BorderLayout generalLayout = new BorderLayout(0, 0);
  JPanel generalPane = new JPanel();
  JPanel labelPane = new JPanel();
  GridLayout labelPaneLayout = new GridLayout(1, 2, 0, 0);
  JPanel textPane = new JPanel();
  GridLayout textPaneLayout = new GridLayout(2, 1, 0, 0);
  JPanel leftPane = new JPanel();
  TableLayout leftPaneLayout = new TableLayout(5, 5);
  JPanel rightPane = new JPanel();
  TableLayout rightPaneLayout = new TableLayout(5, 5);
  JPanel wiDescPane = new JPanel();
  BorderLayout wiDescPaneLayout = new BorderLayout();
  JPanel rfcDescPane = new JPanel();
  BorderLayout rfcDescPaneLayout = new BorderLayout();
  /**
   * Built from a comma-separated list of button names. init attaches listeners to its add and
   * update buttons, and setVO fills its lookup field.
   */
  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");
  JPanel buttonPane = new JPanel();
  BorderLayout buttonPaneLayout = new BorderLayout();
  JLabel lbRfc = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.RFC"));
  JLabel lbPart = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.part"));
  JLabel lbType = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Type"));
  JTextField txtRfcID = new DisplayTextField();
  JLabel lbDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Date"));
  JTextField txtDate = new DisplayTextField();
  JLabel lbOriginator = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Originator"));
  JTextField txtOriginator = new DisplayTextField();
  JLabel lbWI = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.WI"));
  JTextField txtWIID = new DisplayTextField();
  JLabel lbSetId = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.SetId"));
  JTextField txtSetId = new DisplayTextField();
  JTextField txtPart = new DisplayTextField();
  JTextField txtType = new DisplayTextField();
  JLabel lbSeq = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Seq"));
  JTextField txtSeq = new DisplayTextField();
  JLabel lbWC = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.WC"));
  JTextField txtWC = new DisplayTextField();
  JLabel lbStatus = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Status"));
  JTextField txtStatus = new StatusTextField();
  JLabel lbApprovedBy = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Approvedby"));
  JTextField txtApprovedBy = new DisplayTextField();
  JLabel lbApprovedDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.ApprovedDate"));
  JTextField txtApprovedDate = new DisplayTextField();
  JLabel lbDueDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.DueDate"));
  JTextField txtDueDate = new DisplayTextField();
  JLabel lbRevised = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Revised"));
  JTextField txtRevised = new DisplayTextField();
  JLabel lbRevisedDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.RevisedDate"));
  JTextField txtRevisedDate = new DisplayTextField();
  JLabel lbEffectiveDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.EffectiveDate"));
  JTextField txtEffectiveDate = new DisplayTextField();
  JLabel lbWIDescription = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.WIDescription"));
  JTextArea areaWI = new JTextArea();
  JLabel lbRfcDescription = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.ChangeofDescription"));
  JTextArea areaChange = new JTextArea();
  /**
   * The request currently shown. It is null until setVO or a successful retrieveVO sets it, and it
   * is read by the edit and work-instruction buttons, by retrieveVO with a null key and by
   * getTemplatePrintData.
   */
  WorkInstructionRequestForChangeVO vo = null;
  JScrollPane changeScroll = new JScrollPane();
  JScrollPane wiScroll = new JScrollPane();
  Border border1;
  /**
   * Browse buttons beside the work-center and work-instruction fields. setVO disables each one
   * when its target value is null or empty.
   */
  JButton btnWC = new BrowserButton();
  JButton btnWI = new BrowserButton();

  public WorkInstructionRfcUI() {
    init();
    ClientUtil.setHighlightComponent(txtRfcID);
    ClientUtil.setupWindow(this);
  }

  /**
   * Loads a request by RFC number. A null key reloads the request already shown, using vo's
   * number, so vo must be set in that case; any other key must be a String. When the server finds
   * a record, it replaces vo and is returned. Otherwise vo is kept and null is returned. For
   * example, retrieveVO(null) while RFC R1 is shown fetches R1 again. The displayed fields are not
   * updated here.
   */
  public Object retrieveVO(Object key) throws ServerActionException{
    String pk = null;
    if(key == null)
     pk = vo.getRfcNumber();
    else
     pk = (String)key;
    
    WorkInstructionRequestForChangeVO tempvo =
      ManServerActionManager.getInstance().findRFCByPk(pk);
    if(tempvo != null){
      vo = tempvo;
      return vo;
    }else
      return null;
  }

  /**
   * Lookup text is used directly as the key, which matches the String cast in retrieveVO.
   */
  public Object getLookUpPK(String text){
    return text;
  }

  /**
   * Builds the component tree. A titled general-information panel holds left and right columns of
   * label and field pairs. Below it a two-row grid holds the current work-instruction description
   * and the description of change, and the button row sits at the bottom.
   */
  private void init(){
    border1 = BorderFactory.createEmptyBorder(0,5,5,5);
    this.setLayout(layout);
    generalPane.setLayout(generalLayout);
    generalPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
    this.setTitle(ManufacturingUtil.getString("WorkInstructionRfcUI.Title"));
    labelPane.setLayout(labelPaneLayout);
    labelPane.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("WorkInstructionRfcUI.GeneralInformation"), new Insets(0,10,0,10)));
    layout.setHgap(0);
    layout.setVgap(0);
    // Both text areas are read-only. Word-boundary wrapping only takes effect once
    // setLineWrap(true) is applied further down.
    areaChange.setEditable(false);
    areaChange.setWrapStyleWord(true);
    areaWI.setEditable(false);
    areaWI.setWrapStyleWord(true);
    // These calls replace the captions given when the labels were created, so the displayed text
    // comes from these two resource keys.
    lbWIDescription.setText(ManufacturingUtil.getString("WorkInstructionRfcUI.CurrentWIDescription"));
    lbRfcDescription.setText(ManufacturingUtil.getString("WorkInstructionRfcUI.DescriptionofChange"));

    labelPane.add(leftPane, null);
    labelPane.add(rightPane, null);
    leftPane.setLayout(leftPaneLayout);
    rightPane.setLayout(rightPaneLayout);
    rightPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
    textPane.setLayout(textPaneLayout);
    textPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
    buttonPane.setLayout(buttonPaneLayout);
    wiDescPane.setLayout(wiDescPaneLayout);
    rfcDescPane.setLayout(rfcDescPaneLayout);
    // Labels and fields are added in alternating pairs; the order of these calls sets their
    // display order in the column.
    leftPane.add(lbRfc, null);
    leftPane.add(txtRfcID, null);
    leftPane.add(lbDate, null);
    leftPane.add(txtDate, null);
    leftPane.add(lbOriginator, null);
    leftPane.add(txtOriginator, null);
    leftPane.add(lbWI, null);
    // The work-instruction id and its browse button share one cell, with the button on the right,
    // so the pair fills a single field slot.
    JPanel wiPane = new JPanel(new BorderLayout());
    wiPane.add(btnWI,BorderLayout.EAST);
    wiPane.add(txtWIID,BorderLayout.CENTER);
    leftPane.add(wiPane, null); 
    leftPane.add(lbSeq, null);
    leftPane.add(txtSeq, null);
    leftPane.add(lbWC, null);
    JPanel wcPane = new JPanel(new BorderLayout());
    
    // wcPane is added before it is filled. Swing allows this, and the result matches wiPane, with
    // the field in the centre and the button on the right.
    leftPane.add(wcPane, null);
	    wcPane.add(txtWC, BorderLayout.CENTER);
		wcPane.add(btnWC, BorderLayout.EAST);
    
    leftPane.add(lbPart, null);
    leftPane.add(txtPart, null);
    leftPane.add(lbType, null);
    leftPane.add(txtType, null);
    rightPane.add(lbStatus, null);
    rightPane.add(txtStatus, null);
    rightPane.add(lbApprovedBy, null);
    rightPane.add(txtApprovedBy, null);
    rightPane.add(lbApprovedDate, null);
    rightPane.add(txtApprovedDate, null);
    rightPane.add(lbDueDate, null);
    rightPane.add(txtDueDate, null);
    rightPane.add(lbRevised, null);
    rightPane.add(txtRevised, null);
    rightPane.add(lbRevisedDate, null);
    rightPane.add(txtRevisedDate, null);
    rightPane.add(lbEffectiveDate, null);
    rightPane.add(txtEffectiveDate, null);
    // Re-adding components that are already in labelPane moves them to the end in this order, so
    // the grid still holds the left column and then the right.
    labelPane.add(leftPane, null);
    labelPane.add(rightPane, null);
    // Seven rows sets the preferred height of each description area inside its scroll pane.
    areaWI.setRows(7);
    areaWI.setLineWrap(true);
    areaWI.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
    wiDescPane.add(lbWIDescription, BorderLayout.NORTH);
    // Adding to the viewport makes the area the scroll pane's view, so long descriptions scroll
    // instead of growing the panel.
    wiScroll.getViewport().add(areaWI);
    wiDescPane.add(wiScroll, BorderLayout.CENTER);
    areaChange.setRows(7);
    areaChange.setLineWrap(true);
    areaChange.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));

    rfcDescPane.add(lbRfcDescription, BorderLayout.NORTH);
    changeScroll.getViewport().add(areaChange);
    rfcDescPane.add(changeScroll, BorderLayout.CENTER);
    textPane.add(wiDescPane, null);
    textPane.add(rfcDescPane, null);
    buttonPane.add(windowButtonPane, BorderLayout.CENTER);
    generalPane.add(labelPane, BorderLayout.NORTH);
    generalPane.add(textPane, BorderLayout.CENTER);
    this.add(generalPane, BorderLayout.CENTER);
    this.add(buttonPane, BorderLayout.SOUTH);

  // Opens an empty add dialog for a new request in a tab. This does not depend on vo.
  windowButtonPane.getAddButton().addActionListener(new ActionListener (){
    public void actionPerformed(ActionEvent e){
      ClientUI ui = AddUI.createAddDialog(new WorkInstructionRfcAddPane(),ManufacturingUtil.getString("WorkInstructionRfcUI.2AddWorkInstructionRFC"));//Add Work Instruction Request for Change
         AbstractMainUI.getInstance().showTab(ui);
    }
  });
  
  // Opens the update view for the shown request by its RFC number. It reads vo, so a request must
  // have been shown first.
  windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent e){
      ClientUI ui = WorkInstructionRfcActionManager.createUpdateUI(windowButtonPane,vo.getRfcNumber());
      AbstractMainUI.getInstance().showTab(ui);
    }
  });
  
  // Looks up the work center by the id in the text field and opens it in a tab. Any exception,
  // including one from the server call, is reported through ClientUtil.showException instead of
  // propagating. The local vo is a WorkCenterVO and hides the field of the same name.
  btnWC.addActionListener(new ActionListener(){
  	public void actionPerformed(ActionEvent e) {
		try {
			WorkCenterVO vo = ManServerActionManager.getInstance().getWorkCenterById(txtWC.getText());
			WorkCenterUI ui = new WorkCenterUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}
  });
  
  // Opens the default work instruction for the request's part number and type, read from vo.
  btnWI.addActionListener(new ActionListener(){
  	public void actionPerformed(ActionEvent e) {
		WorkInstructionActionManager.showDefaultWorkInstruction(WorkInstructionRfcUI.this,new PartPK(vo.getPartNumber(),vo.getPartType()),false);
	}
  });
	
	
  }

	/**
	 * @see bb.gui.print.PrintableDetailUI#getConcretSettingPane()
	 */
	public PrintSettingPane getConcretSettingPane() {
		// No print settings pane is provided for this view.
		return null;
	}

	/**
	 * @see bb.gui.print.PrintableDetailUI#getConcretGenerator()
	 */
	public TemplateGenerator getConcretGenerator() {
		// A new generator is created on each call.
		return new WorkInstructionRfcPrintGenerator(this);
	}

	/**
	 * A null argument clears vo but leaves the fields showing the previous request.
	 */
	public void setVO(WorkInstructionRequestForChangeVO vo){
    this.vo = vo;
    if(vo != null){
      // The RFC number also goes into the lookup field and the window title, so both match the
      // request shown.
      windowButtonPane.getLookUpPane().setLookupText(vo.getRfcNumber());
	    setTitle(vo.getRfcNumber() + ManufacturingUtil.getString("WorkInstructionRfcUI.WorkInstructionRFCproperties"));//  Work Instruction Request for Change properties
	    txtRfcID.setText(vo.getRfcNumber());
	    // Dates are converted to text by ClientUtil.getDateLocalString.
	    txtDate.setText(ClientUtil.getDateLocalString(vo.getOriginatedDate()));
	    txtOriginator.setText(vo.getOriginator());
	    // The work-instruction field shows the request's set id.
	    txtWIID.setText(vo.getSetId());
	    // The button is enabled only when a part number is present, meaning non-null and
	    // non-empty, because it opens that part's work instruction.
	    btnWI.setEnabled(vo.getPartNumber() != null && !"".equalsIgnoreCase(vo.getPartNumber()));
	    txtSetId.setText(vo.getSetId());
	    txtSeq.setText(vo.getWiSequence());
	    txtPart.setText(vo.getPartNumber());
	    txtType.setText(vo.getPartType());
	    txtWC.setText(vo.getWorkCenterId());
	    // The same rule applies to the work-center browse button and the work-center id.
	    btnWC.setEnabled(vo.getWorkCenterId() != null && !"".equalsIgnoreCase(vo.getWorkCenterId()));
	    txtStatus.setText(vo.getStatus());
	    txtApprovedBy.setText(vo.getApprovedBy());
	    txtApprovedDate.setText(ClientUtil.getDateLocalString(vo.getApprovedDate()));
	    txtDueDate.setText(ClientUtil.getDateLocalString(vo.getDueDate()));
	    txtRevised.setText(vo.getWasWiRevised());
	    txtRevisedDate.setText(ClientUtil.getDateLocalString(vo.getWiRevisedDate()));
	    txtEffectiveDate.setText(ClientUtil.getDateLocalString(vo.getEffectiveDate()));
	    areaChange.setText(vo.getDescriptionOfChange());
	    areaWI.setText(vo.getWiDescription());
    }
  }

  /**
   * Hands the current request to the print template as a one-element array. If no request has been
   * shown, that element is null.
   */
  public Object[] getTemplatePrintData(){
    return new Object[]{vo};
  }
}
