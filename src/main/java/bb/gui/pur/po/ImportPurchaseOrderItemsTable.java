/*
 * Table used when importing purchase order items from a file. It defines the item columns, loads
 * the items of a PurchaseOrderVO as rows, checks that each part exists, and finally writes the
 * rows into the order. installData wraps each item in a node, records an error text, takes the
 * description from the part record when the part is valid, and adds the node on the event thread.
 * addOrderItems walks the rows, has the server initialise each item through saveToDB, overlays the
 * imported values, then sends the whole item set in one order update. A property listener keeps
 * the required, original and arrival dates in step with the delay days.
 */
package bb.gui.pur.po;

import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.StrikethroughFilter;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;
import bb.gui.swing.RightRenderer;
import bb.gui.tools.importdata.AbstractImportDataFromFileUI;
import bb.gui.tools.importdata.AbstractImportOrderItemsTable;
import bb.gui.tools.importdata.ImportOrderGeneralInfoPane;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import twaver.ElementAttribute;

public class ImportPurchaseOrderItemsTable extends AbstractImportOrderItemsTable
{

    @Override
    public ArrayList<ElementAttribute> getElementAttributes()
    {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        ElementAttribute attribute = null;

        // Columns appear in the order they are added to this list.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.purchaseOrderItemNumber", SalesUtil.getString("SalesOrderItemsTable.Item"), false, new CenteredRenderer()));

        attribute = HyperElementTable.createClientProperty("bb2.partNumber", SalesUtil.getString("SalesOrderItemsTable.Part"), true);
        // 把 bb2.partType和bb2.description 存储起来，以备取值时 搜索零件使用
        attribute.setEditorClass(PartNumberEditor.class.getName() + "@partType|description|true");
        attributes.add(attribute);

        attribute = HyperElementTable.createClientProperty("bb2.partType", SalesUtil.getString("SalesOrderItemsTable.Type"), true);
        attribute.setEditorClass(PartTypeEditor.class.getName());
        attributes.add(attribute);

        attributes.add(HyperElementTable.createClientProperty("bb2.description", BB2Translator.getString("PartDescription"), true));

        attributes.add(HyperElementTable.createClientProperty("bb2.quantityOrdered", SalesUtil.getString("ImportSalesorder.Qty"), true, new ControlledDecimalRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.unit", SalesUtil.getString("SalesOrderItemsTable.Unit"), true, new CenteredRenderer()));

        // The cost editor takes its decimal places from the company setting, read each time the
        // column list is built.
        attribute = HyperElementTable.createClientProperty("bb2.costPerUnit", SalesUtil.getString("SalesOrderItemsTable.PriceUnit"), true, BigDecimal.class, new ControlledDecimalRenderer(), BB2BigDecimalEditor.class.getName() + "@true|"+ CompanySettingsUtil.getDecimalLength());
        attributes.add(attribute);

        attributes.add(HyperElementTable.createClientProperty("bb2.discount", SalesUtil.getString("ImportSalesorder.Discount"), true, new ControlledDecimalRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.taxRate", SalesUtil.getString("ImportSalesorder.Tax"), true, new ControlledDecimalRenderer()));

        // 以下三个日期
        attribute = HyperElementTable.createClientProperty("bb2.dateRequired", SalesUtil.getString("ImportSalesorder.DeliveryDate"), true, new DateRenderer());
        attribute.setEditorClass(DateEditor.class.getName());
        attributes.add(attribute);

        // DelayDays
        attributes.add(HyperElementTable.createClientProperty("bb2.delayDays", SalesUtil.getString("ImportSalesorder.DelayDays"), true, new RightRenderer()));

        // OriginalDate
        attribute = HyperElementTable.createClientProperty("bb2.original", SalesUtil.getString("ImportSalesorder.OriginalDate"), true, new DateRenderer());
        attribute.setEditorClass(DateEditor.class.getName());
        attributes.add(attribute);

        // arriveDate
        attribute = HyperElementTable.createClientProperty("bb2.arriveDate", SalesUtil.getString("ImportSalesorder.ArriveDate"), true, new DateRenderer());
        attribute.setEditorClass(DateEditor.class.getName());
        attributes.add(attribute);

        // This column shows the text that installData stores under the same error key from
        // checkData.
        attributes.add(HyperElementTable.createClientProperty("error", CompanySettingsUtil.getString("AbstractImportDataFromFileUI.FormatCheck"), false, new AbstractImportDataFromFileUI.DataErrorRenderer()));

        attributes.add( HyperElementTable.createClientProperty("delete", GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"), false, new DeleteRenderer() ) );

        return attributes;
    }

      public PurchaseOrderItemVO saveToDB(VO vo, Object object, int i)
     {
         // poiVo and tmpPoiVo both start as the imported row. poiVo is then replaced by the
         // server-initialised item, while tmpPoiVo keeps the imported values.
         PurchaseOrderItemVO poiVo = (PurchaseOrderItemVO)object;
         PurchaseOrderItemVO tmpPoiVo = (PurchaseOrderItemVO)object;

         try
         {
             //赋值
             PurchaseOrderVO poVo = (PurchaseOrderVO)vo;
             // The item number is derived from the row index i that addOrderItems passes in.
             poiVo = PurchasingServerActionManager.getInstance().initPurchaseOrderItemForPart(poVo.getPurchaseOrderNumber(), ClientUtil.getNextItemNumber("" + i, 3, false),
                     new PartPK(poiVo.getPartNumber(),poiVo.getPartType()), poiVo.getQuantityOrdered()) ;


             //覆盖掉公共的信息
             poiVo.setDescription(tmpPoiVo.getDescription());
             poiVo.setUnit(tmpPoiVo .getUnit());
             poiVo.setCostPerUnit(tmpPoiVo.getCostPerUnit());
             poiVo.setDiscount(tmpPoiVo.getDiscount());
             poiVo.setTaxRate(tmpPoiVo.getTaxRate());
             poiVo.setDateRequired(tmpPoiVo.getDateRequired());
             poiVo.setDelayDays(tmpPoiVo.getDelayDays());
             poiVo.setOriginal(tmpPoiVo.getOriginal());
            poiVo.setArriveDate(tmpPoiVo.getArriveDate());

             //覆盖掉NetValue
             BigDecimal qty = tmpPoiVo.getQuantityOrdered();
             BigDecimal pricePerUnit = tmpPoiVo.getCostPerUnit();
             BigDecimal discount = tmpPoiVo.getDiscount();
             // Net is qty × unit cost × (1 − discount/100). For example, qty 10, cost 5 and
             // discount 20 give 50 × 0.8 = 40. Dividing by 100 always terminates, so this divide
             // cannot throw for a non-terminating result.
             BigDecimal net = qty.multiply(pricePerUnit).multiply(new BigDecimal(1).subtract(discount.divide(new BigDecimal(100))));
             poiVo.setApNet(net);
        }
        catch(ServerActionException e)
         {
             e.printStackTrace();
          ClientUtil.showException(e);
          return null;
         }
        // If the server call fails, null is returned and the order is not saved.
        return poiVo;
    }


    public ImportPurchaseOrderItemsTable(boolean isEditable, ImportOrderGeneralInfoPane parent)
    {
        // parent gives access to the import window through getFather, which addOrderItems uses for
        // pause, stop and progress.
        this.parent = parent;
        setEditable(isEditable);
        initExtendColumn();
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        packAllRows();
        packColumns();

        // 设置取消删除线.
        setStrikethroughFilter(new StrikethroughFilter() {
            public boolean needStrikethrough(Object obj) {
                PurchaseOrderItemVO vo = (PurchaseOrderItemVO) obj;
                // Rows whose status is CANCELLED are drawn struck through.
                if (vo.getStatus().equals("CANCELLED")) {
                    return true;
                }
                return false;
            }
        });

        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(final PropertyChangeEvent evt) {
                BB2Node node = (BB2Node)evt.getSource();
                // Changing the arrival date or delay days moves the required and original dates
                // back. Arrival on the 10th with 3 delay days gives the 7th. Calendar is lenient,
                // so the 2nd minus 3 days falls into the previous month.
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.arriveDate") || evt.getPropertyName().equalsIgnoreCase("CP:bb2.delayDays")) {
                    int delayDays = (Integer)node.getClientProperty("bb2.delayDays");
                    Date arriveDate = (Date)node.getClientProperty("bb2.arriveDate");
                    Calendar dateRequiredDate = Calendar.getInstance();
                    dateRequiredDate.setTime(arriveDate);
                    dateRequiredDate.set(Calendar.DATE, dateRequiredDate.get(Calendar.DATE) - delayDays);
                    node.putClientProperty("bb2.dateRequired", dateRequiredDate.getTime());
                    node.putClientProperty("bb2.original", dateRequiredDate.getTime());
                }
                else if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.dateRequired"))
                {
                    // Changing the required date copies it to the original date and moves the
                    // arrival date forward by the delay. For example, required on the 7th plus 3
                    // days gives arrival on the 10th.
                    int delayDays = (Integer)node.getClientProperty("bb2.delayDays");
                    Date dateRequiredDate = (Date)node.getClientProperty("bb2.dateRequired");
                    Calendar arriveDate = Calendar.getInstance();
                    arriveDate.setTime(dateRequiredDate);
                    node.putClientProperty("bb2.original", arriveDate.getTime());
                    arriveDate.set(Calendar.DATE, arriveDate.get(Calendar.DATE) + delayDays);
                    node.putClientProperty("bb2.arriveDate", arriveDate.getTime());
                }
              }
              });
    }

    private String getDesp(BB2Node node){

        PurchaseOrderItemVO poi = (PurchaseOrderItemVO) node.getUserObject();
        String partNumber = poi.getPartNumber();

        String partType = poi.getPartType();
        PartVO vo = null;
        try {
            // Makes one server lookup per row. On failure the error is shown and vo stays null.
            vo = EngServerActionManager.getInstance().findPart(new PartPK(partNumber, partType));
        } catch (ServerActionException e) {
            e.printStackTrace();
            ClientUtil.showException(e);
        }
        // If the lookup fails, the imported description is kept.
        return vo == null ? poi.getDescription() : vo.getDescription();
    }
    /**
     * 验证每条零件是否存在
     */
    @Override
    public String checkData(BB2Node node){

        String error = "";

        PurchaseOrderItemVO poi = (PurchaseOrderItemVO) node.getUserObject();
        String partNumber = poi.getPartNumber();
        String partType = poi.getPartType();
        PartPK pk = new PartPK(partNumber, partType);
        // An empty error string means the part was found, and installData treats only the empty
        // string as valid.
        if (!PartActionManager.isPartExistent(pk)) {
            error = SalesUtil.getString("UWRmaItemPane.PartnumberNotexistMessage");
        }

        return error;
    }

    @Override
    protected boolean hasEditPermission(BB2Node node) {

        // Users allowed to update anything may edit every row. Others may edit any row except one
        // with status CLOSED.
        if (UserActionManager.canUpdateAnything())
            return true;

        PurchaseOrderItemVO vo = (PurchaseOrderItemVO) node.getUserObject();

        return !vo.getStatus().equals("CLOSED");
    }

    /**
     * 导入采购订单明细数据
     * @param vo
     * @throws Exception
     */
    @Override
    public void installData(VO vo) throws Exception {
        // 如果vo为空就直接返回
        if (vo == null)
            return;
        Set<PurchaseOrderItemVO> purchaseOrderItemVOs = null;
        PurchaseOrderVO poVo = (PurchaseOrderVO)vo;
        purchaseOrderItemVOs = poVo.getPurchaseOrderItem();

        // Each item becomes one row. Because every add is queued with invokeLater in loop order,
        // rows appear in the set's iteration order.
        Iterator<PurchaseOrderItemVO> it = purchaseOrderItemVOs.iterator();
        while(it.hasNext()){
            PurchaseOrderItemVO poi = it.next();
            final BB2Node node = new BB2Node();
            node.setUserObject(poi);

            // 验证信息是否正确
            String error = checkData(node);
            node.putClientProperty("error", error);

            // Rows with an error keep the imported description, as do rows whose part number is NA
            // in any letter case.
            if (error.equals("")&&!poi.getPartNumber().equalsIgnoreCase("NA")) {
                node.putClientProperty("bb2.description", getDesp(node));
            }
            // 在事件线程上更新ui
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  // Queuing on the event thread means rows can still be pending when installData
                  // returns.
                  ImportPurchaseOrderItemsTable.this.getDataBox().addElement(node);
                }
            });
        }
    }

