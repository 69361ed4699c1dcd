package memorygame;

public class MemoryGame {
    // Sets Nimbus and opens the start window
    public static void main(String[] args) {
        MemoryGameForm.main(args);
    }
}
