/*
 * Combo box listing the prefix of every warehouse the server returns. The request asks for
 * everything, from index 0 up to Integer.MAX_VALUE. When withAll is true, a single-space entry is
 * put first and selected to stand for "all". A server error is shown, but the box is still built.
 * If the server returns null or nothing, the box keeps its original model.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class WareHousePrefixComboBox extends TComboBox {

  public WareHousePrefixComboBox() {
    // The no-argument form includes the blank "all" entry.
    this(true);
  }

  public WareHousePrefixComboBox(boolean withAll) {
    try {
      Collection<WarehouseVO> result =
          WarehouseServerActionManager.getInstance().findAllWarehouses(0, Integer.MAX_VALUE);
      if (result != null && !result.isEmpty()) {
        DefaultComboBoxModel aModel = new DefaultComboBoxModel();
        Iterator<WarehouseVO> it = result.iterator();
        while (it.hasNext()) {
          WarehouseVO vo = it.next();
          aModel.addElement(vo.getWarehousePrefix());
        }
        setModel(aModel);
      }
    } catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
    if (withAll) {
      // The blank entry is added after the model is set, so it sits ahead of the prefixes even
      // when the list is empty.
      insertItemAt(" ", 0);
      setSelectedIndex(0);
    }
    // The renderer returns the default label unchanged, so each entry shows its prefix string as
    // is.
    setRenderer(new DefaultListCellRenderer() {
      @Override
      public Component getListCellRendererComponent(JList list, Object value, int index,
          boolean isSelected, boolean cellHasFocus) {

        JLabel component =
            (JLabel) super.getListCellRendererComponent(list, value, index, isSelected,
                cellHasFocus);

        return component;
      }

    });
  }
}
