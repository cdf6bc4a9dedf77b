/*
 * Edits the item rows of a bill (BillVO) as one step of a multi-step flow, through the UpdateStep
 * methods below. The constructor builds the columns, lays out the panel and loads the bill's items
 * from the server into the table, one BB2Node per row carrying a BillItemWithPartInfoResult. The
 * add, edit and batch-add dialogs get this pane and work on the table. Removals change only the
 * table's data box. Nothing reaches vo until beforeLeave turns every row into a BillItemVO and
 * replaces the bill's item set. showPfep switches between a manufacturing view and the plain view
 * with an editing button bar.
 */
package bb.gui.eng.bom;

import bb.common.BillItemReplacementVO;
import bb.common.BillItemVO;
import bb.common.BillItemWithPartInfoResult;
import bb.common.BillVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DeleteAllButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.editor.BillItemReplacementEditor;
import bb.gui.swing.renderer.BillItemReplacementRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.RevRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;

public class UWBomItemTablePane
    extends JPanel
  implements UpdateStep {
  BorderLayout layout = new BorderLayout();
  JPanel tab = new JPanel(new BorderLayout());
  JPanel mainPane = new JPanel();

  BorderLayout mainPaneLayout = new BorderLayout();
  /**
   * Overrides two table behaviours. The scrap rate cell is locked for backflush materials. Rows
   * are coloured yellow when isValueExist reports a match for their item number.
   */
  HyperElementTable table = new HyperElementTable() {
      public boolean isCellEditable(int row, int column) {
        // The scrap rate column exists only in the showPfep view with operation scrap turned on,
        // so the lookup can return null and is checked before getModelIndex is read.
        if (getColumnByName("bb2.scrapRate") != null) {
          int ScrapRate = getColumnByName("bb2.scrapRate").getModelIndex();
          if (column == ScrapRate) {
            BB2Node selectNode = (BB2Node)getElementByRowIndex(row);
            BillItemWithPartInfoResult bom =
                (BillItemWithPartInfoResult)selectNode.getUserObject();
            if (bom.isBackflushMaterial()) {
              return false;
            }

          }
        }
        return super.isCellEditable(row, column);
      }

    public Component prepareRenderer(TableCellRenderer renderer, int row,
                                     int col) {
      Component component = super.prepareRenderer(renderer, row, col);
      // Every row's element is a BB2Node whose user object is a BillItemWithPartInfoResult, as
      // installed by initData or the add dialogs; any other element would fail this cast.
      BB2Node selectedNode = (BB2Node) getElementByRowIndex(row);
      BillItemWithPartInfoResult item = (BillItemWithPartInfoResult) selectedNode.
          getUserObject();
      // table here is the outer field, which already holds this same instance when rendering runs.
      // The yellow background is set only on a match; the non-matching case keeps whatever
      // super.prepareRenderer returned.
      if (table.
          isValueExist("billItemPk.billItemNumber",
                       item.getBillItemPk().getBillItemNumber(), selectedNode)) {
        component.setBackground(Color.YELLOW);
      }
      return component;
    }
  };
  JScrollPane scroll = new JScrollPane(table);
  /**
   * The bill being edited. getDescription and the add and edit handlers read vo.getPk(), so they
   * need a non-null vo with a key.
   */
  BillVO vo = null;
  JPanel buttonPane = new JPanel(new BorderLayout());
  JPanel leftPane = new JPanel();
  FlowLayout leftLayout = new FlowLayout();
  JPanel rightPane = new JPanel();
  FlowLayout rightLayout = new FlowLayout();
  BB2UIButton btnRemoveAll = new DeleteAllButton();
  BB2UIButton btnAddFromBom = new AddButton();
  BB2UIButton btnRemove = new DeleteButton();
  EditButton btnEdit = new EditButton();
  BB2UIButton btnAdd = new AddButton();
  AddButton btnBatchAdd=new AddButton();
  /**
   * When true, the table adds the manufacturing sequence and box columns, plus scrap rate if
   * enabled. It drops the spare part column, hides rows with a spare part value and hides the
   * button bar.
   */
  boolean showPfep;

  public UWBomItemTablePane(BillVO bom, boolean showPfep) {
    vo = bom;
    this.showPfep = showPfep;
    // The columns are registered before initData installs rows. With a null bom no rows are
    // loaded.
    initTable();
    init();
    buttonPane.setVisible(!showPfep);
    if (bom != null) {
      initData(bom);

    }
  }

  /**
   * Column order is Item, then the optional MfgSeq, Box and scrap rate, then Part, Qty, the
   * optional SparePart, Revision, DWG, UOM, Description, Comments and replacements. Item stays at
   * index 0, which the sort below relies on. The boolean argument is true only for the sequence,
   * box, scrap rate and replacements columns.
   */
  private void initTable() {
    ArrayList attList = new ArrayList();
    attList.add(HyperElementTable.createClientProperty(
        "bb2.billItemPk.billItemNumber",
        EngineeringUtil.getString("BomItemTable.Item"), false,
        new CenteredRenderer()));
    if (showPfep) {
      ElementAttribute att;
      attList.add(att = HyperElementTable.createClientProperty(
          "bb2.asmSequenceNo",
          EngineeringUtil.getString("BomTreeTableModel.Column.MfgSeq"), true,
          new CenteredRenderer()));
      att.setMinPackWidth(100);
      attList.add(att = HyperElementTable.createClientProperty(
          "bb2.kitNumber",
          EngineeringUtil.getString("BomTreeTableModel.Column.Box"), true,
          new CenteredRenderer()));
      att.setMinPackWidth(100);

      // This company setting decides whether the scrap rate column exists at all, which is why
      // isCellEditable tolerates its absence.
      if (CompanySettingsUtil.isUseOperationScrap()) {
        attList.add(att = HyperElementTable.createClientProperty(
            "bb2.scrapRate",
            EngineeringUtil.getString("BomItemTable.scrapRate"), true,
            new CenteredRenderer()));
        att.setMinPackWidth(100);
      }

    }
    attList.add(HyperElementTable.createClientProperty(
        "bb2.partPk", EngineeringUtil.getString("BomItemTable.PartNumber"),
        false, new PartRenderer()));
    attList.add(HyperElementTable.createClientProperty(
        "bb2.partQuantity", EngineeringUtil.getString("BomItemTable.Qty"),
        false, new RightRenderer()));
    if (!showPfep)
    {
      attList.add(HyperElementTable.createClientProperty(
              "bb2.sparePart",
              EngineeringUtil.getString("BomItemTable.SparePart"), false,
              new BooleanRenderer()));
    }
    attList.add(HyperElementTable.createClientProperty("bb2.revision",
        EngineeringUtil.getString("BomItemTable.Revision"), false,
        new RevRenderer()));
    attList.add(HyperElementTable.createClientProperty("bb2.drawing",
        EngineeringUtil.getString("BomTreeTableModel.Column.DWG"), false,
        new DwgRenderer()));
    attList.add(HyperElementTable.createClientProperty("bb2.partUnit",
        EngineeringUtil.getString("BomTreeTableModel.Column.UOM"), false));

    attList.add(HyperElementTable.createClientProperty(
        "bb2.description",
        EngineeringUtil.getString("BomItemTable.Description"), false, true));
    attList.add(HyperElementTable.createClientProperty(
        "bb2.comments",
        EngineeringUtil.getString("BomItemTable.Comments"), false, true));
    attList.add(HyperElementTable.createClientProperty(
        "bb2.billItemReplacements",
        EngineeringUtil.getString("BomItemTable.billItemReplacements"), true, new BillItemReplacementRenderer()));
    
    table.registerElementClassAttributes(BB2Node.class, attList);
    table.initExtendColumn();
    table.setEditable(true);
    // The replacements column gets its own editor, built with the same showPfep flag as this pane.
    table.
        getColumnByName("bb2.billItemReplacements").setCellEditor(new BillItemReplacementEditor(showPfep));
    // Sorts on column 0, which is always the item number column.
    table.getTableModel().sortColumn(0, false);
    // The delete and edit buttons are tied to the table only in the plain view. In the showPfep
    // view they stay unattached, and init leaves them disabled.
    if (!showPfep) {
      table.setDeleteButton(btnRemove);
      table.setUpdateButton(btnEdit);
    }
  }

  /**
   * A bill without a key loads nothing. Otherwise the server returns the items with part details
   * in the client's language, and they replace the table data. On ServerActionException the error
   * is shown and the table keeps its previous contents.
   */
  private void initData(BillVO bom) {
    if (bom != null) {

      if (bom.getPk() == null) {
        return;
      }
      try {
        Collection set = EngServerActionManager.getInstance().
            findBillItemWithPartInfoByBillPk(bom.getPk(),
                                             ClientContext.getLanguageCode(),
                                             false);
        table.installTableData(set);
      }
      catch (ServerActionException ex) {
        ClientUtil.showException(this, ex);
      }
    }

  }

  private void init() {
    setLayout(layout);
    mainPane.setLayout(mainPaneLayout);
    leftPane.setLayout(leftLayout);
    leftLayout.setAlignment(FlowLayout.LEFT);
    leftLayout.setHgap(0);
    leftLayout.setVgap(0);
    rightPane.setLayout(rightLayout);
    rightLayout.setAlignment(FlowLayout.RIGHT);
    rightLayout.setHgap(0);
    rightLayout.setVgap(0);

    // Only applies in the showPfep view. A row stays visible when getSparePart() is exactly "",
    // and any other value hides it. In the plain view every row is shown.
    table.addVisibleFilter(new VisibleFilter(){
        public boolean isVisible(Element element) {
          BB2Node node = (BB2Node) element;
          BillItemWithPartInfoResult bomItemInfo = (BillItemWithPartInfoResult)node.getUserObject();
          if(showPfep && !bomItemInfo.getSparePart().equals("")){
            return false;
          }
          return true;
        }
      });
    btnRemoveAll.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UWBomItemTablePane.this.btnRemoveAll_actionPerformed(e);
      }
    });
    btnAddFromBom.setText(EngineeringUtil.getString("UWBomItemTablePane.AddBom"));
    btnAddFromBom.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UWBomItemTablePane.this.btnAddFromBom_actionPerformed(e);
      }
    });

    btnRemove.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UWBomItemTablePane.this.btnRemove_actionPerformed(e);
      }
    });
    btnEdit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UWBomItemTablePane.this.btnEdit_actionPerformed(e);
      }
    });
    btnAdd.setText(EngineeringUtil.getString("UWBomItemTablePane.AddItemTip"));
    btnAdd.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        UWBomItemTablePane.this.btnAdd_actionPerformed(e);
      }
    });

    btnBatchAdd.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
            UWBomItemTablePane.this.batchAdd();
        }
    });


    // The heading label names either manufacturing BOM items or BOM items, depending on showPfep.
    // The table sits in the centre, and the right-aligned button bar sits below it.
    add(tab, BorderLayout.CENTER);
    tab.add(new JLabel(showPfep?EngineeringUtil.getString("BomGeneralTabPane.PartItemsofManufacturingBOM"):EngineeringUtil.getString("BomGeneralTabPane.PartItemsOfBom")),
            BorderLayout.NORTH);
    tab.add(mainPane);
    mainPane.add(scroll, BorderLayout.CENTER);
    mainPane.add(buttonPane, BorderLayout.SOUTH);
    buttonPane.add(leftPane, BorderLayout.WEST);
    buttonPane.add(rightPane, BorderLayout.CENTER);

    rightPane.add(btnAdd);
    rightPane.add(btnAddFromBom);
    rightPane.add(btnBatchAdd);
    btnBatchAdd.setText(EngineeringUtil.getString("BatchAddBomItemPane.2BatchAddBOMItem"));
    rightPane.add(btnEdit);
    rightPane.add(btnRemove);
    rightPane.add(btnRemoveAll);
    // Edit and Remove start disabled; the table, which received them in initTable, governs them
    // after that.
    btnEdit.setEnabled(false);
    btnRemove.setEnabled(false);
  }
  /**
   * The batch-add pane receives this pane so that it can act on it.
   */
  private void batchAdd() {
      BatchAddBomItemPane batchAddPane = new BatchAddBomItemPane(this);
      batchAddPane.setVisible();
  }

  public void afterActive() {
  }

  public boolean beforeFinish() {
    return true;
  }

  /**
   * Formats the step description with the bill number, so vo and its key must be set.
   */
  public String getDescription() {
    return EngineeringUtil.getString(
     "UWBomItemTablePane.Description",vo.getPk().getBillNumber()
        );
  }

  public String getTitle() {
    return EngineeringUtil.getString("UWBomItemTablePane.Title");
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
    //表格中的数据录入到vo
    ClientUtil.trimWindowTextFields(this);
    HashSet result = new HashSet();
    // An empty table asks for confirmation. Answering no keeps the user on this step, and
    // answering yes goes on to store an empty item set.
    if (table.getDataBox().isEmpty()) {
      if(!CommonUI.
         showYesNoConfirm(this, EngineeringUtil.getString(
         "UWBomItemTablePane.Itemequired"))){
         return false;
      }
    }
    for (Iterator iter = table.getDataBox().iterator(); iter.hasNext(); ) {
      BillItemWithPartInfoResult item = (BillItemWithPartInfoResult) ((BB2Node) iter.
                                         next()).getUserObject();
      BillItemVO itemVo = getBillItemVO(item);
      // Duplicates are found by BillItemVO equality in the HashSet. The first repeat stops the
      // step and names its item number, and vo is left unchanged because setBillItem has not run
      // yet.
      if(result.contains(itemVo)){
          CommonUI.showMessage(this,
                               EngineeringUtil.getString(
            "UWBomItemTablePane.DuplicateItemNumber",itemVo.getPk().getBillItemNumber()));
          return false;
      }
      result.add(itemVo);
    }
    // Only reached when every row converted without a duplicate. It replaces the bill's whole item
    // set with the rows in the table.
    vo.setBillItem(result);
    return true;
  }

  public void btnAdd_actionPerformed(ActionEvent e) {
    // The title carries the bill number and type. The same dialog class is opened with true here
    // and with false from btnEdit.
    String title = EngineeringUtil.getString("UWBomItemTablePane.AddItemTitle", new String[]{vo.getPk().getBillNumber(), vo.getPk().getBillType()});
    AddBomItemUI dialog = new AddBomItemUI(this, title, true);
    dialog.setVisible(true);

  }

  public void btnAddFromBom_actionPerformed(ActionEvent e) {

    String title = EngineeringUtil.getString("UWBomItemTablePane.AddItemsTitle", new String[]{vo.getPk().getBillNumber(), vo.getPk().getBillType()});
    AddBomItemsUI dialog = new AddBomItemsUI(this, title);
    dialog.setVisible(true);

  }

  public void btnEdit_actionPerformed(ActionEvent e) {

    // Acts only when exactly one row is selected; with none or several selected, the click does
    // nothing.
    if (table.getSelectedRowCount() == 1) {
      String title = EngineeringUtil.getString("UWBomItemTablePane.EditItemTitle", new String[]{vo.getPk().getBillNumber(), vo.getPk().getBillType()});
      AddBomItemUI dialog = new AddBomItemUI(this, title, false);
      dialog.setVisible(true);
    }

  }

  /**
   * 从表中删除
   *
   * @param e ActionEvent
   */
  public void btnRemove_actionPerformed(ActionEvent e) {
    // Removes the selected rows from the table only; vo is rewritten later in beforeLeave.
    table.deleteSelectedRow();
  }

  public void btnRemoveAll_actionPerformed(ActionEvent e) {

    int result = JOptionPane.showConfirmDialog(this,
                                               EngineeringUtil.getString(
        "BomItemEditTable.RemoveAllWarningMessage"),
                                               EngineeringUtil.getString(
        "BomItemEditTable.RemoveItem"), JOptionPane.YES_NO_OPTION
                                               );
    // Any answer but yes, including closing the dialog, keeps the rows.
    if (result == JOptionPane.YES_OPTION) {
      // Clears every row from the data box. The bill itself is untouched until beforeLeave writes
      // the now-empty set.
      table.getDataBox().clear();
    }
  }

  /**
   * Copies the row's key, its part number and type (split out of the part key), quantity,
   * sequence, box, scrap rate, spare part and comments into a new BillItemVO.
   */
  private BillItemVO getBillItemVO(BillItemWithPartInfoResult item) {
    BillItemVO billItem = new BillItemVO();

    billItem.setPk(item.getBillItemPk());
    billItem.setPartNumber(item.getPartPk().getPartNumber());
    billItem.setPartType(item.getPartPk().getPartType());
    billItem.setPartQuantity(item.getPartQuantity());
    billItem.setAsmSequenceNo(item.getAsmSequenceNo());
    billItem.setKitNumber(item.getKitNumber());
    billItem.setScrapRate(item.getScrapRate());
    billItem.setSparePart(item.getSparePart());
    billItem.setComments(item.getComments());
    // Each replacement is copied into a new object whose asmSequenceNo is the item's bill item
    // number, not the item's own sequence. For example, item 10 with two replacements yields two
    // copies, each with asmSequenceNo 10. A null or empty set yields an empty set, never null.
    Set set = item.getBillItemReplacements();
    Set result = new HashSet();
    if (set != null && set.size() > 0) {
      for (Iterator it = set.iterator(); it.hasNext(); ) {
        BillItemReplacementVO replace = (BillItemReplacementVO)it.next();
        BillItemReplacementVO replaceResult = new BillItemReplacementVO();
        replaceResult.setBillNumber(replace.getBillNumber());
        replaceResult.setBillType(replace.getBillType());
        replaceResult.setAsmSequenceNo(item.getBillItemPk().getBillItemNumber());
        replaceResult.setReplacePartNumber(replace.getReplacePartNumber());
        replaceResult.setReplacePartType(replace.getReplacePartType());
        replaceResult.setRatio(replace.getRatio());
        replaceResult.setScrapRate(replace.getScrapRate());
        replaceResult.setItemComments(replace.getItemComments());
        result.add(replaceResult);
      }
    }
    billItem.setBillItemReplacements(result);
    return billItem;
  }

  public void scrollToBottom() {
    // Looks up a JScrollPane through WindowUtil.findComponentInParent, starting at this pane; the
    // local variable shadows the scroll field. If none is found, nothing scrolls.
    JScrollPane scroll = (JScrollPane) WindowUtil.
        findComponentInParent(this, JScrollPane.class);
    if (scroll != null) {
      ClientUtil.scrollToBottom(scroll);
    }
  }
}
