package free;

import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PreferencesPane;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Page of the preferences that says whether a lost connection to the server is shown in a dialog.
 * FreePreferencesNoteDisconnectionPane
 *
 */
public class FreePreferencesNoteDisconnectionPane extends JPanel implements PreferencesPane {

    private static final String NOTE_FOR_DISCONNECTION = "PREFERENCES_NOTE_FOR_DISCONNECTION";

    private JCheckBox cbNote = new JCheckBox(GeneralUtil.getString("FreePagePane.NoteForDisconnection"));

    public FreePreferencesNoteDisconnectionPane() {
        super(new FlowLayout(FlowLayout.LEFT));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        cbNote.setSelected(isNoteForDisconnection());
        add(cbNote);
    }

    /**
     * True unless the user has turned the note off.
     */
    public static boolean isNoteForDisconnection() {
        return !"false".equals(ClientUtil.loadClientProperty(NOTE_FOR_DISCONNECTION));
    }

    public boolean apply() {
        ClientUtil.saveClientProperty(NOTE_FOR_DISCONNECTION, String.valueOf(cbNote.isSelected()));
        return true;
    }

    public void reset() {
        cbNote.setSelected(true);
    }
}
