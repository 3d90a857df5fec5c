/*
 * Immutable value for a home-grid category: a display name, a numeric id and the icon drawable's
 * name, each set once in the constructor.
 */
package codepro;

/**
 * One category of the home grid; iconName is the name of its thumbnail drawable.
 */
public class MainItem {

    private String name;
    private int id;
    private String iconName;

    public MainItem(String name, int id, String iconName) {
        this.name = name;
        this.id = id;
        this.iconName = iconName;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getIconName() {
        return iconName;
    }
}
