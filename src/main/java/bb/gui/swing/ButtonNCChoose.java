/*
 * Opens an NC code dialog on click and copies its combined code into the bound text component,
 * ignoring null or empty codes.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;

import javax.swing.text.JTextComponent;

public class ButtonNCChoose extends BrowserButton{
    private JTextComponent comp;
    public ButtonNCChoose(){
        setIcon(IconStore.PICK_PN_ICON);
        setToolTipText("Choose NC Code");
    }

    @Override
	public void onClick() {
        String accountNum;
        NCCoderChooseDialog ui;
        ui = new NCCoderChooseDialog(ClientUtil.getWindowForComponent(this));
        ui.setVisible(true);
        accountNum = ui.getTotalCode();
        if (accountNum == null || accountNum.equals(""))
            return;
        // setTxtComponent must be called before a click, since comp is not null-checked.
        comp.setText(accountNum);

    }
    /**
     * <p>
     * 设置TextComponent.
     * </p>
     * @param comp
     */
    public void setTxtComponent(JTextComponent comp) {
        this.comp = comp;
    }
}
