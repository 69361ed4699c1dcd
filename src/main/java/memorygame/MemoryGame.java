package memorygame;

public class MemoryGame {
    /**
     * The body is empty, so running this class exits without opening any window.
     */
    public static void main(String[] args) {
    }
}
