package bb.gui.hr.custom;

public class CustomDepartmentWithAllComboBox extends CustomDepartmentComboBox {

    /**
     * Adds an empty first entry standing for all departments and selects it.
     */
    public CustomDepartmentWithAllComboBox() {
        super();
        this.insertItemAt("", 0);
        // Index 0 is the blank entry inserted just above, so a new box starts out meaning all
        // departments rather than the first real one.
        this.setSelectedIndex(0);    
    }
}
