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

    /**
     * A null Boolean throws NullPointerException when it is unboxed here.
     */
    public void setSelected(Boolean trueOrFalse) {
        selected = trueOrFalse;
    }

    public boolean getSelected() {
        return selected;
    }
}
