package bb.gui.base;

public interface PreferencesPane {


    /**
     * Key name a pane can use to say the change needs a new login.
     */
    public static String NeedReLogin = "NeedReLogin";

    /**
     * Key name a pane can use to say the change needs a restart.
     */
    public static String NeedReStart = "NeedReStart";

    /**
     * Apply data from this pane's components to preferences.
     */
    public boolean apply();


    public void reset();

}
