/*
 * A wizard step panel for the disposition of a non-conformance report. It shows pulled and
 * put-back quantities and dates, the QA, engineering and manufacturing approvals with their dates
 * and read-only opinions, the disposition text, and four editable quantities: rework, scrap,
 * waiver and regrade. The constructor builds the layout and then loads every field from the report
 * object. beforeLeave first checks the four editable quantities, then parses the quantities, dates
 * and disposition back into that same object. The pull and put buttons each open a separate tab
 * through the main UI, handing it this pane and the report.
 */
package bb.gui.quality.ncr;

import bb.common.NonConformanceReportVO;
import bb.common.PullFromWorkOrderPartDetailAgent;
import bb.common.PuttoInQAAgent;
import bb.common.RebackInQAAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashSet;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;

public class UWNcrDispositionPane extends JPanel implements UpdateStep {
  /**
   * Two equal columns: the left pane holds quantities and dates, the right pane holds approvals
   * and the disposition text.
   */
  JPanel topPane = new JPanel( new GridLayout(0,2,5,0));
  JPanel leftPane = new JPanel( new TableLayout(10,5));
  JPanel rightPane = new JPanel( new TableLayout(10,5));
  JDatePicker txtPulledDate = new JDatePicker();
  JTextField txtQAApprovalDate = new DisplayTextField();
  JTextField txtEngApprovalDate = new DisplayTextField();
  JTextField  txtMfgApprovalDate = new DisplayTextField();
  /**
   * A display field, so the pulled quantity is shown here but is not typed in; the pull button is
   * the way to act on it. The put-back quantity below works the same way.
   */
  JTextField txtPulledQty = new DisplayTextField();
  JTextField txtQtyRework = new JTextField();
  JTextField txtQtyScrap = new JTextField();
  JTextField txtQtyWaiver = new JTextField();
  JTextField txtQtyRegrade = new JTextField();
  JTextField txtPutQty = new DisplayTextField();
  JDatePicker txtPutDate = new JDatePicker();
  JTextField txtQAApproval = new DisplayTextField();
  JTextField txtEngApproval = new DisplayTextField();
  JTextField txtMfgApproval = new DisplayTextField();
  JPanel approvalOpinionPane = new JPanel();
  JTextArea  txtApprovalQAOpinion = new JTextArea(5,0);
  JTextArea  txtApprovalEngOpinion = new JTextArea(5,0);
  JTextArea  txtApprovalMfgOpinion = new JTextArea(5,0);
  JTextArea txtDisposition = new JTextArea();
  JPanel pullPane = new JPanel(new BorderLayout());
  JPanel putPane = new JPanel(new BorderLayout());
  BB2UIButton btnPull = new BB2UIButton(IconStore.PICK_PN_ICON);
  BB2UIButton btnPut = new BB2UIButton(IconStore.PICK_PN_ICON);
  NonConformanceReportVO vo = null;
  HashSet<PuttoInQAAgent> putToInQAAgentSet  = new HashSet<PuttoInQAAgent>();
  HashSet<PullFromWorkOrderPartDetailAgent> pullFromWorkOrderPartDetailAgentSet  = new HashSet<PullFromWorkOrderPartDetailAgent>();
  HashSet<RebackInQAAgent> reBackInQAAgentSet  = new HashSet<RebackInQAAgent>();
  UWNcrGeneralPane generalPane;
  /**
   * Zero unless a report is given; it then keeps the put-back quantity as read at load time,
   * however the field changes later.
   */
  BigDecimal originalPutBack = BigDecimal.ZERO;
  
    /** Wizard step dealing with the disposition of a non-conformance report. */ 
    public UWNcrDispositionPane(NonConformanceReportVO vo, UWNcrGeneralPane generalPane) {
        this.generalPane = generalPane;
        this.vo = vo;
        init();
        if (vo!=null) {           
                txtDisposition.setText(vo.getProblemDisposition());
                txtEngApproval.setText(vo.getDispositionApprovedEng());               
                txtMfgApproval.setText(vo.getDispositionApprovedMfg());
                txtPulledDate.setSelectedDate(vo.getPartsPulledFromStockDate());                
                // The pulled and put-back quantities are formatted for display and may carry
                // grouping commas, which beforeLeave strips before parsing.
                txtPulledQty.setText(ClientUtil.getNumberString(vo.getPartsPulledFromStock()));
                txtPutDate.setSelectedDate(vo.getPartPutBackToStockDate());
                txtPutQty.setText(ClientUtil.getNumberString(vo.getPartPutBackToStock()));
                txtQAApproval.setText(vo.getDispositionApprovedQa());
                // An unset quantity leaves its field empty.
                txtQtyRegrade.setText(ClientUtil.getNullString(vo.getQtyRegrade()));
                txtQtyRework.setText(ClientUtil.getNullString(vo.getQtyRework()));
                txtQtyScrap.setText(ClientUtil.getNullString(vo.getQtyScrap()));
                txtQtyWaiver.setText(ClientUtil.getNullString(vo.getQtyWaiver()));
                // The three approval dates are shown as local-time text in display fields and are
                // never written back by beforeLeave.
                txtEngApprovalDate.setText(ClientUtil.getTimeLocalString(vo.getDateApprovedEng(), false));
                txtQAApprovalDate.setText(ClientUtil.getTimeLocalString(vo.getDateApprovedQa(), false));
                txtMfgApprovalDate.setText(ClientUtil.getTimeLocalString(vo.getDateApprovedMfg(), false));
                
                txtApprovalQAOpinion.setText(vo.getApprovedOpinionQa());
                txtApprovalEngOpinion.setText(vo.getApprovedOpinionEng());
                txtApprovalMfgOpinion.setText(vo.getApprovedOpinionMfg());
                originalPutBack = vo.getPartPutBackToStock();
        }
        
        
    }

