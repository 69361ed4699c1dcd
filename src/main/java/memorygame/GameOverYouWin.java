package memorygame;

/**
 * Shown after every pair is found in time.
 */
public class GameOverYouWin extends GameOverForm {

    public GameOverYouWin() {
        super("You win", "Every pair found in time. You win!");
    }
}
