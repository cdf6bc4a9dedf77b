/*
 * Centered link renderer for GL category values: a click opens the GL detail screen for the
 * value's GL number, and only non-blank GLCatAndSequence cells act as links.
 */
package bb.gui.swing.renderer;

import bb.common.GLCatAndSequence;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

import javax.swing.JTable;

public class GLCatAndSequenceRenderer extends CenteredHyperRenderer implements ActionRenderer {
    @Override
    public void actionPerformed(Component parent, Object value) {
        if (value instanceof GLCatAndSequence){
            GLCatAndSequence glCategory = (GLCatAndSequence) value;
            GLActionManager.showGLDetailUI(parent, glCategory.getGlNumber());
        }
    }
    @Override
    public boolean isHyperLinkable(JTable table, int row, int column){
        Object value = table.getValueAt(row, column);
        if(value instanceof GLCatAndSequence){
            GLCatAndSequence glCategory = (GLCatAndSequence) value;
            // A value whose string form is blank or only whitespace is not a link.
            if(glCategory.toString().trim().equals(""))
                return false;
            return true;
        }
        // Any other cell type, including null, is never a link.
        return false;
    }
}
