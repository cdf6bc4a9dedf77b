/*
 * Provides the dialog for adding or editing one quote line item. When a value object is given, the
 * constructor loads it into the general pane and the manufacturer table. The OK button first
 * checks the date, then the numeric fields, then that the item number is not already used. On
 * success it copies the form back into that same value object, closes the dialog, and either
 * appends the tree node to the owning item pane's table or refreshes the node. The fields vo, node
 * and isAdd are set once in the constructor and steer every later step.
 */
package bb.gui.sales.quote;

import bb.common.BB2Part;
import bb.common.QuoteItemVO;
import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultItemUPdatePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UpdateQuoteItemUI extends DefaultItemUPdatePane {

    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.
        createStandardEditWithoutCloseUIButtonPane();
    BorderLayout mainPaneLayout = new BorderLayout();
    UpdateQuoteItemGeneralPane generalInfoPane = null;
    JTabbedPane tab = new JTabbedPane();
    JPanel pane = new JPanel();
    BorderLayout paneLayout = new BorderLayout();
    JScrollPane scroll = new JScrollPane();
    /**
     * Bound to the part field in init(); the rows checked here become the item's manufacturer list
     * when the edit is confirmed.
     */
    QuoteItemMfgTable table = new QuoteItemMfgTable();
    QuoteItemVO vo = null;
    UWQuoteItemPane itemPane = null;
    /**
     * True means node is new and is appended to the parent data box on confirm; false means node
     * is already listed, so it is only refreshed and is skipped in its own duplicate check.
     */
    boolean isAdd;
    BB2Node node = null;

    public UpdateQuoteItemUI(QuoteItemVO vo, BB2Node node,
                             UWQuoteItemPane itemPane, boolean isAdd) {
        super(itemPane);
        this.vo = vo;
        this.isAdd = isAdd;
        this.node = node;
        init();
        this.setTitle(SalesUtil.getString("UpdateQuoteItemUI.Title"));
        ClientUtil.setupWindow(this);
        // Set only after init(). The OK listener created there reaches itemPane (through
        // checkExist) only when clicked, so the field is filled before any use.
        this.itemPane = itemPane;

        ClientUtil.getRelativeHeightForNode(itemPane.table, node);
        // The part field takes the parent quote's language, so itemPane.vo must already be set.
        generalInfoPane.txtPart.setLanguageCode(itemPane.vo.getLanguage());

        if (vo != null) {
            generalInfoPane.setVO(vo);
            // A null or empty item number is replaced by the next number the parent table
            // generates for the pk.quoteItemNumber column, so a new item opens pre-numbered.
            if (vo.getPk().getQuoteItemNumber() == null ||
                vo.getPk().getQuoteItemNumber().equals("")) {
                generalInfoPane.txtItemNumber.setText(itemPane.table.getNextItemNumber(
                    "pk.quoteItemNumber", 3));
            }

            BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(),
                                       vo.getPartFrom());

            // Seeds the manufacturer table with a part built from the item's part number, type and
            // source, along with the item itself.
            table.initData(part, vo);
        }
    }

    private void init() {
        generalInfoPane = new UpdateQuoteItemGeneralPane(vo);
        generalInfoPane.txtPart.bindMfgTable(table);
        setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        pane.setLayout(paneLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        add(mainPane, BorderLayout.CENTER);
        mainPane.add(generalInfoPane, BorderLayout.NORTH);
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(pane, SalesUtil.getString("UpdateQuoteItemUI.Manufacturer"));
        pane.add(scroll, BorderLayout.CENTER);
        scroll.getViewport().add(table, null);
        // A failed date check leaves the dialog open without running any other validation.
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (generalInfoPane.checkDate()) {
                    confirmAction(e);
                }
            }
        });
    }

    /**
     * Each failing check returns early, leaving vo untouched and the dialog open. Only after every
     * number has passed isDoubleDigit and the item number is unique are the fields written into
     * vo.
     */
    private void confirmAction(ActionEvent e) {
        //去掉输入框中的空格
        ClientUtil.trimWindowTextFields(generalInfoPane);

        if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateQuoteItemUI.QtyOrdered"),
                                      generalInfoPane.txtQtyOrdered, this)) {
            return;
        }
        if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateQuoteItemUI.PriceUnit"),
                                      generalInfoPane.txtPricePerUnit, this)) {
            return;
        }
        if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateQuoteItemGeneralPane.Cost"), generalInfoPane.txtCost, this)) {
            return;
        }
        if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateQuoteItemGeneralPane.StdCost"), generalInfoPane.txtStdCost, this)) {
            return;
        }
        if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateQuoteItemUI.Tax"), generalInfoPane.txtTaxRate, this)) {
            return;
        }
        // Discount gets extra bounds, zero and BigDecimal.TEN times TEN (that is 100), so a value
        // such as 150 is rejected here.
        if (!ClientUtil.isDoubleDigit(SalesUtil.getString("UpdateQuoteItemUI.Disc"), generalInfoPane.txtDiscount, this, false, true,
                                      BigDecimal.ZERO,
                                      BigDecimal.TEN.multiply(
                                          BigDecimal.TEN))) {
            return;
        }

        // The comparison ignores case, so "a01" clashes with an existing "A01". The message text
        // comes from the address bundle.
        if (checkExist(generalInfoPane.txtItemNumber.getText())) {
            CommonUI.showMessage(this,
                                 AddressUtil.getString(
                                     "AddCVAddressMultilingualItemUI.DuplicateItem") +
                                 " " + generalInfoPane.txtItemNumber.getText());
            return;
        }

        if (vo != null) {
            // The item number is stored in upper case, which matches the case-insensitive
            // duplicate test.
            vo.getPk().setQuoteItemNumber(generalInfoPane.txtItemNumber.getText().toUpperCase());
            vo.setRevision(generalInfoPane.txtRevision.getText());
            vo.setDescription(generalInfoPane.txtDescription.getText());
            vo.setDelivery(generalInfoPane.txtShipDate.getText());
            vo.setStatus(generalInfoPane.txtStatus.getSelectedItem().toString());
            //引用注释
            vo.setQuoteItemComments(generalInfoPane.txtComments.getText());
            //qty
            vo.setQuoteQuantity( (new BigDecimal(generalInfoPane.txtQtyOrdered.
                                                 getText().replaceAll(",", ""))));
            vo.setUnit(generalInfoPane.txtUnit.getText());
            //单价
            vo.setPricePerUnit( (new BigDecimal(ClientUtil.getStringNumber(
                        generalInfoPane.txtPricePerUnit.getText().
                        replaceAll(",", "")))));
            //折扣率
            vo.setDiscount(generalInfoPane.txtDiscount.getDiscount());
            //消费价格
            vo.setExtendPrice( (new BigDecimal(generalInfoPane.txtExtPrice.
                                               getText().replaceAll(",", ""))));

            // Like quantity, extended price, cost and standard cost, the tax rate is parsed after
            // removing commas, so "1,250.5" becomes 1250.5.
            vo.setTaxRate( (new BigDecimal(generalInfoPane.txtTaxRate.getText().
                                           replaceAll(",", ""))));

            vo.setShipVia(generalInfoPane.txtItemShipVia.getText());

            vo.setPartFrom(generalInfoPane.txtPart.getPartFrom());
            vo.setPartNumber(generalInfoPane.txtPart.getPartNumber());
            vo.setPartType(generalInfoPane.txtPart.getPartType());

            vo.setQuoteItemPrivateNotes(
                generalInfoPane.txtPrivateNotes.getText());

            // Only the rows checked in the manufacturer table are kept.
            vo.setQuoteItemManufacturer(table.getCheckedData());

            //成本
            vo.setCost(( (new BigDecimal(generalInfoPane.txtCost.
                                         getText()
                                         .replaceAll(",", "")))));
            //标准成本
            vo.setStdCost(new BigDecimal(generalInfoPane.txtStdCost.getText()
                                         .replaceAll(",", "")));

            vo.setRefDocTwoes(generalInfoPane.txtRefDoc2.getRefDocs());

            java.util.Iterator it = generalInfoPane.txtRefDoc2.getRefDocs().
                iterator();
            vo.getRefDocTwoes().clear();
            // Each reference document is stamped with this item's upper-cased number and the quote
            // number before going back into the item's list, tying it to this line.
            while (it.hasNext()) {
                RefdocVO refdocVO = (RefdocVO) it.next();
                refdocVO.setFitemNumber(vo.getPk().getQuoteItemNumber().toUpperCase());
                refdocVO.setForderNumber(vo.getPk().getQuoteNumber());
                vo.getRefDocTwoes().add(refdocVO);
            }

            dispose();
            //向tableData 插入一条记录
            if (isAdd) {
                itemPane.table.getDataBox().addElement(node);
            }
            else {
                // In edit mode vo was changed in place, so repainting the existing node is enough
                // to show the new values.
                node.updateUI();
            }
            //滚动到插入记录的位置
            ClientUtil.scrollToLastEditRow(itemPane.table);
        }
    }

    //校验是否已经存在相同的item number
    private boolean checkExist(String itemNumber) {
        // Scans every row of the parent table in reverse order. Each row's user object must be a
        // QuoteItemVO with a non-null item number.
        java.util.Iterator it = itemPane.table.getDataBox().getAllElementsReverse().
            iterator();
        if (isAdd) {
            while (it.hasNext()) {
                BB2Node node = (BB2Node) it.next();
                QuoteItemVO vo = (QuoteItemVO) node.getUserObject();
                if (vo.getPk().getQuoteItemNumber().equalsIgnoreCase(itemNumber)) {
                    return true;
                }
            }
        }
        else {
            while (it.hasNext()) {
                BB2Node node = (BB2Node) it.next();
                // In edit mode the row being edited is skipped; keeping item "001" as "001"
                // therefore finds no clash and returns false.
                if (node == this.node) {
                    continue;
                }
                QuoteItemVO vo = (QuoteItemVO) node.getUserObject();
                if (vo.getPk().getQuoteItemNumber().equalsIgnoreCase(itemNumber)) {
                    return true;
                }
            }
        }
        return false;
    }
}
