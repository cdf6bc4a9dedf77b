/*
 * Tree table that lays out a check run's items as one folder row per check number, the items
 * beneath it, a subtotal row per check and a grand-total row at the end. setVO sums the to-be-paid
 * and vendor-total amounts per check number and overall. It adds all rows to the table's data box,
 * which callers clear beforehand. prepareRenderer stripes the rows and paints yellow every row
 * whose name ends with the total label. The isAP flag selects which column definition XML
 * describes the node class.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.HyperLinkable;
import bb.gui.swing.HyperTTreeTable;

import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.TDataBox;

public class APCheckRunDetailUITreeTable extends HyperTTreeTable {

    private boolean isAP;

    public APCheckRunDetailUITreeTable(TDataBox box, boolean isAP) {
        super(box);
        this.isAP = isAP;
        // Every row, whether folder, item or total, is an AccountPayableCheckRunItemVONode.
        setElementClass(AccountPayableCheckRunItemVONode.class);
        if (isAP) {
            registerElementClassXML(AccountPayableCheckRunItemVONode.class,
                    "/bb/gui/conf/resource/AccountPayableCheckRunItemVO.xml");
        } else {
            registerElementClassXML(AccountPayableCheckRunItemVONode.class,
                    "/bb/gui/conf/resource/APPrepaymentCheckRunItemVO.xml");
        }
        initExtendColumn();
        setShowGrid(true);
    }

    /**
     * Total rows are named with this label at the end, which prepareRenderer uses to pick them
     * out.
     */
    private String TOTAL_STRING = AccountingUtil
            .getString("ARPrepaymentWiretransferListUI.Total");

    /**
     * A null set adds nothing. Example: items on check 1001 paying 100 and 50, and one on check
     * 1002 paying 30, give folders for 1001 and 1002, a 1001 total of 150, a 1002 total of 30 and
     * a grand total of 180; the same sums are built for vendor total.
     */
    public void setVO(Set set) {
        if (set == null) {
            return;
        }
        Iterator it = set.iterator();

        Map<String, AccountPayableCheckRunItemVONode> parentMap = new HashMap<String, AccountPayableCheckRunItemVONode>();
        Map<String, BigDecimal> totalMap = new HashMap<String, BigDecimal>();
        Map<String, BigDecimal> totalMapAll = new HashMap<String, BigDecimal>();
        BigDecimal totalAcc = BigDecimal.ZERO;
        BigDecimal totalVendor = BigDecimal.ZERO;
        List<Element> elementList = new ArrayList<Element>();
        while (it.hasNext()) {
            AccountPayableCheckRunItemVO vo = (AccountPayableCheckRunItemVO) it
                    .next();
            totalAcc = totalAcc.add(vo.getToBePaid());  //所有的合计
            totalVendor = totalVendor.add(vo.getVendorTotal());
            String newCheckNum = vo.getCheckNumber();
            // The first item of each check number creates its folder row and starts both of its
            // sums at zero.
            if (!parentMap.keySet().contains(newCheckNum)) {
                AccountPayableCheckRunItemVONode newParent = null;
                AccountPayableCheckRunItemVO newVO = getTotalVo();
                newParent = new AccountPayableCheckRunItemVONode(newVO);
                newParent.putClientProperty("element.tree.icon",
                        IconStore.FOLDER_ICON);

                newParent.setName(AccountingUtil
                        .getString("APCheckRunDetailUITreeTable.Check")
                        + vo.getCheckNumber());
                parentMap.put(newCheckNum, newParent);

                totalMap.put(newCheckNum, BigDecimal.ZERO);
                totalMapAll.put(newCheckNum, BigDecimal.ZERO);
            }
            BigDecimal singleTotal = totalMap.get(newCheckNum);
            BigDecimal singleTotalAll = totalMapAll.get(newCheckNum);
            singleTotal = singleTotal.add(vo.getToBePaid());
            singleTotalAll = singleTotalAll.add(vo.getVendorTotal());
            AccountPayableCheckRunItemVONode element = new AccountPayableCheckRunItemVONode(
                    vo);
            // Each item hangs under its check's folder.
            element.setParent(parentMap.get(newCheckNum));
            elementList.add(element);

            totalMap.put(newCheckNum, singleTotal);
            totalMapAll.put(newCheckNum, singleTotalAll);
        }
        // Check groups follow HashMap key order, not the order of the input set.
        Set tatalSet = totalMap.keySet();
        it = tatalSet.iterator();
        while (it.hasNext()) {
            String cn = (String) it.next();
            AccountPayableCheckRunItemVO oneTotalVO = getTotalVo();
            oneTotalVO.setToBePaid(totalMap.get(cn));
            oneTotalVO.setVendorTotal(totalMapAll.get(cn));
            AccountPayableCheckRunItemVONode oneSingleTotal = new AccountPayableCheckRunItemVONode(
                    oneTotalVO);
            oneSingleTotal.setName(cn + " " + TOTAL_STRING);
            oneSingleTotal.putClientProperty("element.tree.icon",
                    IconStore.TOTAL_ICON);
            AccountPayableCheckRunItemVONode parent = parentMap.get(cn);
            // The folder row shows the same sums as its subtotal row.
            parent.getVo().setToBePaid(totalMap.get(cn));
            parent.getVo().setVendorTotal(totalMapAll.get(cn));
            oneSingleTotal.setParent(parent);
            elementList.add(parent);
            elementList.add(oneSingleTotal);
        }
        AccountPayableCheckRunItemVO allTotalVO = getTotalVo();
        allTotalVO.setToBePaid(totalAcc);
        allTotalVO.setVendorTotal(totalVendor);
        AccountPayableCheckRunItemVONode allSingleTotal = null;
        allSingleTotal = new AccountPayableCheckRunItemVONode(allTotalVO);
        allSingleTotal.setName(TOTAL_STRING);
        allSingleTotal.putClientProperty("element.tree.icon",
                IconStore.TOTAL_ICON);
        elementList.add(allSingleTotal);
        // Items are added before their folder and total rows, with their parents already set.
        for (Element e : elementList) {
            getDataBox().addElement(e);
        }
        getTree().expandAll();
        packColumns();
    }

    /**
     * Builds blank row data with null amounts and an empty status; the empty status keeps these
     * rows out of the commit checks in APCheckRunDetailUI.
     */
    private AccountPayableCheckRunItemVO getTotalVo() {
        AccountPayableCheckRunItemVO newTotalVO = new AccountPayableCheckRunItemVO();
        newTotalVO.setVendorTotal(null);
        newTotalVO.setToBePaid(null);

        newTotalVO.setStatus("");
        return newTotalVO;
    }

    /**
     * Background color for even rows.
     */
    Color color = new Color(238, 238, 238);

    public Component prepareRenderer(TableCellRenderer renderer, int row,
            int col) {
        Component component = super.prepareRenderer(renderer, row, col);
        // The selected row keeps the renderer's own colors.
        if (this.getSelectedRow() == row) {
            return component;
        }
        JComponent comp = null;
        if (component instanceof JComponent) {
            comp = (JComponent) component;
        }
        Color back = comp.getBackground();
        // A focused hyperlink cell keeps its focus color.
        if (back == HyperLinkable.FOCUS_COLOR && col == this.getFocusColumn()) {
            return component;
        }

        component.setForeground(FreeUtil.TABLE_ODD_ROW_TEXT_COLOR);
        // Rows 0, 2, 4 and so on get light gray; odd rows get white.
        if (row % 2 == 0) {
            component.setBackground(color);
        } else
            component.setBackground(Color.WHITE);

        AccountPayableCheckRunItemVONode node = (AccountPayableCheckRunItemVONode) getElementByRowIndex(row);
        if(node==null||node.getName() ==null)return component;
        // Matches the per-check subtotals, such as "1001 Total", and the grand total; folder rows,
        // named with the check label, don't match.
        if (node.getName().endsWith(TOTAL_STRING)) {
            comp.setBackground(Color.YELLOW);
        }

        return component;

    }

}