  //Component initialization
  private void init()  {
      setLayout(new BorderLayout());
      txtDisposition.setLineWrap(true);
      txtDisposition.setRows(4);
      txtDisposition.setWrapStyleWord(true);
      add(topPane,BorderLayout.CENTER);
      add(approvalOpinionPane,BorderLayout.SOUTH);
      // Builds the row of three read-only opinion areas; it is added at SOUTH, so it sits below
      // the quantity and approval grid.
      setApprovalOpinion();
  pullPane.add(txtPulledQty,BorderLayout.CENTER);
  pullPane.add(btnPull,BorderLayout.EAST);
  // With no constraint, BorderLayout puts the field at CENTER, the same as the pulled-quantity
  // field above, with its button on the east side.
  putPane.add(txtPutQty);
  putPane.add(btnPut,BorderLayout.EAST);
  
  topPane.add(leftPane,null);
  leftPane.add(new JLabel(QualityUtil.getString("UWNcrDispositionPane.PulledQty")),null);
  leftPane.add(pullPane,null);
  leftPane.add(new JLabel(QualityUtil.getString("UWNcrDispositionPane.PulledDate")),null);
  leftPane.add(txtPulledDate,null);
  leftPane.add(new JLabel(QualityUtil.getString("UWNcrDispositionPane.PutDate")),null);
  leftPane.add(txtPutDate,null);
  leftPane.add(new JLabel(QualityUtil.getString("UWNcrDispositionPane.PutQty")),null);
  leftPane.add(putPane,null);
   
 
 //right pane
  
  rightPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.ApprovalQA")),null);
  rightPane.add( txtQAApproval,null);
  
  rightPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.ApprovalQADate")),null);
  rightPane.add( txtQAApprovalDate,null);
  
  rightPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.ApprovalEng")),null);
  rightPane.add( txtEngApproval,null);
  
  rightPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.ApprovalEngDate")),null);
  rightPane.add( txtEngApprovalDate,null);
  
  rightPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.ApprovalMfg")),null);
  rightPane.add(txtMfgApproval, null);
  
  rightPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.ApprovalMfgDate")),null);
  rightPane.add( txtMfgApprovalDate,null);
  
  rightPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.ProblemDisposition")),BorderLayout.NORTH);
  rightPane.add(new JScrollPane(txtDisposition),BorderLayout.CENTER);
  
  
  topPane.add(rightPane,null);
  
  
  // These pairs are added to leftPane after the pane is already inside topPane; a container can
  // still take children then, and they follow the put-quantity pair in add order.
  leftPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.QtyRework")),null);
  leftPane.add(txtQtyRework,null);
  leftPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.QtyScrap")),null);
  leftPane.add(txtQtyScrap,null);
  leftPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.QtyWaiver")),null);
  leftPane.add( txtQtyWaiver,null);
  leftPane.add( new JLabel(QualityUtil.getString("UWNcrDispositionPane.QtyRegrade")),null);
  leftPane.add( txtQtyRegrade,null);
  
  
  
   // Each button opens its own tab rather than a modal dialog, so this step stays open while the
   // pull or put is done.
   btnPull.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e) {
           pull_Action();
       }
   });
   
   btnPut.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e) {
           put_Action();
       }
   });
  }

    
   private void setApprovalOpinion() {
      txtApprovalQAOpinion.setEditable(false);
      txtApprovalQAOpinion.setLineWrap(true);
      txtApprovalQAOpinion.setWrapStyleWord(true);
      
      txtApprovalEngOpinion.setEditable(false);
      txtApprovalEngOpinion.setLineWrap(true);
      txtApprovalEngOpinion.setWrapStyleWord(true);
      
      txtApprovalMfgOpinion.setEditable(false);
      txtApprovalMfgOpinion.setLineWrap(true);
      txtApprovalMfgOpinion.setWrapStyleWord(true);
      
     
      // Each opinion area gets its caption as a column header, so the caption stays fixed while
      // the text scrolls beneath it.
      JScrollPane qaPane = new JScrollPane(txtApprovalQAOpinion);
      JViewport qaVp = new JViewport();
      qaVp.setView(new JLabel(QualityUtil.getString("UWNcrDispositionPane.ApproveQAComments")));
      qaPane.setColumnHeader(qaVp);
      
      JScrollPane engPane = new JScrollPane(txtApprovalEngOpinion);
      JViewport engVp = new JViewport();
      engVp.setView(new JLabel(QualityUtil.getString("UWNcrDispositionPane.ApproveEngComments")));
      engPane.setColumnHeader(engVp);
      
      JScrollPane mfgPane = new JScrollPane(txtApprovalMfgOpinion);
      JViewport mfgVp = new JViewport();
      mfgVp.setView(new JLabel(QualityUtil.getString("UWNcrDispositionPane.ApproveMFGComments")));
      mfgPane.setColumnHeader(mfgVp);
      
      // One row of three equal cells with 3-pixel gaps, in the order QA, engineering,
      // manufacturing.
      approvalOpinionPane.setLayout(new GridLayout(1,3,3,3));
      approvalOpinionPane.add(qaPane);
      approvalOpinionPane.add(engPane);
      approvalOpinionPane.add(mfgPane);
   }
  
   private void pull_Action(){
       // The pull UI gets the report through setVO, while the put UI below takes it in its
       // constructor; both also receive this pane.
       NcrPullQtyUI ui = new NcrPullQtyUI(this);
       ui.setVO(vo);
       AbstractMainUI.getInstance().showTab(ui);
       
   }
   
    private void put_Action(){
        NcrPutQtyUI ui = new NcrPutQtyUI(this, vo);
        AbstractMainUI.getInstance().showTab(ui);
        
    }
   
  
    public void afterActive() {
    }
    
   
    
    public boolean beforeFinish() {  
        return true;
    }
   
    /**
     * Reads the report's number, so this needs a non-null report.
     */
    public String getDescription() {
        return QualityUtil.getString("UWNcrDispositionPane.HeaderDescription",vo.getNcrNumber());
    }
    
    public String getTitle() {
        return QualityUtil.getString("UWNcrDispositionPane.ReturnText");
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
        // Trimming comes first, so the checks and the parsing below see the text without
        // surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        // The checks run in the order regrade, rework, scrap, waiver; the first one that fails
        // returns false at once, and the report is then left untouched.
        if( !ClientUtil.isDoubleDigit(QualityUtil.getString("UWNcrDispositionPane.QtyRegrade"), txtQtyRegrade, this))
            return false;
        if( !ClientUtil.isDoubleDigit(QualityUtil.getString("UWNcrDispositionPane.QtyRework"), txtQtyRework, this))
            return false;
        if( !ClientUtil.isDoubleDigit(QualityUtil.getString("UWNcrDispositionPane.QtyScrap"), txtQtyScrap, this))
            return false;
        if( ! ClientUtil.isDoubleDigit(QualityUtil.getString("UWNcrDispositionPane.QtyWaiver"), txtQtyWaiver, this))
            return false;
        
        if(vo != null ) {
            // BigDecimal rejects grouping commas, so they are removed first; for example "1,250.5"
            // becomes 1250.5. The pulled and put-back fields are display-only and are not checked
            // by isDoubleDigit, so their text has to parse as it stands.
            vo.setPartsPulledFromStock(new BigDecimal(txtPulledQty.getText().replaceAll(",", "")));
            vo.setPartsPulledFromStockDate( txtPulledDate.getSelectedDate());  
            
            vo.setPartPutBackToStock(new BigDecimal(txtPutQty.getText().replaceAll(",", "")));
            vo.setPartPutBackToStockDate(txtPutDate.getSelectedDate());
            
            // These four fields passed isDoubleDigit above, and are parsed with the same comma
            // stripping as the display quantities.
            vo.setQtyRegrade(new BigDecimal(txtQtyRegrade.getText().replaceAll(",", "")));
            vo.setQtyRework(new BigDecimal(txtQtyRework.getText().replaceAll(",", "")));
            vo.setQtyScrap(new BigDecimal(txtQtyScrap.getText().replaceAll(",", "")));
            vo.setQtyWaiver(new BigDecimal(txtQtyWaiver.getText().replaceAll(",", "")));
            // The disposition text is stored as typed, after the trim above.
            vo.setProblemDisposition( txtDisposition.getText() );
        }
        return true;
    }
    
    
}
