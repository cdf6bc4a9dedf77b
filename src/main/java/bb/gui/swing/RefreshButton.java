package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.i18n.BB2Translator;

import java.lang.reflect.Method;

/**
 * Refresh button. A click reloads the record of the enclosing detail window, or else, unless
 * needDefaultAction is turned off, calls refresh() of the enclosing client window, when it has
 * one; then it notifies the window that the refresh is done.
 */
public class RefreshButton extends BB2UIButton {

    public RefreshButton() {
        setText(BB2Translator.getString("RefreshButton.Refresh"));
        setToolTipText(BB2Translator.getString("RefreshButton.Refresh"));
        setIcon(IconStore.REFRESH_ICON);
        setMnemonic('R');
    }

    private boolean needDefaultAction = true;

    public RefreshButton(boolean needDefaultAction) {
        this();
        this.needDefaultAction = needDefaultAction;
    }

    public void setNeedDefaultAction(boolean needDefaultAction) {
        this.needDefaultAction = needDefaultAction;
    }

    public void onClick() {
        reload();
        // WindowUtil.invokeRefresh waits on the window until its refresh is done.
        ClientUI ui = ClientUtil.getClientUIForComponent(this);
        if (ui != null) {
            synchronized (ui) {
                ui.notifyAll();
            }
        }
    }

    private void reload() {
        if (needDefaultAction || ClientUtil.getClientUIForComponent(this) instanceof DetailUI) {
            ClientUI ui = ClientUtil.getClientUIForComponent(this);
            if (ui == null) {
                return;
            }
            try {
                // A detail window reloads the record it shows (retrieveVO with no key) into its
                // setVO; its own refresh() may click this button, so it is not called here.
                if (ui instanceof DetailUI) {
                    Object vo = ((DetailUI) ui).retrieveVO(null);
                    Method[] methods = ui.getClass().getMethods();
                    for (int i = 0; vo != null && i < methods.length; i++) {
                        if (methods[i].getName().equals("setVO") && methods[i].getParameterTypes().length == 1
                                && methods[i].getParameterTypes()[0].isInstance(vo)) {
                            methods[i].invoke(ui, new Object[] { vo });
                            break;
                        }
                    }
                    return;
                }
                Method refresh = ui.getClass().getMethod("refresh", new Class[0]);
                refresh.invoke(ui, new Object[0]);
            } catch (NoSuchMethodException e) {
                // a window without refresh() leaves the refreshing to the button's listeners
            } catch (Exception e) {
                ClientUtil.showException(e);
            }
        }
    }
}
