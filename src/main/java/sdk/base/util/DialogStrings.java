package sdk.base.util;

/**
 * The texts of the update dialog.
 */
public class DialogStrings {
    /**
     * Not final, so the texts can be replaced before the dialog is built.
     */
    public static String title = "Update available";
    public static String message = "A new version of the game is out. Please update to keep playing.";
    public static String positiveButton = "Update";
}
