/*
 * Read-only display field that right-aligns its text, whether it is built empty or with initial
 * text.
 */
package bb.gui.sales.so;

import bb.gui.swing.DisplayTextField;

import javax.swing.SwingConstants;

class RightDisplayTextField extends DisplayTextField
{
    RightDisplayTextField()
    {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    RightDisplayTextField(final String s)
    {
        super(s);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }


}
