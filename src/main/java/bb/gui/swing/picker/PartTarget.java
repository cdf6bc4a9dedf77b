/*
 * Supplies the part tab of a picker dialog: a row of labelled text fields and a part-type combo
 * box whose current values form the filter for paged part queries to the engineering server action
 * manager. When PickerUI calls setupComponent, the search panel is placed into this target's input
 * pane and listeners are attached. Each keystroke starts a short-lived thread that waits
 * searchTriggerDelay milliseconds. If no later keystroke has stamped lastEventTime meanwhile, that
 * thread resets paging and reloads the table on the event dispatch thread. getObjects and
 * getObjectsCount read the same field values, so the count and the pages follow one filter.
 */
package bb.gui.swing.picker;

import bb.common.PartBasicInfo;
import bb.gui.ClientContext;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.ElementAttribute;

public class PartTarget
    implements PickerTarget{
  private JLabel lbPartFrom = new JLabel(EngineeringUtil.getString("PartHomePageByTwoPartsAndDesSearchPane.PartFrom"));
  private JLabel lbDescription = new JLabel(EngineeringUtil.getString(
      "PartHomePageByTwoPartsAndDesSearchPane.Description"));
  private JLabel lbModel = new JLabel(EngineeringUtil.getString(
      "PartHomePageByTwoPartsAndDesSearchPane.Model"));
  private JLabel lbCommodityCode = new JLabel(EngineeringUtil.getString(
      "PartHomePageByTwoPartsAndDesSearchPane.CommodityCode"));
  private JLabel lbProductCode = new JLabel(EngineeringUtil.getString(
      "PartHomePageByTwoPartsAndDesSearchPane.ProductCode"));

  private JTextField txtCommodityCode = new JTextField();
  private JTextField txtProductCode = new JTextField();
  private JTextField txtPartFrom = new JTextField();
  private JTextField txtDescription = new JTextField();
  private JTextField txtModel = new JTextField();
  /**
   * Six columns and two rows, one column per label/field pair; each constraint below is
   * column,row, so every label sits in row 0 directly above its field in row 1.
   */
  private JPanel searchPane = new JPanel(new TableLayoutEx(new double[] {-1.0,
                                                         -1.0, -1.0, -1.0, -1.0, -1.0},
                                                         new double[] {-2.0, -2.0}, 5, 5));
  private PartTypeWithAllComboBox txtPartType = new PartTypeWithAllComboBox();
  /**
   * Passed unchanged to both server queries, so the count and the page lists are filtered the same
   * way.
   */
  private boolean onlyShowFlushMaterial = false;

  /**
   * Start time in milliseconds of the newest keystroke thread; read and written only through the
   * synchronized accessors because the debounce threads run off the event dispatch thread.
   */
  private long lastEventTime=0;

  /**
   * Quiet period in milliseconds that a keystroke must outlast before a search runs.
   */
  private long searchTriggerDelay=200;


  /**
   * Delegates with onlyShowFlushMaterial set to false.
   */
  public PartTarget(String partType){
    this(partType,false);
  }



  /**
   * Synchronized so a debounce thread waking from its sleep sees the value stored by any newer
   * thread.
   */
  synchronized private long getLastEventTime(){
    return lastEventTime;
  }


  synchronized private void setLastEventTime(long lastEventTime){
    this.lastEventTime=lastEventTime;
  }


  /**
   * A null partType leaves the combo box at its default selection. Components are only laid out
   * here; listeners are attached later in setupComponent, so field changes made before that
   * trigger no search.
   */
  public PartTarget(String partType,boolean onlyShowFlushMaterial) {
    this.onlyShowFlushMaterial = onlyShowFlushMaterial;
    if (partType != null) {
      txtPartType.setSelectedItem(partType);
    }
    searchPane.add(lbPartFrom, "0,0");
    searchPane.add(txtPartFrom, "0,1");
    searchPane.add(lbDescription, "1,0");
    searchPane.add(txtDescription, "1,1");
    searchPane.add(lbModel, "2,0");
    searchPane.add(txtModel, "2,1");
    searchPane.add(lbCommodityCode, "3,0");
    searchPane.add(txtCommodityCode,"3,1");
    searchPane.add(lbProductCode, "4,0");
    searchPane.add(txtProductCode, "4,1");
    searchPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.Type")), "5,0");
    searchPane.add(txtPartType, "5,1");
  }

  /**
   * The filters come from the current field values, not from the input argument. The offset is
   * pageCount times pageSize, so pageCount acts as a zero-based page index: page 2 with 50 rows
   * per page starts at row 100.
   */
  public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
    return EngServerActionManager.getInstance().findAllPartsWithOnhandInfo(getPartFrom() ,
                                        null,
                                        getPartType(),
                                        getDescription(),
                                        getModel(),
                                        getCommodityCode(),
                                        getProductCode(),
                                        ClientContext.getLanguageCode(),
                                        null,
                                        false,
                                        onlyShowFlushMaterial,
                                        pageCount * pageSize, // offset
                                        pageSize);
  }

  /**
   * Given the same filters as getObjects, minus paging, so the total matches the rows the pages
   * return.
   */
  public int getObjectsCount(String input) throws Exception {
    return EngServerActionManager.
        getInstance().
        getAllPartsWithOnhandInfoCount(
            getPartFrom() ,
            null,
            getPartType(),
            getDescription(),
            getModel(),
            getCommodityCode(),
            getProductCode(),
            ClientContext.getLanguageCode(),
            null,onlyShowFlushMaterial);
  }

  public String getWindowTitle() {
    return BB2Translator.getString("PartTarget.PickPart");
  }


  /**
   * Column order fixes the width caps below: index 0 (part number) gets 120, indexes 1 and 2 (type
   * and on-hand) get 80, and every later column gets 100. Only the description column is created
   * with expand set to true.
   */
  public ArrayList<ElementAttribute> getColumns() {
    ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute> ();
    columns.add(PickerUI.createColumn("bb2.partPk.partNumber", BB2Translator.getString(
        "PartTarget.Part"), false));
    columns.add(PickerUI.createColumn("bb2.partPk.partType", BB2Translator.getString(
        "PartTarget.Type"), false));
    // Built directly rather than through PickerUI.createColumn so the on-hand quantity gets a
    // NumberRenderer.
    columns.add(HyperElementTable.createClientProperty("bb2.onhand", BB2Translator.getString(
        "PartTarget.Onhand"), false, new NumberRenderer()));
    columns.add(PickerUI.createColumn("bb2.modelNumber", BB2Translator.getString(
        "PartTarget.Model"), false));
    columns.add(PickerUI.createColumn("bb2.saleable",EngineeringUtil.
                                                      getString("PartMaterialListResult.Saleable"), false));
    columns.add(PickerUI.createColumn("bb2.commodityCode", BB2Translator.getString(
        "PartTarget.CommodityCode"), false));
    columns.add(PickerUI.createColumn("bb2.productCode", BB2Translator.getString(
        "PartTarget.ProductCode"), false));
    columns.add(PickerUI.createColumn("bb2.description", BB2Translator.getString(
        "PartTarget.Description"), true));
    columns.get(0).setMaxPackWidth(120);
    for(int i = 1; i <= columns.size() - 1; i++) {
      if (i == 1 || i == 2) {
        columns.get(i).setMaxPackWidth(80);
      }
      else
        columns.get(i).setMaxPackWidth(100);
    }
    return columns;
  }


  /**
   * Returns the row object itself when it is a PartBasicInfo and null for any other type, so
   * callers receive either a part or null.
   */
  public Object getResult(Object selectedObject) {
    if (selectedObject instanceof PartBasicInfo)
      return (PartBasicInfo) selectedObject;
    else
      return null;
  }


  /**
   * Finds this target's TargetPane through the map PickerUI fills before calling setupComponent,
   * and replaces whatever is already in its input pane with the search panel. One listener
   * instance is shared by all five text fields.
   */
  public void setupComponent(final PickerUI ui) {
    ui.getMap().get(this).getInputPane().removeAll();
    ui.getMap().get(this).getInputPane().add(searchPane, BorderLayout.CENTER);

    DocumentListener documentListener=new DocumentListener(){

      public void changedUpdate(DocumentEvent e){
        eventAction(ui);
     }


      public void insertUpdate(DocumentEvent e){
        eventAction(ui);
      }


      public void removeUpdate(DocumentEvent e){
        eventAction(ui);
      }
    };
    txtPartFrom.getDocument().addDocumentListener(documentListener);
    txtDescription.getDocument().addDocumentListener(documentListener);
    txtModel.getDocument().addDocumentListener(documentListener);
    txtCommodityCode.getDocument().addDocumentListener(documentListener);
    txtProductCode.getDocument().addDocumentListener(documentListener);
    // Combo selection changes bypass the debounce and reload at once, with the same
    // reset-then-reload sequence as doEventAction.
    txtPartType.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ui.getMap().get(PartTarget.this).resetPageCount();
        ui.getMap().get(PartTarget.this).updateData();
      }
    });

    // 强制将光标放在焦点上
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Queued with invokeLater, so the focus request runs after the current setup work on the
        // event dispatch thread has finished.
        txtPartFrom.requestFocus();
      }
    });
  }

  // Debounces input: only the last event within the delay triggers a search
  private  void eventAction(final PickerUI ui){
    // A new thread per keystroke: each stamps its own start time, sleeps, and only the thread
    // whose stamp is still the latest posts the search. Typing three characters 50 ms apart starts
    // three threads, and only the third, waking 200 ms after its stamp, reloads the table. An
    // exception during the sleep is swallowed and no search runs.
    Thread thread=new Thread(){
      public void run(){
        long time=System.currentTimeMillis();
        setLastEventTime(time);
        try{
          Thread.sleep(searchTriggerDelay);
          if(getLastEventTime()==time){
            // Posted with invokeLater so the reload runs on the event dispatch thread rather than
            // on this debounce thread.
            SwingUtilities.invokeLater(new Runnable(){
              public void run(){
                doEventAction(ui);
              }
            });
          }
        }catch(Exception ex){}
      }
    };
    thread.start();
  }


  private void doEventAction(PickerUI ui){
    ui.getMap().get(PartTarget.this).resetPageCount();
    ui.getMap().get(PartTarget.this).updateData();
  }

  private String getPartFrom() {
    return this.txtPartFrom.getText();
  }

  private String getDescription() {
    return this.txtDescription.getText();
  }

  private String getModel() {
    return this.txtModel.getText();
  }

  private String getCommodityCode() {
    return this.txtCommodityCode.getText();
  }

  private String getProductCode() {
    return this.txtProductCode.getText();
  }
  /**
   * The combo item's toString value is sent as the part-type filter.
   */
  private String getPartType(){
    return this.txtPartType.getSelectedItem().toString();
  }


}
