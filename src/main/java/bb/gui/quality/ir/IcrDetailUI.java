/*
 * Shows one inspection conformance report. A general header pane sits on top, and below it a
 * tabbed pane holds the item table plus the documents managed by AddOrderDocumentUtil. setVO fills
 * each part from a report value object and remembers it. The edit button, retrieveVO with a null
 * key and printing all work from that remembered report.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportVO;
import bb.gui.AddOrderDocumentUtil;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class IcrDetailUI extends ClientUI implements PrintableDetailUI,DetailUI{

   /**
    * Stays null until setVO receives a non-null report, and the edit button and retrieveVO with a
    * null key both call methods on it, so setVO must run before either is used.
    */
   InspectionConformanceReportVO vo = null;
   JPanel mainPane = new JPanel(new BorderLayout());
   IcrGeneralPane icrGeneralPane = new IcrGeneralPane();
   IcrItemTable icrTablePane = new IcrItemTable();
   private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,add,lookup|close");
   private JTabbedPane tab = new JTabbedPane();
   private AddOrderDocumentUtil docUtil = null;
   
   public IcrDetailUI(){
      super();
      this.setLayout(new BorderLayout());
      mainPane.setBorder(BorderFactory.createEmptyBorder(5,10,0,10));
      this.add(mainPane, BorderLayout.CENTER);
      
      mainPane.add(icrGeneralPane, BorderLayout.NORTH);
      mainPane.add(tab);
      tab.add(new JScrollPane(icrTablePane),QualityUtil.getString("IcrDetailUI.IRItem"));
      // The document helper is given the same tabbed pane as the item table, the "IR_DOC" key and
      // two localized labels; it is filled later in setVO.
      docUtil = new AddOrderDocumentUtil(tab, "IR_DOC",QualityUtil.getString("IcrDetailUI.IcrNumber"),QualityUtil.getString("IcrDetailUI.Document"));
      this.add(buttonPane, BorderLayout.SOUTH);
      buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               // Opens the update UI for the report number currently shown; when createUpdateUI
               // returns null, no window appears.
               ClientUI updateUI = IcrActionManager.createUpdateUI(IcrDetailUI.this,vo.getIcrNumber());
               if(updateUI != null) {
                  updateUI.setVisible();
               }
            }
         });
         
         buttonPane.getAddButton().addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  // Opens a fresh add dialog that does not depend on the report shown in this
                  // window.
                  AddUI.createAddDialog(new IcrAddPane(), IcrAddPane.getTitle()).setVisible();
               }
            });
      ClientUtil.setupWindow(this);
   }
   
   /**
    * A null argument is ignored, leaving the previous report and every field unchanged. Otherwise
    * the title, lookup text, header, item table and documents are all refreshed from the same
    * report.
    */
   public void setVO(InspectionConformanceReportVO vo){
      if(vo != null){
         this.vo = vo;
         this.setTitle(QualityUtil.getString("IcrDetailUI.Title",vo.getIcrNumber()));
         buttonPane.getLookUpPane().setLookupText(vo.getIcrNumber());
         icrGeneralPane.setVO(vo);
         icrTablePane.installTableData(vo.getIcrItems());
         if(docUtil != null){
            docUtil.setVo(vo.getIcrNumber(),vo.getIcrDocuments()); 
         }
      }
   }

   public TemplateGenerator getConcretGenerator() {
      return new IcrPrintGenerator(this);
   }

   public PrintSettingPane getConcretSettingPane() {
      return new DefaultPrintSettingPane(this,true,true);
   }

   /**
    * The lookup text is used directly as the key, matching retrieveVO, which sends the key's
    * string form to findIcrById.
    */
   public Object getLookUpPK(String text) {
      return text;
   }

   /**
    * A null key re-fetches the report currently shown by its ICR number; any other key is
    * converted with toString before the server call.
    */
   public Object retrieveVO(Object key) throws ServerActionException {
      if(key == null){
         key = this.vo.getIcrNumber();
      }
      return QualityServerActionManager.getInstance().findIcrById(key.toString());
   }
   
   /**
    * Print data is a one-element array holding the current report.
    */
   public Object[] getTemplatePrintData() {
      return new Object[] { this.vo };
   }
   

}
