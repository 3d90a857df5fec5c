/*
 * A drawer row's title, string id and icon resource are fixed at construction. An optional app
 * package can be added afterwards.
 */
package codepro;

/**
 * One row of the navigation drawer. appPackage is set only on the dictionary row, to the installed
 * dictionary app it opens.
 */
public class NavItem {

    private String title;
    private String id;
    private int iconResId;
    private String appPackage;

    public NavItem(String title, String id, int iconResId) {
        this.title = title;
        this.id = id;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setPackageName(String appPackage) {
        this.appPackage = appPackage;
    }

    /**
     * Null until setPackageName is called, so callers check it before using it to open an app.
     */
    public String getAppPackage() {
        return appPackage;
    }
}
