package bb.gui;

import bb.gui.i18n.BB2Translator;
import bb.gui.swing.HomePageBrowsePane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.JTextComponent;

/**
 * The client's message, warning, confirm and input dialogs. Each dialog's title and the texts it
 * adds come from the general module.
 * CommonUI
 *
 */
public class CommonUI {

    private static JWindow splashWindow = null;
    private static JLabel splashLabel = null;
    private static Timer splashTimer = null;
    private static final int SPLASH_MILLIS = 3000;

    public static void showMessage(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, BB2Translator.getString("CommonUI.Message"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * With later, the message waits until the event that is running has ended, as when a table's
     * edit is being checked.
     */
    public static void showMessage(final Component parent, final String message, boolean later) {
        if (!later) {
            showMessage(parent, message);
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                showMessage(parent, message);
            }
        });
    }

    public static void showWarning(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, BB2Translator.getString("CommonUI.Warning"), JOptionPane.WARNING_MESSAGE);
    }

    public static void showError(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, BB2Translator.getString("CommonUI.Error"), JOptionPane.ERROR_MESSAGE);
    }

    public static void showNoData(Component parent) {
        showMessage(parent, BB2Translator.getString("CommonUI.NodatafoundMessage"));
    }

    public static void showSuccess(Component parent) {
        showMessage(parent, BB2Translator.getString("CommonUI.OperationSuccess"));
    }

    /**
     * Tells that the named thing does not exist.
     */
    public static void showNotExist(Component parent, String name) {
        showMessage(parent, BB2Translator.getGeneralString("CommonUI.NotExist", StringUtil.removeLastColon(name)));
    }

    /**
     * Tells that the named thing exists already.
     */
    public static void showHasExist(Component parent, String name) {
        showMessage(parent, BB2Translator.getGeneralString("CommonUI.HasExist", StringUtil.removeLastColon(name)));
    }

    /**
     * Tells that the named field must be filled, and puts the focus in it.
     */
    public static void showInputRequied(Component component, String name) {
        showMessage(component, BB2Translator.getGeneralString("CommonUI.Required", StringUtil.removeLastColon(name)));
        if (component != null) {
            component.requestFocus();
        }
    }

    /**
     * True when every field is filled; else tells of the first empty one and puts the focus in it.
     */
    public static boolean showInputRequired(JComponent[] components, String[] names) {
        for (int i = 0; i < components.length; i++) {
            if (isEmpty(components[i])) {
                showInputRequied(components[i], names[i]);
                return false;
            }
        }
        return true;
    }

    private static boolean isEmpty(JComponent component) {
        if (component instanceof JTextComponent) {
            String text = ((JTextComponent) component).getText();
            return text == null || text.trim().length() == 0;
        }
        if (component instanceof JComboBox) {
            Object item = ((JComboBox) component).getSelectedItem();
            return item == null || item.toString().trim().length() == 0;
        }
        return false;
    }

    /**
     * Shows the exception's message and, on request, its trace.
     */
    public static void showException(Component parent, Exception e) {
        e.printStackTrace();
        String message = e.getMessage();
        if (message == null || message.trim().length() == 0) {
            message = e.getClass().getName();
        }
        showExceptionDialog(parent, message, e, BB2Translator.getString("CommonUI.Error"));
    }

    /**
     * The message, with a button that shows the trace of the throwable when there is one.
     */
    public static void showExceptionDialog(Component parent, String message, Throwable throwable, String title) {
        if (title == null || title.length() == 0) {
            title = BB2Translator.getString("CommonUI.Warning");
        }
        if (throwable == null) {
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
            return;
        }
        Object[] options = {BB2Translator.getString("CommonUI.OK"), BB2Translator.getString("CommonUI.Detail")};
        int answer = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        if (answer == 1) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            showTextArea(parent, BB2Translator.getString("CommonUI.Detail"), trace.toString());
        }
    }

    /**
     * A question with the given options, such as JOptionPane.YES_NO_OPTION; gives the answer.
     */
    public static int showWarningConfirm(Component parent, String message, int optionType) {
        return JOptionPane.showConfirmDialog(parent, message, BB2Translator.getString("CommonUI.Warning"), optionType, JOptionPane.WARNING_MESSAGE);
    }

    /**
     * A question with buttons of its own; gives the index of the button chosen.
     */
    public static int showWarningConfirm(Component parent, String message, int optionType, Object[] options, String initialValue) {
        return JOptionPane.showOptionDialog(parent, message, BB2Translator.getString("CommonUI.Warning"), optionType, JOptionPane.WARNING_MESSAGE, null, options, initialValue);
    }

    /**
     * Asks whether to leave without saving the changes; gives JOptionPane.YES_OPTION when so.
     */
    public static int showCancelWarningMessage(Component parent) {
        return showWarningConfirm(parent, BB2Translator.getString("CommonUI.CancelWarning"), JOptionPane.YES_NO_OPTION);
    }

    public static boolean showYesNoConfirm(Component parent, String message) {
        return JOptionPane.showConfirmDialog(parent, message, BB2Translator.getString("CommonUI.Confirm"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
    }

    /**
     * Asks for a text; null when the user cancels.
     */
    public static String getInputText(Component parent, String message) {
        return getInputText(parent, message, "");
    }

    public static String getInputText(Component parent, String message, String initialValue) {
        Object value = JOptionPane.showInputDialog(parent, message, BB2Translator.getString("CommonUI.Input"), JOptionPane.QUESTION_MESSAGE, null, null, initialValue);
        return value == null ? null : value.toString();
    }

    /**
     * Asks for a text of several lines, in an area of that many rows and columns; null when the
     * user cancels.
     */
    public static String getInputText(Component parent, String message, int rows, int columns, String initialValue) {
        JTextArea text = new JTextArea(initialValue == null ? "" : initialValue, rows, columns);
        text.setLineWrap(true);
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(new JLabel(message), BorderLayout.NORTH);
        pane.add(new JScrollPane(text), BorderLayout.CENTER);
        if (getInputValue(parent, BB2Translator.getString("CommonUI.Input"), pane) != JOptionPane.OK_OPTION) {
            return null;
        }
        return text.getText();
    }

    /**
     * Asks for a value in the given field, such as a part or address browser; gives the field's
     * value as text, or null when the user cancels.
     */
    public static String getInputText(JComponent input, Component parent, String message) {
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(new JLabel(message), BorderLayout.NORTH);
        pane.add(input, BorderLayout.CENTER);
        if (getInputValue(parent, BB2Translator.getString("CommonUI.Input"), pane) != JOptionPane.OK_OPTION) {
            return null;
        }
        Object value = null;
        if (input instanceof HomePageBrowsePane) {
            value = ((HomePageBrowsePane) input).getValue();
        } else if (input instanceof JTextComponent) {
            value = ((JTextComponent) input).getText();
        }
        return value == null ? "" : value.toString();
    }

    /**
     * Shows the pane in an OK and Cancel dialog; gives JOptionPane.OK_OPTION on OK.
     */
    public static int getInputValue(Component parent, String title, JComponent pane) {
        return JOptionPane.showConfirmDialog(parent, pane, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * Asks for a message, such as the reason of an approval; null when the user cancels.
     */
    public static String showInputMessage(String title) {
        JTextArea text = new JTextArea(5, 30);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        int answer = JOptionPane.showConfirmDialog(null, new JScrollPane(text), title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        return answer == JOptionPane.OK_OPTION ? text.getText() : null;
    }

    /**
     * The whole text of a field in a larger, read-only area.
     */
    public static void showTextArea(JTextComponent component) {
        showTextArea(component, component.getText());
    }

    public static void showTextArea(Component parent, String text) {
        showTextArea(parent, BB2Translator.getString("CommonUI.Detail"), text);
    }

    public static void showTextArea(Component parent, String title, String text) {
        JTextArea area = new JTextArea(text == null ? "" : text);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setCaretPosition(0);
        JScrollPane scroll = new JScrollPane(area);
        scroll.setPreferredSize(new Dimension(450, 250));
        JOptionPane.showMessageDialog(parent, scroll, title == null ? BB2Translator.getString("CommonUI.Detail") : title, JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * Shows the start-up window with the step that is running; each call replaces the step. The
     * window closes itself once no step has come for a few seconds.
     */
    public static void showSpalshWindow(String message) {
        if (splashWindow == null) {
            splashLabel = new JLabel(message, SwingConstants.CENTER);
            splashLabel.setBorder(BorderFactory.createEmptyBorder(20, 30, 20, 30));
            splashWindow = new JWindow((Window) null);
            splashWindow.getContentPane().add(splashLabel);
            splashTimer = new Timer(SPLASH_MILLIS, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    splashWindow.dispose();
                }
            });
            splashTimer.setRepeats(false);
        } else {
            splashLabel.setText(message);
        }
        splashWindow.pack();
        splashWindow.setLocationRelativeTo(null);
        splashWindow.setVisible(true);
        splashTimer.restart();
    }
}
