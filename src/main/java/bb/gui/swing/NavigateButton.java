/*
 * Builds a navigation button whose icon and translated tooltip are chosen by the kind constant
 * passed to the constructor; the button adds no action of its own.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * Record navigation button; the kind picks the icon and text: 0 first, 1 last, 2 next, 3 prior,
 * 4 goto (the paging bar's go-to-page button).
 */
public class NavigateButton extends BB2UIButton {

    /**
     * These kind values only select an icon and tooltip, and the behaviour comes from the
     * listeners that callers add.
     */
    public static final int FIRST = 0;

    public static final int LAST = 1;

    public static final int NEXT = 2;

    public static final int PRIOR = 3;

    public static final int GOTO = 4;

    public NavigateButton(int kind) {
        switch (kind) {
        case FIRST:
            setIcon(IconStore.FIRST_ICON);
            setToolTipText(BB2Translator.getString("NavigateButton.First"));
            break;
        case LAST:
            setIcon(IconStore.LAST_ICON);
            setToolTipText(BB2Translator.getString("NavigateButton.Last"));
            break;
        case NEXT:
            setIcon(IconStore.NEXT_ICON);
            setToolTipText(BB2Translator.getString("NavigateButton.Next"));
            break;
        case GOTO:
            setIcon(IconStore.GOTO_ICON);
            setToolTipText(BB2Translator.getString("NavigateButton.Goto"));
            break;
        // PRIOR has no case of its own. It and any value outside 0 to 4, such as 7 or -1, fall to
        // this default and get the prior icon and tooltip.
        default:
            setIcon(IconStore.PREV_ICON);
            setToolTipText(BB2Translator.getString("NavigateButton.Prior"));
            break;
        }
    }
}
