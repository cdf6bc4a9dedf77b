/*
 * Detail screen for one part's traceable record. A header with the part key, revision, tracing
 * level and description sits above two stacked tables for criticality categories and quality
 * specifications, with a button bar below. retrieveVO loads a record from the server, and setVO
 * pushes it into every field. vo is the shared state that lookup, edit, reload and printing all
 * read. Printing takes two calls in order: getConcretSettingPane creates the setting pane, then
 * getConcretGenerator builds its generator from that same pane.
 */
package bb.gui.eng.trace;

import bb.common.PartPK;
import bb.common.PartTraceableInfoResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PartTraceableUI extends ClientUI implements DetailUI, PrintableDetailUI{
  BorderLayout borderLayout1 = new BorderLayout();
  //HyperElementTable
  HyperElementTable criticalityTable = new HyperElementTable("/bb/gui/conf/resource/PartTraceableCategoryVO.xml");
  JPanel criticalityTablePane = new JPanel();
  JTextField txtTraceLevel = new DisplayTextField();
  JPanel tablePane = new JPanel();
  GridLayout tablePaneLayout = new GridLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel qualitySpecificationTableTitle = new JLabel();
  JLabel jLabel1 = new JLabel(); //tracing level
  JScrollPane criticalityTableScroll = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  HyperElementTable qualitySpecificationTable = new HyperElementTable("/bb/gui/conf/resource/PartTraceableSpecVO.xml");
  JScrollPane qualitySpecificationTableScroll = new JScrollPane();
  JLabel criticalityTableTitle = new JLabel();
  /**
   * Six columns and two rows. Constraints in init place three label and field pairs on row 0, and
   * let the description span columns 1 to 5 on row 1.
   */
  JPanel paneTwo = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0},
                                                new double[]{-2.0, -2.0}, 5, 0));
  JPanel qualitySpecificationTablePane = new JPanel();
  JPanel centerPane = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");
  JLabel lbPart = new JLabel();
  PartPKPane partPKPane = new PartPKPane();
  /**
   * The current record. It is null until setVO or retrieveVO succeeds, and the lookup, edit and
   * print paths assume it is set.
   */
  PartTraceableInfoResult vo = null;
  DisplayTextField txtDescription = new DisplayTextField();
  RevisionBrowserPane txtRev = new RevisionBrowserPane();
  /**
   * Created by getConcretSettingPane and read by getConcretGenerator.
   */
  PartTraceablePrintSettingPane printSettingPane = null;
  public PartTraceableUI() {
    criticalityTable.getTableModel().sortColumn(0,false);
    qualitySpecificationTable.getTableModel().sortColumn(0,false);
    init();
    ClientUtil.setHighlightComponent(partPKPane.getPartNumberTextField());
    ClientUtil.setupWindow(this);
    setTitle(EngineeringUtil.getString("PartTraceableUI.Title"));
  }
  /**
   * A null key reloads the current part, so vo must already be set. For example,
   * PartPK("P100","P/A") fetches that part. A result without basic info counts as not found: it
   * returns null and leaves vo unchanged.
   */
  public Object retrieveVO(Object key) throws ServerActionException{
    PartPK pk = null;
    if(key == null)
      pk = vo.getPartBasicInfo().getPartPk();
    else
      pk = (PartPK)key;
    PartTraceableInfoResult tempvo = EngServerActionManager.getInstance().findPartTraceableByPk(pk);
    if (tempvo != null && tempvo.getPartBasicInfo() != null) {
      vo = tempvo;
      return vo;
    } else {
      return null;
    }
  }
  
  /**
   * Keeps the current part type and replaces only the number. For example, text "P200" with
   * current type "P/A" gives PartPK("P200","P/A").
   */
  public Object getLookUpPK(String text) {
    return new PartPK(text, vo.getPartBasicInfo().getPartPk().getPartType());
  }
  
  /**
   * A null record is ignored and the screen keeps its previous contents.
   */
  public void setVO(PartTraceableInfoResult vo){
    if(vo == null)
        return;
    this.vo = vo;
    buttonPane.getLookUpPane().setLookupText(vo.getPartBasicInfo().getPartPk().getPartNumber());
    // The title is the localized prefix followed by number, comma, type and a closing bracket,
    // e.g. prefix + "P100,P/A]".
    setTitle(EngineeringUtil.getString("PartTraceableUI.Traceablefor") + vo.getPartBasicInfo().getPartPk().getPartNumber() +
             "," + vo.getPartBasicInfo().getPartPk().getPartType() + "]");
    partPKPane.setPK(vo.getPartBasicInfo().getPartPk());
    // A missing level leaves the level field empty.
    if(vo.getTraceableLevel() != null){
      int level = vo.getTraceableLevel().intValue();
      txtTraceLevel.setText(level + "");
    } else {
      txtTraceLevel.setText("");
    }
    criticalityTable.installTableData(vo.getCategory());
    qualitySpecificationTable.installTableData(vo.getSpec());
    txtRev.setPartPK(vo.getPartBasicInfo().getPartPk(),vo.getPartBasicInfo().getRevision());
    txtDescription.setText(vo.getPartBasicInfo().getDescription());
  }
  private void init(){
    criticalityTablePane.setLayout(borderLayout2);
    // With zero preferred size the pane takes only the space the grid gives it, not the size its
    // table would ask for; the quality pane is set the same way.
    criticalityTablePane.setPreferredSize(new Dimension(0, 0));
    setLayout(borderLayout1);
    tablePane.setLayout(tablePaneLayout);
    // One column and two rows: the criticality pane goes on top and the quality specification pane
    // below, in the order they are added.
    tablePaneLayout.setColumns(1);
    tablePaneLayout.setRows(2);
    //title
    qualitySpecificationTableTitle.setText(EngineeringUtil.getString("PartTraceableUI.Quality_Specifications"));
    
    jLabel1.setRequestFocusEnabled(true);
    jLabel1.setText(EngineeringUtil.getString("PartTraceableUI.Tracing_Level"));
    criticalityTableTitle.setText(EngineeringUtil.getString("PartTraceableUI.Criticality_Category"));
    qualitySpecificationTablePane.setLayout(borderLayout3);
    qualitySpecificationTablePane.setPreferredSize(new Dimension(0, 0));
    centerPane.setLayout(borderLayout5);
    centerPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
    borderLayout5.setHgap(10);
    borderLayout5.setVgap(10);
    lbPart.setText(EngineeringUtil.getString("PartTraceableUI.Part"));
    paneTwo.add(lbPart, "0,0");
    paneTwo.add(partPKPane,"1,0");
    paneTwo.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Revision")),"2,0");
    paneTwo.add(txtRev,"3,0");
    paneTwo.add(jLabel1,"4,0");
    paneTwo.add(txtTraceLevel,"5,0");
    paneTwo.add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Part_Description")),"0,1");
    paneTwo.add(txtDescription,"1,1,5,1");
    centerPane.add(tablePane, BorderLayout.CENTER);
    centerPane.add(paneTwo, BorderLayout.NORTH);
    qualitySpecificationTablePane.add(qualitySpecificationTableScroll, BorderLayout.CENTER);
    qualitySpecificationTablePane.add(qualitySpecificationTableTitle, BorderLayout.NORTH);
    tablePane.add(criticalityTablePane, null);
    qualitySpecificationTableScroll.getViewport().add(qualitySpecificationTable, null);
    tablePane.add(qualitySpecificationTablePane, null);
    criticalityTablePane.add(criticalityTableScroll, BorderLayout.CENTER);
    criticalityTablePane.add(criticalityTableTitle, BorderLayout.NORTH);
    add(buttonPane, BorderLayout.SOUTH);
    criticalityTableScroll.getViewport().add(criticalityTable, null);
    add(centerPane, BorderLayout.CENTER);
    // Opens the update screen for the current part in a new tab. It passes false where the add
    // path in AddTraceablePane passes true, and it needs vo to be set.
    buttonPane.getUpdateButton().addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        ClientUI ui = TraceActionManager.createUpdateUI(PartTraceableUI.this,
            vo.getPartBasicInfo().getPartPk(),false);
        AbstractMainUI.getInstance().showTab(ui);
      }
    });
  }
  /**
   * Each call builds a new pane and replaces the stored one.
   */
  public PrintSettingPane getConcretSettingPane() {
    printSettingPane = new PartTraceablePrintSettingPane(this);
    return printSettingPane; 
  }
  public TemplateGenerator getConcretGenerator() {
    // Uses the pane from the last getConcretSettingPane call, whose checkInputAndGetData must have
    // filled its data.
    return new PartTraceablePrintGenerator(printSettingPane);
  }
  /**
   * The current record is the only item given to the print template.
   */
  public Object[] getTemplatePrintData() {
    return new Object[]{vo};
  }
}
