package bb.gui.company;

public class CompanySettingsUtil {
}
