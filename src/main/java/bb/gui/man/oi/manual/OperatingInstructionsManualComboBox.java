/*
 * Drop-down picker that lets the user select several manuals and writes their descriptions, joined
 * by "; ", into both a display field and a text area from the caller. The list is filled once at
 * construction from the shared manual cache. Each node's ID is the manual's key and its name is
 * the description. initTable records the operating instructions number and preselects the nodes
 * that match existing items. getResult copies that number into the key of every item it builds
 * from the current selection.
 */
package bb.gui.man.oi.manual;

import bb.common.OperatingInstructionsManualItemPK;
import bb.common.OperatingInstructionsManualItemVO;
import bb.common.OperatingInstructionsManualVO;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.OKButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.Node;
import twaver.list.TList;
import twaver.swing.TDropDownSelector;

public class OperatingInstructionsManualComboBox extends JPanel {
    private JTextField txtText = new DisplayTextField();
    private JTextArea txtManual = null;
    private TList list = new TList();
    private TDropDownSelector selector = null;
    private String operatingInstructionsNumber;
    private JPanel listPane = new JPanel(new BorderLayout(5, 5));

    public OperatingInstructionsManualComboBox(JTextArea txtManual) {
        // On OK, the caller's text area gets the same joined text as the display field.
        this.txtManual = txtManual;
        init();
        initData();
    }

    private void init() {
        JPanel optPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        JButton btnOk = new OKButton() {
            public void onClick() {
                String text = "";
                // Selected nodes are taken in the selection model's order, and hasNext after each
                // next decides whether a separator follows. Example: names A and B give "A; B",
                // and no selection gives an empty string.
                for (Iterator it = list.getDataBox().getSelectionModel().getAllSelectedElement().iterator(); it.hasNext();) {
                    Node node = (Node) it.next();
                    text += node.getName();
                    if (it.hasNext()) {
                        text += "; ";
                    }
                }

                txtText.setText(text);
                txtManual.setText(text);
                // selector is assigned later in init, but onClick only runs on a click, after
                // construction has finished.
                selector.hideSelector();
            }
        };
        optPane.add(btnOk);

        listPane.add(new JScrollPane(list));
        listPane.add(optPane, BorderLayout.SOUTH);
        // The display field is the anchor of the drop-down, and listPane is its popup content.
        selector = new TDropDownSelector(txtText, listPane);

        setLayout(new BorderLayout());
        add(selector);

        list.setIconVisible(false);
        // multiple selection
        list.setTListSelectionMode(1);
    }

    private void initData() {
        // find all from cache
        Collection<OperatingInstructionsManualVO> result = OperatingInstructionsManualActionManager.getManualCache().values();

        // set data
        list.getDataBox().clear();
        for (OperatingInstructionsManualVO item : result) {
            Node node = new Node(item.getIi());
            node.setName(item.getDescription());
            list.getDataBox().addElement(node);
        }

        // set size
        listPane.setPreferredSize(new Dimension(listPane.getPreferredSize().width, 250));
    }

    public void initTable(String operatingInstructionsNumber, Set<OperatingInstructionsManualItemVO> items) {
        // Stored for getResult, even when items is null.
        this.operatingInstructionsNumber = operatingInstructionsNumber;
        if (items != null) {
            for (OperatingInstructionsManualItemVO item : items) {
                // Lookup is by node ID, which initData set to the manual key. Items whose manual
                // is not in the cache find no node and are skipped.
                Node node = (Node) list.getDataBox().getElementByID(item.getPk().getIi());
                if (node != null) {
                    node.setSelected(true);
                }
            }
        }

    }

    public Set<OperatingInstructionsManualItemVO> getResult() {
        Set<OperatingInstructionsManualItemVO> result = new HashSet<OperatingInstructionsManualItemVO>();
        // Each selected node becomes a new item. The operating instructions number is null if
        // initTable was never called.
        for (Object o : list.getDataBox().getSelectionModel().getAllSelectedElement()) {
            Node node = (Node) o;
            OperatingInstructionsManualItemVO item = new OperatingInstructionsManualItemVO();
            OperatingInstructionsManualItemPK itemPk = new OperatingInstructionsManualItemPK();
            itemPk.setOperatingInstructionsNumber(operatingInstructionsNumber);
            // initData built each node from getIi(), so the ID casts back to Integer.
            itemPk.setIi((Integer) node.getID());
            item.setPk(itemPk);
            result.add(item);
        }
        return result;
    }

}
