package free;

import javax.swing.JProgressBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Progress bar that writes its percentage as its text whenever its value changes; a subclass
 * overrides updateString to show a text of its own.
 * FreeProgressBar
 *
 */
public class FreeProgressBar extends JProgressBar {

    public FreeProgressBar() {
        setStringPainted(true);
        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                updateString();
            }
        });
    }

    protected void updateString() {
        setString((int) Math.round(getPercentComplete() * 100) + "%");
    }
}