     /**
     * 导入零件
     */
    public void addOrderItems(VO vo) {
        // Rows are walked in the data box's reverse order, and i counts from 0 in that order, so
        // it sets each item's number.
        Iterator<BB2Node> it = getDataBox().getAllElementsReverse().iterator();
        // LinkedHashSet keeps the items in processing order for the final update.
        Set poiVos = new LinkedHashSet();
        int i = 0;
        while(it.hasNext()){
            // While paused, the import waits until it is resumed or stopped.
            parent.getFather().waitWhilePaused();
            // Stopping here, or a null from saveToDB below, returns before updatePurchaseOrder, so
            // none of the items collected so far reach the order update.
            if(parent.getFather().isStop())
                return;
            BB2Node node = it.next();
            Object object = node.getUserObject();
            PurchaseOrderItemVO savedPoiVo = saveToDB(vo, object, i);
            if (savedPoiVo == null)
                return;
            poiVos.add(savedPoiVo);

            PurchaseOrderItemVO poiVo = (PurchaseOrderItemVO)object;
            PartPK pk = new PartPK(poiVo.getPartNumber(),poiVo.getPartType());
            // Reports each processed row to the import window, then marks that row selected.
            parent.getFather().addOneItem(parent, pk );
            node.setSelected(true);
            i++;
        }

        PurchaseOrderVO poVo = (PurchaseOrderVO)vo;
        // The collected set replaces the order's item set before the single server update.
        poVo.setPurchaseOrderItem(poiVos);
        try {
            PurchasingServerActionManager.getInstance().updatePurchaseOrder(poVo);
        } catch (ServerActionException e) {
           e.printStackTrace();
           ClientUtil.showException(e);
       }
    }
}
