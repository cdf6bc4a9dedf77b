/*
 * Provides a drop-down chooser for account chart categories: a text field opens a
 * TDropDownSelector holding a tree of category nodes. Hovering selects the row under the mouse. A
 * click copies that node's name into the field, stores its AccountsChartCategoryVO as the field's
 * "VO" client property and closes the pop-up. That client property is the shared state:
 * getSelectedAccountsChartCategory reads it and setSelectedAccountsChartCategory writes it.
 * initData refills the tree from a given collection or from a balance-sheet or profit-and-loss
 * server query, optionally led by a blank node with no VO.
 */
package bb.gui.acc.gl.category;

import bb.common.AccountsChartCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementCallbackHandler;
import twaver.Node;
import twaver.swing.TDropDownSelector;
import twaver.tree.TTree;

public class AccountCategoryComboBox extends JPanel {
    private DisplayTextField textPane = new DisplayTextField();
    private TTree tree = new TTree();

    TDropDownSelector selector = null;
    public AccountCategoryComboBox() {
        // Starts with an empty tree and no blank entry, so initData must be called before anything
        // can be chosen.
        this( null, false);
    }
    public AccountCategoryComboBox( Collection<AccountsChartCategoryVO> data, boolean withEmpty) {
        initData( data, withEmpty);

        JScrollPane treePane = new JScrollPane(tree);
        // Pins the scroll pane's preferred size to the value computed now, with the tree already
        // filled, so later size requests get this fixed size.
        treePane.setPreferredSize(new Dimension(treePane.getPreferredSize().width,
                treePane.getPreferredSize().height));
        selector = new TDropDownSelector(textPane, treePane);
        tree.addMouseMotionListener(new MouseMotionAdapter(){
            public void mouseMoved(MouseEvent e) {
                int rowIndex = tree.getRowForLocation(e.getX(), e.getY());
                Element element = tree.getElementByRowIndex(rowIndex);
                if (element != null) {
                    // The previous selection is cleared first, so only the hovered node stays
                    // selected.
                    tree.getDataBox().getSelectionModel().clearSelection();
                    element.setSelected(true);
                }
            }
        });
        tree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Reads the last selected element, which the hover handler set, so a click takes
                // the row the mouse is over.
                Element element = tree.getDataBox().getLastSelectedElement();
                if (element != null) {
                    textPane.setText(element.getName());
                    textPane.putClientProperty("VO", element.getUserObject());
                    selector.hideSelector();
                }
            }
        });

        tree.setRootVisible(false);

        this.setLayout( new BorderLayout());
        this.add( selector);
    }

    public void setEnabled(boolean enabled) {
        selector.setEnabled( enabled);
    }

    public void initData( Collection<AccountsChartCategoryVO> data, boolean withEmpty) {
        // Clearing first makes each call replace the nodes rather than append to them.
        tree.getDataBox().clear();
        if (withEmpty) {
            Node node = new Node();
            node.setIcon(ClientUtil.getIconPath("module.gif"));
            // The blank node has no user object, so choosing it stores null as the selected VO.
            node.setName(" ");
            tree.getDataBox().addElement(node);
        }

        if (data != null) {
            for (AccountsChartCategoryVO vo : data) {
                Node node = new Node();
                node.setIcon(ClientUtil.getIconPath("module.gif"));
                // For example, category name "Cash" with getIi() returning "1000" is labelled
                // "Cash 1000".
                node.setName(vo.getCategoryName() + " " + vo.getIi());
                node.setUserObject(vo);
                tree.getDataBox().addElement(node);
            }
        }
    }

    public void initData( boolean balaceSheet, boolean withEmpty) {
        try {
            // True runs the balance-sheet query and false the profit-and-loss one. The query runs
            // before initData, so on a ServerActionException the tree keeps its old nodes and the
            // error is shown on this panel.
            initData(balaceSheet?AccountingServerActionManager.getInstance().findAccountsChartCategoryForBalanceSheetByCategoryName( "", 0, Integer.MAX_VALUE):AccountingServerActionManager.getInstance().findAccountsChartCategoryForProfitLossByCategoryName( "", 0, Integer.MAX_VALUE), withEmpty);
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }

    public void setSelectedAccountsChartCategory(final AccountsChartCategoryVO vo) {
        // The field shows only the category name, without the getIi() suffix used in the tree
        // labels.
        textPane.setText( vo==null?"":vo.getCategoryName());
        textPane.putClientProperty("VO", vo);
        tree.getDataBox().iterator(new ElementCallbackHandler() {
            public boolean processElement(Element element) {
                AccountsChartCategoryVO tempVo = (AccountsChartCategoryVO) element.getUserObject();
                // A node matches on equal getIi() values, or is the blank node when vo is null.
                // Returning false stops the walk at the first match.
                if ((tempVo == null && vo == null) || (vo != null && tempVo != null && tempVo.getIi().equals(vo.getIi()))) {
                    element.setSelected(true);
                    return false;//break
                } else {
                    return true;
                }
            }
        });
    }

    public AccountsChartCategoryVO getSelectedAccountsChartCategory() {
        // Null when nothing has been chosen or when the blank entry was chosen.
        AccountsChartCategoryVO vo = (AccountsChartCategoryVO)textPane.getClientProperty("VO");
        return vo;
    }

    public void remove(AccountsChartCategoryVO vo) {
        Iterator it = tree.getDataBox().iterator();
        Element e = null;
        // Matching here uses equals on the whole VO, unlike setSelectedAccountsChartCategory,
        // which compares getIi(). Only the first equal node is taken.
        for(; it.hasNext();) {
            Element candidate = (Element) it.next();
            AccountsChartCategoryVO o = (AccountsChartCategoryVO) candidate.getUserObject();
            // the empty entry has no user object
            if(o != null && o.equals(vo)) {
                e = candidate;
                break;
            }
        }
        // With no match the tree is unchanged. The field's stored VO is not cleared, even if the
        // removed category was the selected one.
        if (e != null) {
            tree.getDataBox().removeElement(e);
        }
    }
}
