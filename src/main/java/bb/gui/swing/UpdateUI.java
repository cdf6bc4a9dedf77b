/*
 * A ClientUI that guards its own tab close. The close is refused while any registered item panes
 * remain. It passes without a prompt once setNormalClose(true) has been called; otherwise the user
 * is asked through a cancel warning. Callers register and drop item panes through addItemPane and
 * removeItemPane.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.main.MainTabCloseAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;

public class UpdateUI extends ClientUI {
    private boolean isNormalClose = false;
    ArrayList<DefaultItemUPdatePane> itempanes = new ArrayList<DefaultItemUPdatePane>();
    /**
     * Constructs a UpdateUI.
     */
    public UpdateUI() {
        init();
    }

    private void init() {
        addTabCloseListener(new MainTabCloseAdapter() {
            @Override
            public boolean tabClosing() {
                // With two open item panes, the message reports 2, the first registered pane is
                // brought to the front, and the close is refused.
                if (! itempanes.isEmpty()) {
                    CommonUI.showMessage(UpdateUI.this, "There has "+ itempanes.size() + " item pane not closed");
                    Iterator it = itempanes.iterator();
                    if(it.hasNext()) {
                        DefaultItemUPdatePane itempane = (DefaultItemUPdatePane)it.next();
                        AbstractMainUI.getInstance().showTab(itempane);
                    }
                    return false;
                }

                if (isNormalClose) {
                    return true;
                }
                else {
                    // Only YES_OPTION lets the tab close; any other answer keeps it.
                    int answer = CommonUI.showCancelWarningMessage(UpdateUI.this);
                    if (answer == JOptionPane.YES_OPTION) {
                        return true;
                    }
                    else {
                        return false;
                    }
                }
            }
        });
    }

    public void setNormalClose(boolean isNormalClose){
        this.isNormalClose = isNormalClose;
    }

    public boolean isNormalClose() {
        return isNormalClose;
    }

    public void addItemPane(DefaultItemUPdatePane itempane) {
        itempanes.add(itempane);
    }

    public void removeItemPane(DefaultItemUPdatePane itempane) {
        itempanes.remove(itempane);
    }
}
