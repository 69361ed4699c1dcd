/*
 * Holds one fruit's name, set once by the constructor, with a selected flag that starts false.
 */
package memorygame;

// Represents a SINGLE fruit
public class Fruit {
    private String name;
    private boolean selected;

    public Fruit(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean trueOrFalse) {
        selected = trueOrFalse;
    }

    public boolean getSelected() {
        return selected;
    }
}
