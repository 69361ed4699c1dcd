package memorygame;

/**
 * Shown when the time runs out.
 */
public class GameOverYouLose extends GameOverForm {

    public GameOverYouLose() {
        super("You lose", "Time is up. You lose!");
    }
}
