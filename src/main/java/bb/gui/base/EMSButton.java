/*
 * Network toolbar button that opens a popup holding a GridPopupPanel under the button, and adds a
 * table node of a chosen size to the network.
 */
package bb.gui.base;

import bb.gui.ware.label.format.TableNode;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import twaver.Grid;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkButton;

public class EMSButton extends BaseNetworkButton{

	private JPopupMenu menu = new JPopupMenu();
    
    public EMSButton(TNetwork network){
        super(network);
        this.setToolTipText(TWaverUtil.getClassNameWithoutPackage(Grid.class));
        this.setIcon(TUIManager.getIcon(Grid.class));
        this.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The popup is rebuilt on each click from the field as it is then, so a menu given
                // to setMenu is used on the next click.
                menu.removeAll();
                menu.add(new GridPopupPanel(EMSButton.this));
                Point point = EMSButton.this.getLocation();
                menu.show(EMSButton.this.getParent(), point.x, point.y + EMSButton.this.getHeight());
            }
        });
    }
	
	public void setSelectionCell(int row, int col){
		TableNode grid = new TableNode();
		grid.setRowCount(row);
        grid.setColumnCount(col);
        
        // The node is 60 wide per column and 30 high per row; for example, 3 rows and 4 columns
        // give 240 by 90.
        grid.setWidthSize(col * 60);
        grid.setHeightSize(row * 30);
        network.getDataBox().addElement(grid);
        menu.setVisible(false);
	}
	
	public JPopupMenu getMenu() {
		return menu;
	}
	public void setMenu(JPopupMenu menu) {
		this.menu = menu;
	}
}
