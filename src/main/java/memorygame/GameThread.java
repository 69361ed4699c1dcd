/*
 * A Thread subclass that adds nothing, so starting it runs Thread's empty default run.
 */
package memorygame;

public class GameThread extends Thread {

}
