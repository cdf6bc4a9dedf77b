package bb.gui.message;

import bb.common.BizBoxUserEmployeeResult;
import bb.common.NoticeUserEmployeeListResult;
import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.message.notice.ReceiverTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.TWaverUtil;

/** 此类作为static的语言获取方法, and the helpers of notices */
public final class MessageUtil {

    /**
     * Every lookup in this class reads from the "MessageAccess" module.
     */
    private static String module = "MessageAccess";

    /**
     * A notice's link to an order points under this address; the rest of the link is the order.
     */
    private static final String NOTICE_LINK_PREFIX = "http://bb2notice/";

    public static String getString( String caption ) {
        return BB2Translator.getString(module, caption);
    }

    public static String getString( String caption, String replaceMent ) {
        return BB2Translator.getString(module, caption, replaceMent);
    }

    public static String getString( String caption, Object[] formatParam ) {
        return BB2Translator.getString(module, caption, formatParam);
    }

    /**
     * A link in a notice's text that opens the order, or what an id names, when it is clicked.
     */
    public static String createNoticeHyperLink(String id, String displayName) {
        return "<a href=\"" + NOTICE_LINK_PREFIX + id + "\">" + displayName + "</a>";
    }

    /**
     * The id that createNoticeHyperLink put in a link; null for any other address.
     */
    public static String getOrderNumberFromURL(URL url) {
        if (url == null) {
            return null;
        }
        String text = url.toString();
        if (!text.startsWith(NOTICE_LINK_PREFIX)) {
            return null;
        }
        return text.substring(NOTICE_LINK_PREFIX.length());
    }

    /**
     * Lets the user pick several receivers; an empty list when none is picked.
     */
    public static ArrayList pickReceiver(Component parent) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new ReceiverTarget(), true);
        TWaverUtil.centerWindow(ui);
        ui.setVisible(true);
        Object result = ui.getSelectedObject();
        if (result instanceof ArrayList) {
            return (ArrayList) result;
        }
        ArrayList list = new ArrayList();
        if (result != null) {
            list.add(result);
        }
        return list;
    }

    /**
     * The receivers as the receiver field holds them, each ending with ';': the user name alone,
     * or "systemUserName&lt;userName&gt;".
     */
    public static String getReceiver(Collection list, boolean userName) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Iterator it = list.iterator(); it.hasNext();) {
                String[] user = getUser(it.next());
                if (user == null) {
                    continue;
                }
                if (userName) {
                    sb.append(user[0]);
                } else {
                    sb.append(user[1] == null ? "" : user[1]).append("<").append(user[0]).append(">");
                }
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * The receivers' e-mail addresses, each ending with ';'; those without one are left out.
     */
    public static String getEmail(ArrayList list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Iterator it = list.iterator(); it.hasNext();) {
                String[] user = getUser(it.next());
                if (user != null && user[2] != null && user[2].trim().length() > 0) {
                    sb.append(user[2].trim()).append(";");
                }
            }
        }
        return sb.toString();
    }

    /**
     * User name, system user name and e-mail of a picked receiver.
     */
    private static String[] getUser(Object o) {
        if (o instanceof BizBoxUserEmployeeResult) {
            BizBoxUserEmployeeResult user = (BizBoxUserEmployeeResult) o;
            return new String[] {user.getUserName(), user.getSystemUserName(), user.getEmail()};
        }
        if (o instanceof NoticeUserEmployeeListResult) {
            NoticeUserEmployeeListResult user = (NoticeUserEmployeeListResult) o;
            return new String[] {user.getUserName(), user.getSystemUserName(), user.getEmail()};
        }
        return null;
    }
}
