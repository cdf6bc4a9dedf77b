/*
 * Link renderer for an address book whose click opens the employee card for the clicked
 * EmployeeCardVO's id; the value must be an EmployeeCardVO.
 */
package bb.gui.swing.renderer;

import bb.common.EmployeeCardVO;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.swing.LeftHyperRenderer;

import java.awt.Component;

public class EmployeeAddressBookRenderer extends LeftHyperRenderer implements CustomRenderer{
    
    public void actionPerformed(Component parent, Object value) {
        EmployeeCardVO vo = (EmployeeCardVO) value;
        EmployeeActionManager.showEmployeeCard(parent, vo.getId());
    } 
    
}
