/*
 * Static source of release metadata: the version string, whether upgrading is mandatory, and the
 * address describing what is new; the private constructor prevents instantiation.
 */
package bb.common;

public class VersionInformation {

    private VersionInformation() {
    }

    /**
     * 取软件发行版本，返回类似1.2.0的字串
     * @return String
     */
    public static String getVersionString() {
        return "4.2.2";
    }

    /**
     * 取最新版功能简介的地址，返回类似http://...
     * @return String
     */
    public static String getWhatsNew() {
    	return "http://203.0.113.10/forum/viewforum.php?f=2";
    }

    /**
     * 取最新版功能简介的地址，返回类似http://...
     * @return String
     */
    public static String getWhatsNewAdderss() {
    	return getWhatsNew();
    }

    
    /**
     * 取升级是否必须
     * @return boolean
     */
    public static boolean isMandatory() {
      return false;
    }

    public static String getVersionInfo() {
        // Joins the three facts with @ in a fixed order, giving version@false@address.
        String result = getVersionString().trim() + "@" +
            isMandatory() + "@" + getWhatsNew();
        return result;
    }

    public String toString() {
        return getVersionString() + "[" + getWhatsNew() + "]";
    }

}
